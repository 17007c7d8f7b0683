/*
 * Plugs the artesanía receipts into the shared ListaGastos3uitFragment list by overriding its
 * hooks for the type code, title, view model class, and add and row screens. newInstance is a
 * factory that takes no arguments.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesania;

import androidx.fragment.app.Fragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitFragment;

/** Artesanía receipts of box 514 (type "07"); the app has no register screen for them, so the list only shows them. */
public class ArtesaniaFragment extends ListaGastos3uitFragment {

    public static ArtesaniaFragment newInstance() {
        return new ArtesaniaFragment();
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
    protected Class<ArtesaniaViewModel> viewModelClass() {
        return ArtesaniaViewModel.class;
    }

    @Override
    protected Fragment registro() {
        // Both screen hooks return null; the base list decides what a null screen means.
        return null;
    }

    @Override
    protected Fragment detalle(LisCas514Model model) {
        return null;
    }
}
