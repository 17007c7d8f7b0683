/*
 * Header of casilla 514: a refTabla string plus the list of LisCas514Cabecera rows, both stored by
 * reference behind plain accessors.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514Cabecera;

public class Casilla514Cabecera {

    /**
     * Casilla514Detalle has a field with the same name and type, but nothing here ties the two
     * values together; each object holds its own.
     */
    public String refTabla;
    public List<LisCas514Cabecera> lisCas514Cabecera;

    public String getRefTabla() {
        return refTabla;
    }

    public void setRefTabla(String refTabla) {
        this.refTabla = refTabla;
    }

    public List<LisCas514Cabecera> getLisCas514Cabecera() {
        return lisCas514Cabecera;
    }

    public void setLisCas514Cabecera(List<LisCas514Cabecera> lisCas514Cabecera) {
        this.lisCas514Cabecera = lisCas514Cabecera;
    }
}
