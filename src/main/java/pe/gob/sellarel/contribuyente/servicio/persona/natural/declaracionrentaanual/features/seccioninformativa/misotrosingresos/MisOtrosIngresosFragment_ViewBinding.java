/*
 * Connects the image and text views of MisOtrosIngresosFragment to its fields, and clears them
 * again. The constructor resolves each field by resource id from the given root view. unbind sets
 * every field back to null and refuses a second call. The fields hold views only between these two
 * calls.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

public class MisOtrosIngresosFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as released.
   */
  private MisOtrosIngresosFragment target;

  public MisOtrosIngresosFragment_ViewBinding(MisOtrosIngresosFragment target, View source) {
    this.target = target;

    // The field viewInfo is looked up under the id view_info. Renaming the field does not change
    // which id is looked up.
    target.viewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'viewInfo'", ImageView.class);
    // Each lookup throws if the id is missing or the view's class does not match, and fields
    // assigned before it stay set.
    target.ivMisRentasExoneradas = Utils.findRequiredViewAsType(source, R.id.ivMisRentasExoneradas, "field 'ivMisRentasExoneradas'", ImageView.class);
    target.ivMisDividendosPercibidos = Utils.findRequiredViewAsType(source, R.id.ivMisDividendosPercibidos, "field 'ivMisDividendosPercibidos'", ImageView.class);
    target.ivMisRentasInafectas = Utils.findRequiredViewAsType(source, R.id.ivMisRentasInafectas, "field 'ivMisRentasInafectas'", ImageView.class);
    target.ivMisRentasFuenteExtranjera = Utils.findRequiredViewAsType(source, R.id.ivMisRentasFuenteExtranjera, "field 'ivMisRentasFuenteExtranjera'", ImageView.class);
    target.ivMisRentasTerceraCategoria = Utils.findRequiredViewAsType(source, R.id.ivMisRentasTerceraCategoria, "field 'ivMisRentasTerceraCategoria'", ImageView.class);
    target.ivLiberalidades = Utils.findRequiredViewAsType(source, R.id.ivLiberalidades, "field 'ivLiberalidades'", ImageView.class);
    // Text views are resolved after the images. The lookup order only decides which missing id is
    // reported first.
    target.tvTotalRentasExoneradas = Utils.findRequiredViewAsType(source, R.id.tvTotalRentasExoneradas, "field 'tvTotalRentasExoneradas'", TextView.class);
    target.tvTotalRentasInafectas = Utils.findRequiredViewAsType(source, R.id.tvTotalRentasInafectas, "field 'tvTotalRentasInafectas'", TextView.class);
    target.tvTotalRentasTercera = Utils.findRequiredViewAsType(source, R.id.tvTotalRentasTercera, "field 'tvTotalRentasTercera'", TextView.class);
    target.tvTotalDividendosPercibidos = Utils.findRequiredViewAsType(source, R.id.tvTotalDividendosPercibidos, "field 'tvTotalDividendosPercibidos'", TextView.class);
    target.tvTotalRentasFuentesExtranjeras = Utils.findRequiredViewAsType(source, R.id.tvTotalRentasFuentesExtranjeras, "field 'tvTotalRentasFuentesExtranjeras'", TextView.class);
    target.tvTotalLiberalidades = Utils.findRequiredViewAsType(source, R.id.tvTotalLiberalidades, "field 'tvTotalLiberalidades'", TextView.class);
    target.tvTotalIngresosEjercicio = Utils.findRequiredViewAsType(source, R.id.tvTotalIngresosEjercicio, "field 'tvTotalIngresosEjercicio'", TextView.class);
  }

  @Override
  public void unbind() {
    MisOtrosIngresosFragment target = this.target;
    // Throws on a repeated unbind instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment.
    this.target = null;

    // Every field set in the constructor is cleared here, so a new field above needs a matching
    // line here.
    target.viewInfo = null;
    target.ivMisRentasExoneradas = null;
    target.ivMisDividendosPercibidos = null;
    target.ivMisRentasInafectas = null;
    target.ivMisRentasFuenteExtranjera = null;
    target.ivMisRentasTerceraCategoria = null;
    target.ivLiberalidades = null;
    target.tvTotalRentasExoneradas = null;
    target.tvTotalRentasInafectas = null;
    target.tvTotalRentasTercera = null;
    target.tvTotalDividendosPercibidos = null;
    target.tvTotalRentasFuentesExtranjeras = null;
    target.tvTotalLiberalidades = null;
    target.tvTotalIngresosEjercicio = null;
  }
}
