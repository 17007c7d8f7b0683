/*
 * An empty ViewModel: its only member is an injectable no-argument constructor, so it carries no
 * state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.dividendopercibidos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class DetalleDividiendoPercibidoViewModel extends ViewModel {

    @Inject
    public DetalleDividiendoPercibidoViewModel() {
    }
}
