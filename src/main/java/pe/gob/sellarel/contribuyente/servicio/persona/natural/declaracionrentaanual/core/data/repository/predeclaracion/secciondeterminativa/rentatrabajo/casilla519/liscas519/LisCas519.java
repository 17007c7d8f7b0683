package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.liscas519;

public class LisCas519 {

    public String numRucEmisor;
    public String desEmisor;
    public Double mtoAporte;

    public String getNumRucEmisor() {
        return numRucEmisor;
    }

    public void setNumRucEmisor(String numRucEmisor) {
        this.numRucEmisor = numRucEmisor;
    }

    public String getDesEmisor() {
        return desEmisor;
    }

    public void setDesEmisor(String desEmisor) {
        this.desEmisor = desEmisor;
    }

    public Double getMtoAporte() {
        return mtoAporte;
    }

    public void setMtoAporte(Double mtoAporte) {
        this.mtoAporte = mtoAporte;
    }
}
