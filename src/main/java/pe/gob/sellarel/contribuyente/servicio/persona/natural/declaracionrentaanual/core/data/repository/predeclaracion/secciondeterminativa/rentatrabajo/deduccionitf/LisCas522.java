package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf;

public class LisCas522 {

    public String numRucEntidad;
    public String desEntidad;
    public Double mtoItf;

    public String getNumRucEntidad() {
        return numRucEntidad;
    }

    public void setNumRucEntidad(String numRucEntidad) {
        this.numRucEntidad = numRucEntidad;
    }

    public String getDesEntidad() {
        return desEntidad;
    }

    public void setDesEntidad(String desEntidad) {
        this.desEntidad = desEntidad;
    }

    public Double getMtoItf() {
        return mtoItf;
    }

    public void setMtoItf(Double mtoItf) {
        this.mtoItf = mtoItf;
    }
}
