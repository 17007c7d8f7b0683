/*
 * Groups a declaration into four sections: general data, an informative section, a determinative
 * section and a debt determination. Each section is a separate object, reachable both through a
 * public field and through a getter/setter pair. Nothing is created by default, so every section
 * is null until it is assigned, and readers must null-check it before walking deeper.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.DeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales.Generales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.SeccDeterminativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.SeccInformativa;

public class Declaracion {

    /**
     * The fields are public, so direct assignment bypasses the setters. The setters add no checks,
     * so both routes give the same result.
     */
    public Generales generales;
    public SeccInformativa seccInformativa;
    public SeccDeterminativa seccDeterminativa;
    /**
     * Holds the DeterminacionDeuda tree, which in turn nests the previous-payment, RentaSegunda,
     * RentaTrabajo and dividend lists.
     */
    public DeterminacionDeuda determinacionDeuda;

    public Generales getGenerales() {
        return generales;
    }

    public void setGenerales(Generales generales) {
        this.generales = generales;
    }

    public SeccInformativa getSeccInformativa() {
        return seccInformativa;
    }

    public void setSeccInformativa(SeccInformativa seccInformativa) {
        this.seccInformativa = seccInformativa;
    }

    public SeccDeterminativa getSeccDeterminativa() {
        return seccDeterminativa;
    }

    public void setSeccDeterminativa(SeccDeterminativa seccDeterminativa) {
        this.seccDeterminativa = seccDeterminativa;
    }

    public DeterminacionDeuda getDeterminacionDeuda() {
        return determinacionDeuda;
    }

    public void setDeterminacionDeuda(DeterminacionDeuda determinacionDeuda) {
        this.determinacionDeuda = determinacionDeuda;
    }
}
