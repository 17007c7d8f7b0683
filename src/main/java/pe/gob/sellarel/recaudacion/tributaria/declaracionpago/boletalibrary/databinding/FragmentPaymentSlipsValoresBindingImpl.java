/*
 * Binds the valores payment-slip layout, with its search and filter fields, list, amount box and
 * buttons. One lookup finds the root and eighteen id-bearing views, and the constructor passes
 * them to the parent in a fixed order. setVmVal or setVariable only stores the view model and
 * flags mDirtyFlags. The rebind that follows clears the flags and changes no view, because nothing
 * in the layout reads the view model. Any non-zero flag value makes hasPendingBindings report a
 * pass as still due.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.BR;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Binds fragment_payment_slips_valores; the layout has no expressions, so a rebind only stores the view model.
 */
public class FragmentPaymentSlipsValoresBindingImpl extends FragmentPaymentSlipsValoresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null includes table means no included layouts, so only the ids below are looked up.
        sIncludes = null;
        // Slot numbers index the bindings array and slot 0 is reserved for the root. For example,
        // clMontoPago goes to 4, and bindings[4] reaches the parent as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddShopValores, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.clContainButtons, 3);
        sViewsWithIds.put(R.id.clMontoPago, 4);
        sViewsWithIds.put(R.id.clSearchText, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.etSearchText, 7);
        sViewsWithIds.put(R.id.firstBox, 8);
        sViewsWithIds.put(R.id.llFilterValores, 9);
        sViewsWithIds.put(R.id.llRvValores, 10);
        sViewsWithIds.put(R.id.rvPagoValores, 11);
        sViewsWithIds.put(R.id.scrollView2, 12);
        sViewsWithIds.put(R.id.tilFilterValores, 13);
        sViewsWithIds.put(R.id.tilSearchText, 14);
        sViewsWithIds.put(R.id.tvCantItemSelect, 15);
        sViewsWithIds.put(R.id.tvExcepcion11, 16);
        sViewsWithIds.put(R.id.tvMontoAPagar, 17);
        sViewsWithIds.put(R.id.tvValueMontoAPagarVal, 18);
    }

    public FragmentPaymentSlipsValoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: eighteen ids in slots 1 to 18 plus the root, so a new id needs a
        // larger count to stay in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentSlipsValoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor and each cast must match the view
        // at that slot; a mismatch throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        setRootTag(root);
        // Marks the binding dirty so the first pass runs without waiting for a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so bit 0x2 replaces any pending 0x1; only non-zero
                // matters to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmVal == variableId) {
            setVmVal((pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.viewModel.PaymentSlipsValoresViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmVal(@Nullable pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.viewModel.PaymentSlipsValoresViewModel vmVal) {
        this.mVmVal = vmVal;
        synchronized(this) {
            // Bit 0x1 marks a new view model; the lock serialises the flag update with
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never schedule a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags; no view depends on the view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
