/*
 * Declares the data shapes of the payment-slip flow: the objects Gson reads from the
 * PaymentSlipsApi answers, a cart that is saved between screens, and the rows the screens show.
 * Almost every field is nullable or has a default, so an answer missing a field still parses into
 * an object, and callers check for null instead of relying on the server to fill everything. Range
 * is the only type with behaviour: it tests whether a date falls inside a period the server
 * allows.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips

import java.math.BigInteger
import java.time.LocalDate
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model.PaymentCartCreateModel

/** The cart as stored in sp_shop_data/paymentCartList: newest slip first. */
data class ShopItemCart(
    val list: MutableList<PaymentCartCreateModel> = mutableListOf(),
    val totalAmountPay: BigInteger = BigInteger.ZERO,
    val totalAmountPaySymbol: String = ""
)

/** A span of dates "yyyy-MM-dd" that a period may take. */
data class Range(val fechaInicio: String? = null, val fechaFin: String? = null) {
    /**
     * Both ends count: for a period from the 1st to the 15th of a month, the 1st and the 15th are
     * inside and the 16th is not.
     */
    fun betweenDates(date: LocalDate): Boolean {
        // A missing start or end makes the range match no date at all, rather than leaving that
        // side open.
        val inicio = fechaInicio?.let { LocalDate.parse(it) } ?: return false
        // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws DateTimeParseException for
        // anything else, such as a date written with slashes; that exception reaches the caller.
        val fin = fechaFin?.let { LocalDate.parse(it) } ?: return false
        return !date.isBefore(inicio) && !date.isAfter(fin)
    }
}

/** The rules a tribute or fine follows on the create screen (server answer). */
data class ValidatorFlujoTributo(
    val isAnualEnable: Boolean = false,
    val isMensualEnable: Boolean = false,
    val isQuincena: Boolean = false,
    val resolucion: Boolean = false,
    val msgError: String? = "",
    val resolucionMaxLengh: Int = 0,
    val tributoResolucion: String = "",
    val resolucionError: String = "",
    val mensual: Range? = null,
    val anual: Range? = null,
    val semana: Range? = null,
    val quincena: Range? = null
)

/**
 * Option of the fine-type list from obtenerTiposMulta, whose list also admits null entries; both
 * fields may be null.
 */
data class listTipos(val id: String? = null, val nombre: String? = null)

data class Grupo(val id: String? = null, val desc: String? = null)

data class grupoCodigoMulta(val id: String? = null, val desc: String? = null)

data class tipoCodigoMulta(val id: String? = null, val desc: String? = null)

/** An instalment plan (fraccionamiento) as the server lists it, and as a row of the instalment screen. */
data class listFracc(
    val desc: String? = null,
    val title: String? = null,
    val num_doc_rin: String? = null,
    val cod_tip_doc: String? = null,
    val des_tip_doc: String? = null,
    val ind_entidad: String? = null,
    val des_entidad: String? = null,
    val cod_tri: String? = null,
    val ctd_cuotas: Int? = null,
    val ctd_pendientes: Int? = null,
    val mto_cuota: Long? = null,
    val montoCuotaSymbol: String? = null,
    val mto_saldo: Long? = null,
    val montoSaldoSymbol: String? = null,
    val ind_aplaza: String? = null,
    val cod_tip_doc_sol: String? = null,
    val des_tri: String? = null,
    val des_etapa: String? = null,
    val montoPago: Long = 0,
    val montoSymbol: String? = null,
    val posMin: Int = 0,
    val type: Int = 0,
    val per_doc: String? = null
)

/**
 * Both lists and their entries may be null, so code reading fraccVigentes or fraccPerdida must
 * skip null elements as well as a null list.
 */
data class FracVigPerdida(val fraccVigentes: List<listFracc?>? = null, val fraccPerdida: List<listFracc?>? = null)

data class FraccionamientoData(val fracVigPerdida: FracVigPerdida? = null)

/**
 * success is a nullable Boolean, so a missing flag reads as null, not false; the plans sit two
 * levels down, in data.fracVigPerdida.
 */
data class FraccionamientoResponse(val success: Boolean? = null, val data: FraccionamientoData? = null)

/** A debt under collection (valor) that can be paid on the Valores screen. */
data class ValorModel(
    val num_val_doc: String? = null,
    val des_tip_doc: String? = null,
    val cod_tri: String? = null,
    val den_tri: String? = null,
    val periodo: String? = null,
    val des_etapa: String? = null,
    val mto_saldo: Long? = null,
    val fec_emi: String? = null,
    val fec_noti: String? = null,
    val num_exp_coa: String? = null,
    val trib_asoc: String? = null
)

/**
 * Entry of obtenerTributosFavoritos, whose list type admits null entries as well as null fields.
 */
data class FavoritoTributo(
    val desLar: String? = null,
    val codTri: String? = null,
    val indTri: String? = null,
    val ind_tri_aso: String? = null,
    val tipo: String? = null,
    val orden: String? = null
)

/**
 * One value of a parameter from obtenerParametro; both strings default to empty when the field is
 * absent.
 */
data class ParametroItem(val codParam: String = "", val valParam: String = "")

/**
 * User data that obtenerDatosUsuario returns inside DatosUsuarioResponse.data; every field may be
 * null.
 */
data class UsuarioBeanBoleta(val usuarioSOL: String? = null, val numRUC: String? = null, val nombreCompleto: String? = null)

data class DatosUsuarioResponse(val success: Boolean? = null, val data: UsuarioBeanBoleta? = null)

/**
 * Unlike the other answers, success is a plain Boolean that defaults to false, so an answer
 * lacking it reads as a failed session registration.
 */
data class SesionResponse(val success: Boolean = false)

data class ValidaTributoData(val indSemDoc: String? = null)

/**
 * message and data are nullable, so indSemDoc must be read through a data object that may itself
 * be null.
 */
data class ValidaTributoResponse(val success: Boolean? = null, val message: String? = null, val data: ValidaTributoData? = null)

data class ValidaMultaData(val ind_tri_aso: String? = null)

/**
 * Same shape as ValidaTributoResponse, but data carries ind_tri_aso; both fine-period checks
 * answer with this type.
 */
data class ValidaMultaResponse(val success: Boolean? = null, val message: String? = null, val data: ValidaMultaData? = null)
