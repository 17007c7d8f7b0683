/*
 * Dialog fragment that inflates dialog_primer_recibo and dismisses itself when its single button
 * is tapped. It reads no arguments and returns nothing to its caller.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

/**
 * Tells the user that the receipt just issued was the first electronic one.
 */
public class PrimerReciboDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_primer_recibo, container, false);
        view.findViewById(R.id.btn_entendido_primer_recibo).setOnClickListener(v -> dismiss());
        return view;
    }
}
