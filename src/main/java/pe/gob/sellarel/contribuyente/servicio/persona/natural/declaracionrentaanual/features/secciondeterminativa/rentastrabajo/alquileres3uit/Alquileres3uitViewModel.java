/*
 * Reuses ListaGastos3uitViewModel for the rented-property list and adds eliminar, which forwards
 * an entry id to the inherited lisCas514Repository.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.alquileres3uit;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;

public class Alquileres3uitViewModel extends ListaGastos3uitViewModel {

    @Inject
    public Alquileres3uitViewModel() {
    }

    public void eliminar(int id) {
        lisCas514Repository.eliminar(id);
    }
}
