/*
 * Carries one casilla-100 header row, holding codTipBien, numPartida, desDireccion and mtoRenta
 * together with its own list of LisCas100Detalles rows. All fields are public and also wrapped by
 * accessors. LisCas100CabMapper copies the four scalar fields, while the detail list is mapped
 * separately against the header's id.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.casilla100detalle.LisCas100Detalles;

public class LisCas100Cab {

    public String codTipBien;
    public String numPartida;
    public String desDireccion;
    /**
     * A boxed Double; nothing here checks it against the sum of mtoPagado in the detail rows.
     */
    public Double mtoRenta;
    /**
     * May be null or empty, and LisCas100CabMapper does not copy it.
     */
    public List<LisCas100Detalles> lisCas100Detalles;

    public String getCodTipBien() {
        return codTipBien;
    }

    public void setCodTipBien(String codTipBien) {
        this.codTipBien = codTipBien;
    }

    public String getNumPartida() {
        return numPartida;
    }

    public void setNumPartida(String numPartida) {
        this.numPartida = numPartida;
    }

    public String getDesDireccion() {
        return desDireccion;
    }

    public void setDesDireccion(String desDireccion) {
        this.desDireccion = desDireccion;
    }

    public Double getMtoRenta() {
        return mtoRenta;
    }

    public void setMtoRenta(Double mtoRenta) {
        this.mtoRenta = mtoRenta;
    }

    public List<LisCas100Detalles> getLisCas100Detalles() {
        return lisCas100Detalles;
    }

    public void setLisCas100Detalles(List<LisCas100Detalles> lisCas100Detalles) {
        this.lisCas100Detalles = lisCas100Detalles;
    }
}
