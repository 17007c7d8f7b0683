/*
 * Binds payment_slip_item_multas_header, a LinearLayout root holding an ImageView, ivFavoriteM,
 * and a TextView, tvTitleMH. Callers inflate it, with the no-parent overload passing null and
 * false, or they bind an existing view. bind looks up the image first, then the title, and throws
 * a NullPointerException naming whichever id it finds missing first.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class PaymentSlipItemMultasHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavoriteM;

  @NonNull
  public final TextView tvTitleMH;

  private PaymentSlipItemMultasHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFavoriteM, @NonNull TextView tvTitleMH) {
    this.rootView = rootView;
    this.ivFavoriteM = ivFavoriteM;
    this.tvTitleMH = tvTitleMH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSlipItemMultasHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSlipItemMultasHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The returned view is the header root, which bind
    // needs, and attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_slip_item_multas_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSlipItemMultasHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The image is checked first. If both views are missing, only iv_favoriteM is reported.
      id = R.id.iv_favoriteM;
      ImageView ivFavoriteM = rootView.findViewById(id);
      if (ivFavoriteM == null) {
        break missingId;
      }

      // This lookup is reached only when the image was found, so a failure here names tv_titleMH.
      id = R.id.tv_titleMH;
      TextView tvTitleMH = rootView.findViewById(id);
      if (tvTitleMH == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a wrongly typed root fails with ClassCastException
      // rather than the missing-view error.
      return new PaymentSlipItemMultasHeaderBinding((LinearLayout) rootView, ivFavoriteM,
          tvTitleMH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
