/*
 * Configures the shared ListaGastos3uitFragment list for one expense type by overriding its hooks:
 * the type code, the title resource, the view model class, and the screens for adding and for a
 * tapped row.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit;

import androidx.fragment.app.Fragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** Rented-property receipts of box 514 (type "01"); the app has no register screen for them, so the list only shows them. */
public class Alquileres3uitFragment extends ListaGastos3uitFragment {

    @Override
    protected String tipoGasto() {
        // The type code handed to the base list for this screen's entries.
        return "01";
    }

    @Override
    protected int titulo() {
        return R.string.title_alquileres_3uit;
    }

    @Override
    protected Class<Alquileres3uitViewModel> viewModelClass() {
        return Alquileres3uitViewModel.class;
    }

    @Override
    protected Fragment registro() {
        // Both screen hooks return null; how the base list treats a null screen is decided in the
        // base class.
        return null;
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return null;
    }
}
