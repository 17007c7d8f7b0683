package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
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

    private HotelesRestaurantesViewModel viewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(HotelesRestaurantesViewModel.class);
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
    protected LiveData<LisCas514Response> detalles() {
        return viewModel().getLocalLisCas514Detalles(tipoGasto());
    }

    @Override
    protected void actualizarMonto(LisCas514CabeceraModel cabecera) {
        viewModel().updateMonto(cabecera);
    }

    @Override
    protected Fragment registro() {
        return new RegistroHotelesRestaurantesFragment();
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        Fragment fragment = new RegistroHotelesRestaurantesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotelesRestaurantes", model);
        fragment.setArguments(bundle);
        return fragment;
    }
}
