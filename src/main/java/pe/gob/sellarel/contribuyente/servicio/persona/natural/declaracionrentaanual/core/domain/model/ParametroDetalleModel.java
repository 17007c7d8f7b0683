package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

/** One entry of a parameter list. */
public class ParametroDetalleModel {

    private String cod;
    private String val;

    public String getCod() {
        return cod;
    }

    public String getVal() {
        return val;
    }
}
