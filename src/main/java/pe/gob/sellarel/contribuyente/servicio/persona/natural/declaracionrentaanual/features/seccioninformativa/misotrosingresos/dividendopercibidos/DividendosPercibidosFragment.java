/*
 * Plugs box 998 into CasillaOtrosIngresosFragment, which does all the loading and display. This
 * class only supplies the title and the model field.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.dividendopercibidos;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.CasillaOtrosIngresosFragment;

/** Dividendos percibidos (casilla 998), the stored value of its box; opened from MisOtrosIngresosFragment. */
public class DividendosPercibidosFragment extends CasillaOtrosIngresosFragment {

    public static DividendosPercibidosFragment newInstance() {
        return new DividendosPercibidosFragment();
    }

    @Override
    protected String titulo() {
        return "Dividendos percibidos (casilla 998)";
    }

    @Override
    protected String monto(CasillaInformativaModel model) {
        // Returns the stored text unchanged. The base class shows null or empty text as 0.
        return model.mtoCas998;
    }
}
