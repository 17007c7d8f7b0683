/*
 * Gives the EsSalud list screen its own view-model type; all behaviour comes from
 * ListaGastos3uitViewModel.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.ListaGastos3uitViewModel;

public class EsSaludViewModel extends ListaGastos3uitViewModel {

    @Inject
    public EsSaludViewModel() {
    }
}
