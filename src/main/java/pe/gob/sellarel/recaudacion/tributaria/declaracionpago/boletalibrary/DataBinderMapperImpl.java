/*
 * Turns a layout id into the binding object for that layout, covering the five payment-slip
 * layouts of this module. The data-binding runtime calls getDataBinder with the inflated root
 * view, and each branch builds the matching BindingImpl on that view with the given component. The
 * ids are distinct, so the order of the branches does not change the result.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.FragmentPaymentSlipsFraccionamiento1BindingImpl;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.FragmentPaymentSlipsValoresBindingImpl;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PagoVisaDialogBindingImpl;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.PaymentSlipsCreateFragmentBindingImpl;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.SelectMultaPaymentSlipsBindingImpl;

/** The module's layout-to-binding map (what the data-binding build step would generate). */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.payment_slips_create_fragment) {
      return new PaymentSlipsCreateFragmentBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_payment_slips_fraccionamiento1) {
      return new FragmentPaymentSlipsFraccionamiento1BindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_payment_slips_valores) {
      return new FragmentPaymentSlipsValoresBindingImpl(component, view);
    } else if (layoutId == R.layout.select_multa_payment_slips) {
      return new SelectMultaPaymentSlipsBindingImpl(component, view);
    } else if (layoutId == R.layout.pago_visa_dialog) {
      return new PagoVisaDialogBindingImpl(component, view);
    }
    // Null for every other id, so a new binding layout in this module is only found after a branch
    // for it is added above.
    return null;
  }
}
