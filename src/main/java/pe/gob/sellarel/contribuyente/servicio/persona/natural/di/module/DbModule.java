/*
 * Wires the Room database into the graph. One AppDatabase is built on first request per component
 * from the injected Application, and each DAO provider reads its DAO from that shared instance, so
 * every class asking for a DAO type works against the same database. The DAO providers are
 * unscoped and appear in alphabetical order of the DAO type.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.di.module;

import android.app.Application;

import androidx.room.Room;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.AppDatabase;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPorPensiones.RentaPensionesDao;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.liberalidadesrecibidas.LiberalidadesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.rentaprima.RentaPrimaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoDAO;

/** The local store of the annual return and each of its DAOs. */
@Module
public class DbModule {

    @Singleton
    @Provides
    AppDatabase provideDatabase(Application application) {
        // Passing the Application keeps the database tied to the application context rather than
        // an activity. The builder keeps Room's defaults, so Room rejects queries on the main
        // thread and will not open a file whose schema version differs from AppDatabase's unless a
        // migration exists.
        return Room.databaseBuilder(application, AppDatabase.class, AppDatabase.NAME).build();
    }

    /**
     * Unscoped, so Dagger calls the getter again for every injection point, and every call goes to
     * the singleton database.
     */
    @Provides
    AlquilleresDao provideAlquilleresDao(AppDatabase db) {
        return db.alquilleresDao();
    }

    /**
     * One of three DAOs from the predeclaracion.generales package, with GeneralesDao and
     * IndicadorRentaDao.
     */
    @Provides
    CabeceraDao provideCabeceraDao(AppDatabase db) {
        return db.cabeceraDao();
    }

    /**
     * Imported from the resumentrabajo.lisCas107 package, which sits under ResumenTrabajoDao's
     * package.
     */
    @Provides
    Casilla107Dao provideCasilla107Dao(AppDatabase db) {
        return db.casilla107Dao();
    }

    /**
     * The Casilla350, Casilla355 and Casilla385 DAOs all come from
     * secciondeterminativa.rentasegunda packages.
     */
    @Provides
    Casilla350Dao provideCasilla350Dao(AppDatabase db) {
        return db.casilla350Dao();
    }

    @Provides
    Casilla355Dao provideCasilla355Dao(AppDatabase db) {
        return db.casilla355Dao();
    }

    /**
     * Unlike 350, 355 and 385, this DAO comes from
     * determinaciondeuda.rentasegunda.impRetenidoRentas.
     */
    @Provides
    Casilla359Dao provideCasilla359Dao(AppDatabase db) {
        return db.casilla359Dao();
    }

    @Provides
    Casilla385Dao provideCasilla385Dao(AppDatabase db) {
        return db.casilla385Dao();
    }

    @Provides
    CasillaInformativaDao provideCasillaInformativaDao(AppDatabase db) {
        return db.casillaInformativaDao();
    }

    /**
     * Comes from the predeclaracion.miscopropiedades package.
     */
    @Provides
    CondominosDao provideCondominosDao(AppDatabase db) {
        return db.condominosDao();
    }

    /**
     * The type and its getter end in uppercase DAO, as ResumenPrimeraDAO does; Dagger matches by
     * type, so the spelling must stay exact.
     */
    @Provides
    DividendoPercibidoDAO provideDividendoPercibidoDAO(AppDatabase db) {
        return db.dividendoPercibidoDAO();
    }

    @Provides
    ExoneradaInafectaDao provideExoneradaInafectaDao(AppDatabase db) {
        return db.exoneradaInafectaDao();
    }

    /**
     * Comes from predeclaracion.fuenteextranjera, a separate type from LisCas116Dao of
     * rentatrabajo.rentanetafe.
     */
    @Provides
    FuenteExtranjeraDao provideFuenteExtranjeraDao(AppDatabase db) {
        return db.fuenteExtranjeraDao();
    }

    @Provides
    GeneralesDao provideGeneralesDao(AppDatabase db) {
        return db.generalesDao();
    }

    @Provides
    IndicadorRentaDao provideIndicadorRentaDao(AppDatabase db) {
        return db.indicadorRentaDao();
    }

    /**
     * Comes from the predeclaracion.liberalidadesrecibidas package.
     */
    @Provides
    LiberalidadesDao provideLiberalidadesDao(AppDatabase db) {
        return db.liberalidadesDao();
    }

    /**
     * One of two DAOs from seccioninformativa; the other is DividendoPercibidoDAO.
     */
    @Provides
    LisAtribGastosDao provideLisAtribGastosDao(AppDatabase db) {
        return db.lisAtribGastosDao();
    }

    /**
     * Pairs with LisCas100DetallesDao, and both come from predeclaracion.RentaPrimera.
     */
    @Provides
    LisCas100CabDao provideLisCas100CabDao(AppDatabase db) {
        return db.lisCas100CabDao();
    }

    @Provides
    LisCas100DetallesDao provideLisCas100DetallesDao(AppDatabase db) {
        return db.lisCas100DetallesDao();
    }

    /**
     * LisCas108Dao, LisCas111Dao, both LisCas514 DAOs and LisCas519Dao each come from a casilla
     * package under secciondeterminativa.rentatrabajo.
     */
    @Provides
    LisCas108Dao provideLisCas108Dao(AppDatabase db) {
        return db.lisCas108Dao();
    }

    @Provides
    LisCas111Dao provideLisCas111Dao(AppDatabase db) {
        return db.lisCas111Dao();
    }

    /**
     * Unlike the LisCas DAOs of secciondeterminativa, LisCas116, 122, 128, 130 and 131 come from
     * determinaciondeuda.rentatrabajo packages.
     */
    @Provides
    LisCas116Dao provideLisCas116Dao(AppDatabase db) {
        return db.lisCas116Dao();
    }

    @Provides
    LisCas122Dao provideLisCas122Dao(AppDatabase db) {
        return db.lisCas122Dao();
    }

    @Provides
    LisCas128Dao provideLisCas128Dao(AppDatabase db) {
        return db.lisCas128Dao();
    }

    /**
     * Shares the impretenidorentas package with LisCas131Dao.
     */
    @Provides
    LisCas130Dao provideLisCas130Dao(AppDatabase db) {
        return db.lisCas130Dao();
    }

    @Provides
    LisCas131Dao provideLisCas131Dao(AppDatabase db) {
        return db.lisCas131Dao();
    }

    /**
     * Both LisCas514 DAOs come from one casilla514 package but are separate bindings with separate
     * getters.
     */
    @Provides
    LisCas514CabeceraDao provideLisCas514CabeceraDao(AppDatabase db) {
        return db.lisCas514CabeceraDao();
    }

    @Provides
    LisCas514Dao provideLisCas514Dao(AppDatabase db) {
        return db.lisCas514Dao();
    }

    @Provides
    LisCas519Dao provideLisCas519Dao(AppDatabase db) {
        return db.lisCas519Dao();
    }

    /**
     * Comes from the deduccionitf package rather than a casilla package like its neighbours.
     */
    @Provides
    LisCas522Dao provideLisCas522Dao(AppDatabase db) {
        return db.lisCas522Dao();
    }

    /**
     * Its package is determinaciondeuda.rentasegunda.resumensegunda, a different package from
     * ResumenSegundaDao's secciondeterminativa.rentasegunda.resumensegunda.
     */
    @Provides
    PagosDirectosDao providePagosDirectosDao(AppDatabase db) {
        return db.pagosDirectosDao();
    }

    /**
     * A separate type from PagosDirectosDao, from the rentatrabajo.pagodirectotrabind package.
     */
    @Provides
    PagosDirectosTrabDao providePagosDirectosTrabDao(AppDatabase db) {
        return db.pagosDirectosTrabDao();
    }

    /**
     * The only DAO here imported from local.declaracion rather than local.predeclaracion.
     */
    @Provides
    PagosPreviosDao providePagosPreviosDao(AppDatabase db) {
        return db.pagosPreviosDao();
    }

    /**
     * Comes from the predeclaracion.RentaPorPensiones package.
     */
    @Provides
    RentaPensionesDao provideRentaPensionesDao(AppDatabase db) {
        return db.rentaPensionesDao();
    }

    /**
     * Comes from the rentaprima package and is distinct from ResumenPrimeraDAO.
     */
    @Provides
    RentaPrimaDao provideRentaPrimaDao(AppDatabase db) {
        return db.rentaPrimaDao();
    }

    @Provides
    ResumenPrimeraDAO provideResumenPrimeraDAO(AppDatabase db) {
        return db.resumenPrimeraDAO();
    }

    @Provides
    ResumenSegundaDao provideResumenSegundaDao(AppDatabase db) {
        return db.resumenSegundaDao();
    }

    /**
     * Its package also holds the lisCas107 subpackage of Casilla107Dao.
     */
    @Provides
    ResumenTrabajoDao provideResumenTrabajoDao(AppDatabase db) {
        return db.resumenTrabajoDao();
    }
}
