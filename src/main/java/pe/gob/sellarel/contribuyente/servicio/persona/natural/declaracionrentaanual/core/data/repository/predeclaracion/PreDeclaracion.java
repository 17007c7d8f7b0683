/*
 * Pairs a Declaracion with the Integer indEjeAntAct, and both start null. Because the indicator is
 * boxed, unboxing it before a null check throws NullPointerException.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

public class PreDeclaracion {

    public Declaracion declaracion;
    public Integer indEjeAntAct;

    public Declaracion getDeclaracion() {
        return declaracion;
    }

    public void setDeclaracion(Declaracion declaracion) {
        this.declaracion = declaracion;
    }

    public Integer getIndEjeAntAct() {
        return indEjeAntAct;
    }

    public void setIndEjeAntAct(Integer indEjeAntAct) {
        this.indEjeAntAct = indEjeAntAct;
    }
}
