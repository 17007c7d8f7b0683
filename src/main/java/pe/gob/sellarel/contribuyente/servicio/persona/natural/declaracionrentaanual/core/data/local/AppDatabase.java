/*
 * Declares the Room database that stores the pre-declaration data. Each entity class in the
 * @Database list becomes one table, and Room generates a subclass that implements every abstract
 * accessor below with a DAO bound to this one database. Every DAO therefore reads and writes the
 * same SQLite file, and Room checks each DAO query against the listed tables while compiling, so
 * querying a table whose entity is not listed fails the build. The DAO methods are synchronous,
 * and Room throws if they run on the main thread unless the builder allows main-thread queries.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPorPensiones.RentaPensionesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPorPensiones.RentaPensionesEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100CabEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.RentaPrimera.LisCas100DetallesEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquileresEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.impRetenidoRentas.Casilla359Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentasegunda.resumensegunda.PagosDirectosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas131Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectotrabind.PagosDirectosTrabEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Entity;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.liberalidadesrecibidas.LiberalidadesDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.liberalidadesrecibidas.LiberalidadesEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.rentaprima.RentaPrimaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.rentaprima.RentaPrimaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.casilla385.Casilla385Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas355.Casilla355Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.LisCas108Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.LisCas111Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.LisCas522Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.lisCas107.Casilla107Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.atribucionesgastos.LisAtribGastosEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoEntity;

/**
 * The app's local store of the annual-return pre-declaration; the injection module builds it
 * once (Room.databaseBuilder(context, AppDatabase.class, NAME)) and provides each DAO.
 */
@Database(entities = {
        AlquileresEntity.class,
        CabeceraEntity.class,
        Casilla107Entity.class,
        Casilla350Entity.class,
        Casilla355Entity.class,
        Casilla359Entity.class,
        Casilla385Entity.class,
        CasillaInformativaEntity.class,
        CondominosEntity.class,
        DividendoPercibidoEntity.class,
        ExoneradaInafectaEntity.class,
        FuenteExtranjeraEntity.class,
        GeneralesEntity.class,
        IndicadorRentaEntity.class,
        LiberalidadesEntity.class,
        LisAtribGastosEntity.class,
        LisCas100CabEntity.class,
        LisCas100DetallesEntity.class,
        LisCas108Entity.class,
        LisCas111Entity.class,
        LisCas116Entity.class,
        LisCas122Entity.class,
        LisCas128Entity.class,
        LisCas130Entity.class,
        LisCas131Entity.class,
        LisCas514CabeceraEntity.class,
        LisCas514Entity.class,
        LisCas519Entity.class,
        LisCas522Entity.class,
        PagosDirectosEntity.class,
        PagosDirectosTrabEntity.class,
        PagosPreviosEntity.class,
        RentaPensionesEntity.class,
        RentaPrimaEntity.class,
        ResumenPrimeraEntity.class,
        ResumenSegundaEntity.class,
        ResumenTrabajoEntity.class
}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Room creates the database file under this name in the app's databases directory, so every
    // instance built with it shares the same tables. The annotation sets version 1 and turns off
    // schema export. Changing any listed entity's fields changes the schema, and an existing file
    // then fails to open unless the version is raised and a migration or destructive fallback is
    // given to the builder. With export off, no schema file exists to compare the old and new
    // schemas.
    public static final String NAME = "declaracion_renta_anual.db";

    // Returns the DAO for alquileres. Besides the bulk insert and deleteAll, it inserts, updates
    // and deletes single rows by id and reads them back in a fixed order, so it is the accessor
    // for editing individual rental rows.
    public abstract AlquilleresDao alquilleresDao();

    // Supplies the DAO for the table mapped by CabeceraEntity. Room's generated subclass builds
    // each DAO on the first call and returns that same object on later calls to one database
    // instance.
    public abstract CabeceraDao cabeceraDao();

    // Supplies the DAO for the Casilla107Entity table; Room checks its queries against that
    // entity's columns at compile time.
    public abstract Casilla107Dao casilla107Dao();

    // Supplies the DAO whose queries run against the table mapped by Casilla350Entity.
    public abstract Casilla350Dao casilla350Dao();

    // Supplies the DAO whose queries run against the table mapped by Casilla355Entity.
    public abstract Casilla355Dao casilla355Dao();

    // Returns the DAO for casilla359, which can only bulk-insert and empty the table. Replacing
    // its contents therefore takes deleteAll followed by insertImpRetenidos.
    public abstract Casilla359Dao casilla359Dao();

    // Supplies the DAO whose queries run against the table mapped by Casilla385Entity.
    public abstract Casilla385Dao casilla385Dao();

    // Returns the DAO for casilla_informativa. Its key is not generated, so callers must pass the
    // same explicit id on insert and in each single-column update, or the update touches nothing.
    public abstract CasillaInformativaDao casillaInformativaDao();

    // Supplies the DAO for the table mapped by CondominosEntity.
    public abstract CondominosDao condominosDao();

    // Supplies the DAO for the table mapped by DividendoPercibidoEntity.
    public abstract DividendoPercibidoDAO dividendoPercibidoDAO();

    // Supplies the DAO for the table mapped by ExoneradaInafectaEntity.
    public abstract ExoneradaInafectaDao exoneradaInafectaDao();

    // Supplies the DAO for the table mapped by FuenteExtranjeraEntity.
    public abstract FuenteExtranjeraDao fuenteExtranjeraDao();

    // Supplies the DAO for the table mapped by GeneralesEntity.
    public abstract GeneralesDao generalesDao();

    // Supplies the DAO for the table mapped by IndicadorRentaEntity.
    public abstract IndicadorRentaDao indicadorRentaDao();

    // Supplies the DAO for the table mapped by LiberalidadesEntity.
    public abstract LiberalidadesDao liberalidadesDao();

    // Supplies the DAO for the table mapped by LisAtribGastosEntity.
    public abstract LisAtribGastosDao lisAtribGastosDao();

    // Returns the header DAO for lis_cas100_cab. Its insert returns the new row id, which detail
    // rows must store in idCabecera because no foreign key links the two tables.
    public abstract LisCas100CabDao lisCas100CabDao();

    // Returns the DAO for lis_cas100_detalles. Headers and details are cleared by separate
    // deleteAll calls, so clearing only one table leaves the other's rows in place.
    public abstract LisCas100DetallesDao lisCas100DetallesDao();

    // Supplies the DAO for the table mapped by LisCas108Entity.
    public abstract LisCas108Dao lisCas108Dao();

    // Supplies the DAO for the table mapped by LisCas111Entity.
    public abstract LisCas111Dao lisCas111Dao();

    // Supplies the DAO for the table mapped by LisCas116Entity.
    public abstract LisCas116Dao lisCas116Dao();

    // Returns the DAO for lis_cas122, which offers only a bulk insert and a full delete, with no
    // read method.
    public abstract LisCas122Dao lisCas122Dao();

    // Supplies the DAO for the table mapped by LisCas128Entity.
    public abstract LisCas128Dao lisCas128Dao();

    // Supplies the DAO for the table mapped by LisCas130Entity.
    public abstract LisCas130Dao lisCas130Dao();

    // Supplies the DAO for the table mapped by LisCas131Entity.
    public abstract LisCas131Dao lisCas131Dao();

    // Supplies the DAO for the table mapped by LisCas514CabeceraEntity.
    public abstract LisCas514CabeceraDao lisCas514CabeceraDao();

    // Supplies the DAO for the table mapped by LisCas514Entity.
    public abstract LisCas514Dao lisCas514Dao();

    // Supplies the DAO for the table mapped by LisCas519Entity.
    public abstract LisCas519Dao lisCas519Dao();

    // Supplies the DAO for the table mapped by LisCas522Entity.
    public abstract LisCas522Dao lisCas522Dao();

    // Returns the DAO for pagos_directos. It writes a whole list in one transaction and can empty
    // the table, but it has no read method.
    public abstract PagosDirectosDao pagosDirectosDao();

    // Supplies the DAO for the table mapped by PagosDirectosTrabEntity.
    public abstract PagosDirectosTrabDao pagosDirectosTrabDao();

    // Returns the DAO for pagos_previos, limited to a transactional bulk insert and deleteAll.
    public abstract PagosPreviosDao pagosPreviosDao();

    // Returns the DAO for renta_pensiones; its only method empties that table.
    public abstract RentaPensionesDao rentaPensionesDao();

    // Supplies the DAO for the table mapped by RentaPrimaEntity.
    public abstract RentaPrimaDao rentaPrimaDao();

    // Supplies the DAO for the table mapped by ResumenPrimeraEntity.
    public abstract ResumenPrimeraDAO resumenPrimeraDAO();

    // Supplies the DAO for the table mapped by ResumenSegundaEntity.
    public abstract ResumenSegundaDao resumenSegundaDao();

    // Supplies the DAO for the table mapped by ResumenTrabajoEntity.
    public abstract ResumenTrabajoDao resumenTrabajoDao();
}
