/*
 * Stores one retention row: an agent number, an agent description and a retained amount. Its
 * fields match LisCas131, but the two types map to different entities.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas;

public class LisCas130 {

    public String numRucAgente;
    public String desAgente;
    /**
     * Because this is a boxed Double, an absent amount is null, not zero.
     */
    public Double mtoRetenido;

    public String getNumRucAgente() {
        return numRucAgente;
    }

    public void setNumRucAgente(String numRucAgente) {
        this.numRucAgente = numRucAgente;
    }

    public String getDesAgente() {
        return desAgente;
    }

    public void setDesAgente(String desAgente) {
        this.desAgente = desAgente;
    }

    public Double getMtoRetenido() {
        return mtoRetenido;
    }

    public void setMtoRetenido(Double mtoRetenido) {
        this.mtoRetenido = mtoRetenido;
    }
}
