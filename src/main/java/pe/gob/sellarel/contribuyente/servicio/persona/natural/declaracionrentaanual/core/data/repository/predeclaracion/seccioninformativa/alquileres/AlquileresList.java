package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres;

import java.util.List;

/**
 * Wraps the list of rent rows, held by reference.
 */
public class AlquileresList {

    /**
     * Null until it is set; an empty list and a null list are different states for callers.
     */
    public List<Alquileres> lisAlquileres;

    public List<Alquileres> getLisAlquileres() {
        return lisAlquileres;
    }

    public void setLisAlquileres(List<Alquileres> lisAlquileres) {
        this.lisAlquileres = lisAlquileres;
    }
}
