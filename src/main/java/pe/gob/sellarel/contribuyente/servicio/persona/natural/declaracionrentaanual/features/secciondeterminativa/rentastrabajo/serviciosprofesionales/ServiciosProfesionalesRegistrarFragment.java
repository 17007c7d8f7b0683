/*
 * Drives the form that adds or edits one electronic professional-services receipt (type "01",
 * series "E001") for the annual income declaration. A model id above zero puts the form in edit
 * mode; otherwise a new entry is built. The issuer RUC is checked locally and then against a
 * lookup service. The receipt number triggers a second lookup that fills the payment date and
 * amount, and 30% of that amount is shown as the deduction. excepciones sets a flag from the
 * amount ceiling, and habilitarBtn combines that flag with the field state to enable the button.
 * Saving collects validity in isValido, asks for confirmation, copies the form into the selected
 * model through builModel, hands it to the view model and pops the back stack.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.serviciosprofesionales;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.ServiciosIndependientesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro.ParametroResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroDetalleModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;

public class ServiciosProfesionalesRegistrarFragment extends BaseFragment implements Injectable
{
    /**
     * Key under which newInstance stores the model and onCreate reads it back.
     */
    private static final String MODEL_SELECT = "modelSelect";

    LisCas514Model copiaLisCas514ModelSelect;

    private Toolbar toolbar;
    private ImageView imageSunat, ivEdit, ivDelete, fake, ivHelp, menu_left, ivMessage, ivInformation;
    private TextView toastText, textSubtitle, textTitle;
    private View toastLayout;
    /**
     * Receipts already declared, read from the "ListModels" argument. validarExiste checks for
     * duplicates against this list, so when that argument is absent the list stays empty and no
     * duplicate is found.
     */
    private List<LisCas514Model> lisCas514ModelList = new ArrayList<>();
    private ServicioProfesionalesViewModel viewModel;
    private RentaViewModel rentaViewModel;

    /**
     * Parameter list "R06", filled asynchronously by cargarListPersonaNatural. Until the response
     * arrives it is empty, so validarPersonaNatural matches nothing and every RUC starting with
     * "20" is refused.
     */
    List<ParametroDetalleModel> lstParams = new ArrayList<>();

    /**
     * The entry being edited, or a fresh one for a new receipt. builModel writes the form into
     * this same object, which is then passed to create or update.
     */
    LisCas514Model lisCas514ModelSelect = new LisCas514Model();

    /**
     * Read in onActivityCreated to build both view models, so it must be set before then.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.btn_registrar_servicio_profesional)
    MaterialButton btnRegistrarServicioProfesional;
    @BindView(R.id.sp_tipo_comprobante)
    CustomSpinner spTipoComprobante;
    @BindView(R.id.sp_medio_pago)
    CustomSpinner spMedioPago;
    @BindView(R.id.monto_comprobante_edit_text)
    CustomEditTextMessageIcon montoComprobanteEditText;
    @BindView(R.id.nombre_edit_text)
    CustomEditTextMessageIcon nombreEditText;
    @BindView(R.id.ruc_emisor_edit_text)
    CustomEditTextMessageIcon rucEmisorEditText;
    @BindView(R.id.numero_comprobante_edit_text)
    CustomEditTextMessageIcon numeroComprobanteEditText;
    @BindView(R.id.monto_deducir_edit_text)
    CustomEditTextMessageIcon montoDeducirEditText;
    @BindView(R.id.serie_comprobante_edit_text)
    CustomEditTextMessageIcon serieComprobanteEditText;
    @BindView(R.id.fecha_pago_edit_text)
    CustomEditTextMessageIcon fechaPagoEditText;
    @BindView(R.id.observacionSP_edit_text_modif)
    TextInputEditText observacionSP;

    /**
     * Validity gathered across one save attempt. The checks set it to false on failure, and the
     * button click sets it back to true before saveServiciosProfesionales runs them again.
     */
    private boolean isValido = true;
    /**
     * Set in initViews for edit mode only. False means indArchPers was "1", and excepciones then
     * compares the amount with mtoOriginal instead of the cash ceiling.
     */
    private boolean isManual = false;

    boolean isFake = true;

    private ConstraintLayout clMenuDeclaraRenta;

    /**
     * A single option. builModel writes codTipComprob as "01" whatever the selection.
     */
    private final String[] tipoComprobanteSpinner = {
            "RH ELECTRÓNICO"};

    /**
     * builModel maps position 1 to "014" and any other position to "008"; excepciones treats only
     * position 2 as "008". Reordering these entries changes the payment codes that get saved.
     */
    private final String[] medioPagoSpinner = {
            "Pago Bancarizado",
            "Efectivo"};

    /**
     * Only comprobanteExiste starts true. The two spinner flags start false and become true in the
     * spinners' selection callbacks, and habilitarBtn needs both of them.
     */
    private boolean emptyMedioPago, emptyTipoComprobante, comprobanteExiste = true;

    /**
     * fechaPago holds the raw date string from the model or the lookup service; builModel compares
     * its dd/MM/yyyy form with the field. indArchPers stays null until loadDataToComponents fills
     * it.
     */
    String indArchPers = null, fechaPago = null;

    /**
     * Result of the latest excepciones run. habilitarBtn applies it only when every other
     * condition holds.
     */
    private boolean enableDisableBtnRegistrar = true;

    /**
     * montoMax is the ceiling for "008" payments. initViews sets it from the exercise, and
     * validarMontoMax later sets it from a payment date. numEjercicio and numEjercicioMasUno are
     * filled by validarFechadePagoResponse.
     */
    private int numEjercicio = 0, numEjercicioMasUno = 0, montoMax = 0;

    UsuarioBean usuarioBean;

    Double montoPersonalizadoRetenido = Constantes.EMPTY_DOUBLE;

    public ServiciosProfesionalesRegistrarFragment()
    {
    }

    /**
     * Stores only the model. The "ListModels" entry that onCreate also reads is not set here.
     */
    public static ServiciosProfesionalesRegistrarFragment newInstance(LisCas514Model lisCas514Model)
    {
        ServiciosProfesionalesRegistrarFragment fragment = new ServiciosProfesionalesRegistrarFragment();
        Bundle args = new Bundle();
        args.putSerializable(MODEL_SELECT, lisCas514Model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // When no model was passed, the fresh LisCas514Model from the field initializer stays,
            // and its id decides between new and edit.
            if (getArguments().getSerializable(MODEL_SELECT) != null)
            {
                lisCas514ModelSelect = (LisCas514Model) getArguments().getSerializable(MODEL_SELECT);
            }

            if (getArguments().getSerializable("ListModels") != null)
            {
                // Unchecked cast: a value under this key must be a serializable List of
                // LisCas514Model, or the loop in validarExiste fails with ClassCastException.
                lisCas514ModelList = (List<LisCas514Model>) getArguments().getSerializable("ListModels");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_registro_servicios_profesionales, container, false);

        ViewGroup containerToast = view.findViewById(R.id.rl_toast);
        // With a non-null root, LayoutInflater attaches the toast layout to rl_toast and returns
        // that container. toastLayout is therefore the container, and tv_titulo is found inside
        // it.
        toastLayout = inflater.inflate(R.layout.custom_toast, containerToast);
        toastText = toastLayout.findViewById(R.id.tv_titulo);
        // Must run before any @BindView field is touched. onViewCreated and onActivityCreated both
        // come after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // These toolbar widgets belong to the activity, so changes made here stay on the shared
        // toolbar after the fragment is gone.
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

        if (!imageSunat.isClickable())
        {
            imageSunat.setClickable(true);
        }

        // Both view models and usuarioBean must exist before initViews. Edit mode can reach
        // getNumeroComprobante from there, and cargarListPersonaNatural always runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ServicioProfesionalesViewModel.class);
        rentaViewModel = ViewModelProviders.of(this, viewModelFactory).get(RentaViewModel.class);

        usuarioBean = Utilitario.getUsuarioBean(getContext());

        montoComprobanteEditText.setEditTextMaxLength(20);
        montoDeducirEditText.setEditTextMaxLength(20);

        // initViews runs before initEvents so the text it loads into the amount and number fields
        // does not fire the watchers that initEvents attaches.
        initViews();
        initEvents();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        fechaPagoEditText.disableLongClickable();
    }

    public void initViews()
    {
        textTitle.setText(getContext().getString(R.string.servicio_profesional));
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
        observacionSP.setVisibility(View.GONE);


        String ejercicio = Utilitario.getEjercicio(getContext());

        // Starting ceiling picked from the exercise string. In edit mode, and after a successful
        // receipt lookup, validarMontoMax replaces it based on the payment date.
        if (ejercicio.equals("2023"))
        {
            montoMax = 2000;
        }
        else
        {
            montoMax = 3500;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, tipoComprobanteSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTipoComprobante.setAdapter(adapter);

        spinnerFocus(spTipoComprobante);
        spTipoComprobante.setSelection(1);

        ArrayAdapter<String> adapterMedioPago = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, medioPagoSpinner);
        adapterMedioPago.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMedioPago.setAdapter(adapterMedioPago);

        spinnerFocus(spMedioPago);

        // The series is fixed and disabled because getNumeroComprobante always queries with
        // "E001".
        serieComprobanteEditText.getTextInputEditText().setText("E001");

        nombreEditText.getTextInputEditText().setEnabled(false);
        serieComprobanteEditText.getTextInputEditText().setEnabled(false);
        montoDeducirEditText.getTextInputEditText().setEnabled(false);
        fechaPagoEditText.getTextInputEditText().setEnabled(true);

        nombreEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

        String ejercicioLoad = Utilitario.getPreferenceString(getContext(), "NUM_EJERCICIO");

        // The NUM_EJERCICIO preference must hold a plain integer year, or parseInt throws
        // NumberFormatException. The same year is then given as both the maximum and the minimum
        // for the date field.
        int ejercicoMaxMin = Integer.parseInt(ejercicioLoad);

        fechaPagoEditText.setEditTextYearMax(ejercicoMaxMin);

        fechaPagoEditText.setEditTextYearMin(ejercicoMaxMin);

        // Same edit-mode test as saveServiciosProfesionales: a model with an id above zero.
        if (null != lisCas514ModelSelect && lisCas514ModelSelect.id > 0)
        {
            enableDisableBtnRegistrar = true;

            ivEdit.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);

            clMenuDeclaraRenta.setVisibility(View.VISIBLE);

            btnRegistrarServicioProfesional.setEnabled(true);

            btnRegistrarServicioProfesional.setText(R.string.modificar);
            btnRegistrarServicioProfesional.setVisibility(View.VISIBLE);

            // Must come before the check below, because this call is what sets indArchPers; before
            // it the field is null.
            loadDataToComponents();

            // "1" marks an entry that came from the service file. Only the amount stays editable,
            // and deshabilitarPersonalizado locks the fields that identify the receipt.
            if (indArchPers.equalsIgnoreCase("1"))
            {
                isManual = false;

                montoComprobanteEditText.getTextInputEditText().setEnabled(true);
                deshabilitarPersonalizado();

            }
            else
            {
                isManual = true;

                rucEmisorEditText.getTextInputEditText().setEnabled(true);
                numeroComprobanteEditText.getTextInputEditText().setEnabled(true);
                montoComprobanteEditText.getTextInputEditText().setEnabled(true);
                spMedioPago.setEnabled(true);
                spTipoComprobante.setEnabled(true);

            }

            nombreEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            serieComprobanteEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            fechaPagoEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
            montoDeducirEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

            // A null fecPago becomes an empty string before it is converted to a Date.
            String ff = lisCas514ModelSelect.fecPago == null ? "" : Utilitario.formatFechaToDDMMYYYY(lisCas514ModelSelect.fecPago);

            Date fechaD = Utilitario.ConvertToDateDos(ff, "dd/MM/yyyy");

            // Sets the ceiling from the stored payment date, overriding the exercise-based value
            // chosen earlier in this method.
            validarMontoMax(fechaD);
        }

        cargarListPersonaNatural();
    }

    /**
     * Locks RUC, type, number, payment method and date, and greys their text, so only the amount
     * can change on a service-file entry.
     */
    public void deshabilitarPersonalizado()
    {
        rucEmisorEditText.getTextInputEditText().setEnabled(false);
        rucEmisorEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

        spTipoComprobante.setEnabled(false);

        numeroComprobanteEditText.getTextInputEditText().setEnabled(false);
        numeroComprobanteEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));

        spMedioPago.setEnabled(false);

        fechaPagoEditText.setEditTextReadOnlyWithLine(true);
        fechaPagoEditText.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
    }

    private void loadDataToComponents()
    {
        rucEmisorEditText.setText(lisCas514ModelSelect.numDocEmisor == null ? "" : lisCas514ModelSelect.numDocEmisor);
        nombreEditText.setText(lisCas514ModelSelect.desNomEmisor == null ? "" : lisCas514ModelSelect.desNomEmisor);
        serieComprobanteEditText.setText(lisCas514ModelSelect.numSerie == null ? "" : lisCas514ModelSelect.numSerie);
        numeroComprobanteEditText.setText(lisCas514ModelSelect.numComprob == null ? "" : lisCas514ModelSelect.numComprob);
        fechaPagoEditText.setText(lisCas514ModelSelect.fecPago == null ? "" : Utilitario.formatFechaToDDMMYYYY(lisCas514ModelSelect.fecPago));

        // Constantes.EMPTY_DOUBLE is read as 0.0 here and in the two amount lines below.
        montoPersonalizadoRetenido = lisCas514ModelSelect.mtoComprob == Constantes.EMPTY_DOUBLE ? 0.0 : lisCas514ModelSelect.mtoComprob;

        // Requires a non-null indArchPers. "0" shows the stored amounts directly; any other value
        // queries the service again, which clears and then asynchronously refills the date and
        // amounts.
        if (lisCas514ModelSelect.indArchPers.equals("0"))
        {
            montoComprobanteEditText.setText(Utilitario.convertMonedaDecimalString(String.valueOf(lisCas514ModelSelect.mtoComprob == Constantes.EMPTY_DOUBLE ? 0.0 : lisCas514ModelSelect.mtoComprob)));
            montoDeducirEditText.setText(Utilitario.convertMonedaDecimalString(String.valueOf(lisCas514ModelSelect.mtoDeduccion == Constantes.EMPTY_DOUBLE ? 0.0 : lisCas514ModelSelect.mtoDeduccion)));
        }
        else
        {

            // Reads the RUC and number from the fields, so it depends on the setText calls above
            // having run first.
            getNumeroComprobante();

        }

        spTipoComprobante.setSelection(1);
        // "014" selects position 1 and anything else position 2, the inverse of the mapping in
        // builModel. trim tolerates padded codes.
        int medioPagoSelect = lisCas514ModelSelect.codMedPago.trim().equals("014") ? 1 : 2;
        spMedioPago.setSelection(medioPagoSelect);

        // Stored after the fields are filled. initViews reads indArchPers right after this method
        // returns.
        indArchPers = lisCas514ModelSelect.indArchPers;
        fechaPago = lisCas514ModelSelect.fecPago == null ? "" : lisCas514ModelSelect.fecPago;

        // Runs last, once the model fields used for the observation have been shown.
        determinInconsistencia();
    }

    private void disabledComponents()
    {
        rucEmisorEditText.setEnabled(false);
        nombreEditText.setEnabled(false);
        serieComprobanteEditText.setEnabled(false);
        numeroComprobanteEditText.setEnabled(false);
        fechaPagoEditText.setEnabled(false);
        montoComprobanteEditText.setEnabled(false);
        montoDeducirEditText.setEnabled(false);
        spMedioPago.setEnabled(false);
        spTipoComprobante.setEnabled(false);
        btnRegistrarServicioProfesional.setVisibility(View.GONE);
    }

    private void validateNumRuc(final String numRuc, final boolean isSave)
    {
        // A blank RUC does nothing, and no progress dialog is shown.
        if (!numRuc.isEmpty())
        {
            MainActivity mainActivity = (MainActivity) getActivity();
            // The progress dialog shown here is hidden by the observer in loadResultValidate once
            // the lookup answers.
            mainActivity.showDialogProgress();
            // The session identifier is login + "-" + ticket; getNumeroComprobante builds it the
            // same way.
            LiveData<DatosPrincipalesResponse> ruc = viewModel.getRuc(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), numRuc);
            loadResultValidate(ruc, isSave);
        }
    }

    private void loadResultValidate(LiveData<DatosPrincipalesResponse> ruc, boolean isSave)
    {
        // Bound to the view lifecycle, so callbacks stop when the view is destroyed. Each call
        // observes a new LiveData.
        ruc.observe(getViewLifecycleOwner(), response -> {

            // A null response and a response without datosPrincipales are both treated as an
            // unknown RUC: the name is cleared and isValido becomes false.
            if (response != null && response.getDatosPrincipales() != null)
            {
                isValido = true;
                nombreEditText.setText(response.getDatosPrincipales().getDdpNombre());
            }
            else
            {
                rucEmisorEditText.showMessage(getString(R.string.excepcion_03));
                nombreEditText.setText("");
                isValido = false;
            }
            // With isSave, excepciones runs first so the amount flag is current when
            // saveServiciosProfesionales decides.
            if (isSave)
            {
                excepciones();
                saveServiciosProfesionales();
            }
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.hideProgressDialog();
        });
    }

    private void validarExiste()
    {

        // Compares the raw field text, with no trimming, against each stored entry.
        String beanRuc = rucEmisorEditText.getTextInputEditText().getText().toString();
        String serie = serieComprobanteEditText.getTextInputEditText().getText().toString();
        String numComprobateTemp = numeroComprobanteEditText.getTextInputEditText().getText().toString();
        for (LisCas514Model item : lisCas514ModelList)
        {

            String codTipComprob = "01";

            // Only entries of type "01" are compared; a match also needs the same RUC, series and
            // number. Each match clears isValido and shows the duplicate message.
            if (codTipComprob.equals(item.getCodTipComprob()))
            {

                if (beanRuc.equals(item.getNumDocEmisor()) && serie.equals(item.getNumSerie()) && numComprobateTemp.equals(item.getNumComprob()))
                {
                    isValido = false;
                    numeroComprobanteEditText.showMessage(getString(R.string.CUS48_excepcion_18));

                }

            }
        }
    }

    private void saveServiciosProfesionales()
    {
        // All three checks run even after an earlier one fails, so every message shows at once.
        // Each can only clear isValido; the return value of validateFieldRuc is ignored here.
        validateFieldRuc();
        validarExiste();
        validarFechadePagoResponse();


        // Edit mode when the model exists and its id is above zero; a null model or an id of zero
        // or less means create.
        boolean isModificar = !(null == lisCas514ModelSelect || lisCas514ModelSelect.id <= 0);

        if (isValido)
        {
            String texto = isModificar ? getString(R.string.message_confirmacion_modificar_servicios_profesionales)
                    : getString(R.string.message_confirmacion_guardar_servicios_profesionales);
            String toast = isModificar ? getString(R.string.toast_exito_modificar)
                    : getString(R.string.toast_exito_registro);

            Dialog showDialog = Utilitario.showInformationDialog(getContext(), "",
                    texto, getString(R.string.aceptar), getString(R.string.cancel_ssl));

            // The accept and cancel buttons are looked up by id in the dialog returned by
            // Utilitario.showInformationDialog.
            View btnAccept = showDialog.findViewById(R.id.btnAccept);
            btnAccept.setOnClickListener(v ->
            {
                // builModel copies the form into lisCas514ModelSelect first, so create and update
                // receive the current field values.
                builModel();
                showDialog.dismiss();
                // Sets the MODIFICADO preference to true before the model is handed over.
                Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);

                if (isModificar)
                {
                    // An update pops two back-stack entries and a create pops one.
                    viewModel.updateServiciosProfesionales(lisCas514ModelSelect);
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                else
                {
                    viewModel.createServiciosProfesionales(lisCas514ModelSelect);
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                // popBackStack is queued rather than immediate, so the fragment still has a
                // context when the toast is built here.
                showToast(toast);
            });

            //Boton Cancel
            View btnCancel = showDialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(v ->
            {
                showDialog.dismiss();
            });
        }
    }

    public void showToast(String message)
    {
        // Built on the application context, with the shared toastLayout as its view; toastText
        // lives inside that layout.
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toastText.setText(message);
        toast.show();

    }

    private void builModel()
    {
        // Document type, receipt type and the indicator fields are fixed values, whatever the form
        // shows.
        lisCas514ModelSelect.codDocEmisor = Constantes.TIPO_DOC_RUC;
        // Position 1 is saved as "014" and any other position as "008".
        lisCas514ModelSelect.codMedPago = spMedioPago.getSelectedItemPosition() == 1 ? "014" : "008";
        lisCas514ModelSelect.codTipComprob = "01";
        lisCas514ModelSelect.desNomEmisor = nombreEditText.getTextInputEditText().getText().toString();
        // The looked-up date stays as the service gave it, unless the date picker changed the field.
        lisCas514ModelSelect.fecPago = fechaPagoEditText.getText().equals(Utilitario.formatFechaToDDMMYYYY(fechaPago))
                ? fechaPago : Utilitario.toDateString(fechaPagoEditText.getText());
        // Saved entries are marked "0", so reopening one shows the stored amounts instead of
        // querying the service again.
        lisCas514ModelSelect.indArchPers = "0";
        lisCas514ModelSelect.indEstFormVirt = "1";
        lisCas514ModelSelect.indTipGasto = "03";
        lisCas514ModelSelect.indTipoAtrib = "1";
        // The regex deletes every S, slash, space and comma, so "S/ 1,250.50" becomes "1250.50"
        // before it is parsed.
        lisCas514ModelSelect.mtoComprob = Utilitario.getDoubleValueFromString(montoComprobanteEditText.getTextInputEditText().getText().toString().replaceAll("[S/ ,]", ""));
        lisCas514ModelSelect.mtoDeduccion = Utilitario.getDoubleValueFromString(montoDeducirEditText.getTextInputEditText().getText().toString().replaceAll("[S/ ,]", ""));
        lisCas514ModelSelect.numComprob = numeroComprobanteEditText.getTextInputEditText().getText().toString();
        lisCas514ModelSelect.numDocEmisor = rucEmisorEditText.getTextInputEditText().getText().toString();
        String ejercicio = Utilitario.getPreferenceString(getContext(), "NUM_EJERCICIO");
        lisCas514ModelSelect.numEjercicio = ejercicio;
        lisCas514ModelSelect.numSerie = serieComprobanteEditText.getTextInputEditText().getText().toString();
        // Fixed 30%, the same factor calcularMtoDeducir applies to the amount.
        lisCas514ModelSelect.porDeduccion = 30.0;
        // The attribution fields and mtoOriginal are cleared on every save.
        lisCas514ModelSelect.porAtribucion = null;
        lisCas514ModelSelect.mtoAtribuir = null;
        lisCas514ModelSelect.mtoOriginal = null;

    }

    private void initEvents()
    {
        rucEmisorEditText.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {

            // Fires on blur. validateFieldRuc shows its own message when it fails; only a RUC that
            // passes resets the dependent fields and starts the remote lookup.
            if (!hasFocus && validateFieldRuc())
            {

                numeroComprobanteEditText.setText("");
                fechaPagoEditText.setText("");
                montoComprobanteEditText.setText("");
                montoDeducirEditText.setText("");
                // Resetting the payment spinner fires its selection listener, which reruns
                // excepciones with no "008" code.
                spMedioPago.setSelection(0);

                // Disabled until the dependent fields are filled again and habilitarBtn re-enables
                // it.
                btnRegistrarServicioProfesional.setEnabled(false);

                validateNumRuc(rucEmisorEditText.getText(), false);
            }
        });

        btnRegistrarServicioProfesional.setOnClickListener(v ->
        {
            // Reset before the checks, because each check can only set it to false.
            isValido = true;
            if (null != lisCas514ModelSelect && lisCas514ModelSelect.id > 0)
            {

                habilitarBtn();
            }

            habilitarBtn();
            saveServiciosProfesionales();
        });

    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Listeners are set again on every resume. Setting one replaces the previous listener, so
        // they do not pile up.
        spMedioPago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // Any delivered position marks the spinner as chosen, then rechecks the ceiling,
                // which depends on the payment method.
                if (position > -1)
                {
                    emptyMedioPago = true;
                    excepciones();

                }
                else
                {
                    emptyMedioPago = false;
                }

                // Compares the button caption with "MODIFICAR" and skips habilitarBtn when it
                // matches.
                if (!btnRegistrarServicioProfesional.getText().equals("MODIFICAR"))
                {
                    habilitarBtn();
                }

                // The last call enables or disables the button from the amount check alone,
                // whatever habilitarBtn decided above.
                btnRegistrarServicioProfesional.setEnabled(enableDisableBtnRegistrar);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        numeroComprobanteEditText.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) ->
        {
            if (!hasFocus)
            {
                // An empty number clears the dependent date and amounts, shows the message and
                // marks the form invalid. A non-empty number starts the service lookup.
                if (Utilitario.isEmpty(numeroComprobanteEditText.getText()))
                {

                    loadDataEmptyChangeNumComprobante();
                    numeroComprobanteEditText.showMessage(getString(R.string.CUS_37_excepcion_02));
                    isValido = false;

                }
                else
                {
                    getNumeroComprobante();
                }
            }
        });

        spTipoComprobante.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Marks the type as chosen, rechecks the ceiling, then recomputes the button state
                // from the new flag.
                if (position > -1)
                {
                    emptyTipoComprobante = true;
                    excepciones();
                }
                else
                {
                    emptyTipoComprobante = false;
                }

                habilitarBtn();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });


        montoComprobanteEditText.getTextInputEditText().setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }
        });

        Drawable cal = ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar);
        // Starts with the plain calendar icon; validarFecha switches it when text appears.
        fechaPagoEditText.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, cal, null);
        fechaPagoEditText.getTextInputEditText().addTextChangedListener(validarFecha);
        // Not focusable, so no keyboard opens; the date changes through the click handler below
        // and through the receipt lookup.
        fechaPagoEditText.getTextInputEditText().setFocusable(false);
        fechaPagoEditText.getTextInputEditText().setFocusableInTouchMode(false);
        fechaPagoEditText.getTextInputEditText().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // hideKeyboard
                ((MainActivity) getActivity()).hideKeyboard(toastLayout);

                // Gives the inner edit text to Utilitario.getFechaTextMinMax2, with both limit
                // arguments null.
                Utilitario.getFechaTextMinMax2(toastLayout.getContext(), fechaPagoEditText.getTextInputEditText(), null, null);
            }
        });


        montoComprobanteEditText.getTextInputEditText().addTextChangedListener(montoComprobanteTextWatcher);
        // Input on the amount field passes through Utilitario.DigitsInputFilter with 12, 2 and
        // Constantes.MAX_VALUE.
        montoComprobanteEditText.getTextInputEditText().setFilters(new InputFilter[]{new Utilitario.DigitsInputFilter(12, 2, Constantes.MAX_VALUE)});

        montoComprobanteEditText.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                // On focus, strips spaces, grouping commas and the "S/" prefix so the user edits a
                // bare number. On blur, a non-empty value goes back through the money formatter.
                montoComprobanteEditText.setText(montoComprobanteEditText.getText().replace(" ", "").replace("S/ ".replace(" ", ""), "").replace(",", ""));
            }
            else
            {
                if (montoComprobanteEditText.getTextInputEditText().getText().toString().isEmpty())
                {
                    // An empty field on blur gets the bare "S/ " prefix. Removing and re-adding
                    // the watcher keeps exactly one registration of it.
                    montoComprobanteEditText.setText("S/ ");
                    montoComprobanteEditText.getTextInputEditText().removeTextChangedListener(montoComprobanteTextWatcher);
                    montoComprobanteEditText.getTextInputEditText().addTextChangedListener(montoComprobanteTextWatcher);
                }
                else
                {
                    // Expects a plain decimal, because the focus-in step removed the prefix and
                    // the grouping commas.
                    BigDecimal valueComprobante = new BigDecimal(montoComprobanteEditText.getText());
                    montoComprobanteEditText.getTextInputEditText().setText(
                            Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(valueComprobante, "S/ "));
                }

            }
        });

        // The deduction watcher and the number watcher are attached after the initial values set
        // by initViews.
        montoDeducirEditText.getTextInputEditText().addTextChangedListener(montoDeducirTextWatcher);

        numeroComprobanteEditText.getTextInputEditText().addTextChangedListener(numeroComprobanteTextWatcher);

    }

    void calcularMtoDeducir()
    {
        try
        {
            // An empty field counts as "0.0", which gives a deduction of 0.00. Text that still
            // fails BigDecimal parsing throws, the catch swallows it, and the deduction keeps its
            // previous value.
            String importe = montoComprobanteEditText.getTextInputEditText().getText().toString().isEmpty() ? "0.0" : montoComprobanteEditText.getTextInputEditText().getText().toString().replaceAll("[S/ ,]", "");
            BigDecimal importeBigDecimal = new BigDecimal(importe);
            // The double constructor keeps the exact binary value of 0.30, which is slightly below
            // 0.3.
            BigDecimal calcularPer = new BigDecimal(0.30);
            // Rounds twice, to three decimals and then to two. For 1.15: 1.15 × 0.2999… =
            // 0.34499…, which rounds to 0.345 and then to 0.35; a single rounding to two decimals
            // would give 0.34.
            importeBigDecimal = importeBigDecimal.multiply(calcularPer).setScale(3, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Writing the result fires montoDeducirTextWatcher, which passes it through
            // Utilitario.convertMonedaEnterosConDecimal.
            montoDeducirEditText.getTextInputEditText().setText(String.valueOf(importeBigDecimal));
        }
        catch (Exception e)
        {

        }
    }

    private void getNumeroComprobante()
    {

        // Reads the RUC and number as typed; type "01" and series "E001" are fixed in the query.
        numeroComprobanteEditText.hideMessage();
        String beanNumDocEmisor = rucEmisorEditText.getTextInputEditText().getText().toString();
        String beanNumComprob = numeroComprobanteEditText.getTextInputEditText().getText().toString();

        // The year comes from obtenerAnioTributarioActual, not from the NUM_EJERCICIO preference
        // read elsewhere.
        String ejercicio = Utilitario.obtenerAnioTributarioActual(getContext());

        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());

        // Clears the date and amounts before the request, so stale values never stay beside a new
        // number.
        loadDataEmptyChangeNumComprobante();

        LiveData<ServiciosIndependientesResponse> sp = viewModel
                .getServicioProfesional(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(),
                        beanNumDocEmisor, "01", "E001", beanNumComprob, ejercicio);

        sp.observe(getViewLifecycleOwner(), response ->
        {

            // A payload means the receipt was found. A missing payload is handled as an error
            // through getErrorGeneral.
            if (response.getServiciosIndependientesResponse() != null)
            {

                // Keeps the raw service date so builModel can save it unchanged when the field
                // still shows the same day.
                fechaPago = response.getServiciosIndependientesResponse().getFecEmisionCpe();
                fechaPagoEditText.getTextInputEditText().setText(Utilitario.formatFechaToDDMMYYYY(response.getServiciosIndependientesResponse().getFecEmisionCpe()));
                // Setting this text fires montoComprobanteTextWatcher while montoMax still holds
                // the old ceiling. That is why excepciones runs again below, after
                // validarMontoMax.
                montoComprobanteEditText.getTextInputEditText().setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(response.getServiciosIndependientesResponse().getMonto()), "S/ "));
                // comprobanteExiste gates habilitarBtn, which runs again below once the ceiling
                // for the payment date is known.
                comprobanteExiste = true;
                calcularMtoDeducir();

                if (!fechaPagoEditText.getText().isEmpty())
                {
                    String fechaRucResponse = fechaPagoEditText.getText();

                    Date fechaD = Utilitario.ConvertToDateDos(fechaRucResponse, "dd/MM/yyyy");

                    // Sets the ceiling for this payment date before excepciones checks the amount
                    // against it.
                    validarMontoMax(fechaD);
                }
                excepciones();
                habilitarBtn();
                numeroComprobanteEditText.hideMessage();
                fechaPagoEditText.hideMessage();

            }
            else
            {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.hideProgressDialog();
                ErrorGeneral errorRuc = response.getErrorGeneral();

                // Starts with the generic message, then codes 42211 and 42212 replace it. When
                // several errors match, the message of the last matching one stays.
                numeroComprobanteEditText.showMessage(getString(R.string.cus51_excepcion_14));

                if (errorRuc != null && errorRuc.getErrors() != null)
                {

                    for (pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Error error : errorRuc.getErrors())
                    {
                        if (Objects.equals(error.getCod(), "42211"))
                        {
                            numeroComprobanteEditText.showMessage(getString(R.string.cus51_excepcion_100));
                        }
                        else if (Objects.equals(error.getCod(), "42212"))
                        {
                            numeroComprobanteEditText.showMessage(getString(R.string.message_excepcion_cus51_fecha));
                        }

                    }
                }
                // Keeps the button disabled in habilitarBtn until a later lookup finds the
                // receipt.
                comprobanteExiste = false;

                loadDataEmptyChangeNumComprobante();

            }
        });
    }


    private void showMessage(String msg)
    {
        Dialog showDialog = Utilitario.showInformationDialog(getContext(), "",
                msg, getString(R.string.entendido), "");
        View btnAccept = showDialog.findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(v ->
        {
            showDialog.dismiss();
        });
        showDialog.show();

    }

    private void loadDataEmptyChangeNumComprobante()
    {
        // Each setText fires the field watchers: clearing the amount reruns excepciones,
        // calcularMtoDeducir and habilitarBtn.
        fechaPagoEditText.setText("");
        montoComprobanteEditText.setText("");
        montoDeducirEditText.setText("");

    }

    private boolean validateFieldRuc()
    {
        // Checks run in a fixed order and the first failure wins: empty, shorter than 11
        // characters, the user's own RUC, then a "20" prefix missing from the R06 list. It returns
        // true only when all pass, and never sets isValido to true.
        boolean isValid = false;
        rucEmisorEditText.hideMessage();
        String numRuc = rucEmisorEditText.getTextInputEditText().getText().toString();

        if (numRuc.isEmpty())
        {
            isValido = false;
            nombreEditText.setText("");
            rucEmisorEditText.showMessage(getString(R.string.excepcion_15));
        }
        else if (rucEmisorEditText.getTextInputEditText().getText().length() < 11)
        {

            isValido = false;
            rucEmisorEditText.showMessage(getString(R.string.excepcion_09));
            nombreEditText.setText("");
        }
        else if (numRuc.equals(usuarioBean.getNumRUC()))
        {

            isValido = false;
            rucEmisorEditText.showMessage(getString(R.string.excepcion_19));
            nombreEditText.setText("");
        }
        else if (numRuc.startsWith("20") && !validarPersonaNatural())
        {
            isValido = false;
            rucEmisorEditText.showMessage(getString(R.string.excepcion_20));
            nombreEditText.setText("");
        }
        else
        {
            isValid = true;
        }
        return isValid;
    }

    private void cargarListPersonaNatural()
    {
        // Asks for parameter group "R06" and keeps the previous list when the response carries
        // none.
        LiveData<ParametroResponse> lisRepParametroResponseLiveData = rentaViewModel.getListaRucs("R06");

        lisRepParametroResponseLiveData.observe(getViewLifecycleOwner(), response ->
        {
            if (response.getParametroModel().listaParametro != null)
            {
                lstParams = response.getParametroModel().listaParametro;
            }
        });
    }

    private boolean validarPersonaNatural()
    {
        boolean existRuc = false;

        // Exact text match against each entry's value. The loop does not stop early, but the
        // result is the same.
        for (ParametroDetalleModel item : lstParams)
        {
            if (rucEmisorEditText.getTextInputEditText().getText().toString().equals(item.getVal()))
            {
                existRuc = true;
            }
        }
        return existRuc;
    }

    /**
     * Makes the spinner focusable in touch mode, so moving focus onto it opens its dropdown and
     * hides the keyboard.
     */
    void spinnerFocus(CustomSpinner customSpinner)
    {
        customSpinner.setFocusableInTouchMode(true);
        customSpinner.setFocusable(true);
        customSpinner.setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                customSpinner.performClick();
                ((MainActivity) getActivity()).hideKeyboard(v);
            }
        });
    }

    private final TextWatcher montoComprobanteTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // excepciones runs before habilitarBtn because habilitarBtn reads the
            // enableDisableBtnRegistrar flag that excepciones sets.
            excepciones();
            calcularMtoDeducir();
            habilitarBtn();
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            habilitarBtn();
        }
    };

    private final TextWatcher montoDeducirTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Passes the watcher itself, the text and 11 to
            // Utilitario.convertMonedaEnterosConDecimal.
            Utilitario.convertMonedaEnterosConDecimal(montoDeducirEditText, this, s, 11);
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    private final TextWatcher rucEmisorTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (validateFieldRuc())
            {
                validateNumRuc(rucEmisorEditText.getText(), false);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

            habilitarBtn();
        }
    };

    private final TextWatcher numeroComprobanteTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Re-evaluates the button after every change to the number, since an empty number
            // keeps it disabled.
            habilitarBtn();
        }
    };

    private final TextWatcher validarFecha = new TextWatcher()
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

            // Any date text longer than one character shows the orange calendar icon; shorter or
            // empty text restores the plain one.
            if (s.length() > 1)
            {
                Drawable cal = ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_orange);
                fechaPagoEditText.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, cal, null);
            }
            else
            {
                Drawable cal1 = ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar);
                fechaPagoEditText.getTextInputEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, cal1, null);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

    void excepciones()
    {
        Double mtoCompro = montoComprobanteEditText.getText().isEmpty() ? Constantes.EMPTY_DOUBLE : Utilitario.getDoubleValueFromString(montoComprobanteEditText.getText());

        // Only payment position 2 yields "008"; positions 0 and 1 yield "-1", which never meets
        // the ceiling rule.
        String codMedPago = spMedioPago.getSelectedItemPosition() == 2 ? "008" : "-1";

        // An id of exactly 0 takes the new-entry rule. Other ids go to the edit branches, split by
        // isManual.
        if (lisCas514ModelSelect.id == 0)
        {
            // The ceiling is inclusive. With montoMax 2000 and position 2, an amount of 2000.00 is
            // blocked; with position 1 any amount passes.
            if (mtoCompro >= montoMax && codMedPago.equals("008"))
            {

                montoComprobanteEditText.showMessage(getString(R.string.turismo_excepcion_14).replace("{{0}}", String.valueOf(montoMax)));
                enableDisableBtnRegistrar = false;
            }
            else
            {
                montoComprobanteEditText.hideMessage();
                enableDisableBtnRegistrar = true;
            }
        }
        else if (!isManual)
        {
            // A missing mtoOriginal compares as 0.0, so on a "1" entry any positive amount is then
            // blocked.
            Double mtoOriginalCompare = 0.0;

            if (lisCas514ModelSelect.mtoOriginal != null)
            {
                mtoOriginalCompare = Double.valueOf(lisCas514ModelSelect.mtoOriginal);
            }

            // Example: mtoOriginal 1500 with indArchPers "1" allows 1500.00 but blocks 1500.01,
            // and the message shows the original amount.
            if (mtoCompro > mtoOriginalCompare && "1".equals(lisCas514ModelSelect.indArchPers))
            {
                montoComprobanteEditText.showMessage(getString(R.string.excepcion_17_cus49) + " " + mtoOriginalCompare);
                enableDisableBtnRegistrar = false;
            }
            else
            {
                montoComprobanteEditText.hideMessage();
                enableDisableBtnRegistrar = true;

            }
        }
        else if (mtoCompro >= montoMax && codMedPago.equals("008"))
        {
            montoComprobanteEditText.showMessage(getString(R.string.turismo_excepcion_14).replace("{{0}}", String.valueOf(montoMax)));
            enableDisableBtnRegistrar = false;
        }
        else
        {
            montoComprobanteEditText.hideMessage();
            enableDisableBtnRegistrar = true;
        }
    }

    void habilitarBtn()
    {

        // Enables only when both spinners have fired a selection, the receipt lookup did not fail,
        // and RUC, amount and number are non-empty. Even then the button follows the excepciones
        // flag.
        if ((emptyMedioPago && emptyTipoComprobante)
                && comprobanteExiste
                && !rucEmisorEditText.getTextInputEditText().getText().toString().isEmpty()
                && !montoComprobanteEditText.getTextInputEditText().getText().toString().isEmpty()
                && !numeroComprobanteEditText.getTextInputEditText().getText().toString().isEmpty())
        {

            btnRegistrarServicioProfesional.setEnabled(enableDisableBtnRegistrar);

        }
        else
        {
            btnRegistrarServicioProfesional.setEnabled(false);
        }
    }


    private void validarFechadePagoResponse()
    {

        String fechaMio = fechaPagoEditText.getTextInputEditText().getText().toString();

        if (fechaMio != null)
        {
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

            Date fecha1 = null;
            Date fecha2 = null;
            Date fecha3 = null;

            // The window spans the current tax year and the next one, both read through
            // Utilitario.
            numEjercicio = Integer.parseInt(Utilitario.obtenerAnioTributarioActual(getContext()));
            numEjercicioMasUno = Integer.parseInt(Utilitario.obtenerAnioTributarioActualMasUno(getContext()));

            // Allowed payment dates run from 01/01 of the tax year through 31/01 of the following
            // year, both ends included.
            String f1 = "01" + "/" + "01" + "/" + numEjercicio;
            String f2 = "31" + "/" + "01" + "/" + numEjercicioMasUno;

            try
            {
                fecha1 = formato.parse(f1);
                fecha2 = formato.parse(f2);

                // An empty or malformed date makes parse throw, which leaves fecha3 null.
                // validarDate then refuses it, so the date message shows.
                fecha3 = formato.parse(fechaMio);

            }
            catch (ParseException ex)
            {

                ex.printStackTrace();
            }

            // Shows the date message and clears isValido when the date is missing, unparsable or
            // outside the window.
            if (!validarDate(fecha1, fecha2, fecha3))
            {
                fechaPagoEditText.showMessage(getString(R.string.CUS48_excepcion_fecha_factura));
                isValido = false;
            }
        }
    }

    private boolean validarDate(Date f1, Date f2, Date f3)
    {
        // Inclusive at both ends. A null f3 is refused, so an empty or malformed date counts as
        // invalid.
        return f3 != null && (f3.equals(f1) || f3.equals(f2) || (f3.after(f1) && f2.after(f3)));
    }

    /**
     * Shows the read-only observation only when indInconsistencia is non-empty and a description
     * is present. A single code gets
     * its LISTAB08 description, and a comma-separated list gets one line per code.
     */
    private void determinInconsistencia()
    {
        if (lisCas514ModelSelect.getIndInconsistencia() != null && lisCas514ModelSelect.getDesInconsistencia() != null)
        {
            if (!"".equals(lisCas514ModelSelect.getIndInconsistencia()))
            {
                observacionSP.setEnabled(false);
                observacionSP.setVisibility(View.VISIBLE);
                observacionSP.setTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
                String observacionIncos = "";

                // Without a comma the whole text is one code, shown with its single LISTAB08
                // description, or left empty when no entry matches.
                if (!lisCas514ModelSelect.getDesInconsistencia().contains(","))
                {
                    for (int j = 0; j < Constantes.LISTAB08.size(); j++)
                    {
                        if (Constantes.LISTAB08.get(j).getVal().equals(lisCas514ModelSelect.getDesInconsistencia()))
                        {
                            observacionIncos = observacionIncos + Constantes.LISTAB08.get(j).getDesc();
                            break;
                        }
                        else
                        {
                            observacionSP.setText(" ");
                        }
                    }
                    observacionSP.setText(observacionIncos);

                }
                else
                {
                    // The split regex also trims spaces around each comma, so "A , B,C" becomes A,
                    // B and C.
                    SplitInconsistencias(Arrays.asList(lisCas514ModelSelect.getDesInconsistencia().split("\\s*,\\s*")));
                }
            }

        }
    }


    private void SplitInconsistencias(List<String> lstparam)
    {
        String observacionIncos = "";
        // Codes keep their order, each matched description is followed by a newline, and unknown
        // codes add nothing.
        for (int i = 0; i < lstparam.size(); i++)
        {
            for (int j = 0; j < Constantes.LISTAB08.size(); j++)
            {
                if (Constantes.LISTAB08.get(j).getVal().equals(lstparam.get(i)))
                {
                    observacionIncos = observacionIncos + Constantes.LISTAB08.get(j).getDesc() + "\n";
                    break;
                }
                else
                {
                    observacionSP.setText(" ");
                }
            }
        }
        // The final text replaces the placeholder space set inside the loop.
        observacionSP.setText(observacionIncos);
    }


    private void validarMontoMax(Date fechaRucResponse)
    {
        // Uses the exercise from Utilitario.getEjercicio; both bounds fall in that year.
        String ejercicio = Utilitario.getEjercicio(getContext());

        String fInicio = "01" + "/" + "01" + "/" + Integer.parseInt(ejercicio);

        String fFin = "04" + "/" + "01" + "/" + Integer.parseInt(ejercicio);

        // The Date(String) constructor reads "nn/nn/yyyy" month first, so fInicio is January 1 and
        // fFin is April 1 of that year.
        Date fIn = new Date(fInicio);

        Date fFinaa = new Date(fFin);

        // Start included and end excluded: payment dates from January 1 through March 31 get a
        // ceiling of 3500, and any other date gets 2000.
        if (fechaRucResponse.before(fFinaa) && (fechaRucResponse.after(fIn) || fechaRucResponse.equals(fIn)))
        {
            montoMax = 3500;
        }
        else
        {
            montoMax = 2000;
        }
    }

}
