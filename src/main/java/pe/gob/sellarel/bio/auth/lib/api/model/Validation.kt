package pe.gob.sellarel.bio.auth.lib.api.model

/** The answer to a fingerprint validation: 70006 with the access token, 70007 when it does not match. */
data class Validation(val respuesta: String?, val descripcion: String?, val accessToken: String)
