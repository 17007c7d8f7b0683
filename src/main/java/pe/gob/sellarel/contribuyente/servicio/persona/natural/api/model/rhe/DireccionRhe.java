/*
 * Serializable address record: a free-text street, a code and three place-name strings.
 * DatosContribuyenteRhe uses it as its ubigeo.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class DireccionRhe implements Serializable {

    /**
     * Same name as DatosContribuyenteRhe.desDireccion, but a separate value.
     */
    private String desDireccion;
    /**
     * Kept as a String, so it is stored exactly as received. Nothing checks it against the three
     * names below, which are set separately.
     */
    private String codUbigeo;
    private String desDepartamento;
    private String desProvincia;
    private String desDistrito;

    public String getDesDireccion() {
        return desDireccion;
    }

    public void setDesDireccion(String desDireccion) {
        this.desDireccion = desDireccion;
    }

    public String getCodUbigeo() {
        return codUbigeo;
    }

    public void setCodUbigeo(String codUbigeo) {
        this.codUbigeo = codUbigeo;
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

}
