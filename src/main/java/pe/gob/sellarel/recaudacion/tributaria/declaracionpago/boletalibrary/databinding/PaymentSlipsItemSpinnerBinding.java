/*
 * Wraps the payment_slips_item_spinner layout, whose root is itself a TextView, so the binding has
 * no child fields and getRoot returns that TextView directly. inflate creates the view and passes
 * it to bind, which checks only for null and then casts.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class PaymentSlipsItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PaymentSlipsItemSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSlipsItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSlipsItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than here, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.payment_slips_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSlipsItemSpinnerBinding bind(@NonNull View rootView) {
    // An explicit check, because the annotation does not stop a null at runtime; the exception
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new PaymentSlipsItemSpinnerBinding((TextView) rootView);
  }
}
