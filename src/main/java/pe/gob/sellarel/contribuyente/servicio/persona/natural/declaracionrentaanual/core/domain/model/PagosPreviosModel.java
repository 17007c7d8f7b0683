package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

/** renta2: one prior payment row: order number, amount, filing date and whether it is selected ("1"). */
public class PagosPreviosModel implements Serializable {

    public String codTri;
    public String numOrd;
    public Double mtoPag;
    public String fecPres;
    public String indSel;

    public PagosPreviosModel() {
    }

    public String getCodTri() {
        return codTri;
    }

    public void setCodTri(String codTri) {
        this.codTri = codTri;
    }

    public String getNumOrd() {
        return numOrd;
    }

    public void setNumOrd(String numOrd) {
        this.numOrd = numOrd;
    }

    public Double getMtoPag() {
        return mtoPag;
    }

    public void setMtoPag(Double mtoPag) {
        this.mtoPag = mtoPag;
    }

    public String getFecPres() {
        return fecPres;
    }

    public void setFecPres(String fecPres) {
        this.fecPres = fecPres;
    }

    public String getIndSel() {
        return indSel;
    }

    public void setIndSel(String indSel) {
        this.indSel = indSel;
    }

}
