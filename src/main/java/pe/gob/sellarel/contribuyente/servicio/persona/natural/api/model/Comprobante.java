/*
 * A serializable bean of string codes and texts, three BigDecimal amounts and three nested
 * objects, each with a plain getter and setter. Nothing is validated or derived: no amount is
 * computed from another, and every field is null until set. Getters return the stored objects
 * themselves.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;
import java.math.BigDecimal;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.EmisorRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.FormaPagoRhe;

/**
 * Java serialization also writes the nested FormaPagoRhe, Receptor and EmisorRhe, so each must be
 * Serializable, or writing a non-null one throws NotSerializableException. With no declared
 * serialVersionUID, Java derives one from the class shape, so adding or renaming a field makes
 * earlier serialized forms fail to read.
 */
public class Comprobante implements Serializable {

    private FormaPagoRhe formaPago;
    private Receptor receptor;
    private EmisorRhe emisor;
    private String codMoneda;
    /**
     * numRuc and numCpe are strings, so leading zeros are kept.
     */
    private String numRuc;
    private String numCpe;
    /**
     * fecEmision is plain text; no format is enforced here.
     */
    private String fecEmision;
    /**
     * BigDecimal keeps exact decimal values. Its equals also compares scale, so 1.0 and 1.00
     * differ there, while compareTo treats them as equal.
     */
    private BigDecimal mtoNeto;
    private BigDecimal mtoTotalCpe;
    private BigDecimal mtoTributo;
    private String desServicio;
    private String codInciso;
    private String desMoneda;
    private String desLargoMoneda;
    private String simMoneda;
    private String desInciso;

    public FormaPagoRhe getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(FormaPagoRhe formaPago) {
        this.formaPago = formaPago;
    }

    public Receptor getReceptor() {
        return receptor;
    }

    public void setReceptor(Receptor receptor) {
        this.receptor = receptor;
    }

    public EmisorRhe getEmisor() {
        return emisor;
    }

    public void setEmisor(EmisorRhe emisor) {
        this.emisor = emisor;
    }

    public String getCodMoneda() {
        return codMoneda;
    }

    public void setCodMoneda(String codMoneda) {
        this.codMoneda = codMoneda;
    }

    public String getNumRuc() {
        return numRuc;
    }

    public void setNumRuc(String numRuc) {
        this.numRuc = numRuc;
    }

    public String getNumCpe() {
        return numCpe;
    }

    public void setNumCpe(String numCpe) {
        this.numCpe = numCpe;
    }

    public String getFecEmision() {
        return fecEmision;
    }

    public void setFecEmision(String fecEmision) {
        this.fecEmision = fecEmision;
    }

    public BigDecimal getMtoNeto() {
        return mtoNeto;
    }

    public void setMtoNeto(BigDecimal mtoNeto) {
        this.mtoNeto = mtoNeto;
    }

    public BigDecimal getMtoTotalCpe() {
        return mtoTotalCpe;
    }

    public void setMtoTotalCpe(BigDecimal mtoTotalCpe) {
        this.mtoTotalCpe = mtoTotalCpe;
    }

    public BigDecimal getMtoTributo() {
        return mtoTributo;
    }

    public void setMtoTributo(BigDecimal mtoTributo) {
        this.mtoTributo = mtoTributo;
    }

    public String getDesServicio() {
        return desServicio;
    }

    public void setDesServicio(String desServicio) {
        this.desServicio = desServicio;
    }

    public String getCodInciso() {
        return codInciso;
    }

    public void setCodInciso(String codInciso) {
        this.codInciso = codInciso;
    }

    public String getDesMoneda() {
        return desMoneda;
    }

    public void setDesMoneda(String desMoneda) {
        this.desMoneda = desMoneda;
    }

    public String getDesLargoMoneda() {
        return desLargoMoneda;
    }

    public void setDesLargoMoneda(String desLargoMoneda) {
        this.desLargoMoneda = desLargoMoneda;
    }

    public String getSimMoneda() {
        return simMoneda;
    }

    public void setSimMoneda(String simMoneda) {
        this.simMoneda = simMoneda;
    }

    public String getDesInciso() {
        return desInciso;
    }

    public void setDesInciso(String desInciso) {
        this.desInciso = desInciso;
    }

}
