package pe.gob.sellarel.bio.auth.lib.api.model

/**
 * The fingers the identity registry suggests (codes 1-5 right hand, 6-10 left, thumb first) or,
 * with another answer code, why none can be captured.
 */
data class BestFingers(
    val respuesta: String,
    val descripcion: String,
    val codigoDer: String,
    val descripcionDer: String,
    val codigoIzq: String,
    val descripcionIzq: String
)
