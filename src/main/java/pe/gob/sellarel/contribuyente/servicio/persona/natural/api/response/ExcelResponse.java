/*
 * Result holder for an Excel payload or one of two failure forms, picked by the constructor
 * called.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Excel;

/** The answer of one call: the body, or the server's error, or the transport failure. */
public class ExcelResponse {

    private Excel excel;
    private ErrorGeneral errorGeneral;
    private Throwable error;

    /**
     * Stores the reference only; the Excel object is neither copied nor inspected.
     */
    public ExcelResponse(Excel excel) {
        this.excel = excel;
    }

    public ExcelResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public ExcelResponse(Throwable error) {
        this.error = error;
    }

    public Excel getExcel() {
        return excel;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    /**
     * Non-null only when the object was built from a non-null Throwable.
     */
    public Throwable getError() {
        return error;
    }
}
