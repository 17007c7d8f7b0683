/*
 * Holds a header record of five Strings, numRuc, numFormulario, perDeclarado, indRectificatoria
 * and numOrden, as public fields with getters and setters. Generales nests one as its cabecera,
 * and CabeceraMapper copies all five fields into a CabeceraEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera;

public class Cabecera {

    public String numRuc;
    public String numFormulario;
    public String perDeclarado;
    /**
     * Kept as a String flag; nothing here restricts which values it may take.
     */
    public String indRectificatoria;
    /**
     * Stored as a String, so leading zeros or non-digit text pass through unchanged.
     */
    public String numOrden;

    public String getNumRuc() {
        return numRuc;
    }

    public void setNumRuc(String numRuc) {
        this.numRuc = numRuc;
    }

    public String getNumFormulario() {
        return numFormulario;
    }

    public void setNumFormulario(String numFormulario) {
        this.numFormulario = numFormulario;
    }

    public String getPerDeclarado() {
        return perDeclarado;
    }

    public void setPerDeclarado(String perDeclarado) {
        this.perDeclarado = perDeclarado;
    }

    public String getIndRectificatoria() {
        return indRectificatoria;
    }

    public void setIndRectificatoria(String indRectificatoria) {
        this.indRectificatoria = indRectificatoria;
    }

    public String getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }
}
