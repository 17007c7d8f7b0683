package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres;

public class Alquileres {

    public String codDocArrendatario;
    public String numDocArrendatario;
    public String desNomArrendatario;
    public String desDireccion;
    public Long mtoAlquiler;

    public String getCodDocArrendatario() {
        return codDocArrendatario;
    }

    public void setCodDocArrendatario(String codDocArrendatario) {
        this.codDocArrendatario = codDocArrendatario;
    }

    public String getNumDocArrendatario() {
        return numDocArrendatario;
    }

    public void setNumDocArrendatario(String numDocArrendatario) {
        this.numDocArrendatario = numDocArrendatario;
    }

    public String getDesNomArrendatario() {
        return desNomArrendatario;
    }

    public void setDesNomArrendatario(String desNomArrendatario) {
        this.desNomArrendatario = desNomArrendatario;
    }

    public String getDesDireccion() {
        return desDireccion;
    }

    public void setDesDireccion(String desDireccion) {
        this.desDireccion = desDireccion;
    }

    public Long getMtoAlquiler() {
        return mtoAlquiler;
    }

    public void setMtoAlquiler(Long mtoAlquiler) {
        this.mtoAlquiler = mtoAlquiler;
    }
}
