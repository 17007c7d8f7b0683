package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo;

public class ResumenTrabajo {

    public long mtoCas107;
    public long mtoCas108;
    public long mtoCas111;
    public long mtoCas514;
    public Long mtoCas140;
    public long mtoCas141;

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
}
