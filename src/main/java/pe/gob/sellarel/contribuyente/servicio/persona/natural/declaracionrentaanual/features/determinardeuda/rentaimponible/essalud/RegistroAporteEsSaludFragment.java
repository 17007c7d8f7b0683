/*
 * Drives one screen that registers a new household-worker contribution deduction or edits a stored
 * one, held as a LisCas514Model. The form spinner picks between two flows: position 1 looks up one
 * form number through AporteEsSaludViewModel, and position 2 fetches a list of workers for the
 * form and lets the user pick document type and number. Lookups fill fields and set shared state
 * (existeinBD, fechaAnio, periodo, rucEmisor, montoAportacion) that validaciones later reads. On
 * confirmation, builModel copies the fields into lisCas514Model, which is registered or modified
 * through the view model before the fragment pops itself off the back stack. Lifecycle order
 * matters: views are bound in onCreateView, then initView and initEvents run from
 * onActivityCreated, and eventos runs on every onResume.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.essalud;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerTrabajadorHogar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.TrabajadoresHogar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.renta2022.TrabajadoresHogarDet;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.rentaactual.historialrentas.MiHistorialRentasViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.sociedadconyugal.MiConyugueViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextSpinnerPadding;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.AES256Cryptor;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Fragment whose mode is set by lisCas514Model: null means a new record; non-null means the detail
 * or edit mode of an existing one.
 */
public class RegistroAporteEsSaludFragment extends BaseFragment implements Injectable {

    /**
     * Document-type labels for csTipoDoc; builModel and obtenerCodigoDocumento turn these exact
     * strings into the codes 01 and 06, so renaming a label breaks that mapping.
     */
    private final static String[] ITEMS = {"DOC. NACIONAL DE IDENTIDAD", "RUC"};
    /**
     * Form labels for cet_formulario; builModel strips the FV- prefix to get codFor, and
     * validarRegistroExistente does the same.
     */
    private final static String[] ITEMSFORMULARIO = {"FV-1676", "FV-1662"};
    /**
     * Bundle key under which newInstance stores the selected model.
     */
    private static final String MODEL_SELECT = "modelSelect";
    private AporteEsSaludViewModel viewModel;
    private MiConyugueViewModel viewModelMiConyugue;
    private MiHistorialRentasViewModel viewModelMiHist;
    private final boolean isValido = true;
    /**
     * Set by the form-number lookups: true when the server returned data, false when it did not;
     * validarNumFormulario and the year and period checks read it.
     */
    private boolean existeinBD = true;
    /**
     * True only when editing an existing record; it changes the button label, the confirmation
     * texts, which view-model call is made and how many back-stack entries are popped.
     */
    private boolean isDetalle = false;
    /**
     * True when the edited record's indArchPers is not 0; validaciones then skips the duplicate,
     * issuer, year and period checks.
     */
    private boolean isPlataformaGastos = false;
    /**
     * Raw payment date from the last lookup, in yyyy-MM-dd; an empty value makes
     * validarAnioDeclaracionPeriodo skip its check.
     */
    private String fechaAnio = "";
    /**
     * Issuer document number from the position 1 lookup, checked by validaEmisorComprobante by its
     * length.
     */
    private String rucEmisor = "";
    /**
     * First four characters of the period from the last lookup; compared with the exercise and
     * saved as numEjercicio.
     */
    private String periodo = "";
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapterFormulario;
    private View view;
    private View toastLayout;
    private TextView toastText;
    private LisCas514Model lisCas514Model;
    /**
     * Stored records of type 04, filled asynchronously by loadLisCas514 and scanned for
     * duplicates; until the data arrives it is the initial empty list.
     */
    List<LisCas514Model> lstCas514 = new ArrayList<>();
    private Toolbar toolbar;
    private ImageView imageSunat;

    private TextView textTitle;
    private TextView textSubtitle;
    private ImageView ivLeft;
    private ImageView ivEdit;
    private ImageView ivDelete;
    private ImageView ivMessage;
    private ConstraintLayout clMenuDeclaraRenta;

    UsuarioBean usuarioBean;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.cet_numero_documento)
    CustomEditTextMessageIcon cet_numero_documento;

    @BindView(R.id.cs_numero_documento)
    CustomEditTextSpinnerPadding cs_numero_documento;

    @BindView(R.id.csTipoDoc)
    CustomSpinner csTipoDoc;

    @BindView(R.id.cet_formulario)
    CustomSpinner cet_formulario;

    @BindView(R.id.cet_num_formulario)
    CustomEditTextMessageIcon cet_num_formulario;

    @BindView(R.id.cet_nombre)
    CustomEditTextMessageIcon cet_nombre;

    @BindView(R.id.cet_fecha_pago)
    CustomEditTextCalendar cet_fecha_pago;

    @BindView(R.id.cet_Periodo)
    CustomEditTextMessageIcon cet_periodo;

    @BindView(R.id.cet_aportacion)
    CustomEditTextMessageIcon cet_aportacion;

    @BindView(R.id.cet_monto_deducir)
    CustomEditTextMessageIcon cet_monto_deducir;

    @BindView(R.id.btn_registrar)
    MaterialButton btnRegistrar;

    /**
     * Ceiling for the contribution amount: set from the chosen worker or the stored record,
     * compared on focus loss and saved as mtoInteres.
     */
    private Double montoAportacion;

    /**
     * Whole worker-list response for a position 2 form; its monAportacion is compared with the
     * chosen worker's declared amount.
     */
    private TrabajadoresHogar trabajadoresHogarResponse;
    /**
     * Workers of the current position 2 form; getTrabajadoresHogar replaces it with a new list
     * before each fetch.
     */
    private List<TrabajadoresHogarDet> trabajadoresHogarDetList = new ArrayList<>();
    /**
     * Worker currently chosen; set to the first match when a document type is picked, then
     * narrowed when a number is typed.
     */
    private TrabajadoresHogarDet trabajadoresHogarDet;
    /**
     * Document description to code, built from DatosSpinner.getTipoDocCus47 in
     * getTrabajadoresHogar; empty until a worker list has loaded.
     */
    private Map<String, String> tipoDocMapByDescrip = new HashMap<>();
    /**
     * Code to description, the reverse of tipoDocMapByDescrip, used to label the document types
     * found in the worker list.
     */
    private Map<String, String> tipoDocMap = new HashMap<>();
    /**
     * Counts document-type selection events while editing a position 2 record; the listener uses
     * it to keep the loaded number and name through the first two events.
     */
    int flag = 0;
    /**
     * Document-type position that mostrarInformacion loaded for the edited record.
     */
    int positionTD = 0;

    /**
     * Lifecycle owner for the position 1 lookup observer; it is the fragment itself, while the
     * other observers use getViewLifecycleOwner.
     */
    LifecycleOwner owner = this;

    /**
     * Keeps the model in a field; every method reads it from there.
     */
    public RegistroAporteEsSaludFragment(LisCas514Model lisCas514Model) {
        this.lisCas514Model = lisCas514Model;
    }

    /**
     * Passes the model to the constructor and also puts it into the arguments Bundle; a null model
     * opens the screen in new-record mode.
     */
    public static RegistroAporteEsSaludFragment newInstance(LisCas514Model lisCas514Model) {
        RegistroAporteEsSaludFragment fragment = new RegistroAporteEsSaludFragment(lisCas514Model);
        Bundle args = new Bundle();
        args.putSerializable(MODEL_SELECT, lisCas514Model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toast layout is inflated once here and reused by every showToast call.
        view = inflater.inflate(R.layout.fragment_registro_aporte_essalud, container, false);
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);
        // Binding must happen before any @BindView field is used, including by the later lifecycle
        // callbacks.
        ButterKnife.bind(this, view);
        // All three view models are scoped to this fragment and built by the injected factory, so
        // viewModelFactory must already be injected at this point.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AporteEsSaludViewModel.class);
        viewModelMiConyugue = ViewModelProviders.of(this, viewModelFactory).get(MiConyugueViewModel.class);
        viewModelMiHist = ViewModelProviders.of(this, viewModelFactory).get(MiHistorialRentasViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date and period fields take input through pickers, so long-press is turned off on
        // both.
        cet_fecha_pago.disableLongClickable();
        cet_periodo.disableLongClickable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // eventos runs on each resume, so its listeners and filters are installed again every time
        // the fragment comes back to the foreground.
        eventos();
    }

    /**
     * Accepts the contribution only if it has exactly one dot followed by exactly two digits, and
     * enables or disables the button to match.
     */
    private void validaAportacion() {
        // Writing the wrapper's text back into the inner field fires cet_aportacionTextWatcher,
        // which copies the value into cet_monto_deducir before the format check.
        cet_aportacion.getTextInputEditText().setText(cet_aportacion.getText());
        if (!cet_aportacion.getText().contains(".")) {
            cet_aportacion.showMessage(getString(R.string.CUS_37_excepcion_01));
            desBoton();
        } else {
            // String.split drops trailing empty parts, so 150. yields one part and fails; 150.00
            // yields 150 and 00 and passes; 150.5 fails because 5 has one digit; 1.2.3 fails with
            // three parts.
            String[] splitted = cet_aportacion.getText().split("\\.");
            if (splitted.length == 2) {
                if (splitted[1].length() != 2) {
                    cet_aportacion.showMessage(getString(R.string.CUS_37_excepcion_01));
                    desBoton();
                } else {
                    cet_aportacion.hideMessage();
                    habilitarBoton();
                }
            } else {
                cet_aportacion.showMessage(getString(R.string.CUS_37_excepcion_01));
                desBoton();
            }
        }
    }

    private void eventos() {
        // Sets input type 9 on the form-number field through the custom widget; its effect depends
        // on setEditTextInputType.
        cet_num_formulario.setEditTextInputType(9);
        cet_nombre.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_aportacion.getTextInputEditText().addTextChangedListener(cet_aportacionTextWatcher);
        // The amount filter gets the limits 11 and 2 and Constantes.MAX_VALUE_2; how each limit
        // applies is decided inside Utilitario.DigitsInputFilter.
        cet_aportacion.getTextInputEditText().setFilters(new InputFilter[]{new Utilitario.DigitsInputFilter(11, 2, Constantes.MAX_VALUE_2)});
        cet_aportacion.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // On focus the currency prefix is removed for editing: spaces are stripped, then
                // S/ is stripped, so S/ 1,200.00 becomes 1,200.00.
                cet_aportacion.setText(cet_aportacion.getText().replace(" ", "").replace("S/ ".replace(" ", ""), ""));
            } else {
                // On focus loss an empty field or a lone dot skips validation and resets the field
                // to the bare prefix instead.
                if (!cet_aportacion.getTextInputEditText().getText().toString().isEmpty() && !cet_aportacion.getText().equals(".")) {
                    if (cet_formulario.getSelectedItemPosition() == 2) {
                        // In the position 2 flow the amount is shown again with the S/ symbol;
                        // commas are removed first so BigDecimal can parse it.
                        cet_aportacion.getTextInputEditText().setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(cet_aportacion.getText().replace(",", "")), "S/ "));

                        // The ceiling check runs only when a worker number has been chosen or an
                        // existing record is being edited, since montoAportacion is set only in
                        // those cases.
                        if (!cs_numero_documento.getAutoComplete().getText().toString().trim().equals("") ||
                                lisCas514Model != null) {

                            if (lisCas514Model != null) {
                                // When editing, the ceiling comes from the stored mtoInteres that
                                // builModel saved.
                                montoAportacion = lisCas514Model.getMtoInteres();
                            }

                            // The character class removes S, slash, space and comma, so S/
                            // 1,250.50 parses as 1250.50 and is compared with the ceiling.
                            if (montoAportacion < Double.parseDouble(cet_aportacion.getText().replaceAll("[S/ ,]", ""))) {
                                cet_aportacion.showMessage(getResources().getString(R.string.cus50_excepcion_17) + " " + Utilitario.convertMonedaDecimalString(String.valueOf(montoAportacion)));
                                btnRegistrar.setEnabled(false);
                                btnRegistrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
                                btnRegistrar.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                cet_aportacion.hideMessage();
                                habilitarBoton();
                                // A value within the ceiling must still pass the two-decimal
                                // format check, which may disable the button again.
                                validaAportacion();
                            }
                        }
                    } else if (cet_formulario.getSelectedItemPosition() == 1) {
                        // The position 1 flow has no ceiling and checks only the two-decimal
                        // format.
                        validaAportacion();
                    }
                } else {
                    // Setting the prefix fires the watcher, which copies S/ into
                    // cet_monto_deducir; the watcher is then removed and added back.
                    cet_aportacion.setText("S/ ");
                    cet_aportacion.getTextInputEditText().removeTextChangedListener(cet_aportacionTextWatcher);
                    cet_aportacion.getTextInputEditText().addTextChangedListener(cet_aportacionTextWatcher);
                }
            }
        });

        cet_fecha_pago.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
        cet_fecha_pago.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text longer than one character switches the field to the orange calendar
                // icon; clearing it restores the plain icon.
                if (charSequence.length() > 1) {
                    cet_fecha_pago.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_orange), null);
                } else {
                    cet_fecha_pago.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cet_periodo.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
        cet_periodo.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same icon switching as the payment-date field, applied to the period field.
                if (charSequence.length() > 1) {
                    cet_periodo.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_orange), null);
                } else {
                    cet_periodo.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cet_monto_deducir.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Formatting of the deduction amount is delegated to Utilitario, which gets the
                // field, this watcher and the limit 11.
                Utilitario.convertMonedaEnterosConDecimal(cet_monto_deducir, this, charSequence, 11);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Turns the register button off and paints it in the disabled colours; several checks share
     * this same look.
     */
    private void desBoton() {
        btnRegistrar.setEnabled(false);
        btnRegistrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
        btnRegistrar.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Keeps the deduction equal to the contribution and removes minus signs as they are typed.
     */
    private final TextWatcher cet_aportacionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!cet_aportacion.getText().equals("")) {
                // Every non-empty contribution change overwrites the deduction, so the deduction
                // field only mirrors the amount entered here.
                cet_monto_deducir.setText(cet_aportacion.getText());
            }

            String cadena = cet_aportacion.getTextInputEditText().getText().toString();
            // Removing a minus sign calls setText, which runs this watcher again; the second pass
            // finds no minus and stops, so there is no loop.
            if (!cadena.equals("") && cadena.contains("-")) {
                cadena = cadena.replace("-", "");
                cet_aportacion.setText(cadena);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Toolbar views belong to the activity, so they are looked up here, where getActivity is
        // available, and reset for this screen's title-only header.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textTitle = toolbar.findViewById(R.id.textTitle);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        ivLeft = toolbar.findViewById(R.id.menu_left);
        ivEdit = toolbar.findViewById(R.id.iv_edit);
        ivDelete = toolbar.findViewById(R.id.iv_delete);
        clMenuDeclaraRenta = toolbar.findViewById(R.id.clMenuDeclaraRenta);
        ivMessage = toolbar.findViewById(R.id.ic_message);

        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);

        textTitle.setVisibility(View.VISIBLE);
        ivMessage.setVisibility(View.INVISIBLE);
        textSubtitle.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        clMenuDeclaraRenta.setVisibility(View.GONE);
        btnRegistrar.setVisibility(View.VISIBLE);


        // The back-arrow image is made clickable again in case an earlier screen disabled it.
        if (!imageSunat.isClickable())
            imageSunat.setClickable(true);

        // initView fills the fields before initEvents adds its listeners, and eventos only runs
        // later in onResume, so the values loaded by mostrarInformacion do not fire those
        // watchers.
        initView();
        initEvents();
    }


    /**
     * Sets up the adapters, then chooses new-record or edit mode from lisCas514Model and loads the
     * stored records for the duplicate check.
     */
    private void initView() {
        textTitle.setText(getContext().getString(R.string.title_aport_essalud_trab_hogar));
        toolbar.setVisibility(View.VISIBLE);

        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        adapterFormulario = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, ITEMSFORMULARIO);
        adapterFormulario.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        initSpinnerScrolling();

        // New record: the button stays off until a form number is entered and found.
        if (lisCas514Model == null) {
            btnRegistrar.setEnabled(false);
            habilitaFormularioRegistrar();

        } else {
            isDetalle = true;
            btnRegistrar.setText(R.string.modificar);
            btnRegistrar.setVisibility(View.VISIBLE);
            btnRegistrar.setEnabled(true);

            // indArchPers 0 means a manually registered record; any other value puts the screen in
            // platform mode, which relaxes validaciones.
            if (lisCas514Model.getIndArchPers().equals(String.valueOf(0))) {
                validaFormularioRegistroManual();
            } else {
                isPlataformaGastos = true;
                validaFormularioPlataforma();
            }

            // Stored 1662 records use the worker autocomplete instead of the plain number field,
            // and their worker list is fetched again from the stored form number.
            if (lisCas514Model.getCodFor().equals("1662")) {
                cs_numero_documento.setSpinnerhint(getResources().getString(R.string.num_doc));
                cs_numero_documento.setVisibility(View.VISIBLE);
                cet_numero_documento.setVisibility(View.GONE);
                getTrabajadoresHogar(lisCas514Model.getNumFor());
            }

            // mostrarInformacion runs after the worker fetch has started, so the stored number is
            // shown while the asynchronous response is still pending.
            mostrarInformacion();
        }

        loadLisCas514();
    }

    /**
     * New-record default: selects form position 1 and locks every data field until a lookup fills
     * them.
     */
    private void habilitaFormularioRegistrar() {
        cet_formulario.setSelection(1);
        csTipoDoc.setEnabled(false);
        cet_numero_documento.getTextInputEditText().setEnabled(false);
        cet_nombre.getTextInputEditText().setEnabled(false);
        cet_fecha_pago.getTextInputEditText().setEnabled(false);
        cet_periodo.getTextInputEditText().setEnabled(false);
        cet_aportacion.getTextInputEditText().setEnabled(false);
        cet_monto_deducir.getTextInputEditText().setEnabled(false);
        cet_numero_documento.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_nombre.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_fecha_pago.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_periodo.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_monto_deducir.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
    }

    /**
     * Copies the stored record into the fields; form 1662 maps to position 2, and any other form
     * maps to position 1.
     */
    private void mostrarInformacion() {
        int codDocEmisor = posicionDocumentoIdentidad(lisCas514Model.getCodDocEmisor());

        cet_formulario.setSelection(lisCas514Model.getCodFor().equals("1662") ? 2 : 1);
        cet_num_formulario.setText(lisCas514Model.getNumFor());
        csTipoDoc.setSelection(codDocEmisor);
        // positionTD keeps the loaded document position for the document-type listener.
        positionTD = codDocEmisor;
        cet_numero_documento.setText(lisCas514Model.getNumDocEmisor());
        cet_aportacion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(lisCas514Model.getMtoComprob())));
        cet_fecha_pago.setText(Utilitario.formatFechaToDDMMYYYY(lisCas514Model.getFecPago()));
        // The stored numPartidaReg is turned back into display form by
        // Utilitario.getPeriodoFormat.
        cet_periodo.setText(Utilitario.getPeriodoFormat(String.valueOf(lisCas514Model.getNumPartidaReg())));
        cet_monto_deducir.setText(Utilitario.convertMonedaDecimalString2(String.valueOf(lisCas514Model.getMtoDeduccion())));
        cs_numero_documento.getAutoComplete().setText(lisCas514Model.getNumDocEmisor());
        // An empty stored name shows as a dash; builModel turns the dash back into an empty
        // string.
        cet_nombre.setText(lisCas514Model.getDesNomEmisor().isEmpty() ? "-" : lisCas514Model.getDesNomEmisor());
    }

    /**
     * Edit mode for manual records: only the contribution amount stays editable.
     */
    private void validaFormularioRegistroManual() {
        csTipoDoc.setEnabled(false);
        cet_numero_documento.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_nombre.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_num_formulario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_fecha_pago.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_periodo.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_monto_deducir.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_numero_documento.getTextInputEditText().setEnabled(false);
        cet_nombre.getTextInputEditText().setEnabled(false);
        cet_formulario.setEnabled(false);
        cet_num_formulario.getTextInputEditText().setEnabled(false);
        cet_fecha_pago.getTextInputEditText().setEnabled(false);
        cet_periodo.getTextInputEditText().setEnabled(false);
        cet_aportacion.getTextInputEditText().setEnabled(true);
        cet_monto_deducir.getTextInputEditText().setEnabled(false);
    }


    /**
     * Edit mode for platform records: only the contribution amount stays editable here as well.
     */
    private void validaFormularioPlataforma() {
        csTipoDoc.setEnabled(false);
        cet_numero_documento.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_nombre.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_num_formulario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_fecha_pago.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_periodo.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_monto_deducir.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cet_numero_documento.getTextInputEditText().setEnabled(false);
        cet_nombre.getTextInputEditText().setEnabled(false);
        cet_formulario.setEnabled(false);
        cet_num_formulario.getTextInputEditText().setEnabled(false);
        cet_fecha_pago.getTextInputEditText().setEnabled(false);
        cet_periodo.getTextInputEditText().setEnabled(false);
        cet_aportacion.getTextInputEditText().setEnabled(true);
        cet_monto_deducir.getTextInputEditText().setEnabled(false);
    }

    /**
     * Runs every check and returns whether the record may be saved; each failing check shows its
     * own message on its field.
     */
    public boolean validaciones() {
        boolean isValid = true;

        // The && short-circuits, so when the form number is unknown validarAportacion does not run
        // and shows no message.
        isValid &= validarNumFormulario() && validarAportacion();

        // Platform records skip the remaining checks; for the rest, &= still runs every check so
        // all messages appear together.
        if (!isPlataformaGastos) {
            isValid &= validarRegistroExistente();
            isValid &= validaEmisorComprobante();
            // validarAnioDeclaracionPeriodo returns true on error, the opposite of the other
            // checks.
            if (validarAnioDeclaracionPeriodo()) {
                isValid = false;
            }
            // A period from another exercise stops validation at once and returns false.
            if (!validarPeriodoDeclaracionPeriodo()) {
                return false;
            }
        }
        return isValid;
    }


    private void initEvents() {

        btnRegistrar.setOnClickListener(view -> {
            registraroModificarFormulario();
        });

        // Leaving the form-number field starts the lookup that fits the selected form: the
        // single-form lookup for position 1, the worker-list fetch for position 2.
        cet_num_formulario.getTextInputEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                cet_num_formulario.hideMessage();
                cet_numero_documento.hideMessage();
                cet_fecha_pago.hideMessage();
                cet_periodo.hideMessage();
                cet_aportacion.hideMessage();
                cet_monto_deducir.hideMessage();
            } else if (cet_formulario.getSelectedItemPosition() == 1) {
                buscarNumeroFormulario();
            } else if (cet_formulario.getSelectedItemPosition() == 2) {
                getTrabajadoresHogar(cet_num_formulario.getText());
            }
        });

        cet_num_formulario.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing in the form number clears every field message, so messages from the last
                // lookup do not stay on screen.
                if (charSequence.length() >= 1) {
                    cet_num_formulario.hideMessage();
                    cet_numero_documento.hideMessage();
                    cet_fecha_pago.hideMessage();
                    cet_periodo.hideMessage();
                    cet_aportacion.hideMessage();
                    cet_monto_deducir.hideMessage();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cet_num_formulario.getTextInputEditText().setOnClickListener(view -> {
            cet_num_formulario.hideMessage();
            cet_numero_documento.hideMessage();
            cet_fecha_pago.hideMessage();
            cet_periodo.hideMessage();
            cet_aportacion.hideMessage();
            cet_monto_deducir.hideMessage();
        });

        cet_periodo.getTextInputEditText().setOnClickListener(view -> {
            cet_periodo.hideMessage();
            // The period is chosen through a month-and-year picker attached to this fragment's
            // root view.
            Utilitario.getDatePickerMonthAndYear(cet_periodo, this.view, getChildFragmentManager());
        });


        cet_formulario.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The row id l is compared here, not the position; form changes only reset the
                // screen for a new record, so an edited record keeps its form.
                if (l == 2 && lisCas514Model == null) {
                    cs_numero_documento.setSpinnerhint(getResources().getString(R.string.num_doc));
                    cs_numero_documento.setVisibility(View.VISIBLE);
                    ArrayList<String> reset = new ArrayList<>();
                    // Switching to position 2 empties the worker numbers and disables the
                    // autocomplete until a document type with matching workers is picked.
                    cs_numero_documento.setSpinnerAdapter(reset);
                    cs_numero_documento.getAutoComplete().setText("");
                    cs_numero_documento.getAutoComplete().setEnabled(false);
                    cet_numero_documento.setVisibility(View.GONE);

                    clear();
                    desBoton();
                    cet_num_formulario.setText("");

                } else if (l == 1 && lisCas514Model == null) {
                    // Switching to position 1 calls enable(false), which locks the document type
                    // and amount until the lookup fills them.
                    enable(false);
                    cs_numero_documento.setVisibility(View.GONE);
                    cet_numero_documento.setVisibility(View.VISIBLE);

                    clear();
                    desBoton();
                    cet_num_formulario.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        csTipoDoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For position 2, a new document type clears the chosen number and name, and the
                // button waits for a new number.
                if (cet_formulario.getSelectedItemPosition() == 2) {
                    if (lisCas514Model != null) {
                        if (positionTD == csTipoDoc.getSelectedItemPosition() && positionTD != csTipoDoc.getSelectedItemPosition()) {
                            cs_numero_documento.getAutoComplete().setText("");
                            cet_nombre.setText("");
                        } else {
                            // While editing, flag goes 0 to 1 to 2 on the first two events and
                            // keeps the loaded values; from the third event on, the number and
                            // name are cleared.
                            if (flag > 1) {
                                cs_numero_documento.getAutoComplete().setText("");
                                cet_nombre.setText("");
                            } else {
                                flag++;
                            }
                        }
                    } else {
                        cs_numero_documento.getAutoComplete().setText("");
                        cet_nombre.setText("");
                    }

                    btnRegistrar.setEnabled(false);
                    btnRegistrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
                    btnRegistrar.setTextColor(getResources().getColor(R.color.white));
                }

                // Position 0 and an empty worker list leave the autocomplete disabled; otherwise
                // it lists the numbers of workers whose code matches the chosen description.
                if (i > 0 && trabajadoresHogarDetList.size() > 0 && cet_formulario.getSelectedItemPosition() == 2) {

                    trabajadoresHogarDet = null;
                    List<String> numDocuments = new ArrayList<>();
                    // The description is turned into a code through the map built in
                    // getTrabajadoresHogar, because the spinner then shows descriptions taken from
                    // the worker list.
                    String codDocu = tipoDocMapByDescrip.get(csTipoDoc.getSelectedItem().toString());
                    for (TrabajadoresHogarDet det : trabajadoresHogarDetList) {
                        if (det.getCodDocTrabajador().equals(codDocu)) {
                            // The first matching worker is kept as a provisional choice, which the
                            // number watcher needs before it will act.
                            if (trabajadoresHogarDet == null) trabajadoresHogarDet = det;
                            numDocuments.add(det.getNumDocTrabajador());
                        }
                    }
                    cs_numero_documento.setSpinnerAdapter(numDocuments);
                    cs_numero_documento.getAutoComplete().setEnabled(true);

                } else {
                    cs_numero_documento.getAutoComplete().setEnabled(false);
                }
                cet_nombre.getTextInputEditText().setEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cs_numero_documento.getAutoComplete().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = cs_numero_documento.getAutoComplete().getText().toString().trim();
                // Does nothing until a number is typed and a document type has set a provisional
                // worker.
                if (!text.equals("") && trabajadoresHogarDet != null) {
                    for (TrabajadoresHogarDet det : trabajadoresHogarDetList) {
                        // Narrows to the worker with this number and the same document code as the
                        // provisional choice; when none matches, the provisional worker stays.
                        if (det.getNumDocTrabajador().equals(text) && det.getCodDocTrabajador().equals(trabajadoresHogarDet.getCodDocTrabajador())) {
                            trabajadoresHogarDet = det;
                            break;
                        }
                    }
                    String typeDocument = csTipoDoc.getSelectedItem().toString();
                    // The name service is chosen by label text: DOC. NACIONAL looks up code 01 and
                    // REG. UNICO looks up 06; any other type lets the user type the name.
                    if (typeDocument.contains("DOC. NACIONAL")) {
                        obtenerNombre("01", text);
                    } else if (typeDocument.contains("REG. UNICO")) {
                        obtenerNombre("06", text);
                    } else {
                        cet_nombre.getTextInputEditText().setEnabled(true);
                    }

                    // The amount is the smaller of the worker's declared amount and the form's
                    // paid amount; with 300.00 declared and 350.00 paid, the dialog appears and
                    // 300.00 is used.
                    if (trabajadoresHogarDet.getMtoDeclaracion() < Double.parseDouble(trabajadoresHogarResponse.getMonAportacion())) {
                        Utilitario.showInformationDialog(getContext(), "", "El monto pagado en la boleta 1662 es mayor al monto declarado en el FV 1676 seleccionado");
                        cet_aportacion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(trabajadoresHogarDet.getMtoDeclaracion())));
                    } else {
                        cet_aportacion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(trabajadoresHogarResponse.getMonAportacion())));
                    }

                    // The amount shown becomes the ceiling that the focus-loss check and builModel
                    // use later.
                    montoAportacion = Utilitario.getDoubleValueFromString(cet_aportacion.getText().replaceAll("[S/ ,]", ""));
                    btnRegistrar.setEnabled(true);
                    btnRegistrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Looks up a position 1 form number and fills the worker, date, period and amount fields from
     * the response.
     */
    private void buscarNumeroFormulario() {
        String numFormulario = cet_num_formulario.getText();
        LisCas514Model mLisCas514Model = new LisCas514Model();
        mLisCas514Model.numFor = numFormulario;

        usuarioBean = Utilitario.getUsuarioBean(getContext());

        // The observer is tied to the fragment itself, so it stays active as long as the fragment
        // lives, not just its view.
        viewModel.getObtenerTrabajadorHogar(Utilitario.getTokenUsuario(getContext()), usuarioBean.getTicket(), numFormulario).observe(owner,
                response -> {
                    if (response != null && response.getObtenerTrabajadorHogar() != null) {
                        ObtenerTrabajadorHogar obtenerTrabajadorHogar = response.getObtenerTrabajadorHogar();
                        cet_num_formulario.hideMessage();
                        String codDocTrabajador = obtenerTrabajadorHogar.getCodDocTrabajador();
                        cet_aportacion.getTextInputEditText().setEnabled(true);

                        // Unknown document codes map to position 0.
                        int position = posicionDocumentoIdentidad(obtenerTrabajadorHogar.getCodDocTrabajador());
                        csTipoDoc.setSelection(position);

                        String numDocTrabajador = obtenerTrabajadorHogar.getNumDocTrabajador();
                        cet_numero_documento.setText(numDocTrabajador);

                        // The raw date is kept for the year check; the field itself shows it in
                        // dd/MM/yyyy.
                        fechaAnio = obtenerTrabajadorHogar.getFecha();

                        cet_fecha_pago.setText(Utilitario.cambiarFormatoFecha(obtenerTrabajadorHogar.getFecha(), "yyyy-MM-dd", "dd/MM/yyyy"));
                        cet_periodo.setText(Utilitario.getPeriodoFormat(obtenerTrabajadorHogar.getPeriodo()));

                        String monAportacion;
                        if (obtenerTrabajadorHogar.getMonAportacion() == null) {
                            // A missing amount shows Constantes.EMPTY_DOUBLE as text.
                            monAportacion = "" + Constantes.EMPTY_DOUBLE;
                        } else {
                            monAportacion = Utilitario.convertMonedaDecimalString(obtenerTrabajadorHogar.getMonAportacion());
                        }
                        cet_aportacion.setText(monAportacion);
                        cet_monto_deducir.setText(monAportacion);

                        obtenerNombre(codDocTrabajador, numDocTrabajador);
                        rucEmisor = obtenerTrabajadorHogar.getNumDocEmisor();
                        // Only the first four characters of the period are kept for comparison
                        // with the exercise.
                        periodo = obtenerTrabajadorHogar.getPeriodo().substring(0, 4);
                        existeinBD = true;
                    } else {
                        // A form with no data clears the fields and marks it as not found, so
                        // validarNumFormulario shows its message.
                        clear();
                        existeinBD = false;
                    }
                    validarNumFormulario();
                });

        // This runs as soon as the request is started, not after it returns, so the button depends
        // only on whether a number was typed.
        habilitarBoton();

    }

    /**
     * Resets the form fields and their messages, along with fechaAnio and periodo, which turns off
     * the year and period checks until the next lookup.
     */
    void clear(){
        csTipoDoc.setSelection(0);
        cet_nombre.setText("");
        cet_nombre.hideMessage();
        cet_numero_documento.setText("");
        cet_numero_documento.hideMessage();
        cet_fecha_pago.setText("");
        cet_fecha_pago.hideMessage();
        cet_periodo.setText("");
        cet_periodo.hideMessage();
        cet_aportacion.setText("");
        cet_aportacion.hideMessage();
        cet_monto_deducir.setText("");
        cet_monto_deducir.hideMessage();
        fechaAnio = "";
        periodo = "";
    }

    /**
     * Fills cet_nombre from the identity service for code 01 or the taxpayer service for code 06;
     * any other code blanks the name.
     */
    private void obtenerNombre(String codDocTrabajador, String numDocTrabajador) {
        switch (codDocTrabajador) {
            case "01":
                validateDni(numDocTrabajador);
                break;
            case "06":
                validateRuc(numDocTrabajador);
                break;
            default:
                cet_nombre.setText("");
                break;
        }
    }


    /**
     * Shows the activity's progress dialog and sends the document both as plain text and encrypted
     * with AES256Cryptor, using login-ticket as the key.
     */
    private void validateDni(String document) {
        ((MainActivity) getActivity()).showDialogProgress();

        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        viewModelMiHist.getDNI(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), AES256Cryptor.encrypt(document, usuarioBean.getLogin() + "-" + usuarioBean.getTicket()), document).
                observe(getViewLifecycleOwner(), response -> {
                    if (response.getDni() != null) {
                        // The three name parts are joined with single spaces; a response without a
                        // record shows a dash.
                        cet_nombre.setText(response.getDni().getDesNombrePnat().concat(" ").concat(response.getDni().getDesApepatPnat()).concat(" ").concat(response.getDni().getDesApematPnat()));
                    } else {
                        cet_nombre.setText("-");
                    }
                    ((MainActivity) getActivity()).hideProgressDialog();
                });
    }


    /**
     * Shows the progress dialog while the RUC is looked up; the dialog is hidden once the response
     * arrives.
     */
    private void validateRuc(String ruc) {
        ((MainActivity) getActivity()).showDialogProgress();

        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        viewModelMiConyugue.getRuc(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), ruc).
                observe(getViewLifecycleOwner(), response -> {
                    // The name is used only when the response has both main data and a RUC number;
                    // otherwise the name is left blank.
                    if (response.getDatosPrincipales() != null && response.getDatosPrincipales().getDdpNumruc() != null) {
                        cet_nombre.setText(response.getDatosPrincipales().getDdpNombre().trim());
                    } else {
                        cet_nombre.setText("");
                    }
                    ((MainActivity) getActivity()).hideProgressDialog();
                });
    }


    /**
     * Checks the issuer from the form lookup against the user: 11 characters must match the user's
     * RUC, 8 characters must match Constantes.ddsNrodoc.
     */
    public boolean validaEmisorComprobante() {
        boolean isValido = true;
        usuarioBean = Utilitario.getUsuarioBean(getContext());
        // An empty issuer skips both checks, and lengths other than 8 or 11 also pass.
        if (!rucEmisor.isEmpty()) {

            if (rucEmisor.length() == 11 && !rucEmisor.equals(usuarioBean.getNumRUC())) {
                cet_num_formulario.showMessage(getString(R.string.CUS50_excepcion_25));
                isValido = false;
            }

            if (rucEmisor.length() == 8 && !rucEmisor.equals(Constantes.ddsNrodoc)) {
                cet_num_formulario.showMessage(getString(R.string.CUS50_excepcion_25));
                isValido = false;
            }

        }

        return isValido;
    }

    /**
     * The amount must be filled in and the deduction must be above zero; when editing a platform
     * record, the deduction also may not exceed the stored one.
     */
    private boolean validarAportacion() {
        boolean isValid = true;
        double monto_deducir = 0.00;
        // Deduction text is stripped of S, slash, space and comma before parsing; an empty field
        // counts as 0.00 and fails the positive check.
        if (!cet_monto_deducir.getText().isEmpty()) {
            String sMontoDeducir = cet_monto_deducir.getText().replaceAll("[S/ ,]", "");
            monto_deducir = Utilitario.getDoubleValueFromString(sMontoDeducir);
        }

        if (cet_aportacion.getText().equals("")) {
            cet_aportacion.showMessage(getResources().getString(R.string.excepcion_dato_obligatorio));
            isValid = false;
        } else if (monto_deducir <= 0.00) {
            cet_aportacion.showMessage(getResources().getString(R.string.cus50_excepcion_26));
            isValid = false;
        }

        if (isDetalle && isPlataformaGastos && lisCas514Model != null) {
            // With 500.00 stored and 600.00 entered, the check fails and the message shows the
            // 500.00 limit.
            if (monto_deducir > lisCas514Model.getMtoDeduccion()) {
                isValid = false;
                cet_aportacion.showMessage(getResources().getString(R.string.cus50_excepcion_17) + " " + Utilitario.convertMonedaDecimalString(String.valueOf(lisCas514Model.getMtoDeduccion())));
            }
        }

        // The message is hidden only when every condition passes, so an earlier message stays in
        // place on failure.
        if (isValid) {
            cet_aportacion.hideMessage();
        }

        return isValid;
    }


    /**
     * Fails only when the last lookup found nothing and a number is still in the field; an empty
     * field passes here.
     */
    private boolean validarNumFormulario() {
        if (!existeinBD && !cet_num_formulario.getText().isEmpty()) {
            cet_num_formulario.showMessage(getResources().getString(R.string.cus50_excepcion_23));
            btnRegistrar.setEnabled(false);
            btnRegistrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
            btnRegistrar.setTextColor(getResources().getColor(R.color.white));
            return false;
        }
        return true;
    }


    /**
     * Attaches the fixed adapters and the hints; getTrabajadoresHogar may later replace the
     * document-type adapter.
     */
    private void initSpinnerScrolling() {
        csTipoDoc.setAdapter(adapter);
        csTipoDoc.setHint(getResources().getString(R.string.label_tipo_documento_trabajador));
        cet_formulario.setAdapter(adapterFormulario);
        cet_formulario.setHint(getResources().getString(R.string.label_formulario));
    }

    /**
     * After validaciones passes, asks for confirmation; saving happens only in the Accept handler.
     */
    private void registraroModificarFormulario() {
        if (validaciones()) {
            String showMessage = "";
            String msgSuccess = "";
            if (isDetalle) {
                showMessage = getString(R.string.message_confirmacion_modificar_pagos_essalud);
                msgSuccess = getString(R.string.toast_exito_modificar);
            } else {
                showMessage = getString(R.string.titulo_registrar_essalud);
                msgSuccess = getString(R.string.toast_exito_registro);
            }

            Dialog dialog = Utilitario.showInformationDialog(getContext(), "", showMessage, getString(R.string.aceptar), getString(R.string.cancel_ssl));
            String finalMsgSuccess = msgSuccess;
            dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
                dialog.dismiss();
                // The model is built only after Accept, so cancelling leaves lisCas514Model
                // unchanged.
                builModel();
                if (isDetalle) {
                    if (cet_formulario.getSelectedItemPosition() == 2) {
                        // Edits of a 1662 record use their own view-model call.
                        viewModel.modificar1662(lisCas514Model);
                    } else {
                        viewModel.modificar(lisCas514Model);
                    }

                    // Edit mode pops two back-stack entries, while a new record pops one.
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    viewModel.registrar(lisCas514Model);
                    getActivity().getSupportFragmentManager().popBackStack();

                }
                // The toast uses the layout inflated in onCreateView.
                showToast(finalMsgSuccess);
            });

            dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Copies the form fields into lisCas514Model, creating it for a new record, and sets the fixed
     * fields this deduction type needs.
     */
    private void builModel() {
        if (lisCas514Model == null) {
            lisCas514Model = new LisCas514Model();
        }

        String tipoDocumento;
        // The code comes from the label; a label outside ITEMS leaves codDocEmisor unchanged.
        switch (csTipoDoc.getSelectedItem().toString()) {
            case "DOC. NACIONAL DE IDENTIDAD":
                tipoDocumento = "01";
                lisCas514Model.codDocEmisor = tipoDocumento;
                break;
            case "RUC":
                tipoDocumento = "06";
                lisCas514Model.codDocEmisor = tipoDocumento;
                break;
        }

        if (cet_formulario.getSelectedItemPosition() == 2) {
            lisCas514Model.numDocEmisor = cs_numero_documento.getAutoComplete().getText().toString().trim();
            // For position 2, the code comes from the description map, because the spinner then
            // lists labels from the worker list.
            lisCas514Model.codDocEmisor = tipoDocMapByDescrip.get(csTipoDoc.getSelectedItem().toString());
        } else {
            lisCas514Model.numDocEmisor = cet_numero_documento.getText();
        }

        lisCas514Model.desNomEmisor = cet_nombre.getText().equals("-") ? "" : cet_nombre.getText();
        lisCas514Model.codFor = cet_formulario.getSelectedItem().toString().replace("FV-", "");
        lisCas514Model.numFor = cet_num_formulario.getText();
        // The payment date is formatted by Utilitario, then a literal suffix is appended.
        lisCas514Model.fecPago = Utilitario.formatFechaToyyyyMMddTHHmmss(cet_fecha_pago.getText()) + ".358-05:00";
        // The period is reordered from month-first to year-first: MMYYYY becomes YYYYMM.
        lisCas514Model.numPartidaReg = cet_periodo.getText().substring(2, 6) + cet_periodo.getText().substring(0, 2);

        lisCas514Model.mtoComprob = Utilitario.getDoubleValueFromString((cet_aportacion.getText().replaceAll("[S/ ,]", "")));
        lisCas514Model.mtoDeduccion = Utilitario.getDoubleValueFromString((cet_monto_deducir.getText().replaceAll("[S/ ,]", "")));
        // Every record saved from this screen has expense type 04, the same type loadLisCas514
        // reads back.
        lisCas514Model.indTipGasto = "04";
        lisCas514Model.indEstFormVirt = "1";
        lisCas514Model.porDeduccion = 100.00;

        // Exercise and attribution are set only when the form number was found by a lookup.
        if (existeinBD) {
            lisCas514Model.numEjercicio = periodo;
            lisCas514Model.indTipoAtrib = "1";
        }

        // Platform records keep their stored indArchPers; the others are marked 0.
        if (!isPlataformaGastos) {
            lisCas514Model.indArchPers = "0";
        }

        // An FV-1662 keeps the ceiling captured from its worker, not a lowered entry.
        if (cet_formulario.getSelectedItemPosition() != 2) {
            montoAportacion = Utilitario.getDoubleValueFromString(cet_aportacion.getText().replaceAll("[S/ ,]", ""));
        }
        // The ceiling is saved as mtoInteres and read back by the focus-loss check when the record
        // is edited.
        lisCas514Model.mtoInteres = montoAportacion;

        System.out.println("MOD - lisCas514Model -> " + lisCas514Model.getIndEstFormVirt());
    }

    /**
     * Turns a document label into its code: 01, 06 or 07 for the known labels, and an empty string
     * for anything else.
     */
    private String obtenerCodigoDocumento(String tipoDocumento) {
        String codigo;
        switch (tipoDocumento) {
            case "DOC. NACIONAL DE IDENTIDAD":
                codigo = "01";
                break;
            case "RUC":
                codigo = "06";
                break;
            case "PASAPORTE":
                codigo = "07";
                break;
            default:
                codigo = "";
                break;
        }
        return codigo;
    }

    /**
     * Maps code 01 to position 1 and 06 to position 2, matching the order of ITEMS; any other code
     * gives position 0.
     */
    private int posicionDocumentoIdentidad(String documentoIdentidad) {
        switch (documentoIdentidad) {
            case "01":
                return 1;
            case "06":
                return 2;
        }
        return 0;
    }


    /**
     * Shows the shared custom toast layout with the given text at the bottom of the screen for the
     * long duration.
     */
    public void showToast(String mensaje) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toastText.setText(mensaje);
        toast.show();
    }


    public void loadLisCas514() {
        // Loads the stored records of expense type 04 and replaces lstCas514 each time the data
        // emits.
        viewModel.getLocalLisCas514Detalles("04").observe(getViewLifecycleOwner(), cas514DetailResponse -> {
            lstCas514 = cas514DetailResponse.getCas514List();
        });
    }

    /**
     * For a new record, rejects one whose document code, document number, form and form number all
     * equal a stored record's; edits skip this check.
     */
    private boolean validarRegistroExistente() {
        boolean isValid = true;
        if (!isDetalle) {
            if (lstCas514 != null) {
                for (LisCas514Model gasto : lstCas514) {
                    String numDocEmisor = gasto.getNumDocEmisor();
                    String codDocEmisor = gasto.getCodDocEmisor();
                    String formulario = gasto.getCodFor();
                    String numFormulario = gasto.getNumFor();

                    // For position 2 the current code comes from the worker-list map; otherwise it
                    // comes from the fixed label mapping.
                    String codDocEmisoActual = cet_formulario.getSelectedItemPosition() == 2 ? tipoDocMapByDescrip.get(csTipoDoc.getSelectedItem().toString()) : obtenerCodigoDocumento(csTipoDoc.getSelectedItem().toString());
                    String formularioActual = cet_formulario.getSelectedItem().toString().replace("FV-","");

                    // Form 1662 takes its number from the autocomplete, and other forms take it
                    // from the plain field.
                    String numDocEmisorActual = formularioActual.equals("1662")? cs_numero_documento.getAutoComplete().getText().toString().trim(): cet_numero_documento.getText();
                    String numFormularioActual = cet_num_formulario.getText();

                    if (codDocEmisor.equals(codDocEmisoActual)
                            && numDocEmisor.equals(numDocEmisorActual)
                            && formulario.equals(formularioActual)
                            && numFormulario.equals(numFormularioActual)) {
                        cet_num_formulario.showMessage(getString(R.string.cus50_excepcion_18));
                        isValid = false;
                    }
                }
            }
        }
        return isValid;
    }

    private boolean validarAnioDeclaracionPeriodo() {
        boolean isError = false;
        // The window runs from the first day of the stored exercise year up to today; formatting
        // today and parsing it back drops the time of day.
        String exercise = Utilitario.getPreferenceString(getContext(), "NUM_EJERCICIO");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        SimpleDateFormat formatterToDate = new SimpleDateFormat("dd/MM/yyyy");
        String startRealDate = "01/01/" + exercise;
        String endRealDate = formatterToDate.format(Calendar.getInstance().getTime());

        Date ddMMyyyyInit = Utilitario.ConvertToDate(startRealDate, "dd/MM/yyyy");
        Date ddMMyyyyEnd = Utilitario.ConvertToDate(endRealDate, "dd/MM/yyyy");

        if (!fechaAnio.equals("")) {
            Date dateOnPay = Utilitario.ConvertToDate(fechaAnio, "yyyy-MM-dd");
            // A payment before the window or after today is an error only when the lookup found
            // the form; the message shows the exercise and the following year.
            if ((dateOnPay.before(ddMMyyyyInit) || dateOnPay.after(ddMMyyyyEnd)) && existeinBD) {
                cet_fecha_pago.showMessage(getString(R.string.CUS50_excepcion_24, exercise, String.valueOf(Integer.parseInt(exercise) + 1)));
                isError = true;
            } else {
                cet_fecha_pago.hideMessage();
            }
        }
        return isError;
    }

    private boolean validarPeriodoDeclaracionPeriodo() {
        // The exercise comes from Utilitario.getEjercicio, while the year check above reads the
        // NUM_EJERCICIO preference.
        String exercise = Utilitario.getEjercicio(getContext());
        // Fails when the lookup's period year differs from the exercise; an empty periodo or a
        // form that was not found passes.
        if (!periodo.equals("") && !exercise.equals(periodo) && existeinBD) {
            // The placeholder AAAA in the message is replaced with the exercise year.
            cet_num_formulario.showMessage(getString(R.string.CUS50_excepcion_28).replace("AAAA", exercise));
            return false;
        }
        return true;
    }

    /**
     * The button state depends only on whether a form number has been typed; the other fields are
     * checked later by validaciones.
     */
    public void habilitarBoton() {
        if (!cet_num_formulario.getText().trim().isEmpty()) {
            btnRegistrar.setEnabled(true);
            btnRegistrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
        } else {
            btnRegistrar.setEnabled(false);
            btnRegistrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
            btnRegistrar.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Turns the document type and amount on or off; for an edited 1662 record it also restores the
     * stored document type and number.
     */
    private void enable(boolean enable) {
        csTipoDoc.setEnabled(enable);
        csTipoDoc.setBaseColor(R.color.spinner_base_color);
        cet_aportacion.getTextInputEditText().setEnabled(enable);
        if (lisCas514Model != null && lisCas514Model.getCodFor().equals("1662")) {
            // This uses the wider posicionDocIdentidad mapping, not posicionDocumentoIdentidad.
            int pos = posicionDocIdentidad(lisCas514Model.getCodDocEmisor());
            csTipoDoc.setSelection(pos);
            cs_numero_documento.getAutoComplete().setText(lisCas514Model.getNumDocEmisor());
        }
    }


    /**
     * Fetches the workers of a position 2 form, builds the code and description maps, and fills
     * the document types, period and date from the response.
     */
    private void getTrabajadoresHogar(String numFormulario) {
        // The list is replaced before the request, so workers from an earlier form are not matched
        // while this one loads.
        trabajadoresHogarDetList = new ArrayList<>();
        ((MainActivity) getActivity()).showDialogProgress();
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        viewModelMiHist.getTrabajadoresHogar(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), numFormulario).
                observe(getViewLifecycleOwner(), response -> {
                    if (response.getTrabajadoresHogarResponse() != null) {
                        trabajadoresHogarResponse = response.getTrabajadoresHogarResponse();
                        enable(true);

                        for (SpinnerModel model : DatosSpinner.getTipoDocCus47()) {
                            tipoDocMap.put(model.getValor(), model.getDescripcion());
                            tipoDocMapByDescrip.put(model.getDescripcion(), model.getValor());
                        }

                        List<String> tipoDocument = new ArrayList<>();
                        // csTipoDoc is given the distinct descriptions of the workers' document
                        // codes, so its positions then follow this list instead of ITEMS.
                        if (response.getTrabajadoresHogarResponse().getTrabajadoresHogar().size() > 0) {
                            for (TrabajadoresHogarDet det : response.getTrabajadoresHogarResponse().getTrabajadoresHogar()) {
                                tipoDocument.add(tipoDocMap.get(det.getCodDocTrabajador()));
                            }
                            trabajadoresHogarDetList.addAll(response.getTrabajadoresHogarResponse().getTrabajadoresHogar());
                            List<String> tiposDocuments = tipoDocument.stream().distinct().collect(Collectors.toList());
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, tiposDocuments);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            csTipoDoc.setAdapter(adapter);
                        }


                        cet_periodo.setText(Utilitario.getPeriodoFormat(response.getTrabajadoresHogarResponse().getPeriodo()));
                        cet_fecha_pago.setText(Utilitario.cambiarFormatoFecha(response.getTrabajadoresHogarResponse().getFecha(), "yyyy-MM-dd", "dd/MM/yyyy"));

                        fechaAnio = response.getTrabajadoresHogarResponse().getFecha();

                        // Only the first four characters of the period are kept, as in the
                        // position 1 lookup.
                        periodo = response.getTrabajadoresHogarResponse().getPeriodo().substring(0, 4);
                        existeinBD = true;
                    } else {
                        csTipoDoc.setEnabled(false);
                        cs_numero_documento.setEnabled(false);
                        btnRegistrar.setEnabled(false);
                        csTipoDoc.setEnabled(false);
                        existeinBD = false;
                        clear();
                        validarNumFormulario();
                    }

                    ((MainActivity) getActivity()).hideProgressDialog();
                });

    }


    /**
     * Maps more codes than posicionDocumentoIdentidad: 06 and 07 share position 2, 04, A and F
     * have their own positions, and anything else gives 0.
     */
    private int posicionDocIdentidad(String documentoIdentidad) {
        switch (documentoIdentidad) {
            case "01":
                return 1;
            case "06":
            case "07":
                return 2;
            case "04":
                return 4;
            case "A":
                return 5;
            case "F":
                return 6;
        }
        return 0;
    }
}
