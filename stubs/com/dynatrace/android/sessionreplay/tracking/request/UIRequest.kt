// Stand-in for the session-replay library's view-metadata request and response (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.request

import com.dynatrace.android.sessionreplay.model.UIMetadata

/** Asks for what is known of a view of the current screen, by its id. */
class UIRequest(val viewId: Int)

class UIResponse(val metadata: UIMetadata? = null, val error: Error? = null) {
    enum class Error { NO_VIEW_METADATA }
}
