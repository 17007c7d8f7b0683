/*
 * Plugs box 203 into CasillaOtrosIngresosFragment, which loads, parses and shows it. This class
 * only names the title and the model field.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.rentaterceracategoria;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.CasillaOtrosIngresosFragment;

/** Rentas de tercera categoría (casilla 203), the stored value of its box; opened from MisOtrosIngresosFragment. */
public class RentasTerceraCategoriaFragment extends CasillaOtrosIngresosFragment {

    public static RentasTerceraCategoriaFragment newInstance() {
        return new RentasTerceraCategoriaFragment();
    }

    @Override
    protected String titulo() {
        return "Rentas de tercera categoría (casilla 203)";
    }

    @Override
    protected String monto(CasillaInformativaModel model) {
        // Returns the stored text unchanged. The base class treats null or empty text as 0.
        return model.mtoCas203;
    }
}
