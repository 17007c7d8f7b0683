/*
 * Declares storage operations for Session records keyed by a string id: create, read one or all,
 * change single fields, and delete.
 */
package com.dynatrace.android.sessionreplay.data.daos

import com.dynatrace.android.sessionreplay.model.DataError
import com.dynatrace.android.sessionreplay.model.Result
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionState

/**
 * Interface for creating, reading, updating and deleting sessions data.
 */
internal interface SessionDAO {
    fun create(session: Session): Result<Session, DataError>
    fun get(id: String): Result<Session, DataError>
    fun getAll(): Result<List<Session>, DataError>
    /**
     * Reads and updates report failure as a DataError inside Result, while delete and deleteAll
     * return nothing and so give callers no failure signal.
     */
    fun updateState(id: String, state: SessionState): Result<String, DataError>
    fun updateIsPartiallySent(id: String, isPartiallySent: Boolean): Result<String, DataError>
    fun updateLastEventTimestamp(id: String, lastEventTimestamp: Long): Result<String, DataError>
    /**
     * Changes a session's key from oldId to newId rather than a field of a record.
     */
    fun updateVisitId(oldId: String, newId: String): Result<String, DataError>
    fun delete(id: String)
    fun deleteAll()
}
