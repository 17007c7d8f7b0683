/*
 * Read-only year and value: there are no setters, so only field-based deserialization fills them,
 * and valor reads 0.0 when unset.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Uit implements Serializable {

    // the UIT of a year, which caps the 3-UIT deductions
    private String anio;
    private double valor;

    public String getAnio() {
        return anio;
    }

    public double getValor() {
        return valor;
    }
}
