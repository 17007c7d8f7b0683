/*
 * Connects the fields of ArrendadorFragment to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by resource id in the given root view. It
 * writes each view straight into a fragment field, so those fields must be reachable from this
 * package. unbind nulls the same fields. The constructor must run first, and unbind may run only
 * once per binding.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

public class ArrendadorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, and that
   * clearing is how a repeated unbind is detected.
   */
  private ArrendadorFragment target;

  public ArrendadorFragment_ViewBinding(ArrendadorFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class, and the quoted text names the field in that error. A failure part-way
    // leaves the fields assigned before it set.
    target.btnRegistrar = Utils.findRequiredViewAsType(source, R.id.btnRegistrar, "field 'btnRegistrar'", MaterialButton.class);
    target.backgroundContent = Utils.findRequiredViewAsType(source, R.id.backgroundContent, "field 'backgroundContent'", LinearLayout.class);
    target.cetTipoDocumento = Utils.findRequiredViewAsType(source, R.id.cetTipoDocumento, "field 'cetTipoDocumento'", CustomEditTextMessageIcon.class);
    target.cetTipoBienAlquilado = Utils.findRequiredViewAsType(source, R.id.cetTipoBienAlquilado, "field 'cetTipoBienAlquilado'", CustomEditTextMessageIcon.class);
    target.cetBienAlquilado = Utils.findRequiredViewAsType(source, R.id.cetBienAlquilado, "field 'cetBienAlquilado'", CustomEditTextMessageIcon.class);
    target.spTipoDocumento = Utils.findRequiredViewAsType(source, R.id.spTipoDocumento, "field 'spTipoDocumento'", CustomSpinner.class);
    target.cetNumDocumento = Utils.findRequiredViewAsType(source, R.id.cetNumDocumento, "field 'cetNumDocumento'", CustomEditTextMessageIcon.class);
    target.cetNombreRazon = Utils.findRequiredViewAsType(source, R.id.cetNombreRazon, "field 'cetNombreRazon'", CustomEditTextMessageIcon.class);
    target.spTipoBienAlquilado = Utils.findRequiredViewAsType(source, R.id.spTipoBienAlquilado, "field 'spTipoBienAlquilado'", CustomSpinner.class);
    target.spBienAlquilado = Utils.findRequiredViewAsType(source, R.id.spBienAlquilado, "field 'spBienAlquilado'", CustomSpinner.class);
    target.cetDescripcionBien = Utils.findRequiredViewAsType(source, R.id.cetDescripcionBien, "field 'cetDescripcionBien'", CustomEditTextMessageIcon.class);
    target.cetMontoAlquiler = Utils.findRequiredViewAsType(source, R.id.cetMontoAlquiler, "field 'cetMontoAlquiler'", CustomEditTextMessageIcon.class);
    target.cetMesAlquiler = Utils.findRequiredViewAsType(source, R.id.cetMesAlquiler, "field 'cetMesAlquiler'", CustomEditTextMessageIcon.class);
    target.btnDetalle = Utils.findRequiredViewAsType(source, R.id.btnDetalle, "field 'btnDetalle'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ArrendadorFragment target = this.target;
    // On a second call target is already null, so this throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops holding the fragment even though the fields are nulled
    // through the local copy.
    this.target = null;

    // Nulling every view field lets the views be released with the layout. Any use of these fields
    // after this point sees null, until a new binding is made.
    target.btnRegistrar = null;
    target.backgroundContent = null;
    target.cetTipoDocumento = null;
    target.cetTipoBienAlquilado = null;
    target.cetBienAlquilado = null;
    target.spTipoDocumento = null;
    target.cetNumDocumento = null;
    target.cetNombreRazon = null;
    target.spTipoBienAlquilado = null;
    target.spBienAlquilado = null;
    target.cetDescripcionBien = null;
    target.cetMontoAlquiler = null;
    target.cetMesAlquiler = null;
    target.btnDetalle = null;
  }
}
