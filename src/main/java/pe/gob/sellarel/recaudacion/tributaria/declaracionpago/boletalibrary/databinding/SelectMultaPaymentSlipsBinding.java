/*
 * Declares the view fields and the bindable vmM slot for the select_multa_payment_slips
 * data-binding layout. The layout has back and search buttons, an editable title, a toolbar and a
 * RecyclerView named rvMultas. The class is abstract, so setVmM is left to a concrete subclass.
 * Each static inflate and bind overload routes into ViewDataBinding, using either the default
 * component from DataBindingUtil or one passed in. The fields are final and set once in the
 * constructor, so callers get the same view instances for the whole life of the binding.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultasViewModel;

public abstract class SelectMultaPaymentSlipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final LinearLayout mFocusVal;

  @NonNull
  public final RecyclerView rvMultas;

  @NonNull
  public final AppCompatEditText textTitle;

  @NonNull
  public final Toolbar toolbarContentMailBoxMulta;

  @Bindable
  protected SelectMultasViewModel mVmM;

  /**
   * The arguments after _localFieldCount map one to one, in order, onto the final view fields.
   */
  protected SelectMultaPaymentSlipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnSearch, LinearLayout mFocusVal,
      RecyclerView rvMultas, AppCompatEditText textTitle, Toolbar toolbarContentMailBoxMulta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.mFocusVal = mFocusVal;
    this.rvMultas = rvMultas;
    this.textTitle = textTitle;
    this.toolbarContentMailBoxMulta = toolbarContentMailBoxMulta;
  }

  public abstract void setVmM(@Nullable SelectMultasViewModel vmM);

  @Nullable
  public SelectMultasViewModel getVmM() {
    // Reads the field directly, so the result is null until a view model has been assigned.
    return mVmM;
  }

  @NonNull
  public static SelectMultaPaymentSlipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the deprecated overload with the default component, so inflateInternal is
    // called from only one place on this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMultaPaymentSlipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectMultaPaymentSlipsBinding>inflateInternal(inflater, R.layout.select_multa_payment_slips, root, attachToRoot, component);
  }

  @NonNull
  public static SelectMultaPaymentSlipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMultaPaymentSlipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so layout params from a parent are not applied to
    // the root.
    return ViewDataBinding.<SelectMultaPaymentSlipsBinding>inflateInternal(inflater, R.layout.select_multa_payment_slips, null, false, component);
  }

  @NonNull
  public static SelectMultaPaymentSlipsBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectMultaPaymentSlipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view came from select_multa_payment_slips.
    return (SelectMultaPaymentSlipsBinding)bind(component, view, R.layout.select_multa_payment_slips);
  }
}
