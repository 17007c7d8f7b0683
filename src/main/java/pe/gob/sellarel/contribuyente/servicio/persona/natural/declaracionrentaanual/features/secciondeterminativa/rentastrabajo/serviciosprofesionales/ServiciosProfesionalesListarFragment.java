package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import java.io.Serializable;
import java.util.ArrayList;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** Professional-fee receipts of box 514 (type "03"); opens ServiciosProfesionalesRegistrarFragment to register or modify. */
public class ServiciosProfesionalesListarFragment extends ListaGastos3uitFragment {

    /** The register screen checks a new receipt against the listed ones ("ListModels"). */
    private Fragment conLista(Fragment fragment) {
        fragment.getArguments().putSerializable("ListModels", (Serializable) new ArrayList<>(lista));
        return fragment;
    }

    private ServicioProfesionalesViewModel viewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ServicioProfesionalesViewModel.class);
    }

    @Override
    protected String tipoGasto() {
        return "03";
    }

    @Override
    protected int titulo() {
        return R.string.servicio_profesional;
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
        return conLista(ServiciosProfesionalesRegistrarFragment.newInstance(new LisCas514Model()));
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return conLista(ServiciosProfesionalesRegistrarFragment.newInstance(model));
    }
}
