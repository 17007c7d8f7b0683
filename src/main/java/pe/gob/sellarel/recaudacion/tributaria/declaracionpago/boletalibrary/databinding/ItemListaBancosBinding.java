/*
 * Gives typed access to the four views of the item_lista_bancos layout. Both inflate overloads
 * create the layout and pass its root to bind. bind finds each view by id and builds the binding
 * only when all four exist. Otherwise it throws a NullPointerException naming the absent id, so a
 * broken layout fails at bind time rather than at first use.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * View binding class for layout: item_lista_bancos
 *
 */
public final class ItemListaBancosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemBancos;

  @NonNull
  public final ImageView ivIconBancos;

  @NonNull
  public final RadioButton rbIconBancos;

  @NonNull
  public final TextView tvDescAyuda;

  private ItemListaBancosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemBancos, @NonNull ImageView ivIconBancos,
      @NonNull RadioButton rbIconBancos, @NonNull TextView tvDescAyuda) {
    this.rootView = rootView;
    this.cvItemBancos = cvItemBancos;
    this.ivIconBancos = ivIconBancos;
    this.rbIconBancos = rbIconBancos;
    this.tvDescAyuda = tvDescAyuda;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaBancosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams, so the root element's layout_
    // attributes are dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaBancosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflated root, not the parent, is returned;
    // parent still supplies LayoutParams. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_lista_bancos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaBancosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cv_ItemBancos;
      CardView cvItemBancos = rootView.findViewById(id);
      if (cvItemBancos == null) {
        break missingId;
      }

      id = R.id.iv_iconBancos;
      ImageView ivIconBancos = rootView.findViewById(id);
      if (ivIconBancos == null) {
        break missingId;
      }

      id = R.id.rb_iconBancos;
      RadioButton rbIconBancos = rootView.findViewById(id);
      if (rbIconBancos == null) {
        break missingId;
      }

      id = R.id.tv_descAyuda;
      TextView tvDescAyuda = rootView.findViewById(id);
      if (tvDescAyuda == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemListaBancosBinding((ConstraintLayout) rootView, cvItemBancos, ivIconBancos,
          rbIconBancos, tvDescAyuda);
    }
    // Example: if only tv_descAyuda is absent, the first three lookups pass, id holds
    // R.id.tv_descAyuda, and the message ends with its name in the form "...:id/tv_descAyuda".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
