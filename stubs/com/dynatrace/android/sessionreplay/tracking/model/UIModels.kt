// Stand-in for the session-replay library's view and input wrappers (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.model

import android.content.res.Resources
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.dynatrace.android.sessionreplay.model.UIMetadata
import com.dynatrace.android.sessionreplay.tracking.extensions.hasValidId

class UIView(val view: View) {
    val resourceName: String
        get() = try {
            if (view.hasValidId()) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
        } catch (e: Resources.NotFoundException) {
            view.javaClass.simpleName
        }

    fun metadata(resourceName: String = this.resourceName): UIMetadata {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        return UIMetadata(view.javaClass.simpleName, resourceName, view.width, view.height, location[0], location[1])
    }
}

/** The values of a motion event, copied because the event object is recycled. */
class UIMotionEvent(event: MotionEvent) {
    val action = event.actionMasked
    val x = event.rawX.toInt()
    val y = event.rawY.toInt()
}

class UIKeyEvent(event: KeyEvent) {
    val action = event.action
    val keyCode = event.keyCode
}
