package pe.gob.sellarel.bio.auth.lib.api.model

/** The biometric backend's session: later calls carry its id. */
data class Session(val idSesion: String?)
