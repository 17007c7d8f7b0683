/*
 * Calls the biometric backend one request at a time on a single background thread and hands each
 * parsed answer back on the main thread. token, baseUrl and applicationName must be set before a
 * call, since llamar reads them when the call is made. createSession stores the returned session
 * id, which later calls send as a header. Each public method only fixes the HTTP method, path,
 * body and answer type, then passes them to llamar.
 */
package pe.gob.sellarel.bio.auth.lib.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import pe.gob.sellarel.bio.auth.lib.api.model.BestFingers
import pe.gob.sellarel.bio.auth.lib.api.model.Config
import pe.gob.sellarel.bio.auth.lib.api.model.Session
import pe.gob.sellarel.bio.auth.lib.api.model.Validation
import pe.gob.sellarel.bio.auth.lib.api.network.NecError
import pe.gob.sellarel.bio.auth.lib.api.network.NecEvent
import pe.gob.sellarel.bio.auth.lib.api.network.NecStatus
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Client of the biometric backend at baseUrl: JSON over HTTP with the caller's Bearer token, the
 * application name and, once created, the session id. Each call answers on the main thread; a null
 * model means the call failed (no connection, or an error status).
 */
object NecManager {
    var token: String? = null
    var baseUrl: String? = null
    var applicationName: String? = null
    var context: Context? = null
    private var idSesion: String? = null

    private val gson = Gson()
    private val red = Executors.newSingleThreadExecutor()
    private val principal = Handler(Looper.getMainLooper())

    fun createSession(callback: (Session?) -> Unit) {
        // Clearing first keeps an old session id off the new session request, because null headers
        // are not sent. A failed creation leaves the id null.
        idSesion = null
        llamar("POST", "sesion", gson.toJson(AgentData.datos), Session::class.java) { sesion ->
            idSesion = sesion?.idSesion
            callback(sesion)
        }
    }

    fun getConfiguration(callback: (Config) -> Unit) {
        // A failed call is replaced by Config(null), so the callback never receives null.
        llamar("GET", "configuracion", null, Config::class.java) { callback(it ?: Config(null)) }
    }

    fun getBestFingerprints(refrescar: Boolean, callback: (BestFingers?) -> Unit) {
        // refrescar goes into the query string as "true" or "false".
        llamar("GET", "mejores-huellas?refrescar=$refrescar", null, BestFingers::class.java, callback)
    }

    /** The callback gets true when the number could not be registered. */
    fun setPhoneNumber(numero: String?, callback: (Boolean) -> Unit) {
        llamar("POST", "telefono", gson.toJson(mapOf("numeroTelefono" to numero)), Map::class.java) { callback(it == null) }
    }

    fun validateFingerprints(json: String, callback: (Validation?) -> Unit) {
        llamar("POST", "validacion", json, Validation::class.java, callback)
    }

    /** Sends one step of the flow to the backend's log; nothing waits for its answer. */
    fun log(evento: NecEvent, estado: NecStatus, duracionMs: Long?, detalle: String, error: NecError?) {
        val linea = mapOf("evento" to evento.name, "estado" to estado.name, "duracionMs" to duracionMs,
            "detalle" to detalle, "error" to error?.name)
        // The empty callback discards the answer; llamar only writes a failure to Logcat.
        llamar("POST", "log", gson.toJson(linea), Map::class.java) { }
    }

    private fun <T> llamar(metodo: String, ruta: String, cuerpo: String?, tipo: Class<T>, callback: (T?) -> Unit) {
        // trimEnd removes trailing slashes, so a base with a final "/" and one without both give
        // base + "/v1/biometria/" + ruta.
        val url = baseUrl.orEmpty().trimEnd('/') + "/v1/biometria/" + ruta
        // The headers are captured here on the calling thread. A call queued before
        // createSession's answer arrives is therefore sent without X-Id-Sesion.
        val cabeceras = mapOf("Authorization" to token, "X-Aplicacion" to applicationName, "X-Id-Sesion" to idSesion)
        red.execute {
            val modelo: T? = try {
                val con = URL(url).openConnection() as HttpURLConnection
                con.requestMethod = metodo
                con.connectTimeout = 15000
                con.readTimeout = 30000
                cabeceras.forEach { (k, v) -> if (v != null) con.setRequestProperty(k, v) }
                if (cuerpo != null) {
                    con.doOutput = true
                    con.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    con.outputStream.use { it.write(cuerpo.toByteArray(Charsets.UTF_8)) }
                }
                // Only 2xx codes are parsed. Any other status, or any exception, yields null,
                // which callers read as failure.
                if (con.responseCode / 100 == 2) {
                    gson.fromJson(con.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }, tipo)
                } else {
                    Log.w("NecManager", "$metodo $ruta: HTTP ${con.responseCode}")
                    null
                }
            } catch (e: Exception) {
                Log.w("NecManager", "$metodo $ruta", e)
                null
            }
            // Callbacks run on the main thread in request order, because the executor handles one
            // call at a time.
            principal.post { callback(modelo) }
        }
    }
}
