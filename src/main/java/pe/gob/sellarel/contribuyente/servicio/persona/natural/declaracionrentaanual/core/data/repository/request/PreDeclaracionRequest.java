/*
 * Gathers four String values, ruc, periodo, formulario and tipodeclaracion, through setters only.
 * The fields are private with no getters, nothing is validated, and any value not set stays null.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request;

public class PreDeclaracionRequest {

    private String ruc;
    private String periodo;
    private String formulario;
    private String tipodeclaracion;

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public void setFormulario(String formulario) {
        this.formulario = formulario;
    }

    public void setTipodeclaracion(String tipodeclaracion) {
        this.tipodeclaracion = tipodeclaracion;
    }
}
