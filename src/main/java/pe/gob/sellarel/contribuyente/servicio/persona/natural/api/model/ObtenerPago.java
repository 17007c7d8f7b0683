/*
 * Holds codTri with a getter and setter, plus three read-only strings.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class ObtenerPago implements Serializable {

    private String codTri;

    public String getCodTri() {
        return codTri;
    }

    public void setCodTri(String codTri) {
        this.codTri = codTri;
    }

    /**
     * These three have no setters, so code can only read them; they stay null unless a field-based
     * reader such as Gson fills them.
     */
    private String numOrden;
    private String periodo;
    private String monto;

    public String getNumOrden() {
        return numOrden;
    }

    public String getPeriodo() {
        return periodo;
    }

    public String getMonto() {
        return monto;
    }
}
