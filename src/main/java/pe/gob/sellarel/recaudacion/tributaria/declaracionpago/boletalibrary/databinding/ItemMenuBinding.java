/*
 * Binds the three views that the merge layout item_menu adds to an existing container. The layout
 * has no root of its own, so inflate adds its children straight into the given container. bind
 * then searches that container, which becomes the binding's root.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * View binding class for the merge layout: item_menu
 *
 */
public final class ItemMenuBinding implements ViewBinding {
  /**
   * Holds the container the views were merged into, not an element of item_menu itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ibRecibohe;

  @NonNull
  public final AppCompatImageView ivRecibohe;

  @NonNull
  public final TextView tvRecibohe;

  private ItemMenuBinding(@NonNull View rootView, @NonNull AppCompatImageView ibRecibohe,
      @NonNull AppCompatImageView ivRecibohe, @NonNull TextView tvRecibohe) {
    this.rootView = rootView;
    this.ibRecibohe = ibRecibohe;
    this.ivRecibohe = ivRecibohe;
    this.tvRecibohe = tvRecibohe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
    // @NonNull is only an annotation and is not enforced at run time, so a null container is
    // rejected here with the message "parent".
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the merged children to root, and bind then searches all of
    // root. Any earlier child of root with one of the same ids would be found first.
    inflater.inflate(R.layout.item_menu, root);
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ib_recibohe;
      AppCompatImageView ibRecibohe = rootView.findViewById(id);
      if (ibRecibohe == null) {
        break missingId;
      }

      id = R.id.iv_recibohe;
      AppCompatImageView ivRecibohe = rootView.findViewById(id);
      if (ivRecibohe == null) {
        break missingId;
      }

      id = R.id.tv_recibohe;
      TextView tvRecibohe = rootView.findViewById(id);
      if (tvRecibohe == null) {
        break missingId;
      }

      return new ItemMenuBinding(rootView, ibRecibohe, ivRecibohe, tvRecibohe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
