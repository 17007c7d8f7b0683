/*
 * Shows a list of receipts in a dialog, one text row per receipt, with a close button. The
 * constructor copies the given list into the arguments Bundle and onCreateView reads it back from
 * there. A dialog that the framework re-creates through the no-argument constructor, with the same
 * arguments, therefore shows the same rows.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The rent expenses (box 514, type "01") that ArrendadorFragment's detail button shows:
 * one row per receipt with its issuer, date and amount.
 */
public class MisAlquileresDialog extends DialogFragment {

    /** The receipts travel in the arguments, which the system hands back when it rebuilds the dialog. */
    private static final String LIS_CAS514_MODELS = "lisCas514Models";

    /**
     * The framework uses this constructor when it re-creates the dialog; it sets no arguments, so
     * the rows come only from a Bundle that is restored or set later.
     */
    public MisAlquileresDialog() {
    }

    public MisAlquileresDialog(List<LisCas514Model> lisCas514Models) {
        Bundle arguments = new Bundle();
        // Copying into an ArrayList gives putSerializable a Serializable list, whatever List type
        // the caller passed.
        arguments.putSerializable(LIS_CAS514_MODELS, new ArrayList<>(lisCas514Models));
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the dialog shows an empty list. The unchecked cast relies on the
        // constructor having stored the receipts under this key.
        List<LisCas514Model> lisCas514Models = getArguments() == null ? new ArrayList<>()
                : (List<LisCas514Model>) getArguments().getSerializable(LIS_CAS514_MODELS);
        View view = inflater.inflate(R.layout.fragment_renta2_lista, container, false);
        ((TextView) view.findViewById(R.id.tv_renta2_titulo)).setText("Mis alquileres");
        List<String> filas = new ArrayList<>();
        for (LisCas514Model model : lisCas514Models) {
            // Each row has two lines: the issuer name, then the date and the amount. The amount is
            // turned into a String and formatted by Utilitario.
            filas.add(model.desNomEmisor + "\n" + model.fecComprob + "  "
                    + Utilitario.convertMonedaDecimalString(String.valueOf(model.mtoComprob)));
        }
        ((ListView) view.findViewById(R.id.lv_renta2_filas)).setAdapter(
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, filas));
        // The layout's add button is reused to close the dialog: its text is replaced, and it is
        // made visible whatever its state in the layout.
        MaterialButton cerrar = view.findViewById(R.id.btn_renta2_agregar);
        cerrar.setText("Cerrar");
        cerrar.setVisibility(View.VISIBLE);
        cerrar.setOnClickListener(boton -> dismiss());
        return view;
    }
}
