/*
 * Defines an Android ViewModel with no state or behaviour; its no-argument @Inject constructor
 * lets the injection framework create it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.detalleTasasImpuesto;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class DetalleTasasImpuestoViewModel extends ViewModel {

    @Inject
    public DetalleTasasImpuestoViewModel() {
    }
}
