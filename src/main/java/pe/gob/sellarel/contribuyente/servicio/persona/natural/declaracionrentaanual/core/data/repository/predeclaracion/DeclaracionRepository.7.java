package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import android.os.AsyncTask;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.SeccInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.Alquileres;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.Condominos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.CondominosList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

@Singleton
public class DeclaracionRepository
{
    private CasillaInformativaDao casillaInformativaDao;
    private ResumenSegundaDao resumenSegundaDao;
    private PagosDirectosDao pagosDirectosDao;

    private void insertPreDeclaracionAnterior(Declaracion declaracion) {
        if (declaracion != null) {

            if(Constantes.preDeclaracion.indEjeAntAct == null){
                // A null flag is seeded from the current header only: "0" for indRectificatoria
                // gives 0, any other value gives 1. A later call reuses the stored flag instead of
                // recomputing it.
                Constantes.preDeclaracion.indEjeAntAct = Integer.parseInt("0".equals(Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria) ? "0" : "1");
            }
            String indEjeAntAct = Constantes.preDeclaracion.indEjeAntAct.toString();


            // Prior-year rentals and co-owned properties are copied only into an original
            // declaration (indRectificatoria "0") that has not already taken them in (flag 0). The
            // flag is set to 1 at the end of this block, so a second call never adds the same rows
            // twice.
            if(Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria.equals("0") && indEjeAntAct.equals("0")){

                // The size() call assumes lisAlquileres is not null once alquileres is present.
                if (declaracion.seccInformativa != null && declaracion.seccInformativa.alquileres != null
                        && declaracion.seccInformativa.alquileres.lisAlquileres.size() > 0) {

                    // Amounts are cleared before insertion, so only the descriptive data of each
                    // prior rental carries over.
                    insertAlquileres(quitarValorAlquileres(declaracion.seccInformativa.alquileres.lisAlquileres));
                    // This assumes the current declaration already holds a seccInformativa and a
                    // casillaInformativa; it fails on null here.
                    CasillaInformativa casillaInformativa = Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa;
                    // Casilla 602 is set to 1 to mark that rentals exist.
                    casillaInformativa.mtoCas602 = String.valueOf(1);
                    updateCasillaInformativa(casillaInformativa);

                    // The same entity objects whose amounts were just cleared are appended, so the
                    // in-memory list matches what was inserted.
                    if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres == null) {
                        Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres = new AlquileresList();
                    }
                    if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres.lisAlquileres == null) {
                        Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres.lisAlquileres = new ArrayList<>();
                    }
                    Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres.lisAlquileres.addAll(declaracion.seccInformativa.alquileres.lisAlquileres);


                }
                // The size() call assumes lisCondomino is not null once condominosList is present.
                if (declaracion.seccInformativa != null && declaracion.seccInformativa.condominosList != null
                        && declaracion.seccInformativa.condominosList.lisCondomino.size() > 0) {
                    // Each property value is reset to "0" before insertion, so prior amounts are
                    // not reused.
                    insertCondominos(quitarValorCondomino(declaracion.seccInformativa.condominosList.lisCondomino));
                    CasillaInformativa casillaInformativa = Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa;
                    // Casilla 559 is set to 1 to mark that co-owned properties exist.
                    casillaInformativa.mtoCas559 = String.valueOf(1);
                    updateCasillaInformativa(casillaInformativa);
                    if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.condominosList == null) {
                        Constantes.preDeclaracion.getDeclaracion().seccInformativa.condominosList = new CondominosList();
                    }
                    if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.condominosList.lisCondomino == null) {
                        Constantes.preDeclaracion.getDeclaracion().seccInformativa.condominosList.lisCondomino = new ArrayList<>();
                    }
                    Constantes.preDeclaracion.getDeclaracion().seccInformativa.condominosList.lisCondomino.addAll(declaracion.seccInformativa.condominosList.lisCondomino);

                }
                // This is set whether or not any rows were copied, so an empty prior declaration
                // still closes the one-time import.
                Constantes.preDeclaracion.indEjeAntAct =Integer.parseInt("1");
            }
            // This check sits outside the original-declaration guard, so the prior header list is
            // refreshed on every call, rectifications included. It assumes seccDeterminativa and
            // rentaPrimera are not null; only casilla100Cabecera is checked.
            if (declaracion.seccDeterminativa.rentaPrimera.casilla100Cabecera != null
                    &&
                    declaracion.seccDeterminativa.rentaPrimera.casilla100Cabecera.lisCas100Cab.size() > 0) {
                Constantes.listaCabcasilla100CabeceraAnterior = declaracion.seccDeterminativa.rentaPrimera.casilla100Cabecera.lisCas100Cab;
            }
        }
    }

    /**
     * The list elements are changed in place and the same list is returned, so the caller's prior
     * declaration objects also lose their amounts.
     */
    private List<Alquileres> quitarValorAlquileres(List<Alquileres> lisAlquileres) {
        for (Alquileres c : lisAlquileres) {

            // The cleared amount is Constantes.EMPTY_LONG, not zero.
            c.mtoAlquiler = Constantes.EMPTY_LONG;
        }

        return lisAlquileres;
    }
    /**
     * The list is changed in place and the same list is returned. Each value becomes the string
     * "0".
     */
    private List<Condominos> quitarValorCondomino(List<Condominos> condominosList) {
        for (Condominos c : condominosList) {
            c.mtoValBien = "0";
        }

        return condominosList;
    }

    /**
     * The entity is turned into a model and the update runs on a background thread. This method
     * returns before the database write ends.
     */
    private void updateCasillaInformativa(CasillaInformativa casillaInformativa) {
        CasillaInformativaModel CasillaInformativaCondominos =
                CasillaInformativaMapper.mapEntity(CasillaInformativaMapper.map(casillaInformativa));
        // The task writes only the id and mtoCas559. A change made to mtoCas602 just before this
        // call, as in the rentals branch, is not stored by this path.
        new UpdateCondominosAsyncTask(casillaInformativaDao).execute(CasillaInformativaCondominos);
    }


    /**
     * Only the first argument is used. After the DAO update, the in-memory casilla 559 is set on
     * the background thread, and any missing section objects are created first.
     */
    private static class UpdateCondominosAsyncTask extends AsyncTask<CasillaInformativaModel, Void, Void> {

        private final CasillaInformativaDao casillaInformativaDaoAsyncTask;

        UpdateCondominosAsyncTask(CasillaInformativaDao casillaInformativaDao) {
            this.casillaInformativaDaoAsyncTask = casillaInformativaDao;
        }

        @Override
        protected Void doInBackground(final CasillaInformativaModel... param) {


            casillaInformativaDaoAsyncTask.updateCasillaInformativaCondominos(param[0].id, param[0].getMtoCas559());
            // These null checks rebuild the containers so the setter below cannot fail on a
            // cleared declaration.
            if (Constantes.preDeclaracion.declaracion.seccInformativa == null) {
                Constantes.preDeclaracion.declaracion.seccInformativa = new SeccInformativa();
            }
            if (Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa == null) {
                Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa = new CasillaInformativa();
            }
            Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa.setMtoCas559(param[0].getMtoCas559());

            return null;
        }



    }




    /**
     * This updates one header row, using only the first argument, by idCabecera with its expense
     * type and amount.
     */
    private static class UpdateCabeceraAsyncTask extends AsyncTask<LisCas514CabeceraModel, Void, Void> {

        private final LisCas514CabeceraDao lisCas514CabeceraDaoAsyncTask;

        UpdateCabeceraAsyncTask(LisCas514CabeceraDao lisCas514CabeceraDao) {
            lisCas514CabeceraDaoAsyncTask = lisCas514CabeceraDao;
        }

        @Override
        protected Void doInBackground(final LisCas514CabeceraModel... params) {
            lisCas514CabeceraDaoAsyncTask.update(params[0].idCabecera, params[0].indTipoGasto, params[0].mtoGasto);

            return null;
        }
    }

    /**
     * This returns every casilla 514 header row. The delegate field is never assigned in this
     * class.
     */
    private static class QueryCabeceraAsyncTask extends AsyncTask<Void, Void, List<LisCas514CabeceraEntity>> {
        private DeclaracionRepository delegate = null;

        private final LisCas514CabeceraDao lisCas514CabeceraDaoAsyncTask;

        QueryCabeceraAsyncTask(LisCas514CabeceraDao lisCas514CabeceraDao) {
            this.lisCas514CabeceraDaoAsyncTask = lisCas514CabeceraDao;
        }

        @Override
        protected List<LisCas514CabeceraEntity> doInBackground(final Void... params) {
            return lisCas514CabeceraDaoAsyncTask.getAll();
        }
    }
    /**
     * This returns every casilla 514 detail row. The delegate field is never assigned here.
     */
    private static class QueryAsyncTaskAll extends AsyncTask<Void, Void, List<LisCas514Entity>> {
        private DeclaracionRepository delegate = null;

        private final LisCas514Dao lisCas514DaoAsyncTask;

        QueryAsyncTaskAll(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected List<LisCas514Entity> doInBackground(final Void... params) {
            return lisCas514DaoAsyncTask.getAll();
        }
    }
    /**
     * This inserts a single work-income summary row. Only params[0] is used, and extra arguments
     * are ignored.
     */
    private static class InsertResumenTrabajoAsyncTask extends AsyncTask<ResumenTrabajoEntity, Void, Void> {

        private final ResumenTrabajoDao ResumenTrabajoDaoAsyncTask;

        InsertResumenTrabajoAsyncTask(ResumenTrabajoDao resumenTrabajoDao) {
            ResumenTrabajoDaoAsyncTask = resumenTrabajoDao;
        }

        @Override
        protected Void doInBackground(final ResumenTrabajoEntity... params) {
            ResumenTrabajoDaoAsyncTask.insert(params[0]);
            return null;
        }
    }
    /**
     * This inserts one second-category summary row, taken from params[0].
     */
    private static class InsertResumenSegundaAsyncTask extends AsyncTask<ResumenSegundaEntity, Void, Void> {

        private final ResumenSegundaDao resumenSegundaDao;


        InsertResumenSegundaAsyncTask(ResumenSegundaDao resumenSegundaDao) {
            this.resumenSegundaDao = resumenSegundaDao;
        }

        @Override
        protected Void doInBackground(final ResumenSegundaEntity... params) {

            resumenSegundaDao.insert(params[0]);
            return null;
        }
    }
    /**
     * This inserts one first-category summary row, taken from params[0].
     */
    private static class InsertResumenPrimeraAsyncTask extends AsyncTask<ResumenPrimeraEntity, Void, Void> {

        private final ResumenPrimeraDAO resumenPrimeraDaoAsyncTask;


        InsertResumenPrimeraAsyncTask(ResumenPrimeraDAO resumenPrimeraDAO) {
            resumenPrimeraDaoAsyncTask = resumenPrimeraDAO;
        }

        @Override
        protected Void doInBackground(final ResumenPrimeraEntity... params) {

            resumenPrimeraDaoAsyncTask.insert(params[0]);
            return null;
        }
    }


    /**
     * This inserts the whole casilla 385 list in a single DAO call. Only the first list is used.
     */
    private static class InsertRentasNetasAsyncTask extends AsyncTask<List<Casilla385Entity>, Void, Void> {

        private final Casilla385Dao rentaNetaDAO;

        InsertRentasNetasAsyncTask(Casilla385Dao rentaNetaDAO) {
            this.rentaNetaDAO = rentaNetaDAO;
        }

        @Override
        protected Void doInBackground(final List<Casilla385Entity>... params) {

            rentaNetaDAO.insertRentasNetas(params[0]);
            return null;
        }
    }

    /**
     * This inserts a list of prior payments in one DAO call, using params[0] only.
     */
    private static class InsertPagosPreviosAsyncTask extends AsyncTask<List<PagosPreviosEntity>, Void, Void> {

        private final PagosPreviosDao pagosPreviosDaoAsyncTask;


        InsertPagosPreviosAsyncTask(PagosPreviosDao pagosPreviosDao) {
            pagosPreviosDaoAsyncTask = pagosPreviosDao;
        }

        @Override
        protected Void doInBackground(final List<PagosPreviosEntity>... params) {


            pagosPreviosDaoAsyncTask.insertPagosPrevios(params[0]);
            return null;
        }
    }

    /**
     * This inserts the casilla 128 direct-payment list in one call.
     */
    private static class InsertPagosDirectosTrabQuintaAsyncTask extends AsyncTask<List<LisCas128Entity>, Void, Void> {

        private final LisCas128Dao lisCas128DaoAsyncTask;


        InsertPagosDirectosTrabQuintaAsyncTask(LisCas128Dao  lisCas128Dao) {
            lisCas128DaoAsyncTask = lisCas128Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas128Entity>... params) {


            lisCas128DaoAsyncTask.insertList(params[0]);
            return null;
        }
    }
    /**
     * This inserts the independent-work direct-payment list. The constructor parameter name does
     * not match the DAO type it receives.
     */
    private static class InsertPagosDirectosTrabAsyncTask extends AsyncTask<List<PagosDirectosTrabEntity>, Void, Void> {

        private final PagosDirectosTrabDao pagosDirectosTrabDaoAsyncTask;


        InsertPagosDirectosTrabAsyncTask(PagosDirectosTrabDao pagosPreviosDao) {
            pagosDirectosTrabDaoAsyncTask = pagosPreviosDao;
        }

        @Override
        protected Void doInBackground(final List<PagosDirectosTrabEntity>... params) {

            pagosDirectosTrabDaoAsyncTask.insertPagosDirectosTrab(params[0]);

            return null;
        }
    }



    /**
     * This inserts the second-category direct-payment list in one call.
     */
    private static class InsertPagosDirectosAsyncTask extends AsyncTask<List<PagosDirectosEntity>, Void, Void> {

        private final PagosDirectosDao pagosDirectosDao;

        InsertPagosDirectosAsyncTask(PagosDirectosDao pagosDirectosDao) {
            this.pagosDirectosDao = pagosDirectosDao;
        }

        @Override
        protected Void doInBackground(final List<PagosDirectosEntity>... params) {

            pagosDirectosDao.insertPagosDirectos(params[0]);
            return null;
        }
    }
    /**
     * This inserts the casilla 100 detail list in one call.
     */
    private static class InsertPagoDirectoPrimeraAsyncTask extends AsyncTask<List<LisCas100DetallesEntity>, Void, Void> {

        private final LisCas100DetallesDao lisCas100DetallesDaoAsyncTask;

        InsertPagoDirectoPrimeraAsyncTask(LisCas100DetallesDao lisCas100DetallesDao) {
            lisCas100DetallesDaoAsyncTask = lisCas100DetallesDao;
        }

        @Override
        protected Void doInBackground(final List<LisCas100DetallesEntity>... params) {

            lisCas100DetallesDaoAsyncTask.insertPagoDirectoPrimera(params[0]);
            return null;
        }
    }

    /**
     * This inserts the expense-attribution list in one call.
     */
    private static class InsertListAtribGastosAsyncTask extends AsyncTask<List<LisAtribGastosEntity>, Void, Void> {

        private final LisAtribGastosDao lisAtribGastosDaoAsyncTask;

        InsertListAtribGastosAsyncTask(LisAtribGastosDao lisAtribGastosDao) {
            lisAtribGastosDaoAsyncTask = lisAtribGastosDao;
        }

        @Override
        protected Void doInBackground(final List<LisAtribGastosEntity>... params) {

            lisAtribGastosDaoAsyncTask.insertLisAtribGastos(params[0]);
            return null;
        }
    }


    /**
     * This inserts the casilla 519 list in one call.
     */
    private static class InsertLisCas519AsyncTask extends AsyncTask<List<LisCas519Entity>, Void, Void> {

        private final LisCas519Dao lisCas519DaoAsyncTask;

        InsertLisCas519AsyncTask(LisCas519Dao lisCas519Dao) {
            lisCas519DaoAsyncTask = lisCas519Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas519Entity>... params) {

            lisCas519DaoAsyncTask.insertLisCas519(params[0]);
            return null;
        }
    }


    /**
     * This inserts a single casilla 514 detail row. It differs from the list variant below.
     */
    private static class InsertLisCas514EntityAsyncTask extends AsyncTask<LisCas514Entity, Void, Void> {

        private final LisCas514Dao lisCas514DaoAsyncTask;

        InsertLisCas514EntityAsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final LisCas514Entity... params) {

            lisCas514DaoAsyncTask.insert(params[0]);
            return null;
        }
    }

    /**
     * This inserts a list of casilla 514 header rows in one call.
     */
    private static class InsertLisCas514CabeceraAsyncTask extends AsyncTask<List<LisCas514CabeceraEntity>, Void, Void> {

        private final LisCas514CabeceraDao lisCas514CabeceraDaoAsyncTask;

        InsertLisCas514CabeceraAsyncTask(LisCas514CabeceraDao lisCas514CabeceraDao) {
            lisCas514CabeceraDaoAsyncTask = lisCas514CabeceraDao;
        }

        @Override
        protected Void doInBackground(final List<LisCas514CabeceraEntity>... params) {

            lisCas514CabeceraDaoAsyncTask.insertLisCas514Cabecera(params[0]);
            return null;
        }
    }

    /**
     * This inserts a list of casilla 514 detail rows in one call.
     */
    private static class InsertLisCas514AsyncTask extends AsyncTask<List<LisCas514Entity>, Void, Void> {

        private final LisCas514Dao lisCas514DaoAsyncTask;

        InsertLisCas514AsyncTask(LisCas514Dao lisCas514Dao) {
            lisCas514DaoAsyncTask = lisCas514Dao;
        }

        @Override
        protected Void doInBackground(final List<LisCas514Entity>... params) {

            lisCas514DaoAsyncTask.insertLisCas514(params[0]);
            return null;
        }
    }


}
