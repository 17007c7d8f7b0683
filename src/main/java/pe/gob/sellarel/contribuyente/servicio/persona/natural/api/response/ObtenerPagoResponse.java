/*
 * Carries the outcome of a call whose body is a list of ObtenerPago, such as the ArrayList that
 * RentasApi.getObtenerPagos returns. Each constructor fills exactly one field and leaves the other
 * two null. A caller tells the outcome apart by checking which getter returns non-null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerPago;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ObtenerPagoResponse {

    private List<ObtenerPago> obtenerPagoResponse;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A null list passed here leaves all three getters returning null, a state none of the three
     * cases describes.
     */
    public ObtenerPagoResponse(List<ObtenerPago> obtenerPagoResponse) {
        this.obtenerPagoResponse = obtenerPagoResponse;
    }

    public ObtenerPagoResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ObtenerPagoResponse(Throwable error) {
        this.error = error;
    }

    public List<ObtenerPago> getObtenerPagoResponse() {
        return obtenerPagoResponse;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
