package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.util.List;

/** A parameter list of the server (e.g. "R06", the RUCs that may file from the app). */
public class ParametroModel {

    public String codParametro;
    public List<ParametroDetalleModel> listaParametro;
}
