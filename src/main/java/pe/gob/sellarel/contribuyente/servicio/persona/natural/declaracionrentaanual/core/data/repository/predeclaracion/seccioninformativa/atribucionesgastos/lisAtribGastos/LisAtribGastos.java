/*
 * One expense-attribution row: the spouse's document type and number, the spouse's name and an
 * attribution flag. All fields are public strings with plain accessors and no checks.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos;

public class LisAtribGastos {

    public String codDocConyuge;
    public String numDocConyuge;
    public String desNomConyuge;
    /**
     * The attribution flag kept as a raw string; no allowed values are checked here.
     */
    public String indAtribucion;

    public String getCodDocConyuge() {
        return codDocConyuge;
    }

    public void setCodDocConyuge(String codDocConyuge) {
        this.codDocConyuge = codDocConyuge;
    }

    public String getNumDocConyuge() {
        return numDocConyuge;
    }

    public void setNumDocConyuge(String numDocConyuge) {
        this.numDocConyuge = numDocConyuge;
    }

    public String getDesNomConyuge() {
        return desNomConyuge;
    }

    public void setDesNomConyuge(String desNomConyuge) {
        this.desNomConyuge = desNomConyuge;
    }

    public String getIndAtribucion() {
        return indAtribucion;
    }

    public void setIndAtribucion(String indAtribucion) {
        this.indAtribucion = indAtribucion;
    }
}
