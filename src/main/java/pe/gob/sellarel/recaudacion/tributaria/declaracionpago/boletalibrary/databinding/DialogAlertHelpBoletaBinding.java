/*
 * Gives typed access to the two TextViews of the dialog_alert_help_boleta layout, held under a
 * ConstraintLayout root. The inflate overloads build the tree and then call bind. bind checks
 * tvBtnEntendido first and then tvMessageAlertBoleta, throws for the first one it cannot find, and
 * otherwise builds the holder.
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
 * Clase DialogAlertHelpBoletaBinding
 */
public final class DialogAlertHelpBoletaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnEntendido;

  @NonNull
  public final TextView tvMessageAlertBoleta;

  private DialogAlertHelpBoletaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnEntendido, @NonNull TextView tvMessageAlertBoleta) {
    this.rootView = rootView;
    this.tvBtnEntendido = tvBtnEntendido;
    this.tvMessageAlertBoleta = tvMessageAlertBoleta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertHelpBoletaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertHelpBoletaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because the attach is done
    // separately through addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_help_boleta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertHelpBoletaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing
    int id;
    // A missing tvBtnEntendido is reported before tvMessageAlertBoleta is even searched, because
    // the break leaves the block at the first failure.
    missingId: {
      id = R.id.tvBtnEntendido;
      TextView tvBtnEntendido = rootView.findViewById(id);
      if (tvBtnEntendido == null) {
        break missingId;
      }

      id = R.id.tvMessageAlertBoleta;
      TextView tvMessageAlertBoleta = rootView.findViewById(id);
      if (tvMessageAlertBoleta == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top-level
      // view is of another type.
      return new DialogAlertHelpBoletaBinding((ConstraintLayout) rootView, tvBtnEntendido,
          tvMessageAlertBoleta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
