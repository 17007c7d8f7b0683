/*
 * Holds fixed values plus mutable static fields that screens use to hand data to one another for
 * as long as the process lives. Nothing here is synchronized or reset, so a value stays until some
 * screen overwrites it. Utilitario writes ddsNrodoc each time it reads the signed-in user. It also
 * reads consultarParametria to look up currencies, document types and incisos, and every one of
 * those lookups returns null while that field is still unset.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListaParametroD;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RentaGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.CondicionesEmision;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.EmitirComprobante;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ParametriaRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe.ValidarRucRhe;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.PreDeclaracion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.casilla100cabecera.liscas100cab.LisCas100Cab;

/** Constants and the state the screens share while the app runs. */
public final class Constantes {

    /**
     * Private so the class is only reached through its static members.
     */
    private Constantes() {
    }

    /* values */
    public static final Double EMPTY_DOUBLE = 0.0;
    /**
     * Equal to EMPTY_DOUBLE, since the extra decimal in the literal does not change the double
     * value.
     */
    public static final Double EMPTY_DOUBLE_DEC = 0.00;
    public static final Long EMPTY_LONG = 0L;
    public static final float EMPTY_FLOAT = 0f;
    /** Largest amount with 12 integer digits and 2 decimals. */
    public static final double MAX_VALUE = 999999999999.99;
    /** Largest amount with 11 integer digits and 2 decimals. */
    public static final double MAX_VALUE_2 = 99999999999.99;
    public static final String SLASH_STRING = "/";
    public static final String TIPO_DOC_RUC = "6";
    public static boolean PAGO_MOMENTO_EMISION = true; // the issuing form sets it (paid at issue unless on credit)

    /* shared state */
    public static double UIT = EMPTY_DOUBLE;
    /**
     * Overwritten by Utilitario.getUsuarioBean on every call, and set to empty when the token
     * carries no nroDocumento primitive.
     */
    public static String ddsNrodoc = "";
    public static String REDIRECT = "";
    public static String pdfName = "";
    public static int ANIO_G_D;
    public static boolean flagUltimo;
    public static boolean gastosdeduc;
    public static boolean regresar;
    public static boolean isSeccionInformativa;
    public static boolean flagRentaPrima;
    public static boolean flagRentaPorPensiones;
    /**
     * This list and eRentaPorPensiones hold untyped elements, so a reader must cast back to
     * whatever the writing screen stored.
     */
    public static List<Object> eRentaPrima = new ArrayList<>();
    public static List<Object> eRentaPorPensiones = new ArrayList<>();
    public static List<ListaParametroD> LISTAB08 = new ArrayList<>();
    public static RentaGeneral rentaGeneral;
    public static List<ObtenerPago> listarObtenerPagosPrimeraCat = new ArrayList<>();
    public static List<ObtenerPago> listarObtenerPagosSegundaCat = new ArrayList<>();
    public static List<ObtenerPago> listarObtenerPagosRentaTrabajo = new ArrayList<>();

    /* electronic fee receipts (RHE) */
    public static ParametriaRhe consultarParametria;
    public static ValidarRucRhe validarRheRucEmisor;
    public static ValidarRucRhe validarRheRuc;
    public static CondicionesEmision condicionesEmision;
    public static EmitirComprobante emitirComprobanteResponse;

    // declaracion store
    public static PreDeclaracion preDeclaracion;
    /**
     * Created empty when the class loads, so it can be iterated before any screen fills it.
     */
    public static List<LisCas100Cab> listaCabcasilla100CabeceraAnterior = new ArrayList<>();
}
