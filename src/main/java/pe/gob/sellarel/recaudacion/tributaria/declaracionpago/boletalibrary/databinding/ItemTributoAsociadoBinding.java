/*
 * Inflates or wraps the item_tributo_asociado layout and exposes its ConstraintLayout root and a
 * title TextView as final fields. Both inflate overloads end in bind, which looks up the title by
 * id and throws a NullPointerException naming the resource if it is absent.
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

public final class ItemTributoAsociadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemFav;

  @NonNull
  public final TextView tvTitleTributoAsociado;

  private ItemTributoAsociadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemFav, @NonNull TextView tvTitleTributoAsociado) {
    this.rootView = rootView;
    this.clItemFav = clItemFav;
    this.tvTitleTributoAsociado = tvTitleTributoAsociado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTributoAsociadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTributoAsociadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching
    // happens separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tributo_asociado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTributoAsociadoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    ConstraintLayout clItemFav = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_titleTributoAsociado;
      TextView tvTitleTributoAsociado = rootView.findViewById(id);
      if (tvTitleTributoAsociado == null) {
        break missingId;
      }

      return new ItemTributoAsociadoBinding((ConstraintLayout) rootView, clItemFav,
          tvTitleTributoAsociado);
    }
    // This line is reached only after a break, because the block returns on success.
    // getResourceName turns the int id into its readable name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
