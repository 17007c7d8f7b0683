/*
 * Carries the box-519 donation models read from storage as one value, handing back the same list
 * it was given.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519;

import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas519Model;

/** The stored donations of box 519. */
public class LisCas519Response {

    /**
     * Final, so the reference cannot change, but the list itself is not copied and stays shared
     * with whoever built this response.
     */
    private final List<LisCas519Model> lisCas519ModelList;

    public LisCas519Response(List<LisCas519Model> lisCas519ModelList) {
        this.lisCas519ModelList = lisCas519ModelList;
    }

    /**
     * Returns the stored reference, which may be null if null was passed in.
     */
    public List<LisCas519Model> getLisCas519ModelList() {
        return lisCas519ModelList;
    }
}
