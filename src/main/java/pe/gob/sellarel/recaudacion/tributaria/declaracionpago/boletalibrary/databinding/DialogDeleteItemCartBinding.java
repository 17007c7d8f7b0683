/*
 * Gives typed access to the five TextViews of the dialog_delete_item_cart layout, held under a
 * ConstraintLayout root. inflate builds the tree and bind resolves each view by id, in the order
 * tvBtnAceptar, tvBtnCancelar, tvBtnNo, tvBtnSi, tvMessageAlertBoleta. The first view it cannot
 * find ends the search with an exception. The holder is built only when all five exist, so none of
 * its public fields is null.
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

/**
 * Clase DialogDeleteItemCartBinding
 */
public final class DialogDeleteItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnAceptar;

  @NonNull
  public final TextView tvBtnCancelar;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvBtnSi;

  @NonNull
  public final TextView tvMessageAlertBoleta;

  /**
   * The argument order must match the order in which bind resolves the views, since all five share
   * the type TextView and a swap would still compile.
   */
  private DialogDeleteItemCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnAceptar, @NonNull TextView tvBtnCancelar, @NonNull TextView tvBtnNo,
      @NonNull TextView tvBtnSi, @NonNull TextView tvMessageAlertBoleta) {
    this.rootView = rootView;
    this.tvBtnAceptar = tvBtnAceptar;
    this.tvBtnCancelar = tvBtnCancelar;
    this.tvBtnNo = tvBtnNo;
    this.tvBtnSi = tvBtnSi;
    this.tvMessageAlertBoleta = tvMessageAlertBoleta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build the root's layout params here. Whether to attach is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.dialog_delete_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteItemCartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing
    int id;
    // For example, if tvBtnNo is absent, the first two lookups succeed, id holds R.id.tvBtnNo when
    // the break happens, and tvBtnSi is never searched.
    missingId: {
      id = R.id.tvBtnAceptar;
      TextView tvBtnAceptar = rootView.findViewById(id);
      if (tvBtnAceptar == null) {
        break missingId;
      }

      id = R.id.tvBtnCancelar;
      TextView tvBtnCancelar = rootView.findViewById(id);
      if (tvBtnCancelar == null) {
        break missingId;
      }

      id = R.id.tvBtnNo;
      TextView tvBtnNo = rootView.findViewById(id);
      if (tvBtnNo == null) {
        break missingId;
      }

      id = R.id.tvBtnSi;
      TextView tvBtnSi = rootView.findViewById(id);
      if (tvBtnSi == null) {
        break missingId;
      }

      id = R.id.tvMessageAlertBoleta;
      TextView tvMessageAlertBoleta = rootView.findViewById(id);
      if (tvMessageAlertBoleta == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top-level type fails
      // here even when all five children exist.
      return new DialogDeleteItemCartBinding((ConstraintLayout) rootView, tvBtnAceptar,
          tvBtnCancelar, tvBtnNo, tvBtnSi, tvMessageAlertBoleta);
    }
    // The id left over from the failed step becomes a readable resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
