// Stand-in for the session-replay library's configuration (ConfigurationController and the three views of it); not served by any registry.
// Values saved by the SAVE_*_CONFIG / SAVE_SERVER_ID / SAVE_TRANSMISSION_MODE tasks live in one SharedPreferences file.
package com.dynatrace.android.sessionreplay.core.configuration

import android.content.Context

interface AppConfiguration {
    /** A session whose last event is older than this is expired. */
    val sessionTimeoutMillis: Long
}

interface TenantConfiguration {
    val applicationId: String
    val serverId: String?
}

/** Where beacons go: no beacon server is known on the host, so nothing is sent. */
interface NetworkConfiguration

class ConfigurationController(context: Context) : AppConfiguration, TenantConfiguration, NetworkConfiguration {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override val sessionTimeoutMillis: Long get() = prefs.getLong(KEY_SESSION_TIMEOUT, 30 * 60 * 1000L)
    override val applicationId: String = context.packageName
    override val serverId: String? get() = prefs.getString(KEY_SERVER_ID, null)

    fun save(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        const val PREFS = "session_replay_configuration"
        const val KEY_SERVER_ID = "server_id"
        const val KEY_AGENT_CONFIG = "agent_config"
        const val KEY_SERVER_CONFIG = "server_config"
        const val KEY_TRANSMISSION_MODE = "transmission_mode"
        const val KEY_SESSION_TIMEOUT = "session_timeout"
    }
}
