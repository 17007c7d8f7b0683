package pe.gob.sellarel.bio.auth.lib.api.model

/** The biometric backend's settings: nroIntentos is the number of capture attempts. */
data class Config(val nroIntentos: String?)
