/*
 * Serializable holder of a single document number as a boxed Long, null until set.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class EmitirComprobante implements Serializable {

    private Long numeroCpe;

    public Long getNumeroCpe() {
        return numeroCpe;
    }

    public void setNumeroCpe(Long numeroCpe) {
        this.numeroCpe = numeroCpe;
    }

}
