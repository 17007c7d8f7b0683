/*
 * One row of casilla 108 with issuer RUC, issuer description and a nullable Double amount. It
 * matches LisCas107 and LisCas111 field for field but is a separate type, so each has its own
 * mapper.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.liscas108;

public class LisCas108 {

    public String numRucEmisor;
    public String desEmisor;
    public Double mtoRenta;

    public String getNumRucEmisor() {
        return numRucEmisor;
    }

    public void setNumRucEmisor(String numRucEmisor) {
        this.numRucEmisor = numRucEmisor;
    }

    public String getDesEmisor() {
        return desEmisor;
    }

    public void setDesEmisor(String desEmisor) {
        this.desEmisor = desEmisor;
    }

    public Double getMtoRenta() {
        return mtoRenta;
    }

    public void setMtoRenta(Double mtoRenta) {
        this.mtoRenta = mtoRenta;
    }
}
