// Stand-in for the session-replay library's view extensions (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.extensions

import android.view.View

/** An id from resources (package byte set), not NO_ID or a generated one. */
fun View.hasValidId(): Boolean = id != View.NO_ID && (id ushr 24) != 0
