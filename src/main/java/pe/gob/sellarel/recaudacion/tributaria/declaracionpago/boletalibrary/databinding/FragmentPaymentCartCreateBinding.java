/*
 * Binds the views of R.layout.fragment_payment_cart_create to typed fields, so callers do not
 * repeat id lookups. Either inflate overload inflates that layout and hands its root to bind. bind
 * resolves six views by id in a fixed order and builds the instance only when all of them are
 * found. The object holds nothing but these final references, so a newly inflated view tree needs
 * a new binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class FragmentPaymentCartCreateBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type, and getRoot returns
   * it with this narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCartContinuar;

  @NonNull
  public final LinearLayout llCartEmpty;

  @NonNull
  public final LinearLayout llMontoTotal;

  @NonNull
  public final RecyclerView rvItemPaymentCart;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to get an instance, and each value it receives has already
   * been checked to be non-null.
   */
  private FragmentPaymentCartCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCartContinuar, @NonNull LinearLayout llCartEmpty,
      @NonNull LinearLayout llMontoTotal, @NonNull RecyclerView rvItemPaymentCart,
      @NonNull ScrollView scrollView4, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCartContinuar = btnCartContinuar;
    this.llCartEmpty = llCartEmpty;
    this.llMontoTotal = llMontoTotal;
    this.rvItemPaymentCart = rvItemPaymentCart;
    this.scrollView4 = scrollView4;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCartCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container; the call is the
    // same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCartCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_payment_cart_create, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent makes this call
    // addView on null, which throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCartCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, so reaching the
    // constructor means all six views exist. For example, if ll_monto_total is absent, the break
    // happens with id equal to R.id.ll_monto_total, and rv_itemPaymentCart and later ids are never
    // searched.
    missingId: {
      id = R.id.btn_cart_continuar;
      AppCompatButton btnCartContinuar = rootView.findViewById(id);
      if (btnCartContinuar == null) {
        break missingId;
      }

      id = R.id.ll_cartEmpty;
      LinearLayout llCartEmpty = rootView.findViewById(id);
      if (llCartEmpty == null) {
        break missingId;
      }

      id = R.id.ll_monto_total;
      LinearLayout llMontoTotal = rootView.findViewById(id);
      if (llMontoTotal == null) {
        break missingId;
      }

      id = R.id.rv_itemPaymentCart;
      RecyclerView rvItemPaymentCart = rootView.findViewById(id);
      if (rvItemPaymentCart == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = rootView.findViewById(id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout, even
      // if every id was found.
      return new FragmentPaymentCartCreateBinding((ConstraintLayout) rootView, btnCartContinuar,
          llCartEmpty, llMontoTotal, rvItemPaymentCart, scrollView4, tvTotal);
    }
    // Reached only after a break; getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
