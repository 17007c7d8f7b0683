/*
 * Records that a web view loaded a URL, as an Event of type WEBVIEW_LOAD with a random UUID id and
 * the current time by default.
 */
package com.dynatrace.android.sessionreplay.model

import java.util.Date
import java.util.UUID

/**
 * Class representing a [Event] with type [EventType.WEBVIEW_LOAD]
 */
class WebViewLoadEvent(
    val url: String,
    id: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    metadata: UIMetadata? = null)
    : Event(id, startTime, screenshotId, screenshotSize, metadata) {

    override val type: EventType = EventType.WEBVIEW_LOAD

    override fun toString(): String {
        // Only the URL is printed.
        return "WebViewLoadEvent(url='$url')"
    }
}
