/*
 * Lists the box 350 entries from the local store as text rows with a summed total, and opens the
 * detail screen for a tapped row. cargar subscribes to the view model's LiveData. Each emission
 * replaces casilla350ModelList and rebuilds the rows and the total for mostrarFilas. onFila later
 * reads that same list by position, so row order must follow list order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.Casilla350Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The stored entries of box 350 (second-category gross income); a tap opens
 * DetalleRentaBrutaSegCatFragment with the entry and the others for its duplicate check.
 */
public class Casilla350Fragment extends ListaFilasFragment {

    private List<Casilla350Model> casilla350ModelList = new ArrayList<>();

    public static Casilla350Fragment newInstance() {
        return new Casilla350Fragment();
    }

    @Override
    protected void cargar() {
        tvTitulo.setText("Renta bruta (casilla 350)");
        viewModel(Casilla350ViewModel.class).getCasilla350().observe(getViewLifecycleOwner(), lista -> {
            // A null emission becomes an empty list, so onFila and the total loop never index or
            // iterate null.
            casilla350ModelList = lista != null ? lista : new ArrayList<>();
            List<String> filas = new ArrayList<>();
            double total = 0;
            for (Casilla350Model model : casilla350ModelList) {
                // A null gain adds zero to the total; gains 100.0, null and 50.5 give 150.5.
                total += model.getMtoGanancia() == null ? 0 : model.getMtoGanancia();
                // The stored period is reformatted from the MMyyy pattern to MM/yyyy, followed by
                // the issuer name and, on a second line, the gain.
                filas.add(Utilitario.FormatoFechasGeneral(model.getPerRta(), "MMyyy", "MM/yyyy") + "  " + model.getDesRazSocEmi()
                        + "\n" + Utilitario.convertMonedaDecimalString(String.valueOf(model.getMtoGanancia())));
            }
            tvTotal.setText(Utilitario.convertMonedaDecimalString(String.valueOf(total)));
            mostrarFilas(filas);
        });
    }

    @Override
    protected void onFila(int posicion) {
        DetalleRentaBrutaSegCatFragment fragment = DetalleRentaBrutaSegCatFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("tipoOperacion", "2");
        bundle.putSerializable("model", casilla350ModelList.get(posicion));
        // The whole list goes along with the tapped entry, so the detail screen sees every other
        // entry, not only the selected one.
        bundle.putSerializable("ListModels", (Serializable) casilla350ModelList);
        fragment.setArguments(bundle);
        abrir(fragment);
    }
}
