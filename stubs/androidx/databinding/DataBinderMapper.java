/*
 * Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served by any
 * registry here): maps a data-binding layout to its generated *BindingImpl.
 */
package androidx.databinding;

import android.view.View;

/**
 * Only the one-view getDataBinder is declared in this stub, while the androidx class also declares
 * getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper {
    /** The binding for a view inflated from layoutId, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
