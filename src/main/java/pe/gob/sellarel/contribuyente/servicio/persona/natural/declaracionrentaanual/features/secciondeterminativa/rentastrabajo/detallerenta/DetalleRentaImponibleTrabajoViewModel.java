/*
 * An injectable ViewModel with no members, so the factory can create it for its screen.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class DetalleRentaImponibleTrabajoViewModel extends ViewModel {

    @Inject
    public DetalleRentaImponibleTrabajoViewModel() {
    }
}
