/*
 * Holds one exception record: a code, a description and a document number as public strings. With
 * no setters, the fields are written directly and stay null until then.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion;

/** One exception of the year (a document number or rule the app lets through). */
public class Excepcion {

    public String codExcepcion;
    public String desExcepcion;
    public String numDocumento;

    public String getCodExcepcion() {
        return codExcepcion;
    }

    public String getDesExcepcion() {
        return desExcepcion;
    }

    public String getNumDocumento() {
        return numDocumento;
    }
}
