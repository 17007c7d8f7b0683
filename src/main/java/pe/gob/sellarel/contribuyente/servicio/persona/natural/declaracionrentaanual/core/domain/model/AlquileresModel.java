/*
 * Holds one row of ten values with getters and setters. It is filled either field by field after
 * the empty constructor or all at once through the ten-argument constructor. It is Serializable,
 * and since its fields are only ints, a long and Strings, an instance serializes whole with no
 * extra handling.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

public class AlquileresModel implements Serializable {

    /**
     * Leaves id, numCorrPredio and numMesesAlq at 0, mtoAlquiler at 0L and every String null. A
     * zero here cannot be told apart from a real zero.
     */
    public AlquileresModel() {
    }

    /**
     * The ten arguments follow field declaration order. Several adjacent ones are Strings
     * (codDocIdeDec, codSubTipBien, codTipBien, desBienAlq), so swapping two of them still
     * compiles.
     */
    public AlquileresModel(int id, String codDocIdeDec, String codSubTipBien, String codTipBien, String desBienAlq, long mtoAlquiler, int numCorrPredio, String numDocIdeDec, int numMesesAlq, String desRazSoc) {
        this.id = id;
        this.codDocIdeDec = codDocIdeDec;
        this.codSubTipBien = codSubTipBien;
        this.codTipBien = codTipBien;
        this.desBienAlq = desBienAlq;
        this.mtoAlquiler = mtoAlquiler;
        this.numCorrPredio = numCorrPredio;
        this.numDocIdeDec = numDocIdeDec;
        this.numMesesAlq = numMesesAlq;
        this.desRazSoc = desRazSoc;
    }

    public int id;
    public String codDocIdeDec;
    public String codSubTipBien;
    public String codTipBien;
    public String desBienAlq;
    /**
     * A primitive long, so it never holds null and has no fractional part, unlike the Double
     * amounts in Casilla350Model. Any fraction must be dropped or scaled by the caller before the
     * value is stored here.
     */
    public long mtoAlquiler;
    public int numCorrPredio;
    public String numDocIdeDec;
    public int numMesesAlq;
    public String desRazSoc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodDocIdeDec() {
        return codDocIdeDec;
    }

    public void setCodDocIdeDec(String codDocIdeDec) {
        this.codDocIdeDec = codDocIdeDec;
    }

    public String getCodSubTipBien() {
        return codSubTipBien;
    }

    public void setCodSubTipBien(String codSubTipBien) {
        this.codSubTipBien = codSubTipBien;
    }

    public String getCodTipBien() {
        return codTipBien;
    }

    public void setCodTipBien(String codTipBien) {
        this.codTipBien = codTipBien;
    }

    public String getDesBienAlq() {
        return desBienAlq;
    }

    public void setDesBienAlq(String desBienAlq) {
        this.desBienAlq = desBienAlq;
    }

    public long getMtoAlquiler() {
        return mtoAlquiler;
    }

    public void setMtoAlquiler(long mtoAlquiler) {
        this.mtoAlquiler = mtoAlquiler;
    }

    public int getNumCorrPredio() {
        return numCorrPredio;
    }

    public void setNumCorrPredio(int numCorrPredio) {
        this.numCorrPredio = numCorrPredio;
    }

    public String getNumDocIdeDec() {
        return numDocIdeDec;
    }

    public void setNumDocIdeDec(String numDocIdeDec) {
        this.numDocIdeDec = numDocIdeDec;
    }

    public int getNumMesesAlq() {
        return numMesesAlq;
    }

    public void setNumMesesAlq(int numMesesAlq) {
        this.numMesesAlq = numMesesAlq;
    }

    public String getDesRazSoc() {
        return desRazSoc;
    }

    public void setDesRazSoc(String desRazSoc) {
        this.desRazSoc = desRazSoc;
    }
}
