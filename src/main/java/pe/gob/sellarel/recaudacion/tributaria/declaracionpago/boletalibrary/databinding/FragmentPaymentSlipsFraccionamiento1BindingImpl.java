/*
 * Binds the fraccionamiento payment-slip layout by finding its root and nine id-bearing views in
 * one lookup and handing them to the parent constructor. A view model given through setVariable or
 * setVmFrac is only stored and sets a bit in mDirtyFlags. requestRebind then schedules a pass
 * whose executeBindings just clears the flags, because no view reads the view model.
 * hasPendingBindings answers from the same flags, so a pass counts as due from construction until
 * the first executeBindings.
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
 * Binds fragment_payment_slips_fraccionamiento1; the layout has no expressions, so a rebind only stores the view model.
 */
public class FragmentPaymentSlipsFraccionamiento1BindingImpl extends FragmentPaymentSlipsFraccionamiento1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array, and slot 0 belongs to the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddShopFraccionamiento, 1);
        sViewsWithIds.put(R.id.clSumaDeMontosFracc, 2);
        sViewsWithIds.put(R.id.containsButtonsFraa, 3);
        sViewsWithIds.put(R.id.llRvFraccionamiento, 4);
        sViewsWithIds.put(R.id.rvPagoFraccionamiento, 5);
        sViewsWithIds.put(R.id.scrollViewFracc, 6);
        sViewsWithIds.put(R.id.tvExcepcion11, 7);
        sViewsWithIds.put(R.id.tvMontoAPagar, 8);
        sViewsWithIds.put(R.id.tvValueMontoAPagar, 9);
    }

    public FragmentPaymentSlipsFraccionamiento1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: nine ids in slots 1 to 9 plus the root in slot 0, so adding an
        // id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentSlipsFraccionamiento1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction throws
        // ClassCastException; bindings[0] goes in the root position.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        setRootTag(root);
        // Marks everything dirty so a first pass runs even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; this changes nothing
                // here because only a non-zero value is ever tested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, and only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmFrac == variableId) {
            setVmFrac((pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.viewModel.PaymentSlipsFraccionamientoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmFrac(@Nullable pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.viewModel.PaymentSlipsFraccionamientoViewModel vmFrac) {
        this.mVmFrac = vmFrac;
        synchronized(this) {
            // Bit 0x1 records a new view model; the lock keeps this update from racing
            // executeBindings on another thread.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view model never schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since the layout has no expression to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
