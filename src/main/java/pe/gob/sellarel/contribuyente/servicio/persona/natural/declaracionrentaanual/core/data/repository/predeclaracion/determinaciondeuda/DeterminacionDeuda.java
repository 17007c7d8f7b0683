/*
 * Holds the debt-determination part of a declaration as four independent sub-objects: previous
 * payments, a RentaSegundaDeterminacionDeuda, a RentaTrabajo and a DividendoPercibidoList. Each is
 * exposed as a public field and as a plain getter/setter pair with no checks. Each stays null
 * until assigned, so code walking from here down to the leaf lists must null-check every level.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios.PagosPrevios;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.RentaSegundaDeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoList;

public class DeterminacionDeuda {

    public PagosPrevios pagosPrevios;
    public RentaSegundaDeterminacionDeuda rentaSegunda;
    /**
     * Written with its full package name; the type is the RentaTrabajo class of the rentatrabajo
     * subpackage, which holds five parts of its own.
     */
    public pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo rentaTrabajo;
    /**
     * Reuses the dividend list type from the informative section's package, so a change to that
     * type affects both sections.
     */
    public DividendoPercibidoList dividendPercibidos;

    public PagosPrevios getPagosPrevios() {
        return pagosPrevios;
    }

    public void setPagosPrevios(PagosPrevios pagosPrevios) {
        this.pagosPrevios = pagosPrevios;
    }

    public RentaSegundaDeterminacionDeuda getRentaSegunda() {
        return rentaSegunda;
    }

    public void setRentaSegunda(RentaSegundaDeterminacionDeuda rentaSegunda) {
        this.rentaSegunda = rentaSegunda;
    }

    public pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo getRentaTrabajo() {
        return rentaTrabajo;
    }

    public void setRentaTrabajo(pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo rentaTrabajo) {
        this.rentaTrabajo = rentaTrabajo;
    }

    public DividendoPercibidoList getDividendPercibidos() {
        return dividendPercibidos;
    }

    public void setDividendPercibidos(DividendoPercibidoList dividendPercibidos) {
        this.dividendPercibidos = dividendPercibidos;
    }
}
