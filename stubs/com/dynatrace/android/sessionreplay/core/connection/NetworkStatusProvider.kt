// Stand-in for the session-replay library's network status check (not served by any registry).
package com.dynatrace.android.sessionreplay.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

interface NetworkStatusProvider {
    fun isConnected(): Boolean
}

class ConnectivityNetworkStatusProvider(private val context: Context) : NetworkStatusProvider {
    override fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
