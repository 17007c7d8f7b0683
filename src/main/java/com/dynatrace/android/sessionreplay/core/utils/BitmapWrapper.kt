/*
 * Compresses a Bitmap once, at construction, into WEBP bytes and keeps only those bytes, so the
 * object can be serialized without the bitmap.
 */
package com.dynatrace.android.sessionreplay.core.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.Serializable

internal class BitmapWrapper(bitmap: Bitmap) : Serializable {

    private val bytes = encodeBitmap(bitmap)

    val byteArray: ByteArray
        get() = bytes

    private fun encodeBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, QUALITY, stream)
        return stream.toByteArray()
    }

    companion object {
        /**
         * On the 0 to 100 compression scale, 10 favours small output over image fidelity.
         */
        private const val QUALITY = 10
    }
}
