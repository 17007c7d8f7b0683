/*
 * Binds the expenses list screen's views. The constructor looks up each id in the inflated layout
 * and stores it, cast to its class, in a field of GastosDeduciblesFragment. unbind sets those
 * fields back to null. The two calls must run in that order, once each, because a second unbind
 * throws.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

public class GastosDeduciblesFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind, and null afterwards, which is what unbind checks.
     */
    private GastosDeduciblesFragment target;

    public GastosDeduciblesFragment_ViewBinding(GastosDeduciblesFragment target, View source) {
        this.target = target;

        // If an id is missing or its view has another class, ButterKnife throws, and the message
        // names the quoted field.
        target.rvGastos = Utils.findRequiredViewAsType(source, R.id.rv_gastos, "field 'rvGastos'", RecyclerView.class);
        target.floating_action_btn_gastos = Utils.findRequiredViewAsType(source, R.id.floating_action_button_gastos, "field 'floating_action_btn_gastos'", ImageView.class);
        target.floating_action_btn_gastosDisabled = Utils.findRequiredViewAsType(source, R.id.floating_action_button_gastosDisabled, "field 'floating_action_btn_gastosDisabled'", ImageView.class);
        target.ll_filtro = Utils.findRequiredViewAsType(source, R.id.ll_filtro, "field 'll_filtro'", LinearLayout.class);
        target.tv_noHayInfo = Utils.findRequiredViewAsType(source, R.id.tv_noHayInfo, "field 'tv_noHayInfo'", TextView.class);
        target.textNumCCI = Utils.findRequiredViewAsType(source, R.id.txt_numCCI, "field 'textNumCCI'", TextView.class);
        target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    }

    @Override
    public void unbind() {
        GastosDeduciblesFragment target = this.target;
        // The field is nulled before the views are cleared, so any second call fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGastos = null;
        target.floating_action_btn_gastos = null;
        target.floating_action_btn_gastosDisabled = null;
        target.ll_filtro = null;
        target.tv_noHayInfo = null;
        target.textNumCCI = null;
        target.iv_info = null;
    }
}
