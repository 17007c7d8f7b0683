/*
 * Lists stored donations as two-line text rows and sends both row taps and the add button to one
 * detail fragment in different modes. cargar shows the add button and subscribes to the local
 * list. Each emission replaces lisCas519ModelList, which onFila indexes by row position and
 * formulario passes along.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas519Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The stored donations (box 519); a tap opens DetalleDeduccionesDonacionesFragment in
 * detail mode (2), the add button in register mode (1), both with the stored list for its 10% limit.
 */
public class DeduccionesDonacionesFragment extends ListaFilasFragment {

    private List<LisCas519Model> lisCas519ModelList = new ArrayList<>();

    public static DeduccionesDonacionesFragment newInstance() {
        return new DeduccionesDonacionesFragment();
    }

    @Override
    protected void cargar() {
        tvTitulo.setText(R.string.titulos_donaciones);
        btnAgregar.setVisibility(View.VISIBLE);
        viewModel(DeduccionesDonacionesViewModel.class).getLocalLisCas519().observe(getViewLifecycleOwner(), response -> {
            // Only the list inside the response is checked for null; an empty list gives no rows.
            lisCas519ModelList = response.getLisCas519ModelList() != null ? response.getLisCas519ModelList() : new ArrayList<>();
            List<String> filas = new ArrayList<>();
            for (LisCas519Model model : lisCas519ModelList) {
                // First line: donation type and name. Second line: date reformatted to
                // day-month-year and the amount.
                filas.add(model.getDesTipDona() + "  " + model.desRazSoc + "\n" + Utilitario.formatFechaToDDMMYYYY(model.fecDonacion)
                        + "  " + Utilitario.convertMonedaDecimalString(String.valueOf(model.getMtoDonacion())));
            }
            mostrarFilas(filas);
        });
    }

    @Override
    protected void onFila(int posicion) {
        abrir(formulario(lisCas519ModelList.get(posicion), 2));
    }

    @Override
    protected void onAgregar() {
        // Add mode passes a null model; the detail screen tells the modes apart by tipoFormulario.
        abrir(formulario(null, 1));
    }

    private DetalleDeduccionesDonacionesFragment formulario(LisCas519Model model, int tipoFormulario) {
        DetalleDeduccionesDonacionesFragment fragment = DetalleDeduccionesDonacionesFragment.newInstance(model);
        // Adds keys to the Bundle that newInstance already attached instead of replacing it, so
        // the model stored there stays.
        Bundle bundle = fragment.getArguments();
        // The same list shown here is passed whole in both modes, so the detail screen can add up
        // the stored donations.
        bundle.putSerializable("lstModel", (Serializable) lisCas519ModelList);
        bundle.putInt("tipoFormulario", tipoFormulario);
        return fragment;
    }
}
