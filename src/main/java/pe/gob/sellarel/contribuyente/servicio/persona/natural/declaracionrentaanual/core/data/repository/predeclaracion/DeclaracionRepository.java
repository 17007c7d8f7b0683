/*
 * Loads, resets and submits an annual income-tax pre-declaration through DeclaracionRentaAnualApi,
 * and mirrors it into local tables with one DAO per section or box. Each network method enqueues a
 * Retrofit call and returns a MutableLiveData that later gets at most one wrapped result: the
 * body, an ErrorGeneral built from the HTTP reply, or the call's Throwable. A successful load
 * replaces the static Constantes.preDeclaracion, clears every table with AsyncTask deletes that
 * are waited on, then queues inserts section by section. The Inicializar methods fill null
 * branches of that shared object with empty containers, and the previous year's declaration can
 * seed rentals, co-owners and box 100 headers.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion;

import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import javax.inject.Inject;
import javax.inject.Singleton;
import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DetalleRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ReplicaCasilla514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.declaracion.determinaciondeuda.PagosPreviosEntity;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.miscopropiedades.CondominosEntity;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.network.DeclaracionRentaAnualApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion.Excepcion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.excepcion.ExcepcionAppResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.DeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios.PagosPrevios;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.pagosprevios.PagosPreviosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.RentaSegundaDeterminacionDeuda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.Casilla359;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.Casilla359Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.impRetenido.LisCasilla359;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.LisPagosDirectos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.PagosDirectos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentasegunda.pagosdirectos.PagosDirectosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.PagoDirectIRQuinta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.RentaTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.CredIRFuenteExtran;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.LisCas122Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.ImpRetenidoRentas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.ImpRetenidoRentasMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.LisCas130;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.ImpRetenRentasQnta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.ImpRetenRentasQntaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.LisCas131;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrab;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrabList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrabMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.PagosDirectosQuintaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.CabeceraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales.Generales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales.GeneralesMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta.IndicadorRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta.IndicadorRentaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.SeccDeterminativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.RentaSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.Casilla350;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.Casilla350Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350.LisCasilla350;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.Casilla355;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.Casilla355Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla355.LisCasilla355;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.Casilla385;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.Casilla385Mapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla385.LisCasilla385;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda.ResumenSegunda;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda.ResumenSegundaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.RentaPrimera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.Casilla100Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.casilla100detalle.LisCas100DetallesMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab.LisCas100Cab;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab.LisCas100CabMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimera;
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
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajo;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.SeccInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.Alquileres;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.AtribucionesGastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos.LisAtribGastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.lisAtribGastos.LisAtribGastosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibido;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjeraList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjeraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.Condominos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.CondominosList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.CondominosMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafecta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafectaList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafectaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request.PreDeclaracionPreliminarRequest;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.request.PreDeclaracionRequest;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.Inconsistencia;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.InconsistenciaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.MensajeConfirmacion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.SavePreDeclaracionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.SaveResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import retrofit2.Call;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.Deduccion3Adicionales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraResponse;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * One instance per injection component. Its own state is only the injected DAOs and the API
 * service; the declaration being edited lives in the static Constantes.preDeclaracion, which the
 * load, merge and initialise methods read and overwrite. Any code that calls these methods must
 * therefore expect the global to change as a side effect of a network reply, not only through the
 * returned LiveData.
 */
@Singleton
public class DeclaracionRepository {

    private static final String TAG = "DeclaracionRepository";

    /**
     * Each DAO field is set only by the injecting constructor. During a load it is used twice:
     * deleteInsertPreDeclaracion empties its table through a delete task, then the matching insert
     * helper refills it from the downloaded tree.
     */
    private GeneralesDao generalesDao;
    private CabeceraDao cabeceraDao;
    private IndicadorRentaDao indicadorRentaDao;
    private CasillaInformativaDao casillaInformativaDao;
    private FuenteExtranjeraDao fuenteExtranjeraDao;
    private ExoneradaInafectaDao exoneradaInafectaDao;
    private ResumenSegundaDao resumenSegundaDao;
    /**
     * Box 100 is split across two tables: the headers here and the detail rows below them. They
     * are linked by the id returned when a header row is inserted, which is why insertCasilla100
     * waits on each header insert.
     */
    private LisCas100CabDao lisCas100CabDao;
    private LisCas100DetallesDao lisCas100DetallesDao;
    private DividendoPercibidoDAO dividendoPercibidoDAO;
    private LisAtribGastosDao lisAtribGastosDao;
    private AlquilleresDao alquilleresDao;
    private ResumenPrimeraDAO resumenPrimeraDAO;
    private PagosDirectosDao pagosDirectosDao;
    private CondominosDao condominosDao;
    private Casilla350Dao casilla350Dao;
    private Casilla355Dao casilla355Dao;
    private Casilla359Dao casilla359Dao;
    /**
     * Backs the box 385 rows; InsertRentasNetasAsyncTask writes them and DeleteCasilla385AsyncTask
     * clears them.
     */
    private Casilla385Dao casilla385DAO;
    private LisCas130Dao lisCas130Dao;
    private LisCas111Dao lisCas111Dao;
    private LisCas116Dao lisCas116Dao;
    private LisCas122Dao lisCas122Dao;
    private LisCas108Dao lisCas108Dao;
    private LisCas131Dao lisCas131Dao;
    private LisCas522Dao lisCas522Dao;
    private LisCas128Dao lisCas128Dao;
    /**
     * Box 514 detail rows. They are not linked to header rows by id;
     * updatePreDeclaracionCasilla514Cabecera joins them to headers by comparing the expense type
     * strings.
     */
    private LisCas514Dao lisCas514Dao;
    private PagosPreviosDao pagosPreviosDao;
    private ResumenTrabajoDao resumenTrabajoDao;
    private Casilla107Dao casilla107Dao;
    private LisCas519Dao lisCas519Dao;
    private PagosDirectosTrabDao pagosDirectosTrabDao;
    /**
     * Retrofit service. Every call here prefixes the token with "Bearer " and passes the ticket as
     * a separate argument, so callers supply the bare token.
     */
    private DeclaracionRentaAnualApi apiService;


    /**
     * Box 514 header rows. After inicializarCasilla514Cabecera there is at least one header for
     * each of the types it checks, and each header's mtoGasto is rewritten from the sum of its
     * detail rows.
     */
    private LisCas514CabeceraDao lisCas514CabeceraDao;

    /**
     * Leaves every DAO and the API service null, so any method below that reaches a DAO or
     * apiService throws NullPointerException on an instance built this way; only the injecting
     * constructor fills them.
     */
    public DeclaracionRepository() {}

    /**
     * Used by the injector. Parameters arrive in an order unlike the field declarations, so each
     * one is matched to its field by name; nothing here touches the database or the network.
     */
    @Inject
    public DeclaracionRepository( GeneralesDao generalesDao, CabeceraDao cabeceraDao, IndicadorRentaDao indicadorRentaDao,  CasillaInformativaDao casillaInformativaDao, ExoneradaInafectaDao exoneradaInafectaDao, AlquilleresDao alquilleresDao, ResumenSegundaDao resumenSegundaDao,DeclaracionRentaAnualApi apiService, LisCas100CabDao lisCas100CabDao,                                  LisCas100DetallesDao lisCas100DetallesDao,DividendoPercibidoDAO dividendoPercibidoDAO, FuenteExtranjeraDao fuenteExtranjeraDao, LisAtribGastosDao lisAtribGastosDao,ResumenPrimeraDAO resumenPrimeraDAO,PagosPreviosDao pagosPreviosDao,ResumenTrabajoDao resumenTrabajoDao, PagosDirectosDao pagosDirectosDao, CondominosDao condominosDao, Casilla350Dao casilla350Dao, Casilla355Dao casilla355Dao, Casilla359Dao casilla359Dao, Casilla385Dao casilla385DAO, LisCas130Dao lisCas130Dao, LisCas519Dao lisCas519Dao, LisCas111Dao lisCas111Dao, LisCas108Dao lisCas108Dao, LisCas514CabeceraDao lisCas514CabeceraDao, LisCas514Dao lisCas514Dao, PagosDirectosTrabDao pagosDirectosTrabDao, LisCas131Dao lisCas131Dao, LisCas522Dao lisCas522Dao, LisCas128Dao lisCas128Dao, Casilla107Dao casilla107Dao, LisCas116Dao lisCas116Dao, LisCas122Dao lisCas122Dao) {
        this.generalesDao = generalesDao;
        this.cabeceraDao = cabeceraDao;
        this.indicadorRentaDao = indicadorRentaDao;
        this.casillaInformativaDao = casillaInformativaDao;
        this.fuenteExtranjeraDao = fuenteExtranjeraDao;
        this.exoneradaInafectaDao = exoneradaInafectaDao;
        this.resumenSegundaDao = resumenSegundaDao;
        this.apiService = apiService;
        this.lisCas100CabDao = lisCas100CabDao;
        this.lisCas100DetallesDao = lisCas100DetallesDao;
        this.dividendoPercibidoDAO = dividendoPercibidoDAO;
        this.lisAtribGastosDao = lisAtribGastosDao;
        this.alquilleresDao = alquilleresDao;
        this.resumenPrimeraDAO = resumenPrimeraDAO;
        this.pagosPreviosDao = pagosPreviosDao;

        this.resumenTrabajoDao = resumenTrabajoDao;
        this.pagosDirectosDao = pagosDirectosDao;
        this.condominosDao = condominosDao;
        this.casilla350Dao = casilla350Dao;
        this.casilla355Dao = casilla355Dao;
        this.casilla359Dao = casilla359Dao;
        this.casilla385DAO = casilla385DAO;
        this.lisCas130Dao = lisCas130Dao;
        this.lisCas519Dao = lisCas519Dao;
        this.lisCas111Dao = lisCas111Dao;
        this.lisCas116Dao = lisCas116Dao;
        this.lisCas122Dao = lisCas122Dao;
        this.lisCas108Dao = lisCas108Dao;

        this.pagosDirectosTrabDao = pagosDirectosTrabDao;
        this.casilla107Dao = casilla107Dao;
        this.lisCas131Dao = lisCas131Dao;
        this.lisCas522Dao = lisCas522Dao;
        this.lisCas128Dao = lisCas128Dao;

        this.lisCas514Dao = lisCas514Dao;
        this.lisCas514CabeceraDao = lisCas514CabeceraDao;

    }

    /**
     * Sends the whole pre-declaration and wraps the server's mensajeConfirmacion. Unlike the load
     * methods it neither touches Constantes nor the local tables. A successful reply with a null
     * body posts nothing, so the observer then receives no value at all for this call.
     */
    public LiveData<SavePreDeclaracionResponse> getSaveDeclaracion(final String authHeader, final String ticket, final PreDeclaracion preDeclaracion) {

        // postValue is used because the callbacks below are not required to run on the main
        // thread; the value is delivered to observers on the main thread, and if two values were
        // posted before delivery only the later one would be seen.
        final MutableLiveData<SavePreDeclaracionResponse> savePreDeclaracionResponse = new MutableLiveData<>();

        // authHeader is the bare token. The "Bearer " prefix is added here, so a caller that
        // already included it would send the prefix twice.
        apiService.getSaveDeclaracion("Bearer " + authHeader, ticket, preDeclaracion).enqueue(new Callback<SaveResponse>() {

            @Override
            public void onResponse(Call<SaveResponse> call, Response<SaveResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        savePreDeclaracionResponse.postValue(new SavePreDeclaracionResponse(response.body().mensajeConfirmacion));


                    }
                } else {
                    // A non-2xx reply is reported with only the HTTP status code and the reason
                    // phrase; the error body is not parsed, unlike in getPreDeclaracion.
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    savePreDeclaracionResponse.postValue(new SavePreDeclaracionResponse(errorGeneral));
                }

            }

            @Override
            public void onFailure(Call<SaveResponse> call, Throwable t) {

                // Network and conversion failures reach the observer as the Throwable itself and
                // are also logged through Timber with the same message used by every call here.
                savePreDeclaracionResponse.postValue(new SavePreDeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return savePreDeclaracionResponse;

    }

    /**
     * Fetches the list of Excepcion entries for the given year string. The list goes to the
     * observer as returned: nothing is cached, stored locally or copied into Constantes.
     */
    public LiveData<ExcepcionAppResponse> getExcepcionesAPP(final String authHeader, final String ticket, String anio) {

        final MutableLiveData<ExcepcionAppResponse> excepcionResponse = new MutableLiveData<>();

        apiService.getExcepcionesAPP("Bearer " + authHeader, ticket, anio).enqueue(new Callback<List<Excepcion>>() {
            @Override
            public void onResponse(Call<List<Excepcion>> call, Response<List<Excepcion>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The ExcepcionAppResponse wraps the list as delivered; an empty list is
                        // still a successful result, while a null body posts nothing.
                        excepcionResponse.postValue(new ExcepcionAppResponse(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    excepcionResponse.postValue(new ExcepcionAppResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<List<Excepcion>> call, Throwable t) {
                excepcionResponse.postValue(new ExcepcionAppResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return excepcionResponse;

    }

    /**
     * Main load path. On success it stores the body in Constantes.preDeclaracion, rebuilds every
     * local table from it, posts the result, makes sure the work-income branches exist, and then
     * requests the previous year's declaration. Because that second request is only issued after
     * deleteInsertPreDeclaracion returns, the rentals and co-owners it inserts always land after
     * the tables were cleared and cannot be wiped by this load.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracion(final String authHeader, final String ticket, final String ruc, final String periodo, final String formulario, final String tipodeclaracion, final String indorigen) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();

        // The final literal argument is sent unchanged with every load; getPreDeclaracionCabecera
        // sends the same value, so both requests reach the server in the same form.
        apiService.getPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion, indorigen, "2.4.1").enqueue(new Callback<PreDeclaracion>() {
            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // The global is replaced first so that
                        // inicializaCasillaRentaTrabajoTemporal1 and the previous-year merge below
                        // operate on this response. Since the declaration passed to
                        // deleteInsertPreDeclaracion is the same object, any change made while
                        // inserting box 514 also shows in the global.
                        Constantes.preDeclaracion = response.body();
                        // Blocks until every table is cleared; the insert tasks it queues
                        // afterwards are not awaited, so the rows may still be pending when the
                        // result is posted.
                        deleteInsertPreDeclaracion(response.body().declaracion);
                        // obtenerDeclaracion reports success only when the body has
                        // declaracion.generales.cabecera. A body without it still replaces the
                        // global and the tables, but reaches the observer as a failed
                        // DeclaracionResponse.
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                        // The guard is needed because inicializaCasillaRentaTrabajoTemporal1
                        // dereferences seccDeterminativa.getRentaTrabajo() with no null check of
                        // its own; the debt-section branches it creates are therefore only filled
                        // in when this branch exists.
                        if (response.body().declaracion != null && response.body().declaracion.seccDeterminativa != null
                                && response.body().declaracion.seccDeterminativa.getRentaTrabajo() != null) {
                            inicializaCasillaRentaTrabajoTemporal1();
                        }

                        // annual period "13" of the previous year
                        String periodoAnterior = (Integer.parseInt(periodo.substring(0, 4)) - 1) + "13";

                        // For periodo "202313" the first four characters give 2023, so the
                        // previous period sent is "202213". periodo must start with four digits,
                        // or substring or parseInt throws inside this callback. The LiveData
                        // returned by this call is not kept, so its only effects are the inserts
                        // and the changes to Constantes made by its handler.
                        getPreDeclaracionAnterior(authHeader, ticket, ruc, periodoAnterior, formulario, tipodeclaracion);


                    }
                } else {
                    // The error body is parsed as ErrorGeneral so that any fields the server sent
                    // are kept. Gson returns null for an empty body and a malformed one is caught
                    // and logged, so in both cases a fresh ErrorGeneral is used instead.
                    ErrorGeneral errorGeneral = null;
                    try {
                        errorGeneral = new Gson().fromJson(response.errorBody().charStream(), ErrorGeneral.class);
                    } catch (JsonParseException e) {
                        Timber.e(e, "Ocurrio un error al comunicarse con el servicio");
                    }
                    if (errorGeneral == null) {
                        errorGeneral = new ErrorGeneral();
                    }
                    // The code and message are always overwritten with the HTTP status and reason
                    // phrase, whatever the parsed body contained in those two fields.
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {
                // The Throwable is posted before it is logged; nothing in the global or the tables
                // changes on this path, so a failed reload keeps whatever the previous load
                // stored.
                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return declaracionResponse;

    }

    /**
     * Repeats the same load request but refreshes only the header: the local tables are left
     * unchanged and just generales.cabecera is copied into the existing global. It assumes
     * Constantes.preDeclaracion already holds a declaration with generales, and that the reply
     * carries declaracion.generales; otherwise the assignment throws inside the callback.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracionCabecera(final String authHeader, final String ticket, final String ruc, final String periodo, final String formulario, final String tipodeclaracion, final String indorigen) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();
        apiService.getPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion, indorigen, "2.4.1").enqueue(new Callback<PreDeclaracion>() {
            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The posted result is built from the new body; the global keeps
                        // everything except its cabecera, which is replaced on the next line.
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                        Constantes.preDeclaracion.declaracion.generales.cabecera = response.body().declaracion.generales.cabecera;
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {
                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");
            }
        });

        return declaracionResponse;

    }


    /**
     * Calls the reset endpoint and, on success, handles the reply like a fresh load: the global is
     * replaced and every local table is rebuilt from it. Unlike getPreDeclaracion it neither
     * creates the work-income branches nor requests the previous year's declaration, so no rentals
     * or co-owners are carried over here.
     */
    public LiveData<DeclaracionResponse> getPreDeclaracionRoolback(final String authHeader, final String ticket, final String ruc, String periodo, final String formulario, final String tipodeclaracion) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();

        apiService.getResetPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion).enqueue(new Callback<PreDeclaracion>() {

            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Replacing the global before the tables are rebuilt keeps both sources
                        // describing the same reset declaration once the queued inserts finish.
                        Constantes.preDeclaracion = response.body();

                        deleteInsertPreDeclaracion(response.body().declaracion);
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }

            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {

                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return declaracionResponse;

    }


    /**
     * Same endpoint, arguments and reply handling as getPreDeclaracionRoolback: on success the
     * global is replaced and every local table is rebuilt, with no previous-year lookup and no
     * work-income initialisation.
     */
    public LiveData<DeclaracionResponse> getResetPreDeclaracion(final String authHeader, final String ticket, final String ruc, String periodo, final String formulario, final String tipodeclaracion) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();

        PreDeclaracionRequest preDeclaracionRequest = new PreDeclaracionRequest();
        preDeclaracionRequest.setRuc(ruc);
        preDeclaracionRequest.setPeriodo(periodo);
        preDeclaracionRequest.setFormulario(formulario);
        preDeclaracionRequest.setTipodeclaracion(tipodeclaracion);

        apiService.getResetPreDeclaracion("Bearer " + authHeader, ticket, ruc, periodo, formulario, tipodeclaracion).enqueue(new Callback<PreDeclaracion>() {

            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Constantes.preDeclaracion = response.body();

                        deleteInsertPreDeclaracion(response.body().declaracion);
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                }

            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {

                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

            }
        });

        return declaracionResponse;

    }


	/**
	 * Requests a generated document for the declaration. The request body carries the correos and
	 * razonSocial strings and only preDeclaracion.declaracion, while isPreliminar travels as a
	 * separate argument. The raw ResponseBody is handed to the observer unread, so whoever
	 * consumes it must read and close it, as OkHttp requires for response bodies.
	 */
	public LiveData<DeclaracionResponse> getPreliminarPdf(String authHeader, String ticket, boolean isPreliminar, String correos, String razonSocial, PreDeclaracion preDeclaracion) {
		final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<DeclaracionResponse>();
		final PreDeclaracionPreliminarRequest preDeclaracionPreliminarRequest = new PreDeclaracionPreliminarRequest();
		preDeclaracionPreliminarRequest.setCorreos(correos);
		preDeclaracionPreliminarRequest.setRazonSocial(razonSocial);
		// preDeclaracion itself must be non-null; its declaracion is sent as it stands, with no
		// initialisation or copying done here.
		preDeclaracionPreliminarRequest.setDeclaracionPN(preDeclaracion.declaracion);

		apiService.getPreliminarPdf("Bearer " + authHeader, ticket, isPreliminar, preDeclaracionPreliminarRequest ).enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {

					// A successful reply with a null body posts nothing, so the observer waits
					// indefinitely for this call.
					if (response.body() != null) {
						DeclaracionResponse respuesta = new DeclaracionResponse(response.body());
						declaracionResponse.postValue(respuesta);
					}
				} else {
					ErrorGeneral error = new ErrorGeneral();
					error.setCod(response.code());
					error.setMsg(response.message());
					DeclaracionResponse respuesta = new DeclaracionResponse(error);
					declaracionResponse.postValue(respuesta);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

				declaracionResponse.postValue(new DeclaracionResponse(t));
				Timber.e(t, "Ocurrio un error al comunicarse con el servicio");

			}
		});

		return declaracionResponse;
	}


	
	/**
	 * Turns a confirmation into a boolean DeclaracionResponse: true only when the message exists
	 * and its cod equals "001", false for a null message or any other code.
	 */
	private DeclaracionResponse saveDeclaracion(MensajeConfirmacion mensajeConfirmacion) {

		if (mensajeConfirmacion != null && mensajeConfirmacion.cod.equals("001")) {
			return new DeclaracionResponse(true);
		}
		return new DeclaracionResponse(false);
	}

	/**
	 * Success needs declaracion, generales and cabecera all present. For example, a body whose
	 * generales is null becomes DeclaracionResponse(false), and the body itself is not passed on
	 * to the observer.
	 */
	private DeclaracionResponse obtenerDeclaracion(PreDeclaracion preDeclaracion) {
		if (preDeclaracion != null && preDeclaracion.declaracion != null &&
				preDeclaracion.declaracion.generales != null && preDeclaracion.declaracion.generales.cabecera != null) {
			return new DeclaracionResponse(true, preDeclaracion);
		}
		return new DeclaracionResponse(false);
	}

	/**
	 * Clears every local declaration table and refills them from the given tree. Each delete is
	 * started and then waited on with get(), so they finish one after another before
	 * insertPreDeclaracion queues any insert. If a delete fails or the wait is interrupted, the
	 * remaining deletes and the whole insert are skipped and the error is only printed; a null
	 * declaracion just clears the tables.
	 */
	private void deleteInsertPreDeclaracion(Declaracion declaracion) {
		try {
			// Every table is emptied before any is refilled, so the order of these deletes does
			// not need to match the order of the inserts that follow.
			new DeleteAlquileresAsyncTask(alquilleresDao).execute().get();
			new DeleteCasillaInformativaAsyncTask(casillaInformativaDao).execute().get();
			new DeleteImpuestoRetenidoAsyncTask(casilla359Dao).execute().get();
			new DeletePagosDirectosAsyncTask(pagosDirectosDao).execute().get();
			new DeleteImpRetenidoRentasAsyncTask(lisCas130Dao).execute().get();
			new DeleteImpRetenRentasQntaAsyncTask(lisCas131Dao).execute().get();
			new DeletePagosDirectosTrabAsyncTask(pagosDirectosTrabDao).execute().get();
			new DeletePagosDirectosQuintaAsyncTask(lisCas128Dao).execute().get();
			new DeleteExoneradaInafectaAsyncTask(exoneradaInafectaDao).execute().get();
			new DeleteFuenteExtranjeraAsyncTask(fuenteExtranjeraDao).execute().get();
			new DeleteCabeceraAsyncTask(cabeceraDao).execute().get();
			new DeleteGeneralesAsyncTask(generalesDao).execute().get();
			new DeleteIndicadorRentaAsyncTask(indicadorRentaDao).execute().get();
			new DeleteCondominosAsyncTask(condominosDao).execute().get();
			// Box 100 headers and details are cleared in one task, the header table first and then
			// its detail rows.
			new DeleteCasilla100AsyncTask(lisCas100CabDao, lisCas100DetallesDao).execute().get();
			new DeleteResumenPrimeraAsyncTask(resumenPrimeraDAO).execute().get();
			new DeleteResumenSegundaAsyncTask(resumenSegundaDao).execute().get();
			new DeleteCasilla385AsyncTask(casilla385DAO).execute().get();
			new DeleteCasilla350AsyncTask(casilla350Dao).execute().get();
			new DeleteCasilla355AsyncTask(casilla355Dao).execute().get();
			new DeleteLisCas514AsyncTask(lisCas514Dao).execute().get();
			new DeleteLisCas514CabeceraAsyncTask(lisCas514CabeceraDao).execute().get();
			new DeleteResumenTrabajoAsyncTask(resumenTrabajoDao).execute().get();
			new DeleteAtribucionGastosAsyncTask(lisAtribGastosDao).execute().get();
			new DeleteDividendosPercibidosAsyncTask(dividendoPercibidoDAO).execute().get();
			new DeleteDeduccionItfAsyncTask(lisCas522Dao).execute().get();
			new DeleteLisCas107AsyncTask(casilla107Dao).execute().get();
			new DeletePagosPreviosAsyncTask(pagosPreviosDao).execute().get();
			new DeleteLisCas519AsyncTask(lisCas519Dao).execute().get();
			new DeleteLisCas111AsyncTask(lisCas111Dao).execute().get();
			new DeleteLisCas108AsyncTask(lisCas108Dao).execute().get();
			new DeleteLisCas116AsyncTask(lisCas116Dao).execute().get();
			new DeleteLisCas122AsyncTask(lisCas122Dao).execute().get();

			if (declaracion != null) {
				this.insertPreDeclaracion(declaracion);
			}

		} catch (ExecutionException | InterruptedException e) {
			// Only printed: the caller still posts its result afterwards, so an observer can see a
			// loaded declaration while some tables were left unfilled.
			e.printStackTrace();
		}


	}

	/**
	 * Walks the four top sections in a fixed order: debt determination, general data, informative
	 * section, determinative section; a null section is skipped. Tasks started with execute() run
	 * one at a time in submission order on AsyncTask's default executor, so rows are written in
	 * the order queued here, although this method returns before most of them exist.
	 */
	private void insertPreDeclaracion(Declaracion declaracion) {
		if (declaracion != null) {

			if (declaracion.determinacionDeuda != null) {
				this.insertDeterminacionDeuda(declaracion.determinacionDeuda);
			}

			if (declaracion.generales != null) {
				this.insertGenerales(declaracion.generales);
			}

			if (declaracion.seccInformativa != null) {
				this.insertSeccionInformativa(declaracion.seccInformativa);
			}

			if (declaracion.seccDeterminativa != null) {
				this.insertSeccionDeterminativa(declaracion.seccDeterminativa);
			}

		}
	}

	/**
	 * Persists only pagosPrevios, rentaSegunda and rentaTrabajo of the debt section, each when
	 * non-null; each goes to tables of its own.
	 */
	private void insertDeterminacionDeuda(DeterminacionDeuda determinacionDeuda) {
		if (determinacionDeuda.pagosPrevios != null) {
			this.insertPagosPrevios(determinacionDeuda.pagosPrevios);
		}

		if(determinacionDeuda.getRentaSegunda() != null){
			this.insertRentaSegundaDeterminacionDeuda(determinacionDeuda.getRentaSegunda());
		}
		if(determinacionDeuda.getRentaTrabajo()!= null){
			this.insertRentaTrabajoDeterminacionDeuda(determinacionDeuda.getRentaTrabajo());
		}
	}

	/**
	 * Each work-income list of the debt section goes to its own table. A branch is skipped when
	 * either its container or its list is null; an empty list still queues a task that inserts no
	 * rows.
	 */
	private void insertRentaTrabajoDeterminacionDeuda(RentaTrabajo rentaTrabajo) {
		if(rentaTrabajo.getImpRetenidoRentas() != null && rentaTrabajo.getImpRetenidoRentas().getLisCas130() != null){
			this.insertImpRetenidoRentas(rentaTrabajo.getImpRetenidoRentas().getLisCas130());
		}

		if(rentaTrabajo.getPagosDirectosTrabList() != null && rentaTrabajo.getPagosDirectosTrabList().getLisCas127() != null){
			this.insertPagoDirectoIR(rentaTrabajo.getPagosDirectosTrabList().getLisCas127());
		}

		if(rentaTrabajo.impRetenRentasQnta != null && rentaTrabajo.impRetenRentasQnta.lisCas131 != null){
			this.insertImpRetenRentasQnta(rentaTrabajo.impRetenRentasQnta.lisCas131);
		}
		if(rentaTrabajo.getPagoDirectIRQuinta() != null && rentaTrabajo.getPagoDirectIRQuinta().getLisCas128() != null){
			this.insertPagoDirectoIRQuinta(rentaTrabajo.getPagoDirectIRQuinta().getLisCas128());
		}
		if(rentaTrabajo.getCredIRFuenteExtran() != null && rentaTrabajo.getCredIRFuenteExtran().getLisCas122() != null){
			// The whole CredIRFuenteExtran is passed here, and insertCas122 repeats the list check
			// before mapping.
			this.insertCas122(rentaTrabajo.getCredIRFuenteExtran());
		}

	}

	/**
	 * Maps the lisCas127 items to entities and queues one task that inserts the whole list;
	 * nothing waits for the write to finish.
	 */
	private void insertPagoDirectoIR(List<PagosDirectosTrab> lisCas127) {

		List<PagosDirectosTrabEntity> entityList = PagosDirectosTrabMapper.mapList(lisCas127);
		new InsertPagosDirectosTrabAsyncTask(pagosDirectosTrabDao).execute(entityList);

	}

	/**
	 * Same pattern for the box 128 list: mapped in full on the calling thread, inserted in a
	 * single background task.
	 */
	private void insertPagoDirectoIRQuinta(List<LisCas128> lisCas128) {

		List<LisCas128Entity> entityList = PagosDirectosQuintaMapper.mapList(lisCas128);
		new InsertPagosDirectosTrabQuintaAsyncTask(lisCas128Dao).execute(entityList);

	}

	/**
	 * Box 130 withholdings: mapped on the calling thread, inserted as one list in the background
	 * without waiting.
	 */
	private void insertImpRetenidoRentas(List<LisCas130> lisCas130) {
		List<LisCas130Entity> entityList = ImpRetenidoRentasMapper.mapList(lisCas130);
		new InsertImpRetenidoRentasAsyncTask(lisCas130Dao).execute(entityList);
	}

	/**
	 * Box 131 withholdings, stored the same way as the box 130 list above.
	 */
	private void insertImpRetenRentasQnta(List<LisCas131> lisCas131) {
		List<LisCas131Entity> entityList = ImpRetenRentasQntaMapper.mapList(lisCas131);
		new InsertImpRetenRentasQntaAsyncTask(lisCas131Dao).execute(entityList);
	}

	/**
	 * A null lisPagosPrevios skips the insert without any log, leaving the table empty after the
	 * clear.
	 */
	private void insertPagosPrevios(PagosPrevios pagosPrevios) {
		if (pagosPrevios.lisPagosPrevios != null) {
			List<PagosPreviosEntity> entityList = PagosPreviosMapper.mapList(
					pagosPrevios.lisPagosPrevios);
			new InsertPagosPreviosAsyncTask(pagosPreviosDao).execute(entityList);
		}
	}


    /**
     * Stores rentaSegunda, rentaPrimera and rentaTrabajo in that order, each only when present.
     * Only the rentaPrimera and rentaTrabajo paths wait on any task, through box 100 and box 514.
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

    /**
     * ResumenPrimeraMapper.map is given both the summary and its parent RentaPrimera. Box 100 rows
     * are stored afterwards through insertCasilla100, which blocks on each header insert.
     */
    private void insertRentaPrimera(RentaPrimera rentaPrimera) {
        if (rentaPrimera.resumenPrimera != null) {
            ResumenPrimeraEntity resumenPrimeraEntity = ResumenPrimeraMapper.map(rentaPrimera.resumenPrimera,rentaPrimera);
            new InsertResumenPrimeraAsyncTask(resumenPrimeraDAO).execute(resumenPrimeraEntity);
        }
        if (rentaPrimera.casilla100Cabecera != null) {
            insertCasilla100(rentaPrimera.casilla100Cabecera);
        }
    }


    /**
     * The parameter is fully qualified because the imported RentaTrabajo is the debt-section type
     * of the same simple name; this one is the determinative-section work-income branch.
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
         // Box 514 is the only branch here that also rewrites Constantes.preDeclaracion, through
         // updatePreDeclaracionCasilla514Cabecera, and the only one that waits on database
         // queries.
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

    /**
     * A null cas107List skips the insert; otherwise the list is mapped and written in one
     * background task.
     */
    private void insertCasilla107(LisCasilla107 lisCas107) {
        if (lisCas107.cas107List != null) {
            List<Casilla107Entity> casilla107Entities  = Casilla107Mapper.mapList(lisCas107.cas107List);
            new InsertCasilla107AsyncTask(casilla107Dao).execute(casilla107Entities);
        }
    }

    /**
     * Box 522 list: skipped when null, otherwise mapped and inserted in one task that is not
     * waited on.
     */
    private void insertDeduccionItf(DeduccionItf casilla522) {
        if (casilla522.lisCas522 != null) {
            List<LisCas522Entity> lisCas522Entities  = DeduccionItfMapper.mapList(casilla522.lisCas522);
                new InsertDeduccionItfAsyncTask(lisCas522Dao).execute(lisCas522Entities);
        }
    }


    /**
     * Box 519 list, handled like the boxes above: a null list skips the insert.
     */
    private void insertCas519(Casilla519 casilla519) {
        if (casilla519.lisCas519 != null) {
            List<LisCas519Entity> lisCas519Entities  = LisCas519Mapper.mapList(casilla519.lisCas519);
            new InsertLisCas519AsyncTask(lisCas519Dao).execute(lisCas519Entities);
        }
    }

    /**
     * Box 111 list; a null list leaves the cleared table empty.
     */
    private void insertCas111(Casilla111 casilla111) {
        if (casilla111.lisCas111 != null) {
            List<LisCas111Entity> lisCas111Entities  = LisCas111Mapper.mapList(casilla111.lisCas111);
            new InsertLisCas111AsyncTask(lisCas111Dao).execute(lisCas111Entities);
        }
    }

    /**
     * Box 116 list, mapped and inserted as one batch.
     */
    private void insertCas116(Casilla116 casilla116) {
        if (casilla116.lisCas116 != null) {
            List<LisCas116Entity> lisCas116Entities  = LisCas116Mapper.mapList(casilla116.lisCas116);
            new InsertLisCas116AsyncTask(lisCas116Dao).execute(lisCas116Entities);
        }
    }

    /**
     * Box 122 list taken from the debt section's CredIRFuenteExtran; the caller has already
     * checked the list, this check repeats it.
     */
    private void insertCas122(CredIRFuenteExtran credIRFuenteExtran) {
        if (credIRFuenteExtran.getLisCas122() != null) {
            List<LisCas122Entity> lisCas122Entities  = LisCas122Mapper.mapList(credIRFuenteExtran.getLisCas122());
            new InsertLisCas122AsyncTask(lisCas122Dao).execute(lisCas122Entities);
        }
    }

    /**
     * Box 108 list, mapped and inserted as one batch without waiting.
     */
    private void insertCas108(Casilla108 casilla108) {
        if (casilla108.lisCas108 != null) {
            List<LisCas108Entity> lisCas108Entities  = LisCas108Mapper.mapList(casilla108.lisCas108);
            new InsertLisCas108AsyncTask(lisCas108Dao).execute(lisCas108Entities);
        }
    }

    /**
     * Stores box 514 headers and their details, then rebuilds the in-memory box from the database.
     * On the load paths this object is already part of Constantes.preDeclaracion, so the padding
     * and rebuild done here change the global directly.
     */
    private void insertCasilla514Cabecera(Casilla514Cabecera casilla514Cabecera) {
            if (casilla514Cabecera.lisCas514Cabecera != null) {
                // Pads the list in place before mapping, so the padded headers get rows as well
                // and the caller's list grows with them.
                inicializarCasilla514Cabecera(casilla514Cabecera.lisCas514Cabecera);
                List<LisCas514CabeceraEntity> lisCas514CabeceraEntities  = LisCas514CabeceraMapper.mapList(casilla514Cabecera.lisCas514Cabecera);
                new InsertLisCas514CabeceraAsyncTask(lisCas514CabeceraDao).execute(lisCas514CabeceraEntities);

                // Details are inserted one entity per task, and only when their indTipGasto equals
                // the header's expense type. Example: a header of type "03" whose detail list
                // holds rows of types "03" and "01" stores only the "03" row in this pass.
                for (LisCas514Cabecera c: casilla514Cabecera.lisCas514Cabecera) {
                    String tipoGasto = c.getIndTipoGasto();
                    if(c.casilla514Detalle!=null) {
                        // Sets the table reference on the server's detail block before mapping;
                        // the blocks rebuilt later get the same value.
                        c.casilla514Detalle.setRefTabla("t9878cas514det");
                        if(c.casilla514Detalle.lisCas514!=null) {
                            List<LisCas514Entity> lisCas514Entities = LisCas514Mapper.mapList(c.casilla514Detalle.getLisCas514());
                            for (LisCas514Entity l :lisCas514Entities) {
                                if(l.getIndTipGasto().equals(tipoGasto)){
                                    new InsertLisCas514EntityAsyncTask(lisCas514Dao).execute(l);
                                }
                            }
                        }
                    }
                    // Runs once per header, inside the loop, and each run re-reads all headers and
                    // details; the last run therefore reflects every insert queued above. Its
                    // query tasks are queued after those inserts on the serial executor and waited
                    // on with get(), so they see the inserted rows.
                    updatePreDeclaracionCasilla514Cabecera(casilla514Cabecera);
                }
            }
    }

    // Agrega una cabecera vacía por cada tipo de gasto que falte en la lista
    public void inicializarCasilla514Cabecera(List<LisCas514Cabecera> lisCas514Cabecera){

        // Flags record which of the four checked expense types already have a header; duplicates
        // are left as they are and any other code is untouched. Example: types ["01","04"] end as
        // ["01","04","03","05"], missing types appended in the fixed order 01, 03, 04, 05. The
        // list must accept add, and every header needs a non-null type because equals is called on
        // it.
        boolean a01 = false;
        boolean a03= false;
        boolean a04= false;
        boolean a05= false;

        for (LisCas514Cabecera l :lisCas514Cabecera) {
            if(l.getIndTipoGasto().equals("01")){ a01=true;}
            if(l.getIndTipoGasto().equals("03")){ a03=true;}
            if(l.getIndTipoGasto().equals("04")){ a04=true;}
            if(l.getIndTipoGasto().equals("05")){ a05=true;}
        }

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
     * Rebuilds the box 514 part of Constantes.preDeclaracion from the database: for each stored
     * header it gathers the detail rows of the same expense type, sums the deductions of those
     * marked "1", rounds the sum, and writes it to the rebuilt header and back to the header row.
     * Requires seccDeterminativa.rentaTrabajo to exist in the global.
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
            // The passed box is installed first; the assignment after the loop swaps its header
            // list for the rebuilt one, so the caller's object changes too.
            Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera= casilla514Cabecera;
            listResultCabecera = new ArrayList<>();
            // The header query is waited on before the detail query starts; both see rows from any
            // insert tasks queued earlier on the same executor.
            listCabecera = queryCabeceraAsyncTask.execute().get();
            listDetalle = queryAsyncTaskAll.execute().get();

            if(listCabecera!=null) {

                for(LisCas514CabeceraEntity c :listCabecera){

                    listCas514= new ArrayList<>();
                    // The running total restarts at Constantes.EMPTY_DOUBLE for each header, so
                    // amounts never carry over between expense types.
                    double total = Constantes.EMPTY_DOUBLE;

                    for (LisCas514Entity d : listDetalle) {
                        // Details are joined to headers by expense type alone; a detail whose type
                        // matches no header is left out of the rebuilt box.
                        if(c.indTipoGasto.equals(d.indTipGasto)) {

                            //SUMA VIRTUAL
                            if(d.getIndEstFormVirt()!=null) {
                                // Only details with indEstFormVirt "1" add to the total; null or
                                // any other value leaves it unchanged, though the detail is still
                                // listed. Example, starting from zero: 1200.50 with "1", 300.25
                                // with "1" and 80 with "0" give 1500.75.
                                if (d.getIndEstFormVirt().equals("1")) {
                                    total += d.mtoDeduccion;
                                }
                            }

                            //SE AGREGAN LOS DETALLES AL NUEVO ARRAY
                            cas514 = LisCas514Mapper.mapJson(d);
                            listCas514.add(cas514);
                        }
                    }

                    // Each header gets a new detail block, replacing whatever block the in-memory
                    // header had before the rebuild.
                    det = new Casilla514Detalle();
                    det.setLisCas514(listCas514);
                    det.setRefTabla("t9878cas514det");

                    cab = LisCas514CabeceraMapper.mapJson(c);
                    // new BigDecimal(double) keeps the exact binary value of the sum, and
                    // HALF_EVEN then rounds to two decimals: 0.125 becomes 0.12 and 0.375 becomes
                    // 0.38. The same rounded value is written to the header object and to the row.
                    bd=new BigDecimal(total);
                    cab.setMtoGasto(bd.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue());
                    cab.setCasilla514Detalle(det);
                    listResultCabecera.add(cab);

                    // The database row is updated through a separate model carrying the same
                    // rounded amount, keyed by the header's idCabecera.
                    cabeceraModel = LisCas514CabeceraMapper.mapEntity(c);
                    cabeceraModel.mtoGasto = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
                    // Waiting keeps each row update finished before the next header is processed,
                    // so a later read of the header table sees every new amount.
                    new UpdateCabeceraAsyncTask(lisCas514CabeceraDao).execute(cabeceraModel).get();
                }

                // Replaces the header list wholesale, so header order follows what the DAO query
                // returned rather than the order received from the server.
                Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera.lisCas514Cabecera= listResultCabecera;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant of insertCasilla514Cabecera that inserts headers as given without padding the
     * expense types, inserts each header's full detail list in one task without filtering by type,
     * and leaves Constantes untouched.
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

    /**
     * Clears the ExoneradaInafecta, DividendoPercibido, FuenteExtranjera, Condominos and
     * Alquileres tables in one background task, in that order. It is not waited on, so the tables
     * may still hold rows when this returns.
     */
    public void deleteMisOtrosIngresos() {
        new DeleteMisOtrosIngresosAsyncTask(
                exoneradaInafectaDao,
                dividendoPercibidoDAO,
                fuenteExtranjeraDao,
                condominosDao,
                alquilleresDao).execute();
    }

    /**
     * Headers are processed in list order. The detail insert for one header is queued but not
     * awaited before the next header is written. A failed insert or interrupted wait stops the
     * loop, leaving earlier headers stored and later ones absent; for example, a header insert
     * returning id 7 makes the detail mapper receive 7 for that header's details.
     */
    private void insertCasilla100(Casilla100Cabecera casilla100Cabecera) {
        if (casilla100Cabecera.lisCas100Cab != null) {
            try {
                for (LisCas100Cab lisCas100Cab : casilla100Cabecera.lisCas100Cab) {
                    // Waits for the header insert so its generated id can link the detail rows
                    long lisCas100CabId = (long) new InsertBienMuebleInmuebleAsyncTask
                            (lisCas100CabDao).execute(LisCas100CabMapper.map(lisCas100Cab)).get();

                    // A header without details still keeps its row; only the detail insert is
                    // skipped.
                    if (lisCas100Cab.lisCas100Detalles != null) {
                        new InsertPagoDirectoPrimeraAsyncTask
                                (lisCas100DetallesDao).execute(LisCas100DetallesMapper.
                                mapList(lisCas100Cab.lisCas100Detalles, lisCas100CabId));
                    }
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The summary is stored whenever present; each box list only when both the box and its list
     * are non-null.
     */
    private void insertRentaSegunda(RentaSegunda aRentaSegunda) {
        if (aRentaSegunda.resumenSegunda != null) {
            insertResumenSegunda(aRentaSegunda.resumenSegunda);
        }
        if (aRentaSegunda.casilla350 != null && aRentaSegunda.casilla350.cas350List != null)
            insertCasilla350(aRentaSegunda.casilla350.cas350List);
        if (aRentaSegunda.casilla355 != null && aRentaSegunda.casilla355.cas355List != null)
            insertCasilla355(aRentaSegunda.casilla355.cas355List);
        if (aRentaSegunda.casilla385 != null && aRentaSegunda.casilla385.lisCas385 != null)
            insertCasilla385(aRentaSegunda.casilla385.lisCas385);
    }

    /**
     * Guarda los datos de RentaSegunda de la determinacion de la deuda de
     * rentas de segunda categoria
     *
     * @param aRentaSegunda objeto Renta Segunda
     */
    private void insertRentaSegundaDeterminacionDeuda(RentaSegundaDeterminacionDeuda aRentaSegunda) {
        // Direct payments and box 359 withholdings go to separate tables; each branch needs both
        // its container and its list to be non-null.
        if (aRentaSegunda.pagosDirectos != null && aRentaSegunda.pagosDirectos.pagosDirectosList != null)
            insertPagosDirectos(aRentaSegunda.pagosDirectos.pagosDirectosList);
        if (aRentaSegunda.casilla359 != null && aRentaSegunda.casilla359.lisCas359 != null)
            insertImpuestosRetenidos(aRentaSegunda.casilla359.lisCas359);
    }

    /**
     * Mapped on the calling thread, inserted as one list in the background.
     */
    private void insertPagosDirectos(List<LisPagosDirectos> list) {
        List<PagosDirectosEntity> entityList = PagosDirectosMapper.mapList(list);
        new InsertPagosDirectosAsyncTask(pagosDirectosDao).execute(entityList);
    }

    /**
     * Box 359 entities, inserted through InsertImpuestoRetenidoAsyncTask without waiting.
     */
    private void insertImpuestosRetenidos(List<LisCasilla359> list) {
        List<Casilla359Entity> entityList = Casilla359Mapper.mapList(list);
        new InsertImpuestoRetenidoAsyncTask(casilla359Dao).execute(entityList);
    }

    /**
     * The summary is a single row, inserted through its own task.
     */
    private void insertResumenSegunda(ResumenSegunda resumenSegunda) {
        ResumenSegundaEntity entity = ResumenSegundaMapper.map(resumenSegunda);
        new InsertResumenSegundaAsyncTask(resumenSegundaDao).execute(entity);
    }

    /**
     * casillaInformativa is stored as a single row; the other six parts are lists, each skipped
     * when its container or its list is null.
     */
    private void insertSeccionInformativa(SeccInformativa seccInformativa) {
        if (seccInformativa.casillaInformativa != null)
            insertCasillaInformativa(seccInformativa.casillaInformativa);
        if (seccInformativa.exoneradaInafectasList != null && seccInformativa.exoneradaInafectasList.exoneradaInafectaList != null)
            insertExoneradaInafecta(seccInformativa.exoneradaInafectasList.exoneradaInafectaList);
        if (seccInformativa.dividendPercibidos != null && seccInformativa.dividendPercibidos.lisDividPercib != null)
            insertDividendosPercibidos(seccInformativa.dividendPercibidos.lisDividPercib);
        if (seccInformativa.fuenteExtranjeraList != null && seccInformativa.fuenteExtranjeraList.fuenteExtranjeraList != null)
            insertFuenteExtranjera(seccInformativa.fuenteExtranjeraList.fuenteExtranjeraList);
        if (seccInformativa.atribucionesGastos != null && seccInformativa.atribucionesGastos.lisAtribGastos != null)
            insertAtribucionGastos(seccInformativa.atribucionesGastos.lisAtribGastos);
        if (seccInformativa.alquileres != null && seccInformativa.alquileres.lisAlquileres != null)
            insertAlquileres(seccInformativa.alquileres.lisAlquileres);
        if (seccInformativa.condominosList != null && seccInformativa.condominosList.lisCondomino != null)
            insertCondominos(seccInformativa.condominosList.lisCondomino);
    }

    /**
     * Public, unlike most insert helpers here; it does not clear the table first and does not
     * touch Constantes.
     */
    public void insertFuenteExtranjera(List<FuenteExtranjera> fuenteExtranjeraList) {
        List<FuenteExtranjeraEntity> entityList = FuenteExtranjeraMapper.mapList(fuenteExtranjeraList);
        new InsertFuenteExtranjeraAsyncTask(fuenteExtranjeraDao).execute(entityList);
    }

    /**
     * Co-owner rows; insertPreDeclaracionAnterior also calls this with previous-year items whose
     * mtoValBien was set to "0".
     */
    private void insertCondominos(List<Condominos> lisCondomino) {
        List<CondominosEntity> entityList = CondominosMapper.mapList(lisCondomino);
        new InsertCondominosAsyncTask(condominosDao).execute(entityList);
    }

    /**
     * Rental rows; insertPreDeclaracionAnterior also calls this with previous-year items whose
     * amounts were cleared.
     */
    private void insertAlquileres(List<Alquileres> lisAlquileres) {
        List<AlquileresEntity> entityList = AlquileresMapper.mapList(lisAlquileres);
        new InsertAlquileresAsyncTask(alquilleresDao).execute(entityList);
    }

    /**
     * Expense-attribution list, inserted as one batch.
     */
    private void insertAtribucionGastos(List<LisAtribGastos> lisAtribGastosList) {
        List<LisAtribGastosEntity> entityList = LisAtribGastosMapper.mapList(lisAtribGastosList);
        new InsertListAtribGastosAsyncTask(lisAtribGastosDao).execute(entityList);
    }

    /**
     * Public; maps and inserts the dividend list without clearing the table or waiting.
     */
    public void insertDividendosPercibidos(List<DividendoPercibido> lisDividPercib) {
        List<DividendoPercibidoEntity> entityList = DividendoPercibidoMapper.mapList(lisDividPercib);
        new InsertDividendosPercibidosAsyncTask(dividendoPercibidoDAO).execute(entityList);
    }

    /**
     * Public; maps and inserts the exempt list in one background task.
     */
    public void insertExoneradaInafecta(List<ExoneradaInafecta> exoneradaInafectaList) {
        List<ExoneradaInafectaEntity> entityList = ExoneradaInafectaMapper.mapList(exoneradaInafectaList);
        new InsertExoneradaInafectaAsyncTask(exoneradaInafectaDao).execute(entityList);
    }

    /**
     * Called from insertGenerales only when the cabecera is present.
     */
    private void insertCabecera(Cabecera cabecera) {
        CabeceraEntity entity = CabeceraMapper.map(cabecera);
        new InsertCabeceraAsyncTask(cabeceraDao).execute(entity);
    }

    /**
     * The informative box is a single row; updateCasillaInformativa later rewrites two of its
     * fields by id.
     */
    private void insertCasillaInformativa(CasillaInformativa casillaInformativa) {
        CasillaInformativaEntity entity = CasillaInformativaMapper.map(casillaInformativa);
        new InsertCasillaInformativaAsyncTask(casillaInformativaDao).execute(entity);
    }

    /**
     * The generales row is queued before its cabecera and indicadorRenta, so on the serial
     * executor it is written first.
     */
    private void insertGenerales(Generales aGenerales) {
        GeneralesEntity entity = GeneralesMapper.map(aGenerales);
        new InsertGeneralesAsyncTask(generalesDao).execute(entity);

        if (aGenerales.cabecera != null)
            insertCabecera(aGenerales.cabecera);
        if (aGenerales.indicadorRenta != null)
            insertIndicadorRenta(aGenerales.indicadorRenta);
    }

    /**
     * Single row, queued after the generales and cabecera rows.
     */
    private void insertIndicadorRenta(IndicadorRenta indicadorRenta) {
        IndicadorRentaEntity entity = IndicadorRentaMapper.map(indicadorRenta);
        new InsertIndicadorRentaAsyncTask(indicadorRentaDao).execute(entity);
    }

    /**
     * Like getPreliminarPdf but posts the given DetalleRenta as it stands; the raw body reaches
     * the observer unread, and a successful reply with no body posts nothing.
     */
    public LiveData<DeclaracionResponse> getDetallePdf(final String authHeader, final String ticket, final boolean
            isPreliminar, DetalleRenta detalleRenta) {

        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData<>();
        apiService.getDetalleRenta("Bearer " + authHeader, ticket, isPreliminar, detalleRenta)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {

                        if (response.isSuccessful()) {

                            if (response.body() != null)
                                declaracionResponse.postValue(new DeclaracionResponse(response.body()));

                        } else {
                            ErrorGeneral errorGeneral = new ErrorGeneral();
                            errorGeneral.setCod(response.code());
                            errorGeneral.setMsg(response.message());
                            declaracionResponse.postValue(new DeclaracionResponse(errorGeneral));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        declaracionResponse.postValue(new DeclaracionResponse(t));
                        Timber.e(t, "Ocurrio un error al comunicarse con el servicio");
                    }
                });
        return declaracionResponse;
    }

    /**
     * Fills every null branch of Constantes.preDeclaracion with empty objects and lists. The order
     * matters: the determinative step creates seccDeterminativa and its three renta branches
     * before the per-renta helpers use them, and each step reads only branches it or an earlier
     * step created. Constantes.preDeclaracion and its declaracion must already be non-null.
     */
    public void InicializarDeclaracion() {
        inicializarSeccionInformativaTemporal();
        inicializarSeccionDeterminativaTemporal();
        inicializarDeterminacionDeudaTEmporal();
    }


    /**
     * Box 350 list, mapped and inserted in one task.
     */
    private void insertCasilla350(List<LisCasilla350> lisCasilla350) {
        List<Casilla350Entity> casilla350Entities = Casilla350Mapper.mapList(lisCasilla350);
        new InsertCasilla350AsyncTask(casilla350Dao).execute(casilla350Entities);
    }

    /**
     * Box 355 list, mapped and inserted in one task.
     */
    private void insertCasilla355(List<LisCasilla355> lisCasilla355) {
        List<Casilla355Entity> casilla355Entities = Casilla355Mapper.mapList(lisCasilla355);
        new InsertCasilla355AsyncTask(casilla355Dao).execute(casilla355Entities);
    }

    /**
     * Box 385 list, written through InsertRentasNetasAsyncTask.
     */
    private void insertCasilla385(List<LisCasilla385> lisCasilla385s) {
        List<Casilla385Entity> casilla385Entities = Casilla385Mapper.mapList(lisCasilla385s);
        new InsertRentasNetasAsyncTask(casilla385DAO).execute(casilla385Entities);
    }


    /**
     * Queries getConsultaBirta with the document type and number, year, tributo code and origin
     * flag, and wraps the returned list of Inconsistencia. Nothing is stored locally or in
     * Constantes; a successful reply with a null body posts nothing.
     */
    public LiveData<InconsistenciaResponse> getDeclaracionInconsistencias(
            final String authHeader, final String ticket,
            final String tipoDocumento,
            String numDocumento, final String anioEjercicio,
            final String codTributo, final String indorigen) {

        final MutableLiveData<InconsistenciaResponse> inconsistenciaResponse = new MutableLiveData<>();

        apiService.getConsultaBirta("Bearer " + authHeader, ticket,
                tipoDocumento, numDocumento, anioEjercicio, codTributo, indorigen).enqueue(new Callback<ArrayList<Inconsistencia>>() {
            @Override
            public void onResponse(Call<ArrayList<Inconsistencia>> call, Response<ArrayList<Inconsistencia>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        inconsistenciaResponse.postValue(new InconsistenciaResponse(response.body()));
                    }
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    inconsistenciaResponse.postValue(new InconsistenciaResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Inconsistencia>> call, Throwable t) {
                inconsistenciaResponse.postValue(new InconsistenciaResponse(t));
                Timber.e(t, "Ocurrio un error al comunicarse con el servicio");
            }
        });
        return inconsistenciaResponse;
    }


    /**
     * Ensures the work-income containers exist in both the debt section and the determinative
     * section of the global declaration. Unlike inicializaCasillaRentaTrabajoTemporal it creates
     * only the container objects, leaving their inner lists as the constructors make them.
     * seccDeterminativa and its rentaTrabajo must already be set; getPreDeclaracion checks this
     * before calling.
     */
    public void inicializaCasillaRentaTrabajoTemporal1() {

        // getDeclaracion() must be non-null. Every branch below is created only when null, so
        // values that came from the server are never replaced.
        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda = new DeterminacionDeuda();
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo() == null) {
            // This RentaTrabajo is the imported debt-section type, not the determinative-section
            // class of the same name.
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setRentaTrabajo(new RentaTrabajo());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagosDirectosTrabList() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagosDirectosTrabList(new PagosDirectosTrabList());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagoDirectIRQuinta() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagoDirectIRQuinta(new PagoDirectIRQuinta());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenidoRentas() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenidoRentas(new ImpRetenidoRentas());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenRentasQnta() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenRentasQnta(new ImpRetenRentasQnta());
        }

        if (Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getCredIRFuenteExtran() == null) {
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setCredIRFuenteExtran(new CredIRFuenteExtran());
        }

        // inicializa la casilla 514
        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla514Cabecera(new Casilla514Cabecera());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla514Cabecera(new Casilla514Cabecera());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla522(new DeduccionItf());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getReplicaCasilla514() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setReplicaCasilla514(new ReplicaCasilla514());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla519(new Casilla519());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla111(new Casilla111());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla116(new Casilla116());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla107(new LisCasilla107());
        }


        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla108(new Casilla108());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla111(new Casilla111());
        }

            if (Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getResumenTrabajo() == null) {
                Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setResumenTrabajo(new ResumenTrabajo());
            }

    }

    /**
     * Creates generales with cabecera and indicadorRenta, and seccInformativa with each of its
     * lists, wherever they are null; existing values and lists stay untouched. Each list container
     * is checked twice: once to create it together with an empty list, and again in case an
     * existing container arrived with a null list.
     */
    public void inicializarSeccionInformativaTemporal() {

        if (Constantes.preDeclaracion.getDeclaracion().generales == null) {
            Constantes.preDeclaracion.getDeclaracion().generales = new Generales();
        }

        if (Constantes.preDeclaracion.getDeclaracion().generales.cabecera == null) {
            Constantes.preDeclaracion.getDeclaracion().generales.cabecera = new Cabecera();
        }

        if (Constantes.preDeclaracion.getDeclaracion().generales.cabecera == null) {
            Constantes.preDeclaracion.getDeclaracion().generales.cabecera = new Cabecera();
        }

        if (Constantes.preDeclaracion.getDeclaracion().generales.indicadorRenta == null) {
            Constantes.preDeclaracion.getDeclaracion().generales.indicadorRenta = new IndicadorRenta();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa = new SeccInformativa();
        }

        // Example: a seccInformativa whose dividend container exists but has lisDividPercib null
        // skips this block and gets an empty ArrayList from the next one.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getDividendPercibidos() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setDividendPercibidos(new DividendoPercibidoList());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getDividendPercibidos().lisDividPercib == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getDividendPercibidos().lisDividPercib = new ArrayList<>();
        }

        // casillaInformativa is a single object, so no list is created for it.
        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCasillaInformativa() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setCasillaInformativa(new CasillaInformativa());
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList() == null) {
            // A newly created container receives its empty list at once, so the following check
            // finds it non-null.
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setExoneradaInafectasList(new ExoneradaInafectaList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList().exoneradaInafectaList = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList().exoneradaInafectaList == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getExoneradaInafectasList().exoneradaInafectaList = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setCondominosList(new CondominosList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList().lisCondomino = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList().lisCondomino == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getCondominosList().lisCondomino = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setFuenteExtranjeraList(new FuenteExtranjeraList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList().fuenteExtranjeraList = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList().fuenteExtranjeraList == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getFuenteExtranjeraList().fuenteExtranjeraList = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setAtribucionesGastos(new AtribucionesGastos());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos().lisAtribGastos = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos().lisAtribGastos == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAtribucionesGastos().lisAtribGastos = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres() == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.setAlquileres(new AlquileresList());
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres().lisAlquileres = new ArrayList<>();
        }

        if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres().lisAlquileres == null) {
            Constantes.preDeclaracion.getDeclaracion().seccInformativa.getAlquileres().lisAlquileres = new ArrayList<>();
        }

    }


    /**
     * Creates seccDeterminativa and its three renta branches before calling the per-renta helpers,
     * which dereference those branches without checking.
     */
    public void inicializarSeccionDeterminativaTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa = new SeccDeterminativa();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera = new RentaPrimera();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda = new RentaSegunda();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaTrabajo==null){
            // Fully qualified for the same reason as insertRentaTrabajo: the simple name refers to
            // the imported debt-section type.
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaTrabajo = new pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.RentaTrabajo();
        }

        inicializaCasillaRentaPrimeraTemporal();
        inicializaCasillaRentaSegundaTemporal();
        inicializaCasillaRentaTrabajoTemporal();
    }

    /**
     * Box 100 and the rentaPrimera summary are created empty; no header list is allocated here.
     */
    public void inicializaCasillaRentaPrimeraTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.getCasilla100Cabecera()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.setCasilla100Cabecera(new Casilla100Cabecera());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.getResumenPrimera()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaPrimera.setResumenPrimera(new ResumenPrimera());
        }
    }

    /**
     * For each of boxes 350, 355 and 385, a missing box is created with an empty list, and an
     * existing box with a null list gets one.
     */
    public void inicializaCasillaRentaSegundaTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setCasilla350(new Casilla350());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350().setCas350List(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350().getCas350List()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla350().setCas350List(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setCasilla355(new Casilla355());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355().cas355List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355().cas355List==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla355().cas355List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setCasilla385(new Casilla385());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385().lisCas385 = new ArrayList<>();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385().lisCas385==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getCasilla385().lisCas385 = new ArrayList<>();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.getResumenSegunda()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.rentaSegunda.setResumenSegunda(new ResumenSegunda());
        }
    }

    /**
     * Work-income counterpart that, unlike inicializaCasillaRentaTrabajoTemporal1, also allocates
     * the inner lists of boxes 522, 519, 111, 116, 107 and 108. The box 514 header object is
     * created without a list. rentaTrabajo must exist, which
     * inicializarSeccionDeterminativaTemporal ensures just before calling.
     */
    public void inicializaCasillaRentaTrabajoTemporal(){
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla514Cabecera(new Casilla514Cabecera());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla522(new DeduccionItf());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522().setLisCas522(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522().getLisCas522()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla522().setLisCas522(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getReplicaCasilla514()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setReplicaCasilla514(new ReplicaCasilla514());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla519(new Casilla519());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519().setLisCas519(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519().getLisCas519()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla519().setLisCas519(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla111(new Casilla111());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111().lisCas111 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111().lisCas111==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla111().lisCas111 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla116(new Casilla116());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116().lisCas116 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116().lisCas116==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla116().lisCas116 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla107(new LisCasilla107());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107().cas107List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107().cas107List==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla107().cas107List = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setCasilla108(new Casilla108());
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108().lisCas108 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108().lisCas108==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getCasilla108().lisCas108 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().getResumenTrabajo()==null){
            Constantes.preDeclaracion.getDeclaracion().seccDeterminativa.getRentaTrabajo().setResumenTrabajo(new ResumenTrabajo());
        }
    }

    /**
     * Same pattern for the debt section: the dividend list, the rentaSegunda direct-payment and
     * box 359 lists, and the rentaTrabajo containers, each created only when null.
     */
    public void inicializarDeterminacionDeudaTEmporal(){
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda = new DeterminacionDeuda();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setDividendPercibidos(new DividendoPercibidoList());
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos().lisDividPercib = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos().lisDividPercib==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos().lisDividPercib = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setRentaSegunda(new RentaSegundaDeterminacionDeuda());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos = new PagosDirectos();
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos.setPagosDirectosList(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos.getPagosDirectosList()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().pagosDirectos.setPagosDirectosList(new ArrayList<>());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359 = new Casilla359();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359.lisCas359==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaSegunda().casilla359.lisCas359 = new ArrayList();
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getDividendPercibidos()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setDividendPercibidos(new DividendoPercibidoList());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.setRentaTrabajo(new RentaTrabajo());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagosDirectosTrabList()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagosDirectosTrabList(new PagosDirectosTrabList());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getPagoDirectIRQuinta()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setPagoDirectIRQuinta(new PagoDirectIRQuinta());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenidoRentas()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenidoRentas(new ImpRetenidoRentas());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getImpRetenRentasQnta()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setImpRetenRentasQnta(new ImpRetenRentasQnta());
        }
        if(Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().getCredIRFuenteExtran()==null){
            Constantes.preDeclaracion.getDeclaracion().determinacionDeuda.getRentaTrabajo().setCredIRFuenteExtran(new CredIRFuenteExtran());
        }
    }

    /**
     * Fetches the declaration for another period and merges parts of it into the current data
     * instead of replacing it: Constantes.preDeclaracion is not reassigned and no table is
     * cleared. The global must already hold generales.cabecera, since insertPreDeclaracionAnterior
     * reads it. From getPreDeclaracion, anho receives a value such as "202213".
     */
    public LiveData<DeclaracionResponse> getPreDeclaracionAnterior(String autToken, String ticket, String numRuc,
                                                                   String anho, String numCas, String tipoDec) {
        final MutableLiveData<DeclaracionResponse> declaracionResponse = new MutableLiveData();
        apiService.getPreDeclaracionAnterior("Bearer "+autToken, ticket, numRuc, anho, numCas, tipoDec).enqueue(new Callback<PreDeclaracion>() {
            @Override
            public void onResponse(Call<PreDeclaracion> call, Response<PreDeclaracion> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The merge runs before the result is posted; the posted flag comes from
                        // obtenerDeclaracion on the previous-year body, not the current one.
                        insertPreDeclaracionAnterior(response.body().declaracion);
                        declaracionResponse.postValue(obtenerDeclaracion(response.body()));
                    }
                } else {
                    ErrorGeneral error = new ErrorGeneral();
                    error.setCod(response.code());
                    error.setMsg(response.message());
                    declaracionResponse.postValue(new DeclaracionResponse(error));
                }
            }

            @Override
            public void onFailure(Call<PreDeclaracion> call, Throwable t) {
                declaracionResponse.postValue(new DeclaracionResponse(t));
                Timber.e(t,"Ocurrio un error al comunicarse con el servicio");
            }
        });
        return declaracionResponse;
    }


    /**
     * Carries the previous year's rentals and co-owners into the current declaration with their
     * amounts cleared, and keeps the previous year's box 100 headers in
     * Constantes.listaCabcasilla100CabeceraAnterior. The copy runs only while the current
     * indRectificatoria is "0" and indEjeAntAct is 0; indEjeAntAct is then set to 1, so it happens
     * once per loaded declaration.
     */
    private void insertPreDeclaracionAnterior(Declaracion declaracion) {
        if (declaracion != null) {

            // indEjeAntAct is derived on first use: indRectificatoria "0" gives 0, and any other
            // value, including null, gives 1. Example: "0" gives 0, so the copy below runs; "1"
            // gives 1, so only the box 100 step runs.
            if(Constantes.preDeclaracion.indEjeAntAct == null){
                Constantes.preDeclaracion.indEjeAntAct = Integer.parseInt("0".equals(Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria) ? "0" : "1");
            }
            String indEjeAntAct = Constantes.preDeclaracion.indEjeAntAct.toString();


            if(Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria.equals("0") && indEjeAntAct.equals("0")){

                // A null lisAlquileres is treated as having no rentals.
                if (declaracion.seccInformativa != null && declaracion.seccInformativa.alquileres != null
                        && declaracion.seccInformativa.alquileres.lisAlquileres != null
                        && declaracion.seccInformativa.alquileres.lisAlquileres.size() > 0) {

                    // The previous-year items are cleared in place, inserted into the rentals
                    // table, then appended to the current in-memory list, so both copies carry the
                    // cleared amount.
                    insertAlquileres(quitarValorAlquileres(declaracion.seccInformativa.alquileres.lisAlquileres));
                    CasillaInformativa casillaInformativa = Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa;
                    // mtoCas602 is set to "1" whenever at least one rental was carried over, and
                    // the row is updated through updateCasillaInformativa.
                    casillaInformativa.mtoCas602 = String.valueOf(1);
                    updateCasillaInformativa(casillaInformativa);

                    if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres == null) {
                        Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres = new AlquileresList();
                    }
                    if (Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres.lisAlquileres == null) {
                        Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres.lisAlquileres = new ArrayList<>();
                    }
                    Constantes.preDeclaracion.getDeclaracion().seccInformativa.alquileres.lisAlquileres.addAll(declaracion.seccInformativa.alquileres.lisAlquileres);


                }
                // Same steps for co-owners: mtoValBien becomes "0" on each item, mtoCas559 becomes
                // "1", and the items are appended to the current list.
                if (declaracion.seccInformativa != null && declaracion.seccInformativa.condominosList != null
                        && declaracion.seccInformativa.condominosList.lisCondomino.size() > 0) {
                    insertCondominos(quitarValorCondomino(declaracion.seccInformativa.condominosList.lisCondomino));
                    CasillaInformativa casillaInformativa = Constantes.preDeclaracion.declaracion.seccInformativa.casillaInformativa;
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
                // Set after both branches even when neither had items, so a later call for the
                // same declaration copies nothing.
                Constantes.preDeclaracion.indEjeAntAct =Integer.parseInt("1");
            }
            // Independent of the flag: whenever the previous year has box 100 headers the list is
            // kept in Constantes; an empty or null box leaves any earlier value there.
            if (declaracion.seccDeterminativa.rentaPrimera.casilla100Cabecera != null
                    &&
                    declaracion.seccDeterminativa.rentaPrimera.casilla100Cabecera.lisCas100Cab.size() > 0) {
                Constantes.listaCabcasilla100CabeceraAnterior = declaracion.seccDeterminativa.rentaPrimera.casilla100Cabecera.lisCas100Cab;
            }
        }
    }

    /**
     * Overwrites mtoAlquiler with Constantes.EMPTY_LONG on every item and returns the same list,
     * not a copy.
     */
    private List<Alquileres> quitarValorAlquileres(List<Alquileres> lisAlquileres) {
        for (Alquileres c : lisAlquileres) {

            c.mtoAlquiler = Constantes.EMPTY_LONG;
        }

        return lisAlquileres;
    }
    /**
     * Sets mtoValBien to the string "0" on every item and returns the same list object.
     */
    private List<Condominos> quitarValorCondomino(List<Condominos> condominosList) {
        for (Condominos c : condominosList) {
            c.mtoValBien = "0";
        }

        return condominosList;
    }

    /**
     * Round-trips the object through the entity mapper to obtain a model carrying the row id, then
     * queues the update without waiting for it.
     */
    private void updateCasillaInformativa(CasillaInformativa casillaInformativa) {
        CasillaInformativaModel CasillaInformativaCondominos =
                CasillaInformativaMapper.mapEntity(CasillaInformativaMapper.map(casillaInformativa));
        // The task writes mtoCas559 and mtoCas602: the co-owned and the rentals branch each set one.
        new UpdateCondominosAsyncTask(casillaInformativaDao).execute(CasillaInformativaCondominos);
    }


    /**
     * Updates the row by id in two DAO calls, then mirrors only mtoCas559 into the global
     * informative box, creating seccInformativa and casillaInformativa there if missing; that part
     * runs on the background thread.
     */
    private static class UpdateCondominosAsyncTask extends AsyncTask<CasillaInformativaModel, Void, Void> {

        private final CasillaInformativaDao casillaInformativaDaoAsyncTask;

        UpdateCondominosAsyncTask(CasillaInformativaDao casillaInformativaDao) {
            this.casillaInformativaDaoAsyncTask = casillaInformativaDao;
        }

        @Override
        protected Void doInBackground(final CasillaInformativaModel... param) {


            // Only param[0] is used; any further arguments passed to execute() are ignored.
            casillaInformativaDaoAsyncTask.updateCasillaInformativaCondominos(param[0].id, param[0].getMtoCas559());
            casillaInformativaDaoAsyncTask.updateMtoCas602(param[0].id, param[0].mtoCas602);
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
     * Updates one box 514 header row, identified by idCabecera, with its expense type and rounded
     * amount; updatePreDeclaracionCasilla514Cabecera waits on it with get().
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
     * Returns all box 514 header rows from the background thread; the caller blocks on get() to
     * receive the list.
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
     * Returns all box 514 detail rows; updatePreDeclaracionCasilla514Cabecera filters them by
     * expense type itself.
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
     * Each insert task below is a static nested class holding only its DAO. doInBackground passes
     * params[0] to a single DAO call and returns nothing, so callers that do not call get() do not
     * wait for the write.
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
     * Inserts the box 385 list; insertCasilla385 is the caller that starts it.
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
     * Writes the pagosPrevios list queued by insertPagosPrevios in one DAO call.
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
     * Inserts box 100 detail rows built by LisCas100DetallesMapper with the header id returned by
     * InsertBienMuebleInmuebleAsyncTask.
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
     * Single-row box 514 detail insert, started once per detail that passed the type filter in
     * insertCasilla514Cabecera; InsertLisCas514AsyncTask is the list form used by
     * insertCasilla514Cabeceraj.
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
     * Inserts the whole header list, including padded headers, in one DAO call.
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
        /**
         * Holds the box 130 DAO; insertList receives the complete mapped list at once.
         */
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
        /**
         * Holds the box 131 DAO; insertList receives the complete mapped list at once.
         */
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

        /**
         * Returns the row id from the DAO insert as the task result, so insertCasilla100 gets the
         * id only after the header row is written.
         */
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
        /**
         * Each delete task calls deleteAll on its DAO in the background;
         * deleteInsertPreDeclaracion waits on every one with get() before starting the next.
         */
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



    private static class DeletePagosDirectosTrabAsyncTask
            extends AsyncTask<Void, Void, Void> {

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

    private static class DeleteMisOtrosIngresosAsyncTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * The five deletes run one after another in one background task with no transaction opened
         * here, so a failure part-way leaves the earlier tables cleared and the later ones
         * untouched.
         */
        private final ExoneradaInafectaDao exoneradaInafectaDaoAsyncTask;
        private final DividendoPercibidoDAO dividendoPercibidoDAOAsyncTask;
        private final FuenteExtranjeraDao fuenteExtranjeraDaoAsyncTask;
        private final CondominosDao condominosDaoAsyncTask;
        private final AlquilleresDao alquilleresDaoAsyncTask;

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

        @Override
        protected Void doInBackground(final Void... params) {
            this.exoneradaInafectaDaoAsyncTask.deleteAll();
            this.dividendoPercibidoDAOAsyncTask.deleteAll();
            this.fuenteExtranjeraDaoAsyncTask.deleteAll();
            this.condominosDaoAsyncTask.deleteAll();
            this.alquilleresDaoAsyncTask.deleteAll();
            return null;
        }

    }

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

    private static class DeleteCasilla100AsyncTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * Box 100 needs both DAOs; the headers are cleared before the details in doInBackground.
         */
        private final LisCas100CabDao lisCas100CabDaoAsyncTask;
        private final LisCas100DetallesDao lisCas100DetallesDaoAsyncTask;

        DeleteCasilla100AsyncTask(LisCas100CabDao lisCas100CabDao,
                                  LisCas100DetallesDao lisCas100DetallesDao) {
            this.lisCas100CabDaoAsyncTask = lisCas100CabDao;
            this.lisCas100DetallesDaoAsyncTask = lisCas100DetallesDao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            this.lisCas100CabDaoAsyncTask.deleteAll();
            this.lisCas100DetallesDaoAsyncTask.deleteAll();
            return null;
        }
    }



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


    // the PDF of box 514 (3-UIT additional deductions)
    public LiveData<LisCas514CabeceraResponse> getDeduccion3AdicionalesPdf(String authHeader, String ticket, Deduccion3Adicionales deduccion3Adicionales) {
        // Unlike the other network methods, a successful reply with no body is reported as an
        // ErrorGeneral carrying its HTTP code, so the observer always receives one value. Failures
        // are posted as the Throwable without being logged.
        final MutableLiveData<LisCas514CabeceraResponse> pdf = new MutableLiveData<>();
        apiService.getDeduccion3AdicionalesPdf("Bearer " + authHeader, ticket, deduccion3Adicionales).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    pdf.postValue(new LisCas514CabeceraResponse(response.body()));
                } else {
                    ErrorGeneral errorGeneral = new ErrorGeneral();
                    errorGeneral.setCod(response.code());
                    errorGeneral.setMsg(response.message());
                    pdf.postValue(new LisCas514CabeceraResponse(errorGeneral));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pdf.postValue(new LisCas514CabeceraResponse(t));
            }
        });
        return pdf;
    }
}
