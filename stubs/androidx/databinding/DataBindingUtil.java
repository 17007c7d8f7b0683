/*
 * Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served by any registry
 * here): plain LayoutInflater inflation, then the module mappers (what the build plugin would generate
 * as androidx.databinding.DataBinderMapperImpl) pick the *BindingImpl for the layout.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    /** Modules that hold data-binding layouts, each with its generated mapper. */
    private static final String[] MAPPERS = {
        "pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.DataBinderMapperImpl",
    };
    private static List<DataBinderMapper> mappers;
    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /**
     * This stub has no setter, so the default component is always null, whereas androidx lets
     * setDefaultComponent change it.
     */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper m : mappers()) {
            ViewDataBinding b = m.getDataBinder(bindingComponent, root, layoutId);
            if (b != null) {
                return (T) b;
            }
        }
        // In this stub, a layout that no mapper knows throws, whereas the androidx bind returns
        // null for it.
        throw new IllegalArgumentException("No data binding for layout " + root.getResources().getResourceName(layoutId));
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            for (String name : MAPPERS) {
                try {
                    mappers.add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    // a module that is not in this build
                }
            }
        }
        return mappers;
    }
}
