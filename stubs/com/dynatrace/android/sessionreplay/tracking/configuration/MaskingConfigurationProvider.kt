// Stand-in for the session-replay library's masking configuration (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.configuration

import android.view.View

/** Says which views' text is recorded masked; password fields always are. */
fun interface MaskingConfigurationProvider {
    fun isMasked(view: View): Boolean
}
