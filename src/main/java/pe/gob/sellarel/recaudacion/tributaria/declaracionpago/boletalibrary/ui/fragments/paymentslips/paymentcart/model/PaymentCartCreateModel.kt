/*
 * One slip of the payment cart, saved as Gson JSON inside the stored cart and passed as JSON to
 * the edit screens. Every property is optional with a default, so callers and Gson fill only what
 * they have. Equality compares all constructor properties.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.paymentcart.model

import java.math.BigInteger
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ValidatorFlujoTributo
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.listFracc
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel

/**
 * One slip of the cart. The create screen names the arguments (monto, selectTipoMulta, itemSemana,
 * resolucionContract, fechaCitacion, fechaVencimiento); the instalment screen passes them by position,
 * with the plan in the 15th and its document number in the 16th. The readers' names are below.
 */
data class PaymentCartCreateModel(
    val id: Long? = null,
    val tipoPago: String? = null,
    val codTipoPago: String? = null,
    val multasItem: String? = null,
    val tributoItem: String? = null,
    val tipoResolucion: String? = null,
    val montoPago: BigInteger? = null,
    val periodo: String? = null,
    val monto: String? = null,
    val multasModel: MultasModel? = null,
    val tributoModel: TributoModel? = null,
    val selectTipoMulta: String? = null,
    val redictOficina: String? = null,
    val fechaLimite: String? = null,
    val fechaCitacion: listFracc? = null,
    val fechaVencimiento: String? = null,
    val date: String? = null,
    val isPeriodTypeSelectMensual: Boolean? = null,
    val itemSemana: String? = null,
    val resolucionContract: String? = null,
    val flujoTributo: ValidatorFlujoTributo? = null,
    val flujoMultas: ValidatorFlujoTributo? = null,
    val resolucionMessage: String? = null,
    val type: Int = 0
) {
    /**
     * These getters have no backing field, so Gson neither writes nor reads them; the stored JSON
     * keeps only the constructor properties. montoPagoSimbolo is the amount text the cart row
     * shows.
     */
    val montoPagoSimbolo: String? get() = monto
    val tipoMulta: String? get() = selectTipoMulta
    val semana: String? get() = itemSemana
    val resolucion: String? get() = resolucionContract
    /**
     * Non-null for slips that carry an instalment plan; the cart row builds its title from it.
     */
    val fraccVigentesPerdidaModel: listFracc? get() = fechaCitacion
    /**
     * The cart's delete compares this together with id.
     */
    val num_doc_rin: String? get() = fechaVencimiento
}
