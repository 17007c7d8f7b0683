package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

/**
 * Checks of the 11-character resolution code of a fine: characters 0..3 the year, 4 the kind of
 * document, 5..6 the month, 7..10 the administration and correlative digits.
 */
class MantenimientoController {

    /** Null when the code is valid for the document kind, else the message. */
    fun validresolucion(code: String, tipoDocumento: String, paymentType: String): String? {
        val c = code.trim()
        return when {
            c.length != 11 || !c.all { it.isDigit() } -> "El código de resolución debe tener 11 dígitos"
            c.substring(5, 7).toInt() !in 1..12 -> "Debes ingresar un código de resolución válido"
            c.substring(4, 5) != tipoDocumento -> "El código de resolución no corresponde a una resolución de $paymentType"
            else -> null
        }
    }

    /**
     * "" when the code is a resolution of the kind "5" that the screen checks, else the message (or
     * the server's). The screen compares the administration with adminCode itself when this is "".
     */
    fun validresolucionadmin(code: String, adminCode: String, paymentType: String, resolucionError: String): String {
        if (resolucionError.isNotEmpty()) return resolucionError
        return validresolucion(code, "5", paymentType) ?: ""
    }
}
