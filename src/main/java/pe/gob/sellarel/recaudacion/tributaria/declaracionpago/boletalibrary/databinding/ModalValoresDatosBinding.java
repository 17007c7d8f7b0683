/*
 * Binds the modal_valores_datos layout, a ConstraintLayout root holding two LinearLayouts and six
 * TextViews that callers reach through public final fields. Callers either inflate a new view,
 * optionally adding it to a parent, or pass an existing view to bind. Both paths end in bind,
 * which resolves the eight children one by one and constructs the binding only when all are
 * present. The first missing child aborts with a NullPointerException carrying its resource name.
 * So a layout change that drops or renames one of these ids fails when binding, not later when the
 * field is used.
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

public final class ModalValoresDatosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llTributAsociado;

  @NonNull
  public final TextView tvBtnEntendido;

  @NonNull
  public final TextView tvDenTributo;

  @NonNull
  public final TextView tvFecEmi;

  @NonNull
  public final TextView tvFecNoti;

  @NonNull
  public final TextView tvNumExpCoa;

  @NonNull
  public final TextView tvTribAsoc;

  /**
   * The constructor is private, so bind is the only caller. bind passes each argument only after
   * its lookup has returned non-null.
   */
  private ModalValoresDatosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llTributAsociado,
      @NonNull TextView tvBtnEntendido, @NonNull TextView tvDenTributo, @NonNull TextView tvFecEmi,
      @NonNull TextView tvFecNoti, @NonNull TextView tvNumExpCoa, @NonNull TextView tvTribAsoc) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llTributAsociado = llTributAsociado;
    this.tvBtnEntendido = tvBtnEntendido;
    this.tvDenTributo = tvDenTributo;
    this.tvFecEmi = tvFecEmi;
    this.tvFecNoti = tvFecNoti;
    this.tvNumExpCoa = tvNumExpCoa;
    this.tvTribAsoc = tvTribAsoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalValoresDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalValoresDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the modal's own root instead of the parent.
    // bind needs that root.
    View root = inflater.inflate(R.layout.modal_valores_datos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalValoresDatosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The lookups run in a fixed order: linearLayout, ll_tributAsociado, tvBtnEntendido, then the
    // five tv_ ids. Only the first absent id is reported, so restoring it can expose the next
    // missing one on a later run.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_tributAsociado;
      LinearLayout llTributAsociado = rootView.findViewById(id);
      if (llTributAsociado == null) {
        break missingId;
      }

      id = R.id.tvBtnEntendido;
      TextView tvBtnEntendido = rootView.findViewById(id);
      if (tvBtnEntendido == null) {
        break missingId;
      }

      id = R.id.tv_denTributo;
      TextView tvDenTributo = rootView.findViewById(id);
      if (tvDenTributo == null) {
        break missingId;
      }

      id = R.id.tv_fecEmi;
      TextView tvFecEmi = rootView.findViewById(id);
      if (tvFecEmi == null) {
        break missingId;
      }

      id = R.id.tv_fecNoti;
      TextView tvFecNoti = rootView.findViewById(id);
      if (tvFecNoti == null) {
        break missingId;
      }

      id = R.id.tv_numExpCoa;
      TextView tvNumExpCoa = rootView.findViewById(id);
      if (tvNumExpCoa == null) {
        break missingId;
      }

      id = R.id.tv_tribAsoc;
      TextView tvTribAsoc = rootView.findViewById(id);
      if (tvTribAsoc == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the view given to bind must itself be the
      // ConstraintLayout at the top of the layout.
      return new ModalValoresDatosBinding((ConstraintLayout) rootView, linearLayout,
          llTributAsociado, tvBtnEntendido, tvDenTributo, tvFecEmi, tvFecNoti, tvNumExpCoa,
          tvTribAsoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
