/*
 * Serializable bundle of four parameter lists: payment methods, document types, currencies and
 * incisos, each filled and read through its own getter and setter. Only FormaPagoRhe comes from
 * this package; the other three element types come from the parent model package.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Incisos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Monedas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.TiposDocumentos;

public class ParametriaRhe implements Serializable {

    /**
     * Each list is stored by reference, with no copy and no null-to-empty conversion, so a list
     * that was never set reads back as null.
     */
    private List<FormaPagoRhe> formasPago;
    private List<TiposDocumentos> tiposDocumentos;
    private List<Monedas> monedas;
    private List<Incisos> incisos;

    public List<FormaPagoRhe> getFormasPago() {
        return formasPago;
    }

    public void setFormasPago(List<FormaPagoRhe> formasPago) {
        this.formasPago = formasPago;
    }

    public List<TiposDocumentos> getTiposDocumentos() {
        return tiposDocumentos;
    }

    public void setTiposDocumentos(List<TiposDocumentos> tiposDocumentos) {
        this.tiposDocumentos = tiposDocumentos;
    }

    public List<Monedas> getMonedas() {
        return monedas;
    }

    public void setMonedas(List<Monedas> monedas) {
        this.monedas = monedas;
    }

    public List<Incisos> getIncisos() {
        return incisos;
    }

    public void setIncisos(List<Incisos> incisos) {
        this.incisos = incisos;
    }

}
