/*
 * Shows one donation deduction record of the annual income return and lets the user register a new
 * one (tipoFormulario 1), or view a stored one read-only, then edit its date and amount or delete
 * it (tipoFormulario 2). Arguments are read in onCreate, the toolbar, ViewModel, spinners and form
 * mode are set up in onActivityCreated, and field listeners are attached in onResume. Spinner
 * positions are translated to and from stored codes by paired mapping methods, and the running
 * total of earlier donations in the same category is kept in mtoDeduc. All validations share the
 * isValido flag: the register button resets it to true, each check may set it false, and the save
 * runs only from inside the duplicate-record observer when the flag is still true. The donee's
 * name, the income summary used for the 10% ceiling and the stored record list all arrive through
 * LiveData observers bound to the view lifecycle.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.deducciondonaciones;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas519Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments.DetalleFuenteExtranjeraSegCatFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.AES256Cryptor;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

public class DetalleDeduccionesDonacionesFragment extends BaseFragment implements Injectable {

    /**
     * Root view inflated in onCreateView. goToModificarDeduccionesDonaciones reads its context as
     * the hosting activity.
     */
    private View view;
    /**
     * Created in onActivityCreated, so any listener that calls the ViewModel depends on that
     * callback having run first. The lifecycle guarantees this for the listeners set in onResume.
     */
    private DeduccionesDonacionesViewModel viewModel;
    private ResumenTrabajoModel resumenTrabajoModel;
    /**
     * Records already saved, read from the "lstModel" argument. calcularMontosDonaciones sums them
     * into mtoDeduc. When this is null the sum stays at EMPTY_FLOAT.
     */
    private List<LisCas519Model> lisCas519ModelList;
    /**
     * Record shown in detail mode. setearDatos fills the form from it, modificar changes its date
     * and amount in place before passing it to the ViewModel, and eliminar deletes by its id.
     */
    private LisCas519Model lisCas519ModelSelect;
    private ArrayAdapter<SpinnerModel> adapterTipoDoc;
    private ArrayAdapter<SpinnerModel> adapterModDona;
    private ArrayAdapter<SpinnerModel> adapterTipoDona;
    /**
     * Static lists are shared by every instance of this fragment. spnModDona is also reassigned by
     * cargarModalidadDonacion, so its contents depend on the last donation type loaded.
     */
    private static final List<SpinnerModel> spnTipoDoc = DatosSpinner.getTipoDoc();
    private static List<SpinnerModel> spnModDona = new ArrayList<>();
    private static final List<SpinnerModel> spnTipoDona = DatosSpinner.getTipoDona();
    /**
     * True while the form is read-only. When it is set, the selection and date listeners skip
     * reloading dependent spinners, resetting the document input and recolouring the calendar
     * icon.
     */
    boolean isDetalle;
    /**
     * Set by the edit icon and reset by configurarFormulario. While true, calcularDeduccion and
     * validarCalculoMontoDonacion subtract mtoDonaTmp so the record being edited is not counted
     * twice, and validarRegistroExistente checks for duplicates only when the date has changed.
     */
    boolean isEdit;
    /**
     * Shared validity flag. The register button and the amount field's focus loss reset it to
     * true, and any validation or lookup failure sets it false. habilitarBoton greys the button
     * out while it is false, and guardar refuses to save.
     */
    private boolean isValido = true;
    private Toolbar toolbar;
    private ImageView ivMessage, ivEdit, ivHelp, ivDelete, ivInformation, imageSunat, menu_left;
    private TextView textTitle, textSubtitle;
    private ConstraintLayout clMenuDeclaraRenta;

    /**
     * Sum of stored donations in the same category as the selected type, as computed by
     * calcularMontosDonaciones. calcularDeduccion adds the amount being typed to this base.
     */
    private Float mtoDeduc = 0f;
    /**
     * Original amount of the record being edited, taken in setearDatos. It stays null until then,
     * and the edit paths unbox it.
     */
    private Float mtoDonaTmp;

    /**
     * Original date text of the record being edited. validarRegistroExistente compares it with the
     * current field to tell whether the date changed.
     */
    private String fechaPagoTmp;
    /**
     * Read from the "tipoFormulario" argument: 1 registers a new record and 2 shows an existing
     * one. A missing argument reads as 0, which no switch on this field handles, so the form mode
     * is left unset and the register button does nothing.
     */
    private int tipoFormulario;

    @BindView(R.id.sp_modalidad_donacion)
    CustomSpinner sp_modalidad_donacion;

    @BindView(R.id.sp_tipo_doc_donatario)
    CustomSpinner sp_tipo_doc_donatario;

    @BindView(R.id.sp_tipo_donacion)
    CustomSpinner sp_tipo_donacion;

    @BindView(R.id.btn_registrar)
    MaterialButton btn_registrar;

    @BindView(R.id.cet_fecha_donacion)
    CustomEditTextMessageIcon cet_fecha_donacion;

    @BindView(R.id.cet_monto_donacion)
    CustomEditTextMessageIcon cet_monto_donacion;

    @BindView(R.id.cet_num_doc_donatario)
    CustomEditTextMessageIcon cet_num_doc_donatario;

    @BindView(R.id.cet_nombre_donatario)
    CustomEditTextMessageIcon cet_nombre_donatario;

    @BindView(R.id.cet_monto_deduccion)
    CustomEditTextMessageIcon cet_monto_deduccion;

    @BindView(R.id.cet_tipo_donacion_detalle)
    CustomEditTextMessageIcon cet_tipo_donacion_detalle;

    @BindView(R.id.cet_modalidad_donacion_detalle)
    CustomEditTextMessageIcon cet_modalidad_donacion_detalle;

    @BindView(R.id.cet_tipo_doc_donatario_detalle)
    CustomEditTextMessageIcon cet_tipo_doc_donatario_detalle;

    @BindView(R.id.body_modificar)
    LinearLayout body_modificar;

    @BindView(R.id.body_detalle)
    LinearLayout body_detalle;

    /**
     * Inflated once in onCreateView and reused by every toast that msgToast builds. toastText is
     * the title view inside it.
     */
    private View toastLayout;
    private TextView toastText;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    // Solo admite letras (incluida la eñe) y dígitos
    InputFilter letrasYNumeros = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern must match the whole inserted chunk, so pasting "AB-12" rejects all five
            // characters, not just the hyphen. Returning "" drops the insertion, and returning
            // null keeps it unchanged.
            if (!source.toString().matches("[a-zA-Z0-9\u00f1\u00d1]+")) {
                return "";
            }
            return null;
        }
    };

    /**
     * Stores only the selected record under "model". A caller that needs the record list or a form
     * type must add "lstModel" and "tipoFormulario" to the same arguments bundle itself, because
     * onCreate reads all three.
     */
    public static DetalleDeduccionesDonacionesFragment newInstance(LisCas519Model lisCas519Model) {

        DetalleDeduccionesDonacionesFragment fragment = new DetalleDeduccionesDonacionesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", lisCas519Model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing key leaves its field at the default: getSerializable gives null and getInt
        // gives 0.
        if (getArguments() != null) {
            lisCas519ModelSelect = (LisCas519Model) getArguments().getSerializable("model");
            lisCas519ModelList = (List<LisCas519Model>) getArguments().getSerializable("lstModel");
            tipoFormulario = getArguments().getInt("tipoFormulario");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_detalle_deduccion_donaciones, container, false);
        // The toast layout is inflated once against rl_toast and kept for msgToast. The root view
        // must already be inflated because the parent is looked up inside it.
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);
        // Binds every @BindView field to the inflated layout. Code that touches a bound view must
        // run after onCreateView.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The date field is filled only through the date picker that its click listener opens.
        // Disabling long-click keeps text from being pasted in through the context menu.
        cet_fecha_donacion.disableLongClickable();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinners have to be focusable for the focus listeners below to fire. Each of those
        // listeners opens its dropdown through performClick as soon as focus arrives.
        camposFocus();

        sp_tipo_doc_donatario.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sp_tipo_doc_donatario.performClick();
                }
            }
        });

        sp_tipo_doc_donatario.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The id checked here is the adapter row id, which an ArrayAdapter reports equal
                // to the position. Any position above 0 reconfigures the document number input,
                // and that also clears the number and name fields. In read-only mode the stored
                // values are left alone.
                if (!isDetalle && (int) l > 0) {
                    controlInputNumDoc();
                }
                habilitarBoton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_tipo_donacion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sp_tipo_donacion.performClick();
                }
            }
        });

        sp_tipo_donacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // A real type was chosen. Outside read-only mode it reloads the modality list and
                // sets the document type: type 1 leaves the document type free, and every other
                // type is fixed to position 2.
                if ((int) l > 0) {
                    if (!isDetalle) {
                        cargarModalidadDonacion((int) l);
                        cargarDocumentoDonatario((int) l);
                    }
                    // Position 1 is type "A" (see codTipoDonacion). Only type "A" is totalled
                    // apart, and all other types are summed together as one category.
                    boolean tipoDonacionA = ((int) l == 1);
                    calcularMontosDonaciones(tipoDonacionA);
                    // Clearing the amount after mtoDeduc is recomputed means the deduction field
                    // shows the new category's base until the user types again.
                    cet_monto_donacion.setText("");
                    cet_nombre_donatario.hideMessage();
                }
                habilitarBoton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_modalidad_donacion.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sp_modalidad_donacion.performClick();
                }
            }
        });

        cet_num_doc_donatario.getTextInputEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        cet_nombre_donatario.getTextInputEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Each time the name field gains focus, its text and any message are wiped and an
                // AllCaps filter is installed, so whatever is typed next is stored in upper case.
                if (hasFocus) {
                    InputFilter[] filters = {new InputFilter.AllCaps()};
                    cet_nombre_donatario.getTextInputEditText().setFilters(filters);
                    cet_nombre_donatario.getTextInputEditText().setText("");
                    cet_nombre_donatario.hideMessage();
                }
            }
        });

        // The date field cannot take focus or accept typing, so its text changes only through the
        // picker.
        cet_fecha_donacion.getTextInputEditText().setFocusable(false);
        cet_fecha_donacion.getTextInputEditText().setFocusableInTouchMode(false);
        cet_fecha_donacion.getTextInputEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).hideKeyboard(view);
                // Both bounds are built month first from the exercise year, so the picker allows
                // only dates from the first to the last day of that year.
                String customTextDateMin = "01/01/" + Utilitario.getEjercicio(getContext());
                String customTextDateMax = "12/31/" + Utilitario.getEjercicio(getContext());
                Utilitario.getFechaTextMinMax2(view.getContext(), cet_fecha_donacion.getTextInputEditText(), customTextDateMin, customTextDateMax);
                cet_nombre_donatario.hideMessage();
            }
        });

        cet_fecha_donacion.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isDetalle) {
                    // Any text longer than one character counts as a chosen date and switches to
                    // the orange calendar icon. Clearing the field brings back the plain one.
                    if (charSequence.length() > 1) {
                        cet_fecha_donacion.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_orange), null);
                    } else {
                        cet_fecha_donacion.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        if (!isDetalle) {
            // This listener replaces the empty one set above. It validates the document number,
            // and may start a name lookup, each time the field loses focus.
            cet_num_doc_donatario.getTextInputEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        validarNumeroDocDonatario();
                        habilitarBoton();
                    }
                }
            });

        }
        // Only the deduction and name fields get the watcher that re-evaluates the button here.
        // The amount field runs its own checks on focus loss, set up in initEvents.
        cet_monto_deduccion.getTextInputEditText().addTextChangedListener(formTextWatcher);
        cet_nombre_donatario.getTextInputEditText().addTextChangedListener(formTextWatcher);
    }

    private final TextWatcher numDocTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence dato, int i, int i1, int i2) {
            validarNumeroDocDonatario();
            habilitarBoton();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private final TextWatcher formTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence dato, int i, int i1, int i2) {
            habilitarBoton();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private final TextWatcher montoDonacionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence dato, int i, int i1, int i2) {
            cet_monto_donacion.hideMessage();
            habilitarBoton();
            calcularDeduccion();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private final TextWatcher agregarMontoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence dato, int i, int i1, int i2) {
            agregarMonto();
            habilitarBoton();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Reads both fields as doubles and, only when the donation is positive, writes "S/ " plus
     * their plain sum into the deduction field. For example, 100 and 50.5 give "S/ 150.5", without
     * thousands grouping.
     */
    public void agregarMonto() {
        double montoDonacion = Constantes.EMPTY_DOUBLE;
        double montoDeduccion = Constantes.EMPTY_DOUBLE;

        if (cet_monto_donacion.getTextInputEditText().getText() != null) {
            montoDonacion = Utilitario.getDoubleValueFromString(String.valueOf(cet_monto_donacion.getTextInputEditText().getText()));
        }

        if (cet_monto_deduccion.getTextInputEditText().getText() != null) {
            montoDeduccion = Utilitario.getDoubleValueFromString(String.valueOf(cet_monto_deduccion.getTextInputEditText().getText()));
        }

        if (montoDonacion > 0) {
            cet_monto_deduccion.getTextInputEditText().setText("S/ " + (montoDeduccion + montoDonacion));
        }
    }

    private void camposFocus() {
        sp_tipo_donacion.setFocusableInTouchMode(true);
        sp_tipo_donacion.setFocusable(true);

        sp_modalidad_donacion.setFocusableInTouchMode(true);
        sp_modalidad_donacion.setFocusable(true);

        sp_tipo_doc_donatario.setFocusableInTouchMode(true);
        sp_tipo_doc_donatario.setFocusable(true);
    }

    public void controlInputNumDoc() {
        // Position 1 takes an 8-digit numeric number and position 2 an 11-digit numeric one. For
        // both, the name is filled by lookup, so the name field is disabled and greyed. Every
        // other position takes up to 15 letters or digits and lets the user type the name.
        long tipo_doc_donatario = sp_tipo_doc_donatario.getSelectedItemPosition();

        // Changing the document type always clears the number and the name, so values from the old
        // type never carry over.
        cet_num_doc_donatario.getTextInputEditText().setText("");
        cet_nombre_donatario.getTextInputEditText().setText("");
        cet_nombre_donatario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));

        switch ((int) tipo_doc_donatario) {
            case 1:
                cet_num_doc_donatario.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                cet_num_doc_donatario.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                cet_nombre_donatario.getTextInputEditText().setEnabled(false);
                cet_nombre_donatario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

                break;
            case 2:
                cet_num_doc_donatario.getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                cet_num_doc_donatario.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                cet_nombre_donatario.getTextInputEditText().setEnabled(false);
                cet_nombre_donatario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

                break;
            default:
                cet_num_doc_donatario.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), letrasYNumeros});
                cet_num_doc_donatario.getTextInputEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                cet_nombre_donatario.getTextInputEditText().setEnabled(true);
                cet_nombre_donatario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));

                break;
        }
    }

    private void cargarModalidadDonacion(int tipoDonacion) {

        // The static list is cleared and then replaced with a new list from
        // DatosSpinner.getModDonacion(). Types 2 and 3 drop the entry at list index 4 before the
        // adapter is built.
        spnModDona.clear();
        spnModDona = DatosSpinner.getModDonacion();
        if (tipoDonacion == 2 || tipoDonacion == 3)
            spnModDona.remove(4);

        // A new adapter is built on every call. A selection made on the old adapter is not carried
        // over.
        adapterModDona = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnModDona);
        adapterModDona.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_modalidad_donacion.setHint(getString(R.string.modalidad_donacion));
        sp_modalidad_donacion.setPaddingSafe(21, 0, 0, 0);
        sp_modalidad_donacion.setAlignLabels(true);
        sp_modalidad_donacion.setAdapter(adapterModDona);
    }

    private void cargarDocumentoDonatario(int tipoDonacion) {
        // Type 1 resets the document type to the unselected position and lets the user choose. Any
        // other type forces position 2, which codTipoDocumento maps to "06", and locks the
        // spinner.
        switch (tipoDonacion) {
            case 1:
                sp_tipo_doc_donatario.setSelection(0);
                sp_tipo_doc_donatario.setEnabled(true);
                break;
            default:
                sp_tipo_doc_donatario.setSelection(2);
                sp_tipo_doc_donatario.setEnabled(false);
                break;
        }
    }

    private void cargarNombreDonatario(String numeroDocumento) {
        cet_nombre_donatario.hideMessage();
        // The lookup is chosen by the current document type spinner position. Positions other than
        // 1 and 2 fall through the switch without a lookup.
        int tipoDocumento = sp_tipo_doc_donatario.getSelectedItemPosition();
        cet_nombre_donatario.getTextInputEditText().setText("");

        switch (tipoDocumento) {
            case 1:
                UsuarioBean usuarioBeanDni = Utilitario.getUsuarioBean(getContext());
                // The user identifier is the login and ticket joined by "-". It is sent with the
                // request and also used as the key for encrypting the document number.
                String usuarioDNI = usuarioBeanDni.getLogin() + "-" + usuarioBeanDni.getTicket();

                viewModel.getDNI(Utilitario.getTokenUsuario(getContext()), usuarioDNI, AES256Cryptor.encrypt(numeroDocumento, usuarioDNI), numeroDocumento)
                        .observe(getViewLifecycleOwner(), response -> {
                            // A null DNI block in the response is treated as an invalid number.
                            // The full name is built as given names, then paternal and maternal
                            // surnames, separated by single spaces.
                            if (response.getDni() != null) {
                                cet_nombre_donatario.getTextInputEditText().setText(
                                        response.getDni().getDesNombrePnat()
                                                .concat(" ")
                                                .concat(response.getDni().getDesApepatPnat())
                                                .concat(" ")
                                                .concat(response.getDni().getDesApematPnat()));
                                ((MainActivity) getActivity()).hideProgressDialog();
                            } else {
                                cet_num_doc_donatario.showMessage(getResources().getString(R.string.excepcion_dni_no_valido));
                                isValido = false;
                                ((MainActivity) getActivity()).hideProgressDialog();
                            }
                        });
                break;
            case 2:
                UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
                viewModel.getRuc(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), numeroDocumento)
                        .observe(getViewLifecycleOwner(), response -> {
                            // The RUC counts as missing when either the main data block or its RUC
                            // number is null. In that case the name is cleared and the form is
                            // marked invalid.
                            if (response.getDatosPrincipales() == null || response.getDatosPrincipales().getDdpNumruc() == null) {
                                ((MainActivity) getActivity()).hideProgressDialog();
                                cet_nombre_donatario.getTextInputEditText().setText("");
                                cet_num_doc_donatario.showMessage(getResources().getString(R.string.ruc_no_existe));
                                isValido = false;
                            } else {
                                cet_nombre_donatario.getTextInputEditText().setText(response.getDatosPrincipales().getDdpNombre());
                                ((MainActivity) getActivity()).hideProgressDialog();
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar belongs to the activity, so these views are shared with other screens.
        // initViews sets which icons this screen shows.
        toolbar = getActivity().findViewById(R.id.toolbar_menu);
        imageSunat = toolbar.findViewById(R.id.img_sunat);
        textSubtitle = toolbar.findViewById(R.id.textSubtitle);
        textTitle = getActivity().findViewById(R.id.textTitle);
        menu_left = toolbar.findViewById(R.id.menu_left);
        ivMessage = toolbar.findViewById(R.id.ic_message);
        ivEdit = toolbar.findViewById(R.id.ivRefresh);
        ivHelp = toolbar.findViewById(R.id.ivhelp);
        ivDelete = toolbar.findViewById(R.id.ivNewDoc);
        ivInformation = toolbar.findViewById(R.id.ivInformation);
        clMenuDeclaraRenta = toolbar.findViewById(R.id.clMenuDeclaraRenta);

        ivHelp.setVisibility(View.GONE);

        if (!imageSunat.isClickable()) {
            imageSunat.setClickable(true);
        }

        // The ViewModel is scoped to this fragment and built by the injected factory. It must
        // exist before initEvents, because the button and icon handlers call it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeduccionesDonacionesViewModel.class);

        // initViews must come first: configurarFormulario, called from initEvents, selects spinner
        // positions that need the adapters initViews attaches.
        initViews();
        initEvents();
    }

    private void initViews() {
        textTitle.setText(getString(R.string.titulos_donaciones));
        toolbar.setVisibility(View.VISIBLE);
        textSubtitle.setVisibility(View.GONE);
        ivInformation.setVisibility(View.GONE);
        ivEdit.setImageResource(R.drawable.ic_edit);
        ivDelete.setImageResource(R.drawable.ic_delete_menu);
        imageSunat.setImageResource(R.drawable.ic_arrow_back);
        menu_left.setVisibility(View.GONE);
        ivMessage.setVisibility(View.GONE);
        ivInformation.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        clMenuDeclaraRenta.setVisibility(View.VISIBLE);


        // Caps the amount text at 20 characters, which leaves room for the "S/ " prefix and
        // thousands separators added when the field loses focus.
        cet_monto_donacion.setEditTextMaxLength(20);
        // The deduction total is computed, never typed.
        cet_monto_deduccion.getTextInputEditText().setEnabled(false);

        adapterTipoDoc = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnTipoDoc);
        adapterTipoDoc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tipo_doc_donatario.setHint(getString(R.string.tipo_de_doc_donatario));
        sp_tipo_doc_donatario.setPaddingSafe(21, 0, 0, 0);
        sp_tipo_doc_donatario.setAlignLabels(true);
        sp_tipo_doc_donatario.setAdapter(adapterTipoDoc);

        adapterTipoDona = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnTipoDona);
        adapterTipoDona.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tipo_donacion.setHint(getString(R.string.tipo_donacion));
        sp_tipo_donacion.setPaddingSafe(21, 0, 0, 0);
        sp_tipo_donacion.setAlignLabels(true);
        sp_tipo_donacion.setAdapter(adapterTipoDona);

        //CARGA MODALIDAD DONACION
        cargarModalidadDonacion(0);

    }

    private void showFragment(Fragment fragment, Integer addToBackStack) {
        // A fragment transaction is committed only while the activity is still alive. The replaced
        // fragment goes onto the back stack, so the back button returns here.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void goToModificarDeduccionesDonaciones() {
        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        showFragment(new DetalleFuenteExtranjeraSegCatFragment(), 1);
    }


    private void initEvents() {


        // The edit icon sets isEdit before formModificar runs, so the later amount and duplicate
        // checks already treat the record as being edited.
        ivEdit.setOnClickListener(view -> {
            isEdit = true;
            formModificar();
        });

        ivDelete.setOnClickListener(view -> {
            eliminar();
        });

        btn_registrar.setOnClickListener(view -> {
            // The flag is reset on every press, so only the checks in this run can block the save.
            isValido = true;
            switch (tipoFormulario) {
                case 1:
                    // Each check writes its own message and can only lower isValido. The save
                    // itself starts from validarNombreRazonSoc, through validarRegistroExistente,
                    // and guardar runs inside that observer, so it sees isValido as it stands when
                    // the observer fires.
                    validarModalidadDonacion();
                    validarFechaPago();
                    calcularDeduccion();
                    validarMontoDonacion();
                    validarNombreRazonSoc();
                    validarNumeroDocDonatario();
                    validarTipoDonacion();
                    validarTipoDocDonatario();
                    break;
                // Form 2 edits an existing record. Only the date and the amount are checked before
                // the duplicate check and the save.
                case 2:
                    validarFechaPago();
                    calcularDeduccion();
                    validarMontoDonacion();
                    validarRegistroExistente();
                    break;
            }
        });

        // The form mode is applied once the listeners above are in place.
        configurarFormulario(tipoFormulario);

        // This replaces any earlier filters on the amount field with Utilitario.DigitsInputFilter,
        // built with the arguments 11, 2 and Constantes.MAX_VALUE_2.
        cet_monto_donacion.getTextInputEditText().setFilters(
                new InputFilter[]{
                        new Utilitario.DigitsInputFilter(11, 2, Constantes.MAX_VALUE_2)
                });

        cet_monto_donacion.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // On focus the currency prefix is stripped so the user edits a bare number. For
                // example, "S/ 1,250.00" loses its spaces and then "S/", leaving "1,250.00";
                // commas stay.
                cet_monto_donacion.setText(cet_monto_donacion.getText().replace(" ", "").replace("S/ ".replace(" ", ""), ""));
            } else {
                // On focus loss an empty field shows just "S/ ". Otherwise commas are removed, the
                // text is parsed as a BigDecimal and reformatted with the symbol. Then the flag is
                // reset, the deduction is recomputed and the amount is checked again.
                if (cet_monto_donacion.getTextInputEditText().getText().toString().isEmpty()) {
                    cet_monto_donacion.setText("S/ ");
                } else {
                    cet_monto_donacion.getTextInputEditText().setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(cet_monto_donacion.getText().replace(",", "")), "S/ "));
                }
                cet_monto_donacion.hideMessage();
                isValido = true;
                calcularDeduccion();
                validarMontoDonacion();
            }
        });
    }

    private void configurarFormulario(int tipoFormulario) {
        // Each mode change starts outside edit mode. Only the edit icon turns isEdit on.
        isEdit = false;
        switch (tipoFormulario) {
            case 1:
                formRegistro();
                break;
            case 2:
                formDetalle();
                break;
        }
    }

    /**
     * Resets the form for a new record: the button is on, every spinner is back at position 0, the
     * text fields are empty, and the editable body replaces the read-only one.
     */
    public void formRegistro() {
        isDetalle = false;
        ivDelete.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        btn_registrar.setVisibility(View.VISIBLE);
        btn_registrar.setEnabled(true);
        btn_registrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
        sp_tipo_doc_donatario.setSelection(0);
        sp_modalidad_donacion.setSelection(0);
        sp_tipo_donacion.setSelection(0);
        cet_monto_donacion.getTextInputEditText().setText("");
        cet_num_doc_donatario.getTextInputEditText().setText("");
        cet_nombre_donatario.getTextInputEditText().setText("");
        cet_fecha_donacion.getTextInputEditText().setText("");
        cet_fecha_donacion.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar), null);
        cet_monto_deduccion.getTextInputEditText().setText("");
        body_modificar.setVisibility(View.VISIBLE);
        body_detalle.setVisibility(View.GONE);
    }

    /**
     * habilitarCampos(false) must run before setearDatos. It locks the fields and shows the
     * read-only body, and setearDatos then fills in the stored values.
     */
    public void formDetalle() {
        isDetalle = true;
        btn_registrar.setVisibility(View.GONE);
        ivEdit.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        habilitarCampos(false);
        setearDatos();
    }

    /**
     * Only the date and the amount are reopened. Donation type, modality and document type are
     * shown as read-only text in the detail body, and the number, name and deduction are switched
     * to read-only with a line.
     */
    public void formModificar() {
        isDetalle = false;
        btn_registrar.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        // The same register button is relabelled and, because tipoFormulario is 2, its handler
        // runs the update checks.
        btn_registrar.setText(getString(R.string.update));
        btn_registrar.setEnabled(true);
        btn_registrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));
        cet_fecha_donacion.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_orange), null);
        cet_fecha_donacion.getTextInputEditText().setEnabled(true);
        cet_monto_donacion.getTextInputEditText().setEnabled(true);
        cet_fecha_donacion.setEnabled(true);
        cet_monto_donacion.setEnabled(true);
        cet_fecha_donacion.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
        cet_monto_donacion.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
        body_modificar.setVisibility(View.GONE);
        body_detalle.setVisibility(View.VISIBLE);

        setearDatos();

        cet_tipo_donacion_detalle.setEditTextReadOnlyWithLine(true);
        cet_modalidad_donacion_detalle.setEditTextReadOnlyWithLine(true);
        cet_tipo_doc_donatario_detalle.setEditTextReadOnlyWithLine(true);
        cet_num_doc_donatario.setEditTextReadOnlyWithLine(true);
        cet_nombre_donatario.setEditTextReadOnlyWithLine(true);
        cet_monto_deduccion.setEditTextReadOnlyWithLine(true);
    }

    public void habilitarCampos(boolean valor) {
        sp_tipo_doc_donatario.setEnabled(valor);
        sp_modalidad_donacion.setEnabled(valor);
        sp_tipo_donacion.setEnabled(valor);
        cet_monto_donacion.getTextInputEditText().setEnabled(valor);
        cet_num_doc_donatario.getTextInputEditText().setEnabled(valor);
        cet_nombre_donatario.getTextInputEditText().setEnabled(valor);
        cet_fecha_donacion.getTextInputEditText().setEnabled(valor);
        cet_monto_deduccion.getTextInputEditText().setEnabled(valor);

        // The labels, colours and body swap run only when disabling. Passing true re-enables the
        // spinners and inner text fields but leaves the outer widgets and the grey colours as they
        // are.
        if (!valor) {
            cet_tipo_donacion_detalle.setEnabled(valor);
            cet_modalidad_donacion_detalle.setEnabled(valor);
            cet_tipo_doc_donatario_detalle.setEnabled(valor);
            cet_fecha_donacion.setEnabled(valor);
            cet_monto_donacion.setEnabled(valor);
            cet_num_doc_donatario.setEnabled(valor);
            cet_nombre_donatario.setEnabled(valor);
            cet_monto_deduccion.setEnabled(valor);
            body_modificar.setVisibility(View.GONE);
            body_detalle.setVisibility(View.VISIBLE);
            cet_tipo_donacion_detalle.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_modalidad_donacion_detalle.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_tipo_doc_donatario_detalle.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_fecha_donacion.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_monto_donacion.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_num_doc_donatario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_nombre_donatario.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            cet_monto_deduccion.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        }
    }

    public void habilitarBoton() {
        String tipoDocumento = "";
        String modalidadDona = "";
        String tipoDona = "";
        String montoDona = "";
        String nroDoc = "";
        String razSoc = "";
        String fechaDona = "";

        // Each value defaults to "", so a null selection or null text counts as empty. After focus
        // leaves an empty amount field it holds "S/ ", which is not empty here.
        if (sp_tipo_doc_donatario.getSelectedItem() != null) {
            tipoDocumento = sp_tipo_doc_donatario.getSelectedItem().toString();
        }
        if (sp_modalidad_donacion.getSelectedItem() != null) {
            modalidadDona = sp_modalidad_donacion.getSelectedItem().toString();
        }
        if (sp_tipo_donacion.getSelectedItem() != null) {
            tipoDona = sp_tipo_donacion.getSelectedItem().toString();
        }
        if (cet_monto_donacion.getText() != null) {
            montoDona = cet_monto_donacion.getText();
        }
        if (cet_num_doc_donatario.getText() != null) {
            nroDoc = cet_num_doc_donatario.getText();
        }
        if (cet_nombre_donatario.getText() != null) {
            razSoc = cet_nombre_donatario.getText();
        }
        if (cet_fecha_donacion.getText() != null) {
            fechaDona = cet_fecha_donacion.getText();
        }

        // The else-if condition is the exact negation of the first one, so on every call the
        // button ends up either enabled and orange or disabled and grey.
        if (isValido && !tipoDocumento.isEmpty() && !modalidadDona.isEmpty() && !tipoDona.isEmpty() && !montoDona.isEmpty() && !nroDoc.isEmpty() && !razSoc.isEmpty() && !fechaDona.isEmpty()) {
            btn_registrar.setEnabled(true);
            btn_registrar.setBackgroundColor(getResources().getColor(R.color.atr_gastos_F5A177));

        } else if (!isValido || tipoDocumento.isEmpty() || modalidadDona.isEmpty() || tipoDona.isEmpty() || montoDona.isEmpty() || nroDoc.isEmpty() || razSoc.isEmpty() || fechaDona.isEmpty()) {
            btn_registrar.setEnabled(false);
            btn_registrar.setBackgroundColor(getResources().getColor(R.color.gris_c4c4c4));
        }
    }

    private void validarTipoDonacion() {
        sp_tipo_donacion.setError(null);
        // Position 0 means nothing has been chosen, and the same rule is used for modality and
        // document type below.
        if (sp_tipo_donacion.getSelectedItemPosition() == 0) {
            sp_tipo_donacion.setError(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        }
    }

    private void validarModalidadDonacion() {
        sp_modalidad_donacion.setError(null);
        if (sp_modalidad_donacion.getSelectedItemPosition() == 0) {
            sp_modalidad_donacion.setError(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        }
    }

    private void validarTipoDocDonatario() {
        sp_tipo_doc_donatario.setError(null);
        if (sp_tipo_doc_donatario.getSelectedItemPosition() == 0) {
            sp_tipo_doc_donatario.setError(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        }
    }

    private void validarNumeroDocDonatario() {
        cet_num_doc_donatario.hideMessage();
        cet_nombre_donatario.hideMessage();
        // Checks the number against the pattern for the current document type. Only a match of
        // full length (8 for position 1, 11 for position 2) starts a name lookup. An empty number
        // just clears the name.
        int tipoDocumento = sp_tipo_doc_donatario.getSelectedItemPosition();
        String numeroDocumento = "";

        if (cet_num_doc_donatario.getText() != null) {
            numeroDocumento = cet_num_doc_donatario.getText();
        }

        if (numeroDocumento.isEmpty()) {
            cet_nombre_donatario.getTextInputEditText().setText("");
        } else {
            switch (tipoDocumento) {
                case 1:
                    cet_nombre_donatario.hideMessage();
                    if (!Utilitario.NUMERODOC_DNI_PATTERN.matcher(numeroDocumento).matches()) {
                        cet_num_doc_donatario.showMessage(getString(R.string.CUS30_Excepcion_7));
                        cet_nombre_donatario.getTextInputEditText().setText("");
                        isValido = false;
                    } else if (cet_num_doc_donatario.getTextInputEditText().getText().length() == 8) {
                        cargarNombreDonatario(numeroDocumento);
                    }
                    break;
                case 2:
                    cet_nombre_donatario.hideMessage();
                    if (!Utilitario.NUMERODOC_RUC_PATTERN.matcher(numeroDocumento).matches()) {
                        cet_num_doc_donatario.showMessage(getString(R.string.CUS30_Excepcion_6));
                        cet_nombre_donatario.getTextInputEditText().setText("");
                        isValido = false;
                    } else if (Utilitario.getUsuarioBean(getContext()).getNumRUC().equals(numeroDocumento)) {
                        cet_num_doc_donatario.showMessage(getString(R.string.CUS30_Excepcion_4));
                        isValido = false;
                    } else if (cet_num_doc_donatario.getTextInputEditText().getText().length() == 11) {
                        cargarNombreDonatario(numeroDocumento);
                    }
                    break;
                default:
                    // For other document types a mismatch only clears isValido. No message is
                    // shown.
                    if (!Utilitario.NUMERODOC_OTROS_PATTERN.matcher(numeroDocumento).matches()) {
                        isValido = false;
                    }
                    break;
            }
        }
    }

    public void validarNombreRazonSoc() {
        cet_nombre_donatario.hideMessage();
        String nombreRazSoc = cet_nombre_donatario.getTextInputEditText().getText() != null
                ? cet_nombre_donatario.getTextInputEditText().getText().toString() : "";
        int tipoDocumento = sp_tipo_doc_donatario.getSelectedItemPosition();

        // An empty name is an error only for document types other than 1 and 2, because the name
        // for those two comes from the lookup. Every other case goes on to the duplicate check.
        if (nombreRazSoc.isEmpty() && (tipoDocumento != 1 && tipoDocumento != 2)) {
            cet_nombre_donatario.showMessage(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        } else {
            validarRegistroExistente();
        }
    }

    private void validarRegistroExistente() {
        // The stored list is fetched again here rather than read from lisCas519ModelList. Each
        // record is compared with the form on three values: the stored name must contain the typed
        // name, the type codes must be equal, and the stored date, reformatted by
        // formatFechaToDDMMYYYY, must equal the date text.
        viewModel.getLocalLisCas519().observe(getViewLifecycleOwner(), response -> {
            List<LisCas519Model> lisCas519ModelList = response.getLisCas519ModelList();
            if (lisCas519ModelList != null) {
                for (LisCas519Model item : lisCas519ModelList) {
                    String desRazSoc = item.getDesRazSoc();
                    String codTipDona = item.getCodTipDona();
                    String fecDonacion = Utilitario.formatFechaToDDMMYYYY(String.valueOf(item.getFecDonacion()));
                    String edtDesRazSocCas519 = cet_nombre_donatario.getTextInputEditText().getText().toString();
                    String spnTipDonaCas519 = codTipoDonacion(sp_tipo_donacion.getSelectedItemPosition());
                    String fecDonacionCas519 = cet_fecha_donacion.getTextInputEditText().getText().toString();

                    // While editing, the check runs only if the date has changed. For example,
                    // moving a record from 15/03 to 20/03 is blocked when another record for the
                    // same donee and type already falls on 20/03. Editing without changing the
                    // date skips the check entirely.
                    if (isEdit && !fechaPagoTmp.equals(fecDonacionCas519)) {
                        if (desRazSoc.contains(edtDesRazSocCas519) && codTipDona.equals(spnTipDonaCas519) && fecDonacion.equals(fecDonacionCas519)) {
                            isValido = false;
                            cet_nombre_donatario.showMessage(getString(R.string.datos_ya_ingresados));
                        }
                    } else {
                        if (!isEdit && (desRazSoc.contains(edtDesRazSocCas519) && codTipDona.equals(spnTipDonaCas519) && fecDonacion.equals(fecDonacionCas519))) {
                            isValido = false;
                            cet_nombre_donatario.showMessage(getString(R.string.datos_ya_ingresados));
                        }
                    }
                }
            }
            // The save is triggered from here, so it waits for the stored list to arrive.
            if (isValido) guardar();
        });
    }

    public void validarFechaPago() {
        String text = "";
        if (cet_fecha_donacion.getTextInputEditText().getText() != null) {
            text = cet_fecha_donacion.getTextInputEditText().getText().toString();
        }
        // The date must be non-empty and contain no letters. Any letter anywhere in the text fails
        // the check.
        Pattern pat = Pattern.compile(".*[a-zA-Z].*");
        Matcher match = pat.matcher(text);
        cet_fecha_donacion.hideMessage();
        if (text.isEmpty()) {
            cet_fecha_donacion.showMessage(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        } else if (match.matches()) {
            cet_fecha_donacion.showMessage(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        }
    }

    public void validarMontoDonacion() {
        // The character class strips every "S", "/", space and comma, so "S/ 1,250.00" becomes
        // "1250.00" and "S/ " becomes empty.
        String montoDona = cet_monto_donacion.getTextInputEditText().getText() != null
                ? cet_monto_donacion.getTextInputEditText().getText().toString()
                .replaceAll("[S/ ,]", "") : "";

        double monto = Utilitario.getDoubleValueFromString(cet_monto_donacion.getTextInputEditText().getText().toString()
                .replaceAll("[S/ ,]", ""));
        cet_monto_donacion.hideMessage();
        if (montoDona.isEmpty()) {
            cet_monto_donacion.showMessage(getString(R.string.excepcion_dato_obligatorio));
            isValido = false;
        } else if (monto < 1) {
            cet_monto_donacion.showMessage(getString(R.string.monto_donacion_no_puede_ser_0));
            isValido = false;
            habilitarBoton();
        } else {
            validarCalculoMontoDonacion();
        }
    }

    private void validarCalculoMontoDonacion() {
        viewModel.getResumenTrabajo().observe(getViewLifecycleOwner(), response -> {
            if (response.getResumenTrabajoModel() != null) {
                this.resumenTrabajoModel = response.getResumenTrabajoModel();
                long cas512 = resumenTrabajoModel.getMtoCas512();
                long cas116 = resumenTrabajoModel.getMtoCas116();
                int tipoDonacion = sp_tipo_donacion.getSelectedItemPosition();
                float totalDonaciones = mtoDeduc;
                // The ceiling is 10% of the sum of the two summary amounts, rounded half up to a
                // whole number. For example, 30000 and 5000 give 3500.
                BigDecimal total = new BigDecimal((cas512 + cas116) * 0.10).setScale(0, RoundingMode.HALF_UP);

                // With no earlier donations the deduction field, already including the typed
                // amount, is used. Otherwise the typed amount is added to mtoDeduc. For example,
                // 2000 earlier plus 1600 typed gives 3600, over a ceiling of 3500.
                if (totalDonaciones == 0.0f)
                    totalDonaciones = Utilitario.getFloatValueFromString(cet_monto_deduccion.getTextInputEditText().getText().toString()
                            .replaceAll("[S/ ,]", ""));
                else
                    totalDonaciones = totalDonaciones + Utilitario.getFloatValueFromString(cet_monto_donacion.getTextInputEditText().getText().toString()
                            .replaceAll("[S/ ,]", ""));

                // While editing, the record's original amount is taken back out so it is not
                // counted twice.
                if (isEdit) totalDonaciones = totalDonaciones - mtoDonaTmp;

                // Both branches use the same ceiling. Type 1 and the other types differ only in
                // the message shown.
                if (tipoDonacion == 1 && (totalDonaciones > total.floatValue())) {
                    isValido = false;
                    cet_monto_donacion.showMessage(getString(R.string.donaciones_excepcion_8));

                } else if (tipoDonacion != 1 && (totalDonaciones > total.floatValue())) {
                    isValido = false;
                    cet_monto_donacion.showMessage(getString(R.string.donaciones_excepcion_9));
                }
                habilitarBoton();
            }
        });
    }

    private void guardar() {
        // This guard repeats the check made by the caller.
        if (isValido) {
            switch (tipoFormulario) {
                case 1:
                    registrar();
                    break;
                case 2:
                    modificar();
                    break;
            }
        }
    }

    private int tipoDonacion(String codTipoDonacion) {
        // Every "0" character is removed and the result trimmed before matching, so the padded
        // code " A " also maps to position 1. Unknown codes map to 0, the unselected position.
        switch (codTipoDonacion.replace("0", "").trim()) {
            case "A":
                return 1;
            case "B":
                return 2;
            case "C":
                return 3;
            case "D":
                return 4;
            default:
                return 0;
        }
    }

    private int modalidadDonacion(String codModalidadDonacion) {
        // Stored modality codes map to spinner positions in the order 1, 4, 5, 6, 3. For example,
        // "04" loses its zero and gives position 2. codModalidadDonacion performs the reverse
        // mapping.
        switch (codModalidadDonacion.replace("0", "").trim()) {
            case "1":
                return 1;
            case "4":
                return 2;
            case "5":
                return 3;
            case "6":
                return 4;
            case "3":
                return 5;

            default:
                return 0;
        }
    }

    private int tipoDocumento(String codTipoDocumento) {
        // Document codes are matched after trimming only, with zeros kept. "01" maps to position 1
        // and "06" to position 2, the two types that have a name lookup. codTipoDocumento performs
        // the reverse mapping.
        switch (codTipoDocumento.trim()) {
            case "01":
                return 1;
            case "04":
                return 3;
            case "06":
                return 2;
            case "07":
                return 4;
            case "F":
                return 6;
            case "A":
                return 5;
            default:
                return 0;
        }
    }

    public void setearDatos() {
        int tipDonacion = tipoDonacion(this.lisCas519ModelSelect.getCodTipDona());
        int modDonacion = modalidadDonacion(this.lisCas519ModelSelect.getCodModDona());
        int tipDocumento = tipoDocumento(this.lisCas519ModelSelect.getCodTipDoc());

        sp_tipo_donacion.setSelection(tipDonacion);
        sp_modalidad_donacion.setSelection(modDonacion);
        sp_tipo_doc_donatario.setSelection(tipDocumento);
        // The document number and name are written through String.valueOf, so null fields would
        // show the text "null".
        cet_num_doc_donatario.getTextInputEditText().setText(String.valueOf(this.lisCas519ModelSelect.numDoc));
        cet_nombre_donatario.getTextInputEditText().setText(String.valueOf(this.lisCas519ModelSelect.desRazSoc));
        String dateString = Utilitario.formatFechaToDDMMYYYY(String.valueOf(this.lisCas519ModelSelect.fecDonacion));
        cet_fecha_donacion.getTextInputEditText().setText(dateString);
        // fechaPagoTmp and mtoDonaTmp hold the original date and amount, which the edit checks
        // compare and subtract against.
        fechaPagoTmp = dateString;
        cet_monto_donacion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(this.lisCas519ModelSelect.getMtoDonacion())));

        // The read-only labels read list index position - 1, so each position must be at least 1
        // here.
        cet_tipo_donacion_detalle.setText(getDescTipoDonacion(tipDonacion));
        cet_modalidad_donacion_detalle.setText(getDescModalidadDonacion(modDonacion));
        cet_tipo_doc_donatario_detalle.setText(getDescTipoDocDonacion(tipDocumento));
        mtoDonaTmp = this.lisCas519ModelSelect.getMtoDonacion();
        // Unlike tipoDonacion, this is an exact match on "A". It chooses which category
        // calcularMontosDonaciones totals, and the deduction field then shows that base.
        boolean tipoDonacion = "A".equals(this.lisCas519ModelSelect.getCodTipDona());
        calcularMontosDonaciones(tipoDonacion);
        cet_monto_deduccion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(mtoDeduc)));
    }

    private String getDescTipoDonacion(int tipDonacion) {
        // Position 1 reads list index 0.
        return spnTipoDona.get(tipDonacion - 1).getDescripcion();
    }

    private String getDescModalidadDonacion(int modDonacion) {
        // Returns "" when the shared modality list is empty or the position is past its end.
        // Position 1 reads index 0.
        return spnModDona != null && !spnModDona.isEmpty() && (modDonacion <= spnModDona.size()) ? spnModDona.get(modDonacion - 1).getDescripcion() : "";
    }

    private String getDescTipoDocDonacion(int tipDocDonacion) {
        return spnTipoDoc.get(tipDocDonacion - 1).getDescripcion();
    }

    public void registrar() {
        String message = getString(R.string.message_registrar_donaciones);
        Dialog dialog = Utilitario.showInformationDialog(getContext(), "", message, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        // All values are read only when the user accepts, so changes made while the dialog is open
        // are included.
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {

            String tipdDona = codTipoDonacion(sp_tipo_donacion.getSelectedItemPosition());
            String destipDona = String.valueOf(sp_tipo_donacion.getSelectedItem());
            String modDona = codModalidadDonacion(sp_modalidad_donacion.getSelectedItemPosition());
            String desmodDona = String.valueOf(sp_modalidad_donacion.getSelectedItem());
            String tipDoc = codTipoDocumento(sp_tipo_doc_donatario.getSelectedItemPosition());
            String nroDoc = cet_num_doc_donatario.getText() != null ? cet_num_doc_donatario.getText() : "";
            String razSoc = cet_nombre_donatario.getText() != null ? cet_nombre_donatario.getText() : "";
            // The date is converted with formatFechaToyyyyMMddTHHmmss, and a fixed millisecond and
            // offset suffix is appended before saving.
            String fechDona = Utilitario.formatFechaToyyyyMMddTHHmmss(cet_fecha_donacion.getText() != null
                    ? cet_fecha_donacion.getText() : "") + ".358-05:00";
            String mtoDona = cet_monto_donacion.getText().replaceAll("[S/ ,]", "");
            // The new record is built with id 0. Its descriptions come from the selected spinner
            // items' toString, and its amount from the field with currency characters stripped.
            LisCas519Model model = new LisCas519Model(0, tipdDona, destipDona, modDona, desmodDona, tipDoc, nroDoc, razSoc, fechDona, Utilitario.getFloatValueFromString(mtoDona));

            viewModel.registrar(model);
            dialog.dismiss();
            // Here tipoFormulario is 1, which matches the registration toast.
            msgToast(tipoFormulario);
            getActivity().getSupportFragmentManager().popBackStack();
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    public void modificar() {
        String message = getString(R.string.message_modificar_donaciones);
        Dialog dialog = Utilitario.showInformationDialog(getContext(), "", message, getString(R.string.continue_ssl), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            String fechaDonacion = cet_fecha_donacion.getTextInputEditText() != null ? cet_fecha_donacion.getTextInputEditText().getText().toString() : "";
            String mtoDonacion = cet_monto_donacion.getText().replaceAll("[S/ ,]", "");
            float montoDona = Utilitario.getFloatValueFromString(mtoDonacion);
            String fecDona = Utilitario.formatFechaToyyyyMMddTHHmmss(fechaDonacion) + ".358-05:00";
            // Only the date and the amount of the selected record change. Type, modality, document
            // and name keep their stored values.
            lisCas519ModelSelect.setFecDonacion(fecDona);
            lisCas519ModelSelect.setMtoDonacion(montoDona);
            viewModel.update(lisCas519ModelSelect);
            getActivity().getSupportFragmentManager().popBackStack();
            dialog.dismiss();
            msgToast(2);
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    public void eliminar() {
        String message = getString(R.string.message_eliminar_donaciones);
        Dialog dialog = Utilitario.showInformationDialog(getContext(), "", message, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            dialog.dismiss();
            // Deletes by the record's id, then leaves the screen and shows the deletion toast.
            viewModel.eliminar(this.lisCas519ModelSelect.id);
            getActivity().getSupportFragmentManager().popBackStack();
            msgToast(3);
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    public void msgToast(int msgToast) {
        // The toast uses the application context and the layout inflated in onCreateView. Codes 1,
        // 2 and 3 select the register, update and delete messages. Any other code cancels the
        // toast without showing it.
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        if (msgToast == 1) {
            toastText.setText(getString(R.string.toast_exito_registro));
            toast.show();

        } else if (msgToast == 2) {
            toastText.setText(getString(R.string.toast_exito_modificar));
            toast.show();
        } else if (msgToast == 3) {
            toastText.setText(getString(R.string.toast_exito_eliminar));
            toast.show();
        } else {
            toast.cancel();
        }
    }

    private void calcularMontosDonaciones(Boolean tipoA) {
        float mtoDeducTmp = Constantes.EMPTY_FLOAT;
        float mtoDeducTmp2 = Constantes.EMPTY_FLOAT;
        if (lisCas519ModelList != null) {
            for (LisCas519Model model : lisCas519ModelList) {
                // The comparison keeps records whose code-is-"A" result equals tipoA. With stored
                // records A=500, B=300 and C=200, tipoA true gives 500 and false gives 500 (B+C).
                if (model.getCodTipDona().equals("A") == tipoA) {
                    mtoDeducTmp2 = mtoDeducTmp2 + model.getMtoDonacion();
                }
            }
        }
        mtoDeducTmp = mtoDeducTmp2;
        // The total replaces mtoDeduc and is shown at once in the deduction field.
        mtoDeduc = mtoDeducTmp;
        cet_monto_deduccion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(mtoDeduc)));
    }

    private void calcularDeduccion() {
        // The amount text is stripped of currency characters before parsing. The stored base is
        // then added, and the original amount is removed while editing. For example, a base of 800
        // that includes the edited record's 300, with 450 typed, gives 800 + 450 - 300 = 950.
        float montoDonacion = Utilitario.getFloatValueFromString(cet_monto_donacion.getTextInputEditText().getText().toString()
                .replaceAll("[S/ ,]", ""));
        float montoDeduccion = mtoDeduc + montoDonacion;

        if (isEdit) montoDeduccion = montoDeduccion - mtoDonaTmp;

        cet_monto_deduccion.setText(Utilitario.convertMonedaDecimalString(String.valueOf(montoDeduccion)));
    }

    /**
     * Maps a modality spinner position to its stored code, the reverse of modalidadDonacion.
     * Position 0 or any unknown position gives "".
     */
    private String codModalidadDonacion(int codModalidadDonacion) {
        String codigo = "";

        switch (codModalidadDonacion) {
            case 1:
                codigo = "1";
                break;
            case 2:
                codigo = "4";
                break;
            case 3:
                codigo = "5";
                break;
            case 4:
                codigo = "6";
                break;
            case 5:
                codigo = "3";
                break;
            default:
                break;
        }
        return codigo;

    }

    /**
     * Maps a document type spinner position to its stored code, the reverse of tipoDocumento.
     * Position 0 gives "".
     */
    private String codTipoDocumento(int codTipoDoc) {
        String codigo = "";

        switch (codTipoDoc) {
            case 1:
                codigo = "01";
                break;
            case 2:
                codigo = "06";
                break;
            case 3:
                codigo = "04";
                break;
            case 4:
                codigo = "07";
                break;
            case 5:
                codigo = "A";
                break;
            case 6:
                codigo = "F";
                break;
            default:
                break;
        }
        return codigo;
    }

    /**
     * Maps a donation type spinner position to its letter code. Position 1 gives "A", and position
     * 0 or any unknown position gives "".
     */
    private String codTipoDonacion(int codModalidad) {
        String codigo = "";

        switch (codModalidad) {
            case 1:
                codigo = "A";
                break;
            case 2:
                codigo = "B";
                break;
            case 3:
                codigo = "C";
                break;
            case 4:
                codigo = "D";
                break;
        }
        return codigo;

    }
}
