package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** Rented-property receipts of box 514 (type "01"); the first commit has no register screen for them, so the list only shows them. */
public class Alquileres3uitFragment extends ListaGastos3uitFragment {

    private Alquileres3uitViewModel viewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(Alquileres3uitViewModel.class);
    }

    @Override
    protected String tipoGasto() {
        return "01";
    }

    @Override
    protected int titulo() {
        return R.string.title_alquileres_3uit;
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
        return null;
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return null;
    }
}
