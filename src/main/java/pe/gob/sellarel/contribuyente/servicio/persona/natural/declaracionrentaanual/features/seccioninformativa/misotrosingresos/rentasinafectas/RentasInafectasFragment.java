/*
 * Plugs box 201 into CasillaOtrosIngresosFragment, which loads and shows it. This class only
 * supplies the title and the model field.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.rentasinafectas;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.CasillaOtrosIngresosFragment;

/** Rentas inafectas (casilla 201), the stored value of its box; opened from MisOtrosIngresosFragment. */
public class RentasInafectasFragment extends CasillaOtrosIngresosFragment {

    public static RentasInafectasFragment newInstance() {
        return new RentasInafectasFragment();
    }

    @Override
    protected String titulo() {
        return "Rentas inafectas (casilla 201)";
    }

    @Override
    protected String monto(CasillaInformativaModel model) {
        // Returns the stored text as is. The base class shows null or empty text as 0.
        return model.mtoCas201;
    }
}
