package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import android.os.AsyncTask;
import java.util.List;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquileresEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.exonerdainafecta.ExoneradaInafectaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.fuenteextranjera.FuenteExtranjeraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.CabeceraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.GeneralesEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.generales.IndicadorRentaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoEntity;

/**
 * Holds the pre-declaration DAOs and one AsyncTask per table write or wipe. Each task runs a
 * single DAO call off the main thread. None of them reports completion or errors back to the
 * caller, so a write that fails inside doInBackground is not seen by the code that started it.
 */
@Singleton
public class DeclaracionRepository {

    /**
     * Instance fields for the DAOs. The nested task classes are static and never read these
     * fields; each task gets its own DAO through its constructor.
     */
    private CasillaInformativaDao casillaInformativaDao;
    private ExoneradaInafectaDao exoneradaInafectaDao;
    private AlquilleresDao alquilleresDao;
    private Casilla350Dao casilla350Dao;
    private Casilla355Dao casilla355Dao;
    private Casilla359Dao casilla359Dao;


    /**
     * Each nested task is static so it does not hold a reference to the enclosing repository while
     * it runs in the background.
     */
    private static class InsertLisCas111AsyncTask extends AsyncTask<List<LisCas111Entity>, Void, Void> {

        private final LisCas111Dao lisCas111DaoAsyncTask;

        InsertLisCas111AsyncTask(LisCas111Dao lisCas111Dao){
            this.lisCas111DaoAsyncTask = lisCas111Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas111Entity>... params) {
            this.lisCas111DaoAsyncTask.insertLisCas111(params[0]);
            return null;
        }
    }


    private static class InsertLisCas108AsyncTask extends AsyncTask<List<LisCas108Entity>, Void, Void> {

        private final LisCas108Dao lisCas108DaoAsyncTask;

        InsertLisCas108AsyncTask(LisCas108Dao lisCas108Dao){
            this.lisCas108DaoAsyncTask = lisCas108Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas108Entity>... params) {
            this.lisCas108DaoAsyncTask.insertLisCas108(params[0]);
            return null;
        }
    }


    private static class InsertLisCas116AsyncTask extends AsyncTask<List<LisCas116Entity>, Void, Void> {

        private final LisCas116Dao lisCas116DaoAsyncTask;

        InsertLisCas116AsyncTask(LisCas116Dao lisCas116Dao){
            this.lisCas116DaoAsyncTask = lisCas116Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas116Entity>... params) {
            this.lisCas116DaoAsyncTask.insertLisCas116(params[0]);
            return null;
        }
    }

    //------------------- TABLA INDICADOR RENTA
    private static class InsertIndicadorRentaAsyncTask extends AsyncTask<IndicadorRentaEntity, Void, Void> {

        private final IndicadorRentaDao indicadorRentaDaoAsyncTask;

        InsertIndicadorRentaAsyncTask(IndicadorRentaDao indicadorRentaDao){
            this.indicadorRentaDaoAsyncTask = indicadorRentaDao;
        }

        @Override
        protected Void doInBackground(final IndicadorRentaEntity... params) {
            // Only the first entity is inserted, and execute() with no arguments fails on
            // params[0]. What happens on a duplicate key depends on the conflict strategy of
            // IndicadorRentaDao.insert.
            this.indicadorRentaDaoAsyncTask.insert(params[0]);
            return null;
        }
    }


    //### INSERT IMPUESTO RETENIDOS
    private static class InsertImpuestoRetenidoAsyncTask extends AsyncTask<List<Casilla359Entity>, Void, Void > {
        private final Casilla359Dao casilla359Dao;

        InsertImpuestoRetenidoAsyncTask(Casilla359Dao casilla359Dao) {
            this.casilla359Dao = casilla359Dao;
        }

        @Override
        protected  Void doInBackground(final List<Casilla359Entity> ... params) {
            this.casilla359Dao.insertImpRetenidos(params[0]);
            return null;
        }
    }


    //INSERTAR IMPUESTOS RETENIDOS
    private static class InsertImpRetenidosAsyncTask extends AsyncTask <List<Casilla359Entity>,Void,Void> {
        private final Casilla359Dao impRetenidoDAO;



        InsertImpRetenidosAsyncTask(Casilla359Dao impRetenidoDAO){this.impRetenidoDAO = impRetenidoDAO;}

        @Override
        protected Void doInBackground(final List<Casilla359Entity>... params){
            this.impRetenidoDAO.insertImpRetenidos(params[0]);
            return  null;
        }
    }


    //### INSERT IMPUESTO RETENIDOS DE RENTAS
    private static class InsertImpRetenidoRentasAsyncTask extends AsyncTask<List<LisCas130Entity>, Void, Void > {
        private final LisCas130Dao lisCas130DaoAsyncTask;

        InsertImpRetenidoRentasAsyncTask(LisCas130Dao lisCas130Dao) {
            this.lisCas130DaoAsyncTask = lisCas130Dao;
        }

        @Override
        protected  Void doInBackground(final List<LisCas130Entity> ... params) {
            this.lisCas130DaoAsyncTask.insertList(params[0]);
            return null;
        }
    }


    /*
    ### INSERT IMP RETENIDO DE RENTAS DE LA QUINTA CATEGORIA
     */

    private static class InsertImpRetenRentasQntaAsyncTask extends AsyncTask<List<LisCas131Entity>, Void, Void > {
        private final LisCas131Dao lisCas131DaoAsyncTask;

        InsertImpRetenRentasQntaAsyncTask(LisCas131Dao lisCas131Dao) {
            this.lisCas131DaoAsyncTask = lisCas131Dao;
        }

        @Override
        protected  Void doInBackground(final List<LisCas131Entity> ... params) {
            this.lisCas131DaoAsyncTask.insertList(params[0]);
            return null;
        }
    }

    //### INSERTAR TABLA GENERALES
    private static class InsertGeneralesAsyncTask extends AsyncTask<GeneralesEntity, Void, Void> {

        private final GeneralesDao generalesDaoAsyncTask;

        InsertGeneralesAsyncTask(GeneralesDao generalesDao){
            this.generalesDaoAsyncTask = generalesDao;
        }

        @Override
        protected Void doInBackground(final GeneralesEntity... params) {
            this.generalesDaoAsyncTask.insert(params[0]);
            return null;
        }
    }

    //Asyntask para insertar fuente extranjera
    private static class InsertFuenteExtranjeraAsyncTask extends AsyncTask<List<FuenteExtranjeraEntity>, Void, Void> {
        private final FuenteExtranjeraDao fuenteExtranjeraDaoAsyncTask;

        InsertFuenteExtranjeraAsyncTask(FuenteExtranjeraDao fuenteExtranjeraDao){
            this.fuenteExtranjeraDaoAsyncTask = fuenteExtranjeraDao;
        }
        @Override
        protected Void doInBackground(final List<FuenteExtranjeraEntity>... params) {
            this.fuenteExtranjeraDaoAsyncTask.insertFuenteExtranjera(params[0]);
            return null;
        }

    }

    //INSERTAR EXONERADAS INAFECTAS
    private static class InsertExoneradaInafectaAsyncTask extends AsyncTask<List<ExoneradaInafectaEntity>, Void, Void > {
        private final ExoneradaInafectaDao exoneradaInafectaDao;

        InsertExoneradaInafectaAsyncTask(ExoneradaInafectaDao exoneradaInafectaDao) {
            this.exoneradaInafectaDao = exoneradaInafectaDao;
        }

        @Override
        protected  Void doInBackground(final List<ExoneradaInafectaEntity> ... params) {
            this.exoneradaInafectaDao.insertExoneradaInafectas(params[0]);
            return null;
        }
    }

    //Asyntask para insertar dividendos percibidos
    private static class InsertDividendosPercibidosAsyncTask extends AsyncTask<List<DividendoPercibidoEntity>, Void, Void> {
        private final DividendoPercibidoDAO dividendoPercibidoDAOAsyncTask;

        InsertDividendosPercibidosAsyncTask(DividendoPercibidoDAO dividendoPercibidoDAO){
            this.dividendoPercibidoDAOAsyncTask = dividendoPercibidoDAO;
        }
        @Override
        protected Void doInBackground(final List<DividendoPercibidoEntity>... params) {
            this.dividendoPercibidoDAOAsyncTask.insertDividendosPercibidos(params[0]);
            return null;
        }

    }

    //## INSERT LISTADO DEDUCCION ITF
    private static class InsertDeduccionItfAsyncTask extends AsyncTask<List<LisCas522Entity>, Void, Void> {

        private final LisCas522Dao lisCas522DaoAsyncTask;

        InsertDeduccionItfAsyncTask(LisCas522Dao lisCas522Dao){
            this.lisCas522DaoAsyncTask = lisCas522Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas522Entity> ... params) {
            this.lisCas522DaoAsyncTask.insertList(params[0]);
            return null;
        }
    }

    //-----INSERT CONDOMINOS
    private static class InsertCondominosAsyncTask extends AsyncTask<List<CondominosEntity>,
            Void, Void>{

        private final CondominosDao condominosDaoAsyncTask;

        InsertCondominosAsyncTask(CondominosDao condominosDao){
            this.condominosDaoAsyncTask = condominosDao;
        }

        @Override
        protected Void doInBackground(final List<CondominosEntity>... params) {
            this.condominosDaoAsyncTask.insertCondominos(params[0]);
            return null;
        }
    }




    //### INSERT TABLA CASILLA INFORMATIVA
    private static class InsertCasillaInformativaAsyncTask extends AsyncTask<CasillaInformativaEntity, Void, Void> {

        private final CasillaInformativaDao casillaInformativaDao;

        InsertCasillaInformativaAsyncTask(CasillaInformativaDao casillaInformativaDao){
            this.casillaInformativaDao = casillaInformativaDao;
        }

        @Override
        protected Void doInBackground(final CasillaInformativaEntity... params) {
            this.casillaInformativaDao.insert(params[0]);
            return null;
        }
    }

    //### INSERT TABLA LISCASILLA 355
    private static class InsertCasilla355AsyncTask extends AsyncTask<List<Casilla355Entity>, Void, Void > {
        private final Casilla355Dao casilla355Dao;

        InsertCasilla355AsyncTask(Casilla355Dao casilla355Dao) {
            this.casilla355Dao = casilla355Dao;
        }

        @Override
        protected  Void doInBackground(final List<Casilla355Entity> ... params) {
            this.casilla355Dao.insertCasilla355(params[0]);
            return null;
        }
    }

    //### INSERT TABLA LISCASILLA 350
    private static class InsertCasilla350AsyncTask extends AsyncTask<List<Casilla350Entity>, Void, Void > {
        private final Casilla350Dao casilla350Dao;

        InsertCasilla350AsyncTask(Casilla350Dao casilla350Dao) {
            this.casilla350Dao = casilla350Dao;
        }

        @Override
        protected  Void doInBackground(final List<Casilla350Entity> ... params) {
            this.casilla350Dao.insertCasilla350(params[0]);
            return null;
        }
    }

    //--INSERT LISTADO CASILLA 107
    private static class InsertCasilla107AsyncTask extends AsyncTask<List<Casilla107Entity>, Void, Void > {

        private final Casilla107Dao casilla107DaoAsyncTask;

        InsertCasilla107AsyncTask(Casilla107Dao casilla107Dao){
            this.casilla107DaoAsyncTask = casilla107Dao;
        }

        @Override
        protected Void doInBackground(final List<Casilla107Entity>... params) {
            this.casilla107DaoAsyncTask.insertCasilla107(params[0]);
            return null;
        }
    }

    //---INSERT CABECERA
    private static class InsertCabeceraAsyncTask extends AsyncTask<CabeceraEntity,
            Void, Void>{

        private final CabeceraDao cabeceraDaoAsyncTask;

        InsertCabeceraAsyncTask(CabeceraDao cabeceraDao){
            this.cabeceraDaoAsyncTask = cabeceraDao;
        }

        @Override
        protected Void doInBackground(final CabeceraEntity... params) {
            this.cabeceraDaoAsyncTask.insert(params[0]);
            return null;
        }
    }


    //ASYNC TASK PARA OBTENER LA CLAVE PRIMARIA DE LA TABLA LISCAS100
    private static class InsertBienMuebleInmuebleAsyncTask extends AsyncTask<LisCas100CabEntity, Void, Long> {

        private final LisCas100CabDao bienMuebleInmuebleAsyncTask;

        InsertBienMuebleInmuebleAsyncTask(LisCas100CabDao lisCas100CabDao){
            this.bienMuebleInmuebleAsyncTask = lisCas100CabDao;
        }

        @Override
        protected Long doInBackground(final LisCas100CabEntity... params) {
            return this.bienMuebleInmuebleAsyncTask.insert(params[0]);
        }
    }


    //---INSERT ALQUILERES
    private static class InsertAlquileresAsyncTask extends AsyncTask<List<AlquileresEntity>,
            Void, Void>{

        private final AlquilleresDao alquilleresDao;

        InsertAlquileresAsyncTask(AlquilleresDao alquilleresDao){
            this.alquilleresDao = alquilleresDao;
        }

        @Override
        protected Void doInBackground(final List<AlquileresEntity>... params) {
            this.alquilleresDao.insertAlquileres(params[0]);
            return null;
        }
    }

    //Procesos de eliminación de data
    private static class DeleteResumenTrabajoAsyncTask extends AsyncTask<Void, Void, Void> {
        private final ResumenTrabajoDao resumenTrabajoDaoAsyncTask;

        DeleteResumenTrabajoAsyncTask(ResumenTrabajoDao resumenTrabajoDao) {
            this.resumenTrabajoDaoAsyncTask = resumenTrabajoDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.resumenTrabajoDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Clears every row in the second-category summary table through deleteAll.
     */
    private static class DeleteResumenSegundaAsyncTask extends AsyncTask<Void,Void,Void>{
        private final ResumenSegundaDao resumenSegundaDaoAsyncTask;

        DeleteResumenSegundaAsyncTask(ResumenSegundaDao resumenSegundaDaoAsyncTask){
            this.resumenSegundaDaoAsyncTask = resumenSegundaDaoAsyncTask;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.resumenSegundaDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Clears every row in the first-category summary table through deleteAll.
     */
    private static class DeleteResumenPrimeraAsyncTask extends AsyncTask<Void, Void, Void>{
        private final ResumenPrimeraDAO resumenPrimeraDaoAsyncTask;

        DeleteResumenPrimeraAsyncTask(ResumenPrimeraDAO resumenPrimeraDAO){
            this.resumenPrimeraDaoAsyncTask = resumenPrimeraDAO;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.resumenPrimeraDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Clears every row in the previous-payments table through deleteAll.
     */
    private static class DeletePagosPreviosAsyncTask extends AsyncTask<Void, Void, Void> {
        private final PagosPreviosDao pagosPreviosDaoAsyncTask;

        DeletePagosPreviosAsyncTask(PagosPreviosDao pagosPreviosDao) {
            this.pagosPreviosDaoAsyncTask = pagosPreviosDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.pagosPreviosDaoAsyncTask.deleteAll();
            return null;
        }
    }

    /**
     * Clears every row in the direct-payments table through deleteAll.
     */
    private static class DeletePagosDirectosTrabAsyncTask extends AsyncTask<Void, Void,Void>{
        private final PagosDirectosTrabDao pagosDirectosTrabDaoAsyncTask;

        DeletePagosDirectosTrabAsyncTask(PagosDirectosTrabDao pagosDirectosTrabDao) {
            this.pagosDirectosTrabDaoAsyncTask = pagosDirectosTrabDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.pagosDirectosTrabDaoAsyncTask.deleteAll();
            return null;
        }
    }


    /**
     * Passes the first list to insertLisCas122. Any further lists given to execute() are not
     * written.
     */
    private static class InsertLisCas122AsyncTask extends AsyncTask<List<LisCas122Entity>, Void, Void> {

        private final LisCas122Dao lisCas122DaoAsyncTask;

        InsertLisCas122AsyncTask(LisCas122Dao lisCas122Dao){
            this.lisCas122DaoAsyncTask = lisCas122Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas122Entity>... params) {
            this.lisCas122DaoAsyncTask.insertLisCas122(params[0]);
            return null;
        }
    }


}
