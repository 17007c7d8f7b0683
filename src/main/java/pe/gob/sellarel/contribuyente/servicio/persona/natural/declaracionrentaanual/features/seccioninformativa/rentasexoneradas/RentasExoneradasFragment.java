/*
 * Shows box 200 through CasillaOtrosIngresosFragment. Unlike its sibling screens, it overrides the
 * mostrado hook to copy each displayed amount into the static casilla200.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.rentasexoneradas;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.CasillaOtrosIngresosFragment;

/** Rentas exoneradas (casilla 200), the stored value of its box; opened from MisOtrosIngresosFragment. */
public class RentasExoneradasFragment extends CasillaOtrosIngresosFragment {

    /** The last box 200 shown here; MisOtrosIngresosFragment shows it while its own data loads. */
    public static double casilla200;

    public static RentasExoneradasFragment newInstance() {
        return new RentasExoneradasFragment();
    }

    @Override
    protected String titulo() {
        return "Rentas exoneradas (casilla 200)";
    }

    @Override
    protected String monto(CasillaInformativaModel model) {
        // Returns the stored text; null or empty text becomes 0.0 before mostrado sees it.
        return model.mtoCas200;
    }

    @Override
    protected void mostrado(double monto) {
        // Runs after every emission, so the static value follows the latest data. It is shared by
        // all instances and stays 0.0 until this screen has shown once.
        casilla200 = monto;
    }
}
