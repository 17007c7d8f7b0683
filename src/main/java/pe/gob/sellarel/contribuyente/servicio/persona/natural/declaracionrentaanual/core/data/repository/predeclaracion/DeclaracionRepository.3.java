package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import javax.inject.Singleton;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.creditoirfuenteextranjera.LisCas122Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.rentanetafe.LisCas116Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraDAO;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraEntity;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.CredIRFuenteExtran;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.LisCas122Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.SeccDeterminativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.RentaPrimera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107.Casilla107Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107.LisCasilla107;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.Casilla108;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.liscas108.LisCas108Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.Casilla111;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.liscas111.LisCas111Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116.Casilla116;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116.LisCas116Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.Casilla514Detalle;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.Casilla519;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.liscas519.LisCas519Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItfMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

@Singleton
public class DeclaracionRepository {

    private ResumenPrimeraDAO resumenPrimeraDAO;
    private ResumenTrabajoDao resumenTrabajoDao;
    private LisCas519Dao lisCas519Dao;
    private LisCas111Dao lisCas111Dao;
    private LisCas116Dao lisCas116Dao;
    private LisCas122Dao lisCas122Dao;
    private LisCas108Dao lisCas108Dao;
    private Casilla107Dao casilla107Dao;
    private LisCas522Dao lisCas522Dao;
    private LisCas514Dao lisCas514Dao;
    private LisCas514CabeceraDao lisCas514CabeceraDao;


    /**
     * Each part is inserted only when present, in the order second, first, then work income. Each
     * insert starts its own task and does not wait, so the database writes may finish in any
     * order.
     */
    private void insertSeccionDeterminativa(SeccDeterminativa seccDeterminativa) {
        if (seccDeterminativa.getRentaSegunda() != null) {
            insertRentaSegunda(seccDeterminativa.getRentaSegunda());
        }
        if (seccDeterminativa.getRentaPrimera() != null) {
            insertRentaPrimera(seccDeterminativa.getRentaPrimera());
        }
        if (seccDeterminativa.getRentaTrabajo() != null) {
            insertRentaTrabajo(seccDeterminativa.getRentaTrabajo());
        }
    }

    private void insertRentaPrimera(RentaPrimera rentaPrimera) {
        if (rentaPrimera.resumenPrimera != null) {
            // The mapper takes the parent as well as the summary, so the entity may take values
            // from both.
            ResumenPrimeraEntity resumenPrimeraEntity = ResumenPrimeraMapper.map(rentaPrimera.resumenPrimera,rentaPrimera);
            new InsertResumenPrimeraAsyncTask(resumenPrimeraDAO).execute(resumenPrimeraEntity);
        }
        if (rentaPrimera.casilla100Cabecera != null) {
            insertCasilla100(rentaPrimera.casilla100Cabecera);
        }
    }


    /**
     * Work income parts are handled one by one; null parts are skipped. Inserting the header of
     * box 514 also recomputes it from the stored data before box 522, 107 and 116 are written.
     */
    private void insertRentaTrabajo(pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.RentaTrabajo rentaTrabajo) {
        if (rentaTrabajo.getResumenTrabajo() != null) {
            ResumenTrabajoEntity resumenTrabajoEntity = ResumenTrabajoMapper.map(rentaTrabajo.getResumenTrabajo());
            new InsertResumenTrabajoAsyncTask(resumenTrabajoDao).execute(resumenTrabajoEntity);
        }
        if (rentaTrabajo.getCasilla519() != null) {
            insertCas519(rentaTrabajo.getCasilla519());
        }
        if (rentaTrabajo.getCasilla111() != null) {
            insertCas111(rentaTrabajo.getCasilla111());
        }
        if (rentaTrabajo.getCasilla108() != null) {
            insertCas108(rentaTrabajo.getCasilla108());
        }
         // Its helper blocks on queries and updates, unlike the other inserts here, which return
         // at once.
         if (rentaTrabajo.getCasilla514Cabecera() != null) {
            insertCasilla514Cabecera(rentaTrabajo.getCasilla514Cabecera());
        }
         if (rentaTrabajo.getCasilla522() != null) {
            insertDeduccionItf(rentaTrabajo.getCasilla522());
        }
         if (rentaTrabajo.getCasilla107() != null) {
            insertCasilla107(rentaTrabajo.getCasilla107());
        }
        if (rentaTrabajo.getCasilla116()!=null) {
            insertCas116(rentaTrabajo.getCasilla116());
        }

    }

    private void insertCasilla107(LisCasilla107 lisCas107) {
        // A null list writes nothing; an empty list is still mapped and passed to the insert task.
        if (lisCas107.cas107List != null) {
            List<Casilla107Entity> casilla107Entities  = Casilla107Mapper.mapList(lisCas107.cas107List);
            new InsertCasilla107AsyncTask(casilla107Dao).execute(casilla107Entities);
        }
    }

    private void insertDeduccionItf(DeduccionItf casilla522) {
        if (casilla522.lisCas522 != null) {
            List<LisCas522Entity> lisCas522Entities  = DeduccionItfMapper.mapList(casilla522.lisCas522);
                new InsertDeduccionItfAsyncTask(lisCas522Dao).execute(lisCas522Entities);
        }
    }


    private void insertCas519(Casilla519 casilla519) {
        if (casilla519.lisCas519 != null) {
            List<LisCas519Entity> lisCas519Entities  = LisCas519Mapper.mapList(casilla519.lisCas519);
            new InsertLisCas519AsyncTask(lisCas519Dao).execute(lisCas519Entities);
        }
    }

    private void insertCas111(Casilla111 casilla111) {
        if (casilla111.lisCas111 != null) {
            List<LisCas111Entity> lisCas111Entities  = LisCas111Mapper.mapList(casilla111.lisCas111);
            new InsertLisCas111AsyncTask(lisCas111Dao).execute(lisCas111Entities);
        }
    }

    private void insertCas116(Casilla116 casilla116) {
        if (casilla116.lisCas116 != null) {
            List<LisCas116Entity> lisCas116Entities  = LisCas116Mapper.mapList(casilla116.lisCas116);
            new InsertLisCas116AsyncTask(lisCas116Dao).execute(lisCas116Entities);
        }
    }

    /**
     * Same pattern as the other list inserts: a null list is skipped, and the insert task is not
     * awaited.
     */
    private void insertCas122(CredIRFuenteExtran credIRFuenteExtran) {
        if (credIRFuenteExtran.getLisCas122() != null) {
            List<LisCas122Entity> lisCas122Entities  = LisCas122Mapper.mapList(credIRFuenteExtran.getLisCas122());
            new InsertLisCas122AsyncTask(lisCas122Dao).execute(lisCas122Entities);
        }
    }

    private void insertCas108(Casilla108 casilla108) {
        if (casilla108.lisCas108 != null) {
            List<LisCas108Entity> lisCas108Entities  = LisCas108Mapper.mapList(casilla108.lisCas108);
            new InsertLisCas108AsyncTask(lisCas108Dao).execute(lisCas108Entities);
        }
    }

    private void insertCasilla514Cabecera(Casilla514Cabecera casilla514Cabecera) {
            if (casilla514Cabecera.lisCas514Cabecera != null) {
                // Runs before mapping, so the headers filled in for missing types "01", "03", "04"
                // and "05" are inserted too. It adds to this same list, which must therefore be
                // mutable.
                inicializarCasilla514Cabecera(casilla514Cabecera.lisCas514Cabecera);
                List<LisCas514CabeceraEntity> lisCas514CabeceraEntities  = LisCas514CabeceraMapper.mapList(casilla514Cabecera.lisCas514Cabecera);
                // The insert is only started and not awaited; the query in
                // updatePreDeclaracionCasilla514Cabecera reads whatever rows have been written by
                // the time it runs.
                new InsertLisCas514CabeceraAsyncTask(lisCas514CabeceraDao).execute(lisCas514CabeceraEntities);

                // Each header's detail rows are inserted only when their indTipGasto equals the
                // header's indTipoGasto; rows of another expense type are skipped, never
                // reassigned.
                for (LisCas514Cabecera c: casilla514Cabecera.lisCas514Cabecera) {
                    String tipoGasto = c.getIndTipoGasto();
                    if(c.casilla514Detalle!=null) {
                        // The detail is tagged with the same table reference that
                        // updatePreDeclaracionCasilla514Cabecera sets on the details it rebuilds.
                        c.casilla514Detalle.setRefTabla("t9878cas514det");
                        if(c.casilla514Detalle.lisCas514!=null) {
                            List<LisCas514Entity> lisCas514Entities = LisCas514Mapper.mapList(c.casilla514Detalle.getLisCas514());
                            for (LisCas514Entity l :lisCas514Entities) {
                                // getIndTipGasto() is dereferenced, so a mapped detail entity with
                                // a null expense type throws a NullPointerException here.
                                if(l.getIndTipGasto().equals(tipoGasto)){
                                    new InsertLisCas514EntityAsyncTask(lisCas514Dao).execute(l);
                                }
                            }
                        }
                    }
                    // This runs once per header, so a list of n headers triggers n full re-reads
                    // and recomputations of every header and detail.
                    updatePreDeclaracionCasilla514Cabecera(casilla514Cabecera);
                }
            }
    }

    // Agrega una cabecera vacía por cada tipo de gasto que falte en la lista
    public void inicializarCasilla514Cabecera(List<LisCas514Cabecera> lisCas514Cabecera){

        // One flag per expense type that must always be present; a type other than these four is
        // kept but never added.
        boolean a01 = false;
        boolean a03= false;
        boolean a04= false;
        boolean a05= false;

        for (LisCas514Cabecera l :lisCas514Cabecera) {
            // equals is called on getIndTipoGasto(), so a header with a null type throws a
            // NullPointerException.
            if(l.getIndTipoGasto().equals("01")){ a01=true;}
            if(l.getIndTipoGasto().equals("03")){ a03=true;}
            if(l.getIndTipoGasto().equals("04")){ a04=true;}
            if(l.getIndTipoGasto().equals("05")){ a05=true;}
        }

        // The headers added for missing types carry only the type code; all other fields stay at
        // their defaults. They go at the end, in the order 01, 03, 04, 05.
        if(!a01){
            LisCas514Cabecera l = new LisCas514Cabecera();
            l.setIndTipoGasto("01");
            lisCas514Cabecera.add(l);
        }
        if(!a03){
            LisCas514Cabecera l = new LisCas514Cabecera();
            l.setIndTipoGasto("03");
            lisCas514Cabecera.add(l);
        }
        if(!a04){
            LisCas514Cabecera l = new LisCas514Cabecera();
            l.setIndTipoGasto("04");
            lisCas514Cabecera.add(l);
        }
        if(!a05){
            LisCas514Cabecera l = new LisCas514Cabecera();
            l.setIndTipoGasto("05");
            lisCas514Cabecera.add(l);
        }
    }

    /**
     * Rebuilds the expense headers from what is stored: each stored header gets the stored details
     * of its expense type, with mtoGasto as their deduction total, and the result is both written
     * back to the table and placed in the shared pre-declaration.
     */
    public void updatePreDeclaracionCasilla514Cabecera(Casilla514Cabecera casilla514Cabecera) {
        QueryCabeceraAsyncTask queryCabeceraAsyncTask = new QueryCabeceraAsyncTask(lisCas514CabeceraDao);
        queryCabeceraAsyncTask.delegate = this;
        QueryAsyncTaskAll queryAsyncTaskAll = new QueryAsyncTaskAll(lisCas514Dao);
        queryAsyncTaskAll.delegate = this;
        List<LisCas514Entity> listDetalle;
        List<LisCas514CabeceraEntity> listCabecera;
        List<LisCas514>listCas514;
        List<LisCas514Cabecera> listResultCabecera;
        LisCas514Cabecera cab;
        Casilla514Detalle det;
        LisCas514 cas514;

        LisCas514CabeceraModel cabeceraModel;
        BigDecimal bd;

        try {
            // The shared pre-declaration points at the incoming object before anything is read, so
            // it stays set even if a query below fails.
            Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera= casilla514Cabecera;
            listResultCabecera = new ArrayList<>();
            // get() blocks the calling thread until the query task finishes; ExecutionException
            // and InterruptedException are only printed, leaving the shared state as set above.
            listCabecera = queryCabeceraAsyncTask.execute().get();
            // listDetalle is not null-checked before the loop below, unlike listCabecera.
            listDetalle = queryAsyncTaskAll.execute().get();

            // When the header query returns null, the shared list of headers is not replaced and
            // no totals are updated.
            if(listCabecera!=null) {

                for(LisCas514CabeceraEntity c :listCabecera){

                    listCas514= new ArrayList<>();
                    // The total restarts for each header, so a detail counts only toward the
                    // header with its own expense type.
                    double total = Constantes.EMPTY_DOUBLE;

                    for (LisCas514Entity d : listDetalle) {
                        // Matching is by expense type alone; every stored detail of that type,
                        // from any source, joins this header.
                        if(c.indTipoGasto.equals(d.indTipGasto)) {

                            //SUMA VIRTUAL
                            if(d.getIndEstFormVirt()!=null) {
                                // Only details flagged "1" add to the total, yet every matching
                                // detail is kept in the list. A null flag counts as not flagged.
                                if (d.getIndEstFormVirt().equals("1")) {
                                    // mtoDeduccion is summed as a double, so the sum can carry
                                    // binary fractions that the rounding below trims.
                                    total += d.mtoDeduccion;
                                }
                            }

                            //SE AGREGAN LOS DETALLES AL NUEVO ARRAY
                            cas514 = LisCas514Mapper.mapJson(d);
                            listCas514.add(cas514);
                        }
                    }

                    det = new Casilla514Detalle();
                    det.setLisCas514(listCas514);
                    det.setRefTabla("t9878cas514det");

                    cab = LisCas514CabeceraMapper.mapJson(c);
                    // new BigDecimal(double) keeps the exact binary value, so 0.1 + 0.2 becomes
                    // 0.3000000000000000444…, which rounds to 0.30.
                    bd=new BigDecimal(total);
                    // Rounding is to two places with HALF_EVEN: an exact 2.345 would give 2.34 and
                    // 2.355 would give 2.36. In practice the binary value of the double decides
                    // which way a "half" goes.
                    cab.setMtoGasto(bd.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue());
                    cab.setCasilla514Detalle(det);
                    listResultCabecera.add(cab);

                    cabeceraModel = LisCas514CabeceraMapper.mapEntity(c);
                    // The stored amount gets the same rounding as the in-memory header, so the two
                    // agree.
                    cabeceraModel.mtoGasto = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
                    // get() waits for each update before the next header is handled, so the
                    // updates are done in header order.
                    new UpdateCabeceraAsyncTask(lisCas514CabeceraDao).execute(cabeceraModel).get();
                }

                // The rebuilt list replaces the shared header list as a whole, so headers that are
                // absent from the table are dropped from it.
                Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera.lisCas514Cabecera= listResultCabecera;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts every header and all of its details without filling in the missing types, without
     * filtering by expense type, and without recomputing totals.
     */
    private void insertCasilla514Cabeceraj(Casilla514Cabecera casilla514Cabecera) {
        if (casilla514Cabecera.lisCas514Cabecera != null) {
            List<LisCas514CabeceraEntity> lisCas514CabeceraEntities  = LisCas514CabeceraMapper.mapList(casilla514Cabecera.lisCas514Cabecera);
            new InsertLisCas514CabeceraAsyncTask(lisCas514CabeceraDao).execute(lisCas514CabeceraEntities);

            for (LisCas514Cabecera c: casilla514Cabecera.lisCas514Cabecera) {
                if(c.casilla514Detalle != null && c.casilla514Detalle.getLisCas514()!=null) {
                    List<LisCas514Entity> lisCas514Entities = LisCas514Mapper.mapList(c.casilla514Detalle.getLisCas514());
                    new InsertLisCas514AsyncTask(lisCas514Dao).execute(lisCas514Entities);
                }
            }
        }
    }
}
