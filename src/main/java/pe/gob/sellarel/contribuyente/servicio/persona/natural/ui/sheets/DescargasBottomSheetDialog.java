/*
 * Shows a bottom sheet with two choices; a tap first closes the sheet, then is passed on to a
 * listener.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

/**
 * Lets the user pick the download format of the expenses: Excel or PDF.
 */
public class DescargasBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Held only in memory: a sheet the system recreates starts with no listener, so its taps only
     * close it.
     */
    private BottomSheetListener mListener;

    public interface BottomSheetListener {
        void onClickExcel();

        void onClickPdf();
    }

    /**
     * Must be called before the sheet is shown for taps to reach the caller; a later call replaces
     * the previous listener.
     */
    public void setOnChooseReasonListener(BottomSheetListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_descargas, container, false);
        // dismiss comes first, so the sheet is already closing when the listener runs; with no
        // listener set, the tap just closes it.
        view.findViewById(R.id.tv_descarga_excel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onClickExcel();
        });
        view.findViewById(R.id.tv_descarga_pdf).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onClickPdf();
        });
        return view;
    }
}
