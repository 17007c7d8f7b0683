/*
 * Fills the ListaFilasFragment hooks. cargar observes the stored list from
 * RentaDeduccionItfViewModel, turns each row into a two-line text and sums the amounts. It shows
 * that sum, writes it back through updateLisCas522 and passes the lines to mostrarFilas. onFila
 * maps a tapped position back to its model through lisCas522ModelList, so rows and models keep the
 * same order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas522Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The stored ITF deductions (box 522), their sum shown and stored as box 522; a tap opens
 * RegistroRentaDeduccionItfFragment to modify the row, the add button opens it with an empty model
 * to register one.
 */
public class DeduccionItfFragment extends ListaFilasFragment {

    /**
     * Replaced on every emission. onFila indexes it by the position of the row in filas.
     */
    private List<LisCas522Model> lisCas522ModelList = new ArrayList<>();

    public static DeduccionItfFragment newInstance() {
        return new DeduccionItfFragment();
    }

    @Override
    protected void cargar() {
        tvTitulo.setText(R.string.title_deduccion_itf);
        btnAgregar.setVisibility(View.VISIBLE);
        viewModel(RentaDeduccionItfViewModel.class).getLisCas522().observe(getViewLifecycleOwner(), lista -> {
            // A null emission is treated as an empty list, which gives no rows and a total of 0.
            lisCas522ModelList = lista != null ? lista : new ArrayList<>();
            List<String> filas = new ArrayList<>();
            double total = 0;
            for (LisCas522Model model : lisCas522ModelList) {
                // A null amount adds 0.
                total += model.mtoRetenido == null ? 0 : model.mtoRetenido;
                filas.add(model.numDoc + "  " + model.desRazSoc + "\n"
                        + Utilitario.convertMonedaDecimalString(String.valueOf(model.mtoRetenido)));
            }
            tvTotal.setText(Utilitario.convertMonedaDecimalString(String.valueOf(total)));
            // The cast drops the fraction, so 120.75 is written back as 120 while the screen still
            // shows the decimals.
            viewModel(RentaDeduccionItfViewModel.class).updateLisCas522((long) total);
            mostrarFilas(filas);
        });
    }

    @Override
    protected void onFila(int posicion) {
        abrir(RegistroRentaDeduccionItfFragment.newInstance(lisCas522ModelList.get(posicion)));
    }

    @Override
    protected void onAgregar() {
        // The fresh model has id 0, null strings and a null mtoRetenido.
        abrir(RegistroRentaDeduccionItfFragment.newInstance(new LisCas522Model()));
    }
}
