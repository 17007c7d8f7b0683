/*
 * List screen of professional-fee receipts, built on ListaGastos3uitFragment. Both register and
 * detail open the same register screen, with a copy of the current rows attached.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** Professional-fee receipts of box 514 (type "03"); opens ServiciosProfesionalesRegistrarFragment to register or modify. */
public class ServiciosProfesionalesListarFragment extends ListaGastos3uitFragment {

    /** The register screen checks a new receipt against the listed ones ("ListModels"). */
    private Fragment conLista(Fragment fragment) {
        // Copying into an ArrayList gives a Serializable value, which the cast needs. This relies
        // on newInstance having set an arguments bundle, because a null one would throw here.
        fragment.getArguments().putSerializable("ListModels", (Serializable) new ArrayList<>(lista));
        return fragment;
    }

    @Override
    protected String tipoGasto() {
        // The expense code that selects which stored rows and which header this list uses.
        return "03";
    }

    @Override
    protected int titulo() {
        return R.string.servicio_profesional;
    }

    @Override
    protected Class<ServicioProfesionalesViewModel> viewModelClass() {
        return ServicioProfesionalesViewModel.class;
    }

    @Override
    protected Fragment registro() {
        // A blank model stands for a new receipt. ListaGastos3uitFragment calls this on each tap,
        // so the copied list is current.
        return conLista(ServiciosProfesionalesRegistrarFragment.newInstance(new LisCas514Model()));
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return conLista(ServiciosProfesionalesRegistrarFragment.newInstance(model));
    }
}
