/*
 * Wires the expenses filter screen: four category images, the filter button, twelve month
 * containers with their labels and four category containers with their labels. Each is found by id
 * in the inflated view and stored, cast to its class, in a field of GastosFiltroFragment. The
 * constructor must run once the layout is inflated and before the fragment reads any of these
 * fields. unbind, called once, sets them all back to null so the fragment no longer holds the old
 * view tree.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates it can release the bindings through that
 * interface alone.
 */
public class GastosFiltroFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null here marks the bindings as
     * already released.
     */
    private GastosFiltroFragment target;

    /**
     * The lookups run in order; if one throws ButterKnife's exception, the fields assigned before
     * it stay set on the fragment.
     */
    public GastosFiltroFragment_ViewBinding(GastosFiltroFragment target, View source) {
        this.target = target;

        target.img_alquiler = Utils.findRequiredViewAsType(source, R.id.img_alquiler, "field 'img_alquiler'", ImageView.class);
        target.img_essalud = Utils.findRequiredViewAsType(source, R.id.img_essalud, "field 'img_essalud'", ImageView.class);
        target.img_servicios = Utils.findRequiredViewAsType(source, R.id.img_servicios, "field 'img_servicios'", ImageView.class);
        target.img_hoteles = Utils.findRequiredViewAsType(source, R.id.img_hoteles, "field 'img_hoteles'", ImageView.class);
        // The field ll_filtrar is bound to a MaterialButton under the id
        // btnRegistrar_GastosDeducibles. Its declared type must therefore accept a MaterialButton,
        // and this screen's layout must carry that id.
        target.ll_filtrar = Utils.findRequiredViewAsType(source, R.id.btnRegistrar_GastosDeducibles, "field 'll_filtrar'", MaterialButton.class);
        // The month containers run from ll_mes_ene to ll_mes_diciembre, one per month, each cast
        // to LinearLayout. A view of another class under any of these ids fails the type check and
        // throws.
        target.cvEne = Utils.findRequiredViewAsType(source, R.id.ll_mes_ene, "field 'cvEne'", LinearLayout.class);
        target.cvFeb = Utils.findRequiredViewAsType(source, R.id.ll_mes_febrero, "field 'cvFeb'", LinearLayout.class);
        target.cvMar = Utils.findRequiredViewAsType(source, R.id.ll_mes_marzo, "field 'cvMar'", LinearLayout.class);
        target.cvAbr = Utils.findRequiredViewAsType(source, R.id.ll_mes_abril, "field 'cvAbr'", LinearLayout.class);
        target.cvMay = Utils.findRequiredViewAsType(source, R.id.ll_mes_mayo, "field 'cvMay'", LinearLayout.class);
        target.cvJun = Utils.findRequiredViewAsType(source, R.id.ll_mes_junio, "field 'cvJun'", LinearLayout.class);
        target.cvJul = Utils.findRequiredViewAsType(source, R.id.ll_mes_julio, "field 'cvJul'", LinearLayout.class);
        target.cvAgo = Utils.findRequiredViewAsType(source, R.id.ll_mes_agosto, "field 'cvAgo'", LinearLayout.class);
        target.cvSet = Utils.findRequiredViewAsType(source, R.id.ll_mes_setiembre, "field 'cvSet'", LinearLayout.class);
        target.cvOct = Utils.findRequiredViewAsType(source, R.id.ll_mes_octubre, "field 'cvOct'", LinearLayout.class);
        target.cvNov = Utils.findRequiredViewAsType(source, R.id.ll_mes_noviembre, "field 'cvNov'", LinearLayout.class);
        target.cvDic = Utils.findRequiredViewAsType(source, R.id.ll_mes_diciembre, "field 'cvDic'", LinearLayout.class);
        // The four category containers use ids spelled differently from their fields, such as
        // ll_arrendamiento for cvArriendamiento. The id, not the field name, decides which view is
        // found.
        target.cvArriendamiento = Utils.findRequiredViewAsType(source, R.id.ll_arrendamiento, "field 'cvArriendamiento'", LinearLayout.class);
        target.cvEssalud = Utils.findRequiredViewAsType(source, R.id.ll_esSalud, "field 'cvEssalud'", LinearLayout.class);
        target.cvHoteles = Utils.findRequiredViewAsType(source, R.id.ll_hoteles_restaurantes, "field 'cvHoteles'", LinearLayout.class);
        target.cvHonorarios = Utils.findRequiredViewAsType(source, R.id.ll_honorarios, "field 'cvHonorarios'", LinearLayout.class);
        // Each month label pairs with the container of the same month above, from tvEne with cvEne
        // through tvDic with cvDic.
        target.tvEne = Utils.findRequiredViewAsType(source, R.id.tv_ene, "field 'tvEne'", TextView.class);
        target.tvFeb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'tvFeb'", TextView.class);
        target.tvMar = Utils.findRequiredViewAsType(source, R.id.tv_mar, "field 'tvMar'", TextView.class);
        target.tvAbr = Utils.findRequiredViewAsType(source, R.id.tv_abr, "field 'tvAbr'", TextView.class);
        target.tvMay = Utils.findRequiredViewAsType(source, R.id.tv_may, "field 'tvMay'", TextView.class);
        target.tvJun = Utils.findRequiredViewAsType(source, R.id.tv_jun, "field 'tvJun'", TextView.class);
        target.tvJul = Utils.findRequiredViewAsType(source, R.id.tv_jul, "field 'tvJul'", TextView.class);
        target.tvAgo = Utils.findRequiredViewAsType(source, R.id.tv_ago, "field 'tvAgo'", TextView.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
        target.tvOct = Utils.findRequiredViewAsType(source, R.id.tv_oct, "field 'tvOct'", TextView.class);
        target.tvNov = Utils.findRequiredViewAsType(source, R.id.tv_nov, "field 'tvNov'", TextView.class);
        target.tvDic = Utils.findRequiredViewAsType(source, R.id.tv_dic, "field 'tvDic'", TextView.class);
        // The category labels use the tv_tg_ ids, again spelled differently from the field names
        // they fill.
        target.tvArriendamiento = Utils.findRequiredViewAsType(source, R.id.tv_tg_arriendamiento, "field 'tvArriendamiento'", TextView.class);
        target.tvEssalud = Utils.findRequiredViewAsType(source, R.id.tv_tg_essalud, "field 'tvEssalud'", TextView.class);
        target.tvHoteles = Utils.findRequiredViewAsType(source, R.id.tv_tg_hoteles, "field 'tvHoteles'", TextView.class);
        target.tvHonorarios = Utils.findRequiredViewAsType(source, R.id.tv_tg_honorarios, "field 'tvHonorarios'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first, so the fields can still be cleared after this.target is reset.
        GastosFiltroFragment target = this.target;
        // Calling unbind twice throws here, because the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, in the same order. A field added above
        // needs its null here too, or the fragment keeps that view after unbind.
        target.img_alquiler = null;
        target.img_essalud = null;
        target.img_servicios = null;
        target.img_hoteles = null;
        target.ll_filtrar = null;
        target.cvEne = null;
        target.cvFeb = null;
        target.cvMar = null;
        target.cvAbr = null;
        target.cvMay = null;
        target.cvJun = null;
        target.cvJul = null;
        target.cvAgo = null;
        target.cvSet = null;
        target.cvOct = null;
        target.cvNov = null;
        target.cvDic = null;
        target.cvArriendamiento = null;
        target.cvEssalud = null;
        target.cvHoteles = null;
        target.cvHonorarios = null;
        target.tvEne = null;
        target.tvFeb = null;
        target.tvMar = null;
        target.tvAbr = null;
        target.tvMay = null;
        target.tvJun = null;
        target.tvJul = null;
        target.tvAgo = null;
        target.tvSet = null;
        target.tvOct = null;
        target.tvNov = null;
        target.tvDic = null;
        target.tvArriendamiento = null;
        target.tvEssalud = null;
        target.tvHoteles = null;
        target.tvHonorarios = null;
    }
}
