/*
 * Holds the TrabajadoresHogar body of RentasApi.getTrabajadoresHogar, or a server ErrorGeneral, or
 * a Throwable. It is distinct from ObtenerTrabajadorHogarResponse, which wraps the
 * ObtenerTrabajadorHogar type. One field is set per constructor, and the others stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.TrabajadoresHogar;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class TrabajadoresHogarResponse {

    private TrabajadoresHogar trabajadoresHogarResponse;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Passing null builds an instance where all three getters return null.
     */
    public TrabajadoresHogarResponse(TrabajadoresHogar trabajadoresHogarResponse) {
        this.trabajadoresHogarResponse = trabajadoresHogarResponse;
    }

    public TrabajadoresHogarResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public TrabajadoresHogarResponse(Throwable error) {
        this.error = error;
    }

    public TrabajadoresHogar getTrabajadoresHogarResponse() {
        return trabajadoresHogarResponse;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
