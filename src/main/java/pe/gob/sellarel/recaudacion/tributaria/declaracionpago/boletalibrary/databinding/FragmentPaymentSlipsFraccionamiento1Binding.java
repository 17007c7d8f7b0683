/*
 * Ties the fraccionamiento payment-slip fragment layout to Java fields and to a
 * PaymentSlipsFraccionamientoViewModel. Callers get an instance from an inflate or bind factory,
 * and every factory resolves R.layout.fragment_payment_slips_fraccionamiento1 through the
 * data-binding library. The ten view fields are final, so they are fixed once the constructor
 * runs. The view model sits in the bindable mVmFrac field, is written through the abstract
 * setVmFrac and read back through getVmFrac, so a concrete subclass decides what setting it does
 * to the views.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.viewModel.PaymentSlipsFraccionamientoViewModel;

public abstract class FragmentPaymentSlipsFraccionamiento1Binding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAddShopFraccionamiento;

    @NonNull
    public final ConstraintLayout clSumaDeMontosFracc;

    @NonNull
    public final ConstraintLayout containsButtonsFraa;

    @NonNull
    public final LinearLayout llRvFraccionamiento;

    @NonNull
    public final ConstraintLayout paymentSlipsCreate;

    @NonNull
    public final RecyclerView rvPagoFraccionamiento;

    @NonNull
    public final ScrollView scrollViewFracc;

    @NonNull
    public final TextView tvExcepcion11;

    @NonNull
    public final TextView tvMontoAPagar;

    @NonNull
    public final TextView tvValueMontoAPagar;

    @Bindable
    protected PaymentSlipsFraccionamientoViewModel mVmFrac;

    /**
     * Only stores views the caller has already located; _bindingComponent, _root and
     * _localFieldCount go to ViewDataBinding unchanged.
     */
    protected FragmentPaymentSlipsFraccionamiento1Binding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnAddShopFraccionamiento,
            ConstraintLayout clSumaDeMontosFracc, ConstraintLayout containsButtonsFraa,
            LinearLayout llRvFraccionamiento, ConstraintLayout paymentSlipsCreate,
            RecyclerView rvPagoFraccionamiento, ScrollView scrollViewFracc, TextView tvExcepcion11,
            TextView tvMontoAPagar, TextView tvValueMontoAPagar) {
        // Java requires the super call first; ViewDataBinding keeps _root as the view that getRoot
        // later returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddShopFraccionamiento = btnAddShopFraccionamiento;
        this.clSumaDeMontosFracc = clSumaDeMontosFracc;
        this.containsButtonsFraa = containsButtonsFraa;
        this.llRvFraccionamiento = llRvFraccionamiento;
        this.paymentSlipsCreate = paymentSlipsCreate;
        this.rvPagoFraccionamiento = rvPagoFraccionamiento;
        this.scrollViewFracc = scrollViewFracc;
        this.tvExcepcion11 = tvExcepcion11;
        this.tvMontoAPagar = tvMontoAPagar;
        this.tvValueMontoAPagar = tvValueMontoAPagar;
    }

    /**
     * Abstract, so each concrete binding for this layout supplies the storage and view refresh;
     * the parameter accepts null.
     */
    public abstract void setVmFrac(@Nullable PaymentSlipsFraccionamientoViewModel vmFrac);

    @Nullable
    public PaymentSlipsFraccionamientoViewModel getVmFrac() {
        return mVmFrac;
    }

    @NonNull
    public static FragmentPaymentSlipsFraccionamiento1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, which is whatever
        // DataBindingUtil.setDefaultComponent last installed and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentSlipsFraccionamiento1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns it typed as this binding; with
        // attachToRoot true the view is added to root, with false root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentPaymentSlipsFraccionamiento1Binding>inflateInternal(inflater, R.layout.fragment_payment_slips_fraccionamiento1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentSlipsFraccionamiento1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the layout's root layout attributes have no container to apply
        // to and the view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentSlipsFraccionamiento1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same resource as the other overload, but with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentPaymentSlipsFraccionamiento1Binding>inflateInternal(inflater, R.layout.fragment_payment_slips_fraccionamiento1, null, false, component);
    }

    public static FragmentPaymentSlipsFraccionamiento1Binding bind(@NonNull View view) {
        // Wraps a view that already exists, using the default component; the view must have been
        // inflated from this same layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentSlipsFraccionamiento1Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view came from fragment_payment_slips_fraccionamiento1, because
        // bind picks the binding class from that layout id.
        return (FragmentPaymentSlipsFraccionamiento1Binding)bind(component, view, R.layout.fragment_payment_slips_fraccionamiento1);
    }
}
