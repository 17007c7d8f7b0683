/*
 * Keeps the local box 514 tables (expense detail rows and one header row per expense type) in step
 * with the in-memory pre-declaration held in Constantes. Each database call runs inside a small
 * AsyncTask. Most public methods block on get() until the call finishes, so they behave
 * synchronously for the caller. Methods that change detail rows usually re-read every detail row
 * and then call updatePreDeclaracion. That method totals the deductions per expense type, writes
 * each rounded total back to its header row, and rebuilds the header list and the indCas514 flag
 * in the shared pre-declaration. Read methods wrap the results in a MutableLiveData.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.Casilla514Detalle;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

/**
 * One instance works with three Daos: detail rows, header rows and the work-income summary. Every
 * task it creates gets one of these Daos through its constructor.
 */
public class LisCas514Repository {
    private final LisCas514Dao lisCas514Dao;
    private final LisCas514CabeceraDao lisCas514CabeceraDao;
    private final ResumenTrabajoDao resumenTrabajoDao;
    private static final String TAG = "LisCas514Repository";

    /**
     * The parameter order here is detail Dao, summary Dao, header Dao, which differs from the
     * field order, so code that builds this class by hand must follow the parameters.
     */
    @Inject
    public LisCas514Repository(LisCas514Dao lisCas514Dao, ResumenTrabajoDao resumenTrabajoDao, LisCas514CabeceraDao lisCas514CabeceraDao){
        this.lisCas514Dao = lisCas514Dao;
        this.lisCas514CabeceraDao = lisCas514CabeceraDao;
        this.resumenTrabajoDao = resumenTrabajoDao;
    }

    /**
     * Runs the Dao's getAllFromCabecera for one expense type code and waits for it with get(). The
     * rows are wrapped in a LisCas514Response. If the wait is interrupted or the query throws,
     * only a stack trace is printed and the LiveData is returned with no value posted.
     */
    public LiveData<LisCas514Response> getLocalLisCas514Detalles(String indTipGasto) {
        MutableLiveData<LisCas514Response> lisCas514ResponseMutableLiveData = new MutableLiveData<>();
        QueryAsyncTask queryAsyncTask = new QueryAsyncTask(lisCas514Dao);
        queryAsyncTask.delegate = this;

        try {
            // postValue hands the value to the main thread later, and LiveData keeps its latest
            // value, so an observer attached after this method returns still receives the rows.
            lisCas514ResponseMutableLiveData.postValue(new LisCas514Response(queryAsyncTask.execute(indTipGasto).get()));
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return lisCas514ResponseMutableLiveData;
    }

    /**
     * Same flow as getLocalLisCas514Detalles, but it returns every detail row whatever its expense
     * type.
     */
    public LiveData<LisCas514Response> getAll() {
        MutableLiveData<LisCas514Response> lisCas514ResponseMutableLiveData = new MutableLiveData<>();
        QueryAsyncTaskAll queryAsyncTaskA = new QueryAsyncTaskAll(lisCas514Dao);
        queryAsyncTaskA.delegate = this;

        try {
            lisCas514ResponseMutableLiveData.postValue(new LisCas514Response(queryAsyncTaskA.execute().get()));
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return lisCas514ResponseMutableLiveData;
    }

    /*Registrar*/
    public List<LisCas514Entity> registrar(LisCas514Model lisCas514Model) {
        try {
            // get() makes the insert finish before the query below runs, so the returned list and
            // the recomputed totals both include the new row.
            new InsertAsyncTask(lisCas514Dao).execute(LisCas514Mapper.mapModelEntity(lisCas514Model)).get();
            List<LisCas514Entity> listadoCasilla514 = new QueryAsyncTaskAll(lisCas514Dao).execute().get();
            // Runs after the re-read, so the header totals and the indCas514 flag reflect the
            // insert before this method returns.
            updatePreDeclaracion();
            return listadoCasilla514;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*Modificar Alquileres*/
    public List<LisCas514Entity> modificarAlquileres(LisCas514Model lisCas514Model) {
        try {
            new UpdateAlquileresAsyncTask(lisCas514Dao).execute(lisCas514Model).get();
            List<LisCas514Entity> listadoCasilla514 = new QueryAsyncTaskAll(lisCas514Dao).execute().get();
            updatePreDeclaracion();
            return listadoCasilla514;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*Modificar Artesania*/
    public List<LisCas514Entity> modificarArtesaniaTurismo(LisCas514Model lisCas514Model) {
        try {
            new UpdateArtesaniaAsyncTask(lisCas514Dao).execute(lisCas514Model).get();
            List<LisCas514Entity> listadoCasilla514 = new QueryAsyncTaskAll(lisCas514Dao).execute().get();
            updatePreDeclaracion();
            return listadoCasilla514;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*Modificar Hoteles*/
    public List<LisCas514Entity> updateHotelesRestaurantes(LisCas514Model lisCas514Model) {
        new UpdateHotelesAsyncTask(lisCas514Dao).execute(lisCas514Model);
        updatePreDeclaracion();
        return null;
    }

    /**
     * Removes every detail row through a task it does not wait for. It does not recompute the
     * header totals or the flag, and it always returns null.
     */
    public List<LisCas514Entity> deleteAllCas514() {
        new deleteAllCas514AsyncTask(lisCas514Dao).execute();
        return null;
    }

    /*Modificar EsSalud*/
    public List<LisCas514Entity> modificarEsSalud(LisCas514Model lisCas514Model) {
        new UpdateEsSaludAsyncTask(lisCas514Dao).execute(lisCas514Model);
        updatePreDeclaracion();
        return null;
    }

    /*Modificar EsSalud*/
    public List<LisCas514Entity> modificarEsSalud1662(LisCas514Model lisCas514Model) {
        new UpdateEssalud1662AsyncTask(lisCas514Dao).execute(lisCas514Model);
        updatePreDeclaracion();
        return null;
    }

    /**
     * Clears the rental amounts through the Dao. The task is not awaited, there is no recompute
     * here, and the method always returns null.
     */
    public List<LisCas514Entity> updateLimpiarMontosAlquileres() {
        new updateLimpiarMontosAlquileresAsyncTask(lisCas514Dao).execute();
        return null;
    }

    /*Eliminar*/
    public List<LisCas514Entity> eliminar(Integer id) {
        try {
            new DeleteAsyncTask(lisCas514Dao).execute(id).get();
            List<LisCas514Entity> listadoCasilla514 = new QueryAsyncTaskAll(lisCas514Dao).execute().get();
            updatePreDeclaracion();
            return listadoCasilla514;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the attributed rental rows that match the document number, then re-reads the rows
     * and recomputes the totals like eliminar.
     */
    public List<LisCas514Entity> eliminarAlquileresAtribuidos(String numDoc) {
        try {
            // Wraps the number in percent signs, the SQL LIKE wildcard, so 1234 becomes %1234%. A
            // null numDoc becomes the text %null% through string concatenation.
            new DeleteAlquileresAtribuidosAsyncTask(lisCas514Dao).execute("%"+numDoc+"%").get();
            List<LisCas514Entity> listadoCasilla514 = new QueryAsyncTaskAll(lisCas514Dao).execute().get();
            updatePreDeclaracion();
            return listadoCasilla514;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds box 514 of the shared pre-declaration from the database. For each header row it
     * collects the detail rows with the same expense type and sums their deductions. It stores the
     * rounded sum both in the header object that goes into the declaration and in the header
     * table. The flag is set to "1" if any header has at least one detail row.
     */
    public void updatePreDeclaracion()
    {
        QueryCabeceraAsyncTask queryCasilla = new QueryCabeceraAsyncTask(lisCas514CabeceraDao);
        queryCasilla.delegate = this;

        QueryAsyncTaskAll queryDetalle = new QueryAsyncTaskAll(lisCas514Dao);
        queryDetalle.delegate = this;

        try {
            // The header object is replaced before any query runs. If a query below fails, the
            // declaration keeps this fresh object with no header list assigned.
            Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera = new
                    Casilla514Cabecera();
            List<LisCas514Cabecera> lisCas514Cabecera1 = new ArrayList<>();
            // Both queries block, headers first and then details. Every detail row is loaded once
            // and scanned again for each header.
            List<LisCas514CabeceraEntity> lisCas514CabeceraEntities = queryCasilla.execute().get();
            List<LisCas514Entity> lisCas514Entities = queryDetalle.execute().get();
            //Seteo de indicador 0 de la casilla 514
            Constantes.preDeclaracion.declaracion.generales.indicadorRenta.indCas514 = "0";
            // With a null header list, the flag stays "0" and no header list is assigned to the
            // declaration.
            if (lisCas514CabeceraEntities != null)
            {
                for (LisCas514CabeceraEntity cabecera1 : lisCas514CabeceraEntities)
                {
                    List<LisCas514> lisCas514Detalle = new ArrayList<>();
                    // Each header starts its own total from this constant, so amounts never carry
                    // over from one expense type to the next.
                    double montoAcumuladoGasto = Constantes.EMPTY_DOUBLE;

                    for (LisCas514Entity detalle1 : lisCas514Entities)
                    {
                        // The header's indTipoGasto is matched against the detail's indTipGasto. A
                        // detail whose type matches no header is placed under no header, and its
                        // deduction is counted nowhere.
                        if (cabecera1.indTipoGasto.equals(detalle1.indTipGasto))
                        {
                            montoAcumuladoGasto +=
                                    detalle1.mtoDeduccion;
                            lisCas514Detalle.add(LisCas514Mapper.mapJson(detalle1));
                        }
                    }
                    Casilla514Detalle casilla514Detalle = new Casilla514Detalle();
                    casilla514Detalle.setLisCas514(lisCas514Detalle);
                    LisCas514Cabecera lisCas514Cabecera = LisCas514CabeceraMapper.mapJson(cabecera1);
                    // new BigDecimal(double) keeps the exact binary value of the sum, and setScale
                    // rounds it to two decimals with half-even rounding. For example, 10.125 +
                    // 20.0 = 30.125, which is exact in binary, becomes 30.12, and 0.1 + 0.2 =
                    // 0.30000000000000004 becomes 0.30.
                    BigDecimal amount = new BigDecimal(montoAcumuladoGasto);
                    lisCas514Cabecera.setMtoGasto(amount.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue());
                    lisCas514Cabecera.setCasilla514Detalle(casilla514Detalle);
                    lisCas514Cabecera1.add(lisCas514Cabecera);
                    LisCas514CabeceraModel lisCas514CabeceraModel = LisCas514CabeceraMapper.mapEntity(cabecera1);
                    // The same rounding is applied to the database model, so the stored total
                    // always equals the total placed in the declaration.
                    lisCas514CabeceraModel.mtoGasto = amount.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
                    // Writes this header's new total and waits, so each header row is written
                    // before the next header is processed.
                    new UpdateCabeceraAsyncTask(lisCas514CabeceraDao).execute(lisCas514CabeceraModel).get();

                    // Once any header has a detail row the flag becomes "1", and later headers
                    // never reset it within this run.
                    if (casilla514Detalle.lisCas514 != null && casilla514Detalle.lisCas514.size() > 0){
                        Constantes.preDeclaracion.declaracion.generales.indicadorRenta.indCas514 = "1";
                    }
                }
                // The list holds one entry per header row, including headers with no matching
                // detail, and it replaces the previous list.
                Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera.lisCas514Cabecera =
                        lisCas514Cabecera1;
            }
        } catch (ExecutionException | InterruptedException e) {
            // Only a stack trace is printed here. Header rows already rewritten before the failure
            // keep their new totals.
            e.printStackTrace();
        }
    }

    /*Actualizar Cabecera desde LisCas514*/
    public void actualizarCabecera514(LisCas514CabeceraModel cabeceraModel) {
        try {
            new UpdateCabeceraAsyncTask(lisCas514CabeceraDao).execute(cabeceraModel).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a task that stores the box 514 amount in the summary table and also sets it in the
     * in-memory summary. The caller does not wait for either step.
     */
    public void updateLisCas514(long montoTotalCasilla514) {
        new UpdateMtoCas514AsyncTask(resumenTrabajoDao).execute(montoTotalCasilla514);
    }

    /*Start Query Asynctask*/

    private static class QueryAsyncTask extends AsyncTask<String, Void, List<LisCas514Entity>> {

        private LisCas514Dao lisCas514DaoAsyncTask;
        private LisCas514Repository delegate = null;

        QueryAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected List<LisCas514Entity> doInBackground(String... strings) {
            // Only the first argument is read; it is the expense type code passed by
            // getLocalLisCas514Detalles.
            return lisCas514DaoAsyncTask.getAllFromCabecera(strings[0]);
        }
    }

    /*End Query Asynctask*/

    /*Start Query All Asynctask*/

    private static class QueryAsyncTaskAll extends AsyncTask<Void, Void, List<LisCas514Entity>> {

        private LisCas514Dao lisCas514DaoAsyncTask;
        private LisCas514Repository delegate = null;

        QueryAsyncTaskAll(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected List<LisCas514Entity> doInBackground(Void... Void) {
            // Returns every detail row; this is the re-read used after each awaited change and
            // inside updatePreDeclaracion.
            return lisCas514DaoAsyncTask.getAll();
        }
    }

    /*End Query All Asynctask*/

    /*Start Query Asynctask*/

    private static class QueryCabeceraAsyncTask extends AsyncTask<Void, Void, List<LisCas514CabeceraEntity>> {

        private LisCas514CabeceraDao lisCas514CabeceraDaoAsyncTask;
        private LisCas514Repository delegate = null;

        QueryCabeceraAsyncTask(LisCas514CabeceraDao lisCas514CabeceraDao) {
            lisCas514CabeceraDaoAsyncTask = lisCas514CabeceraDao;
        }

        @Override
        protected List<LisCas514CabeceraEntity> doInBackground(Void... Void) {
            // Returns every header row; updatePreDeclaracion and getLocalLisCas514Cabecera both
            // use it.
            return lisCas514CabeceraDaoAsyncTask.getAll();
        }
    }

    /*End Query Asynctask*/

    /*Start Insert Asynctask*/
    private static class InsertAsyncTask extends AsyncTask<LisCas514Entity, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        InsertAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Entity... params) {
            // Only params[0] is inserted; any further entities passed to execute are ignored.
            lisCas514DaoAsyncTask.insert(params[0]);
            return null;
        }
    }
    /*End Insert Asynctask*/

    /*Start Delete Asynctask*/
    private static class DeleteAsyncTask extends AsyncTask<Integer, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        DeleteAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final Integer... params) {
            // params[0] is the row id given to eliminar.
            lisCas514DaoAsyncTask.delete(params[0]);
            return null;
        }
    }
    /*End Delete Asynctask*/

    /*Start Delete Alquileres atribuidos Asynctask*/
    private static class DeleteAlquileresAtribuidosAsyncTask extends AsyncTask<String, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        DeleteAlquileresAtribuidosAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final String... params) {
            // params[0] already contains the wildcards added in eliminarAlquileresAtribuidos.
            lisCas514DaoAsyncTask.deleteAlquileresAtribuidos(params[0]);
            return null;
        }
    }
    /*End Delete Asynctask*/

    /*Start Update Alquileres Asynctask*/
    private static class UpdateAlquileresAsyncTask extends AsyncTask<LisCas514Model, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        UpdateAlquileresAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Model... params) {
            // The arguments are passed by position, and many share a type, so reordering them
            // against the Dao's parameters would still compile but write values into the wrong
            // columns.
            lisCas514DaoAsyncTask.updateAlquileres(params[0].id, params[0].codTipComprob, params[0].codTipBien,
                    params[0].codForPago, params[0].numDocEmisor, params[0].desNomEmisor, params[0].numSerie,
                    params[0].numComprob, params[0].fecComprob, params[0].mtoComprob, params[0].mtoAtribuir,
                    params[0].mtoDeduccion, params[0].porAtribucion, params[0].codMedPago, params[0].indEstFormVirt);
            return null;
        }
    }
    /*End Update Asynctask*/

    /*Start Update Artesania Asynctask*/
    private static class UpdateArtesaniaAsyncTask extends AsyncTask<LisCas514Model, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        UpdateArtesaniaAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Model... params) {
            // Same positional rule as the rental update; the two inconsistency fields come after
            // the payment method code and before the form state.
            lisCas514DaoAsyncTask.updateArtesania(params[0].id, params[0].codTipComprob, params[0].codTipBien,
                    params[0].codForPago, params[0].numDocEmisor, params[0].desNomEmisor, params[0].numSerie,
                    params[0].numComprob, params[0].fecComprob, params[0].mtoComprob, params[0].mtoAtribuir,
                    params[0].mtoDeduccion, params[0].porAtribucion, params[0].codMedPago,
                    params[0].indInconsistencia,
                    params[0].desInconsistencia,
                    params[0].indEstFormVirt);
            return null;
        }
    }
    /*End Update Asynctask*/

    /*Start Update Hoteles Asynctask*/
    private static class UpdateHotelesAsyncTask extends AsyncTask<LisCas514Model, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        UpdateHotelesAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Model... params) {
            // Writes every field that the hotel form's modify sets; the other columns keep their
            // stored values.
            lisCas514DaoAsyncTask.updateHoteles(params[0].id, params[0].mtoComprob, params[0].mtoDeduccion,
                    params[0].codForPago, params[0].indEstFormVirt,
                    params[0].codTipComprob, params[0].numRuc, params[0].desNomEmisor, params[0].numSerie,
                    params[0].numComprob, params[0].fecPago, params[0].numEjercicio, params[0].porDeduccion,
                    params[0].indInconsistencia,
                    params[0].desInconsistencia
            );
            return null;
        }
    }
    /*End Update Asynctask*/

    /*Start Update EsSalud Asynctask*/
    private static class UpdateEsSaludAsyncTask extends AsyncTask<LisCas514Model, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        UpdateEsSaludAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Model... params) {
            // Only the id and three values are passed, so the other columns of the row are not
            // written by this call.
            lisCas514DaoAsyncTask.updateEsSalud(
                    params[0].id,
                    params[0].mtoComprob,
                    params[0].mtoDeduccion,
                    params[0].indEstFormVirt
            );
            return null;
        }
    }
    /*End Update EsSalud Asynctask*/

    /*Start Update EsSalud Asynctask*/
    private static class UpdateEssalud1662AsyncTask extends AsyncTask<LisCas514Model, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        UpdateEssalud1662AsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Model... params) {
            // Adds the emitter's document type, number and name to the four values written by the
            // plain EsSalud update.
            lisCas514DaoAsyncTask.updateEsSalud1662(
                    params[0].id,
                    params[0].mtoComprob,
                    params[0].mtoDeduccion,
                    params[0].indEstFormVirt,
                    params[0].codDocEmisor,
                    params[0].numDocEmisor,
                    params[0].desNomEmisor
            );
            return null;
        }
    }
    /*End Update EsSalud Asynctask*/

    /*Start Update Cabecera Asynctask*/
    private static class UpdateCabeceraAsyncTask extends AsyncTask<LisCas514CabeceraModel, Void, Void> {

        private LisCas514CabeceraDao lisCas514CabeceraDaoAsyncTask;

        UpdateCabeceraAsyncTask(LisCas514CabeceraDao lisCas514CabeceraDao) {
            lisCas514CabeceraDaoAsyncTask = lisCas514CabeceraDao;
        }

        @Override
        protected Void doInBackground(final LisCas514CabeceraModel... params) {
            // Passes only the id, expense type and amount. This is the call through which
            // updatePreDeclaracion stores each recomputed total.
            lisCas514CabeceraDaoAsyncTask.update(params[0].idCabecera, params[0].indTipoGasto, params[0].mtoGasto);
            return null;
        }
    }
    /*End Update Asynctask*/

    /*Start Update MtoCas514 Asynctask*/
    private static class UpdateMtoCas514AsyncTask extends AsyncTask<Long, Void, Void> {

        private ResumenTrabajoDao resumenTrabajoDaoAsyncTask;

        UpdateMtoCas514AsyncTask(ResumenTrabajoDao resumenTrabajoDao) {
            resumenTrabajoDaoAsyncTask = resumenTrabajoDao;
        }

        @Override
        protected Void doInBackground(final Long... params) {
            // The database write comes first, and then the same amount is copied into the
            // in-memory summary on the background thread.
            resumenTrabajoDaoAsyncTask.updateMtoCas514(params[0]);
            Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.getResumenTrabajo().mtoCas514 = params[0];
            return null;
        }

    }

    /*Start delete all Asynctask*/
    private static class deleteAllCas514AsyncTask extends AsyncTask<Void, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        deleteAllCas514AsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(Void... Void) {
            // Removes every detail row; header rows are left as they are.
            lisCas514DaoAsyncTask.deleteAll();
            return null;
        }
    }
    /*End delete all Asynctask*/

    /*Start update limpiar montos alquileres Asynctask*/
    private static class updateLimpiarMontosAlquileresAsyncTask extends AsyncTask<Void, Void, Void> {

        private LisCas514Dao lisCas514DaoAsyncTask;

        updateLimpiarMontosAlquileresAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(Void... Void) {
            // Delegates the whole reset to the Dao; no argument is passed.
            lisCas514DaoAsyncTask.updateLimpiarMontosAlquileres();
            return null;
        }
    }
    /*End update limpiar montos alquileres Asynctask*/


    // the box-514 headers and the work-income summary of the 3-UIT hub

    public LiveData<LisCas514CabeceraResponse> getLocalLisCas514Cabecera() {
        // Blocks on the header query, maps the entities to models, and posts them. On failure the
        // LiveData is returned with no value posted.
        MutableLiveData<LisCas514CabeceraResponse> response = new MutableLiveData<>();
        try {
            // The header rows are read inside the same try, so a failed query leaves the response
            // empty rather than posting a partial list.
            response.postValue(new LisCas514CabeceraResponse(LisCas514CabeceraMapper.mapEntityList(new QueryCabeceraAsyncTask(lisCas514CabeceraDao).execute().get())));
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Copies only the expense type and amount into a new entity; every other entity field keeps
     * its default. The insert is awaited, and a failure only prints a stack trace.
     */
    public void registrarCab514(LisCas514CabeceraModel model) {
        LisCas514CabeceraEntity entity = new LisCas514CabeceraEntity();
        entity.indTipoGasto = model.indTipoGasto;
        entity.mtoGasto = model.mtoGasto;
        try {
            new InsertCabeceraAsyncTask(lisCas514CabeceraDao).execute(entity).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The summary of the loaded return. Boxes 510 (work income) and 511 (its 7-UIT deduction) come
     * from the return; when it has none they are worked out from boxes 107 + 108 + 111 and the UIT.
     */
    public LiveData<ResumenTrabajoResponse> getResumenTrabajo() {
        // The result is worked out on the calling thread from the in-memory summary, with no
        // database access. It is posted through a new LiveData.
        MutableLiveData<ResumenTrabajoResponse> response = new MutableLiveData<>();
        ResumenTrabajo resumen = Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo;
        ResumenTrabajoModel model = new ResumenTrabajoModel();
        // When there is no summary, the model keeps its own default amounts and only box 511 is
        // derived below.
        if (resumen != null) {
            // A box 510 of zero or less counts as missing. For example, boxes 107 = 30000, 108 =
            // 5000 and 111 = 0 give 35000.
            model.mtoCas510 = resumen.mtoCas510 > 0 ? resumen.mtoCas510 : resumen.mtoCas107 + resumen.mtoCas108 + resumen.mtoCas111;
            model.mtoCas511 = resumen.mtoCas511;
            model.mtoCas514 = resumen.mtoCas514;
        }
        // Applies when box 511 is zero or negative, whether it came from the return or from the
        // default. In this branch it is capped at box 510, so with 510 = 35000 and seven UIT
        // rounding above that, box 511 becomes 35000.
        if (model.mtoCas511 <= 0) {
            model.mtoCas511 = Math.min(model.mtoCas510, Math.round(7 * Constantes.UIT));
        }
        response.postValue(new ResumenTrabajoResponse(model));
        return response;
    }

    /** Stores box 514 locally and in the loaded return. */
    public void updateMontoDeducciones3UIT(ResumenTrabajoModel model) {
        // The database write runs in the background without waiting. The two lines below set the
        // amount on the caller's thread, so the loaded return already holds the new value when
        // this method returns.
        updateLisCas514(model.mtoCas514);
        ResumenTrabajo resumen = Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo;
        if (resumen != null) {
            resumen.mtoCas514 = model.mtoCas514;
        }
    }

    /**
     * Inserts all the entities passed to execute as one list; registrarCab514 passes exactly one.
     */
    private static class InsertCabeceraAsyncTask extends AsyncTask<LisCas514CabeceraEntity, Void, Void> {

        private final LisCas514CabeceraDao dao;

        InsertCabeceraAsyncTask(LisCas514CabeceraDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(LisCas514CabeceraEntity... params) {
            // Arrays.asList wraps the varargs array as a fixed-size list without copying it, and
            // the Dao receives that list.
            dao.insertLisCas514Cabecera(java.util.Arrays.asList(params));
            return null;
        }
    }
}
