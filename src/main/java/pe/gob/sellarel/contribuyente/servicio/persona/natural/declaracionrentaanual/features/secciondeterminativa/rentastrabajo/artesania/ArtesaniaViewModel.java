/*
 * Binds the artesanía list to ListaGastos3uitViewModel unchanged; only an injectable constructor
 * is added, so all data access is inherited.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesania;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;

public class ArtesaniaViewModel extends ListaGastos3uitViewModel {

    @Inject
    public ArtesaniaViewModel() {
    }
}
