/*
 * Serializable, flat record of an issuer's details: a name, an address split into street and three
 * place names, a phone and a document-type description. Unlike DatosContribuyenteRhe it nests
 * nothing, so every field is a plain String that is read or written directly.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class EmisorRhe implements Serializable {

    private String desRazonSocial;
    private String desDireccion;
    /**
     * These three place names follow the shape of DireccionRhe but have no code field, so nothing
     * here ties them to a codUbigeo.
     */
    private String desDepartamento;
    private String desProvincia;
    private String desDistrito;
    private String numTelefono;
    /**
     * Holds a description string, not a code, and nothing here maps it to one.
     */
    private String desTipoDoc;

    public String getDesRazonSocial() {
        return desRazonSocial;
    }

    public void setDesRazonSocial(String desRazonSocial) {
        this.desRazonSocial = desRazonSocial;
    }

    public String getDesDireccion() {
        return desDireccion;
    }

    public void setDesDireccion(String desDireccion) {
        this.desDireccion = desDireccion;
    }

    public String getDesDepartamento() {
        return desDepartamento;
    }

    public void setDesDepartamento(String desDepartamento) {
        this.desDepartamento = desDepartamento;
    }

    public String getDesProvincia() {
        return desProvincia;
    }

    public void setDesProvincia(String desProvincia) {
        this.desProvincia = desProvincia;
    }

    public String getDesDistrito() {
        return desDistrito;
    }

    public void setDesDistrito(String desDistrito) {
        this.desDistrito = desDistrito;
    }

    public String getNumTelefono() {
        return numTelefono;
    }

    public void setNumTelefono(String numTelefono) {
        this.numTelefono = numTelefono;
    }

    public String getDesTipoDoc() {
        return desTipoDoc;
    }

    public void setDesTipoDoc(String desTipoDoc) {
        this.desTipoDoc = desTipoDoc;
    }

}
