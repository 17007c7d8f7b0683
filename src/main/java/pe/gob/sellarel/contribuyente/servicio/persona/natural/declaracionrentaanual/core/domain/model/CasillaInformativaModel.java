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

    // renta2
    public String mtoCas200;
    public String mtoCas201;
    public String mtoCas203;
    public String mtoCas998;
    public String mtoCas999;
    public String mtoCas518;

    public void setMtoCas518(String mtoCas518) {
        this.mtoCas518 = mtoCas518;
    }
}
