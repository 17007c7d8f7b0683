/*
 * Holds one row of thirty-nine values with getters and setters and no logic. There are two int
 * keys, id and idCabecera, and the rest are Strings or boxed Doubles. Every field type is int,
 * String or Double, so Java serialization writes an instance whole. Nothing links idCabecera to a
 * LisCas514CabeceraModel beyond sharing its name and type.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

// Serializable, the screens pass it in fragment arguments
public class LisCas514Model implements java.io.Serializable {

    /**
     * Both ids are primitive ints, so an unset id reads as 0, which cannot be told apart from a
     * real id of 0.
     */
    public int id;
    public int idCabecera;
    /**
     * numEjercicio, numFormulario and the other num fields are Strings, so leading zeros are kept
     * and no numeric range is checked.
     */
    public String numEjercicio;
    public String numFormulario;
    /**
     * codInconsistencia, indInconsistencia and desInconsistencia are stored separately and never
     * checked against each other. Setting one does not change the others.
     */
    public String codInconsistencia;
    /**
     * numFor and codFor sit beside numFormulario with no relation enforced between them, and each
     * is set and read on its own.
     */
    public String numFor;
    public String desNomTit;
    public String numRuc;
    /**
     * Spelled indTipGasto here but indTipoGasto in LisCas514CabeceraModel, while indTipoAtrib
     * keeps the o. Code that copies between them must use each name exactly.
     */
    public String indTipGasto;
    public String codDocEmisor;
    public String numDocEmisor;
    public String desNomEmisor;
    public String codTipComprob;
    public String numSerie;
    public String numComprob;
    /**
     * fecComprob, fecFesembolso and fecPago hold dates as plain text with no format enforced. A
     * reader must parse them and handle null or malformed values.
     */
    public String fecComprob;
    /**
     * mtoComprob and mtoDeduccion are boxed Doubles that start null. Nothing computes mtoDeduccion
     * from mtoComprob and porDeduccion, so with mtoComprob 200.0 and any porDeduccion,
     * mtoDeduccion still holds only what its setter received.
     */
    public Double mtoComprob;
    public Double mtoDeduccion;
    /**
     * Named fecFesembolso, and its getter and setter keep the same spelling, so a rename must
     * change all three.
     */
    public String fecFesembolso;
    public String numPartidaReg;
    /**
     * A boxed Double like the other Double fields, so getMtoInteres returns null until set, and
     * unboxing it then throws NullPointerException.
     */
    public Double mtoInteres;
    public String fecPago;
    public String codMedPago;
    public String codFor;
    /**
     * indEstArchPers, indEstFormVirt and indArchPers are free Strings with no allowed values
     * checked, so any text, empty or null, is accepted.
     */
    public String indEstArchPers;
    public String indEstFormVirt;
    public String indArchPers;
    /**
     * mtoOriginal, porAtribucion and mtoAtribuir are Strings, while porDeduccion, mtoComprob,
     * mtoDeduccion and mtoInteres are Doubles. Arithmetic across the two groups needs the String
     * ones parsed first, with null and non-numeric text handled.
     */
    public String mtoOriginal;
    public String codForPago;
    public Double porDeduccion;
    public String porAtribucion;
    public String mtoAtribuir;
    public String codTipVinc;
    /**
     * numRucTit is stored apart from numRuc, and nothing keeps the two equal or different.
     */
    public String numRucTit;
    public String codTipBien;
    public String indTipoAtrib;
    /**
     * numPrestamo is text, so a value with letters or leading zeros is kept as given.
     */
    public String numPrestamo;
    public String indInconsistencia;
    public String desInconsistencia;

    /**
     * Every accessor below reads or writes its field directly with no checks. A setter accepts
     * null for any object field, and the getters return exactly what was set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCabecera() {
        return idCabecera;
    }

    public void setIdCabecera(int idCabecera) {
        this.idCabecera = idCabecera;
    }

    public String getNumEjercicio() {
        return numEjercicio;
    }

    public void setNumEjercicio(String numEjercicio) {
        this.numEjercicio = numEjercicio;
    }

    public String getNumFormulario() {
        return numFormulario;
    }

    public void setNumFormulario(String numFormulario) {
        this.numFormulario = numFormulario;
    }

    public String getCodInconsistencia() {
        return codInconsistencia;
    }

    public void setCodInconsistencia(String codInconsistencia) {
        this.codInconsistencia = codInconsistencia;
    }

    public String getNumFor() {
        return numFor;
    }

    public void setNumFor(String numFor) {
        this.numFor = numFor;
    }

    public String getDesNomTit() {
        return desNomTit;
    }

    public void setDesNomTit(String desNomTit) {
        this.desNomTit = desNomTit;
    }

    public String getNumRuc() {
        return numRuc;
    }

    public void setNumRuc(String numRuc) {
        this.numRuc = numRuc;
    }

    public String getIndTipGasto() {
        return indTipGasto;
    }

    public void setIndTipGasto(String indTipGasto) {
        this.indTipGasto = indTipGasto;
    }

    public String getCodDocEmisor() {
        return codDocEmisor;
    }

    public void setCodDocEmisor(String codDocEmisor) {
        this.codDocEmisor = codDocEmisor;
    }

    public String getNumDocEmisor() {
        return numDocEmisor;
    }

    public void setNumDocEmisor(String numDocEmisor) {
        this.numDocEmisor = numDocEmisor;
    }

    public String getDesNomEmisor() {
        return desNomEmisor;
    }

    public void setDesNomEmisor(String desNomEmisor) {
        this.desNomEmisor = desNomEmisor;
    }

    public String getCodTipComprob() {
        return codTipComprob;
    }

    public void setCodTipComprob(String codTipComprob) {
        this.codTipComprob = codTipComprob;
    }

    public String getNumSerie() {
        return numSerie;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }

    public String getNumComprob() {
        return numComprob;
    }

    public void setNumComprob(String numComprob) {
        this.numComprob = numComprob;
    }

    public String getFecComprob() {
        return fecComprob;
    }

    public void setFecComprob(String fecComprob) {
        this.fecComprob = fecComprob;
    }

    public Double getMtoComprob() {
        return mtoComprob;
    }

    public void setMtoComprob(Double mtoComprob) {
        this.mtoComprob = mtoComprob;
    }

    public Double getMtoDeduccion() {
        return mtoDeduccion;
    }

    public void setMtoDeduccion(Double mtoDeduccion) {
        this.mtoDeduccion = mtoDeduccion;
    }

    public String getFecFesembolso() {
        return fecFesembolso;
    }

    public void setFecFesembolso(String fecFesembolso) {
        this.fecFesembolso = fecFesembolso;
    }

    public String getNumPartidaReg() {
        return numPartidaReg;
    }

    public void setNumPartidaReg(String numPartidaReg) {
        this.numPartidaReg = numPartidaReg;
    }

    public Double getMtoInteres() {
        return mtoInteres;
    }

    public void setMtoInteres(Double mtoInteres) {
        this.mtoInteres = mtoInteres;
    }

    public String getFecPago() {
        return fecPago;
    }

    public void setFecPago(String fecPago) {
        this.fecPago = fecPago;
    }

    public String getCodMedPago() {
        return codMedPago;
    }

    public void setCodMedPago(String codMedPago) {
        this.codMedPago = codMedPago;
    }

    public String getCodFor() {
        return codFor;
    }

    public void setCodFor(String codFor) {
        this.codFor = codFor;
    }

    public String getIndEstArchPers() {
        return indEstArchPers;
    }

    public void setIndEstArchPers(String indEstArchPers) {
        this.indEstArchPers = indEstArchPers;
    }

    public String getIndEstFormVirt() {
        return indEstFormVirt;
    }

    public void setIndEstFormVirt(String indEstFormVirt) {
        this.indEstFormVirt = indEstFormVirt;
    }

    public String getIndArchPers() {
        return indArchPers;
    }

    public void setIndArchPers(String indArchPers) {
        this.indArchPers = indArchPers;
    }

    public String getMtoOriginal() {
        return mtoOriginal;
    }

    public void setMtoOriginal(String mtoOriginal) {
        this.mtoOriginal = mtoOriginal;
    }

    public String getCodForPago() {
        return codForPago;
    }

    public void setCodForPago(String codForPago) {
        this.codForPago = codForPago;
    }

    public Double getPorDeduccion() {
        return porDeduccion;
    }

    public void setPorDeduccion(Double porDeduccion) {
        this.porDeduccion = porDeduccion;
    }

    public String getPorAtribucion() {
        return porAtribucion;
    }

    public void setPorAtribucion(String porAtribucion) {
        this.porAtribucion = porAtribucion;
    }

    public String getMtoAtribuir() {
        return mtoAtribuir;
    }

    public void setMtoAtribuir(String mtoAtribuir) {
        this.mtoAtribuir = mtoAtribuir;
    }

    public String getCodTipVinc() {
        return codTipVinc;
    }

    public void setCodTipVinc(String codTipVinc) {
        this.codTipVinc = codTipVinc;
    }

    public String getNumRucTit() {
        return numRucTit;
    }

    public void setNumRucTit(String numRucTit) {
        this.numRucTit = numRucTit;
    }

    public String getCodTipBien() {
        return codTipBien;
    }

    public void setCodTipBien(String codTipBien) {
        this.codTipBien = codTipBien;
    }

    public String getIndTipoAtrib() {
        return indTipoAtrib;
    }

    public void setIndTipoAtrib(String indTipoAtrib) {
        this.indTipoAtrib = indTipoAtrib;
    }

    public String getNumPrestamo() {
        return numPrestamo;
    }

    public void setNumPrestamo(String numPrestamo) {
        this.numPrestamo = numPrestamo;
    }

    public String getIndInconsistencia() {
        return indInconsistencia;
    }

    public void setIndInconsistencia(String indInconsistencia) {
        this.indInconsistencia = indInconsistencia;
    }

    public String getDesInconsistencia() {
        return desInconsistencia;
    }

    public void setDesInconsistencia(String desInconsistencia) {
        this.desInconsistencia = desInconsistencia;
    }
}
