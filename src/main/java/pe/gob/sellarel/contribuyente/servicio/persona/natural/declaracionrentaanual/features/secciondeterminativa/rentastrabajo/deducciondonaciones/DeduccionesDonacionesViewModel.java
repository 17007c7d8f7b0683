/*
 * Serves the donation screens from three sources: identity lookups by DNI or RUC through
 * RentaRepository, the donation table through LisCas519Dao, and the work-income summary through
 * ResumenTrabajoDao. Reads return LiveData; getLocalLisCas519 maps each row to a LisCas519Model
 * and wraps the list in a LisCas519Response. getResumenTrabajo reuses the query built by
 * RentaDeduccionItfViewModel. Writes are queued on AsyncTask's serial executor, so they run one
 * after another in call order, and each method returns before the row changes.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ConsultaLocal;
import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DniResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas519Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf.RentaDeduccionItfViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class DeduccionesDonacionesViewModel extends ViewModel {

    @Inject
    public DeduccionesDonacionesViewModel() {
    }

    @Inject
    RentaRepository rentaRepository;

    /**
     * All four arguments are passed through unchanged; both the encrypted and the plain DNI go to
     * the repository.
     */
    public LiveData<DniResponse> getDNI(String token, String usuario, String dniEncriptado, String dni) {
        return rentaRepository.getDNI(token, usuario, dniEncriptado, dni);
    }

    public LiveData<DatosPrincipalesResponse> getRuc(String token, String usuario, String ruc) {
        return rentaRepository.getDatosPrincipales(token, usuario, ruc);
    }

    @Inject
    LisCas519Dao lisCas519Dao;
    @Inject
    ResumenTrabajoDao resumenTrabajoDao;

    public LiveData<LisCas519Response> getLocalLisCas519() {
        // Each call builds a fresh query. Columns are copied positionally into the model
        // constructor, so its parameter order must match.
        return ConsultaLocal.consultar(lisCas519Dao::getAll, entities -> {
            List<LisCas519Model> lista = new ArrayList<>();
            for (LisCas519Entity e : entities) {
                lista.add(new LisCas519Model(e.id, e.codTipDona, e.desTipDona, e.codModDona, e.desModDona, e.codTipDoc, e.numDoc,
                        e.desRazSoc, e.fecDonacion, e.mtoDonacion));
            }
            return new LisCas519Response(lista);
        });
    }

    public LiveData<ResumenTrabajoResponse> getResumenTrabajo() {
        // Delegating to that static helper means both screens read the work-income summary the
        // same way.
        return RentaDeduccionItfViewModel.resumenTrabajo(resumenTrabajoDao);
    }

    public void registrar(LisCas519Model model) {
        // The model's id is not copied into the new entity.
        LisCas519Entity e = new LisCas519Entity();
        e.codTipDona = model.codTipDona;
        e.desTipDona = model.desTipDona;
        e.codModDona = model.codModDona;
        e.desModDona = model.desModDona;
        e.codTipDoc = model.codTipDoc;
        e.numDoc = model.numDoc;
        e.desRazSoc = model.desRazSoc;
        e.fecDonacion = model.fecDonacion;
        e.mtoDonacion = model.mtoDonacion;
        // The entity is filled on the calling thread, and only the insert runs on the executor.
        // Later changes to the model do not reach this row.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lisCas519Dao.insert(e));
    }

    /** The detail screen changes only the date and the amount of a donation. */
    public void update(LisCas519Model model) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lisCas519Dao.updateFechaMonto(model.id, model.fecDonacion, model.mtoDonacion));
    }

    public void eliminar(int id) {
        // Deletion is by id only; the call returns before the row is removed.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lisCas519Dao.delete(id));
    }
}
