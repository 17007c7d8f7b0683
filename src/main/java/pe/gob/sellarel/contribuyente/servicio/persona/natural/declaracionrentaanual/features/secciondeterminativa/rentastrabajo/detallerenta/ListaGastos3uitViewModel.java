/*
 * Lets ListaGastos3uitFragment load rows and store the header's amount without knowing the
 * concrete ViewModel class.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;

/** What the ViewModel of each 3-UIT expense list holds: the stored rows of a type and their header's amount. */
public abstract class ListaGastos3uitViewModel extends ViewModel {

    @Inject
    protected LisCas514Repository lisCas514Repository;

    public LiveData<LisCas514Response> getLocalLisCas514Detalles(String indTipGasto) {
        return lisCas514Repository.getLocalLisCas514Detalles(indTipGasto);
    }

    /**
     * Stores the whole header, including the mtoGasto that calcularMonto sets just before.
     */
    public void updateMonto(LisCas514CabeceraModel lisCas514CabeceraModel) {
        lisCas514Repository.actualizarCabecera514(lisCas514CabeceraModel);
    }
}
