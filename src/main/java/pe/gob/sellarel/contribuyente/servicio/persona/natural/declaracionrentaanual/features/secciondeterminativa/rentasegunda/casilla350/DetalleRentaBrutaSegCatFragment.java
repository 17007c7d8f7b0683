/*
 * Shows one stored second-category gross income record, a Casilla350Model passed in the arguments
 * along with the list of all records. The record appears first in a read-only detail panel. After
 * the edit button it appears in an edit panel where the period can change, and for some income
 * sources the gain amount too. onCreate reads the arguments. onCreateView fills both panels and
 * calls initView, which fills the single-entry spinners and then calls init to lock or unlock
 * fields by income source code. onActivityCreated obtains the Casilla350ViewModel. Saving runs
 * validateRegistro, then the duplicate check in validateRegistroRentaBruta, then a confirmation in
 * modificar that sends an updated copy to the view model; eliminar deletes by id after its own
 * confirmation, and both leave by popping the back stack and showing a custom toast.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.Casilla350Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.services.FragmentService;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The hosting activity must be MainActivity: onAttach, the button handlers and every hideKeyboard
 * call cast getActivity or the context to it.
 */
public class DetalleRentaBrutaSegCatFragment extends BaseFragment implements Injectable, View.OnClickListener {
    /**
     * view is the root inflated in onCreateView; toastLayout is the custom toast view that
     * msgToast reuses for every message.
     */
    private View view, toastLayout;
    /**
     * Read-only fields of the detail panel; onCreateView gives each a transparent background,
     * makes it non-focusable and fills it from casilla350Model.
     */
    EditText txt_doc_sus_vinc, txt_ape_nom, txt_fecha_inicio, txt_porcentaje, txt_costo_comp, txt_monto_gan, txt_cant_val, txt_ruc_emp, txt_raz_soc_emi;
    EditText txtedit_calpart;
    /**
     * Edit-panel counterparts of the detail fields; they start with the same values, and onResume
     * attaches formTextWatcher to them so edits re-run validar.
     */
    EditText txt_doc_sus_vincE, txt_ape_nomE, txt_porcentajeE, txt_costo_compE, txt_cant_valE, txt_ruc_empE, txt_raz_soc_emiE;
    /**
     * Each spinner gets an adapter with a single entry holding the label of the stored code, so it
     * displays a value rather than offering a choice.
     */
    private CustomSpinner sp_fue_ren, sp_tip_doc, sp_edit_fue_ren, sp_edit_tip_doc, sp_calpart;
    EditText txtedit_fue_ren, txtedit_tip_doc;
    private TextView toastText;
    private LinearLayout textBody_detalle;
    private LinearLayout textBody_modificar;
    /**
     * Custom inputs for the period and the gain; their getText returns a String that validar,
     * validateRegistro and modificar strip of slashes or currency characters before use.
     */
    CustomEditTextMessageIcon txt_fecha_inicioE, txt_monto_ganE;
    TextInputLayout txtil_calidadpart;
    @BindView(R.id.textedit_doc_sus_vinc) TextInputLayout textedit_doc_sus_vinc;
    @BindView(R.id.text_doc_sus_vinc) TextInputLayout text_doc_sus_vinc;
    private Button btn_modificar_det;
    private ImageButton regresarImageButton;
    private ImageButton deleteImageButton;
    private ImageButton editImageButton;
    /**
     * Built in onActivityCreated, so it can only be used after that callback; modificar and
     * eliminar send their changes through it.
     */
    private Casilla350ViewModel viewModel;
    private static final String EMPTY_STRING="";

    private String mParam1;
    /**
     * The record shown; onCreateView, initView and the save paths read it without a null check, so
     * the fragment must be created with a model argument.
     */
    private Casilla350Model casilla350Model;
    /**
     * All records already entered, read only by the duplicate check; a null or empty list means no
     * clash can be found.
     */
    List<Casilla350Model> casilla350ModelList;

    /**
     * Injected factory; it must be set before onActivityCreated builds the view model from it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Set by onAttach from the host activity.
     */
    private FragmentService changeFrag;

    public DetalleRentaBrutaSegCatFragment() {
        // Required empty public constructor
    }

    public static DetalleRentaBrutaSegCatFragment newInstance() {
        DetalleRentaBrutaSegCatFragment fragment = new DetalleRentaBrutaSegCatFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments casilla350Model stays null, and onCreateView then fails on its first
        // read of the model.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("tipoOperacion");
            casilla350Model = (Casilla350Model) getArguments().getSerializable("model");
            casilla350ModelList = (List<Casilla350Model>) getArguments().getSerializable("ListModels");
        }
    }

    // Para validar el registro cuando se presiona modificar
    public Boolean validateRegistro() {
        // Fecha, Tipo Doc y RUC
        if (txt_fecha_inicioE.getText().replaceAll(Constantes.SLASH_STRING,"").equals(casilla350Model.getPerRta()) &&
                casilla350Model.getCodTipDoc().equals(valdTipoDoc(sp_edit_tip_doc.getSelectedItemPosition())) &&
                casilla350Model.getNumRucEmi().equals(txt_ruc_empE.getText().toString())){
            // True means the record key is unchanged. The slash-stripped period matches perRta
            // (05/2023 becomes 052023), valdTipoDoc maps the edit spinner position to the stored
            // codTipDoc, and the RUC text equals numRucEmi. The save button then skips the
            // duplicate check, so an unchanged key never clashes with the record itself.
            return true;
        }
        return false;
    }

    // Para validar los registros previamente registrados
    public Boolean validateRegistroRentaBruta() {
        // Starts valid and can only turn false; a null or empty list returns true without any
        // comparison.
        boolean valido = true;
        if (casilla350ModelList!=null && casilla350ModelList.size()>0){
            for (Casilla350Model obj:casilla350ModelList) {
                // A clash needs the same period, document code, RUC and income source code as the
                // record being edited. The loop does not stop at the first clash, so each matching
                // entry opens its own dialog.
                if(txt_fecha_inicioE.getText().replaceAll(Constantes.SLASH_STRING,"").equals(obj.getPerRta()) &&
                        obj.getCodTipDoc().equals(valdTipoDoc(sp_edit_tip_doc.getSelectedItemPosition())) &&
                        obj.getNumRucEmi().equals(txt_ruc_empE.getText().toString()) &&
                        obj.getCodTipFteRta().equals(casilla350Model.getCodTipFteRta())){
                    String msg = getString(R.string.CUS33_Excepcion_11);

                    // Information dialog with only an accept button; accepting just closes it,
                    // because the caller already receives the false result.
                    final Dialog dialog = Utilitario.showInformationDialog(getContext(),"", msg, getString(R.string.entendido), "");
                    final View btnAccept = dialog.findViewById(R.id.btnAccept);
                    btnAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    valido = false;
                }
            }
        }

        return valido;
    }

    /**
     * The view model is built here, after onCreateView has run, from the injected factory and
     * scoped to this fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(Casilla350ViewModel.class);

    }

    /**
     * Builds both panels from casilla350Model, wires the buttons, then calls initView for the
     * spinners and init for the source-dependent rules. It requires a non-null model, a non-null
     * gain in it and a numeric NUM_EJERCICIO preference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detalle_renta_bruta_seg_cat, container, false);
        regresarImageButton = view.findViewById(R.id.regresarImageButton);
        deleteImageButton = view.findViewById(R.id.deleteImageButton);
        editImageButton = view.findViewById(R.id.editImageButton);
        textBody_detalle = view.findViewById(R.id.textBody_detalle);
        textBody_modificar = view.findViewById(R.id.textBody_modificar);
        // The toast view is inflated once here and reused for every toast that msgToast shows.
        toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) view.findViewById(R.id.rl_toast));
        toastText = (TextView) toastLayout.findViewById(R.id.tv_titulo);

        //inicializar la información y deshabilitar edición
        txt_doc_sus_vinc = view.findViewById(R.id.txt_doc_sus_vinc);
        txt_doc_sus_vinc.setBackgroundResource(android.R.color.transparent);
        txt_ape_nom = view.findViewById(R.id.txt_ape_nom);
        txt_ape_nom.setBackgroundResource(android.R.color.transparent);
        txt_fecha_inicio = view.findViewById(R.id.txt_fecha_inicio);
        txt_fecha_inicio.setBackgroundResource(android.R.color.transparent);
        txt_porcentaje = view.findViewById(R.id.txt_porcentaje);
        txt_porcentaje.setBackgroundResource(android.R.color.transparent);
        txt_costo_comp = view.findViewById(R.id.txt_costo_comp);
        txt_costo_comp.setBackgroundResource(android.R.color.transparent);
        txt_monto_gan = view.findViewById(R.id.txt_monto_gan);
        txt_monto_gan.setBackgroundResource(android.R.color.transparent);
        txt_cant_val = view.findViewById(R.id.txt_cant_val);
        txt_cant_val.setBackgroundResource(android.R.color.transparent);
        txt_ruc_emp = view.findViewById(R.id.txt_ruc_emp);
        txt_ruc_emp.setBackgroundResource(android.R.color.transparent);
        txt_raz_soc_emi = view.findViewById(R.id.txt_raz_soc_emi);
        txt_raz_soc_emi.setBackgroundResource(android.R.color.transparent);

        txtedit_fue_ren = view.findViewById(R.id.txtedit_fue_ren);
        txtedit_fue_ren.setBackgroundResource(android.R.color.transparent);
        txtedit_tip_doc = view.findViewById(R.id.txtedit_tip_doc);
        txtedit_tip_doc.setBackgroundResource(android.R.color.transparent);
        txtedit_calpart = view.findViewById(R.id.txtedit_calidadpart);
        txtedit_calpart.setBackgroundResource(android.R.color.transparent);

        // Read-only fields lose focus, so while the detail panel is shown they cannot be edited or
        // raise the keyboard.
        txtedit_calpart.setFocusable(false);
        txt_doc_sus_vinc.setFocusable(false);
        txt_ape_nom.setFocusable(false);
        txt_fecha_inicio.setFocusable(false);
        txt_porcentaje.setFocusable(false);
        txt_costo_comp.setFocusable(false);
        txt_monto_gan.setFocusable(false);
        txt_cant_val.setFocusable(false);
        txt_ruc_emp.setFocusable(false);
        txt_raz_soc_emi.setFocusable(false);
        txtedit_fue_ren.setFocusable(false);
        txtedit_tip_doc.setFocusable(false);
        txtedit_calpart.setFocusable(false);

        txt_doc_sus_vinc.setText(casilla350Model.getNumDoc());
        txt_ape_nom.setText(casilla350Model.getDesRazSoc());
        txt_fecha_inicio.setText(Utilitario.FormatoFechasGeneral(casilla350Model.getPerRta(), "MMyyy", "MM/yyyy"));
        // A null sale price is treated as 0.0. Values equal to either EMPTY_DOUBLE constant show
        // as S/ 0 instead of going through the currency formatter.
        Double precVenta = casilla350Model.getMtoPrecVenta() == null ? 0.0 : casilla350Model.getMtoPrecVenta();
        txt_porcentaje.setText(precVenta.equals(Constantes.EMPTY_DOUBLE) || precVenta.equals(Constantes.EMPTY_DOUBLE_DEC) ? "S/ 0": Utilitario.convertMonedaDecimalString(precVenta.toString()));
        Double costoComp = casilla350Model.getMtoCostoComp() == null ? 0.0 : casilla350Model.getMtoCostoComp();
        txt_costo_comp.setText(costoComp.equals(Constantes.EMPTY_DOUBLE) || costoComp.equals(Constantes.EMPTY_DOUBLE_DEC) ? "S/ 0": Utilitario.convertMonedaDecimalString(costoComp.toString()));
        // getMtoGanancia must be non-null here, since toString is called on it directly.
        txt_monto_gan.setText(Utilitario.convertMonedaDecimalString(casilla350Model.getMtoGanancia().toString()));
        // A null security count shows as an empty field rather than the text null.
        txt_cant_val.setText(casilla350Model.getCntVal() == null ? "" : casilla350Model.getCntVal().toString());
        txt_ruc_emp.setText(casilla350Model.getNumRucEmi());
        txt_raz_soc_emi.setText(casilla350Model.getDesRazSocEmi());

        //inicializar textos
        txt_doc_sus_vincE = view.findViewById(R.id.txtedit_doc_sus_vinc);
        txt_ape_nomE = view.findViewById(R.id.txtedit_ape_nom);
        txt_fecha_inicioE = view.findViewById(R.id.txtedit_fecha_inicio);
        txt_porcentajeE = view.findViewById(R.id.txtedit_porcentaje);
        txt_costo_compE = view.findViewById(R.id.txtedit_costo_comp);
        txt_monto_ganE = view.findViewById(R.id.txtedit_monto_gan);
        txt_cant_valE = view.findViewById(R.id.txtedit_cant_val);
        txt_ruc_empE = view.findViewById(R.id.txtedit_ruc_emp);
        txt_raz_soc_emiE = view.findViewById(R.id.txtedit_raz_soc_emi);

        text_doc_sus_vinc = view.findViewById(R.id.text_doc_sus_vinc);
        textedit_doc_sus_vinc = view.findViewById(R.id.textedit_doc_sus_vinc);

        // La fecha se obtiene con el selector, sin teclado
        txt_fecha_inicioE.noKeyboard();

        // The edit panel starts with the same values, formatted the same way, so saving without
        // touching the key fields passes validateRegistro.
        txt_doc_sus_vincE.setText(casilla350Model.getNumDoc());
        txt_ape_nomE.setText(casilla350Model.getDesRazSoc());
        txt_fecha_inicioE.setText(Utilitario.FormatoFechasGeneral(casilla350Model.getPerRta(), "MMyyy", "MM/yyyy"));
        precVenta = casilla350Model.getMtoPrecVenta() == null ? 0.0 : casilla350Model.getMtoPrecVenta();
        txt_porcentajeE.setText(precVenta.equals(Constantes.EMPTY_DOUBLE) || precVenta.equals(Constantes.EMPTY_DOUBLE_DEC) ? "S/ 0": Utilitario.convertMonedaDecimalString(precVenta.toString()));
        costoComp = casilla350Model.getMtoCostoComp() == null ? 0.0 : casilla350Model.getMtoCostoComp();
        txt_costo_compE.setText(costoComp.equals(Constantes.EMPTY_DOUBLE) || costoComp.equals(Constantes.EMPTY_DOUBLE_DEC) ? "S/ 0": Utilitario.convertMonedaDecimalString(costoComp.toString()));
        txt_monto_ganE.setText(Utilitario.convertMonedaDecimalString(casilla350Model.getMtoGanancia().toString()));
        txt_cant_valE.setText(casilla350Model.getCntVal() == null ? "" : casilla350Model.getCntVal().toString());
        txt_ruc_empE.setText(casilla350Model.getNumRucEmi());
        txt_raz_soc_emiE.setText(casilla350Model.getDesRazSocEmi());

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // The exercise year from preferences sets the latest year the picker allows;
        // Integer.parseInt throws if the preference is missing or is not a number.
        String anio_ejercicio = Utilitario.getPreferenceString(getContext(), "NUM_EJERCICIO");
        txt_fecha_inicioE.setEditTextYearMax(Integer.parseInt(anio_ejercicio));

        // Tapping the period clears any error message on it and opens the month-and-year picker
        // for this field, with the root view and child fragment manager it needs.
        txt_fecha_inicioE.getTextInputEditText().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                txt_fecha_inicioE.hideMessage();
                Utilitario.getDatePickerMonthAndYear(txt_fecha_inicioE, DetalleRentaBrutaSegCatFragment.this.view, getChildFragmentManager());
            }
        });

        // With focus turned off, a tap reaches the click listener above instead of placing a
        // cursor in the text.
        txt_fecha_inicioE.getTextInputEditText().setFocusable(false);
        txt_fecha_inicioE.getTextInputEditText().setFocusableInTouchMode(false);

        regresarImageButton.setOnClickListener(this);
        deleteImageButton.setOnClickListener(this);
        editImageButton.setOnClickListener(this);

        btn_modificar_det = view.findViewById(R.id.btn_modificar_det);
        // Save first hides the keyboard. An unchanged key goes straight to the confirmation;
        // otherwise the duplicate check must pass first, and when it fails its dialog is already
        // shown and nothing is saved.
        btn_modificar_det.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((MainActivity) getActivity()).hideKeyboard(v);
                if(validateRegistro()){ // sin cambios en fecha, tipo de documento ni RUC
                    modificar();
                }
                else if(validateRegistroRentaBruta()){ // valida por criterios de negocio (registro existente)
                    modificar();
                }
            }
        });

        // initView runs before the view is returned, so spinners and listeners exist before
        // onViewCreated and onResume touch the fields.
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Long press on the period is disabled, leaving the picker as the way to set it.
        txt_fecha_inicioE.disableLongClickable();
    }

    /**
     * Fills the five spinners with one-entry adapters holding the readable label of each stored
     * code, and mirrors that label into the read-only text fields. This lets the detail panel show
     * plain text while the edit panel shows disabled spinners. It ends by calling init.
     */
    private void initView(View view){
        sp_fue_ren = view.findViewById(R.id.sp_fue_ren);
        sp_tip_doc = view.findViewById(R.id.sp_tip_doc);
        sp_edit_fue_ren = view.findViewById(R.id.sp_edit_fue_ren);
        sp_edit_tip_doc = view.findViewById(R.id.sp_edit_tip_doc);
        sp_calpart = view.findViewById(R.id.sp_edit_tipo_calpart);
        txtil_calidadpart = view.findViewById(R.id.txtil_calidadpart);

        String codTipFuente = codTipoFuente(casilla350Model.getCodTipFteRta());
        ArrayAdapter<String> adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, new String[]{ codTipFuente });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_fue_ren.setHint(getString(R.string.Fuente_de_Renta));
        sp_fue_ren.setEnabled(false);
        sp_fue_ren.setAdapter(adapter);
        sp_fue_ren.setSelection(1);
        // The detail panel shows the label through this text field, read from adapter entry 0.
        txtedit_fue_ren.setText(sp_fue_ren.getAdapter().getItem(0).toString());

        // Calidad de Participación - Para data retorna nulo o vacío
        String codTipCalidadPart = "";
        // A null or empty code becomes a single space, so the adapter always holds a non-null
        // entry. Other codes go through codTipoCalpart, which returns an empty label for codes
        // other than 01, 02 and 03.
        if (casilla350Model.getCodTipCalpartic()!=null && !casilla350Model.getCodTipCalpartic().isEmpty()){
            codTipCalidadPart = codTipoCalpart(casilla350Model.getCodTipCalpartic());
        }
        else {
            codTipCalidadPart = " ";
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, new String[]{ codTipCalidadPart });
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_calpart.setHint(getString(R.string.calidad_participacion));
        sp_calpart.setEnabled(false);
        sp_calpart.setAdapter(adapter1);
        sp_calpart.setSelection(1);
        txtedit_calpart.setText(sp_calpart.getAdapter().getItem(0).toString());

        // Si el tipo de fuente es 01 se muestra calidad de participación
        if (codTipFuente.equals("A TRAVÉS DE FONDOS Y FIDEICOMISOS.")) {
            // The test compares the label, not the code, so it relies on codTipoFuente returning
            // exactly this text for 01. Every other source hides the participation layout, text
            // field and spinner together.
            Log.i("codTipFuente","codTipFuente 1");
            txtil_calidadpart.setVisibility(View.VISIBLE);
            txtedit_calpart.setVisibility(View.VISIBLE);
            sp_calpart.setVisibility(View.VISIBLE);
        }
        else {
            Log.i("codTipFuente","codTipFuente else");
            txtil_calidadpart.setVisibility(View.GONE);
            txtedit_calpart.setVisibility(View.GONE);
            sp_calpart.setVisibility(View.GONE);
        }

        // Document labels come from codTipoDocumento, which answers SIN RUC for source 02 whatever
        // document code is stored.
        ArrayAdapter<String> adapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, new String[]{ codTipoDocumento(casilla350Model.getCodTipDoc()) });
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tip_doc.setHint(getString(R.string.Tipo_de_Documento));
        sp_tip_doc.setEnabled(false);
        sp_tip_doc.setAdapter(adapter2);
        sp_tip_doc.setSelection(1);
        txtedit_tip_doc.setText(sp_tip_doc.getAdapter().getItem(0).toString());

        // The edit-panel spinners get the same single labels and stay disabled; init adjusts
        // labels and clickability per source afterwards.
        ArrayAdapter<String> adapter3 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, new String[]{ codTipoFuente(casilla350Model.getCodTipFteRta()) });
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_edit_fue_ren.setHint(getString(R.string.Fuente_de_Renta));
        sp_edit_fue_ren.setAdapter(adapter3);
        sp_edit_fue_ren.setSelection(1);
        sp_edit_fue_ren.setEnabled(false);

        ArrayAdapter<String> adapter4 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, new String[]{ codTipoDocumento(casilla350Model.getCodTipDoc()) });
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_edit_tip_doc.setHint(getString(R.string.Tipo_de_Documento));
        sp_edit_tip_doc.setAdapter(adapter4);
        sp_edit_tip_doc.setSelection(1);
        sp_edit_tip_doc.setEnabled(false);

        text_doc_sus_vinc.setHint(getString(R.string.rent_bru_num_doc));
        textedit_doc_sus_vinc.setHint(getString(R.string.rent_bru_num_doc));

        init();
    }

    /**
     * Applies the rules of each income source code, then attaches the gain validation. Codes 01
     * and 02 keep the period and gain editable. Code 03 relabels the document fields as the
     * acquirer's and locks the gain in gray. Other codes change no enabled state here.
     */
    private void init(){

        // For sources "01" and "02", the income source and document type are locked. Only
        // the period and the gain amount stay editable.
        if ("01".equals(casilla350Model.getCodTipFteRta()) || "02".equals(casilla350Model.getCodTipFteRta())) {

            sp_edit_fue_ren.setEnabled(false);
            sp_edit_tip_doc.setEnabled(false);

            txt_fecha_inicioE.getTextInputEditText().setEnabled(true);
            txt_monto_ganE.getTextInputEditText().setEnabled(true);

            sp_tip_doc.setHint(getString(R.string.Tipo_de_Documento));
            sp_tip_doc.setFloatingLabelText(getString(R.string.Tipo_de_Documento));
            sp_edit_tip_doc.setHint(getString(R.string.Tipo_de_Documento));
            sp_edit_tip_doc.setFloatingLabelText(getString(R.string.Tipo_de_Documento));

            text_doc_sus_vinc.setHint(getString(R.string.rent_bru_num_doc));
            textedit_doc_sus_vinc.setHint(getString(R.string.rent_bru_num_doc));
        }
        else if("03".equals(casilla350Model.getCodTipFteRta())) {

            // Source 03 uses the acquirer labels on both document-type spinners and on both
            // document-number fields.
            sp_tip_doc.setHint(getString(R.string.tipo_doc_adqui));
            sp_tip_doc.setFloatingLabelText(getString(R.string.tipo_doc_adqui));
            sp_edit_tip_doc.setHint(getString(R.string.tipo_doc_adqui));
            sp_edit_tip_doc.setFloatingLabelText(getString(R.string.tipo_doc_adqui));

            text_doc_sus_vinc.setHint(getString(R.string.num_doc_adqui));
            textedit_doc_sus_vinc.setHint(getString(R.string.num_doc_adqui));

            sp_edit_fue_ren.setEnabled(false);
            sp_edit_tip_doc.setEnabled(false);

            sp_edit_fue_ren.setClickable(false);
            sp_edit_tip_doc.setClickable(true);

            txt_fecha_inicioE.getTextInputEditText().setEnabled(true);
            txt_fecha_inicioE.setClickable(true);

            // For 03 the gain cannot be typed; modificar still parses whatever this field shows.
            txt_monto_ganE.setClickable(false);
            txt_monto_ganE.getTextInputEditText().setEnabled(false);
            txt_monto_ganE.getTextInputEditText().setTextColor(getResources().getColor(R.color.gray_500));

        }


        //Validacion monto ganancia (Permite negativos)
        txt_monto_ganE.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Eleven integer digits is the limit passed to the currency formatter for this
                // field.
                int longitudEnteros = 11;
                Utilitario.convertMonedaEnterosConDecimal(txt_monto_ganE, this, charSequence, longitudEnteros);
                // The sign is removed before the test, so any non-zero amount passes. For example,
                // S/ -1,250.50 becomes 1250.50, clears the message and re-runs validar. A zero
                // amount shows the CUS33_Excepcion_12 message and leaves the button state
                // unchanged.
                if (Utilitario.getDoubleValueFromString(txt_monto_ganE.getText().trim().replaceAll("[S/ ,]", "").replace("-", ""))>0) {
                    txt_monto_ganE.hideMessage();
                    validar();
                } else {
                    txt_monto_ganE.showMessage(getString(R.string.CUS33_Excepcion_12));
                }
            }
        });

        // The key listener from Utilitario decides which keys the gain field accepts.
        txt_monto_ganE.getTextInputEditText().setOnKeyListener(Utilitario.onKeyListernerEnterosDecimales(txt_monto_ganE));

    }

    /**
     * Stores the host as FragmentService by casting it to MainActivity; a host of any other type
     * fails at once with a ClassCastException that carries a message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            changeFrag = (MainActivity)context;
        }catch (ClassCastException e) {
            throw new ClassCastException(context + "must implement LogoutUser");
        }
    }

    /**
     * Handles the back, delete and edit buttons. Edit swaps the detail panel for the edit panel
     * and hides the edit and delete buttons.
     */
    @Override
    public void onClick(View view) {

        ((MainActivity)getActivity()).hideKeyboard(this.view);

        switch (view.getId()) {
            case R.id.regresarImageButton:
                ((MainActivity)getActivity()).hideKeyboard(this.view);
                // Back pops this fragment without saving anything.
                getFragmentManager().popBackStack();
                break;
            case R.id.deleteImageButton:
                ((MainActivity)getActivity()).hideKeyboard(this.view);
                eliminar();
                break;
            case R.id.editImageButton:
                // view.GONE reads the View constant through the clicked view instance.
                editImageButton.setVisibility(view.GONE);
                deleteImageButton.setVisibility(view.GONE);
                textBody_detalle.setVisibility(view.GONE);
                textBody_modificar.setVisibility(view.VISIBLE);
                // In edit mode the plain label fields are hidden and the disabled spinners are
                // shown in their place.
                txtedit_fue_ren.setVisibility(view.GONE);
                txtedit_tip_doc.setVisibility(view.GONE);
                sp_edit_fue_ren.setVisibility(view.VISIBLE);
                sp_edit_tip_doc.setVisibility(view.VISIBLE);

                break;
            default:
                break;
        }

    }

    /**
     * Hides the action bar while this screen is visible, and onStop shows it again. Each resume
     * also attaches formTextWatcher to the edit fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

        txt_doc_sus_vincE.addTextChangedListener(formTextWatcher);
        txt_ape_nomE.addTextChangedListener(formTextWatcher);
        // The period watcher goes on the inner edit text, since the custom field wraps it.
        txt_fecha_inicioE.getTextInputEditText().addTextChangedListener(formTextWatcher);
        txt_porcentajeE.addTextChangedListener(formTextWatcher);
        txt_costo_compE.addTextChangedListener(formTextWatcher);
        txt_cant_valE.addTextChangedListener(formTextWatcher);
        txt_ruc_empE.addTextChangedListener(formTextWatcher);
        txt_raz_soc_emiE.addTextChangedListener(formTextWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
    }

    /**
     * Shared watcher whose only effect is to re-run validar on any text change in the fields it is
     * attached to.
     */
    private final TextWatcher formTextWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            validar();
        }
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        public void afterTextChanged(Editable et) {
        }
    };

    /**
     * Enables the save button only when both the period and the gain are non-empty after removing
     * slashes and the S, slash, space and comma characters. For example, 05/2023 with S/ 1,200
     * enables it, while an empty period disables it and turns it gray. The gain's sign and value
     * are not checked here.
     */
    public void validar() {
        String fecha = txt_fecha_inicioE.getText().replaceAll(Constantes.SLASH_STRING, "");
        String montoGan = txt_monto_ganE.getText().trim().replaceAll("[S/ ,]", "");

        if(fecha.isEmpty() || montoGan.isEmpty()){
            btn_modificar_det.setEnabled(false);
            btn_modificar_det.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
        }
        else if((!fecha.isEmpty() && !montoGan.isEmpty())){
            btn_modificar_det.setEnabled(true);
            btn_modificar_det.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
        }
    }

    /**
     * Asks for confirmation. On accept it builds an updated copy of the record, sends it to the
     * view model and leaves the screen; cancel only closes the dialog.
     */
    public void modificar() {
        String msg = getString(R.string.msg_modificar_renta_bru);

        final Dialog dialog = Utilitario.showInformationDialog(getContext(),"", msg, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        final View btnAccept = dialog.findViewById(R.id.btnAccept);
        final View btnCancel = dialog.findViewById(R.id.btnCancel);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fecha = txt_fecha_inicioE.getText().replaceAll(Constantes.SLASH_STRING,"");
                // The gain text loses its S, slash, space and comma characters before parsing, so
                // S/ -1,250.50 becomes -1250.50, and an empty field saves 0. Text that is still
                // not a number makes parseDouble throw.
                double montoGanancia = txt_monto_ganE.getTextInputEditText().getText().toString() != null && !"".equals(txt_monto_ganE.getTextInputEditText().getText().toString()) ?
                        Double.parseDouble(txt_monto_ganE.getTextInputEditText().getText().toString().trim().replaceAll("[S/ ,]", "")) : 0 ;

                Casilla350Model objMod = null;
                // Codes 01, 02 and 03 all match this first branch. The copy keeps every stored
                // field except the period and the gain, which come from the edit panel.
                if ("01".equals(casilla350Model.getCodTipFteRta()) || "02".equals(casilla350Model.getCodTipFteRta()) || "03".equals(casilla350Model.getCodTipFteRta())) {
                    objMod = new Casilla350Model(casilla350Model.id, casilla350Model.codTipCalpartic, casilla350Model.codTipFteRta, casilla350Model.codTipDoc,
                            casilla350Model.numDoc, casilla350Model.desRazSoc, Utilitario.FormatoFechasGeneral(fecha, "MM/yyyy", "MMyyyy"), casilla350Model.mtoCostoComp,
                            casilla350Model.mtoPrecVenta, montoGanancia, casilla350Model.cntVal, casilla350Model.numRucEmi, casilla350Model.desRazSocEmi);
                }
                else if("03".equals(casilla350Model.getCodTipFteRta())){
                    objMod = new Casilla350Model(casilla350Model.id, casilla350Model.codTipCalpartic, casilla350Model.codTipFteRta, casilla350Model.codTipDoc,
                            casilla350Model.numDoc, casilla350Model.desRazSoc, Utilitario.FormatoFechasGeneral(fecha, "MM/yyyy", "MMyyyy"), casilla350Model.mtoCostoComp,
                            casilla350Model.mtoPrecVenta, casilla350Model.mtoGanancia, casilla350Model.cntVal, casilla350Model.numRucEmi, casilla350Model.desRazSocEmi);

                }

                // The stored period ends up as the slash-stripped text, for example 052023 for
                // 05/2023, replacing the converted value passed to the constructor.
                objMod.perRta=fecha!=null?fecha:EMPTY_STRING;
                viewModel.modificar(objMod);
                // The screen is popped before the dialog closes and the toast appears; the toast
                // reuses the view inflated in onCreateView.
                getActivity().getSupportFragmentManager().popBackStack();
                dialog.dismiss();
                msgToast(2);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation; on accept it deletes the record by its id through the view model,
     * leaves the screen and shows the deletion toast.
     */
    public void eliminar() {
        String msg = getString(R.string.msg_eliminar_renta_bru);

        final Dialog dialog = Utilitario.showInformationDialog(getContext(),"", msg, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        final View btnAccept = dialog.findViewById(R.id.btnAccept);
        final View btnCancel = dialog.findViewById(R.id.btnCancel);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.eliminar(casilla350Model.id);
                getActivity().getSupportFragmentManager().popBackStack();
                dialog.dismiss();
                msgToast(3);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the shared custom toast at the bottom with a long duration. 2 selects the modification
     * message and 3 the deletion message; any other value cancels the toast without showing it.
     */
    public void msgToast(int val) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        if(val == 2){
            toastText.setText(getString(R.string.toast_exito_modificar));
            toast.show();
        } else if(val == 3){
            toastText.setText(getString(R.string.toast_exito_eliminar));
            toast.show();
        }
        else {  toast.cancel();  }
    }

    /**
     * Maps a source code to its label; codes other than 01, 02 and 03 give an empty string, and a
     * null code throws, as switch on a null String does.
     */
    private String codTipoFuente(String codTip) {
        String nomTip = "";
        switch (codTip) {
            case "01":  nomTip = "A TRAVÉS DE FONDOS Y FIDEICOMISOS."; break;
            case "02":  nomTip = "DIRECTAMENTE A TRAVÉS DE LA BOLSA DE VALORES DE LIMA"; break;
            case "03":  nomTip = "DIRECTAMENTE FUERA DE LA BOLSA DE VALORES DE LIMA"; break;
        }
        return nomTip;
    }

    // Calidad de Participación
    private String codTipoCalpart(String codTip) {
        // Maps a participation code to its label in the same way; codes other than 01, 02 and 03
        // give an empty string.
        String nomTip = "";
        switch (codTip) {
            case "01":  nomTip = "Fideicomitente"; break;
            case "02":  nomTip = "Fideicomisario"; break;
            case "03":  nomTip = "Fondo mutuo"; break;

        }
        return nomTip;
    }

    /**
     * Maps a document code to its label, but source 02 returns SIN RUC before the code is looked
     * at. Codes outside the switch give an empty string.
     */
    private String codTipoDocumento(String codTip) {
        String nomTip = "";
        if ("02".equals(casilla350Model.getCodTipFteRta()))
            return "SIN RUC";

        switch (codTip) {
            case "01":  nomTip = "DOC. NACIONAL DE IDENTIDAD"; break;
            case "04":  nomTip = "CARNET DE EXTRANJERIA"; break;
            case "07":  nomTip = "PASAPORTE"; break;
            case "F" :  nomTip = "CARNE PERMISO TEMP. PERMANENCIA"; break;
            case "A" :  nomTip = "CARNET DE IDENTIDAD"; break;
            case "21" : nomTip = "DOC. TRIBUTARIO PAIS ORIGEN"; break;
            case "80":	nomTip = "SIN RUC"; break;
            case "06":	nomTip = "REG. UNICO DE CONTRIBUYENTES"; break;
        }
        return nomTip;
    }

    /**
     * Turns a document spinner position into a document code, choosing the table by the source
     * spinner position. Source position 3 maps document positions 1 to 7, in order, to 01, 06, 04,
     * 07, A, F and 21, and any other position to an empty code. Source position 1 keeps 06, and
     * every other source position gives 80. Example: source position 3 with document position 5
     * yields A.
     */
    private String valdTipoDoc(int tipoDoc){
        String valDoc = "06";
        int posFuente = sp_edit_fue_ren.getSelectedItemPosition();
        if (posFuente == 3){

            //01.DNI - 06.RUC - 04.CARNET DE EXTRANJERIA - 07.PASAPORTE - C. IDENTIDAD - C.PERMISO TEMP PERM - DOC. TRIBUT PAIS ORIGEN
            if(tipoDoc==1)
                valDoc = "01";
            else if(tipoDoc==2)
                valDoc = "06";
            else if(tipoDoc==3)
                valDoc = "04";
            else if(tipoDoc==4)
                valDoc = "07";
            else if(tipoDoc==5)
                valDoc = "A";
            else if(tipoDoc==6)
                valDoc = "F";
            else if(tipoDoc==7)
                valDoc = "21";
            else
                valDoc = "";
        }
        else if (posFuente != 1)
            valDoc = "80";

        return valDoc;
    }
}
