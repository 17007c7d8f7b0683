/*
 * Wraps the result of a lookup whose body is ObtenerTrabajadorHogar, the type
 * RentasApi.getObtenerTrabajadorHogar yields. The constructor chosen decides which single field is
 * set. There are no setters, so nothing changes it afterwards, and the two unset getters return
 * null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerTrabajadorHogar;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ObtenerTrabajadorHogarResponse {

    private ObtenerTrabajadorHogar obtenerTrabajadorHogar;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * A null body here yields an instance where every getter returns null, so it cannot be told
     * apart from an empty holder.
     */
    public ObtenerTrabajadorHogarResponse(ObtenerTrabajadorHogar obtenerTrabajadorHogar) {
        this.obtenerTrabajadorHogar = obtenerTrabajadorHogar;
    }

    public ObtenerTrabajadorHogarResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ObtenerTrabajadorHogarResponse(Throwable error) {
        this.error = error;
    }

    public ObtenerTrabajadorHogar getObtenerTrabajadorHogar() {
        return obtenerTrabajadorHogar;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
