/*
 * Wraps one item_codigo_multas row, whose root is a ConstraintLayout that holds a single required
 * TextView, tv_titleMulta. The inflate overloads end in bind, which looks up only that one child
 * and otherwise reuses the root view.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class ItemCodigoMultasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so this field and getRoot always refer to one view.
   */
  @NonNull
  public final ConstraintLayout clItemFav;

  @NonNull
  public final TextView tvTitleMulta;

  private ItemCodigoMultasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemFav, @NonNull TextView tvTitleMulta) {
    this.rootView = rootView;
    this.clItemFav = clItemFav;
    this.tvTitleMulta = tvTitleMulta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodigoMultasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodigoMultasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the row root comes back; a true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_codigo_multas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodigoMultasBinding bind(@NonNull View rootView) {
    // The root view is used directly as this field instead of being looked up by id, so a root
    // that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout clItemFav = (ConstraintLayout) rootView;

    int id = R.id.tv_titleMulta;
    TextView tvTitleMulta = (TextView) rootView.findViewById(id);
    // The single required child; when it is absent, its resource name goes into the
    // NullPointerException message.
    if (tvTitleMulta == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCodigoMultasBinding((ConstraintLayout) rootView, clItemFav, tvTitleMulta);
  }
}
