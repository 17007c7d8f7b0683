package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesania;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** Artesanía receipts of box 514 (type "07"); the first commit has no register screen for them, so the list only shows them. */
public class ArtesaniaFragment extends ListaGastos3uitFragment {

    public static ArtesaniaFragment newInstance() {
        return new ArtesaniaFragment();
    }

    private ArtesaniaViewModel viewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ArtesaniaViewModel.class);
    }

    @Override
    protected String tipoGasto() {
        return "07";
    }

    @Override
    protected int titulo() {
        return R.string.title_artesania;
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
