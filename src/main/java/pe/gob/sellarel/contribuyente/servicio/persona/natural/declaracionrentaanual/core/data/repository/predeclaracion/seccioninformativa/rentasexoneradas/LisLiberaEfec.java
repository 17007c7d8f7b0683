/*
 * Holds one entry of LiberalidadEfectivo's list as five public String fields with plain getters
 * and setters and no logic of its own.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

public class LisLiberaEfec {

    public String codDocDonante;
    public String numDocDonante;
    public String desNomDonante;
    /**
     * fecRecib and impRecib are both plain Strings, so no date or number format is enforced. A
     * reader must parse them and handle null or malformed text.
     */
    public String fecRecib;
    public String impRecib;

    public String getCodDocDonante() {
        return codDocDonante;
    }

    public void setCodDocDonante(String codDocDonante) {
        this.codDocDonante = codDocDonante;
    }

    public String getNumDocDonante() {
        return numDocDonante;
    }

    public void setNumDocDonante(String numDocDonante) {
        this.numDocDonante = numDocDonante;
    }

    public String getDesNomDonante() {
        return desNomDonante;
    }

    public void setDesNomDonante(String desNomDonante) {
        this.desNomDonante = desNomDonante;
    }

    public String getFecRecib() {
        return fecRecib;
    }

    public void setFecRecib(String fecRecib) {
        this.fecRecib = fecRecib;
    }

    public String getImpRecib() {
        return impRecib;
    }

    public void setImpRecib(String impRecib) {
        this.impRecib = impRecib;
    }
}
