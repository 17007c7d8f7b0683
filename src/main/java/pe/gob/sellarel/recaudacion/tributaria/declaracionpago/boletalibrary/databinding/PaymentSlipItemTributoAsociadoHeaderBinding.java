/*
 * Binds payment_slip_item_tributo_asociado_header, a LinearLayout root holding an ImageView,
 * ivFavoriteTA, and a title TextView, tvTitleTributoAsociadoH. Its ids and root type differ from
 * those in ItemTributoAsociadoBinding, so the two bindings cannot be swapped for each other's
 * views. Both inflate overloads finish in bind. bind checks the image and then the title and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * first id it finds missing.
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

public final class PaymentSlipItemTributoAsociadoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavoriteTA;

  @NonNull
  public final TextView tvTitleTributoAsociadoH;

  private PaymentSlipItemTributoAsociadoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFavoriteTA, @NonNull TextView tvTitleTributoAsociadoH) {
    this.rootView = rootView;
    this.ivFavoriteTA = ivFavoriteTA;
    this.tvTitleTributoAsociadoH = tvTitleTributoAsociadoH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSlipItemTributoAsociadoHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form always inflates detached, with no parent, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSlipItemTributoAsociadoHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return the parent instead of the header. This call stays
    // detached and adds the view by hand below.
    View root = inflater.inflate(R.layout.payment_slip_item_tributo_asociado_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSlipItemTributoAsociadoHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The image id is checked before the title. For example, if the title alone is absent, id
      // ends as tv_titleTributoAsociadoH and that name is the one reported.
      id = R.id.iv_favoriteTA;
      ImageView ivFavoriteTA = rootView.findViewById(id);
      if (ivFavoriteTA == null) {
        break missingId;
      }

      id = R.id.tv_titleTributoAsociadoH;
      TextView tvTitleTributoAsociadoH = rootView.findViewById(id);
      if (tvTitleTributoAsociadoH == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new PaymentSlipItemTributoAsociadoHeaderBinding((LinearLayout) rootView, ivFavoriteTA,
          tvTitleTributoAsociadoH);
    }
    // The id's readable resource name is put into the message so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
