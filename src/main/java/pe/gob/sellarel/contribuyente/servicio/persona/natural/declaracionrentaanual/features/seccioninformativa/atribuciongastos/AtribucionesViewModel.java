/*
 * An empty ViewModel with an @Inject constructor so the factory can build it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.atribuciongastos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class AtribucionesViewModel extends ViewModel {

    @Inject
    public AtribucionesViewModel() {
    }
}
