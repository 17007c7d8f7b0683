/*
 * Sets up the shared box 514 list screen for one expense type. Each override gives
 * ListaGastos3uitFragment one value: the type code, the title, the view-model class, or the screen
 * to open.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import androidx.fragment.app.Fragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** EsSalud contributions for household workers in box 514 (type "04"); opens RegistroAporteEsSaludFragment to register or modify. */
public class EsSaludFragment extends ListaGastos3uitFragment {

    public static EsSaludFragment newInstance() {
        return new EsSaludFragment();
    }

    @Override
    protected String tipoGasto() {
        return "04";
    }

    @Override
    protected int titulo() {
        return R.string.title_aport_essalud_trab_hogar;
    }

    /**
     * The base class gets this screen's view model through this class object.
     */
    @Override
    protected Class<EsSaludViewModel> viewModelClass() {
        return EsSaludViewModel.class;
    }

    @Override
    protected Fragment registro() {
        // A null model opens RegistroAporteEsSaludFragment for a new entry; detalle passes the
        // tapped row instead.
        return RegistroAporteEsSaludFragment.newInstance(null);
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return RegistroAporteEsSaludFragment.newInstance(model);
    }
}
