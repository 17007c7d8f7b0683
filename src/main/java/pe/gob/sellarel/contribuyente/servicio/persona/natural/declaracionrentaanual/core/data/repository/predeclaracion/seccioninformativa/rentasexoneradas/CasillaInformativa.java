/*
 * Holds eight String fields named mtoCas plus a number, with plain getters and setters.
 * CasillaInformativaMapper.map copies it field by field into a CasillaInformativaEntity. Unlike
 * CasillaInformativaModel it has no id field, so an object of this class carries no identity of
 * its own.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

public class CasillaInformativa {

    /**
     * Every value is kept as text: nothing here parses, validates or sums them, and each stays
     * null until set. Readers must therefore handle null and non-numeric strings.
     */
    public String mtoCas200;
    public String mtoCas201;
    public String mtoCas203;
    public String mtoCas518;
    public String mtoCas559;
    public String mtoCas602;
    public String mtoCas998;
    public String mtoCas999;

    public String getMtoCas200() {
        return mtoCas200;
    }

    public void setMtoCas200(String mtoCas200) {
        this.mtoCas200 = mtoCas200;
    }

    public String getMtoCas201() {
        return mtoCas201;
    }

    public void setMtoCas201(String mtoCas201) {
        this.mtoCas201 = mtoCas201;
    }

    public String getMtoCas203() {
        return mtoCas203;
    }

    public void setMtoCas203(String mtoCas203) {
        this.mtoCas203 = mtoCas203;
    }

    public String getMtoCas518() {
        return mtoCas518;
    }

    public void setMtoCas518(String mtoCas518) {
        this.mtoCas518 = mtoCas518;
    }

    public String getMtoCas559() {
        return mtoCas559;
    }

    public void setMtoCas559(String mtoCas559) {
        this.mtoCas559 = mtoCas559;
    }

    public String getMtoCas602() {
        return mtoCas602;
    }

    public void setMtoCas602(String mtoCas602) {
        this.mtoCas602 = mtoCas602;
    }

    public String getMtoCas998() {
        return mtoCas998;
    }

    public void setMtoCas998(String mtoCas998) {
        this.mtoCas998 = mtoCas998;
    }

    public String getMtoCas999() {
        return mtoCas999;
    }

    public void setMtoCas999(String mtoCas999) {
        this.mtoCas999 = mtoCas999;
    }
}
