/*
 * Binds thirteen views of R.layout.fragment_payment_resumen_otros, plus its ConstraintLayout root,
 * to typed fields. Either inflate overload inflates the layout and hands the root to bind. bind
 * checks the ids in a fixed order and builds the binding only if all thirteen views are found;
 * otherwise it throws a NullPointerException naming the first missing id. Several ids, such as
 * cl_datosGenerales and ll_ruc, also appear in the Nps binding, but bind only searches under the
 * root it is given, so each binding resolves them in its own tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class FragmentPaymentResumenOtrosBinding implements ViewBinding {
  /**
   * Stored with the ConstraintLayout type that bind casts to, so getRoot can return it without a
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnHistorialPagos;

  @NonNull
  public final AppCompatButton btnIrInicio;

  @NonNull
  public final ConstraintLayout clDatosGenerales;

  @NonNull
  public final ConstraintLayout clPagoExitoso;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llFechaPrese;

  @NonNull
  public final LinearLayout llRazonSocial;

  @NonNull
  public final LinearLayout llRuc;

  @NonNull
  public final RecyclerView rvItemBoletaPagoOtros;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvFechaPresentacion;

  @NonNull
  public final TextView tvNumRuc;

  @NonNull
  public final TextView tvRazonSocial;

  /**
   * Called only from bind after all thirteen lookups succeeded, so no field can hold null.
   */
  private FragmentPaymentResumenOtrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnHistorialPagos, @NonNull AppCompatButton btnIrInicio,
      @NonNull ConstraintLayout clDatosGenerales, @NonNull ConstraintLayout clPagoExitoso,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llFechaPrese,
      @NonNull LinearLayout llRazonSocial, @NonNull LinearLayout llRuc,
      @NonNull RecyclerView rvItemBoletaPagoOtros, @NonNull TextView textView2,
      @NonNull TextView tvFechaPresentacion, @NonNull TextView tvNumRuc,
      @NonNull TextView tvRazonSocial) {
    this.rootView = rootView;
    this.btnHistorialPagos = btnHistorialPagos;
    this.btnIrInicio = btnIrInicio;
    this.clDatosGenerales = clDatosGenerales;
    this.clPagoExitoso = clPagoExitoso;
    this.linearLayout2 = linearLayout2;
    this.llFechaPrese = llFechaPrese;
    this.llRazonSocial = llRazonSocial;
    this.llRuc = llRuc;
    this.rvItemBoletaPagoOtros = rvItemBoletaPagoOtros;
    this.textView2 = textView2;
    this.tvFechaPresentacion = tvFechaPresentacion;
    this.tvNumRuc = tvNumRuc;
    this.tvRazonSocial = tvRazonSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentResumenOtrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentResumenOtrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; the parent, if present, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_payment_resumen_otros, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentResumenOtrosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block. For example, if tv_numRuc is absent, the
    // eleven views before it were found, id is left as R.id.tv_numRuc, and tv_razonSocial is never
    // searched.
    missingId: {
      id = R.id.btn_historialPagos;
      AppCompatButton btnHistorialPagos = rootView.findViewById(id);
      if (btnHistorialPagos == null) {
        break missingId;
      }

      id = R.id.btn_irInicio;
      AppCompatButton btnIrInicio = rootView.findViewById(id);
      if (btnIrInicio == null) {
        break missingId;
      }

      id = R.id.cl_datosGenerales;
      ConstraintLayout clDatosGenerales = rootView.findViewById(id);
      if (clDatosGenerales == null) {
        break missingId;
      }

      id = R.id.cl_pagoExitoso;
      ConstraintLayout clPagoExitoso = rootView.findViewById(id);
      if (clPagoExitoso == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so this same id in another layout's tree would
      // not be found here; only views under rootView count.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_fechaPrese;
      LinearLayout llFechaPrese = rootView.findViewById(id);
      if (llFechaPrese == null) {
        break missingId;
      }

      id = R.id.ll_razonSocial;
      LinearLayout llRazonSocial = rootView.findViewById(id);
      if (llRazonSocial == null) {
        break missingId;
      }

      id = R.id.ll_ruc;
      LinearLayout llRuc = rootView.findViewById(id);
      if (llRuc == null) {
        break missingId;
      }

      id = R.id.rv_item_boletaPago_otros;
      RecyclerView rvItemBoletaPagoOtros = rootView.findViewById(id);
      if (rvItemBoletaPagoOtros == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_fechaPresentacion;
      TextView tvFechaPresentacion = rootView.findViewById(id);
      if (tvFechaPresentacion == null) {
        break missingId;
      }

      id = R.id.tv_numRuc;
      TextView tvNumRuc = rootView.findViewById(id);
      if (tvNumRuc == null) {
        break missingId;
      }

      id = R.id.tv_razonSocial;
      TextView tvRazonSocial = rootView.findViewById(id);
      if (tvRazonSocial == null) {
        break missingId;
      }

      // Fails with ClassCastException when rootView is not a ConstraintLayout, even after every
      // lookup succeeds.
      return new FragmentPaymentResumenOtrosBinding((ConstraintLayout) rootView, btnHistorialPagos,
          btnIrInicio, clDatosGenerales, clPagoExitoso, linearLayout2, llFechaPrese, llRazonSocial,
          llRuc, rvItemBoletaPagoOtros, textView2, tvFechaPresentacion, tvNumRuc, tvRazonSocial);
    }
    // Executes only after a break; getResourceName maps the failing id to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
