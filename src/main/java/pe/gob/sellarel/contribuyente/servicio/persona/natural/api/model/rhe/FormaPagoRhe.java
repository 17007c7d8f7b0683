/*
 * Serializable payment-method entry: a code, its description, an instalment plan and a pending
 * credit amount. ParametriaRhe holds a list of these. The plan nests twice, from FormaPagoRhe to
 * ProgramacionCuotas to Cuota, so reaching one amount takes two list lookups.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FormaPagoRhe implements Serializable {

    private String codFormaPago;
    private String desFormaPago;
    /**
     * The getter and setter share the list reference, so edits made through either show up here.
     * Null and empty are distinct states.
     */
    private List<ProgramacionCuotas> programacionCuotas;
    private BigDecimal mtoNetoPendientePagoCredito;

    public String getCodFormaPago() {
        return codFormaPago;
    }

    public void setCodFormaPago(String codFormaPago) {
        this.codFormaPago = codFormaPago;
    }

    public String getDesFormaPago() {
        return desFormaPago;
    }

    public void setDesFormaPago(String desFormaPago) {
        this.desFormaPago = desFormaPago;
    }

    public List<ProgramacionCuotas> getProgramacionCuotas() {
        return programacionCuotas;
    }

    public void setProgramacionCuotas(List<ProgramacionCuotas> programacionCuotas) {
        this.programacionCuotas = programacionCuotas;
    }

    public BigDecimal getMtoNetoPendientePagoCredito() {
        return mtoNetoPendientePagoCredito;
    }

    public void setMtoNetoPendientePagoCredito(BigDecimal mtoNetoPendientePagoCredito) {
        this.mtoNetoPendientePagoCredito = mtoNetoPendientePagoCredito;
    }

}
