package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

/** renta2: the work-income summary boxes that the ITF, donation and 3-UIT screens read. */
public class ResumenTrabajoModel {

    public int id;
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

    public void setMtoCas514(long mtoCas514) {
        this.mtoCas514 = mtoCas514;
    }
}
