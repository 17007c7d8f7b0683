/*
 * Outcome holder for a list of CuentaInterbancaria. Each constructor sets one field, and the
 * others stay null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.CuentaInterbancaria;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class CuentasInterbancariasResponse {

    /**
     * Typed as List, so any List implementation fits. The reference is kept as given, not copied.
     */
    private List<CuentaInterbancaria> cuentaInterbancaria;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * An empty list means success with no accounts. That differs from the error cases, where
     * getCuentaInterbancaria returns null.
     */
    public CuentasInterbancariasResponse(List<CuentaInterbancaria> cuentaInterbancaria) {
        this.cuentaInterbancaria = cuentaInterbancaria;
    }

    public CuentasInterbancariasResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public CuentasInterbancariasResponse(Throwable error) {
        this.error = error;
    }

    public List<CuentaInterbancaria> getCuentaInterbancaria() {
        return cuentaInterbancaria;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
