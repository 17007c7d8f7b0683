/*
 * Holds one entry of DividendoPercibidoList as four public fields with plain getters and setters.
 * DividendoPercibidoMapper reads these fields directly, not through the getters, when it builds a
 * DividendoPercibidoEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos;

public class DividendoPercibido {

    public String numRucEmisor;
    public String desRazSocEmisor;
    /**
     * This is a boxed Double, as is mtoRetencion, so it stays null until set. A caller that
     * unboxes it to double before a value arrives gets a NullPointerException.
     */
    public Double mtoDividendo;
    public Double mtoRetencion;

    public String getNumRucEmisor() {
        return numRucEmisor;
    }

    public void setNumRucEmisor(String numRucEmisor) {
        this.numRucEmisor = numRucEmisor;
    }

    public String getDesRazSocEmisor() {
        return desRazSocEmisor;
    }

    public void setDesRazSocEmisor(String desRazSocEmisor) {
        this.desRazSocEmisor = desRazSocEmisor;
    }

    public Double getMtoDividendo() {
        return mtoDividendo;
    }

    public void setMtoDividendo(Double mtoDividendo) {
        this.mtoDividendo = mtoDividendo;
    }

    public Double getMtoRetencion() {
        return mtoRetencion;
    }

    public void setMtoRetencion(Double mtoRetencion) {
        this.mtoRetencion = mtoRetencion;
    }
}
