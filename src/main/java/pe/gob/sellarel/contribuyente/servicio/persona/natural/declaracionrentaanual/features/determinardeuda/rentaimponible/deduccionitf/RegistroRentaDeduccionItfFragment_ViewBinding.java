/*
 * Wires RegistroRentaDeduccionItfFragment's RUC, amount and business-name inputs and its save
 * button to views in the given root, and later clears them. The fragment can use these fields only
 * between this constructor and unbind().
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;

public class RegistroRentaDeduccionItfFragment_ViewBinding implements Unbinder {
  /**
   * Held only to tell whether unbind() already ran; it is null afterwards.
   */
  private RegistroRentaDeduccionItfFragment target;

  public RegistroRentaDeduccionItfFragment_ViewBinding(RegistroRentaDeduccionItfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the layout lacks the id or the view
    // is of another class, so the layout must hold all four views.
    target.cetRuc = Utils.findRequiredViewAsType(source, R.id.cetRuc, "field 'cetRuc'", CustomEditTextMessageIcon.class);
    target.cetMonto = Utils.findRequiredViewAsType(source, R.id.cetMonto, "field 'cetMonto'", CustomEditTextMessageIcon.class);
    target.btnGuardar = Utils.findRequiredViewAsType(source, R.id.btnGuardar, "field 'btnGuardar'", MaterialButton.class);
    target.cetnombrerazonitf = Utils.findRequiredViewAsType(source, R.id.cet_nombre_razonitf, "field 'cetnombrerazonitf'", CustomEditTextMessageIcon.class);
  }

  @Override
  public void unbind() {
    RegistroRentaDeduccionItfFragment target = this.target;
    // A second unbind() fails here instead of nulling the fields of a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetRuc = null;
    target.cetMonto = null;
    target.btnGuardar = null;
    target.cetnombrerazonitf = null;
  }
}
