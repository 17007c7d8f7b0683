/*
 * Stores one row of a country code, an income description and a tax amount, all public and null
 * until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran;

public class LisCas122 {

    public String codPais;
    public String desRenta;
    /**
     * This is a boxed Double, so a missing amount reads as null, not zero, and unboxing it without
     * a check throws.
     */
    public Double mtoImpuesto;

    public String getCodPais() {
        return codPais;
    }

    public void setCodPais(String codPais) {
        this.codPais = codPais;
    }

    public String getDesRenta() {
        return desRenta;
    }

    public void setDesRenta(String desRenta) {
        this.desRenta = desRenta;
    }

    public Double getMtoImpuesto() {
        return mtoImpuesto;
    }

    public void setMtoImpuesto(Double mtoImpuesto) {
        this.mtoImpuesto = mtoImpuesto;
    }
}
