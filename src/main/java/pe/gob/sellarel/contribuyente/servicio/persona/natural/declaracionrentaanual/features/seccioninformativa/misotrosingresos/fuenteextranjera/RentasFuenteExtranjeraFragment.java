/*
 * Plugs box 999 into CasillaOtrosIngresosFragment, which loads, parses and shows it. This class
 * only names the title and the model field.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.fuenteextranjera;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.CasillaOtrosIngresosFragment;

/** Rentas de fuente extranjera (casilla 999), the stored value of its box; opened from MisOtrosIngresosFragment. */
public class RentasFuenteExtranjeraFragment extends CasillaOtrosIngresosFragment {

    public static RentasFuenteExtranjeraFragment newInstance() {
        return new RentasFuenteExtranjeraFragment();
    }

    @Override
    protected String titulo() {
        return "Rentas de fuente extranjera (casilla 999)";
    }

    @Override
    protected String monto(CasillaInformativaModel model) {
        // Returns the stored text unchanged. The base class treats null or empty text as 0.
        return model.mtoCas999;
    }
}
