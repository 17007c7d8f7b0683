/*
 * Wires the issued receipt screen: the success banner, the reminder and phone containers, the
 * share button, the issuer and client labels, the amount and payment-form labels, and the
 * instalment list. The constructor finds each in the inflated view and stores it, cast to its
 * class, in a field of GeneradoReciboFragment. unbind later sets every one back to null and
 * refuses a second call, so the two must run in that order, once each.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

/**
 * One instance serves one inflated view; nothing here rebinds after unbind, so a new view needs a
 * new instance.
 */
public class GeneradoReciboFragment_ViewBinding implements Unbinder {
    private GeneradoReciboFragment target;

    public GeneradoReciboFragment_ViewBinding(GeneradoReciboFragment target, View source) {
        this.target = target;

        // The lookups run top to bottom. A missing or wrongly typed view makes ButterKnife throw,
        // naming the quoted field, and the fields set so far stay on the fragment.
        target.ll_pago_exito = Utils.findRequiredViewAsType(source, R.id.ll_pago_exito, "field 'll_pago_exito'", LinearLayout.class);
        target.ll_recuerde_registrar_pagos = Utils.findRequiredViewAsType(source, R.id.ll_recuerde_registrar_pagos, "field 'll_recuerde_registrar_pagos'", LinearLayout.class);
        target.ll_telefono = Utils.findRequiredViewAsType(source, R.id.ll_telefono, "field 'll_telefono'", LinearLayout.class);
        target.tv_num_cpe = Utils.findRequiredViewAsType(source, R.id.tv_num_cpe, "field 'tv_num_cpe'", TextView.class);
        // btn_share is the only ImageButton here, so the view under that id must be an ImageButton
        // or a subclass of it.
        target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", ImageButton.class);
        target.tv_numRuc = Utils.findRequiredViewAsType(source, R.id.tv_numRuc, "field 'tv_numRuc'", TextView.class);
        target.tv_nomEmisor = Utils.findRequiredViewAsType(source, R.id.tv_nomEmisor, "field 'tv_nomEmisor'", TextView.class);
        target.tv_direccionEmisor = Utils.findRequiredViewAsType(source, R.id.tv_direccionEmisor, "field 'tv_direccionEmisor'", TextView.class);
        target.tv_ubigeoEmisor = Utils.findRequiredViewAsType(source, R.id.tv_ubigeoEmisor, "field 'tv_ubigeoEmisor'", TextView.class);
        target.tv_tlfEmisor = Utils.findRequiredViewAsType(source, R.id.tv_tlfEmisor, "field 'tv_tlfEmisor'", TextView.class);
        target.tv_tipoDocCli = Utils.findRequiredViewAsType(source, R.id.tv_tipoDocCli, "field 'tv_tipoDocCli'", TextView.class);
        target.tv_numDocCli = Utils.findRequiredViewAsType(source, R.id.tv_numDocCli, "field 'tv_numDocCli'", TextView.class);
        target.tv_nomCli = Utils.findRequiredViewAsType(source, R.id.tv_nomCli, "field 'tv_nomCli'", TextView.class);
        target.tv_direccion_cli = Utils.findRequiredViewAsType(source, R.id.tv_direccion_cli, "field 'tv_direccion_cli'", TextView.class);
        target.tv_ubigeo_cli = Utils.findRequiredViewAsType(source, R.id.tv_ubigeo_cli, "field 'tv_ubigeo_cli'", TextView.class);
        target.tvMontoNetoPago = Utils.findRequiredViewAsType(source, R.id.tvMontoNetoPago, "field 'tvMontoNetoPago'", TextView.class);
        target.tv_titulo_domicilio = Utils.findRequiredViewAsType(source, R.id.tv_titulo_domicilio, "field 'tv_titulo_domicilio'", TextView.class);
        // llCreditData is bound as a LinearLayout, unlike the labels around it, so the layout must
        // hold a LinearLayout or a subclass under that id.
        target.llCreditData = Utils.findRequiredViewAsType(source, R.id.llCreditData, "field 'llCreditData'", LinearLayout.class);
        target.tv_fecEmision = Utils.findRequiredViewAsType(source, R.id.tv_fecEmision, "field 'tv_fecEmision'", TextView.class);
        target.tv_tipoMoneda = Utils.findRequiredViewAsType(source, R.id.tv_tipoMoneda, "field 'tv_tipoMoneda'", TextView.class);
        target.tv_desServicio = Utils.findRequiredViewAsType(source, R.id.tv_desServicio, "field 'tv_desServicio'", TextView.class);
        target.tv_inciso = Utils.findRequiredViewAsType(source, R.id.tv_inciso, "field 'tv_inciso'", TextView.class);
        // tv_mto_total_rhe, tv_mto_retencion_ir and tv_mto_neto are views separate from
        // tvMontoNetoPago above, and the binding copies no text between any of them.
        target.tv_mto_total_rhe = Utils.findRequiredViewAsType(source, R.id.tv_mto_total_rhe, "field 'tv_mto_total_rhe'", TextView.class);
        target.tv_mto_retencion_ir = Utils.findRequiredViewAsType(source, R.id.tv_mto_retencion_ir, "field 'tv_mto_retencion_ir'", TextView.class);
        target.tv_mto_neto = Utils.findRequiredViewAsType(source, R.id.tv_mto_neto, "field 'tv_mto_neto'", TextView.class);
        target.tv_des_mto_neto = Utils.findRequiredViewAsType(source, R.id.tv_des_mto_neto, "field 'tv_des_mto_neto'", TextView.class);
        target.tvTotalCuotas = Utils.findRequiredViewAsType(source, R.id.tvTotalCuotas, "field 'tvTotalCuotas'", TextView.class);
        target.tv_tipo_forma_pago = Utils.findRequiredViewAsType(source, R.id.tv_tipo_forma_pago, "field 'tv_tipo_forma_pago'", TextView.class);
        target.tv_razon_soc_nombre = Utils.findRequiredViewAsType(source, R.id.tv_razon_soc_nombre, "field 'tv_razon_soc_nombre'", TextView.class);
        // The instalment list is the last lookup and the only RecyclerView; only the view
        // reference is stored, and no adapter is set here.
        target.rvListQuotaRecibo = Utils.findRequiredViewAsType(source, R.id.rvListQuotaRecibo, "field 'rvListQuotaRecibo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Local copy, null check, then reset: this order lets the first call through and makes a
        // second one throw "Bindings already cleared."
        GeneradoReciboFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the thirty fields set in the constructor is cleared here. Keeping both lists the
        // same stops the fragment from holding views of a destroyed layout.
        target.ll_pago_exito = null;
        target.ll_recuerde_registrar_pagos = null;
        target.ll_telefono = null;
        target.tv_num_cpe = null;
        target.btn_share = null;
        target.tv_numRuc = null;
        target.tv_nomEmisor = null;
        target.tv_direccionEmisor = null;
        target.tv_ubigeoEmisor = null;
        target.tv_tlfEmisor = null;
        target.tv_tipoDocCli = null;
        target.tv_numDocCli = null;
        target.tv_nomCli = null;
        target.tv_direccion_cli = null;
        target.tv_ubigeo_cli = null;
        target.tvMontoNetoPago = null;
        target.tv_titulo_domicilio = null;
        target.llCreditData = null;
        target.tv_fecEmision = null;
        target.tv_tipoMoneda = null;
        target.tv_desServicio = null;
        target.tv_inciso = null;
        target.tv_mto_total_rhe = null;
        target.tv_mto_retencion_ir = null;
        target.tv_mto_neto = null;
        target.tv_des_mto_neto = null;
        target.tvTotalCuotas = null;
        target.tv_tipo_forma_pago = null;
        target.tv_razon_soc_nombre = null;
        target.rvListQuotaRecibo = null;
    }
}
