/*
 * Gives the ITF deduction screens access to their box 522 rows in the local store and to the
 * work-income summary row. Reads go through ConsultaLocal, which runs each query on
 * AsyncTask.SERIAL_EXECUTOR and waits for it. Every write here is queued on that same executor, so
 * a read made after a write always sees it. updateLisCas522 also copies the new total into the
 * pre-declaration already loaded in Constantes. The RUC check alone goes to the remote repository.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ConsultaLocal;
import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItfResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.DatosRucResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas522Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

public class RentaDeduccionItfViewModel extends ViewModel {

    @Inject
    public RentaDeduccionItfViewModel() {
    }

    @Inject
    RentaRepository rentaRepository;

    /**
     * Remote RUC lookup; the LiveData comes straight from RentaRepository.
     */
    public LiveData<DatosRucResponse> validateNumRuc(String token, String usuario, String ruc) {
        return rentaRepository.getRuc(token, usuario, ruc);
    }

    @Inject
    LisCas522Dao lisCas522Dao;
    @Inject
    ResumenTrabajoDao resumenTrabajoDao;

    /** The stored deduction of this RUC, if any (the model inside is null otherwise). */
    public LiveData<DeduccionItfResponse> validateNumRucRegistered(String ruc) {
        // Blocks the caller until the query on the serial executor returns; e is the stored row or
        // null.
        return ConsultaLocal.consultar(() -> lisCas522Dao.getByNumDoc(ruc), e -> new DeduccionItfResponse(e == null ? null : toModel(e)));
    }

    public LiveData<List<LisCas522Model>> getLisCas522() {
        // Rows are mapped to models in the order the DAO returns them; an empty table gives an
        // empty list.
        return ConsultaLocal.consultar(lisCas522Dao::getAll, entities -> {
            List<LisCas522Model> lista = new ArrayList<>();
            for (LisCas522Entity e : entities) lista.add(toModel(e));
            return lista;
        });
    }

    public void createDeduccionItf(LisCas522Model model) {
        // The id is not copied, so the new row gets whatever id the DAO insert gives it; the
        // entity is built on the caller's thread and then handed to the executor.
        LisCas522Entity e = new LisCas522Entity();
        e.codTipDoc = model.codTipDoc;
        e.numDoc = model.numDoc;
        e.desRazSoc = model.desRazSoc;
        e.mtoRetenido = model.mtoRetenido;
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lisCas522Dao.insert(e));
    }

    public void updateDeduccionItf(LisCas522Model model) {
        // Changes only the name and amount of the row with model.id; its document type and number
        // stay as stored.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lisCas522Dao.updateMonto(model.id, model.desRazSoc, model.mtoRetenido));
    }

    public void deleteDeduccionItf(int id) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> lisCas522Dao.delete(id));
    }

    public void updateLisCas513(long mtoCas513) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> resumenTrabajoDao.updateMtoCas513(mtoCas513));
    }

    /** Box 522 (the ITF deductions' sum), stored locally for box 513 and in the loaded return. */
    public void updateLisCas522(long mtoCas522) {
        // The store write is only queued, but the in-memory copy below changes at once, so the two
        // can differ until the executor runs it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> resumenTrabajoDao.updateMtoCas522(mtoCas522));
        // Requires declaracion, seccDeterminativa and rentaTrabajo to be non-null whenever
        // preDeclaracion is set; only preDeclaracion and the summary itself are checked.
        ResumenTrabajo resumen = Constantes.preDeclaracion == null ? null
                : Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo;
        if (resumen != null) resumen.mtoCas522 = mtoCas522;
    }

    public LiveData<ResumenTrabajoResponse> getResumenTrabajo() {
        return resumenTrabajo(resumenTrabajoDao);
    }

    /**
     * Static, so other screens can read the same summary row through their own DAO. A missing row
     * gives a response whose model is null; the cast picks ResumenTrabajoResponse's model
     * constructor.
     */
    public static LiveData<ResumenTrabajoResponse> resumenTrabajo(ResumenTrabajoDao dao) {
        return ConsultaLocal.consultar(dao::getResumenTrabajo, e -> {
            if (e == null) {
                return new ResumenTrabajoResponse((ResumenTrabajoModel) null);
            }
            // Copies the id and boxes 509 to 514, 519, 522 and 116; any other column of the entity
            // is left out of the model.
            ResumenTrabajoModel model = new ResumenTrabajoModel();
            model.id = e.id;
            model.mtoCas509 = e.mtoCas509;
            model.mtoCas510 = e.mtoCas510;
            model.mtoCas511 = e.mtoCas511;
            model.mtoCas512 = e.mtoCas512;
            model.mtoCas513 = e.mtoCas513;
            model.mtoCas514 = e.mtoCas514;
            model.mtoCas519 = e.mtoCas519;
            model.mtoCas522 = e.mtoCas522;
            model.mtoCas116 = e.mtoCas116;
            return new ResumenTrabajoResponse(model);
        });
    }

    /**
     * Field-by-field copy shared by the single-row read and the list read.
     */
    private static LisCas522Model toModel(LisCas522Entity e) {
        LisCas522Model model = new LisCas522Model();
        model.id = e.id;
        model.codTipDoc = e.codTipDoc;
        model.numDoc = e.numDoc;
        model.desRazSoc = e.desRazSoc;
        model.mtoRetenido = e.mtoRetenido;
        return model;
    }
}
