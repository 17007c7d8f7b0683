/*
 * Lists the locally stored rental records, one two-line row per landlord, and opens a form for a
 * tapped row or for a new entry. cargar observes AlquileresViewModel's records and replaces
 * lstModel on every emission. onFila and onAgregar then read that same list. So row positions
 * match list indexes only while the shown rows come from the latest emission.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The stored landlords of the informative section. A tap opens DetalleAlquileresFragment,
 * the add button ArrendadorFragment with the next property correlative.
 */
public class MisAlquileresFragment extends ListaFilasFragment {

    /**
     * Starts empty, so a tap on the add button before the first emission sees no records and a
     * correlative of 1.
     */
    private List<AlquileresModel> lstModel = new ArrayList<>();

    public static MisAlquileresFragment newInstance() {
        return new MisAlquileresFragment();
    }

    @Override
    protected void cargar() {
        tvTitulo.setText(R.string.title_dato_arrendador);
        btnAgregar.setVisibility(View.VISIBLE);
        viewModel(AlquileresViewModel.class).getAlquilleres().observe(getViewLifecycleOwner(), response -> {
            // A null list in the response becomes an empty one, which shows no rows.
            lstModel = response.getAlquileresModelList() != null ? response.getAlquileresModelList() : new ArrayList<>();
            List<String> filas = new ArrayList<>();
            for (AlquileresModel model : lstModel) {
                // Each row reads as name and document number, then the formatted monthly amount
                // times the number of months. The amount goes through String.valueOf before
                // formatting.
                filas.add(model.getDesRazSoc() + " - " + model.getNumDocIdeDec() + "\n"
                        + Utilitario.convertMonedaString(String.valueOf(model.getMtoAlquiler())) + " x " + model.getNumMesesAlq());
            }
            mostrarFilas(filas);
        });
    }

    @Override
    protected void onFila(int posicion) {
        // Opens the detail with the tapped record and form type 2. New entries use form type 1
        // with a null model.
        abrir(formulario(new DetalleAlquileresFragment(), lstModel.get(posicion), 2));
    }

    @Override
    protected void onAgregar() {
        abrir(formulario(new ArrendadorFragment(), null, 1));
    }

    private Fragment formulario(Fragment fragment, AlquileresModel model, int tipoFormulario) {
        // The next correlative is one above the highest numCorrPredio in the list. For example,
        // records numbered 1, 4 and 2 give 5, and an empty list gives 1. Gaps are never reused.
        int correlativo = 0;
        for (AlquileresModel alquiler : lstModel) {
            correlativo = Math.max(correlativo, alquiler.getNumCorrPredio());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        // The whole list travels in the arguments. The cast fails at runtime if the list's class
        // is not Serializable.
        bundle.putSerializable("lstModel", (Serializable) lstModel);
        bundle.putSerializable("tipoFormulario", tipoFormulario);
        bundle.putInt("correlativoAlquiler", correlativo + 1);
        fragment.setArguments(bundle);
        return fragment;
    }
}
