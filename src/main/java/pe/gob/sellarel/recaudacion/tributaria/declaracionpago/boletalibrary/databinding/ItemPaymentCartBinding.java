/*
 * Gives typed access to the thirteen views of the item_payment_cart layout: two image views and
 * eleven text views under a ConstraintLayout root. Either inflate overload produces the view tree
 * and passes its root to bind. bind resolves the views by id one after another and constructs the
 * binding only once all are found. Every field is final and assigned once by the private
 * constructor.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * View binding class for layout: item_payment_cart
 *
 */
public final class ItemPaymentCartBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it out so it can be
   * added to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDeleteItemPago;

  @NonNull
  public final ImageView icEditItemPago;

  @NonNull
  public final TextView tvCodTributo;

  @NonNull
  public final TextView tvMontoPago;

  @NonNull
  public final TextView tvNameTipoPago;

  @NonNull
  public final TextView tvNametributosAsociado;

  @NonNull
  public final TextView tvPeriodo;

  @NonNull
  public final TextView tvResolucion;

  @NonNull
  public final TextView tvResolucionValue;

  @NonNull
  public final TextView tvSemana;

  @NonNull
  public final TextView tvSemanaValue;

  @NonNull
  public final TextView tvTipoPago;

  @NonNull
  public final TextView tvTributoAsociado;

  /**
   * Eleven of the parameters are TextViews, so the compiler cannot catch two of them being swapped
   * in bind's call; keep both lists in the same order.
   */
  private ItemPaymentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDeleteItemPago, @NonNull ImageView icEditItemPago,
      @NonNull TextView tvCodTributo, @NonNull TextView tvMontoPago,
      @NonNull TextView tvNameTipoPago, @NonNull TextView tvNametributosAsociado,
      @NonNull TextView tvPeriodo, @NonNull TextView tvResolucion,
      @NonNull TextView tvResolucionValue, @NonNull TextView tvSemana,
      @NonNull TextView tvSemanaValue, @NonNull TextView tvTipoPago,
      @NonNull TextView tvTributoAsociado) {
    this.rootView = rootView;
    this.icDeleteItemPago = icDeleteItemPago;
    this.icEditItemPago = icEditItemPago;
    this.tvCodTributo = tvCodTributo;
    this.tvMontoPago = tvMontoPago;
    this.tvNameTipoPago = tvNameTipoPago;
    this.tvNametributosAsociado = tvNametributosAsociado;
    this.tvPeriodo = tvPeriodo;
    this.tvResolucion = tvResolucion;
    this.tvResolucionValue = tvResolucionValue;
    this.tvSemana = tvSemana;
    this.tvSemanaValue = tvSemanaValue;
    this.tvTipoPago = tvTipoPago;
    this.tvTributoAsociado = tvTributoAsociado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The caller gets an unattached root with no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root rather than parent;
    // parent, if given, only supplies LayoutParams. A true attachToParent with a null parent fails
    // with NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_payment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Each break leaves the labeled block at once with id still set to the lookup that failed.
    missingId: {
      id = R.id.ic_deleteItemPago;
      ImageView icDeleteItemPago = rootView.findViewById(id);
      if (icDeleteItemPago == null) {
        break missingId;
      }

      id = R.id.ic_editItemPago;
      ImageView icEditItemPago = rootView.findViewById(id);
      if (icEditItemPago == null) {
        break missingId;
      }

      id = R.id.tv_codTributo;
      TextView tvCodTributo = rootView.findViewById(id);
      if (tvCodTributo == null) {
        break missingId;
      }

      id = R.id.tv_montoPago;
      TextView tvMontoPago = rootView.findViewById(id);
      if (tvMontoPago == null) {
        break missingId;
      }

      id = R.id.tv_nameTipoPago;
      TextView tvNameTipoPago = rootView.findViewById(id);
      if (tvNameTipoPago == null) {
        break missingId;
      }

      id = R.id.tv_nametributosAsociado;
      TextView tvNametributosAsociado = rootView.findViewById(id);
      if (tvNametributosAsociado == null) {
        break missingId;
      }

      id = R.id.tv_periodo;
      TextView tvPeriodo = rootView.findViewById(id);
      if (tvPeriodo == null) {
        break missingId;
      }

      id = R.id.tv_resolucion;
      TextView tvResolucion = rootView.findViewById(id);
      if (tvResolucion == null) {
        break missingId;
      }

      // If tv_resolucionValue and tv_semana are both missing, the break after tv_resolucionValue
      // fires first, and tv_semana is never looked up.
      id = R.id.tv_resolucionValue;
      TextView tvResolucionValue = rootView.findViewById(id);
      if (tvResolucionValue == null) {
        break missingId;
      }

      id = R.id.tv_semana;
      TextView tvSemana = rootView.findViewById(id);
      if (tvSemana == null) {
        break missingId;
      }

      id = R.id.tv_semanaValue;
      TextView tvSemanaValue = rootView.findViewById(id);
      if (tvSemanaValue == null) {
        break missingId;
      }

      id = R.id.tv_tipoPago;
      TextView tvTipoPago = rootView.findViewById(id);
      if (tvTipoPago == null) {
        break missingId;
      }

      id = R.id.tv_tributoAsociado;
      TextView tvTributoAsociado = rootView.findViewById(id);
      if (tvTributoAsociado == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even though every lookup passed.
      return new ItemPaymentCartBinding((ConstraintLayout) rootView, icDeleteItemPago,
          icEditItemPago, tvCodTributo, tvMontoPago, tvNameTipoPago, tvNametributosAsociado,
          tvPeriodo, tvResolucion, tvResolucionValue, tvSemana, tvSemanaValue, tvTipoPago,
          tvTributoAsociado);
    }
    // getResourceName maps id to its package:id/name string, so the message ends with, for
    // example, id/tv_resolucionValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
