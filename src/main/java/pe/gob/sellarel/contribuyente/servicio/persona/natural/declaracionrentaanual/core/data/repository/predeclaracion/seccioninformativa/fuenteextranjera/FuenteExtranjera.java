/*
 * Holds one entry of FuenteExtranjeraList as four public fields with plain getters and setters.
 * FuenteExtranjeraMapper copies the fields as they are into a FuenteExtranjeraEntity, with no
 * checking or conversion.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera;

public class FuenteExtranjera {

    public String codPais;
    public String desRenta;
    /**
     * mtoRenta and mtoImpuesto are boxed Doubles and stay null until set, and nothing here relates
     * one to the other.
     */
    public Double mtoRenta;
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

    public Double getMtoRenta() {
        return mtoRenta;
    }

    public void setMtoRenta(Double mtoRenta) {
        this.mtoRenta = mtoRenta;
    }

    public Double getMtoImpuesto() {
        return mtoImpuesto;
    }

    public void setMtoImpuesto(Double mtoImpuesto) {
        this.mtoImpuesto = mtoImpuesto;
    }
}
