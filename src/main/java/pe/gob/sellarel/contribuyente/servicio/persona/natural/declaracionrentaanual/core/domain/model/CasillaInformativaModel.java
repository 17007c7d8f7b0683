package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

public class CasillaInformativaModel {

    public int id;
    public String mtoCas602;
    public String mtoCas559;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMtoCas602() {
        return mtoCas602;
    }

    public void setMtoCas602(String mtoCas602) {
        this.mtoCas602 = mtoCas602;
    }

    public String getMtoCas559() {
        return mtoCas559;
    }

    public void setMtoCas559(String mtoCas559) {
        this.mtoCas559 = mtoCas559;
    }
}
