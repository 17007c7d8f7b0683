// Stand-in for the session-replay library's interceptor interfaces (not served by any registry).
package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.DialogInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.FragmentInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.ListViewScrollInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.TableReloadInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.WebLoadInterceptor

internal interface ViewInterceptor<T> {
    fun interceptView(view: T)
}

/** Puts a tracking listener in front of the app's own one. */
internal interface ListenerInterceptor<V, L> {
    fun interceptView(view: V, listener: L?)
}

internal interface InterceptorFactory {
    fun getWebLoadInterceptor(): WebLoadInterceptor
    fun getFragmentInterceptor(): FragmentInterceptor
    fun getDialogInterceptor(): DialogInterceptor
    fun getTableReloadInterceptor(): TableReloadInterceptor
    fun getListViewScrollInterceptor(): ListViewScrollInterceptor
    fun getRadioGroupInterceptor(): ListenerInterceptor<RadioGroup, RadioGroup.OnCheckedChangeListener>
    fun getCompoundButtonInterceptor(): ListenerInterceptor<CompoundButton, CompoundButton.OnCheckedChangeListener>

    /** Intercepts each EditText under [root] that was not intercepted yet. */
    fun interceptViewTree(root: View)
}
