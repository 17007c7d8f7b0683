/*
 * Serializable envelope holding one DatosContribuyenteRhe, with no logic of its own.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class ValidarRucRhe implements Serializable {

    /**
     * Null until set, so callers reaching contacto or ubigeo through it must check here first.
     */
    private DatosContribuyenteRhe datosContribuyente;

    public DatosContribuyenteRhe getDatosContribuyente() {
        return datosContribuyente;
    }

    public void setDatosContribuyente(DatosContribuyenteRhe datosContribuyente) {
        this.datosContribuyente = datosContribuyente;
    }

}
