/*
 * Stores screenshot bytes as files named by their id in one directory under the app's files
 * directory. Tmp and Final differ only in the folder they use. Every public method is synchronized
 * on the instance, so a Tmp and a Final object do not block each other. getDirectory creates the
 * folder on demand before each access. Sizes are file lengths in bytes.
 */
package com.dynatrace.android.sessionreplay.data.daos.localstorage

import android.content.Context
import com.dynatrace.android.sessionreplay.data.daos.ImageDAO
import com.dynatrace.android.sessionreplay.data.screenshots.ScreenshotInfo
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result
import java.io.File
import java.io.IOException

internal sealed class LocalStorageImageDAO(private val screenshotPath: String) : ImageDAO {

    @Synchronized
    override fun getCurrentStorageSize(): Result<Long, FileError> {
        val files = getDirectory().listFiles()

        if (files != null) {
            var totalSize = 0L
            for (file in files) {
                totalSize += if (file.isFile) file.length() else 0L
            }
            return Result.Success(totalSize)
        } else {
            // Directory could not be listed, hence size is 0
            return Result.Success(0L)
        }
    }

    @Synchronized
    override fun getInfo(id: String): Result<ScreenshotInfo, FileError> {
        val directory = getDirectory()
        val file = File(directory, id)
        // A missing file yields NotFound carrying its full path; otherwise the size comes from the
        // file's current length.
        return if (file.exists()) {
            val size = file.length()
            Result.Success(ScreenshotInfo(id, size))
        } else {
            Result.Error(FileError.NotFound(file.path))
        }
    }

    @Synchronized
    override fun get(id: String): Result<ByteArray, FileError> {
        val directory = getDirectory()
        val file = File(directory, id)
        // An IOException from reading is caught and returned as IOError instead of propagating.
        return try {
            if (file.exists()) {
                val byteArray = file.readBytes()
                Result.Success(byteArray)
            } else {
                Result.Error(FileError.NotFound(file.path))
            }
        } catch (e: IOException) {
            Result.Error(FileError.IOError(e))
        }
    }

    @Synchronized
    override fun getAll(): Result<List<ByteArray>, FileError> {
        val list = ArrayList<ByteArray>()
        return try {
            // Every entry in the folder is read fully into memory, in whatever order listFiles
            // returns.
            getDirectory().listFiles()?.forEach { file ->
                list.add(file.readBytes())
            } ?: Result.Error(FileError.NotFound("Error retrieving images from directory"))
            Result.Success(list)
        } catch (e: IOException) {
            Result.Error(FileError.IOError(e))
        }
    }

    @Synchronized
    override fun save(id: String, bytes: ByteArray): Result<ScreenshotInfo, FileError> {
        val file = File(getDirectory(), id)
        return try {
            // Writing replaces any existing file with the same id, and the reported size is the
            // length after the write.
            file.writeBytes(bytes)
            Result.Success(ScreenshotInfo(id, file.length()))
        } catch (e: IOException) {
            Result.Error(FileError.IOError(e))
        }
    }

    @Synchronized
    override fun delete(id: String): Boolean =
        File(getDirectory(), id).delete()

    @Synchronized
    override fun deleteAll(exceptions: Set<String>): Result<Long, FileError> {
        var totalRemoved = 0L
        // An empty exception set skips the name filter; both branches otherwise remove files the
        // same way.
        if (exceptions.isEmpty()) {
            getDirectory().listFiles().forEach { file ->
                totalRemoved += file.length()
                file.delete()
            }
        } else {
            getDirectory().listFiles()
                .filterNot { file ->
                    exceptions.contains(file.name)
                }
                .forEach { file ->
                    totalRemoved += file.length()
                    file.delete()
                }
        }
        return Result.Success(totalRemoved)
    }

    private fun getDirectory() = File(screenshotPath).also {
        if (!it.exists()) {
            // The result of mkdirs is not checked, so a folder that could not be created shows up
            // later as a missing file or an empty listing.
            it.mkdirs()
        }
    }

    /**
     * The storage path is the files directory's absolute path with the folder suffix appended.
     */
    class Tmp(appContext: Context) : LocalStorageImageDAO(appContext.filesDir.absolutePath + TMP_FOLDER)

    class Final(appContext: Context) : LocalStorageImageDAO(appContext.filesDir.absolutePath + SCREENSHOTS_FOLDER)

    companion object {
        private const val TMP_FOLDER = "/tmp"
        private const val SCREENSHOTS_FOLDER = "/screenshots"
    }
}
