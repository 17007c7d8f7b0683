// Stand-in for the session-replay library's model types (Result, errors, Session, Event and the stored rows); not served by any registry.
package com.dynatrace.android.sessionreplay.model

import java.io.IOException
import java.io.Serializable
import java.util.Date
import java.util.UUID

sealed class Result<out T, out E> {
    data class Success<out T>(val data: T) : Result<T, Nothing>()
    data class Error<out E>(val error: E) : Result<Nothing, E>()
}

data class DataError(val message: String)

sealed class FileError {
    data class NotFound(val path: String) : FileError()
    data class IOError(val exception: IOException) : FileError()
    object LimitReached : FileError()
}

enum class SessionState(val value: Int) {
    ACTIVE(0), FINISHED(1), CRASH(2), TRIM_CRASH(3);

    companion object {
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: ACTIVE
    }
}

/** A replay session; [events] is filled when the session is read together with its events. */
data class Session(
    val visitId: String,
    val deviceHeight: Int = 0,
    val deviceWidth: Int = 0,
    val state: SessionState = SessionState.ACTIVE,
    val isPartiallySent: Boolean = false,
    val lastEventTimestamp: Long = 0,
    val events: List<Event> = emptyList(),
) : Serializable {
    val isTrimCrash: Boolean get() = state == SessionState.TRIM_CRASH
}

enum class EventType {
    SCREEN, TOUCH, KEY, INPUT_FOCUS, INPUT_CHANGE, INPUT_BLUR, WEBVIEW_LOAD, SCROLL, TABLE_RELOAD,
    DIALOG_SHOWN, DIALOG_HIDDEN, DRAWER_OPENED, DRAWER_CLOSED, CHECKED_CHANGE
}

/** What is known of the view an event happened on. */
data class UIMetadata(
    val className: String,
    val resourceName: String,
    val width: Int = 0,
    val height: Int = 0,
    val positionX: Int = 0,
    val positionY: Int = 0,
) : Serializable

abstract class Event(
    val id: String,
    val startTime: Date,
    var screenshotId: String?,
    var screenshotSize: Long,
    val metadata: UIMetadata?,
) : Serializable {
    abstract val type: EventType
}

/** Every recorded interaction other than a WebView load. [value] is already masked where needed. */
class UIEvent(
    override val type: EventType,
    val value: String? = null,
    val masked: Boolean = false,
    val x: Int = 0,
    val y: Int = 0,
    var rageTap: Int = 0,
    id: String = UUID.randomUUID().toString(),
    startTime: Date = Date(),
    screenshotId: String? = null,
    screenshotSize: Long = 0,
    metadata: UIMetadata? = null,
) : Event(id, startTime, screenshotId, screenshotSize, metadata) {
    override fun toString() = "UIEvent($type, ${metadata?.resourceName}, '$value')"
}

data class SessionLog(val visitId: String, val value: String, val time: Long = System.currentTimeMillis()) : Serializable

data class DataJob(val id: String, val visitId: String, val protocolVersion: Int, val data: ByteArray)

data class ScreenshotJob(val id: String, val visitId: String, val time: Long, val visitorId: String, val screenshotId: String)

data class SelfMonitoringData(val id: Long, val visitId: String, val type: Int, val serialization: String)

/** One request body for the beacon server. */
class Beacon(val visitId: String, val data: ByteArray)

// Task and use-case parameters

data class TrackEventParams(val visitId: String, val event: Event) : Serializable

data class RageTapParams(val visitId: String, val from: Long, val to: Long) : Serializable

/** A screenshot of a session; [bytes] is null while the file is still on disk only. */
class ScreenshotParams(val visitId: String, val screenshotId: String, val bytes: ByteArray? = null) : Serializable

data class NewSessionParams(val visitId: String, val deviceWidth: Int, val deviceHeight: Int) : Serializable

data class SessionStateParams(val visitId: String, val state: SessionState) : Serializable

data class VisitIdChange(val oldId: String, val newId: String) : Serializable
