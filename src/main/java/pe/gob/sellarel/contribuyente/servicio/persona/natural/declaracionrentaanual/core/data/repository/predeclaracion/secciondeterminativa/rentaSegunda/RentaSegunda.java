/*
 * Groups the RentaSegunda part: one ResumenSegunda of totals plus three holders, Casilla350,
 * Casilla355 and Casilla385, each wrapping a list of rows. Fields are public and also reachable
 * through getters and setters, and all four stay null until set. Each part has its own mapper, so
 * storing the whole group means mapping the summary and each list separately.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.Casilla350;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.Casilla355;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.Casilla385;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda.ResumenSegunda;

public class RentaSegunda {

    /**
     * ResumenSegundaMapper turns this into one ResumenSegundaEntity.
     */
    public ResumenSegunda resumenSegunda;
    /**
     * Wraps cas350List, the rows carrying mtoCostoComp, mtoPrecVenta and mtoGanancia.
     */
    public Casilla350 casilla350;
    /**
     * Casilla355 and Casilla385 both wrap rows of numRucEmisor, desEmisor and mtoRenta, but as
     * separate types with separate mappers and entities.
     */
    public Casilla355 casilla355;
    public Casilla385 casilla385;

    public ResumenSegunda getResumenSegunda() {
        return resumenSegunda;
    }

    public void setResumenSegunda(ResumenSegunda resumenSegunda) {
        this.resumenSegunda = resumenSegunda;
    }

    public Casilla350 getCasilla350() {
        return casilla350;
    }

    public void setCasilla350(Casilla350 casilla350) {
        this.casilla350 = casilla350;
    }

    public Casilla355 getCasilla355() {
        return casilla355;
    }

    public void setCasilla355(Casilla355 casilla355) {
        this.casilla355 = casilla355;
    }

    public Casilla385 getCasilla385() {
        return casilla385;
    }

    public void setCasilla385(Casilla385 casilla385) {
        this.casilla385 = casilla385;
    }
}
