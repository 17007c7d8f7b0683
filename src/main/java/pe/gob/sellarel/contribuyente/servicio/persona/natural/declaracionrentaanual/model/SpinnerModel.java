/*
 * Holds one immutable spinner option as a code and its label, and implements Serializable; since
 * both fields are final Strings, an instance never changes after construction.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model;

import java.io.Serializable;

/** One option of a spinner: the code sent to the service and the text shown. */
public class SpinnerModel implements Serializable {

    private final String valor;
    private final String descripcion;

    /**
     * Neither argument is checked, so a null label makes toString return null.
     */
    public SpinnerModel(String valor, String descripcion) {
        this.valor = valor;
        this.descripcion = descripcion;
    }

    public String getValor() {
        return valor;
    }

    public String getDescripcion() {
        return descripcion;
    }

    /** The spinners show this text, and screens compare it (e.g. "EFECTIVO", "BOLETA DE VENTA"). */
    @Override
    public String toString() {
        return descripcion;
    }
}
