/*
 * Shows one stored receipt record (a LisCas514Model read from the "turismoArtesania" argument) as
 * a read-only form and lets the user open it for editing or delete it. onCreateView binds the
 * layout views and reconfigures the activity's shared toolbar. onActivityCreated then obtains the
 * view model and wires the toolbar's edit and delete icons, and onResume refills every field from
 * the argument record each time the screen resumes. Receipt-type and payment-form codes become
 * positions and then descriptions through small switch tables, and inconsistency codes are looked
 * up in Constantes.LISTAB08 to fill the observation box.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Must be given arguments holding a serializable LisCas514Model under "turismoArtesania", because
 * setearDatos, editar and eliminar all read it from getArguments().
 */
public class DetalleArtesaniaTurismoFragment extends Fragment implements Injectable {

    /**
     * Payment-form options are fetched from DatosSpinner once, when the class loads, and are
     * shared by every instance.
     */
    private static final List<SpinnerModel> spnFormaPago = DatosSpinner.getFormasPago();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Labels for the receipt-type spinner, listed in the same order that codTipoCompDesc numbers
     * from 1 to 6.
     */
    private static final String spnTipoComp[] = {"Boleta de Venta Electrónica", "Ticket POS", "Ticket Monedero Electrónico",
            "Nota de Crédito Electrónica", "Nota de Debito Electrónica", "Recibo por Honorarios Electrónicos"};
    private static final String codigoActividades[] = {"5510", "5520", "5590", "5610", "5621", "5629", "5630", "55104", "55205"};
    private final boolean isValido = true;
    private final boolean isModificar = true;
    private final boolean existeRuc = false;
    private final boolean existeNumComp = false;
    private final boolean isRucComp = false;
    private final boolean ciiuCorresp = false;
    private final boolean ocultarMensajeComprobante = true;
    @BindView(R.id.sp_tipo_comp_turismo)
    CustomSpinner sp_tipo_comp;
    @BindView(R.id.sp_forma_pago_turismo)
    CustomSpinner sp_forma_pago;
    @BindView(R.id.txt_ruc_emisor_comp_turismo)
    CustomEditTextMessageIcon txt_ruc_emisor_comp;
    @BindView(R.id.txt_nom_emisor_turismo)
    CustomEditTextMessageIcon txt_nom_emisor;
    @BindView(R.id.txt_serie_comp_turismo)
    CustomEditTextMessageIcon txt_serie_comp;
    @BindView(R.id.txt_num_comp_turismo)
    CustomEditTextMessageIcon txt_num_comp;
    @BindView(R.id.txt_fecha_emision_turismo)
    CustomEditTextCalendar txt_fecha_emision;
    @BindView(R.id.txt_monto_comp_turismo)
    CustomEditTextMessageIcon txt_monto_comp;
    @BindView(R.id.txt_monto_deducir_turismo)
    CustomEditTextMessageIcon txt_monto_deducir;
    @BindView(R.id.txt_observacionAT)
    TextInputEditText txt_observacionAT;
    @BindView(R.id.btn_registrar_turismo)
    Button btn_registrar;
    @BindView(R.id.body_modificar1_turismo)
    LinearLayout body_modificar1;
    @BindView(R.id.body_detalle1_turismo)
    LinearLayout body_detalle1;
    @BindView(R.id.body_modificar2_turismo)
    LinearLayout body_modificar2;
    @BindView(R.id.body_detalle2_turismo)
    LinearLayout body_detalle2;
    @BindView(R.id.cet_tipo_comp_detalle_turismo)
    CustomEditTextMessageIcon cet_tipo_comp_detalle;
    @BindView(R.id.cet_forma_pago_detalle_turismo)
    CustomEditTextMessageIcon cet_forma_pago_detalle;
    private String mParam1;
    private String mParam2;
    private View view;
    LifecycleOwner owner = this;
    private Toolbar toolbar;
    private ImageView ivLeft, ivEdit, ivDelete, ivInformation, ivHelp, imageSunat, ic_message, btnMailBox;
    private TextView textTitle, textSubtitle;
    private ConstraintLayout clMenuDeclaraRenta;
    /**
     * Must be set before onActivityCreated, which uses it to build the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onActivityCreated; the delete confirmation handler relies on it being set by
     * then.
     */
    ArtesaniaTurismoViewModel viewModel;
    /**
     * The custom toast view is inflated once in onCreateView and reused by every showToast call;
     * toastText is its title label.
     */
    private View toastLayout;
    private TextView toastText;

    public DetalleArtesaniaTurismoFragment() {
    }

    /**
     * Returns a fragment with no arguments set, so the "turismoArtesania" record must still be
     * supplied through setArguments before the view is shown.
     */
    public static DetalleArtesaniaTurismoFragment newInstance(String param1, String param2) {
        return new DetalleArtesaniaTurismoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_fecha_emision.disableLongClickable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detalle_artesania_turismo, container, false);
        // Binding must come before initComponents, which uses the bound spinners and layouts.
        ButterKnife.bind(this, view);
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);

        initComponents();
        return view;
    }

    private void initComponents() {
        // The toolbar belongs to the host activity and is shared with other screens. This fragment
        // hides the menu, message, help and information icons, shows the title, and turns the
        // refresh and new-doc icons into edit and delete.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ic_message = toolbar.findViewById(R.id.ic_message);
        ivLeft = toolbar.findViewById(R.id.menu_left);
        ivEdit = toolbar.findViewById(R.id.ivRefresh);
        ivHelp = toolbar.findViewById(R.id.ivhelp);
        ivDelete = toolbar.findViewById(R.id.ivNewDoc);
        ivInformation = toolbar.findViewById(R.id.ivInformation);
        clMenuDeclaraRenta = toolbar.findViewById(R.id.clMenuDeclaraRenta);

        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        textTitle.setVisibility(View.VISIBLE);
        ivInformation.setVisibility(View.GONE);
        textSubtitle.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        ic_message.setVisibility(View.GONE);
        ivEdit.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        clMenuDeclaraRenta.setVisibility(View.VISIBLE);

        textTitle.setText(getString(R.string.title_turismo_artesania));
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);
        ivHelp.setVisibility(View.GONE);

        // Both spinners get their adapters before formularioModificar and setearDatos set their
        // state and selections.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnTipoComp);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tipo_comp.setAdapter(adapter);

        ArrayAdapter<SpinnerModel> adapter1 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnFormaPago);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_forma_pago.setAdapter(adapter1);
        // When arguments are present, the screen switches to read-only detail mode.
        if (getArguments() != null) {
            formularioModificar();
        }
    }

    /**
     * Disables every input and hides the register button and the editable sections, then shows the
     * detail sections instead.
     */
    public void formularioModificar() {
        deshabilitarFormulario(false);
        ivEdit.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);
        btn_registrar.setVisibility(View.GONE);
        txt_nom_emisor.setEnabled(false);
        body_modificar1.setVisibility(View.GONE);
        body_modificar2.setVisibility(View.GONE);
        body_detalle1.setVisibility(View.VISIBLE);
        body_detalle2.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the enabled state of each receipt input to valor, where true enables and false
     * disables. The issuer name field is not in this list, so formularioModificar disables it
     * separately.
     */
    private void deshabilitarFormulario(Boolean valor){
        txt_ruc_emisor_comp.setEnabled(valor);
        sp_tipo_comp.setEnabled(valor);
        cet_tipo_comp_detalle.setEnabled(valor);
        txt_serie_comp.setEnabled(valor);
        txt_num_comp.setEnabled(valor);
        txt_fecha_emision.setEnabled(valor);
        txt_monto_comp.setEnabled(valor);
        txt_monto_deducir.setEnabled(valor);
        sp_forma_pago.setEnabled(valor);
        cet_forma_pago_detalle.setEnabled(valor);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created here, after the views exist, and initEvents follows so that
        // the delete handler finds it already set.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ArtesaniaTurismoViewModel.class);
        initEvents();
    }

    private void initEvents() {
        ivDelete.setOnClickListener(view -> eliminar());
        ivEdit.setOnClickListener(view -> editar());
    }


    /**
     * Reads the record from the arguments and hands it to the edit screen; onResume also calls
     * this when a redirect is pending.
     */
    void editar() {
        LisCas514Model turismoArtesania = new LisCas514Model();
        turismoArtesania = (LisCas514Model) getArguments().getSerializable("turismoArtesania");
        modificarHotelesRestaurantes(turismoArtesania);
    }

    private void modificarHotelesRestaurantes(LisCas514Model turismoArtesania) {
        // Open the edit screen for this record
        ModificarArtesaniaTurismoFragment modificarFragment = new ModificarArtesaniaTurismoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("turismoArtesania", turismoArtesania);
        modificarFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps this screen out of content_frame, and addToBackStack lets the back button
        // return to it, at which point onResume refills the fields.
        transaction.replace(R.id.content_frame, modificarFragment).addToBackStack(null).commit();
    }

    /**
     * Asks for confirmation before deleting; pressing cancel only closes the dialog.
     */
    public void eliminar() {
        LisCas514Model turismoArtesania = (LisCas514Model) getArguments().getSerializable("turismoArtesania");

        Dialog dialog = Utilitario.showInformationDialog(getContext(), "",
                getString(R.string.eliminar_hoteles_restaurantes), getString(R.string.aceptar), getString(R.string.cancel_ssl));

        // On accept, the MODIFICADO preference is set to true, the record is deleted through the
        // view model by its id, this screen is popped off the back stack, and a success toast is
        // shown.
        dialog.findViewById(R.id.btnAccept).setOnClickListener(view -> {
            dialog.dismiss();
            Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);
            viewModel.eliminar(turismoArtesania.getId());
            getActivity().getSupportFragmentManager().popBackStack();
            showToast(getString(R.string.toast_exito_eliminar));
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Each call builds a new Toast but reuses the same toastLayout view, so the message is written
     * into toastText just before show.
     */
    public void showToast(String msg) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toastText.setText(msg);
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fields are refilled from the argument record on every resume, including when the user
        // returns from the edit screen.
        setearDatos();

        // Constantes.REDIRECT is static state shared with other screens. Any non-empty value sends
        // the user straight to the edit screen once, and clearing it afterwards stops the next
        // resume from redirecting again.
        if (!Constantes.REDIRECT.equals("")) {
            editar();
            Constantes.REDIRECT = "";
        }

    }

    void setearDatos() {
        LisCas514Model hotelesRestaurantes = (LisCas514Model) getArguments().getSerializable("turismoArtesania");

        // The positions from posTipoComp and posFormPago both select the spinner entries and,
        // further down, pick the detail-field descriptions; a code with no match gives position 0.
        sp_tipo_comp.setSelection(posTipoComp(hotelesRestaurantes.getCodTipComprob(), hotelesRestaurantes.getNumSerie()));
        sp_forma_pago.setSelection(posFormPago(hotelesRestaurantes.getCodForPago()));
        txt_ruc_emisor_comp.setText(hotelesRestaurantes.getNumDocEmisor());
        txt_nom_emisor.setText(hotelesRestaurantes.getDesNomEmisor());
        txt_num_comp.setText(hotelesRestaurantes.getNumComprob());
        txt_fecha_emision.setText(Utilitario.formatFechaToDDMMYYYY(hotelesRestaurantes.getFecComprob()));
        // Each amount is turned into text with String.valueOf, parsed into a BigDecimal, and shown
        // with the "S/ " prefix.
        txt_monto_comp.setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(String.valueOf(hotelesRestaurantes.getMtoComprob())), "S/ "));
        txt_monto_deducir.setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(String.valueOf(hotelesRestaurantes.getMtoDeduccion())), "S/ "));

        // The receipt-type description is shortened by reduceSize. For example, code "03" gives
        // position 1, "Boleta de Venta Electrónica" (27 characters), which is shown as "Boleta de
        // Venta Electróni...".
        cet_tipo_comp_detalle.setText(reduceSize(codTipoCompDesc(posTipoComp(hotelesRestaurantes.getCodTipComprob(), hotelesRestaurantes.getNumSerie()))));
        cet_forma_pago_detalle.setText(codFormPagoDesc(posFormPago(hotelesRestaurantes.getCodForPago())));

        txt_serie_comp.setText(hotelesRestaurantes.getNumSerie());
        // seccion de observaciones
        String inconsistencias = "";
        // The observation box is filled only when both inconsistency fields are non-null and the
        // indicator is non-blank after trimming; otherwise it is left as the layout set it.
        if(hotelesRestaurantes.getIndInconsistencia() != null && hotelesRestaurantes.getDesInconsistencia() != null){
            inconsistencias = hotelesRestaurantes.getIndInconsistencia().trim();

            if(!inconsistencias.isEmpty()){
                txt_observacionAT.setEnabled(false);
                txt_observacionAT.setVisibility(View.VISIBLE);
                // A value with no commas is treated as a single code. The first LISTAB08 entry
                // whose value equals it supplies the text, and if nothing matches the box ends up
                // empty.
                if(!hotelesRestaurantes.getDesInconsistencia().contains(",")){
                    String desc = "";
                    for(int i=0; i<Constantes.LISTAB08.size(); i++){
                        if(Constantes.LISTAB08.get(i).getVal().equals(hotelesRestaurantes.getDesInconsistencia())){
                            desc = desc + Constantes.LISTAB08.get(i).getDesc();
                            break;
                        }
                        txt_observacionAT.setText(" ");
                    }
                    txt_observacionAT.setText(desc);
                }else{
                    // A value with several codes is split on commas with the surrounding spaces
                    // dropped, so "3 , 7" becomes ["3", "7"].
                    SplitInconsistencias(Arrays.asList(hotelesRestaurantes.getDesInconsistencia().split("\\s*,\\s*") ));
                }
            }
        }
    }

    /**
     * Builds one line, ending in a newline, for each code that matches a LISTAB08 value, in the
     * order of lstparam. Codes with no match add nothing, and the final text replaces whatever the
     * box held.
     */
    private void SplitInconsistencias(List<String> lstparam){
        String desc = "";
        for(int i=0; i<lstparam.size(); i++){
            for(int j=0; j<Constantes.LISTAB08.size(); j++){
                if(Constantes.LISTAB08.get(j).getVal().equals(lstparam.get(i))){
                    desc = desc + Constantes.LISTAB08.get(j).getDesc() + "\n";
                    break;
                }
                txt_observacionAT.setText(" ");
            }
        }

        txt_observacionAT.setText(desc);
    }

    /**
     * Maps a position from posFormPago to its description: 1 gives PAGO_BANCO, 2 gives EFECTIVO,
     * and any other position gives an empty string.
     */
    private String codFormPagoDesc(int pos) {
        String formPago = "";
        switch (pos) {
            case 1:
                formPago = DatosSpinner.FormaPago.PAGO_BANCO.getDescripcion();
                break;
            case 2:
                formPago = DatosSpinner.FormaPago.EFECTIVO.getDescripcion();
                break;
        }
        return formPago;
    }

    /**
     * Strings longer than 25 characters keep their first 25 characters plus "...". For example,
     * the 34-character "Recibo por Honorarios Electrónicos" becomes "Recibo por Honorarios
     * Ele...".
     */
    private String reduceSize(String palabra){
        return palabra.length()>25 ? palabra.substring(0,25)+ "..." : palabra;
    }

    /**
     * Every "0" is removed from the code before matching, so "01" and "1" both give 1 and "02"
     * gives 2; null or any other code gives 0.
     */
    private int posFormPago(String codTipoDoc) {
        int pos = 0;
        if (codTipoDoc != null){
            switch (codTipoDoc.replace("0", "")) {
                case "1":
                    pos = 1;
                    break;
                case "2":
                    pos = 2;
                    break;
            }
        }
        return pos;
    }

    /**
     * Turns a receipt code into the 1-to-6 numbering used by codTipoCompDesc; for example "01"
     * gives 6 and "07" gives 4. For code "12" the series prefix decides: "CF" gives 2, "ME" gives
     * 3, and anything else gives 4. Unlisted codes give 0.
     */
    private int posTipoComp(String codTipoDoc, String numSerie) {
        int pos = 0;
        switch (codTipoDoc) {
            case "01":
                pos = 6;
                break;
            case "03":
                pos = 1;
                break;
            case "07":
                pos = 4;
                break;
            case "08":
                pos = 5;
                break;
            case "12":
                if(numSerie.startsWith("CF")) pos = 2;
                else if(numSerie.startsWith("ME")) pos = 3;
                else pos = 4;
                break;
        }
        return pos;
    }

    /**
     * Reverses the numbering of posTipoComp; position 0, or any value outside 1 to 6, gives an
     * empty string.
     */
    private String codTipoCompDesc(int pos) {

        String tipComprob = "";
        switch (pos) {
            case 1:
                tipComprob = "Boleta de Venta Electrónica";
                break;
            case 2:
                tipComprob = "Ticket POS";
                break;
            case 3:
                tipComprob = "Ticket Monedero Electrónico";
                break;
            case 4:
                tipComprob = "Nota de Crédito Electrónica";
                break;
            case 5:
                tipComprob = "Nota de Debito Electrónica";
                break;
            case 6:
                tipComprob = "Recibo por Honorarios Electrónicos";
                break;
        }
        return tipComprob;
    }
}
