package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** EsSalud contributions for household workers in box 514 (type "04"); opens RegistroAporteEsSaludFragment to register or modify. */
public class EsSaludFragment extends ListaGastos3uitFragment {

    public static EsSaludFragment newInstance() {
        return new EsSaludFragment();
    }

    private EsSaludViewModel viewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(EsSaludViewModel.class);
    }

    @Override
    protected String tipoGasto() {
        return "04";
    }

    @Override
    protected int titulo() {
        return R.string.title_aport_essalud_trab_hogar;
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
        return RegistroAporteEsSaludFragment.newInstance(null);
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return RegistroAporteEsSaludFragment.newInstance(model);
    }
}
