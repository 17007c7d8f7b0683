/*
 * Wraps the optiondeletetribute layout, whose ConstraintLayout root holds one TextView,
 * tvDeleteItem. The one-argument inflate delegates with no parent. The three-argument form
 * inflates, optionally attaches, and calls bind. bind finds the text view by id or throws a
 * NullPointerException naming the missing id.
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

public final class OptiondeletetributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeleteItem;

  private OptiondeletetributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeleteItem) {
    this.rootView = rootView;
    this.tvDeleteItem = tvDeleteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiondeletetributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiondeletetributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as inflating with
    // attachment. It also keeps the returned view as this item's root rather than the parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.optiondeletetribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiondeletetributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The only required child. If it is absent, the break leaves id set to tv_deleteItem, and
      // that id is the one reported.
      id = R.id.tv_deleteItem;
      TextView tvDeleteItem = rootView.findViewById(id);
      if (tvDeleteItem == null) {
        break missingId;
      }

      // The binding keeps the root so that getRoot can return it. A root of any other type throws
      // ClassCastException here.
      return new OptiondeletetributeBinding((ConstraintLayout) rootView, tvDeleteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
