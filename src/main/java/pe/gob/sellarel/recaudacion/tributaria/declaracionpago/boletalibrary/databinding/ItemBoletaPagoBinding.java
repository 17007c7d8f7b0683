/*
 * Looks up the views of one item_boleta_pago row and keeps them in final fields, so code that
 * fills a row reads fields instead of calling findViewById. Both inflate overloads end in bind,
 * which finds thirteen child views in a fixed order and builds the binding only when every one
 * exists. If any is absent, bind throws a NullPointerException naming the resource of the first
 * missing view, so a layout change that drops or renames one of these ids fails when the row is
 * bound rather than later. There is no view model; the root ConstraintLayout is returned by
 * getRoot.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class ItemBoletaPagoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVerConstancia;

  @NonNull
  public final ConstraintLayout clBoletaPAgo;

  @NonNull
  public final ConstraintLayout datosOtros;

  @NonNull
  public final LinearLayout llFechaPrese;

  @NonNull
  public final LinearLayout llMonto;

  @NonNull
  public final LinearLayout llRazonSocial;

  @NonNull
  public final LinearLayout llRuc;

  @NonNull
  public final TextView tvDesBoleta;

  @NonNull
  public final TextView tvMontoBoleta;

  @NonNull
  public final TextView tvNomTributo;

  @NonNull
  public final TextView tvNumFormulario;

  @NonNull
  public final TextView tvNumOrden;

  @NonNull
  public final TextView tvTitleBoletaPago;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemBoletaPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVerConstancia, @NonNull ConstraintLayout clBoletaPAgo,
      @NonNull ConstraintLayout datosOtros, @NonNull LinearLayout llFechaPrese,
      @NonNull LinearLayout llMonto, @NonNull LinearLayout llRazonSocial,
      @NonNull LinearLayout llRuc, @NonNull TextView tvDesBoleta, @NonNull TextView tvMontoBoleta,
      @NonNull TextView tvNomTributo, @NonNull TextView tvNumFormulario,
      @NonNull TextView tvNumOrden, @NonNull TextView tvTitleBoletaPago) {
    this.rootView = rootView;
    this.btnVerConstancia = btnVerConstancia;
    this.clBoletaPAgo = clBoletaPAgo;
    this.datosOtros = datosOtros;
    this.llFechaPrese = llFechaPrese;
    this.llMonto = llMonto;
    this.llRazonSocial = llRazonSocial;
    this.llRuc = llRuc;
    this.tvDesBoleta = tvDesBoleta;
    this.tvMontoBoleta = tvMontoBoleta;
    this.tvNomTributo = tvNomTributo;
    this.tvNumFormulario = tvNumFormulario;
    this.tvNumOrden = tvNumOrden;
    this.tvTitleBoletaPago = tvTitleBoletaPago;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoletaPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, giving a detached row whose root layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoletaPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so inflate returns the row root
    // rather than the parent and bind receives the row itself; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_boleta_pago, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added to it by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoletaPagoBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message below
    int id;
    // The labeled block lets each failed lookup jump to the single error path below; reaching the
    // return means all thirteen views were found.
    missingId: {
      id = R.id.btn_verConstancia;
      // Lookups run in this order, so the first missing id wins: if btn_verConstancia and
      // cl_boletaPAgo are found but datosOtros is not, the block breaks with id equal to
      // R.id.datosOtros and the message names that view.
      AppCompatButton btnVerConstancia = (AppCompatButton) rootView.findViewById(id);
      if (btnVerConstancia == null) {
        break missingId;
      }

      id = R.id.cl_boletaPAgo;
      ConstraintLayout clBoletaPAgo = (ConstraintLayout) rootView.findViewById(id);
      if (clBoletaPAgo == null) {
        break missingId;
      }

      id = R.id.datosOtros;
      ConstraintLayout datosOtros = (ConstraintLayout) rootView.findViewById(id);
      if (datosOtros == null) {
        break missingId;
      }

      id = R.id.ll_fechaPrese;
      LinearLayout llFechaPrese = (LinearLayout) rootView.findViewById(id);
      if (llFechaPrese == null) {
        break missingId;
      }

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

      id = R.id.tv_desBoleta;
      TextView tvDesBoleta = (TextView) rootView.findViewById(id);
      if (tvDesBoleta == null) {
        break missingId;
      }

      id = R.id.tv_montoBoleta;
      TextView tvMontoBoleta = (TextView) rootView.findViewById(id);
      if (tvMontoBoleta == null) {
        break missingId;
      }

      id = R.id.tv_nomTributo;
      TextView tvNomTributo = (TextView) rootView.findViewById(id);
      if (tvNomTributo == null) {
        break missingId;
      }

      id = R.id.tv_numFormulario;
      TextView tvNumFormulario = (TextView) rootView.findViewById(id);
      if (tvNumFormulario == null) {
        break missingId;
      }

      id = R.id.tv_numOrden;
      TextView tvNumOrden = (TextView) rootView.findViewById(id);
      if (tvNumOrden == null) {
        break missingId;
      }

      id = R.id.tv_title_boletaPago;
      TextView tvTitleBoletaPago = (TextView) rootView.findViewById(id);
      if (tvTitleBoletaPago == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemBoletaPagoBinding((ConstraintLayout) rootView, btnVerConstancia, clBoletaPAgo,
          datosOtros, llFechaPrese, llMonto, llRazonSocial, llRuc, tvDesBoleta, tvMontoBoleta,
          tvNomTributo, tvNumFormulario, tvNumOrden, tvTitleBoletaPago);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException that carries the resource name in its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
