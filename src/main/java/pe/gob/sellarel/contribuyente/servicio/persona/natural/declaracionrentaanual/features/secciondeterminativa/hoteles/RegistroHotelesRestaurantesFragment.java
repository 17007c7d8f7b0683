/*
 * Runs a form for one expense receipt: it takes the issuer's RUC, the receipt type, series,
 * number, issue date, payment form and amount, works out the deductible amount, and saves the
 * record through the view model. When the fragment has arguments, it loads the stored receipt from
 * the "hotelesRestaurantes" argument and shows it read-only, with toolbar icons to edit or delete
 * it; without arguments it shows an empty registration form. Remote lookups check the issuer's
 * RUC, its activity codes and the receipt itself, and a local list is searched for duplicates
 * before saving. Validators and lookup callbacks share a set of boolean flags, and habilitarBoton
 * reads them to enable the register button. The lifecycle sets the order: onCreateView builds and
 * fills the form, onActivityCreated creates the view model and the toolbar and button handlers,
 * and onResume attaches the field listeners.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipales;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipalesActeco;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.HotelesRestaurantesViewModel;

import timber.log.Timber;

public class RegistroHotelesRestaurantesFragment extends BaseFragment implements Injectable {

    private static final String TAG = RegistroHotelesRestaurantesFragment.class.getSimpleName();

    /**
     * Both spinners are filled from these lists by position, and codTipoComp, codFormPago and
     * their description twins map positions 1 and 2 back to codes, so the order of these lists
     * must match those switches.
     */
    private static final List<SpinnerModel> spnTipoComp = DatosSpinner.getTipoComprobante();
    private static final List<SpinnerModel> spnFormaPago = DatosSpinner.getFormasPago();
    /**
     * Activity codes an issuer must report for its receipts to be accepted. getActividades matches
     * them by exact string equality, so "5510" matches but "55101" does not.
     */
    private static final String[] codigoActividades = {"5510", "5520", "5590",
            "5610", "5621", "5629", "5630", "55104", "55205"};
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onActivityCreated, which runs after onCreateView has already run initComponents, so
     * nothing reached from initComponents may use it.
     */
    HotelesRestaurantesViewModel viewModel;
    private View view;

    @BindView(R.id.btn_registrar)
    Button btn_registrar;
    //Datos del Comprobante
    @BindView(R.id.txt_ruc_emisor_comp)
    CustomEditTextMessageIcon txt_ruc_emisor_comp;
    @BindView(R.id.txt_nom_emisor)
    CustomEditTextMessageIcon txt_nom_emisor;

    @BindView(R.id.cet_tipo_comp_detalle)
    CustomEditTextMessageIcon cet_tipo_comp_detalle;
    @BindView(R.id.sp_tipo_comp)
    CustomSpinner sp_tipo_comp;
    @BindView(R.id.txt_serie_comp)
    CustomEditTextMessageIcon txt_serie_comp;
    @BindView(R.id.txt_num_comp)
    CustomEditTextMessageIcon txt_num_comp;
    @BindView(R.id.txt_fecha_emision)
    CustomEditTextCalendar txt_fecha_emision;
    @BindView(R.id.cet_forma_pago_detalle)
    CustomEditTextMessageIcon cet_forma_pago_detalle;
    @BindView(R.id.sp_forma_pago)
    CustomSpinner sp_forma_pago;
    @BindView(R.id.txt_monto_comp)
    CustomEditTextMessageIcon txt_monto_comp;
    @BindView(R.id.txt_monto_deducir)
    CustomEditTextMessageIcon txt_monto_deducir;

    @BindView(R.id.body_detalle1)
    LinearLayout body_detalle1;
    @BindView(R.id.body_detalle2)
    LinearLayout body_detalle2;


    @BindView(R.id.body_modificar1)
    LinearLayout body_modificar1;
    @BindView(R.id.body_modificar2)
    LinearLayout body_modificar2;

    //atributos del toolbarButton
    private Toolbar toolbar;
    private TextView textTitle;
    private TextView textSubtitle;
    private ImageView imageSunat;
    private ImageView menu_left;
    private ImageView ic_message;
    private ImageView btnMailBox;
    private ImageView ivLeft;
    private ImageView ivEdit;
    private ImageView ivHelp;
    private ImageView ivDelete;
    private ImageView ivInformation;
    private ConstraintLayout clMenuDeclaraRenta;

    /**
     * Written by the validators and by the async lookup callbacks, and read together by
     * habilitarBoton, which needs validarSerie, validaMonto, validaComp, validaFormPago,
     * ocultarMensajeComprobante and isValido all true. Most validators reset isValido to true on
     * entry, so its value comes from whichever validator ran last.
     */
    private boolean validaComp = true;
    private boolean validaMonto = false;
    private boolean validaFormPago = false;
    private boolean validarSerie = false;
    private boolean isValido = true;
    /**
     * Becomes true only when the edit icon is clicked. It then picks update over registrar, skips
     * the duplicate search, and turns on the stored-amount limit in validarMonto.
     */
    private boolean isModificar = false;

    /**
     * existeRuc is set by the RUC lookup (and by setearDatos); validarNumComp queries a receipt
     * only while it is true. existeNumComp is true once a receipt lookup and its dated activity
     * check succeed, and habilitaFecha then keeps the plain calendar icon.
     */
    private boolean existeRuc = false;
    private boolean existeNumComp = false;
    private final boolean isRucComp = false;
    private final boolean ciiuCorresp = false;
    /**
     * Turned false when a receipt lookup fails for a non-empty number. While it is false,
     * comparaLista leaves the number's error message in place and habilitarBoton keeps the button
     * off; only a successful validateFechaWithAsteco sets it back to true.
     */
    private boolean ocultarMensajeComprobante = true;

    /**
     * The fragment itself is the owner, so observers registered with it follow the fragment's
     * lifecycle and not the view lifecycle that validarRegistroExistente uses.
     */
    LifecycleOwner owner = this;

    /**
     * Parsed in initComponents from the current tax year and sent with every receipt lookup.
     */
    private int numEjercicio=0;
    /**
     * Cap for the payment-form checks. initComponents sets it from the exercise year, and
     * validarMontoMax then resets it from the issue date. If the exercise is neither year and no
     * date has been checked, it stays 0, and every nonzero amount then fails the position-0
     * payment check.
     */
    private int montoMax = 0;

    /**
     * Inflated once in onCreateView and reused by every showToast call.
     */
    private View toastLayout;
    private TextView toastText;

    public static RegistroHotelesRestaurantesFragment newInstance() {
        return new RegistroHotelesRestaurantesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before initEvents, because the delete and register handlers
        // call it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HotelesRestaurantesViewModel.class);
        initEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_registro_hoteles_restaurantes, container, false);
        // Binding must come before initComponents, which reads the bound views.
        ButterKnife.bind(this, view);
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);

        // In modify mode this also fills the form through setearDatos. The fragment's own watchers
        // are only attached later in onResume, so the setText calls made here trigger none of this
        // fragment's validation.
        initComponents();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txt_fecha_emision.disableLongClickable();
    }

    /**
     * Sets up the activity's shared toolbar for this screen, fills the two spinners, picks the
     * register or modify layout depending on whether arguments exist, and sets the starting cash
     * cap from the exercise year.
     */
    private void initComponents() {


        // The icons live on the activity's toolbar, not on this fragment's view, so the fragment
        // must already be attached to its activity here.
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
        ivHelp.setVisibility(View.GONE);
        clMenuDeclaraRenta.setVisibility(View.VISIBLE);
        textTitle.setText(getString(R.string.titulo_hoteles_restaurantes));
        toolbar.setVisibility(View.VISIBLE);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);
        // Integer.parseInt throws if the stored tax year is not a plain number.
        numEjercicio = Integer.parseInt(Utilitario.obtenerAnioTributarioActual(getContext()));

        ArrayAdapter<SpinnerModel> adapterTipoComp = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnTipoComp);
        adapterTipoComp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tipo_comp.setAdapter(adapterTipoComp);
        // Position 1 is the only type position that codTipoComp maps to a code; position 0 maps to
        // "".
        sp_tipo_comp.setSelection(1);

        ArrayAdapter<SpinnerModel> adapterFormPago = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnFormaPago);
        adapterFormPago.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_forma_pago.setAdapter(adapterFormPago);

        txt_nom_emisor.getTextInputEditText().setEnabled(false);

        // Whether arguments are present is what separates viewing or modifying a stored receipt
        // from registering a new one.
        if(getArguments()!=null)
            formularioModificar();
        else
            formularioRegistrar();

        txt_nom_emisor.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

        // For exercise "2023" the cap becomes 2000 and the hint shows 15%; for "2022" it becomes
        // 3500 with 25%. Any other year leaves the cap at 0 and the hint as the layout set it.
        if (Utilitario.getEjercicio(getContext()).equals("2023")) {
            montoMax = 2000;
            txt_monto_deducir.setEditTextHint("Monto a deducir (15%)");
        }
        else if (Utilitario.getEjercicio(getContext()).equals("2022")) {
            montoMax = 3500;
            txt_monto_deducir.setEditTextHint("Monto a deducir (25%)");
        }

        // After the exercise's initial cap: the stored receipt's date sets its own cap.
        if (getArguments() != null)
            setearDatos();


    }

    @Override
    public void onResume() {
        super.onResume();
        eventos();
    }

    /**
     * Takes the date text length. For example, "15/06/2023" has length 10, so the orange calendar
     * icon shows unless a receipt lookup has already confirmed the number, in which case the plain
     * icon stays.
     */
    private void habilitaFecha(int tamaño) {
        if (tamaño > 1 && !existeNumComp)
            txt_fecha_emision.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_orange), null);
        else
            txt_fecha_emision.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
    }

    /**
     * Clears every field that depends on the issuer and resets both spinners and their errors. It
     * does not touch the validation flags.
     */
    public void limpiar() {
        txt_serie_comp.setText("");
        txt_num_comp.setText("");
        txt_fecha_emision.setText("");
        txt_monto_comp.setText("");
        txt_monto_deducir.setText("");
        sp_tipo_comp.setSelection(1);
        sp_forma_pago.setSelection(0);
        txt_serie_comp.hideMessage();
        txt_num_comp.hideMessage();
        txt_fecha_emision.hideMessage();
        txt_monto_comp.hideMessage();
        txt_monto_deducir.hideMessage();
        sp_tipo_comp.setError(null);
        sp_forma_pago.setError(null);
    }


    /**
     * Attaches the field listeners. It runs from onResume, after initComponents has filled the
     * form, so values loaded there are not validated by these listeners.
     */
    private void eventos() {

        // validarNumeroDocumento only starts the async RUC lookup, so limpiar clears the dependent
        // fields right away, before any response arrives. The button check that follows then sees
        // empty fields and disables the button.
        txt_ruc_emisor_comp.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                txt_ruc_emisor_comp.hideMessage();
                validarNumeroDocumento();
                limpiar();
                habilitarBoton();
            }
        });

        // An empty series shows the required message and clears validarSerie. A non-empty one is
        // checked for format, which sets validarSerie either way.
        txt_serie_comp.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if(txt_serie_comp.getText().length()==0){
                    txt_serie_comp.showMessage(getString(R.string.CUS_37_excepcion_02));
                    validarSerie = false;
                }

                if (txt_serie_comp.getText().length() > 0 ) {
                    validarSerieComprobante();
                }
                habilitarBoton();
            }
        });


        txt_serie_comp.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Utilitario.convertMayus(txt_serie_comp,this);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txt_fecha_emision.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
        txt_fecha_emision.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Order matters here: validarFecEmision resets isValido to true first, and the
                // range check after it may set it false again and also recomputes montoMax before
                // the button check.
                if (txt_fecha_emision.getText().length() > 0) {
                    validarFecEmision();
                    validarFechaEmisionDeclaracionActual();
                }
                habilitarBoton();
                habilitaFecha(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The field never takes focus or shows the keyboard; a date can only come from the picker
        // opened on click, or from setText.
        txt_fecha_emision.getTextInputEditText().setFocusable(false);
        txt_fecha_emision.getTextInputEditText().setFocusableInTouchMode(false);
        txt_fecha_emision.getTextInputEditText().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).hideKeyboard(view);
                // With tax year 2023 the picker is bounded by "01/01/2023" and "01/31/2024" (month
                // first), so dates in January of the next year can be picked, but
                // validarFechaEmisionDeclaracionActual then rejects any date outside the exercise
                // year.
                String fechaInicio = "01/01/" + Utilitario.obtenerAnioTributarioActual(getContext());
                String fechaFinal = "01/31/" + Utilitario.obtenerAnioTributarioActualMasUno(getContext());
                Utilitario.getFechaTextMinMax2(view.getContext(), txt_fecha_emision.getTextInputEditText(), fechaInicio, fechaFinal);
            }
        });


        txt_monto_comp.getTextInputEditText().addTextChangedListener(txt_monto_compTextWatcher);
        txt_monto_comp.getTextInputEditText().setFilters(new InputFilter[]{
                new Utilitario.DigitsInputFilter(12, 2, Constantes.MAX_VALUE)
        });

        // On focus the symbol and spaces are stripped but commas stay: "S/ 1,234.50" becomes
        // "1,234.50". On blur the commas are removed and the value is parsed as a BigDecimal and
        // shown again with the "S/ " symbol.
        txt_monto_comp.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                txt_monto_comp.setText(txt_monto_comp.getText().replace(" ", "").replace("S/ ".replace(" ", ""), ""));
            } else {
                if (txt_monto_comp.getTextInputEditText().getText().toString().isEmpty()) {
                    // "S/ " strips to an empty string in the amount watcher, so setting it fires
                    // the watcher's required-field branch.
                    txt_monto_comp.setText("S/ ");
                    txt_monto_comp.getTextInputEditText().removeTextChangedListener(txt_monto_compTextWatcher);
                    txt_monto_comp.getTextInputEditText().addTextChangedListener(txt_monto_compTextWatcher);
                } else {
                    txt_monto_comp.getTextInputEditText().setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(txt_monto_comp.getText().replace(",", "")), "S/ "));
                }
            }
        });

        // Typing a number clears the messages on the dependent fields and resets isValido, but it
        // leaves validaComp as it was, so the button only comes back after a lookup on focus-out
        // succeeds.
        txt_num_comp.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                txt_fecha_emision.hideMessage();
                txt_monto_comp.hideMessage();
                txt_monto_deducir.hideMessage();
                isValido = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // An empty number clears the date, amount, deduction and payment form and marks the
        // receipt invalid. A non-empty number starts the remote lookup.
        txt_num_comp.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (Utilitario.isEmpty(txt_num_comp.getText())) {
                    loadDataEmptyChangeNumComprobante();
                    txt_num_comp.showMessage(getString(R.string.CUS_37_excepcion_02));
                    isValido=false;
                    validaComp=false;

                } else {
                    validarNumComp(txt_num_comp.getText(), owner);
                }

            }
        });

        sp_tipo_comp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                habilitarBoton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_forma_pago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The amount, when present, is validated before the payment form. validarFormaPago
                // then resets isValido, so the payment check decides its final value here.
                if (!txt_monto_comp.getText().replaceAll("[S/ ,]", "").isEmpty())
                    validarMonto();
                validarFormaPago();
                habilitarBoton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // These three fields only re-run the button check. The name and the deduction are filled
        // in by code, so their setText calls also land here.
        txt_nom_emisor.getTextInputEditText().addTextChangedListener(textWatcher);
        txt_num_comp.getTextInputEditText().addTextChangedListener(textWatcher);
        txt_monto_deducir.getTextInputEditText().addTextChangedListener(textWatcher);
    }

    /**
     * Every outer field is enabled, but the inner inputs for the name and the deduction stay
     * disabled: the name comes from the RUC lookup and the deduction from the amount watcher.
     */
    public void formularioRegistrar(){
        deshabilitarFormulario(true);
        ivEdit.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);
        btn_registrar.setVisibility(View.VISIBLE);

        txt_monto_deducir.getTextInputEditText().setEnabled(false);

        txt_nom_emisor.setEnabled(true);
        txt_nom_emisor.getTextInputEditText().setEnabled(false);

        body_modificar1.setVisibility(View.VISIBLE);
        body_modificar2.setVisibility(View.VISIBLE);
        body_detalle1.setVisibility(View.GONE);
        body_detalle2.setVisibility(View.GONE);
    }

    /**
     * Both bounds are built as month/day/year strings and parsed by the Date(String) constructor.
     * For exercise "2023" the range runs from "01/01/2023" to "12/31/2023", and since before() and
     * after() are strict, a date equal to either bound passes.
     */
    public void validarFechaEmisionDeclaracionActual(){
        String ejercicio = Utilitario.getEjercicio(getContext());
        String fechaInicio = "01/01/"+(Integer.parseInt(ejercicio));
        String fechaFinal = "12/31/"+(Integer.parseInt(ejercicio));

        Date dateRangoInicio = new Date(fechaInicio);
        Date dateRangoFinal = new Date(fechaFinal);

        if(!txt_fecha_emision.getText().isEmpty() ){
            Date currentDate = Utilitario.ConvertToDateDos(txt_fecha_emision.getText(),"dd/MM/yyyy");
            // The cap is recomputed before the range check, even for a date that is then rejected.
            validarMontoMax(currentDate);

            if(currentDate.before(dateRangoInicio) || currentDate.after(dateRangoFinal)){
                txt_fecha_emision.showMessage(getString(R.string.message_excepcion_cus51_fecha));
                isValido=false;
            }
            else{
                txt_fecha_emision.hideMessage();

            }

        }

    }


    /**
     * A date equal to 1 January, or strictly between 1 January and 1 April of the exercise, gives
     * a cap of 3500; any other date gives 2000. For exercise 2023, 31/03/2023 gives 3500 and
     * 01/04/2023 gives 2000.
     */
    private void validarMontoMax(Date currentDate){
        String ejercicio = Utilitario.getEjercicio(getContext());
        String fechaInicio = "01/01/"+(Integer.parseInt(ejercicio));
        String fechaLimite = "04/01/"+(Integer.parseInt(ejercicio));

        Date dateRangoInicio = new Date(fechaInicio);
        Date dateRangoFinalDos = new Date(fechaLimite);

        if((currentDate.before(dateRangoFinalDos) && currentDate.after(dateRangoInicio)) || (currentDate.equals(dateRangoInicio))){
            montoMax = 3500;
        }else {
            montoMax = 2000;
        }
    }

    /**
     * Read-only view of a stored receipt: all fields are disabled, the edit and delete icons are
     * shown, the register button is hidden, and the detail bodies replace the editable ones.
     */
    public void formularioModificar(){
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
     * Toggles only the outer custom widgets. The inner edit-text states are set separately by
     * formularioRegistrar and habilitarCampos.
     */
    private void deshabilitarFormulario(Boolean estado){
        txt_ruc_emisor_comp.setEnabled(estado);
        sp_tipo_comp.setEnabled(estado);
        cet_tipo_comp_detalle.setEnabled(estado);
        txt_serie_comp.setEnabled(estado);
        txt_num_comp.setEnabled(estado);
        txt_fecha_emision.setEnabled(estado);
        txt_monto_comp.setEnabled(estado);
        txt_monto_deducir.setEnabled(estado);
        sp_forma_pago.setEnabled(estado);
        cet_forma_pago_detalle.setEnabled(estado);
    }

    /**
     * Needs the "hotelesRestaurantes" argument, so it is only reachable in modify mode. The
     * receipt's id is passed to the view model only after Accept is pressed in the confirmation
     * dialog.
     */
    public void eliminar(){
        LisCas514Model modelo = (LisCas514Model) getArguments().getSerializable("hotelesRestaurantes");

        final Dialog dialog = Utilitario.showInformationDialog(getContext(), "",
                getString(R.string.eliminar_hoteles_restaurantes), getString(R.string.aceptar), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(view1 -> {
            dialog.dismiss();
            Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);
            viewModel.eliminar(modelo.getId());
            // popBackStack is asynchronous, so getContext() inside showToast still works in the
            // next statement.
            getActivity().getSupportFragmentManager().popBackStack();
            showToast(getString(R.string.toast_exito_eliminar));
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });


    }

    private void initEvents(){


        ivDelete.setOnClickListener(view -> {
            eliminar();
        });

        // Switches to editing: the button is relabeled and shown, the icons are hidden, and
        // isModificar is set before habilitarCampos, which reads it.
        ivEdit.setOnClickListener(view -> {
            btn_registrar.setText(R.string.modificar);
            btn_registrar.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            isModificar=true;
            habilitarCampos();
        });

        btn_registrar.setOnClickListener(view -> {


            // The date check runs again at click time so that montoMax and isValido match the
            // current date before the duplicate search, which registers only if isValido is still
            // true.
            validarFechaEmisionDeclaracionActual();
            validarRegistroExistente();



        });
    }

    /**
     * A stored record with IndArchPers "0" (the value registrarOModificar writes for records
     * created in this form) gets every field editable except the name, the date input and the
     * deduction. Any other record gets only the amount and the payment form, and its amount is
     * capped in validarMonto.
     */
    private void habilitarCampos(){
        LisCas514Model model= new LisCas514Model();
        if (isModificar)
            model = (LisCas514Model) getArguments().getSerializable("hotelesRestaurantes");

        if (model != null && "0".equals(model.getIndArchPers())) {
            body_modificar1.setVisibility(View.VISIBLE);
            body_detalle1.setVisibility(View.GONE);
            body_modificar2.setVisibility(View.VISIBLE);
            body_detalle2.setVisibility(View.GONE);
            txt_ruc_emisor_comp.setEnabled(true);
            txt_ruc_emisor_comp.getTextInputEditText().setEnabled(true);

            txt_nom_emisor.setEnabled(true);
            txt_nom_emisor.getTextInputEditText().setEnabled(false);

            sp_tipo_comp.setEnabled(true);
            txt_serie_comp.setEnabled(true);
            txt_serie_comp.getTextInputEditText().setEnabled(true);
            txt_num_comp.setEnabled(true);
            txt_num_comp.getTextInputEditText().setEnabled(true);
            txt_fecha_emision.setEnabled(true);
            txt_fecha_emision.getTextInputEditText().setEnabled(false);
            txt_monto_comp.setEnabled(true);
            txt_monto_deducir.setEnabled(true);
            txt_monto_deducir.getTextInputEditText().setEnabled(false);
            sp_forma_pago.setEnabled(true);

            txt_nom_emisor.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        }else{

            body_modificar1.setVisibility(View.VISIBLE);
            body_detalle1.setVisibility(View.GONE);
            body_modificar2.setVisibility(View.VISIBLE);
            body_detalle2.setVisibility(View.GONE);


            txt_ruc_emisor_comp.setEnabled(true);
            txt_ruc_emisor_comp.getTextInputEditText().setEnabled(false);

            txt_nom_emisor.setEnabled(true);
            txt_nom_emisor.getTextInputEditText().setEnabled(false);

            txt_serie_comp.setEnabled(true);
            txt_serie_comp.getTextInputEditText().setEnabled(false);
            txt_num_comp.setEnabled(true);
            txt_num_comp.getTextInputEditText().setEnabled(false);
            txt_fecha_emision.setEnabled(true);
            txt_fecha_emision.getTextInputEditText().setEnabled(false);
            txt_monto_comp.setEnabled(true);
            txt_monto_deducir.setEnabled(true);
            txt_monto_deducir.getTextInputEditText().setEnabled(false);
            sp_forma_pago.setEnabled(true);

            txt_ruc_emisor_comp.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            txt_nom_emisor.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            txt_serie_comp.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            txt_num_comp.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            txt_fecha_emision.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

        }


    }

    private void validarNumComprobante() {
        txt_num_comp.hideMessage();
        isValido = true;

        if (Utilitario.isEmpty(txt_num_comp.getText())) {
            txt_num_comp.showMessage(getString(R.string.CUS_37_excepcion_02));
            isValido=false;
        } else {
            txt_num_comp.hideMessage();

        }

    }

    /**
     * Accepts a series that Utilitario.esNumero accepts, that equals "EB01", or that starts with
     * 'B'; for example "B001" passes and "F001" fails. charAt(0) needs a non-empty series, which
     * the series focus listener guarantees.
     */
    private boolean validaFormatoComprobante() {
        String serieComp = txt_serie_comp.getText().toUpperCase();

        return Utilitario.esNumero(serieComp) || "EB01".equals(serieComp) || serieComp.charAt(0) == 'B';
    }

    /**
     * Sets validarSerie and isValido together, both true on an accepted format and both false on a
     * rejected one.
     */
    private void validarSerieComprobante() {
        txt_serie_comp.hideMessage();
        isValido = true;
        validarSerie=true;

        if (!validaFormatoComprobante()) {
            txt_serie_comp.showMessage(getString(R.string.cus51_excepcion_13));
            isValido=false;
            validarSerie=false;
        }

    }

    /**
     * Loads the locally stored records of kind "05" (the same value written as IndTipGasto for new
     * records). When registering, it saves only if no record matches and isValido holds. When
     * modifying, or when the list is empty, only isValido is checked.
     */
    private void validarRegistroExistente(){

        viewModel.getLocalLisCas514Detalles("05").observe(getViewLifecycleOwner(), response ->{
            List<LisCas514Model> listaCas514 = response.getCas514List();
            Boolean existeRegistro=false;
            if(listaCas514 != null && !Utilitario.isEmpty(listaCas514) && !isModificar){
                for(LisCas514Model bean : listaCas514){
                    Log.e("validacion", "6 :"+isValido+"  "+!comparaLista(bean));
                    if(comparaLista(bean)) {
                        existeRegistro=true;
                        break;
                    }
                }
                Log.e("validacion", "11 :"+isValido+"  "+!existeRegistro);
                if(isValido==true && !existeRegistro){
                    registrarOModificar();
                }


            }else{

                if(isValido)
                    registrarOModificar();
            }

        });
    }


    /**
     * Two receipts are the same when the trimmed issuer document, type code, series and number are
     * all equal. A match marks the form invalid and shows the duplicate message on the number
     * field.
     */
    private boolean comparaLista(LisCas514Model modelo) {


        String numDocEmisor = modelo.getNumDocEmisor().trim();
        String codTipComprob = modelo.getCodTipComprob().trim();
        String numSerie = modelo.getNumSerie().trim();
        String numComprob = modelo.getNumComprob().trim();

        String numDocEmisor2 = txt_ruc_emisor_comp.getText().trim();
        // The type code comes from the selected item's text through codTipoComp(String), while
        // registrarOModificar uses the selected position.
        String codTipComprob2 = codTipoComp(sp_tipo_comp.getSelectedItem().toString().trim());
        String numSerie2 = txt_serie_comp.getText().trim();
        String numComprob2 = txt_num_comp.getText().trim();

        if(numDocEmisor.equals(numDocEmisor2) && codTipComprob.equals(codTipComprob2) && numSerie.equals(numSerie2)  && numComprob.equals(numComprob2)) {
            isValido=false;
            txt_num_comp.showMessage(getString(R.string.cus51_excepcion_18));
            return true;
        }else{
            // A non-match does not hide a message left by a failed receipt lookup.
            if (ocultarMensajeComprobante){
                txt_num_comp.hideMessage();
            }
            return false;
        }

    }


    /**
     * Resets isValido before checking. On its own it only requires a non-empty date.
     */
    private void validarFecEmision() {
        isValido = true;

        if (txt_fecha_emision.getText().isEmpty()) {
            txt_fecha_emision.showMessage(getString(R.string.CUS_37_excepcion_02));
            isValido=false;
        }
        else {
            txt_fecha_emision.hideMessage();
        }
    }

    private void validarMonto() {

        // The amount is parsed before any check, so callers must make sure the stripped text is
        // non-empty; "[S/ ,]" is a character class, so "S/ 1,234.50" becomes "1234.50".
        double monto = Double.valueOf(txt_monto_comp.getText().replaceAll("[S/ ,]", ""));
        LisCas514Model modelo= new LisCas514Model();
        if (isModificar)
            modelo = (LisCas514Model) getArguments().getSerializable("hotelesRestaurantes");

        isValido = true;
        validaMonto = true;
        txt_monto_comp.hideMessage();
        if (txt_monto_comp.getText().isEmpty()) {
            txt_monto_comp.showMessage(getString(R.string.CUS_37_excepcion_02));
            isValido=false;
            validaMonto=false;


        } else if(monto == 0){
            txt_monto_comp.showMessage(getString(R.string.cus51_excepcion_6));
            isValido=false;
            validaMonto=false;

        } else if (sp_forma_pago.getSelectedItemPosition() == 0 && monto >= montoMax) {
            txt_monto_comp.showMessage(getString(R.string.cus51_excepcion_7).replace("{{0}}", String.valueOf(montoMax)));
            isValido=false;
            validaMonto=false;
            Log.e("validar MOnto", ""+isValido);
        }
        else if(modelo !=null && isModificar && monto > modelo.getMtoComprob() && "1".equals(modelo.getIndArchPers())){
            txt_monto_comp.showMessage(getString(R.string.cus51_excepcion_17).replace("{{0}}", Utilitario.convertMonedaDecimalString(String.valueOf(modelo.getMtoComprob()))));
            isValido=false;
            validaMonto=false;
        }
        else{
            txt_monto_comp.hideMessage();
        }

    }

    /**
     * Runs only when an amount is present and a payment form is selected. It rejects an amount at
     * or above montoMax when the selected text is "EFECTIVO", and shows the error on the spinner
     * itself.
     */
    private void validarFormaPago() {
        if (!txt_monto_comp.getText().replaceAll("[S/ ,]", "").isEmpty() && sp_forma_pago.getSelectedItem() != null) {
            double monto = Double.valueOf(txt_monto_comp.getText().replaceAll("[S/ ,]", ""));
            isValido = true;
            validaFormPago=true;
            if (monto >= montoMax && sp_forma_pago.getSelectedItem().toString().equals("EFECTIVO") ) {
                sp_forma_pago.setError(getString(R.string.CUS51_excepcion_8).replace("{{0}}", String.valueOf(montoMax)));
                isValido=false;
                validaFormPago=false;

            } else {
                sp_forma_pago.setError(null);
            }
        }
    }

    /**
     * Builds the record and asks for confirmation. Nothing reaches the view model until Accept is
     * pressed.
     */
    private void registrarOModificar(){
        String alertaDescripcion;
        String mensajeToast;
        LisCas514Model beanModificar=null;

        if(!isModificar){
            alertaDescripcion = getString(R.string.registrar_hoteles_restaurantes);
            mensajeToast = getString(R.string.toast_exito_registro);
            //Realizar registro.
            beanModificar = new LisCas514Model();
            // Fixed codes for new records. The "0" written to IndArchPers later makes
            // habilitarCampos allow full editing of the record.
            beanModificar.setCodDocEmisor("06");
            beanModificar.setCodFor(null);
            beanModificar.setCodForPago(codFormPago(sp_forma_pago.getSelectedItemPosition()));
            beanModificar.setCodMedPago(null);
            beanModificar.setCodTipBien(null);
            beanModificar.setCodTipComprob(codTipoComp(sp_tipo_comp.getSelectedItemPosition()));
            beanModificar.setDesNomEmisor(txt_nom_emisor.getText());
            beanModificar.setDesNomTit(null);
            beanModificar.setFecComprob(Utilitario.toDateString(txt_fecha_emision.getText()));
            beanModificar.setFecFesembolso(null);
            beanModificar.setFecPago(null);
            beanModificar.setIndArchPers("0");
            beanModificar.setIndEstArchPers(null);
            beanModificar.setIndEstFormVirt("1");
            beanModificar.setIndTipGasto("05");
            beanModificar.setIndTipoAtrib("1");
            beanModificar.setMtoAtribuir(null);
            // Both amounts come from the field texts with the symbol, spaces and commas stripped;
            // the deduction is taken as shown, not recomputed.
            beanModificar.setMtoComprob(Utilitario.getDoubleValueFromString(txt_monto_comp.getText().replaceAll("[S/ ,]", "")));
            beanModificar.setMtoDeduccion(Utilitario.getDoubleValueFromString(txt_monto_deducir.getText().replaceAll("[S/ ,]", "")));
            beanModificar.setMtoInteres(Constantes.EMPTY_DOUBLE);
            beanModificar.setMtoOriginal(null);
            beanModificar.setNumComprob(txt_num_comp.getText());
            beanModificar.setNumDocEmisor(txt_ruc_emisor_comp.getText());
            beanModificar.setNumEjercicio(Utilitario.getPreferenceString(getContext(),"NUM_EJERCICIO"));
            beanModificar.setNumFor(null);
            beanModificar.setNumFormulario(null);
            beanModificar.setNumPartidaReg(null);
            beanModificar.setNumRuc(null);
            beanModificar.setNumRucTit(null);
            beanModificar.setNumSerie(txt_serie_comp.getText());
            beanModificar.setPorDeduccion(Double.parseDouble(Utilitario.getDeduccion(getContext())));
            beanModificar.setPorAtribucion(null);
        }
        else{
            alertaDescripcion = getString(R.string.modificar_hoteles_restaurantes);
            mensajeToast = getString(R.string.toast_exito_modificar);
            //Realizar modificacion
            beanModificar = (LisCas514Model) getArguments().getSerializable("hotelesRestaurantes");
            beanModificar.setCodTipComprob(codTipoComp(sp_tipo_comp.getSelectedItemPosition()));
            beanModificar.setCodForPago(codFormPago(sp_forma_pago.getSelectedItemPosition()));
            beanModificar.setNumRuc(txt_ruc_emisor_comp.getText());
            beanModificar.setDesNomEmisor(txt_nom_emisor.getText());
            beanModificar.setIndEstFormVirt("1");
            beanModificar.setNumSerie(txt_serie_comp.getText());
            beanModificar.setNumComprob(txt_num_comp.getText());
            beanModificar.setFecPago(Utilitario.toDateString(txt_fecha_emision.getText()));
            beanModificar.setNumEjercicio(Utilitario.getPreferenceString(getContext(),"NUM_EJERCICIO"));
            beanModificar.setPorDeduccion(Double.parseDouble(Utilitario.getDeduccion(getContext())));
            beanModificar.setMtoComprob(Utilitario.getDoubleValueFromString(txt_monto_comp.getText().replaceAll("[S/ ,]", "")));
            beanModificar.setMtoDeduccion(Utilitario.getDoubleValueFromString(txt_monto_deducir.getText().replaceAll("[S/ ,]", "")));
        }

        // A lambda can only capture an effectively final variable, hence this copy.
        LisCas514Model finalBeanModificar = beanModificar;
        Dialog customDialog = Utilitario.showInformationDialog(getContext(), "",
                alertaDescripcion, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        customDialog.findViewById(R.id.btnAccept).setOnClickListener(view -> {
            customDialog.dismiss();
            Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);

            // isModificar is read when Accept is pressed, not when the dialog is built.
            if(isModificar)
                viewModel.update(finalBeanModificar);
            else
                viewModel.registrar(finalBeanModificar);

            getActivity().getSupportFragmentManager().popBackStack();
            showToast(mensajeToast);
        });
        customDialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            customDialog.dismiss();
        });

    }

    /** Fills the form from the stored receipt ("hotelesRestaurantes") for its detail and modify. */
    private void setearDatos() {
        LisCas514Model modelo = (LisCas514Model) getArguments().getSerializable("hotelesRestaurantes");
        // Spinner positions come from the stored codes through posTipoComp and posFormPago, and
        // the same positions give the descriptions shown in the read-only detail fields.
        sp_tipo_comp.setSelection(posTipoComp(String.valueOf(modelo.getCodTipComprob())));
        sp_forma_pago.setSelection(posFormPago(modelo.getCodForPago()));
        cet_tipo_comp_detalle.setText(codTipoCompDesc(posTipoComp(String.valueOf(modelo.getCodTipComprob()))));
        cet_forma_pago_detalle.setText(codFormPagoDesc(posFormPago(modelo.getCodForPago())));
        txt_ruc_emisor_comp.setText(modelo.getNumDocEmisor());
        txt_nom_emisor.setText(modelo.getDesNomEmisor());
        txt_serie_comp.setText(modelo.getNumSerie());
        txt_num_comp.setText(modelo.getNumComprob());
        txt_fecha_emision.setText(Utilitario.formatFechaToDDMMYYYY(modelo.getFecComprob()));
        // Amounts are formatted by Utilitario.convertMonedaDecimalString from the stored double
        // values.
        txt_monto_comp.setText(Utilitario.convertMonedaDecimalString(String.valueOf(modelo.getMtoComprob())));
        txt_monto_deducir.setText(Utilitario.convertMonedaDecimalString(String.valueOf(modelo.getMtoDeduccion())));
        // The stored receipt was validated when registered: its issuer and series count as checked,
        // as the RUC look-up and the series field's focus-out would mark them, and its date gives the
        // cash cap, as the date field's watcher would, so a modify of the other fields can save.
        existeRuc = true;
        validarSerie = true;
        validarFechaEmisionDeclaracionActual();
    }

    /**
     * Every '0' character is removed before matching, so "01" becomes position 1 and "02" becomes
     * position 2; null or any other code gives 0.
     */
    private int posFormPago(String s) {
        if (s != null) {
            switch (s.replace("0", "")) {
                case "1":
                    return 1;
                case "2":
                    return 2;
            }
        }
        return 0;
    }

    /**
     * "03" becomes "3" and maps to position 1. Everything else, including the "null" text that
     * String.valueOf makes from a null code, maps to 0.
     */
    private int posTipoComp(String s) {
        switch (s.replace("0", "")) {
            case "3":
                return 1;
        }
        return 0;
    }

    /**
     * Position 1 gives the bank payment code, 2 the cash code, and any other position "".
     */
    private String codFormPago(int pos) {
        String codForm = "";
        switch (pos) {
            case 1:
                codForm = DatosSpinner.FormaPago.PAGO_BANCO.getValor();
                break;
            case 2:
                codForm = DatosSpinner.FormaPago.EFECTIVO.getValor();
                break;
        }
        return codForm;
    }

    /**
     * Only position 1 has a code, the sales receipt one; any other position gives "".
     */
    private String codTipoComp(int pos) {
        String codComp = "";
        switch (pos) {
            case 1:
                codComp = DatosSpinner.TipoComprobante.BOLETA_VENTA.getValor();
                break;
        }
        return codComp;
    }

    /**
     * Matches the spinner item's text; only "BOLETA DE VENTA" gives a code.
     */
    private String codTipoComp(String tipoComprobante) {
        String codComp = "";
        switch (tipoComprobante) {
            case "BOLETA DE VENTA":
                codComp = DatosSpinner.TipoComprobante.BOLETA_VENTA.getValor();
                break;
        }
        return codComp;
    }

    /**
     * Position 1 gives the sales receipt description; any other position gives "".
     */
    private String codTipoCompDesc(int pos) {
        String codComp = "";
        switch (pos) {
            case 1:
                codComp = DatosSpinner.TipoComprobante.BOLETA_VENTA.getDescripcion();
                break;
        }
        return codComp;
    }

    /**
     * Position 1 gives the bank payment description, 2 the cash one, and any other position "".
     */
    private String codFormPagoDesc(int pos) {
        String codForm = "";
        switch (pos) {
            case 1:
                codForm = DatosSpinner.FormaPago.PAGO_BANCO.getDescripcion();
                break;
            case 2:
                codForm = DatosSpinner.FormaPago.EFECTIVO.getDescripcion();
                break;
        }
        return codForm;
    }

    /**
     * Clears the name first, so a stale name never stays next to a changed RUC. An empty RUC or
     * one shorter than 11 characters is rejected locally; otherwise the remote lookup runs.
     */
    private void validarNumeroDocumento() {
        txt_nom_emisor.setText("");
        String numDoc = Utilitario.getUsuarioBean(getContext()).getNumRUC();
        isValido = true;
        if (txt_ruc_emisor_comp.getText().length() == 0) {
            txt_ruc_emisor_comp.showMessage(getString(R.string.CUS_37_excepcion_02));
            isValido=false;
        } else if (txt_ruc_emisor_comp.getText().length() < 11) {
            txt_ruc_emisor_comp.showMessage(getString(R.string.otras_rentas_trab_ind_ex_11));
            isValido=false;
        } else {
            validarRuc(txt_ruc_emisor_comp.getText(),owner);
        }
    }



    @SuppressLint("SetTextI18n")
    private void validarRuc(String ruc, LifecycleOwner owner) {

        txt_ruc_emisor_comp.hideMessage();
        // The user's own RUC gets a warning message, but this check does not clear isValido, and
        // the lookup still runs.
        if(txt_ruc_emisor_comp.getText().equals(Utilitario.getUsuarioBean(getContext()).getNumRUC())){
            txt_ruc_emisor_comp.showMessage(getString(R.string.cus51_excepcion_19));
        }
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        // Requests carry the user token plus a key made of login, "-" and ticket.
        viewModel.getRuc(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), ruc).observe(owner, mResponse -> {
            ErrorGeneral errorGeneral = mResponse.getErrorGeneral();
            Throwable error = mResponse.getError();
            // The RUC counts as existing only when the response has principal data with a RUC
            // number. Without that number, the issuer is reported as unknown and the form is
            // marked invalid.
            if (mResponse.getDatosPrincipales() != null) {
                if (mResponse.getDatosPrincipales().getDdpNumruc() != null) {
                    DatosPrincipales mDatosPrincipales = mResponse.getDatosPrincipales();
                    existeRuc = true;
                    isValido = true;
                    txt_nom_emisor.setText(mDatosPrincipales.getDdpNombre());
                    // If the main activity code is missing or not in the accepted list, the
                    // issuer's full activity list is fetched before it is rejected.
                    if (!getActividades(mDatosPrincipales, null)) {
                        datosPrincipalesActeco(ruc,owner);
                    }
                } else {
                    txt_ruc_emisor_comp.showMessage(getResources().getString(R.string.ruc_no_existe));
                    txt_nom_emisor.setText("");
                    isValido = false;
                    existeRuc = false;
                }

            } else if (errorGeneral != null) {
                ((MainActivity) getActivity()).hideProgressDialog();
                // A "404" code shows the error screen and a "401" code returns to login. Any error
                // code still marks the RUC as unknown.
                if(errorGeneral.getCod().equals("404")){
                    ((MainActivity)getActivity()).showError404();
                }
                else if(errorGeneral.getCod().equals("401")){
                    ((BaseActivity) getActivity()).goLogin();
                }
                txt_ruc_emisor_comp.showMessage(getResources().getString(R.string.ruc_no_existe));
                txt_nom_emisor.setText("");
                isValido = false;
                existeRuc = false;


            }
            else if(error != null) {



                ((MainActivity)getActivity()).showError404();

                txt_ruc_emisor_comp.showMessage(getResources().getString(R.string.ruc_no_existe));
                txt_nom_emisor.setText("");
                isValido = false;
                existeRuc = false;


            }
        });
    }

    /**
     * Second chance for an issuer whose main code failed: it is accepted if any of its listed
     * activities matches. A match leaves the flags as validarRuc set them.
     */
    private void datosPrincipalesActeco(String ruc, LifecycleOwner owner) {

        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        viewModel.getDatosPrincipalesActeco(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), ruc).observe(owner, mResponse -> {
            List<DatosPrincipalesActeco> mListDatosPrincipalesActeco = mResponse.getDatosPrincipalesActeco();
            ErrorGeneral errorGeneral = mResponse.getErrorGeneral();
            Throwable error = mResponse.getError();

            // A non-null list with no accepted code shows an informative dialog, clears the name
            // and marks the RUC as invalid.
            if (mListDatosPrincipalesActeco != null && !getActividades(null, mListDatosPrincipalesActeco)) {
                Utilitario.showInformationDialog(getContext(), "",
                        getResources().getString(R.string.cus51_mensaje_informativo), getString(R.string.entendido), "", "", false, true);

                txt_ruc_emisor_comp.showMessage(getResources().getString(R.string.cus51_mensaje_informativo));
                txt_nom_emisor.setText("");
                isValido = false;
                existeRuc = false;
            }

            else if (errorGeneral != null) {
                // A "422" code is treated the same as a list with no match; "401" returns to
                // login; other codes change nothing here.
                if (Objects.equals(errorGeneral.getCod(), "422")) {
                    Utilitario.showInformationDialog(getContext(), "",
                            getResources().getString(R.string.cus51_mensaje_informativo), getString(R.string.entendido), "", "", false, true);

                    txt_ruc_emisor_comp.showMessage(getResources().getString(R.string.cus51_mensaje_informativo));
                    txt_nom_emisor.setText("");
                    isValido = false;
                    existeRuc = false;
                } else {
                    if (Objects.equals(errorGeneral.getCod(), "401")) {
                        ((BaseActivity) getActivity()).goLogin();
                    }
                }
            } else if (error != null) {
                // A transport failure is logged, shown as a toast, and sends the user back to the
                // index screen.
                Timber.e(error);
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                ((MainActivity) getActivity()).goindice();
            }

        });
    }

    /**
     * Reuses the layout inflated in onCreateView and only updates its text, and builds the Toast
     * on the application context.
     */
    public void showToast(String text) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toastText.setText(text);
        toast.show();
    }


    /**
     * Clears the date, amount, deduction and payment form before querying, so a previous receipt's
     * data never stays next to a new number. With no confirmed RUC or an empty series, nothing is
     * queried and the flags stay as they were.
     */
    private void validarNumComp(String numComp, LifecycleOwner owner) {
        loadDataEmptyChangeNumComprobante();
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        if (existeRuc && !txt_serie_comp.getText().isEmpty()) {


            // The lookup sends the fixed type "03", the series in upper case, the number and
            // numEjercicio.
            viewModel.getCepBoleta(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), txt_ruc_emisor_comp.getText(), "03",
                    txt_serie_comp.getText().toUpperCase(), numComp, String.valueOf(numEjercicio)).observe(owner, mCepBoleta -> {
                txt_num_comp.hideMessage();
                ErrorGeneral errorGeneral = mCepBoleta.getErrorGeneral();
                Throwable error = mCepBoleta.getError();
                if (mCepBoleta.getCepBoleta() != null) {
                    // A receipt was found, but its data is only filled in after the issuer's
                    // activity is checked again on the receipt's own issue date.
                    validateFechaWithAsteco(Utilitario.formatFechaJDToYYYYMMDD(mCepBoleta.getCepBoleta().getFecEmisionCpe()), txt_ruc_emisor_comp.getText(), mCepBoleta.getCepBoleta().getFecEmisionCpe(), String.valueOf(mCepBoleta.getCepBoleta().getMonto()));

                } else {
                    // No receipt was found: the date input is unlocked for manual entry, and when
                    // a number was typed its message is pinned by clearing
                    // ocultarMensajeComprobante.
                    deshabilitaCapo(true);
                    loadDataEmptyChangeNumComprobante();
                    existeNumComp = false;
                    if (!Utilitario.isEmpty(txt_num_comp.getText())) {
                        ocultarMensajeComprobante = false;
                        txt_num_comp.showMessage(getString(R.string.cus51_excepcion_101));
                    }
                    isValido = false;
                    validaComp = false;
                }
            });
        }
    }

    /**
     * Checks the issuer's activity of kind "05" on the receipt date. Success means the response
     * has neither an error code nor a throwable.
     */
    private void validateFechaWithAsteco(String fechaFormateada, String num_ruc, String femision, String monto) {
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        viewModel.getDatosPrincipalesActecoFecha(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), num_ruc, "05", fechaFormateada).observe(owner, mResponse -> {
            txt_num_comp.hideMessage();
            ErrorGeneral errorGeneral = mResponse.getErrorGeneral();
            Throwable error = mResponse.getError();

            if (errorGeneral == null && error == null) {

                // With the watchers attached, these setText calls run the date and amount
                // validation and compute the deduction.
                txt_fecha_emision.setText(Utilitario.formatFechaToDDMMYYYY(femision));
                txt_monto_comp.setText(Utilitario.convertMonedaDecimalString(monto));
                existeNumComp = true;
                validaComp = true;
                isValido = true;
                ocultarMensajeComprobante = true;
                // The date came from the receipt lookup, so its input is locked.
                deshabilitaCapo(false);
            } else {
                // The activity check failed: this clears and invalidates the same way as a receipt
                // that was not found, with a different message.
                deshabilitaCapo(true);
                loadDataEmptyChangeNumComprobante();
                existeNumComp = false;
                if (!Utilitario.isEmpty(txt_num_comp.getText())) {
                    ocultarMensajeComprobante = false;
                    txt_num_comp.showMessage(getString(R.string.ciuu_emisor_no_restaurantes_hoteles));
                }
                isValido = false;
                validaComp = false;

            }
        });
    }

    private void loadDataEmptyChangeSerieComprobante() {
        txt_num_comp.setText("");
        loadDataEmptyChangeNumComprobante();
    }

    /**
     * Setting the payment spinner to position 0 fires its listener, which validates the amount
     * only if one is present.
     */
    private void loadDataEmptyChangeNumComprobante() {
        txt_fecha_emision.setText("");
        txt_monto_comp.setText("");
        txt_monto_deducir.setText("");
        sp_forma_pago.setSelection(0);
    }

    /**
     * true enables the date input with one text color; false disables it with the color used for
     * read-only fields and the plain calendar icon.
     */
    private void deshabilitaCapo(boolean activar) {
        txt_fecha_emision.getTextInputEditText().setEnabled(activar);
        if (!activar) {
            txt_fecha_emision.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            txt_fecha_emision.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
        } else
            txt_fecha_emision.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));

    }

    /**
     * Pass either the principal data or an activity list. Principal data with a code is checked by
     * that code alone. Principal data without a code falls through to the list branch, which with
     * a null list returns false and leads validarRuc to fetch the list.
     */
    private boolean getActividades(DatosPrincipales modelPrincipal, List<DatosPrincipalesActeco> mListDatosPrincipalesActeco) {
        if (modelPrincipal != null && modelPrincipal.getDdpCiiu() != null) {
            if (Arrays.asList(codigoActividades).contains(modelPrincipal.getDdpCiiu())) {
                return true;
            }
        } else if (mListDatosPrincipalesActeco != null) {
            for (DatosPrincipalesActeco modelActeco : mListDatosPrincipalesActeco) {
                if(!modelActeco.getCodCiiu().isEmpty()) {
                    if (Arrays.asList(codigoActividades).contains(modelActeco.getCodCiiu())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean getActividadesActeco(List<DatosPrincipalesActeco> mListDatosPrincipalesActeco) {

        if (mListDatosPrincipalesActeco != null) {
            for (DatosPrincipalesActeco modelActeco : mListDatosPrincipalesActeco) {
                if(!modelActeco.getCodCiiu().isEmpty()) {
                    if (Arrays.asList(codigoActividades).contains(modelActeco.getCodCiiu())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Computes the deduction and validates the amount on every change of the amount text,
     * including changes made by setText.
     */
    private final TextWatcher txt_monto_compTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            BigDecimal MONTO_DEDUCIR = BigDecimal.ZERO;
            if (!txt_monto_comp.getText().replaceAll("[S/ ,]", "").isEmpty()) {
                // The amount times the percentage from Utilitario.getDeduccion divided by 100 is
                // rounded half-up to 3 decimals, then to 2. For example, 10.03 at 15 gives 1.5045,
                // then 1.505, then 1.51, where a single rounding to 2 decimals would give 1.50.
                // Dividing by 100 always ends, so divide cannot throw.
                MONTO_DEDUCIR = new BigDecimal(txt_monto_comp.getText().replaceAll("[S/ ,]", "")).
                        multiply(new BigDecimal(Utilitario.getDeduccion(getContext())).divide(new BigDecimal(100))).setScale(3, BigDecimal.ROUND_HALF_UP);
                txt_monto_deducir.setText(MONTO_DEDUCIR.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
            if (!txt_monto_comp.getText().replaceAll("[S/ ,]", "").isEmpty()) {
                // validarMonto runs last, so its result is what isValido holds. An emptied amount
                // leaves the old deduction text in place, but validaMonto becomes false.
                validarFormaPago();
                validarMonto();
            }
            else{
                txt_monto_comp.showMessage(getString(R.string.CUS_37_excepcion_02));
                isValido=false;
                validaMonto=false;
            }

            habilitarBoton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Shared by the name, number and deduction fields; it only re-runs the button check.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            habilitarBoton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The button is enabled only when every validation flag is true and every field, once stripped
     * of the symbol, spaces and commas, is non-empty. existeRuc and existeNumComp play no part in
     * this check.
     */
    public void habilitarBoton() {
        //obtener los datos del formulario
        String tipoComprobante = sp_tipo_comp.getSelectedItem() !=null ? sp_tipo_comp.getSelectedItem().toString(): "";
        String ruc = txt_ruc_emisor_comp.getText().trim();
        String razSocial = txt_nom_emisor.getText().trim();
        String serie = txt_serie_comp.getText().trim();
        String numComp = txt_num_comp.getText().trim();
        String fecEmision = txt_fecha_emision.getText().trim();
        String monto = txt_monto_comp.getText().trim().replaceAll("[S/ ,]", "");
        String montoDeducir= txt_monto_deducir.getText().trim().replaceAll("[S/ ,]", "");

        if (validarSerie && validaMonto && validaComp && validaFormPago
                && ocultarMensajeComprobante && isValido
                && !tipoComprobante.isEmpty()
                && !ruc.isEmpty() && !razSocial.isEmpty() && !serie.isEmpty() && !numComp.isEmpty() && !fecEmision.isEmpty() &&
                !monto.isEmpty() && !montoDeducir.isEmpty()) {
            btn_registrar.setEnabled(true);

            btn_registrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
        } else {
            btn_registrar.setEnabled(false);

            btn_registrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
            // Only the disabled state sets the text color, so the enabled state keeps whatever
            // text color was set last.
            btn_registrar.setTextColor(getResources().getColor(R.color.white));
        }
    }


}
