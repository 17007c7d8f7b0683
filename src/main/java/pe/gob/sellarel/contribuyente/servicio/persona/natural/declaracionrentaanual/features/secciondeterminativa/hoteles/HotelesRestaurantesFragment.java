/*
 * Sets up the shared box 514 list for hotel and restaurant receipts. It gives the base class its
 * type code, title and view-model class, plus the screens to open for a new entry or a tapped row.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.HotelesRestaurantesViewModel;

/** Hotel and restaurant receipts of box 514 (type "05"); opens RegistroHotelesRestaurantesFragment to register (no args) or for the detail with modify and delete ("hotelesRestaurantes"). */
public class HotelesRestaurantesFragment extends ListaGastos3uitFragment {

    /** Set by the hub before it opens this screen. */
    public static boolean estado;

    public static HotelesRestaurantesFragment newInstance() {
        return new HotelesRestaurantesFragment();
    }

    @Override
    protected String tipoGasto() {
        return "05";
    }

    @Override
    protected int titulo() {
        return R.string.titulo_hoteles_restaurantes;
    }

    @Override
    protected Class<HotelesRestaurantesViewModel> viewModelClass() {
        // The base class gets its view model through this class object.
        return HotelesRestaurantesViewModel.class;
    }

    @Override
    protected Fragment registro() {
        // No arguments are set, so the register screen gets null from getArguments() for a new
        // entry.
        return new RegistroHotelesRestaurantesFragment();
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        Fragment fragment = new RegistroHotelesRestaurantesFragment();
        Bundle bundle = new Bundle();
        // The key "hotelesRestaurantes" must match the one the register screen reads to open in
        // detail mode. LisCas514Model must stay Serializable for this call to compile.
        bundle.putSerializable("hotelesRestaurantes", model);
        fragment.setArguments(bundle);
        return fragment;
    }
}
