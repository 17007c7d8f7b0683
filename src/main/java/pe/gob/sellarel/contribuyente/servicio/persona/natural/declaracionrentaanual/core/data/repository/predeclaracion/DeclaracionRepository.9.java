package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import android.os.AsyncTask;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoDAO;

/**
 * Holds the background delete tasks for the pre-declaration tables. There is one task per table,
 * plus two tasks that clear several tables at once. Each task is a static nested class, so it
 * keeps no hidden reference to a DeclaracionRepository instance. It only holds the DAOs passed to
 * its constructor.
 */
@Singleton
public class DeclaracionRepository {

    /**
     * Empties the PagosDirectosTrabDao store on a worker thread. Like every task here, an instance
     * can be executed only once, because AsyncTask throws IllegalStateException on a second
     * execute. Create a new instance for each delete.
     */
    private static class DeletePagosDirectosTrabAsyncTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * Set once in the constructor. A null DAO is not rejected there. It fails later with a
         * NullPointerException inside doInBackground, on the worker thread.
         */
        private final PagosDirectosTrabDao pagosDirectosTrabDaoAsyncTask;

        DeletePagosDirectosTrabAsyncTask(PagosDirectosTrabDao pagosDirectosTrabDao) {
            this.pagosDirectosTrabDaoAsyncTask = pagosDirectosTrabDao;
        }

        /**
         * AsyncTask calls this off the main thread, so the DAO's deleteAll never blocks the UI.
         * Nothing is reported back. Callers that must wait for the delete have to observe the data
         * themselves, because no onPostExecute is defined.
         */
        @Override
        protected Void doInBackground(final Void... params) {
            // Clears every row of this store, with no filter.
            this.pagosDirectosTrabDaoAsyncTask.deleteAll();
            // Void result, so null is the only value that can be returned.
            return null;
        }

    }

    /**
     * Empties the LisCas128Dao store on a worker thread. It works the same way as the other
     * single-table tasks.
     */
    private static class DeletePagosDirectosQuintaAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas128Dao lisCas128DaoAsyncTask;

        DeletePagosDirectosQuintaAsyncTask(LisCas128Dao lisCas128Dao) {
            this.lisCas128DaoAsyncTask = lisCas128Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas128DaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Empties the PagosDirectosDao store. This is a different store from the one cleared by
     * DeletePagosDirectosTrabAsyncTask, so clearing one leaves the other intact.
     */
    private static class DeletePagosDirectosAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final PagosDirectosDao pagosDirectosDaoAsyncTask;

        DeletePagosDirectosAsyncTask(PagosDirectosDao pagosDirectosDao) {
            this.pagosDirectosDaoAsyncTask = pagosDirectosDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.pagosDirectosDaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Clears five stores in one background run: exonerada/inafecta, dividendos, fuente extranjera,
     * condominos and alquileres. Each of these also has its own single-table task below. Running
     * this task together with any of those only repeats a delete on a store that is already empty.
     */
    private static class DeleteMisOtrosIngresosAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final ExoneradaInafectaDao exoneradaInafectaDaoAsyncTask;
        private final DividendoPercibidoDAO dividendoPercibidoDAOAsyncTask;
        private final FuenteExtranjeraDao fuenteExtranjeraDaoAsyncTask;
        private final CondominosDao condominosDaoAsyncTask;
        private final AlquilleresDao alquilleresDaoAsyncTask;

        /**
         * Every DAO must be non-null. A null one stops the run at its own deleteAll, and any
         * stores listed after it in doInBackground are left untouched.
         */
        DeleteMisOtrosIngresosAsyncTask(ExoneradaInafectaDao exoneradaInafectaDao,
                                 DividendoPercibidoDAO dividendoPercibidoDao,
                                 FuenteExtranjeraDao fuenteExtranjeraDao,
                                 CondominosDao condominosDao,
                                 AlquilleresDao alquilleresDao) {
            this.exoneradaInafectaDaoAsyncTask = exoneradaInafectaDao;
            this.dividendoPercibidoDAOAsyncTask = dividendoPercibidoDao;
            this.fuenteExtranjeraDaoAsyncTask = fuenteExtranjeraDao;
            this.condominosDaoAsyncTask = condominosDao;
            this.alquilleresDaoAsyncTask = alquilleresDao;
        }

        /**
         * The five deletes run one after another as separate calls, not as a single transaction.
         * If one throws, the stores before it stay cleared and the ones after it keep their rows.
         */
        @Override
        protected Void doInBackground(final Void... params) {
            // Order matters only for partial failure. Earlier stores are the ones guaranteed to be
            // cleared if a later delete fails.
            this.exoneradaInafectaDaoAsyncTask.deleteAll();
            this.dividendoPercibidoDAOAsyncTask.deleteAll();
            this.fuenteExtranjeraDaoAsyncTask.deleteAll();
            this.condominosDaoAsyncTask.deleteAll();
            // Last delete. It runs only if all four previous deletes returned normally.
            this.alquilleresDaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Empties the LisCas519Dao store on a worker thread.
     */
    private static class DeleteLisCas519AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas519Dao lisCas519DaoAsyncTask;

        DeleteLisCas519AsyncTask(LisCas519Dao lisCas519Dao) {
            this.lisCas519DaoAsyncTask = lisCas519Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas519DaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Clears only the LisCas514 header store. The LisCas514Dao rows are cleared separately by
     * DeleteLisCas514AsyncTask, so run both to empty every LisCas514 store.
     */
    private static class DeleteLisCas514CabeceraAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas514CabeceraDao lisCas514CabeceraDaoAsyncTask;

        DeleteLisCas514CabeceraAsyncTask(LisCas514CabeceraDao lisCas514CabeceraDao) {
            this.lisCas514CabeceraDaoAsyncTask = lisCas514CabeceraDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas514CabeceraDaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Clears only the LisCas514Dao rows, not the header store.
     */
    private static class DeleteLisCas514AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas514Dao lisCas514DaoDaoAsyncTask;

        DeleteLisCas514AsyncTask(LisCas514Dao lisCas514Dao) {
            this.lisCas514DaoDaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas514DaoDaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Empties the LisCas122Dao store on a worker thread.
     */
    private static class DeleteLisCas122AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas122Dao lisCas122DaoAsyncTask;

        DeleteLisCas122AsyncTask(LisCas122Dao lisCas122Dao) {
            this.lisCas122DaoAsyncTask = lisCas122Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas122DaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Empties the LisCas116Dao store on a worker thread.
     */
    private static class DeleteLisCas116AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas116Dao lisCas116DaoAsyncTask;

        DeleteLisCas116AsyncTask(LisCas116Dao lisCas116Dao) {
            this.lisCas116DaoAsyncTask = lisCas116Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas116DaoAsyncTask.deleteAll();
            return null;
        }

    }

    /**
     * Empties the LisCas111Dao store on a worker thread.
     */
    private static class DeleteLisCas111AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas111Dao lisCas111DaoAsyncTask;

        DeleteLisCas111AsyncTask(LisCas111Dao lisCas111Dao) {
            this.lisCas111DaoAsyncTask = lisCas111Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas111DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the LisCas108Dao store on a worker thread.
     */
    private static class DeleteLisCas108AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas108Dao lisCas108DaoAsyncTask;

        DeleteLisCas108AsyncTask(LisCas108Dao lisCas108Dao) {
            this.lisCas108DaoAsyncTask = lisCas108Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas108DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the Casilla107Dao store. The class name uses LisCas107 while the DAO type is
     * Casilla107Dao.
     */
    private static class DeleteLisCas107AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final Casilla107Dao lisCas107DaoAsyncTask;

        DeleteLisCas107AsyncTask(Casilla107Dao lisCas107Dao) {
            this.lisCas107DaoAsyncTask = lisCas107Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas107DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the IndicadorRentaDao store on a worker thread.
     */
    private static class DeleteIndicadorRentaAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final IndicadorRentaDao indicadorRentaDaoAsyncTask;

        DeleteIndicadorRentaAsyncTask(IndicadorRentaDao indicadorRentaDao) {
            this.indicadorRentaDaoAsyncTask = indicadorRentaDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.indicadorRentaDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the Casilla359Dao store on a worker thread.
     */
    private static class DeleteImpuestoRetenidoAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final Casilla359Dao casilla359DaoAsyncTask;

        DeleteImpuestoRetenidoAsyncTask(Casilla359Dao casilla359Dao) {
            this.casilla359DaoAsyncTask = casilla359Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.casilla359DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the LisCas130Dao store. It is separate from the LisCas131Dao store cleared by
     * DeleteImpRetenRentasQntaAsyncTask.
     */
    private static class DeleteImpRetenidoRentasAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas130Dao lisCas130DaoAsyncTask;

        DeleteImpRetenidoRentasAsyncTask(LisCas130Dao lisCas130Dao) {
            this.lisCas130DaoAsyncTask = lisCas130Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas130DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the LisCas131Dao store on a worker thread.
     */
    private static class DeleteImpRetenRentasQntaAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas131Dao lisCas131DaoAsyncTask;

        DeleteImpRetenRentasQntaAsyncTask(LisCas131Dao lisCas131Dao) {
            this.lisCas131DaoAsyncTask = lisCas131Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas131DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the GeneralesDao store. The CabeceraDao store is cleared by its own task.
     */
    private static class DeleteGeneralesAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final GeneralesDao generalesDaoAsyncTask;

        DeleteGeneralesAsyncTask(GeneralesDao generalesDao) {
            this.generalesDaoAsyncTask = generalesDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.generalesDaoAsyncTask.deleteAll();
            return null;
        }
    }



    /**
     * Single-table version of one of the deletes performed by DeleteMisOtrosIngresosAsyncTask.
     */
    private static class DeleteFuenteExtranjeraAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final FuenteExtranjeraDao fuenteExtranjeraDaoAsyncTask;

        DeleteFuenteExtranjeraAsyncTask(FuenteExtranjeraDao fuenteExtranjeraDao) {
            this.fuenteExtranjeraDaoAsyncTask = fuenteExtranjeraDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.fuenteExtranjeraDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Single-table version of one of the deletes performed by DeleteMisOtrosIngresosAsyncTask.
     */
    private static class DeleteExoneradaInafectaAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final ExoneradaInafectaDao exoneradaInafectaDaoAsyncTask;

        DeleteExoneradaInafectaAsyncTask(ExoneradaInafectaDao exoneradaInafectaDao) {
            this.exoneradaInafectaDaoAsyncTask = exoneradaInafectaDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.exoneradaInafectaDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Single-table version of one of the deletes performed by DeleteMisOtrosIngresosAsyncTask.
     */
    private static class DeleteDividendosPercibidosAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final DividendoPercibidoDAO dividendoPercibidoDAOAsyncTask;

        DeleteDividendosPercibidosAsyncTask(DividendoPercibidoDAO dividendoPercibidoDAO) {
            this.dividendoPercibidoDAOAsyncTask = dividendoPercibidoDAO;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.dividendoPercibidoDAOAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the LisCas522Dao store on a worker thread.
     */
    private static class DeleteDeduccionItfAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas522Dao lisCas522DaoAsyncTask;

        DeleteDeduccionItfAsyncTask(LisCas522Dao lisCas522Dao) {
            this.lisCas522DaoAsyncTask = lisCas522Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas522DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Single-table version of one of the deletes performed by DeleteMisOtrosIngresosAsyncTask.
     */
    private static class DeleteCondominosAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final CondominosDao condominosDaoAsyncTask;

        DeleteCondominosAsyncTask(CondominosDao condominosDao) {
            this.condominosDaoAsyncTask = condominosDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.condominosDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the CasillaInformativaDao store on a worker thread.
     */
    private static class DeleteCasillaInformativaAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final CasillaInformativaDao casillaInformativaDaoAsyncTask;

        DeleteCasillaInformativaAsyncTask(CasillaInformativaDao casillaInformativaDao) {
            this.casillaInformativaDaoAsyncTask = casillaInformativaDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.casillaInformativaDaoAsyncTask.deleteAll();
            return null;
        }
    }



    /**
     * Empties the Casilla385Dao store on a worker thread.
     */
    private static class DeleteCasilla385AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final Casilla385Dao casilla385DaoAsyncTask;

        DeleteCasilla385AsyncTask(Casilla385Dao casilla385Dao) {
            this.casilla385DaoAsyncTask = casilla385Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.casilla385DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the Casilla355Dao store on a worker thread.
     */
    private static class DeleteCasilla355AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final Casilla355Dao casilla355DaoAsyncTask;

        DeleteCasilla355AsyncTask(Casilla355Dao casilla355Dao) {
            this.casilla355DaoAsyncTask = casilla355Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.casilla355DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the Casilla350Dao store on a worker thread.
     */
    private static class DeleteCasilla350AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final Casilla350Dao casilla350DaoAsyncTask;

        DeleteCasilla350AsyncTask(Casilla350Dao casilla350Dao) {
            this.casilla350DaoAsyncTask = casilla350Dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.casilla350DaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Clears both LisCas100 stores, the header store and the detail store, in one background run.
     */
    private static class DeleteCasilla100AsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisCas100CabDao lisCas100CabDaoAsyncTask;
        private final LisCas100DetallesDao lisCas100DetallesDaoAsyncTask;

        DeleteCasilla100AsyncTask(LisCas100CabDao lisCas100CabDao,
                                  LisCas100DetallesDao lisCas100DetallesDao) {
            this.lisCas100CabDaoAsyncTask = lisCas100CabDao;
            this.lisCas100DetallesDaoAsyncTask = lisCas100DetallesDao;
        }

        /**
         * The header store is cleared first and the detail store second, as two separate calls
         * with no transaction around them. If the first delete throws, the detail rows remain.
         */
        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas100CabDaoAsyncTask.deleteAll();
            // Runs only after the header delete returned normally.
            this.lisCas100DetallesDaoAsyncTask.deleteAll();
            return null;
        }
    }



    /**
     * Empties the CabeceraDao store on a worker thread.
     */
    private static class DeleteCabeceraAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final CabeceraDao cabeceraDaoAsyncTask;

        DeleteCabeceraAsyncTask(CabeceraDao cabeceraDao) {
            this.cabeceraDaoAsyncTask = cabeceraDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.cabeceraDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Empties the LisAtribGastosDao store on a worker thread.
     */
    private static class DeleteAtribucionGastosAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final LisAtribGastosDao lisAtribGastosDaoAsyncTask;

        DeleteAtribucionGastosAsyncTask(LisAtribGastosDao lisAtribGastosDao) {
            this.lisAtribGastosDaoAsyncTask = lisAtribGastosDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisAtribGastosDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Single-table version of one of the deletes performed by DeleteMisOtrosIngresosAsyncTask.
     */
    private static class DeleteAlquileresAsyncTask
            extends AsyncTask<Void, Void, Void> {

        private final AlquilleresDao alquileresDaoAsyncTask;

        DeleteAlquileresAsyncTask(AlquilleresDao alquileresDao) {
            this.alquileresDaoAsyncTask = alquileresDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.alquileresDaoAsyncTask.deleteAll();
            return null;
        }
    }

}
