/*
 * Ties the valores payment-slip fragment layout to Java fields and to a
 * PaymentSlipsValoresViewModel. An instance comes from an inflate or bind factory, and each one
 * resolves R.layout.fragment_payment_slips_valores through the data-binding library. The
 * constructor stores nineteen final view fields that never change afterwards. The view model is
 * kept in the bindable mVmVal field; the abstract setVmVal writes it, getVmVal returns it, and a
 * concrete subclass decides how a new model reaches the views. The members follow the same shape
 * as the fraccionamiento fragment binding, with search and filter inputs added.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.viewModel.PaymentSlipsValoresViewModel;

public abstract class FragmentPaymentSlipsValoresBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnAddShopValores;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clContainButtons;

    @NonNull
    public final ConstraintLayout clMontoPago;

    @NonNull
    public final ConstraintLayout clSearchText;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * One of two TextInputEditText fields; read the declared types rather than the names when
     * choosing between this and tilFilterValores.
     */
    @NonNull
    public final TextInputEditText etSearchText;

    @NonNull
    public final LinearLayout firstBox;

    @NonNull
    public final LinearLayout llFilterValores;

    @NonNull
    public final LinearLayout llRvValores;

    @NonNull
    public final ConstraintLayout paymentSlipsCreate;

    @NonNull
    public final RecyclerView rvPagoValores;

    @NonNull
    public final ScrollView scrollView2;

    /**
     * Declared as a TextInputEditText, the same class as etSearchText, while the TextInputLayout
     * in this binding is tilSearchText.
     */
    @NonNull
    public final TextInputEditText tilFilterValores;

    @NonNull
    public final TextInputLayout tilSearchText;

    /**
     * Plain TextView reference; whatever text it shows is set outside this class.
     */
    @NonNull
    public final TextView tvCantItemSelect;

    @NonNull
    public final TextView tvExcepcion11;

    @NonNull
    public final TextView tvMontoAPagar;

    @NonNull
    public final TextView tvValueMontoAPagarVal;

    @Bindable
    protected PaymentSlipsValoresViewModel mVmVal;

    /**
     * Only copies views the caller has already found into the final fields; the first three
     * arguments go to ViewDataBinding unchanged.
     */
    protected FragmentPaymentSlipsValoresBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnAddShopValores, CardView cardView,
            ConstraintLayout clContainButtons, ConstraintLayout clMontoPago,
            ConstraintLayout clSearchText, ConstraintLayout constraintLayout2,
            TextInputEditText etSearchText, LinearLayout firstBox, LinearLayout llFilterValores,
            LinearLayout llRvValores, ConstraintLayout paymentSlipsCreate,
            RecyclerView rvPagoValores, ScrollView scrollView2, TextInputEditText tilFilterValores,
            TextInputLayout tilSearchText, TextView tvCantItemSelect, TextView tvExcepcion11,
            TextView tvMontoAPagar, TextView tvValueMontoAPagarVal) {
        // Must come first under Java rules; ViewDataBinding keeps _root as the view returned by
        // getRoot.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddShopValores = btnAddShopValores;
        this.cardView = cardView;
        this.clContainButtons = clContainButtons;
        this.clMontoPago = clMontoPago;
        this.clSearchText = clSearchText;
        this.constraintLayout2 = constraintLayout2;
        this.etSearchText = etSearchText;
        this.firstBox = firstBox;
        this.llFilterValores = llFilterValores;
        this.llRvValores = llRvValores;
        this.paymentSlipsCreate = paymentSlipsCreate;
        this.rvPagoValores = rvPagoValores;
        this.scrollView2 = scrollView2;
        this.tilFilterValores = tilFilterValores;
        this.tilSearchText = tilSearchText;
        this.tvCantItemSelect = tvCantItemSelect;
        this.tvExcepcion11 = tvExcepcion11;
        this.tvMontoAPagar = tvMontoAPagar;
        this.tvValueMontoAPagarVal = tvValueMontoAPagarVal;
    }

    /**
     * Abstract, so each concrete binding defines how a model, or null, is stored and pushed to the
     * views.
     */
    public abstract void setVmVal(@Nullable PaymentSlipsValoresViewModel vmVal);

    @Nullable
    public PaymentSlipsValoresViewModel getVmVal() {
        return mVmVal;
    }

    @NonNull
    public static FragmentPaymentSlipsValoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
        // installed and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentSlipsValoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_payment_slips_valores and returns it typed as this
        // binding; attachToRoot true adds the view to root, false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentPaymentSlipsValoresBinding>inflateInternal(inflater, R.layout.fragment_payment_slips_valores, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentSlipsValoresBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root layout attributes of the layout have no container to resolve
        // against and the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentSlipsValoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same resource with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentPaymentSlipsValoresBinding>inflateInternal(inflater, R.layout.fragment_payment_slips_valores, null, false, component);
    }

    public static FragmentPaymentSlipsValoresBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentSlipsValoresBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view built from fragment_payment_slips_valores, since bind
        // chooses the binding class by that layout id.
        return (FragmentPaymentSlipsValoresBinding)bind(component, view, R.layout.fragment_payment_slips_valores);
    }
}
