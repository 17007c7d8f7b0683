/*
 * Serializable row of an instalment list: a due date as text and an amount, held by
 * ProgramacionCuotas.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;
import java.math.BigDecimal;

public class Cuota implements Serializable {

    /**
     * Stored unparsed, so the date format is whatever the sender used.
     */
    private String fecVencimiento;

    public String getFecVencimiento() {
        return fecVencimiento;
    }

    public void setFecVencimiento(String fecVencimiento) {
        this.fecVencimiento = fecVencimiento;
    }

    // the instalment amount shown in the issued receipt's schedule
    private BigDecimal mtoCuota;

    /**
     * BigDecimal equality counts scale: 100.0 and 100.00 differ under equals but match under
     * compareTo.
     */
    public BigDecimal getMtoCuota() {
        return mtoCuota;
    }

    public void setMtoCuota(BigDecimal mtoCuota) {
        this.mtoCuota = mtoCuota;
    }
}
