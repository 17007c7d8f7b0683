/*
 * Groups a list of TrabajadoresHogarDet with one periodo, fecha and monAportacion shared by the
 * whole list. Nothing here checks that monAportacion matches the detail amounts: for details of
 * 100.0 and 50.5, a caller would have to parse the monAportacion string and compare it with 150.5
 * itself.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022;

import java.io.Serializable;
import java.util.List;

public class TrabajadoresHogar implements Serializable {

    private List<TrabajadoresHogarDet> trabajadoresHogar;
    private String periodo;
    private String fecha;
    private String monAportacion;

    public List<TrabajadoresHogarDet> getTrabajadoresHogar() {
        return trabajadoresHogar;
    }

    public void setTrabajadoresHogar(List<TrabajadoresHogarDet> trabajadoresHogar) {
        this.trabajadoresHogar = trabajadoresHogar;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getMonAportacion() {
        return monAportacion;
    }

    public void setMonAportacion(String monAportacion) {
        this.monAportacion = monAportacion;
    }

}
