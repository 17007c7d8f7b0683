/*
 * Bundles the determinative section into three parts, RentaPrimera, RentaSegunda and RentaTrabajo,
 * each a public field with a getter and setter. It only holds references and computes nothing, and
 * each part stays null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.RentaSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.RentaPrimera;

public class SeccDeterminativa {

    /**
     * RentaPrimera splits further into a ResumenPrimera and a Casilla100Cabecera of header and
     * detail rows.
     */
    public RentaPrimera rentaPrimera;
    /**
     * RentaSegunda splits into a ResumenSegunda plus the Casilla350, Casilla355 and Casilla385
     * lists.
     */
    public RentaSegunda rentaSegunda;
    /**
     * Named by its full package path rather than imported, so the type is always the one in the
     * secciondeterminativa.rentatrabajo package.
     */
    public pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.RentaTrabajo rentaTrabajo;

    public RentaPrimera getRentaPrimera() {
        return rentaPrimera;
    }

    public void setRentaPrimera(RentaPrimera rentaPrimera) {
        this.rentaPrimera = rentaPrimera;
    }

    public RentaSegunda getRentaSegunda() {
        return rentaSegunda;
    }

    public void setRentaSegunda(RentaSegunda rentaSegunda) {
        this.rentaSegunda = rentaSegunda;
    }

    public pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.RentaTrabajo getRentaTrabajo() {
        return rentaTrabajo;
    }

    public void setRentaTrabajo(pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.RentaTrabajo rentaTrabajo) {
        this.rentaTrabajo = rentaTrabajo;
    }
}
