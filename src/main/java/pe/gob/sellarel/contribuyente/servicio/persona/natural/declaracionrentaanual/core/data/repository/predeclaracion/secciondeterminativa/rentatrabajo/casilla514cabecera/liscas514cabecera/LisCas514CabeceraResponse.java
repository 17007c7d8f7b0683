package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;

/** renta2: the stored box-514 headers (one per expense type). */
public class LisCas514CabeceraResponse {

    private final List<LisCas514CabeceraModel> lisCas514Cabecera;

    public LisCas514CabeceraResponse(List<LisCas514CabeceraModel> lisCas514Cabecera) {
        this.lisCas514Cabecera = lisCas514Cabecera;
    }

    public List<LisCas514CabeceraModel> getLisCas514Cabecera() {
        return lisCas514Cabecera;
    }
}
