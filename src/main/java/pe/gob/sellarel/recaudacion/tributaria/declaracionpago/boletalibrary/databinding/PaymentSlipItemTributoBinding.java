/*
 * Gives direct references to the views of the payment_slip_item_tributo layout, so callers need no
 * findViewById of their own. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up four child views by id and throws a NullPointerException naming the first
 * one it cannot find. The fields are final, so the object does not change once built. The root
 * also serves as clItemFav, so both that field and getRoot point to the same ConstraintLayout.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class PaymentSlipItemTributoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemFav;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout lySettings;

  @NonNull
  public final RelativeLayout rlDeleteItem;

  @NonNull
  public final TextView tvTitle;

  private PaymentSlipItemTributoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemFav, @NonNull ImageView ivSettings,
      @NonNull LinearLayout lySettings, @NonNull RelativeLayout rlDeleteItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItemFav = clItemFav;
    this.ivSettings = ivSettings;
    this.lySettings = lySettings;
    this.rlDeleteItem = rlDeleteItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSlipItemTributoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSlipItemTributoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so a given parent only supplies layout params; any attaching
    // happens in the separate step below.
    View root = inflater.inflate(R.layout.payment_slip_item_tributo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSlipItemTributoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than looked up, so bind needs a ConstraintLayout; any other type
      // fails with ClassCastException before any id is checked.
      ConstraintLayout clItemFav = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it holds the id of the missing view;
      // the lookups run in a fixed order, so only the first absent view is reported.
      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ly_settings;
      LinearLayout lySettings = rootView.findViewById(id);
      if (lySettings == null) {
        break missingId;
      }

      id = R.id.rl_delete_item;
      RelativeLayout rlDeleteItem = rootView.findViewById(id);
      if (rlDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PaymentSlipItemTributoBinding((ConstraintLayout) rootView, clItemFav, ivSettings,
          lySettings, rlDeleteItem, tvTitle);
    }
    // getResourceName turns the numeric id held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
