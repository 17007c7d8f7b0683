/*
 * Keeps the payment-slip creation form and PaymentSlipsCreateViewModel in step. The first pass
 * that has both a view model and a lifecycle owner registers one shared observer on nineteen
 * LiveData sources. When any of them changes, applyViewModel rewrites every text, radio check,
 * visibility and enabled state from the current values. In the other direction, text watchers on
 * four fields and a listener on the period radio group write user input back into the matching
 * MutableLiveData. Each direction writes only when the value differs, which stops the two from
 * feeding each other endlessly.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BR;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateViewModel;

/**
 * Binds payment_slips_create_fragment to PaymentSlipsCreateViewModel: texts, visibility and enabled
 * state follow the view model's LiveData while the lifecycle owner is active, and the amount, week,
 * resolution fields and the period radio group write back into it (two-way).
 */
public class PaymentSlipsCreateFragmentBindingImpl extends PaymentSlipsCreateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and ids take slots 1 to 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddShop, 1);
        sViewsWithIds.put(R.id.btnHelp, 2);
        sViewsWithIds.put(R.id.cardData, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.contentFrameTipoPago, 5);
        sViewsWithIds.put(R.id.etMonto, 6);
        sViewsWithIds.put(R.id.etMontoFake, 7);
        sViewsWithIds.put(R.id.firstBox, 8);
        sViewsWithIds.put(R.id.labelTypePay, 9);
        sViewsWithIds.put(R.id.llTipoCodigoMulta, 10);
        sViewsWithIds.put(R.id.llTipoMultaInfraccion, 11);
        sViewsWithIds.put(R.id.lnCalendar, 12);
        sViewsWithIds.put(R.id.messageTributoAMulta, 13);
        sViewsWithIds.put(R.id.rbPeriodoMultas, 14);
        sViewsWithIds.put(R.id.rbPeriodoTributos, 15);
        sViewsWithIds.put(R.id.rbanual, 16);
        sViewsWithIds.put(R.id.rbanualMultas, 17);
        sViewsWithIds.put(R.id.rbmensual, 18);
        sViewsWithIds.put(R.id.rbmensualMultas, 19);
        sViewsWithIds.put(R.id.rdgTipoDeclaracion, 20);
        sViewsWithIds.put(R.id.rdgTipoDeclaracionMultas, 21);
        sViewsWithIds.put(R.id.resolucionbox, 22);
        sViewsWithIds.put(R.id.rlCodMulta, 23);
        sViewsWithIds.put(R.id.rlListTritbutos, 24);
        sViewsWithIds.put(R.id.rlTipoInf, 25);
        sViewsWithIds.put(R.id.secondBox, 26);
        sViewsWithIds.put(R.id.senconBox, 27);
        sViewsWithIds.put(R.id.textView, 28);
        sViewsWithIds.put(R.id.tilTipoMultaInfraccion, 29);
        sViewsWithIds.put(R.id.tlMonto, 30);
        sViewsWithIds.put(R.id.tlMontoFake, 31);
        sViewsWithIds.put(R.id.tvPeriodoMultas, 32);
        sViewsWithIds.put(R.id.tvSearch, 33);
        sViewsWithIds.put(R.id.tvTypePay, 34);
        sViewsWithIds.put(R.id.tvTaxSelect, 35);
        sViewsWithIds.put(R.id.checkBox, 36);
        sViewsWithIds.put(R.id.tlCodigoResolucion, 37);
    }

    public PaymentSlipsCreateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: 37 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private PaymentSlipsCreateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order. Several slots are TextInputLayouts, and their inner field is
        // reached later through getEditText().
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioGroup) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.CheckBox) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            );
        setRootTag(root);
        // The index picks the LiveData in textTarget: 0 is the amount, 1 the week, 2 the
        // resolution and 3 the resolution code. etMonto gets no watcher, so it only displays the
        // symbol-formatted amount.
        twoWay(etMontoFake, 0);
        // Each of these TextInputLayouts must already hold an EditText, because twoWay calls a
        // method on the returned field directly.
        twoWay(senconBox.getEditText(), 1);
        twoWay(resolucionbox.getEditText(), 2);
        twoWay(tlCodigoResolucion.getEditText(), 3);
        // Fires on every check change, including the ones applyViewModel makes itself.
        rdgTipoDeclaracion.setOnCheckedChangeListener((group, checkedId) -> {
            if (mVm != null) {
                // rbmensual maps to TRUE and rbanual to FALSE. Any other id, such as the -1 from
                // clearCheck, maps to null.
                Boolean mensual = checkedId == R.id.rbmensual ? Boolean.TRUE : checkedId == R.id.rbanual ? Boolean.FALSE : null;
                // Writing only on a change avoids a redundant notification, which would run a full
                // extra applyViewModel after each programmatic check.
                if (mensual != mVm.isPeriodTypeSelectMensual().getValue()) {
                    mVm.isPeriodTypeSelectMensual().setValue(mensual);
                }
            }
        });
        // Requests the first pass, which also tries to start observing.
        invalidateAll();
    }

    /**
     * Requires mVm to be non-null, which its callers check first. Index 3 and any larger value
     * fall through to the resolution-code field.
     */
    private MutableLiveData<String> textTarget(int which) {
        switch (which) {
            case 0: return mVm.getMountpay();
            case 1: return mVm.getSemanaSelect();
            case 2: return mVm.getResolucion();
            default: return mVm.getResolucionBox();
        }
    }

    /**
     * Attaches a watcher that pushes every edit of the field into the LiveData chosen by which; it
     * is called only from the constructor.
     */
    private void twoWay(EditText editText, int which) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null LiveData value compares as the text "null", so while the value is null
                // any edit is written, even clearing the field. Skipping equal text avoids
                // re-posting what applyViewModel just put in the field.
                if (mVm != null && !s.toString().equals(String.valueOf(textTarget(which).getValue()))) {
                    // setValue must run on the main thread, which is where text watchers run.
                    textTarget(which).setValue(s.toString());
                }
            }
        });
    }

    /**
     * Shows null as an empty string and calls setText only when the text differs. This keeps an
     * EditText's cursor in place and avoids firing its watchers for nothing.
     */
    private static void text(TextView view, String value) {
        String v = value == null ? "" : value;
        if (!v.equals(view.getText().toString())) {
            view.setText(v);
        }
    }

    /**
     * Treats null and FALSE alike, so a LiveData with no value counts as false.
     */
    private static boolean is(LiveData<Boolean> data) {
        return Boolean.TRUE.equals(data.getValue());
    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    private static int visible(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Set once the observers are registered, so later passes do not register them again.
     */
    private boolean observing;
    /**
     * One observer instance is shared by every source, so whatever changed, the whole form is
     * recomputed.
     */
    private final Observer<Object> rebind = value -> applyViewModel();

    /** The layout's expressions, evaluated against the current view model values. */
    private void applyViewModel() {
        // Copied to a local so the whole pass reads a single view model.
        PaymentSlipsCreateViewModel vm = mVm;
        // Without a view model the views keep whatever they already show.
        if (vm == null) {
            return;
        }
        text(textView, vm.getSelectTypePay().getValue());
        // selectItemTribute is read as a field, unlike the other sources, and a null item shows an
        // empty text.
        text(tvTaxSelect, vm.selectItemTribute.getValue() == null ? null : vm.selectItemTribute.getValue().getTitle());
        // The cast assumes the first child of llTipoCodigoMulta is a TextView; the lnCalendar line
        // below makes the same assumption.
        text((TextView) llTipoCodigoMulta.getChildAt(0),
                vm.getSelectItemCodMulta().getValue() == null ? null : vm.getSelectItemCodMulta().getValue().getTitle());
        text(tilTipoMultaInfraccion, vm.getSelectTipoMulta().getValue());
        text((TextView) lnCalendar.getChildAt(0), vm.getPeriodUserSelect().getValue());
        // etMonto shows the amount with its symbol, while etMontoFake holds the raw amount that is
        // written back through twoWay.
        text(etMonto, vm.getMountpaySymbol().getValue());
        text(etMontoFake, vm.getMountpay().getValue());
        text(senconBox.getEditText(), vm.getSemanaSelect().getValue());
        text(resolucionbox.getEditText(), vm.getResolucion().getValue());
        text(tlCodigoResolucion.getEditText(), vm.getResolucionBox().getValue());
        // There are three states: null means no period type is chosen, TRUE means monthly and
        // FALSE means yearly.
        Boolean mensual = vm.isPeriodTypeSelectMensual().getValue();
        if (mensual == null) {
            // clearCheck fires the group listener with -1, which maps back to null; the guard
            // skips that when the group is already cleared.
            if (rdgTipoDeclaracion.getCheckedRadioButtonId() != -1) {
                rdgTipoDeclaracion.clearCheck();
            }
        } else {
            int id = mensual ? R.id.rbmensual : R.id.rbanual;
            // For example, mensual FALSE checks rbanual unless it is already checked, so the
            // listener fires only on a real change.
            if (rdgTipoDeclaracion.getCheckedRadioButtonId() != id) {
                rdgTipoDeclaracion.check(id);
            }
        }
        // An exact, case-sensitive match; any other type, including null, counts as not multas.
        boolean multas = "MULTAS".equals(vm.getSelectTypePay().getValue());
        rbPeriodoTributos.setVisibility(visible(is(vm.getPeriodCheckBoxVisible())));
        rbanual.setEnabled(is(vm.getYearPeriodEnabled()));
        rbmensual.setEnabled(is(vm.getMonthPeriodEnabled()));
        // Visible only when the period controls are shown and a type is chosen. For example,
        // PeriodCheckBoxVisible TRUE with mensual null hides the calendar.
        lnCalendar.setVisibility(visible(is(vm.getPeriodCheckBoxVisible()) && mensual != null));
        lnCalendar.setEnabled(mensual != null);
        // Copies lnCalendar's visibility, so this line must stay after the one that sets it.
        tvPeriodoMultas.setVisibility(lnCalendar.getVisibility());
        secondBox.setVisibility(visible(is(vm.getPeriodBoxVisible())));
        senconBox.setEnabled(is(vm.getSelectSemanaEnabled()));
        senconBox.setHint(vm.getTextSecondBox().getValue());
        // The two resolution fields exclude each other. With ResolucionBoxVisible TRUE and type
        // "MULTAS" only tlCodigoResolucion shows, with any other type only resolucionbox shows,
        // and FALSE hides both.
        resolucionbox.setVisibility(visible(is(vm.getResolucionBoxVisible()) && !multas));
        tlCodigoResolucion.setVisibility(visible(is(vm.getResolucionBoxVisible()) && multas));
        firstBox.setVisibility(visible(is(vm.getMontoBoxVisible())));
    }

    /**
     * Registers the shared observer once both a view model and a lifecycle owner exist. If either
     * is missing it returns without setting observing, so the next pass tries again. LiveData
     * pauses delivery while the owner is inactive and removes the observers when it is destroyed.
     */
    @SuppressWarnings("unchecked")
    private void observeViewModel() {
        if (observing || mVm == null || getLifecycleOwner() == null) {
            return;
        }
        observing = true;
        PaymentSlipsCreateViewModel vm = mVm;
        // Must list every LiveData that applyViewModel reads, or a change to a missing one would
        // not refresh the form.
        LiveData<?>[] all = {vm.getSelectTypePay(), vm.selectItemTribute, vm.getSelectItemCodMulta(),
                vm.getSelectTipoMulta(), vm.getPeriodUserSelect(), vm.getMountpaySymbol(), vm.getMountpay(),
                vm.getSemanaSelect(), vm.getResolucion(), vm.getResolucionBox(), vm.isPeriodTypeSelectMensual(),
                vm.getPeriodCheckBoxVisible(), vm.getYearPeriodEnabled(), vm.getMonthPeriodEnabled(),
                vm.getPeriodBoxVisible(), vm.getSelectSemanaEnabled(), vm.getTextSecondBox(),
                vm.getResolucionBoxVisible(), vm.getMontoBoxVisible()};
        // The cast lets one Observer<Object> serve sources of any type. While the owner is active,
        // observing a source that already holds a value delivers it at once and runs
        // applyViewModel.
        for (LiveData<?> data : all) {
            ((LiveData<Object>) data).observe(getLifecycleOwner(), rebind);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full rebind; the value only needs to be non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PaymentSlipsCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PaymentSlipsCreateViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x1 records a new view model, and the scheduled pass reapplies every value from
            // it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never schedule a rebind here; updates arrive through
        // the LiveData observer instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Observing starts on the first pass that has both a view model and an owner.
        // applyViewModel then runs on every pass, whichever bit was set.
        observeViewModel();
        applyViewModel();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
