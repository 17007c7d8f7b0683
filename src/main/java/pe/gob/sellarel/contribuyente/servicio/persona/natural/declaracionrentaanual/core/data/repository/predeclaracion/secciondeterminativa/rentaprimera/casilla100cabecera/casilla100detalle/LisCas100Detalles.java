/*
 * Carries one detail row of a casilla-100 header, holding perPago, numDocArrendatario and
 * mtoPagado as public fields with accessors. It holds no link to its header, and
 * LisCas100DetallesMapper adds that link as idCabecera.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.casilla100detalle;

public class LisCas100Detalles {

    public String perPago;
    public String numDocArrendatario;
    /**
     * A boxed Double, so a missing amount stays null.
     */
    public Double mtoPagado;

    public String getPerPago() {
        return perPago;
    }

    public void setPerPago(String perPago) {
        this.perPago = perPago;
    }

    public String getNumDocArrendatario() {
        return numDocArrendatario;
    }

    public void setNumDocArrendatario(String numDocArrendatario) {
        this.numDocArrendatario = numDocArrendatario;
    }

    public Double getMtoPagado() {
        return mtoPagado;
    }

    public void setMtoPagado(Double mtoPagado) {
        this.mtoPagado = mtoPagado;
    }
}
