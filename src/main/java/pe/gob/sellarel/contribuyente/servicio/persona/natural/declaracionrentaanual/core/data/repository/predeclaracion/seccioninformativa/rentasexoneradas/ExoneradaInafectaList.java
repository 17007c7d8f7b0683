/*
 * Wraps a list of ExoneradaInafecta under the field name exoneradaInafectaList. The getter returns
 * the stored list itself, not a copy, and the field starts null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import java.util.List;

public class ExoneradaInafectaList {

    public List<ExoneradaInafecta> exoneradaInafectaList;

    public List<ExoneradaInafecta> getExoneradaInafectaList() {
        return exoneradaInafectaList;
    }

    public void setExoneradaInafectaList(List<ExoneradaInafecta> exoneradaInafectaList) {
        this.exoneradaInafectaList = exoneradaInafectaList;
    }
}
