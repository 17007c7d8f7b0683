/*
 * Holds device and app fields, which stay empty until initialize fills them from Build and the
 * activity. createSession sends whatever datos holds at that moment. A 1080 by 2400 screen gives
 * "1080x2400".
 */
package pe.gob.sellarel.bio.auth.lib.network

import android.app.Activity
import android.os.Build

/** The device and app data that the biometric backend receives with the session. */
object AgentData {
    var datos: Map<String, String?> = emptyMap()
        private set

    fun initialize(activity: Activity) {
        val pantalla = activity.resources.displayMetrics
        datos = mapOf(
            "fabricante" to Build.MANUFACTURER,
            "modelo" to Build.MODEL,
            "versionAndroid" to Build.VERSION.RELEASE,
            "aplicacion" to activity.packageName,
            "pantalla" to "${pantalla.widthPixels}x${pantalla.heightPixels}"
        )
    }
}
