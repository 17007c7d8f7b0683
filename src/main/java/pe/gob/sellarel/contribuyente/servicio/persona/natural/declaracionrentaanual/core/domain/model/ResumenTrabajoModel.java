/*
 * Carries the box amounts of a work-income summary as whole numbers, one field per box number,
 * plus an id. Every amount is a long, so any fraction is already gone by the time it is stored
 * here. DeclaracionRentaAnualFragment reads mtoCas514 from the summary of the loaded return and
 * shows it on its status line. When the summary object itself is absent, it shows 0 instead.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

public class ResumenTrabajoModel implements Serializable {

    public int id;
    /**
     * Primitive long fields default to 0, so a box that was never set reads the same as a box that
     * holds 0.
     */
    public long mtoCas107;
    public long mtoCas108;
    public long mtoCas111;
    public long mtoCas116;
    public long mtoCas509;
    public long mtoCas510;
    public long mtoCas511;
    public long mtoCas512;
    public long mtoCas513;
    public long mtoCas514;
    /**
     * mtoCas140 is the only boxed Long, so it alone starts as null rather than 0. Its getter and
     * setter keep the boxed type, and a caller that unboxes the value must check for null first.
     */
    public Long mtoCas140;
    public long mtoCas141;
    public long mtoCas519;
    public long mtoCas522;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMtoCas107() {
        return mtoCas107;
    }

    public void setMtoCas107(long mtoCas107) {
        this.mtoCas107 = mtoCas107;
    }

    public long getMtoCas108() {
        return mtoCas108;
    }

    public void setMtoCas108(long mtoCas108) {
        this.mtoCas108 = mtoCas108;
    }

    public long getMtoCas111() {
        return mtoCas111;
    }

    public void setMtoCas111(long mtoCas111) {
        this.mtoCas111 = mtoCas111;
    }

    public long getMtoCas116() {
        return mtoCas116;
    }

    public void setMtoCas116(long mtoCas116) {
        this.mtoCas116 = mtoCas116;
    }

    public long getMtoCas509() {
        return mtoCas509;
    }

    public void setMtoCas509(long mtoCas509) {
        this.mtoCas509 = mtoCas509;
    }

    public long getMtoCas510() {
        return mtoCas510;
    }

    public void setMtoCas510(long mtoCas510) {
        this.mtoCas510 = mtoCas510;
    }

    public long getMtoCas511() {
        return mtoCas511;
    }

    public void setMtoCas511(long mtoCas511) {
        this.mtoCas511 = mtoCas511;
    }

    public long getMtoCas512() {
        return mtoCas512;
    }

    public void setMtoCas512(long mtoCas512) {
        this.mtoCas512 = mtoCas512;
    }

    public long getMtoCas513() {
        return mtoCas513;
    }

    public void setMtoCas513(long mtoCas513) {
        this.mtoCas513 = mtoCas513;
    }

    public long getMtoCas514() {
        return mtoCas514;
    }

    public void setMtoCas514(long mtoCas514) {
        this.mtoCas514 = mtoCas514;
    }

    public Long getMtoCas140() {
        return mtoCas140;
    }

    public void setMtoCas140(Long mtoCas140) {
        this.mtoCas140 = mtoCas140;
    }

    public long getMtoCas141() {
        return mtoCas141;
    }

    public void setMtoCas141(long mtoCas141) {
        this.mtoCas141 = mtoCas141;
    }

    public long getMtoCas519() {
        return mtoCas519;
    }

    public void setMtoCas519(long mtoCas519) {
        this.mtoCas519 = mtoCas519;
    }

    public long getMtoCas522() {
        return mtoCas522;
    }

    public void setMtoCas522(long mtoCas522) {
        this.mtoCas522 = mtoCas522;
    }
}
