/*
 * One line holding codDocTrabajador, numDocTrabajador and mtoDeclaracion as a double. Because it
 * is primitive, the amount reads 0.0 when unset, and binary doubles drift when summed, for example
 * 0.1 + 0.2 gives 0.30000000000000004.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022;

import java.io.Serializable;

public class TrabajadoresHogarDet implements Serializable {

    private String codDocTrabajador;
    private String numDocTrabajador;
    private double mtoDeclaracion;

    public String getCodDocTrabajador() {
        return codDocTrabajador;
    }

    public void setCodDocTrabajador(String codDocTrabajador) {
        this.codDocTrabajador = codDocTrabajador;
    }

    public String getNumDocTrabajador() {
        return numDocTrabajador;
    }

    public void setNumDocTrabajador(String numDocTrabajador) {
        this.numDocTrabajador = numDocTrabajador;
    }

    public double getMtoDeclaracion() {
        return mtoDeclaracion;
    }

    public void setMtoDeclaracion(double mtoDeclaracion) {
        this.mtoDeclaracion = mtoDeclaracion;
    }

}
