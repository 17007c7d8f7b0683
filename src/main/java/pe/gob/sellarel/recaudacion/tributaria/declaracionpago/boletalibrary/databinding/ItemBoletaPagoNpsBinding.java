/*
 * Finds the views of one item_boleta_pago_nps row and keeps them in final fields for code that
 * fills the row. Each inflate path ends in bind, which searches for eight child views in a fixed
 * order and builds the binding only when all eight are present. The first missing one stops the
 * search and is reported by resource name in a NullPointerException. No view model is involved,
 * and getRoot returns the row's root ConstraintLayout.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class ItemBoletaPagoNpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDatosGenerales;

  @NonNull
  public final LinearLayout llMonto;

  @NonNull
  public final LinearLayout llRazonSocial;

  @NonNull
  public final LinearLayout llRuc;

  @NonNull
  public final TextView tvCodTributoNps;

  @NonNull
  public final TextView tvDesCodTributosNps;

  @NonNull
  public final TextView tvMontoNps;

  @NonNull
  public final TextView tvPeriodo;

  /**
   * Private, so only bind creates instances, after confirming every view exists.
   */
  private ItemBoletaPagoNpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDatosGenerales, @NonNull LinearLayout llMonto,
      @NonNull LinearLayout llRazonSocial, @NonNull LinearLayout llRuc,
      @NonNull TextView tvCodTributoNps, @NonNull TextView tvDesCodTributosNps,
      @NonNull TextView tvMontoNps, @NonNull TextView tvPeriodo) {
    this.rootView = rootView;
    this.clDatosGenerales = clDatosGenerales;
    this.llMonto = llMonto;
    this.llRazonSocial = llRazonSocial;
    this.llRuc = llRuc;
    this.tvCodTributoNps = tvCodTributoNps;
    this.tvDesCodTributosNps = tvDesCodTributosNps;
    this.tvMontoNps = tvMontoNps;
    this.tvPeriodo = tvPeriodo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoletaPagoNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent, so root layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoletaPagoNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the row root instead of the parent; parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.item_boleta_pago_nps, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoletaPagoNpsBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message below
    int id;
    // Any failed lookup breaks out to the error path after the block; falling through to the
    // return means all eight views exist.
    missingId: {
      id = R.id.cl_datosGenerales;
      ConstraintLayout clDatosGenerales = (ConstraintLayout) rootView.findViewById(id);
      if (clDatosGenerales == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so on a break id names the view that failed; with
      // cl_datosGenerales found and ll_monto absent, the message names ll_monto.
      id = R.id.ll_monto;
      LinearLayout llMonto = (LinearLayout) rootView.findViewById(id);
      if (llMonto == null) {
        break missingId;
      }

      id = R.id.ll_razonSocial;
      LinearLayout llRazonSocial = (LinearLayout) rootView.findViewById(id);
      if (llRazonSocial == null) {
        break missingId;
      }

      id = R.id.ll_ruc;
      LinearLayout llRuc = (LinearLayout) rootView.findViewById(id);
      if (llRuc == null) {
        break missingId;
      }

      id = R.id.tv_codTributoNps;
      TextView tvCodTributoNps = (TextView) rootView.findViewById(id);
      if (tvCodTributoNps == null) {
        break missingId;
      }

      id = R.id.tv_desCodTributosNps;
      TextView tvDesCodTributosNps = (TextView) rootView.findViewById(id);
      if (tvDesCodTributosNps == null) {
        break missingId;
      }

      id = R.id.tv_montoNps;
      TextView tvMontoNps = (TextView) rootView.findViewById(id);
      if (tvMontoNps == null) {
        break missingId;
      }

      id = R.id.tv_periodo;
      TextView tvPeriodo = (TextView) rootView.findViewById(id);
      if (tvPeriodo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBoletaPagoNpsBinding((ConstraintLayout) rootView, clDatosGenerales, llMonto,
          llRazonSocial, llRuc, tvCodTributoNps, tvDesCodTributosNps, tvMontoNps, tvPeriodo);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
