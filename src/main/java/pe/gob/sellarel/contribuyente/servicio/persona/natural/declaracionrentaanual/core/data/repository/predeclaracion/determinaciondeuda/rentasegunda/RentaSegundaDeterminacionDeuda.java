/*
 * Groups two parts under RentaSegunda in the debt section: direct payments (PagosDirectos) and the
 * Casilla359 retention rows. Both start null, and the setters replace each one whole, storing the
 * given object without copying it. Each part's rows have their own mapper that turns them into
 * local entities.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.Casilla359;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.PagosDirectos;

public class RentaSegundaDeterminacionDeuda {

    public PagosDirectos pagosDirectos;
    public Casilla359 casilla359;

    public PagosDirectos getPagosDirectos() {
        return pagosDirectos;
    }

    public void setPagosDirectos(PagosDirectos pagosDirectos) {
        this.pagosDirectos = pagosDirectos;
    }

    public Casilla359 getCasilla359() {
        return casilla359;
    }

    public void setCasilla359(Casilla359 casilla359) {
        this.casilla359 = casilla359;
    }
}
