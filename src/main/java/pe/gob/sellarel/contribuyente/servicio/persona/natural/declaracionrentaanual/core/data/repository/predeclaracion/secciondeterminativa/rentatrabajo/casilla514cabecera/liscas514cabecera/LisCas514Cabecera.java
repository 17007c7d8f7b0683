/*
 * Holds one casilla-514 header: an expense type code, its amount and a nested Casilla514Detalle.
 * Both the public fields and the accessors reach the same state, so code may read or write either
 * way. The mapper copies only the type and the amount to storage, so the nested detail travels
 * only in this object.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.Casilla514Detalle;

public class LisCas514Cabecera {

    /**
     * Expense type code, kept as the raw string with no check.
     */
    public String indTipoGasto;
    /**
     * A primitive double, so a header built with the no-argument constructor reads 0.0 until it is
     * set.
     */
    public double mtoGasto;
    public Casilla514Detalle casilla514Detalle;

    /**
     * Leaves indTipoGasto and casilla514Detalle null and mtoGasto at 0.0;
     * LisCas514CabeceraMapper.mapJson builds headers this way and then sets the fields directly.
     */
    public LisCas514Cabecera() {
    }

    // the 3-UIT hub seeds headers with this
    public LisCas514Cabecera(String indTipoGasto, Double mtoGasto, Casilla514Detalle casilla514Detalle) {
        this.indTipoGasto = indTipoGasto;
        // The Double argument is unboxed into the primitive field, so passing null throws
        // NullPointerException here.
        this.mtoGasto = mtoGasto;
        this.casilla514Detalle = casilla514Detalle;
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

    /**
     * May be null, for example on headers built by mapJson that the caller has not filled in yet.
     */
    public Casilla514Detalle getCasilla514Detalle() {
        return casilla514Detalle;
    }

    public void setCasilla514Detalle(Casilla514Detalle casilla514Detalle) {
        this.casilla514Detalle = casilla514Detalle;
    }
}
