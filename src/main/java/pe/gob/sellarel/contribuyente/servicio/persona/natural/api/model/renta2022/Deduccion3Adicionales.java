/*
 * Groups a Cabecera and a Casilla514Cabecera from the predeclaracion repository packages with a
 * codMedio string. Both nested objects are held by reference, so changes a caller makes after
 * setting them show up in this body, and Java serialization of it needs both nested types to be
 * Serializable.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022;

import java.io.Serializable;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;

/** The body of the box-514 PDF request: the return's header, box 514 and the channel. */
public class Deduccion3Adicionales implements Serializable {

    private Cabecera cabecera;
    private Casilla514Cabecera casilla514Cabecera;
    /**
     * A plain string with no checks; it stays null until setCodMedio runs.
     */
    private String codMedio;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public Casilla514Cabecera getCasilla514Cabecera() {
        return casilla514Cabecera;
    }

    public void setCasilla514Cabecera(Casilla514Cabecera casilla514Cabecera) {
        this.casilla514Cabecera = casilla514Cabecera;
    }

    public String getCodMedio() {
        return codMedio;
    }

    public void setCodMedio(String codMedio) {
        this.codMedio = codMedio;
    }
}
