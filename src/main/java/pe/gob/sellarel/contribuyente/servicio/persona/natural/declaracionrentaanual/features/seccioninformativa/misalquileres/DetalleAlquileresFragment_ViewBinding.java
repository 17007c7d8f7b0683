/*
 * Connects the ten TextView fields of DetalleAlquileresFragment to the views of its layout, and
 * releases them again. The constructor resolves each field by resource id from the given root
 * view. unbind sets the same fields back to null and can run only once.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

public class DetalleAlquileresFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * released.
   */
  private DetalleAlquileresFragment target;

  public DetalleAlquileresFragment_ViewBinding(DetalleAlquileresFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TextView. Fields assigned before
    // the failing lookup stay set.
    target.hint_des_bien = Utils.findRequiredViewAsType(source, R.id.hint_des_bien, "field 'hint_des_bien'", TextView.class);
    target.tv_des_bien = Utils.findRequiredViewAsType(source, R.id.tv_des_bien, "field 'tv_des_bien'", TextView.class);
    target.hint_sub_bien = Utils.findRequiredViewAsType(source, R.id.hint_sub_bien, "field 'hint_sub_bien'", TextView.class);
    target.tv_sub_bien = Utils.findRequiredViewAsType(source, R.id.tv_sub_bien, "field 'tv_sub_bien'", TextView.class);
    target.tv_tipo_bien = Utils.findRequiredViewAsType(source, R.id.tv_tipo_bien, "field 'tv_tipo_bien'", TextView.class);
    target.tv_nombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tv_nombre'", TextView.class);
    target.tv_num_doc = Utils.findRequiredViewAsType(source, R.id.tv_num_doc, "field 'tv_num_doc'", TextView.class);
    target.tv_tipo_doc = Utils.findRequiredViewAsType(source, R.id.tv_tipo_doc, "field 'tv_tipo_doc'", TextView.class);
    target.tv_meses_alquiler = Utils.findRequiredViewAsType(source, R.id.tv_meses_alquiler, "field 'tv_meses_alquiler'", TextView.class);
    target.tv_monto_alquiler = Utils.findRequiredViewAsType(source, R.id.tv_monto_alquiler, "field 'tv_monto_alquiler'", TextView.class);
  }

  @Override
  public void unbind() {
    DetalleAlquileresFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.hint_des_bien = null;
    target.tv_des_bien = null;
    target.hint_sub_bien = null;
    target.tv_sub_bien = null;
    target.tv_tipo_bien = null;
    target.tv_nombre = null;
    target.tv_num_doc = null;
    target.tv_tipo_doc = null;
    target.tv_meses_alquiler = null;
    target.tv_monto_alquiler = null;
  }
}
