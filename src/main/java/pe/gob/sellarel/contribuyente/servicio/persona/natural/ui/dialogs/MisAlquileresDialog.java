/*
 * Dialog that lists the LisCas514Model entries it was given as text lines in a ListView and closes
 * with a single button. It reuses the generic fragment_renta2_lista layout, retitling it and
 * turning its add button into a close button.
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

    private List<LisCas514Model> lisCas514Models = new ArrayList<>();

    /**
     * Leaves the default empty list, so the dialog opens with no rows.
     */
    public MisAlquileresDialog() {
    }

    public MisAlquileresDialog(List<LisCas514Model> lisCas514Models) {
        this.lisCas514Models = lisCas514Models;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renta2_lista, container, false);
        ((TextView) view.findViewById(R.id.tv_renta2_titulo)).setText("Mis alquileres");
        List<String> filas = new ArrayList<>();
        for (LisCas514Model model : lisCas514Models) {
            // Each row is the issuer's name and a line break, then the date and the amount
            // formatted by Utilitario, two spaces apart.
            filas.add(model.desNomEmisor + "\n" + model.fecComprob + "  "
                    + Utilitario.convertMonedaDecimalString(String.valueOf(model.mtoComprob)));
        }
        ((ListView) view.findViewById(R.id.lv_renta2_filas)).setAdapter(
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, filas));
        // The layout's add button is shown and relabelled, and here it only dismisses.
        MaterialButton cerrar = view.findViewById(R.id.btn_renta2_agregar);
        cerrar.setText("Cerrar");
        cerrar.setVisibility(View.VISIBLE);
        cerrar.setOnClickListener(boton -> dismiss());
        return view;
    }
}
