/*
 * Shows one expense's details from the serialized "item" argument. It adds the inconsistency text
 * only when the item is flagged, and closes on its button.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Item;

/**
 * Detail of one deductible expense (argument "item"), with its inconsistency when it has one.
 */
public class GastosDeduciblesBottomSheetialog extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_gastos_deducibles, container, false);
        // With no arguments or no "item", the labels keep their layout text. A value of another
        // class under that key throws ClassCastException.
        Item item = getArguments() == null ? null : (Item) getArguments().getSerializable("item");
        if (item != null) {
            TextView tvDetalle = view.findViewById(R.id.tv_detalle_gasto);
            // Plain concatenation: a getter that returns null prints as "null", and serie "E001"
            // with documento "15" shows as "E001-15".
            tvDetalle.setText(item.getRazonSocial() + "\nRUC/DNI: " + item.getNumRucEmisor()
                    + "\n" + item.getTipoDocumento() + " " + item.getSerie() + "-" + item.getDocumento()
                    + "\nFecha de emisión: " + item.getFecEmision()
                    + "\n" + item.getDesGasto()
                    + "\nMonto: " + item.getSimbolo() + " " + item.getMontoBase()
                    + "\nDeducción: " + item.getSimbolo() + " " + item.getMontoDeduccion());
            // Only the exact text "1" shows the inconsistency; null or any other value leaves that
            // label as the layout has it. Calling equals on the literal means a null flag does not
            // throw.
            if ("1".equals(item.getIndInconsistencia())) {
                TextView tvInconsistencia = view.findViewById(R.id.tv_detalle_inconsistencia);
                tvInconsistencia.setText(item.getDescInconsistencia());
                tvInconsistencia.setVisibility(View.VISIBLE);
            }
        }
        // Set even when no item arrived, so the sheet can always be closed.
        view.findViewById(R.id.btn_cerrar_detalle).setOnClickListener(v -> dismiss());
        return view;
    }
}
