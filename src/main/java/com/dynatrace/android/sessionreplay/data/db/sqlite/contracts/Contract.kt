/*
 * Defines the SQLite schema for session replay storage in eight tables. The session table is keyed
 * by visit id. Five tables reference it by visit id, a checkpoint table references events, and a
 * self-monitoring table has no foreign key. Each nested object pairs table and column names with
 * the CREATE and DROP statements built from them, so queries elsewhere can use these constants
 * instead of literal strings. The foreign keys form a delete chain: removing a session row
 * cascades to its events, logs, jobs and images, and each removed event cascades to its
 * checkpoints.
 */
package com.dynatrace.android.sessionreplay.data.db.sqlite.contracts

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

object Contract {

    /**
     * Parent of every foreign key except the checkpoint one. visit_id is its TEXT primary key, so
     * inserting a second row with the same visit id fails with a constraint error unless a
     * conflict strategy is given.
     */
    object SessionEntry : BaseColumns {
        const val TABLE_NAME = "session"

        const val COLUMN_VISIT_ID = "visit_id"
        const val COLUMN_DEVICE_HEIGHT = "device_height"
        const val COLUMN_DEVICE_WIDTH = "device_width"
        const val COLUMN_STATE = "state"
        /**
         * The schema declares this column BOOLEAN, which SQLite treats as numeric affinity. The
         * value is therefore stored as integer 0 or 1 and read back through Cursor.getInt.
         */
        const val COLUMN_IS_PARTIALLY_SENT = "is_partially_sent"
        const val COLUMN_LAST_EVENT_TIMESTAMP = "last_event_timestamp"

        const val SQL_CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME ($COLUMN_VISIT_ID TEXT PRIMARY KEY," +
                "$COLUMN_DEVICE_HEIGHT INTEGER," +
                "$COLUMN_DEVICE_WIDTH INTEGER," +
                "$COLUMN_IS_PARTIALLY_SENT BOOLEAN," +
                "$COLUMN_LAST_EVENT_TIMESTAMP INTEGER," +
                "$COLUMN_STATE INTEGER)"

        /**
         * IF EXISTS makes the drop a no-op when the table is missing, so dropTables can run on a
         * partly created database.
         */
        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object EventEntry : BaseColumns {
        const val TABLE_NAME = "event"

        const val COLUMN_VISIT_ID = "visit_id"
        /**
         * x and y also exist in the checkpoint table, so a query joining the two tables has to
         * qualify them with the table name.
         */
        const val COLUMN_X = "x"
        const val COLUMN_Y = "y"
        const val COLUMN_START_TIME = "start_time"
        /**
         * Named _id as in BaseColumns but stored as TEXT, so events carry caller-supplied string
         * keys rather than rowids. checkpoint.event_id must hold the same string to link to an
         * event.
         */
        const val COLUMN_EVENT_ID = "_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_INPUT_FIELD = "input_field"
        const val COLUMN_INPUT_VALUE = "input_value"
        const val COLUMN_INPUT_MODIFICATION = "input_modification"
        const val COLUMN_EVENT_SUBTYPE = "event_subtype"
        const val COLUMN_RESOLUTION_ORIENTATION = "orientation"
        const val COLUMN_RESOLUTION_HEIGHT = "height"
        const val COLUMN_RESOLUTION_WIDTH = "width"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_SCREENSHOT_ID = "screenshot_id"
        const val COLUMN_WEBVIEW_URL = "url"
        const val COLUMN_VIEW_HEIGHT = "view_height"
        const val COLUMN_VIEW_WIDTH = "view_width"
        const val COLUMN_VIEW_POSITION_X = "view_position_x"
        const val COLUMN_VIEW_POSITION_Y = "view_position_y"
        const val COLUMN_VIEW_MASKED = "view_is_masked"
        const val COLUMN_NAME = "name"
        const val COLUMN_KEYBOARD_POSITION_X = "keyboard_position_x"
        const val COLUMN_KEYBOARD_POSITION_Y = "keyboard_position_y"
        const val COLUMN_KEYBOARD_WIDTH = "keyboard_width"
        const val COLUMN_KEYBOARD_HEIGHT = "keyboard_height"
        const val COLUMN_SYSTEM_TIMESTAMP = "system_time"
        const val COLUMN_SCREENSHOT_SIZE = "screenshot_size"
        const val COLUMN_RAGE_TAP = "rage_tap"

        /**
         * SQLite applies the cascades only while foreign key enforcement is switched on for the
         * connection. With it on, deleting session row "v1" deletes every event whose visit_id is
         * "v1", and changing that visit id rewrites it in those events.
         */
        const val SQL_CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME ($COLUMN_EVENT_ID TEXT PRIMARY KEY,$COLUMN_VISIT_ID TEXT," +
                "$COLUMN_TYPE TEXT," +
                "$COLUMN_START_TIME INTEGER," +
                "$COLUMN_SCREENSHOT_ID TEXT," +
                "$COLUMN_SCREENSHOT_SIZE INTEGER," +
                "$COLUMN_INPUT_FIELD TEXT," +
                "$COLUMN_INPUT_VALUE TEXT," +
                "$COLUMN_INPUT_MODIFICATION TEXT," +
                "$COLUMN_EVENT_SUBTYPE TEXT," +
                "$COLUMN_RESOLUTION_ORIENTATION INTEGER," +
                "$COLUMN_RESOLUTION_HEIGHT INTEGER," +
                "$COLUMN_RESOLUTION_WIDTH INTEGER," +
                "$COLUMN_X INTEGER," +
                "$COLUMN_Y INTEGER," +
                "$COLUMN_DURATION INTEGER," +
                "$COLUMN_WEBVIEW_URL TEXT," +
                "$COLUMN_VIEW_HEIGHT INTEGER," +
                "$COLUMN_VIEW_WIDTH INTEGER," +
                "$COLUMN_VIEW_POSITION_X INTEGER," +
                "$COLUMN_VIEW_POSITION_Y INTEGER," +
                "$COLUMN_VIEW_MASKED BOOLEAN," +
                "$COLUMN_NAME TEXT," +
                "$COLUMN_KEYBOARD_POSITION_X INTEGER," +
                "$COLUMN_KEYBOARD_POSITION_Y INTEGER," +
                "$COLUMN_KEYBOARD_WIDTH INTEGER," +
                "$COLUMN_KEYBOARD_HEIGHT INTEGER," +
                "$COLUMN_SYSTEM_TIMESTAMP INTEGER," +
                "$COLUMN_RAGE_TAP INTEGER," +
                "FOREIGN KEY($COLUMN_VISIT_ID) references ${SessionEntry.TABLE_NAME}(${SessionEntry.COLUMN_VISIT_ID}) " +
                "ON DELETE CASCADE ON UPDATE CASCADE)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object CheckpointEntry : BaseColumns {
        const val TABLE_NAME = "checkpoint"

        /**
         * INTEGER PRIMARY KEY makes this column an alias of the rowid, so an insert that leaves it
         * out gets an integer id assigned automatically.
         */
        const val COLUMN_CHECKPOINT_ID = "_id"
        const val COLUMN_EVENT_ID = "event_id"
        const val COLUMN_ELAPSED_TIME = "elapsed_time"
        const val COLUMN_X = "x"
        const val COLUMN_Y = "y"

        /**
         * The reference to event has ON DELETE CASCADE but no ON UPDATE action. With enforcement
         * on, changing an event _id that checkpoints still use is rejected rather than propagated.
         */
        const val SQL_CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME ($COLUMN_CHECKPOINT_ID INTEGER PRIMARY KEY," +
                "$COLUMN_ELAPSED_TIME INTEGER," +
                "$COLUMN_X INTEGER," +
                "$COLUMN_Y INTEGER," +
                "$COLUMN_EVENT_ID TEXT," +
                "FOREIGN KEY($COLUMN_EVENT_ID) references ${EventEntry.TABLE_NAME}(${EventEntry.COLUMN_EVENT_ID}) " +
                "ON DELETE CASCADE)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object LogEntry : BaseColumns {
        const val TABLE_NAME = "log"

        /**
         * Same rowid alias as the checkpoint id, so the value is assigned automatically when an
         * insert omits it.
         */
        const val COLUMN_LOG_ID = "_id"
        const val COLUMN_VISIT_ID = "visit_id"
        const val COLUMN_TIME = "time"
        const val COLUMN_VALUE = "value"

        const val SQL_CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME ($COLUMN_LOG_ID INTEGER PRIMARY KEY," +
                "$COLUMN_VISIT_ID TEXT," +
                "$COLUMN_TIME INTEGER," +
                "$COLUMN_VALUE TEXT," +
                "FOREIGN KEY($COLUMN_VISIT_ID) references ${SessionEntry.TABLE_NAME}(${SessionEntry.COLUMN_VISIT_ID}) " +
                "ON DELETE CASCADE ON UPDATE CASCADE)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object ScreenshotJobEntry : BaseColumns {
        const val TABLE_NAME = "screenshotjob"

        /**
         * Unlike the event, checkpoint and log keys, this key is named id rather than _id, so it
         * is not the column that BaseColumns._ID names.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_VISIT_ID = "visit_id"
        const val COLUMN_TIME = "time"
        const val COLUMN_VISITOR_ID = "visitor_id"
        const val COLUMN_SCREENSHOT_ID = "screenshot_id"

        const val SQL_CREATE_TABLE = "CREATE TABLE $TABLE_NAME ($COLUMN_ID TEXT PRIMARY KEY," +
            "$COLUMN_VISIT_ID TEXT," +
            "$COLUMN_TIME INTEGER," +
            "$COLUMN_VISITOR_ID TEXT," +
            "$COLUMN_SCREENSHOT_ID TEXT," +
            "FOREIGN KEY($COLUMN_VISIT_ID) references ${SessionEntry.TABLE_NAME}(${SessionEntry.COLUMN_VISIT_ID}) " +
            "ON DELETE CASCADE ON UPDATE CASCADE)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object SessionImageEntry : BaseColumns {
        const val TABLE_NAME = "sessionimage"

        const val COLUMN_ID = "id"
        const val COLUMN_VISIT_ID = "visit_id"
        const val COLUMN_SCREENSHOT_ID = "screenshot_id"

        const val SQL_CREATE_TABLE = "CREATE TABLE $TABLE_NAME ($COLUMN_ID TEXT PRIMARY KEY," +
            "$COLUMN_VISIT_ID TEXT," +
            "$COLUMN_SCREENSHOT_ID TEXT," +
            "FOREIGN KEY($COLUMN_VISIT_ID) references ${SessionEntry.TABLE_NAME}(${SessionEntry.COLUMN_VISIT_ID}) " +
            "ON DELETE CASCADE ON UPDATE CASCADE)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    object DataJobEntry : BaseColumns {
        const val TABLE_NAME = "datajob"

        const val COLUMN_ID = "id"
        const val COLUMN_PROTOCOL_VERSION = "protocol_version"
        /**
         * Declared BLOB, so the payload is kept as raw bytes and read back with getBlob.
         */
        const val COLUMN_DATA = "data"
        const val COLUMN_VISIT_ID = "visit_id"

        const val SQL_CREATE_TABLE = "CREATE TABLE $TABLE_NAME ($COLUMN_ID TEXT PRIMARY KEY," +
            "$COLUMN_PROTOCOL_VERSION INTEGER," +
            "$COLUMN_DATA BLOB," +
            "$COLUMN_VISIT_ID TEXT," +
            "FOREIGN KEY($COLUMN_VISIT_ID) references ${SessionEntry.TABLE_NAME}(${SessionEntry.COLUMN_VISIT_ID}) " +
            "ON DELETE CASCADE ON UPDATE CASCADE)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    /**
     * The only table with no foreign key. Its visit_id is a plain column, so its rows are
     * untouched by cascades and remain after the session they name is deleted.
     */
    object SelfMonitoringEntry: BaseColumns {
        const val TABLE_NAME = "selfmonitoring"

        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_SERIALIZATION = "serialization"
        const val COLUMN_CREATION_TIME = "creation_time"
        const val COLUMN_VISIT_ID = "visit_id"

        /**
         * AUTOINCREMENT makes SQLite assign ids larger than any id ever used in the table, so ids
         * of deleted rows are never reissued.
         */
        const val SQL_CREATE_TABLE = "CREATE TABLE $TABLE_NAME ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_VISIT_ID TEXT," +
                "$COLUMN_CREATION_TIME INTEGER," +
                "$COLUMN_SERIALIZATION TEXT," +
                "$COLUMN_TYPE INTEGER)"

        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }

    /**
     * Creates session before the tables that reference it, and event before checkpoint. The
     * statements lack IF NOT EXISTS, so calling this when any of these tables already exists
     * throws on that statement. No transaction is opened here, so tables created before a failure
     * remain unless the caller rolls back.
     */
    fun createTables(db: SQLiteDatabase) {
        db.execSQL(SessionEntry.SQL_CREATE_TABLE)
        db.execSQL(SessionImageEntry.SQL_CREATE_TABLE)
        db.execSQL(EventEntry.SQL_CREATE_TABLE)
        db.execSQL(CheckpointEntry.SQL_CREATE_TABLE)
        db.execSQL(LogEntry.SQL_CREATE_TABLE)
        db.execSQL(DataJobEntry.SQL_CREATE_TABLE)
        db.execSQL(ScreenshotJobEntry.SQL_CREATE_TABLE)
        db.execSQL(SelfMonitoringEntry.SQL_CREATE_TABLE)
    }

    /**
     * Drops each referencing table before the table it references: checkpoint before event, and
     * every visit-id child before session. selfmonitoring references nothing and goes last. Every
     * drop uses IF EXISTS, so running this and then createTables rebuilds all eight tables empty.
     */
    fun dropTables(db: SQLiteDatabase) {
        db.execSQL(ScreenshotJobEntry.SQL_DROP_TABLE)
        db.execSQL(SessionImageEntry.SQL_DROP_TABLE)
        db.execSQL(DataJobEntry.SQL_DROP_TABLE)
        db.execSQL(LogEntry.SQL_DROP_TABLE)
        db.execSQL(CheckpointEntry.SQL_DROP_TABLE)
        db.execSQL(EventEntry.SQL_DROP_TABLE)
        db.execSQL(SessionEntry.SQL_DROP_TABLE)
        db.execSQL(SelfMonitoringEntry.SQL_DROP_TABLE)
    }
}
