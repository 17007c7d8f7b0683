/*
 * Serves the landlord form in two ways. It passes RUC and DNI lookups straight to RentaRepository
 * and returns its LiveData. It also writes rental records to the local database through
 * AlquilleresDao. Both dependencies are field-injected, so they are null until injection has run.
 * Writes are queued on AsyncTask.SERIAL_EXECUTOR, so they run one at a time, in call order, off
 * the calling thread.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DniResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquileresEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class ArrendadorViewModel extends ViewModel {

    @Inject
    public ArrendadorViewModel() {
    }

    @Inject
    RentaRepository rentaRepository;

    public LiveData<DatosPrincipalesResponse> getRuc(String token, String usuario, String ruc) {
        return rentaRepository.getDatosPrincipales(token, usuario, ruc);
    }

    public LiveData<DniResponse> getDNI(String token, String usuario, String dniEncriptado, String dni) {
        return rentaRepository.getDNI(token, usuario, dniEncriptado, dni);
    }

    @Inject
    AlquilleresDao alquilleresDao;

    /**
     * The model is converted with AlquileresViewModel.toEntity on the calling thread, and only the
     * insert runs in the background. Nothing reports when the insert has finished.
     */
    public void registrar(AlquileresModel model) {
        AlquileresEntity entity = AlquileresViewModel.toEntity(model);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> alquilleresDao.insert(entity));
    }

    /**
     * Same queueing as registrar. The entity's key decides which stored row the DAO update
     * touches.
     */
    public void modificar(AlquileresModel model) {
        AlquileresEntity entity = AlquileresViewModel.toEntity(model);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> alquilleresDao.update(entity));
    }

    /**
     * Deletes by record id. Like the other writes, it returns before the row is actually removed.
     */
    public void eliminar(int id) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> alquilleresDao.delete(id));
    }
}
