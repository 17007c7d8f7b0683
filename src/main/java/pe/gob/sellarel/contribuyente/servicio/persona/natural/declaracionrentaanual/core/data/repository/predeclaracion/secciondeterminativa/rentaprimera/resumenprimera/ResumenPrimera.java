/*
 * Holds three nullable Double amounts, mtoCas100 to mtoCas102, as a plain model that
 * ResumenPrimeraMapper copies one for one into a ResumenPrimeraEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera;

public class ResumenPrimera {

    /**
     * The fields are public and boxed, so the mapper reads them directly and any of them may be
     * null.
     */
    public Double mtoCas100;
    public Double mtoCas101;
    public Double mtoCas102;

    public Double getMtoCas100() {
        return mtoCas100;
    }

    public void setMtoCas100(Double mtoCas100) {
        this.mtoCas100 = mtoCas100;
    }

    public Double getMtoCas101() {
        return mtoCas101;
    }

    public void setMtoCas101(Double mtoCas101) {
        this.mtoCas101 = mtoCas101;
    }

    public Double getMtoCas102() {
        return mtoCas102;
    }

    public void setMtoCas102(Double mtoCas102) {
        this.mtoCas102 = mtoCas102;
    }
}
