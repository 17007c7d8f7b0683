/*
 * Holds typed references to nineteen views of R.layout.fragment_payment_resumen_nps, plus its
 * ConstraintLayout root. Callers use either inflate overload, which passes the newly inflated root
 * to bind. bind looks the nineteen ids up one after another and constructs the binding only once
 * every lookup succeeds, so each public field is non-null. A failed lookup ends the search at that
 * id and throws a NullPointerException carrying the id's resource name. Instances carry no state
 * beyond these final references.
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

public final class FragmentPaymentResumenNpsBinding implements ViewBinding {
  /**
   * The cast in bind fixes the root's type; getRoot exposes it as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnHistorialPagosNps;

  @NonNull
  public final AppCompatButton btnIrInicioNps;

  @NonNull
  public final AppCompatButton btnVerConstanciaNps;

  @NonNull
  public final ConstraintLayout clDatosGenerales;

  @NonNull
  public final ConstraintLayout clPagoExitoso;

  /**
   * A separate field from rootView, found by R.id.constraintLayout; it refers to whichever view in
   * the tree carries that id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llFechaPrese;

  @NonNull
  public final LinearLayout llRazonSocial;

  @NonNull
  public final LinearLayout llRuc;

  @NonNull
  public final RecyclerView rvItemBoletaPagoNps;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvFechaLimitePagoNps;

  @NonNull
  public final TextView tvFechaPresentacionNps;

  @NonNull
  public final TextView tvMontoTotalNps;

  @NonNull
  public final TextView tvNumConstanciaNps;

  @NonNull
  public final TextView tvNumRucNps;

  @NonNull
  public final TextView tvRazonSocialNps;

  /**
   * Private, so bind is the only creator and every argument has already passed its null check.
   */
  private FragmentPaymentResumenNpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnHistorialPagosNps, @NonNull AppCompatButton btnIrInicioNps,
      @NonNull AppCompatButton btnVerConstanciaNps, @NonNull ConstraintLayout clDatosGenerales,
      @NonNull ConstraintLayout clPagoExitoso, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llFechaPrese,
      @NonNull LinearLayout llRazonSocial, @NonNull LinearLayout llRuc,
      @NonNull RecyclerView rvItemBoletaPagoNps, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvFechaLimitePagoNps,
      @NonNull TextView tvFechaPresentacionNps, @NonNull TextView tvMontoTotalNps,
      @NonNull TextView tvNumConstanciaNps, @NonNull TextView tvNumRucNps,
      @NonNull TextView tvRazonSocialNps) {
    this.rootView = rootView;
    this.btnHistorialPagosNps = btnHistorialPagosNps;
    this.btnIrInicioNps = btnIrInicioNps;
    this.btnVerConstanciaNps = btnVerConstanciaNps;
    this.clDatosGenerales = clDatosGenerales;
    this.clPagoExitoso = clPagoExitoso;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.llFechaPrese = llFechaPrese;
    this.llRazonSocial = llRazonSocial;
    this.llRuc = llRuc;
    this.rvItemBoletaPagoNps = rvItemBoletaPagoNps;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvFechaLimitePagoNps = tvFechaLimitePagoNps;
    this.tvFechaPresentacionNps = tvFechaPresentacionNps;
    this.tvMontoTotalNps = tvMontoTotalNps;
    this.tvNumConstanciaNps = tvNumConstanciaNps;
    this.tvNumRucNps = tvNumRucNps;
    this.tvRazonSocialNps = tvRazonSocialNps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentResumenNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentResumenNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; a parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_payment_resumen_nps, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentResumenNpsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor. For example, if
    // tv_montoTotalNps is missing, the fifteen views before it were found, id equals
    // R.id.tv_montoTotalNps at the break, and the last three ids are never searched.
    missingId: {
      id = R.id.btn_historialPagosNps;
      AppCompatButton btnHistorialPagosNps = rootView.findViewById(id);
      if (btnHistorialPagosNps == null) {
        break missingId;
      }

      id = R.id.btn_irInicioNps;
      AppCompatButton btnIrInicioNps = rootView.findViewById(id);
      if (btnIrInicioNps == null) {
        break missingId;
      }

      id = R.id.btn_verConstanciaNps;
      AppCompatButton btnVerConstanciaNps = rootView.findViewById(id);
      if (btnVerConstanciaNps == null) {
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

      // Found by id like every other view, so this must be a view under (or equal to) rootView
      // that carries R.id.constraintLayout.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      // The list view is looked up the same way as plain views; only its presence is checked here,
      // not its adapter or contents.
      id = R.id.rv_item_boletaPago_nps;
      RecyclerView rvItemBoletaPagoNps = rootView.findViewById(id);
      if (rvItemBoletaPagoNps == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_fechaLimitePagoNps;
      TextView tvFechaLimitePagoNps = rootView.findViewById(id);
      if (tvFechaLimitePagoNps == null) {
        break missingId;
      }

      id = R.id.tv_fechaPresentacionNps;
      TextView tvFechaPresentacionNps = rootView.findViewById(id);
      if (tvFechaPresentacionNps == null) {
        break missingId;
      }

      id = R.id.tv_montoTotalNps;
      TextView tvMontoTotalNps = rootView.findViewById(id);
      if (tvMontoTotalNps == null) {
        break missingId;
      }

      id = R.id.tv_numConstanciaNps;
      TextView tvNumConstanciaNps = rootView.findViewById(id);
      if (tvNumConstanciaNps == null) {
        break missingId;
      }

      id = R.id.tv_numRucNps;
      TextView tvNumRucNps = rootView.findViewById(id);
      if (tvNumRucNps == null) {
        break missingId;
      }

      id = R.id.tv_razonSocialNps;
      TextView tvRazonSocialNps = rootView.findViewById(id);
      if (tvRazonSocialNps == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even after
      // all nineteen ids were found.
      return new FragmentPaymentResumenNpsBinding((ConstraintLayout) rootView, btnHistorialPagosNps,
          btnIrInicioNps, btnVerConstanciaNps, clDatosGenerales, clPagoExitoso, constraintLayout,
          linearLayout2, llFechaPrese, llRazonSocial, llRuc, rvItemBoletaPagoNps, textView2,
          textView3, tvFechaLimitePagoNps, tvFechaPresentacionNps, tvMontoTotalNps,
          tvNumConstanciaNps, tvNumRucNps, tvRazonSocialNps);
    }
    // Reached only through a break; id still holds the first missing view's id, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
