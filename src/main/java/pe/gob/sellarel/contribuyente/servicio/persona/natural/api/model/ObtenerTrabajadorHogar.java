/*
 * One record holding codDocTrabajador, numDocTrabajador, fecha, periodo, monAportacion and
 * numDocEmisor. Every field is a string, so the amount arrives as text here, unlike
 * TrabajadoresHogarDet, whose mtoDeclaracion is a double.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class ObtenerTrabajadorHogar implements Serializable {

    /**
     * codDocTrabajador and numDocTrabajador form the same pair TrabajadoresHogarDet uses; neither
     * is checked for format or presence.
     */
    private String codDocTrabajador;
    private String numDocTrabajador;
    private String fecha;
    private String periodo;
    private String monAportacion;
    private String numDocEmisor;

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

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public String getMonAportacion() {
        return monAportacion;
    }

    public void setMonAportacion(String monAportacion) {
        this.monAportacion = monAportacion;
    }

    public String getNumDocEmisor() {
        return numDocEmisor;
    }

    public void setNumDocEmisor(String numDocEmisor) {
        this.numDocEmisor = numDocEmisor;
    }

}
