// Stand-in for the session-replay library's SQLite layer (not served by any registry): the open helper that creates
// Contract's tables with foreign keys on, SessionDAO over it, and one store for the other tables.
package com.dynatrace.android.sessionreplay.data.daos.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dynatrace.android.sessionreplay.data.daos.SessionDAO
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.DataJobEntry
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.EventEntry
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.LogEntry
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.ScreenshotJobEntry
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.SelfMonitoringEntry
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.SessionEntry
import com.dynatrace.android.sessionreplay.data.db.sqlite.contracts.Contract.SessionImageEntry
import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.DataJob
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.ScreenshotJob
import com.dynatrace.android.sessionreplay.model.SelfMonitoringData
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionLog
import com.dynatrace.android.sessionreplay.model.SessionState
import com.dynatrace.android.sessionreplay.model.UIEvent
import com.dynatrace.android.sessionreplay.model.UIMetadata
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent
import java.util.Date

class SessionReplayDbHelper(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
    override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)
    override fun onCreate(db: SQLiteDatabase) = Contract.createTables(db)
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Contract.dropTables(db)
        Contract.createTables(db)
    }

    companion object {
        const val NAME = "session_replay.db"
        const val VERSION = 1
    }
}

private inline fun <T> Cursor.rows(read: (Cursor) -> T): List<T> = use { c ->
    val list = ArrayList<T>()
    while (c.moveToNext()) list.add(read(c))
    list
}

private fun Cursor.str(column: String): String? = getString(getColumnIndexOrThrow(column))
private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal class SQLiteSessionDAO(private val helper: SessionReplayDbHelper) : SessionDAO {
    private fun update(id: String, values: ContentValues): Result<String, DataError> {
        val rows = helper.writableDatabase.update(SessionEntry.TABLE_NAME, values, "${SessionEntry.COLUMN_VISIT_ID}=?", arrayOf(id))
        return if (rows > 0) Result.Success(id) else Result.Error(DataError("No session $id"))
    }

    private fun read(c: Cursor) = Session(
        visitId = c.str(SessionEntry.COLUMN_VISIT_ID)!!,
        deviceHeight = c.int(SessionEntry.COLUMN_DEVICE_HEIGHT),
        deviceWidth = c.int(SessionEntry.COLUMN_DEVICE_WIDTH),
        state = SessionState.fromValue(c.int(SessionEntry.COLUMN_STATE)),
        isPartiallySent = c.int(SessionEntry.COLUMN_IS_PARTIALLY_SENT) != 0,
        lastEventTimestamp = c.long(SessionEntry.COLUMN_LAST_EVENT_TIMESTAMP),
    )

    override fun create(session: Session): Result<Session, DataError> {
        val values = ContentValues().apply {
            put(SessionEntry.COLUMN_VISIT_ID, session.visitId)
            put(SessionEntry.COLUMN_DEVICE_HEIGHT, session.deviceHeight)
            put(SessionEntry.COLUMN_DEVICE_WIDTH, session.deviceWidth)
            put(SessionEntry.COLUMN_STATE, session.state.value)
            put(SessionEntry.COLUMN_IS_PARTIALLY_SENT, session.isPartiallySent)
            put(SessionEntry.COLUMN_LAST_EVENT_TIMESTAMP, session.lastEventTimestamp)
        }
        return if (helper.writableDatabase.insert(SessionEntry.TABLE_NAME, null, values) >= 0) Result.Success(session)
        else Result.Error(DataError("Session ${session.visitId} not stored"))
    }

    override fun get(id: String): Result<Session, DataError> =
        helper.readableDatabase.query(SessionEntry.TABLE_NAME, null, "${SessionEntry.COLUMN_VISIT_ID}=?", arrayOf(id), null, null, null)
            .rows(::read).firstOrNull()?.let { Result.Success(it) } ?: Result.Error(DataError("No session $id"))

    override fun getAll(): Result<List<Session>, DataError> =
        Result.Success(helper.readableDatabase.query(SessionEntry.TABLE_NAME, null, null, null, null, null, null).rows(::read))

    override fun updateState(id: String, state: SessionState) =
        update(id, ContentValues().apply { put(SessionEntry.COLUMN_STATE, state.value) })

    override fun updateIsPartiallySent(id: String, isPartiallySent: Boolean) =
        update(id, ContentValues().apply { put(SessionEntry.COLUMN_IS_PARTIALLY_SENT, isPartiallySent) })

    override fun updateLastEventTimestamp(id: String, lastEventTimestamp: Long) =
        update(id, ContentValues().apply { put(SessionEntry.COLUMN_LAST_EVENT_TIMESTAMP, lastEventTimestamp) })

    override fun updateVisitId(oldId: String, newId: String) =
        update(oldId, ContentValues().apply { put(SessionEntry.COLUMN_VISIT_ID, newId) }).let {
            if (it is Result.Success) Result.Success(newId) else it
        }

    override fun delete(id: String) {
        helper.writableDatabase.delete(SessionEntry.TABLE_NAME, "${SessionEntry.COLUMN_VISIT_ID}=?", arrayOf(id))
    }

    override fun deleteAll() {
        helper.writableDatabase.delete(SessionEntry.TABLE_NAME, null, null)
    }
}

/** Events, logs, data jobs, screenshot jobs, session images and self-monitoring rows. */
internal class ReplayStore(private val helper: SessionReplayDbHelper) {
    private val db get() = helper.writableDatabase

    fun saveEvent(visitId: String, event: Event): Boolean {
        val ui = event as? UIEvent
        val values = ContentValues().apply {
            put(EventEntry.COLUMN_EVENT_ID, event.id)
            put(EventEntry.COLUMN_VISIT_ID, visitId)
            put(EventEntry.COLUMN_TYPE, event.type.name)
            put(EventEntry.COLUMN_START_TIME, event.startTime.time)
            put(EventEntry.COLUMN_SYSTEM_TIMESTAMP, event.startTime.time)
            put(EventEntry.COLUMN_SCREENSHOT_ID, event.screenshotId)
            put(EventEntry.COLUMN_SCREENSHOT_SIZE, event.screenshotSize)
            put(EventEntry.COLUMN_WEBVIEW_URL, (event as? WebViewLoadEvent)?.url)
            event.metadata?.let {
                put(EventEntry.COLUMN_NAME, it.className)
                put(EventEntry.COLUMN_INPUT_FIELD, it.resourceName)
                put(EventEntry.COLUMN_VIEW_WIDTH, it.width)
                put(EventEntry.COLUMN_VIEW_HEIGHT, it.height)
                put(EventEntry.COLUMN_VIEW_POSITION_X, it.positionX)
                put(EventEntry.COLUMN_VIEW_POSITION_Y, it.positionY)
            }
            if (ui != null) {
                put(EventEntry.COLUMN_INPUT_VALUE, ui.value)
                put(EventEntry.COLUMN_VIEW_MASKED, ui.masked)
                put(EventEntry.COLUMN_X, ui.x)
                put(EventEntry.COLUMN_Y, ui.y)
                put(EventEntry.COLUMN_RAGE_TAP, ui.rageTap)
            }
        }
        return db.insertWithOnConflict(EventEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE) >= 0
    }

    private fun readEvent(c: Cursor): Event {
        val metadata = c.str(EventEntry.COLUMN_NAME)?.let {
            UIMetadata(it, c.str(EventEntry.COLUMN_INPUT_FIELD) ?: "", c.int(EventEntry.COLUMN_VIEW_WIDTH), c.int(EventEntry.COLUMN_VIEW_HEIGHT),
                c.int(EventEntry.COLUMN_VIEW_POSITION_X), c.int(EventEntry.COLUMN_VIEW_POSITION_Y))
        }
        val id = c.str(EventEntry.COLUMN_EVENT_ID)!!
        val time = Date(c.long(EventEntry.COLUMN_START_TIME))
        val shot = c.str(EventEntry.COLUMN_SCREENSHOT_ID)
        val size = c.long(EventEntry.COLUMN_SCREENSHOT_SIZE)
        val type = EventType.valueOf(c.str(EventEntry.COLUMN_TYPE)!!)
        return if (type == EventType.WEBVIEW_LOAD) WebViewLoadEvent(c.str(EventEntry.COLUMN_WEBVIEW_URL) ?: "", id, time, shot, size, metadata)
        else UIEvent(type, c.str(EventEntry.COLUMN_INPUT_VALUE), c.int(EventEntry.COLUMN_VIEW_MASKED) != 0, c.int(EventEntry.COLUMN_X),
            c.int(EventEntry.COLUMN_Y), c.int(EventEntry.COLUMN_RAGE_TAP), id, time, shot, size, metadata)
    }

    private fun events(where: String?, args: Array<String>?) =
        db.query(EventEntry.TABLE_NAME, null, where, args, null, null, EventEntry.COLUMN_START_TIME).rows(::readEvent)

    fun getEvents(visitId: String) = events("${EventEntry.COLUMN_VISIT_ID}=?", arrayOf(visitId))
    fun getAllEvents() = events(null, null)
    fun getEventsBetween(visitId: String, from: Long, to: Long) = events(
        "${EventEntry.COLUMN_VISIT_ID}=? AND ${EventEntry.COLUMN_SYSTEM_TIMESTAMP} BETWEEN ? AND ?", arrayOf(visitId, from.toString(), to.toString()))

    fun deleteEvents(ids: List<String>) = ids.forEach { db.delete(EventEntry.TABLE_NAME, "${EventEntry.COLUMN_EVENT_ID}=?", arrayOf(it)) }

    fun updateRageTap(eventId: String, touches: Int) {
        db.update(EventEntry.TABLE_NAME, ContentValues().apply { put(EventEntry.COLUMN_RAGE_TAP, touches) }, "${EventEntry.COLUMN_EVENT_ID}=?", arrayOf(eventId))
    }

    fun saveLog(log: SessionLog): Boolean = db.insert(LogEntry.TABLE_NAME, null, ContentValues().apply {
        put(LogEntry.COLUMN_VISIT_ID, log.visitId)
        put(LogEntry.COLUMN_TIME, log.time)
        put(LogEntry.COLUMN_VALUE, log.value)
    }) >= 0

    fun getLogs(visitId: String) = db.query(LogEntry.TABLE_NAME, null, "${LogEntry.COLUMN_VISIT_ID}=?", arrayOf(visitId), null, null, LogEntry.COLUMN_TIME)
        .rows { SessionLog(visitId, it.str(LogEntry.COLUMN_VALUE) ?: "", it.long(LogEntry.COLUMN_TIME)) }

    fun saveDataJob(job: DataJob): Boolean = db.insert(DataJobEntry.TABLE_NAME, null, ContentValues().apply {
        put(DataJobEntry.COLUMN_ID, job.id)
        put(DataJobEntry.COLUMN_VISIT_ID, job.visitId)
        put(DataJobEntry.COLUMN_PROTOCOL_VERSION, job.protocolVersion)
        put(DataJobEntry.COLUMN_DATA, job.data)
    }) >= 0

    fun getDataJobs(visitId: String) = db.query(DataJobEntry.TABLE_NAME, null, "${DataJobEntry.COLUMN_VISIT_ID}=?", arrayOf(visitId), null, null, null)
        .rows { DataJob(it.str(DataJobEntry.COLUMN_ID)!!, visitId, it.int(DataJobEntry.COLUMN_PROTOCOL_VERSION), it.getBlob(it.getColumnIndexOrThrow(DataJobEntry.COLUMN_DATA))) }

    fun deleteDataJob(id: String) = db.delete(DataJobEntry.TABLE_NAME, "${DataJobEntry.COLUMN_ID}=?", arrayOf(id)) > 0

    fun saveScreenshotJob(job: ScreenshotJob): Boolean = db.insert(ScreenshotJobEntry.TABLE_NAME, null, ContentValues().apply {
        put(ScreenshotJobEntry.COLUMN_ID, job.id)
        put(ScreenshotJobEntry.COLUMN_VISIT_ID, job.visitId)
        put(ScreenshotJobEntry.COLUMN_TIME, job.time)
        put(ScreenshotJobEntry.COLUMN_VISITOR_ID, job.visitorId)
        put(ScreenshotJobEntry.COLUMN_SCREENSHOT_ID, job.screenshotId)
    }) >= 0

    private fun screenshotJobs(where: String?, args: Array<String>?) = db.query(ScreenshotJobEntry.TABLE_NAME, null, where, args, null, null, ScreenshotJobEntry.COLUMN_TIME)
        .rows { ScreenshotJob(it.str(ScreenshotJobEntry.COLUMN_ID)!!, it.str(ScreenshotJobEntry.COLUMN_VISIT_ID)!!, it.long(ScreenshotJobEntry.COLUMN_TIME),
            it.str(ScreenshotJobEntry.COLUMN_VISITOR_ID) ?: "", it.str(ScreenshotJobEntry.COLUMN_SCREENSHOT_ID)!!) }

    fun getScreenshotJobs(visitId: String) = screenshotJobs("${ScreenshotJobEntry.COLUMN_VISIT_ID}=?", arrayOf(visitId))
    fun getAllScreenshotJobs() = screenshotJobs(null, null)
    fun deleteScreenshotJob(id: String) = db.delete(ScreenshotJobEntry.TABLE_NAME, "${ScreenshotJobEntry.COLUMN_ID}=?", arrayOf(id)) > 0

    fun getSessionImages(visitId: String) = db.query(SessionImageEntry.TABLE_NAME, null, "${SessionImageEntry.COLUMN_VISIT_ID}=?", arrayOf(visitId), null, null, null)
        .rows { it.str(SessionImageEntry.COLUMN_SCREENSHOT_ID)!! }

    fun saveSessionImage(id: String, visitId: String, screenshotId: String): Boolean = db.insert(SessionImageEntry.TABLE_NAME, null, ContentValues().apply {
        put(SessionImageEntry.COLUMN_ID, id)
        put(SessionImageEntry.COLUMN_VISIT_ID, visitId)
        put(SessionImageEntry.COLUMN_SCREENSHOT_ID, screenshotId)
    }) >= 0

    fun getSelfMonitoring(visitId: String) = db.query(SelfMonitoringEntry.TABLE_NAME, null, "${SelfMonitoringEntry.COLUMN_VISIT_ID}=?", arrayOf(visitId), null, null, null)
        .rows { SelfMonitoringData(it.long(SelfMonitoringEntry.COLUMN_ID), visitId,
            it.int(SelfMonitoringEntry.COLUMN_TYPE), it.str(SelfMonitoringEntry.COLUMN_SERIALIZATION) ?: "") }

    fun deleteSelfMonitoring(id: Long) = db.delete(SelfMonitoringEntry.TABLE_NAME, "${SelfMonitoringEntry.COLUMN_ID}=?", arrayOf(id.toString())) > 0

    fun deleteAll(table: String) {
        db.delete(table, null, null)
    }
}
