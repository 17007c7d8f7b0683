/*
 * Holds one row of thirteen values with getters and setters. It is filled after the empty
 * constructor or in one step through the thirteen-argument constructor, whose parameters follow
 * field declaration order. It is Serializable, and because every field is an int, String, Double
 * or Long, an instance serializes whole.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

public class Casilla350Model implements Serializable {

    /**
     * Leaves id at 0 and every other field null, including the boxed Double and Long fields.
     */
    public Casilla350Model() {
    }

    /**
     * Eight of the thirteen parameters are Strings, so two swapped String arguments compile
     * silently. Passing null for a Double or Long keeps null in that field.
     */
    public Casilla350Model(int id, String codTipCalpartic, String codTipFteRta, String codTipDoc, String numDoc, String desRazSoc, String perRta, Double mtoCostoComp, Double mtoPrecVenta, Double mtoGanancia, Long cntVal, String numRucEmi, String desRazSocEmi) {
        this.id = id;
        this.codTipCalpartic = codTipCalpartic;
        this.codTipFteRta = codTipFteRta;
        this.codTipDoc = codTipDoc;
        this.numDoc = numDoc;
        this.desRazSoc = desRazSoc;
        this.perRta = perRta;
        this.mtoCostoComp = mtoCostoComp;
        this.mtoPrecVenta = mtoPrecVenta;
        this.mtoGanancia = mtoGanancia;
        this.cntVal = cntVal;
        this.numRucEmi = numRucEmi;
        this.desRazSocEmi = desRazSocEmi;
    }

    public int id;
    public String codTipCalpartic;
    public String codTipFteRta;
    public String codTipDoc;
    public String numDoc;
    public String desRazSoc;
    public String perRta;
    /**
     * These are boxed types, so null means not set, and unboxing null into a primitive throws
     * NullPointerException.
     */
    public Double mtoCostoComp;
    public Double mtoPrecVenta;
    /**
     * Stored as given and never computed here. With mtoCostoComp 100.0 and mtoPrecVenta 150.0, the
     * object still returns whatever mtoGanancia was passed, not 50.0, so a caller that needs the
     * three to agree must set all of them.
     */
    public Double mtoGanancia;
    /**
     * Declared as Long, not long, so unlike AlquileresModel's primitive fields it can be null.
     */
    public Long cntVal;
    public String numRucEmi;
    public String desRazSocEmi;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodTipCalpartic() {
        return codTipCalpartic;
    }

    public void setCodTipCalpartic(String codTipCalpartic) {
        this.codTipCalpartic = codTipCalpartic;
    }

    public String getCodTipFteRta() {
        return codTipFteRta;
    }

    public void setCodTipFteRta(String codTipFteRta) {
        this.codTipFteRta = codTipFteRta;
    }

    public String getCodTipDoc() {
        return codTipDoc;
    }

    public void setCodTipDoc(String codTipDoc) {
        this.codTipDoc = codTipDoc;
    }

    public String getNumDoc() {
        return numDoc;
    }

    public void setNumDoc(String numDoc) {
        this.numDoc = numDoc;
    }

    public String getDesRazSoc() {
        return desRazSoc;
    }

    public void setDesRazSoc(String desRazSoc) {
        this.desRazSoc = desRazSoc;
    }

    public String getPerRta() {
        return perRta;
    }

    public void setPerRta(String perRta) {
        this.perRta = perRta;
    }

    public Double getMtoCostoComp() {
        return mtoCostoComp;
    }

    public void setMtoCostoComp(Double mtoCostoComp) {
        this.mtoCostoComp = mtoCostoComp;
    }

    public Double getMtoPrecVenta() {
        return mtoPrecVenta;
    }

    public void setMtoPrecVenta(Double mtoPrecVenta) {
        this.mtoPrecVenta = mtoPrecVenta;
    }

    public Double getMtoGanancia() {
        return mtoGanancia;
    }

    public void setMtoGanancia(Double mtoGanancia) {
        this.mtoGanancia = mtoGanancia;
    }

    public Long getCntVal() {
        return cntVal;
    }

    public void setCntVal(Long cntVal) {
        this.cntVal = cntVal;
    }

    public String getNumRucEmi() {
        return numRucEmi;
    }

    public void setNumRucEmi(String numRucEmi) {
        this.numRucEmi = numRucEmi;
    }

    public String getDesRazSocEmi() {
        return desRazSocEmi;
    }

    public void setDesRazSocEmi(String desRazSocEmi) {
        this.desRazSocEmi = desRazSocEmi;
    }
}
