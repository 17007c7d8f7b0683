package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;

/** renta2: the stored landlords. */
public class AlquileresResponse {

    private final List<AlquileresModel> alquileresModelList;

    public AlquileresResponse(List<AlquileresModel> alquileresModelList) {
        this.alquileresModelList = alquileresModelList;
    }

    public List<AlquileresModel> getAlquileresModelList() {
        return alquileresModelList;
    }
}
