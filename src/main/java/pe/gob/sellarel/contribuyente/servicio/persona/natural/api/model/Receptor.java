/*
 * Describes a receptor by its document type, given both as a code (codTipoDoc) and a description
 * (desTipoDoc), its numDocIdentidad, its desRazonSocial and a DireccionRhe address from the rhe
 * package. The type code and description are separate fields, and nothing here keeps them
 * consistent, so calling one setter leaves the other untouched.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.DireccionRhe;

public class Receptor implements Serializable {

    private String codTipoDoc;
    private String numDocIdentidad;
    private String desRazonSocial;
    private String desTipoDoc;
    /**
     * Nested object, null until setDireccion runs, so readers check it before reading address
     * fields.
     */
    private DireccionRhe direccion;

    public String getCodTipoDoc() {
        return codTipoDoc;
    }

    public void setCodTipoDoc(String codTipoDoc) {
        this.codTipoDoc = codTipoDoc;
    }

    public String getNumDocIdentidad() {
        return numDocIdentidad;
    }

    public void setNumDocIdentidad(String numDocIdentidad) {
        this.numDocIdentidad = numDocIdentidad;
    }

    public String getDesRazonSocial() {
        return desRazonSocial;
    }

    public void setDesRazonSocial(String desRazonSocial) {
        this.desRazonSocial = desRazonSocial;
    }

    public String getDesTipoDoc() {
        return desTipoDoc;
    }

    public void setDesTipoDoc(String desTipoDoc) {
        this.desTipoDoc = desTipoDoc;
    }

    public DireccionRhe getDireccion() {
        return direccion;
    }

    public void setDireccion(DireccionRhe direccion) {
        this.direccion = direccion;
    }

}
