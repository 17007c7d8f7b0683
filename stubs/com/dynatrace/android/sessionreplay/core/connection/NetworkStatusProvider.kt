// Stand-in for the session-replay library's network status check (not served by any registry): only the sync of stored
// jobs would ask it, and with no beacon server known on the host nothing is synced.
package com.dynatrace.android.sessionreplay.core.connection

import android.content.Context

interface NetworkStatusProvider

class ConnectivityNetworkStatusProvider(context: Context) : NetworkStatusProvider
