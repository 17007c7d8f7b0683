/*
 * Groups the RentaPrimera part: a ResumenPrimera and a Casilla100Cabecera, whose header rows each
 * carry their own detail rows. Both are public fields with getters and setters and stay null until
 * set. Header rows and their details go through separate mappers, the details tied to each stored
 * header's id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.Casilla100Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimera;

public class RentaPrimera {

    public ResumenPrimera resumenPrimera;
    /**
     * Two levels deep: Casilla100Cabecera wraps LisCas100Cab rows, and each of those wraps
     * LisCas100Detalles rows.
     */
    public Casilla100Cabecera casilla100Cabecera;

    public ResumenPrimera getResumenPrimera() {
        return resumenPrimera;
    }

    public void setResumenPrimera(ResumenPrimera resumenPrimera) {
        this.resumenPrimera = resumenPrimera;
    }

    public Casilla100Cabecera getCasilla100Cabecera() {
        return casilla100Cabecera;
    }

    public void setCasilla100Cabecera(Casilla100Cabecera casilla100Cabecera) {
        this.casilla100Cabecera = casilla100Cabecera;
    }
}
