/*
 * Declares the typed view fields and the bindable view model slot for the
 * payment_slips_create_fragment data-binding layout. The class is abstract, so setVm is left to a
 * concrete subclass. Every inflate and bind overload ends in ViewDataBinding: inflateInternal for
 * a fresh inflation, or the static bind for a view that already exists. Each uses the default
 * binding component unless one is passed in. The constructor stores one reference per view in a
 * final field, so the set of views stays fixed for the life of the object.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateViewModel;

public abstract class PaymentSlipsCreateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddShop;

  @NonNull
  public final AppCompatImageView btnHelp;

  @NonNull
  public final CardView cardData;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentFrameTipoPago;

  @NonNull
  public final EditText etMonto;

  @NonNull
  public final EditText etMontoFake;

  @NonNull
  public final LinearLayout firstBox;

  @NonNull
  public final TextView labelTypePay;

  @NonNull
  public final LinearLayout llTipoCodigoMulta;

  @NonNull
  public final LinearLayout llTipoMultaInfraccion;

  @NonNull
  public final LinearLayout lnCalendar;

  @NonNull
  public final TextInputLayout messageTributoAMulta;

  @NonNull
  public final FrameLayout paymentSlipsCreate;

  @NonNull
  public final ConstraintLayout rbPeriodoMultas;

  @NonNull
  public final ConstraintLayout rbPeriodoTributos;

  @NonNull
  public final RadioButton rbanual;

  @NonNull
  public final RadioButton rbanualMultas;

  @NonNull
  public final RadioButton rbmensual;

  @NonNull
  public final RadioButton rbmensualMultas;

  @NonNull
  public final RadioGroup rdgTipoDeclaracion;

  @NonNull
  public final RadioGroup rdgTipoDeclaracionMultas;

  @NonNull
  public final TextInputLayout resolucionbox;

  @NonNull
  public final RelativeLayout rlCodMulta;

  @NonNull
  public final RelativeLayout rlListTritbutos;

  @NonNull
  public final RelativeLayout rlTipoInf;

  @NonNull
  public final LinearLayout secondBox;

  @NonNull
  public final TextInputLayout senconBox;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputEditText tilTipoMultaInfraccion;

  @NonNull
  public final TextInputLayout tlMonto;

  @NonNull
  public final TextInputLayout tlMontoFake;

  @NonNull
  public final TextView tvPeriodoMultas;

  @NonNull
  public final LinearLayout tvSearch;

  @NonNull
  public final LinearLayout tvTypePay;

  // views the fragment reads that the class lacked (the tribute text, the period check box,
  // the MULTAS resolution code box)
  @NonNull
  public final TextView tvTaxSelect;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputLayout tlCodigoResolucion;

  @Bindable
  protected PaymentSlipsCreateViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the layout tracks. The
   * view arguments map by position onto the fields, so their order must match the declaration.
   */
  protected PaymentSlipsCreateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddShop, AppCompatImageView btnHelp,
      CardView cardData, CardView cardView, FrameLayout contentFrameTipoPago, EditText etMonto,
      EditText etMontoFake, LinearLayout firstBox, TextView labelTypePay,
      LinearLayout llTipoCodigoMulta, LinearLayout llTipoMultaInfraccion, LinearLayout lnCalendar,
      TextInputLayout messageTributoAMulta, FrameLayout paymentSlipsCreate,
      ConstraintLayout rbPeriodoMultas, ConstraintLayout rbPeriodoTributos, RadioButton rbanual,
      RadioButton rbanualMultas, RadioButton rbmensual, RadioButton rbmensualMultas,
      RadioGroup rdgTipoDeclaracion, RadioGroup rdgTipoDeclaracionMultas,
      TextInputLayout resolucionbox, RelativeLayout rlCodMulta, RelativeLayout rlListTritbutos,
      RelativeLayout rlTipoInf, LinearLayout secondBox, TextInputLayout senconBox, TextView textView,
      TextInputEditText tilTipoMultaInfraccion, TextInputLayout tlMonto,
      TextInputLayout tlMontoFake, TextView tvPeriodoMultas, LinearLayout tvSearch,
      LinearLayout tvTypePay, TextView tvTaxSelect, CheckBox checkBox,
      TextInputLayout tlCodigoResolucion) {
    // The super call stores the component and root in ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddShop = btnAddShop;
    this.btnHelp = btnHelp;
    this.cardData = cardData;
    this.cardView = cardView;
    this.contentFrameTipoPago = contentFrameTipoPago;
    this.etMonto = etMonto;
    this.etMontoFake = etMontoFake;
    this.firstBox = firstBox;
    this.labelTypePay = labelTypePay;
    this.llTipoCodigoMulta = llTipoCodigoMulta;
    this.llTipoMultaInfraccion = llTipoMultaInfraccion;
    this.lnCalendar = lnCalendar;
    this.messageTributoAMulta = messageTributoAMulta;
    this.paymentSlipsCreate = paymentSlipsCreate;
    this.rbPeriodoMultas = rbPeriodoMultas;
    this.rbPeriodoTributos = rbPeriodoTributos;
    this.rbanual = rbanual;
    this.rbanualMultas = rbanualMultas;
    this.rbmensual = rbmensual;
    this.rbmensualMultas = rbmensualMultas;
    this.rdgTipoDeclaracion = rdgTipoDeclaracion;
    this.rdgTipoDeclaracionMultas = rdgTipoDeclaracionMultas;
    this.resolucionbox = resolucionbox;
    this.rlCodMulta = rlCodMulta;
    this.rlListTritbutos = rlListTritbutos;
    this.rlTipoInf = rlTipoInf;
    this.secondBox = secondBox;
    this.senconBox = senconBox;
    this.textView = textView;
    this.tilTipoMultaInfraccion = tilTipoMultaInfraccion;
    this.tlMonto = tlMonto;
    this.tlMontoFake = tlMontoFake;
    this.tvPeriodoMultas = tvPeriodoMultas;
    this.tvSearch = tvSearch;
    this.tvTypePay = tvTypePay;
    this.tvTaxSelect = tvTaxSelect;
    this.checkBox = checkBox;
    this.tlCodigoResolucion = tlCodigoResolucion;
  }

  /**
   * Abstract, so how the view model is stored and passed on to the views is up to the concrete
   * binding.
   */
  public abstract void setVm(@Nullable PaymentSlipsCreateViewModel vm);

  @Nullable
  public PaymentSlipsCreateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PaymentSlipsCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null; the deprecated
    // overload below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSlipsCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding for it, typed here to this class.
    return ViewDataBinding.<PaymentSlipsCreateFragmentBinding>inflateInternal(inflater, R.layout.payment_slips_create_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentSlipsCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSlipsCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentSlipsCreateFragmentBinding>inflateInternal(inflater, R.layout.payment_slips_create_fragment, null, false, component);
  }

  @NonNull
  public static PaymentSlipsCreateFragmentBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSlipsCreateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view under this layout id; the cast holds only
    // if view was inflated from payment_slips_create_fragment.
    return (PaymentSlipsCreateFragmentBinding)bind(component, view, R.layout.payment_slips_create_fragment);
  }
}
