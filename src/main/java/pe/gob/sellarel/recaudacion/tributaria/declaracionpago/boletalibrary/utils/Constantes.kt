/*
 * Process-wide mutable values that the payment screens read and write; @JvmField exposes each one
 * as a plain static field to Java.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils

/** State shared by the payment-slip screens. */
object Constantes {
    @JvmField var IdTipoPago: String = ""
    @JvmField val numeroOrdenFake: MutableList<String> = mutableListOf()
    @JvmField var UsuarioSOLB: String = ""
    @JvmField var numRucB: String = ""
    @JvmField var nombreCompletoB: String = ""
    /** Cart limit, server parameter 0170. */
    @JvmField var maxItemCartParam: String = "20"
    @JvmField var enableBtnPay: Boolean? = false
}
