/*
 * Gives typed access to the thirteen views of the item_pago_valores layout under a
 * ConstraintLayout root. These are a check box, two edit texts, two TextInputLayouts, one linear
 * layout and seven text views. inflate builds the layout, and bind resolves each id in turn. bind
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find.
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
 * View binding class for layout: item_pago_valores
 *
 */
public final class ItemPagoValoresBinding implements ViewBinding {
  /**
   * Returned by getRoot. This field stays private, while the child views are public final and set
   * once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectValores;

  @NonNull
  public final EditText etMontoFakeVal;

  @NonNull
  public final EditText etMontoVal;

  @NonNull
  public final LinearLayout llEditMontoPago;

  @NonNull
  public final TextInputLayout tlMontoFakeVal;

  @NonNull
  public final TextInputLayout tlMontoVal;

  @NonNull
  public final TextView tvCodtributo;

  @NonNull
  public final TextView tvDesEtapa;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvMontoSaldo;

  @NonNull
  public final TextView tvNumValDoc;

  @NonNull
  public final TextView tvPeriodo;

  @NonNull
  public final TextView tvTipoDoc;

  /**
   * Each parameter is stored unchanged. Seven of them are TextViews, so the argument order in
   * bind's call must match this list exactly.
   */
  private ItemPagoValoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectValores, @NonNull EditText etMontoFakeVal,
      @NonNull EditText etMontoVal, @NonNull LinearLayout llEditMontoPago,
      @NonNull TextInputLayout tlMontoFakeVal, @NonNull TextInputLayout tlMontoVal,
      @NonNull TextView tvCodtributo, @NonNull TextView tvDesEtapa,
      @NonNull TextView tvMessageError, @NonNull TextView tvMontoSaldo,
      @NonNull TextView tvNumValDoc, @NonNull TextView tvPeriodo, @NonNull TextView tvTipoDoc) {
    this.rootView = rootView;
    this.cbSelectValores = cbSelectValores;
    this.etMontoFakeVal = etMontoFakeVal;
    this.etMontoVal = etMontoVal;
    this.llEditMontoPago = llEditMontoPago;
    this.tlMontoFakeVal = tlMontoFakeVal;
    this.tlMontoVal = tlMontoVal;
    this.tvCodtributo = tvCodtributo;
    this.tvDesEtapa = tvDesEtapa;
    this.tvMessageError = tvMessageError;
    this.tvMontoSaldo = tvMontoSaldo;
    this.tvNumValDoc = tvNumValDoc;
    this.tvPeriodo = tvPeriodo;
    this.tvTipoDoc = tvTipoDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoValoresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoValoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root. When attachToParent is true, the
    // root is added to parent before bind runs, so a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.item_pago_valores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoValoresBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Every break jumps past the return to the error code below. The block itself always ends in
    // that return, so the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.cb_selectValores;
      // findViewById matches rootView itself and any descendant at any depth.
      CheckBox cbSelectValores = rootView.findViewById(id);
      if (cbSelectValores == null) {
        break missingId;
      }

      id = R.id.etMontoFakeVal;
      EditText etMontoFakeVal = rootView.findViewById(id);
      if (etMontoFakeVal == null) {
        break missingId;
      }

      id = R.id.et_montoVal;
      EditText etMontoVal = rootView.findViewById(id);
      if (etMontoVal == null) {
        break missingId;
      }

      id = R.id.ll_editMontoPago;
      LinearLayout llEditMontoPago = rootView.findViewById(id);
      if (llEditMontoPago == null) {
        break missingId;
      }

      id = R.id.tlMontoFakeVal;
      TextInputLayout tlMontoFakeVal = rootView.findViewById(id);
      if (tlMontoFakeVal == null) {
        break missingId;
      }

      id = R.id.tlMontoVal;
      TextInputLayout tlMontoVal = rootView.findViewById(id);
      if (tlMontoVal == null) {
        break missingId;
      }

      id = R.id.tv_codtributo;
      TextView tvCodtributo = rootView.findViewById(id);
      if (tvCodtributo == null) {
        break missingId;
      }

      id = R.id.tv_desEtapa;
      TextView tvDesEtapa = rootView.findViewById(id);
      if (tvDesEtapa == null) {
        break missingId;
      }

      id = R.id.tv_messageError;
      TextView tvMessageError = rootView.findViewById(id);
      if (tvMessageError == null) {
        break missingId;
      }

      id = R.id.tv_montoSaldo;
      TextView tvMontoSaldo = rootView.findViewById(id);
      if (tvMontoSaldo == null) {
        break missingId;
      }

      id = R.id.tv_numValDoc;
      TextView tvNumValDoc = rootView.findViewById(id);
      if (tvNumValDoc == null) {
        break missingId;
      }

      id = R.id.tv_periodo;
      TextView tvPeriodo = rootView.findViewById(id);
      if (tvPeriodo == null) {
        break missingId;
      }

      // If tv_periodo is present but tv_tipoDoc is not, twelve lookups succeed and the thirteenth
      // breaks out with id equal to R.id.tv_tipoDoc.
      id = R.id.tv_tipoDoc;
      TextView tvTipoDoc = rootView.findViewById(id);
      if (tvTipoDoc == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root view, even
      // after every lookup has succeeded.
      return new ItemPagoValoresBinding((ConstraintLayout) rootView, cbSelectValores, etMontoFakeVal,
          etMontoVal, llEditMontoPago, tlMontoFakeVal, tlMontoVal, tvCodtributo, tvDesEtapa,
          tvMessageError, tvMontoSaldo, tvNumValDoc, tvPeriodo, tvTipoDoc);
    }
    // getResourceName gives the package:id/name form, so the message reads like "Missing required
    // view with ID: ...:id/tv_tipoDoc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
