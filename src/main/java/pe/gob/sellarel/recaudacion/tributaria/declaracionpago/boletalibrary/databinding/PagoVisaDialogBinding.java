/*
 * Declares the data-binding type for the pago_visa_dialog layout: a toolbar with a back image and
 * a title, a LinearLayout, a ConstraintLayout and a WebView. These are held in public final fields
 * that the protected constructor sets. Unlike the other binding classes in this package, it
 * extends ViewDataBinding, so its static inflate and bind methods do not look up views themselves.
 * Instead they route to ViewDataBinding.inflateInternal or bind with the layout id and a binding
 * component. The overloads without a component pass DataBindingUtil.getDefaultComponent(), while
 * the deprecated ones let callers supply their own.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public abstract class PagoVisaDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout focousLinear;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout mFocus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbarContentMailBox;

  @NonNull
  public final WebView wvPasarela;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   * PagoVisaDialogBindingImpl passes 0.
   */
  protected PagoVisaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout focousLinear, ImageView imgBack, LinearLayout mFocus, TextView textTitle,
      Toolbar toolbarContentMailBox, WebView wvPasarela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focousLinear = focousLinear;
    this.imgBack = imgBack;
    this.mFocus = mFocus;
    this.textTitle = textTitle;
    this.toolbarContentMailBox = toolbarContentMailBox;
    this.wvPasarela = wvPasarela;
  }

  public static PagoVisaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload, supplying the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagoVisaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Here attachment to the parent is left to the data-binding runtime instead of being done with
    // addView, as the ViewBinding classes in this package do.
    return ViewDataBinding.<PagoVisaDialogBinding>inflateInternal(inflater, R.layout.pago_visa_dialog, parent, attachToParent, component);
  }

  public static PagoVisaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagoVisaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, matching the single-argument inflate of the other
    // bindings.
    return ViewDataBinding.<PagoVisaDialogBinding>inflateInternal(inflater, R.layout.pago_visa_dialog, null, false, component);
  }

  public static PagoVisaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagoVisaDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the runtime maps this layout id to a subclass of this type, such as
    // PagoVisaDialogBindingImpl.
    return (PagoVisaDialogBinding)bind(component, view, R.layout.pago_visa_dialog);
  }
}
