package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

/**
 * renta1: the work-income summary boxes the box-514 deduction rests on. Box 510 is the work income
 * (boxes 107 + 108 + 111) and box 511 its 7-UIT deduction, at most the income.
 */
public class ResumenTrabajoModel implements Serializable {

    public long mtoCas509;
    public long mtoCas510;
    public long mtoCas511;
    public long mtoCas512;
    public long mtoCas513;
    public long mtoCas514;
    public long mtoCas519;
    public long mtoCas522;
    public long mtoCas116;

    public long getMtoCas510() {
        return mtoCas510;
    }

    public long getMtoCas511() {
        return mtoCas511;
    }

    public long getMtoCas512() {
        return mtoCas512;
    }

    public long getMtoCas116() {
        return mtoCas116;
    }

    public long getMtoCas514() {
        return mtoCas514;
    }

    public void setMtoCas514(long mtoCas514) {
        this.mtoCas514 = mtoCas514;
    }
}
