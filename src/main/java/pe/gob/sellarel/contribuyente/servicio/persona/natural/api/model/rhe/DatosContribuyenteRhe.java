/*
 * Serializable description of a taxpayer: a name, a nested ContactoRhe, a nested DireccionRhe and
 * a separate address string. ValidarRucRhe wraps one of these.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class DatosContribuyenteRhe implements Serializable {

    private String desNomApe;
    /**
     * Either nested object can be null, so chained getters need a null check at each step.
     */
    private ContactoRhe contacto;
    private DireccionRhe ubigeo;

    public String getDesNomApe() {
        return desNomApe;
    }

    public void setDesNomApe(String desNomApe) {
        this.desNomApe = desNomApe;
    }

    public ContactoRhe getContacto() {
        return contacto;
    }

    public void setContacto(ContactoRhe contacto) {
        this.contacto = contacto;
    }

    public DireccionRhe getUbigeo() {
        return ubigeo;
    }

    public void setUbigeo(DireccionRhe ubigeo) {
        this.ubigeo = ubigeo;
    }

    // the issuer's address shown on the issued receipt
    private String desDireccion;

    /**
     * Independent of ubigeo's own desDireccion; setting one never updates the other.
     */
    public String getDesDireccion() {
        return desDireccion;
    }

    public void setDesDireccion(String desDireccion) {
        this.desDireccion = desDireccion;
    }
}
