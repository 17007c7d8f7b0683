/*
 * ViewModel for the 3-UIT deductions hub. It reads the work-income summary and the stored box-514
 * headers, stores a new header or the summary model, and requests the additional-deductions PDF.
 * Every method forwards straight to LisCas514Repository or DeclaracionRepository, and the class
 * keeps no state of its own.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.Deduccion3Adicionales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;

public class Deducciones3uitViewModel extends ViewModel {

    @Inject
    public Deducciones3uitViewModel() {
    }

    @Inject
    LisCas514Repository lisCas514Repository;
    @Inject
    DeclaracionRepository declaracionRepository;

    public LiveData<ResumenTrabajoResponse> getResumenTrabajo() {
        return lisCas514Repository.getResumenTrabajo();
    }

    /**
     * ListaGastos3uitFragment observes this right after registrarCab514 to pick up the stored
     * header of its type.
     */
    public LiveData<LisCas514CabeceraResponse> getLocalLisCas514Cabecera() {
        return lisCas514Repository.getLocalLisCas514Cabecera();
    }

    public void registrarCab514(LisCas514CabeceraModel lisCas514CabeceraModel) {
        lisCas514Repository.registrarCab514(lisCas514CabeceraModel);
    }

    /**
     * Writes the summary model through the repository and returns nothing, so readers see the
     * change only through getResumenTrabajo.
     */
    public void updateMontoDeducciones3UIT(ResumenTrabajoModel resumenTrabajoModel) {
        lisCas514Repository.updateMontoDeducciones3UIT(resumenTrabajoModel);
    }

    /**
     * authorization and usuario are passed through unchanged, and the result arrives only through
     * the returned LiveData.
     */
    public LiveData<LisCas514CabeceraResponse> getDeduccion3AdicionalesPdf(String authorization, String usuario, Deduccion3Adicionales deduccion3Adicionales) {
        return declaracionRepository.getDeduccion3AdicionalesPdf(authorization, usuario, deduccion3Adicionales);
    }
}
