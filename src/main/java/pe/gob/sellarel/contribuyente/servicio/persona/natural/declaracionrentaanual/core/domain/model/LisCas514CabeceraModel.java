/*
 * Holds an int idCabecera, an indTipoGasto String and a double mtoGasto, with getters and setters
 * and no other logic.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

// Serializable, the screens pass it in fragment arguments
public class LisCas514CabeceraModel implements java.io.Serializable {

    public int idCabecera;
    /**
     * Spelled indTipoGasto here but indTipGasto in LisCas514Model, so code that copies between the
     * two must use each name as it stands.
     */
    public String indTipoGasto;
    /**
     * A primitive double, so it defaults to 0.0 and can never be null.
     */
    public double mtoGasto;

    public int getIdCabecera() {
        return idCabecera;
    }

    public void setIdCabecera(int idCabecera) {
        this.idCabecera = idCabecera;
    }

    public String getIndTipoGasto() {
        return indTipoGasto;
    }

    public void setIndTipoGasto(String indTipoGasto) {
        this.indTipoGasto = indTipoGasto;
    }

    public double getMtoGasto() {
        return mtoGasto;
    }

    public void setMtoGasto(double mtoGasto) {
        this.mtoGasto = mtoGasto;
    }
}
