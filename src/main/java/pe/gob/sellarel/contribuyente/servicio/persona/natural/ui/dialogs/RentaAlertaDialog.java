/*
 * Dialog fragment that shows one message taken from its arguments and closes on its button.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

/**
 * Alert shown over the deductible expenses list with the message the server sends (argument "MSG").
 */
public class RentaAlertaDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_renta_alerta, container, false);
        TextView tvMsg = view.findViewById(R.id.tv_msg_alerta);
        // Without arguments the message view keeps the layout's own text; with arguments but no
        // MSG key, the text is set to null and shows empty.
        if (getArguments() != null) {
            tvMsg.setText(getArguments().getString("MSG"));
        }
        view.findViewById(R.id.btn_entendido_alerta).setOnClickListener(v -> dismiss());
        return view;
    }
}
