// Stand-in for the session-replay library's screenshot file info (not served by any registry).
package com.dynatrace.android.sessionreplay.data.screenshots

data class ScreenshotInfo(val id: String, val size: Long)
