/*
 * One row of Data's item list, describing a document by issuer (razonSocial, numRucEmisor),
 * tipoDocumento, serie and documento, with its gasto type and text, emission date, currency, two
 * amounts, an inconsistency indicator and a selection flag. Every value except isSelected is a
 * string, so amounts and dates pass through exactly as received, with no parsing, rounding or
 * format check. The class holds no logic, and all fields start null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Item implements Serializable {

    private String razonSocial;
    private String tipoDocumento;
    private String serie;
    private String documento;
    private String tipoGasto;
    private String desGasto;
    /**
     * Kept as text, so any date ordering or formatting is left to callers.
     */
    private String fecEmision;
    /**
     * codMoneda and simbolo are stored separately; nothing ties the symbol to the code.
     */
    private String codMoneda;
    private String simbolo;
    /**
     * Amounts are strings: adding "100.00" and "50.00" with + concatenates to "100.0050.00", so
     * they must be parsed before any sum or comparison.
     */
    private String montoBase;
    private String montoDeduccion;
    /**
     * indInconsistencia and descInconsistencia are set independently; nothing keeps the text in
     * step with the indicator.
     */
    private String indInconsistencia;
    private String descInconsistencia;
    private String coddocModif;
    private String numRucEmisor;
    /**
     * Boxed Boolean with three states, null until set and then true or false; unboxing a null into
     * a boolean condition throws NullPointerException.
     */
    private Boolean isSelected;

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getTipoGasto() {
        return tipoGasto;
    }

    public void setTipoGasto(String tipoGasto) {
        this.tipoGasto = tipoGasto;
    }

    public String getDesGasto() {
        return desGasto;
    }

    public void setDesGasto(String desGasto) {
        this.desGasto = desGasto;
    }

    public String getFecEmision() {
        return fecEmision;
    }

    public void setFecEmision(String fecEmision) {
        this.fecEmision = fecEmision;
    }

    public String getCodMoneda() {
        return codMoneda;
    }

    public void setCodMoneda(String codMoneda) {
        this.codMoneda = codMoneda;
    }

    public String getSimbolo() {
        return simbolo;
    }

    public void setSimbolo(String simbolo) {
        this.simbolo = simbolo;
    }

    public String getMontoBase() {
        return montoBase;
    }

    public void setMontoBase(String montoBase) {
        this.montoBase = montoBase;
    }

    public String getMontoDeduccion() {
        return montoDeduccion;
    }

    public void setMontoDeduccion(String montoDeduccion) {
        this.montoDeduccion = montoDeduccion;
    }

    public String getIndInconsistencia() {
        return indInconsistencia;
    }

    public void setIndInconsistencia(String indInconsistencia) {
        this.indInconsistencia = indInconsistencia;
    }

    public String getDescInconsistencia() {
        return descInconsistencia;
    }

    public void setDescInconsistencia(String descInconsistencia) {
        this.descInconsistencia = descInconsistencia;
    }

    public String getCoddocModif() {
        return coddocModif;
    }

    public void setCoddocModif(String coddocModif) {
        this.coddocModif = coddocModif;
    }

    public String getNumRucEmisor() {
        return numRucEmisor;
    }

    public void setNumRucEmisor(String numRucEmisor) {
        this.numRucEmisor = numRucEmisor;
    }

    /**
     * Named getIsSelected rather than isIsSelected, so bean tools see a property called isSelected
     * that matches the field name.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

}
