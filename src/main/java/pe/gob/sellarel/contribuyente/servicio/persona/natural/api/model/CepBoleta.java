/*
 * A serializable pair of strings, fecEmisionCpe and monto, both null until set. Both stay as text,
 * so no parsing happens here.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class CepBoleta implements Serializable {

    private String fecEmisionCpe;
    private String monto;

    public String getFecEmisionCpe() {
        return fecEmisionCpe;
    }

    public void setFecEmisionCpe(String fecEmisionCpe) {
        this.fecEmisionCpe = fecEmisionCpe;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

}
