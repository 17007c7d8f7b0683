/*
 * Gives typed access to the sixteen views of the item_pago_fraccionamiento layout under a
 * ConstraintLayout root. These are a check box, two edit texts, two TextInputLayouts, three linear
 * layouts and eight text views. The inflate overloads create the layout and hand its root to bind,
 * which resolves every view by id in a fixed order. The private constructor runs only after all
 * sixteen are found. Any absent id stops the lookup and is reported by name in a
 * NullPointerException, so no view is optional.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * View binding class for layout: item_pago_fraccionamiento
 *
 */
public final class ItemPagoFraccionamientoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectFrac;

  @NonNull
  public final EditText etMontoFakeFrac;

  @NonNull
  public final EditText etMontoFrac;

  @NonNull
  public final LinearLayout llCuotaPendiente;

  @NonNull
  public final LinearLayout llEditMontoPagoFracc;

  @NonNull
  public final LinearLayout llMontoCuota;

  @NonNull
  public final TextInputLayout tlMontoFakeFrac;

  @NonNull
  public final TextInputLayout tlMontoFrac;

  @NonNull
  public final TextView tvCodTributoFrac;

  @NonNull
  public final TextView tvCuotasPendientesFrac;

  @NonNull
  public final TextView tvEntidadFrac;

  @NonNull
  public final TextView tvMessageErrorFracc;

  @NonNull
  public final TextView tvMontoCuotaFrac;

  @NonNull
  public final TextView tvMontoSaldoFrac;

  @NonNull
  public final TextView tvNumDocFrac;

  @NonNull
  public final TextView tvTipoDocFrac;

  /**
   * Arguments are positional and eight share the TextView type, so reordering them here or at the
   * call in bind would still compile but bind the wrong views.
   */
  private ItemPagoFraccionamientoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectFrac, @NonNull EditText etMontoFakeFrac,
      @NonNull EditText etMontoFrac, @NonNull LinearLayout llCuotaPendiente,
      @NonNull LinearLayout llEditMontoPagoFracc, @NonNull LinearLayout llMontoCuota,
      @NonNull TextInputLayout tlMontoFakeFrac, @NonNull TextInputLayout tlMontoFrac,
      @NonNull TextView tvCodTributoFrac, @NonNull TextView tvCuotasPendientesFrac,
      @NonNull TextView tvEntidadFrac, @NonNull TextView tvMessageErrorFracc,
      @NonNull TextView tvMontoCuotaFrac, @NonNull TextView tvMontoSaldoFrac,
      @NonNull TextView tvNumDocFrac, @NonNull TextView tvTipoDocFrac) {
    this.rootView = rootView;
    this.cbSelectFrac = cbSelectFrac;
    this.etMontoFakeFrac = etMontoFakeFrac;
    this.etMontoFrac = etMontoFrac;
    this.llCuotaPendiente = llCuotaPendiente;
    this.llEditMontoPagoFracc = llEditMontoPagoFracc;
    this.llMontoCuota = llMontoCuota;
    this.tlMontoFakeFrac = tlMontoFakeFrac;
    this.tlMontoFrac = tlMontoFrac;
    this.tvCodTributoFrac = tvCodTributoFrac;
    this.tvCuotasPendientesFrac = tvCuotasPendientesFrac;
    this.tvEntidadFrac = tvEntidadFrac;
    this.tvMessageErrorFracc = tvMessageErrorFracc;
    this.tvMontoCuotaFrac = tvMontoCuotaFrac;
    this.tvMontoSaldoFrac = tvMontoSaldoFrac;
    this.tvNumDocFrac = tvNumDocFrac;
    this.tvTipoDocFrac = tvTipoDocFrac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoFraccionamientoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoFraccionamientoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; parent, when given, only shapes the
    // root's LayoutParams. Attaching happens below and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pago_fraccionamiento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a layout missing a view throws here even after the root was
    // already added to parent above.
    return bind(root);
  }

  @NonNull
  public static ItemPagoFraccionamientoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // findViewById searches rootView and all its descendants, so a view nested at any depth below
    // rootView is found.
    missingId: {
      id = R.id.cb_selectFrac;
      CheckBox cbSelectFrac = rootView.findViewById(id);
      if (cbSelectFrac == null) {
        break missingId;
      }

      id = R.id.et_MontoFakeFrac;
      EditText etMontoFakeFrac = rootView.findViewById(id);
      if (etMontoFakeFrac == null) {
        break missingId;
      }

      id = R.id.et_montoFrac;
      EditText etMontoFrac = rootView.findViewById(id);
      // If both et_montoFrac and tv_tipoDocFrac are absent, this break fires first. Only
      // et_montoFrac is reported and the later lookups never run.
      if (etMontoFrac == null) {
        break missingId;
      }

      id = R.id.ll_cuotaPendiente;
      LinearLayout llCuotaPendiente = rootView.findViewById(id);
      if (llCuotaPendiente == null) {
        break missingId;
      }

      id = R.id.ll_editMontoPagoFracc;
      LinearLayout llEditMontoPagoFracc = rootView.findViewById(id);
      if (llEditMontoPagoFracc == null) {
        break missingId;
      }

      id = R.id.ll_montoCuota;
      LinearLayout llMontoCuota = rootView.findViewById(id);
      if (llMontoCuota == null) {
        break missingId;
      }

      id = R.id.tlMontoFakeFrac;
      TextInputLayout tlMontoFakeFrac = rootView.findViewById(id);
      if (tlMontoFakeFrac == null) {
        break missingId;
      }

      id = R.id.tlMontoFrac;
      TextInputLayout tlMontoFrac = rootView.findViewById(id);
      if (tlMontoFrac == null) {
        break missingId;
      }

      id = R.id.tv_codTributoFrac;
      TextView tvCodTributoFrac = rootView.findViewById(id);
      if (tvCodTributoFrac == null) {
        break missingId;
      }

      id = R.id.tv_cuotasPendientesFrac;
      TextView tvCuotasPendientesFrac = rootView.findViewById(id);
      if (tvCuotasPendientesFrac == null) {
        break missingId;
      }

      id = R.id.tv_entidadFrac;
      TextView tvEntidadFrac = rootView.findViewById(id);
      if (tvEntidadFrac == null) {
        break missingId;
      }

      id = R.id.tv_messageErrorFracc;
      TextView tvMessageErrorFracc = rootView.findViewById(id);
      if (tvMessageErrorFracc == null) {
        break missingId;
      }

      id = R.id.tv_montoCuotaFrac;
      TextView tvMontoCuotaFrac = rootView.findViewById(id);
      if (tvMontoCuotaFrac == null) {
        break missingId;
      }

      id = R.id.tv_montoSaldoFrac;
      TextView tvMontoSaldoFrac = rootView.findViewById(id);
      if (tvMontoSaldoFrac == null) {
        break missingId;
      }

      id = R.id.tv_numDocFrac;
      TextView tvNumDocFrac = rootView.findViewById(id);
      if (tvNumDocFrac == null) {
        break missingId;
      }

      id = R.id.tv_tipoDocFrac;
      TextView tvTipoDocFrac = rootView.findViewById(id);
      if (tvTipoDocFrac == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is some other kind of view.
      return new ItemPagoFraccionamientoBinding((ConstraintLayout) rootView, cbSelectFrac,
          etMontoFakeFrac, etMontoFrac, llCuotaPendiente, llEditMontoPagoFracc, llMontoCuota,
          tlMontoFakeFrac, tlMontoFrac, tvCodTributoFrac, tvCuotasPendientesFrac, tvEntidadFrac,
          tvMessageErrorFracc, tvMontoCuotaFrac, tvMontoSaldoFrac, tvNumDocFrac, tvTipoDocFrac);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:id/name form used in the message, for example one ending in
    // id/tv_messageErrorFracc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
