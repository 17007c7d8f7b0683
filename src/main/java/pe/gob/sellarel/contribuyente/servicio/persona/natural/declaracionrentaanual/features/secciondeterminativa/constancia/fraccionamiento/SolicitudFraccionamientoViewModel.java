/*
 * Carries no state or behaviour; the injector creates it through the @Inject no-argument
 * constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.constancia.fraccionamiento;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class SolicitudFraccionamientoViewModel extends ViewModel {

    @Inject
    public SolicitudFraccionamientoViewModel() {
    }
}
