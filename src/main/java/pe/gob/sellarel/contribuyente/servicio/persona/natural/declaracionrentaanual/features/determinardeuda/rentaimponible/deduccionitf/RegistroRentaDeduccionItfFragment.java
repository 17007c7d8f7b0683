/*
 * Lets the user add or change one deduction entry: a taxpayer number (RUC), an amount and a
 * read-only company name filled in from a lookup. The entry being edited arrives as a
 * LisCas522Model in the fragment arguments. When its id is above zero, the form edits that record;
 * otherwise it creates a new one. For a new entry, pressing save runs a chain of steps: local RUC
 * checks, a remote RUC lookup, a check that the RUC is not already registered, and only then
 * saveDeduccionItf. The shared isValido flag carries the outcome between these asynchronous steps.
 * onResume loads the work-income summary that calculateCas513 uses to adjust box 513 before saving
 * or deleting.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.rentaimponible.deduccionitf;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItfResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.response.DatosRucResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas522Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ResumenTrabajoModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

public class RegistroRentaDeduccionItfFragment extends BaseFragment implements Injectable {

    /**
     * Bundle key under which newInstance stores the selected entry and onCreate reads it back.
     */
    private static final String MODEL_SELECT = "modelSelect";
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.cetRuc)
    CustomEditTextMessageIcon cetRuc;
    @BindView(R.id.cetMonto)
    CustomEditTextMessageIcon cetMonto;
    @BindView(R.id.btnGuardar)
    MaterialButton btnGuardar;
    @BindView(R.id.cet_nombre_razonitf)
    CustomEditTextMessageIcon cetnombrerazonitf;

    private RentaDeduccionItfViewModel viewModel;
    private UsuarioBean usuarioBean;

    private TextView textSubtitle;
    private TextView textTitle;
    private ImageView imageSunat;
    private ImageView ivhelp;
    private ImageView menu_left;
    private ImageView ivMessage;
    private ImageView ivEdit;
    private ImageView ivDelete;
    private ImageView ivInformation;
    private ImageView ivHelp;
    private ConstraintLayout clMenuDeclaraRenta;
    private Toolbar toolbar;

    /**
     * Shared validation result: the save click resets it to true, and each validator and lookup
     * callback may clear or set it again before saveDeduccionItf reads it.
     */
    private boolean isValido = true;
    /**
     * Entry being edited or created; builModel writes the form values into it, and the view model
     * receives this same object on create or update.
     */
    private LisCas522Model lisCas522ModelSelect;

    /**
     * Custom toast view inflated once in onCreateView and reused by every showToast call.
     */
    private View toastLayout;
    private TextView toastText;

    /**
     * Work-income summary loaded in onResume. It stays null until the first result arrives, and
     * calculateCas513 then treats every box as Constantes.EMPTY_LONG.
     */
    private ResumenTrabajoModel resumenTrabajoModel;

    /**
     * Wraps the model as a Serializable argument so it survives fragment recreation; onCreate
     * restores it.
     */
    public static RegistroRentaDeduccionItfFragment newInstance(LisCas522Model model) {
        RegistroRentaDeduccionItfFragment fragment = new RegistroRentaDeduccionItfFragment();
        Bundle args = new Bundle();
        args.putSerializable(MODEL_SELECT, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is read only when the argument exists and is non-null; otherwise
        // lisCas522ModelSelect stays null.
        if (getArguments() != null && getArguments().getSerializable(MODEL_SELECT) != null) {
            lisCas522ModelSelect = (LisCas522Model) getArguments().getSerializable(MODEL_SELECT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registro_renta_deduccion_itf, container, false);
        // The toast layout is inflated here, next to the fragment view, so showToast can reuse it
        // without inflating again.
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar and the title come from the host activity, so this must run after the
        // activity has created its views, which is why it happens here rather than in
        // onCreateView.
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
        if (!imageSunat.isClickable()) imageSunat.setClickable(true);
        // The view model and user must exist before initViews and initEvents, because the
        // listeners registered there call both.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RentaDeduccionItfViewModel.class);
        usuarioBean = Utilitario.getUsuarioBean(getContext());
        initViews();
        initEvents();
        cetRuc.numerico(11);
    }

    private void initViews() {
        textTitle.setText(getContext().getString(R.string.title_deduccion_itf));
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
        // Save starts disabled; the validateEmpty watcher enables it once both the RUC and the
        // amount hold text.
        btnGuardar.setEnabled(false);
        // An id above zero marks an existing record: its values are loaded, the RUC and name are
        // locked, and the button switches to the modify label.
        if (lisCas522ModelSelect != null && lisCas522ModelSelect.id > 0) {
            clMenuDeclaraRenta.setVisibility(View.VISIBLE);
            loadDataToComponents();
            btnGuardar.setText(R.string.modificar);
        }
        cetnombrerazonitf.setEditTextReadOnlyWithLine(true);
        cetnombrerazonitf.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
    }

    /**
     * Null fields fall back to an empty string or Constantes.EMPTY_DOUBLE, so the form never shows
     * "null". The amount is formatted by Utilitario before it is displayed.
     */
    private void loadDataToComponents() {
        cetRuc.setText(lisCas522ModelSelect.numDoc == null ? "" : lisCas522ModelSelect.numDoc);
        cetnombrerazonitf.setText(lisCas522ModelSelect.desRazSoc != null ? lisCas522ModelSelect.desRazSoc : "");
        double retencion = lisCas522ModelSelect.mtoRetenido == null ? Constantes.EMPTY_DOUBLE : lisCas522ModelSelect.mtoRetenido;
        cetMonto.setText(Utilitario.convertMonedaDecimalString(String.valueOf(retencion)));
        btnGuardar.setText(R.string.btn_modificar);
        disabledComponents();
    }

    /**
     * Despite its name, this locks only the RUC and name fields; the amount stays editable. The
     * second setEditTextColor call in each pair overrides the first.
     */
    private void disabledComponents() {
        cetRuc.setEnabled(true);
        // With the inner edit text disabled and not focusable, the focus-loss lookup in initEvents
        // cannot fire for an existing record.
        cetRuc.getTextInputEditText().setEnabled(false);
        cetRuc.getTextInputEditText().setFocusable(false);
        cetRuc.setEditTextColor(getResources().getColorStateList(R.color.text_gray));
        cetRuc.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
        cetnombrerazonitf.setEnabled(false);
        cetnombrerazonitf.getTextInputEditText().setEnabled(false);
        cetnombrerazonitf.setEditTextReadOnlyWithLine(true);
        cetnombrerazonitf.setEditTextColor(getResources().getColorStateList(R.color.text_gray));
        cetnombrerazonitf.setEditTextColor(ColorStateList.valueOf(Color.parseColor("#A3A3A3")));
    }

    private void initEvents() {
        // Shows the length error while fewer than 11 characters are typed. Nothing hides it here;
        // the focus-loss handler and the validators do that.
        cetRuc.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length < 11) {
                    cetRuc.showMessage(getString(R.string.excepcion_04_cus45));
                }
            }
        });
        // On leaving the RUC field, a lookup runs with isSave false, which only fills in the
        // company name and never saves.
        cetRuc.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                cetRuc.hideMessage();
                validateNumRuc(cetRuc.getText(), false);
            }
        });

        // The edit icon re-enables the amount and save button; initViews hides this icon, so it
        // acts only if other code shows it.
        ivEdit.setOnClickListener(view -> {
            cetMonto.setEnabled(true);
            btnGuardar.setEnabled(true);
            btnGuardar.setText(R.string.modificar);
            btnGuardar.setVisibility(View.VISIBLE);
        });

        ivDelete.setOnClickListener(view -> deleteDeduccionItf());
        // Editing an existing record skips the RUC checks and saves at once. A new record saves
        // only through the lookup chain that validateFieldRuc starts, which ends in
        // validateNumRucRegistered. validateFieldMonto runs after that chain has already begun.
        btnGuardar.setOnClickListener(view -> {
            isValido = true;
            if (lisCas522ModelSelect != null && lisCas522ModelSelect.id > 0) {
                validateFieldMonto();
                saveDeduccionItf();
            } else {
                validateFieldRuc();
                validateFieldMonto();
            }
        });
        cetRuc.getTextInputEditText().addTextChangedListener(validateEmpty);
        cetMonto.getTextInputEditText().addTextChangedListener(validateEmpty);
        // Applies the Utilitario digit filter with limits of 11, 2 and Constantes.MAX_VALUE_2 to
        // what the user types.
        cetMonto.getTextInputEditText().setFilters(new InputFilter[]{
                new Utilitario.DigitsInputFilter(11, 2, Constantes.MAX_VALUE_2)
        });
        cetMonto.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // On gaining focus, all spaces and the "S/" prefix are stripped, so the user edits
                // bare digits. For example, "S/ 1,250.00" becomes "1,250.00".
                cetMonto.setText(cetMonto.getText().replace(" ", "").replace("S/ ".replace(" ", ""), ""));
            } else {
                // An empty field on blur gets the "S/ " placeholder. That text counts as non-empty
                // for validateFieldsNotEmpty.
                if (cetMonto.getTextInputEditText().getText().toString().isEmpty()) {
                    cetMonto.setText("S/ ");
                    // Removing and then re-adding the watcher keeps exactly one validateEmpty
                    // registration on the amount field.
                    cetMonto.getTextInputEditText().removeTextChangedListener(validateEmpty);
                    cetMonto.getTextInputEditText().addTextChangedListener(validateEmpty);
                } else {
                    // Separators are removed before new BigDecimal parses the text. The input filter
                    // limits entry to 11 integer digits, 2 decimals and Constantes.MAX_VALUE_2.
                    cetMonto.getTextInputEditText().setText(Utilitario.formatMoneyFromBigDecimalToStringWithSymbol(new BigDecimal(cetMonto.getText().replace(",", "")), "S/ "));
                }
            }
        });
    }

    /**
     * Shared by the RUC and amount fields; it recomputes the save button's enabled state on every
     * edit.
     */
    private final TextWatcher validateEmpty = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            btnGuardar.setEnabled(validateFieldsNotEmpty());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Checks raw text only. A placeholder such as "S/ " passes, so validateFieldMonto is not a
     * numeric check either.
     */
    private boolean validateFieldsNotEmpty() {
        return !cetRuc.getText().isEmpty() && !cetMonto.getText().isEmpty();
    }

    /**
     * Only an empty amount fails; on failure it clears isValido and shows the message under the
     * field.
     */
    private void validateFieldMonto() {
        cetMonto.hideMessage();
        if (cetMonto.getText().isEmpty()) {
            isValido = false;
            cetMonto.showMessage(getString(R.string.excepcion_08_cus45));
        }
    }

    // Recalculates box 513 when the amount plus box 522 exceeds box 509; returns whether it did.
    private boolean calculateCas513(long mto) {
        // Without a loaded summary, every box defaults to Constantes.EMPTY_LONG, and the
        // comparison below then depends only on mto.
        long mtoCas522 = resumenTrabajoModel != null ? resumenTrabajoModel.mtoCas522 : Constantes.EMPTY_LONG;
        long mtoCas509 = resumenTrabajoModel != null ? resumenTrabajoModel.mtoCas509 : Constantes.EMPTY_LONG;
        long mtoCas513 = resumenTrabajoModel != null ? resumenTrabajoModel.mtoCas513 : Constantes.EMPTY_LONG;
        long mtoCas512 = resumenTrabajoModel != null ? resumenTrabajoModel.mtoCas512 : Constantes.EMPTY_LONG;
        long mtoCas519 = resumenTrabajoModel != null ? resumenTrabajoModel.mtoCas519 : Constantes.EMPTY_LONG;
        // The amount being entered plus the amount already in box 522.
        long totalUtilitIneI = mto + mtoCas522;

        // Example, when mtoCas509 is 400 and above Constantes.EMPTY_LONG: mto 300 plus mtoCas522
        // 200 gives 500. That exceeds 400, so min(500, 400) = 400, and with mtoCas512 1000 and
        // mtoCas519 50, box 513 becomes 1000 - 400 + 50 = 650.
        if (totalUtilitIneI > mtoCas509) {
            // When box 509 equals Constantes.EMPTY_LONG, box 513 is box 512 minus box 519. When
            // box 509 is below that constant, neither branch runs and the loaded mtoCas513 is used
            // as is.
            if (mtoCas509 == Constantes.EMPTY_LONG) {
                mtoCas513 = mtoCas512 - mtoCas519;
            } else if (mtoCas509 > Constantes.EMPTY_LONG) {
                mtoCas513 = obtainTheMinus(totalUtilitIneI, mtoCas509);
                mtoCas513 = mtoCas512 - mtoCas513 + mtoCas519;
            }
            // A result below Constantes.EMPTY_LONG is clamped up to it before the view model
            // receives it.
            long longMto = mtoCas513 < Constantes.EMPTY_LONG ? Constantes.EMPTY_LONG : mtoCas513;
            viewModel.updateLisCas513(longMto);
            return true;
        }
        return false;
    }

    /**
     * Returns the smaller of its two arguments; calculateCas513 passes the running total, not box
     * 522 alone, as the first one.
     */
    private long obtainTheMinus(long mtoCas522, long mtoCas509) {
        return Math.min(mtoCas522, mtoCas509);
    }

    /**
     * Does nothing unless isValido holds. The model is built and box 513 recalculated before any
     * confirmation, so updateLisCas513 has already run even if the user cancels.
     */
    private void saveDeduccionItf() {
        boolean isModify = lisCas522ModelSelect != null && lisCas522ModelSelect.id > 0;
        if (isValido) {
            builModel();
            String message = isModify ? getString(R.string.message_confirmacion_modificar_ITF) : getString(R.string.message_confirmacion_guardar_Itf);
            String msgToast = isModify ? getString(R.string.toast_exito_modificar) : getString(R.string.toast_exito_registro);
            // When box 513 changed, an information dialog comes first, and its accept button opens
            // the same confirmation dialog the else branch shows directly.
            if (calculateCas513(Utilitario.getDoubleValueFromString(cetMonto.getText()).longValue())) {
                Dialog dialog = Utilitario.showInformationDialog(getContext(), "", getString(R.string.message_deduccion_itf_casilla_513), getString(R.string.entendido), "");
                dialog.findViewById(R.id.btnAccept).setOnClickListener(view1 -> {
                    dialog.dismiss();
                    Dialog dialog2 = Utilitario.showInformationDialog(getContext(), "",
                            message, getString(R.string.aceptar), getString(R.string.cancel_ssl));
                    dialog2.findViewById(R.id.btnAccept).setOnClickListener(view -> {
                        dialog2.dismiss();
                        Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);
                        // An update pops the back stack twice and a create pops it once. Both set
                        // the "MODIFICADO" preference first.
                        if (isModify) {
                            viewModel.updateDeduccionItf(lisCas522ModelSelect);
                            getActivity().getSupportFragmentManager().popBackStack();
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            viewModel.createDeduccionItf(lisCas522ModelSelect);
                        }
                        showToast(msgToast);
                    });
                    dialog2.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog2.dismiss());
                });
            } else {
                // Same confirmation as the nested path, without the box 513 notice.
                Dialog dialog = Utilitario.showInformationDialog(getContext(), "",
                        message, getString(R.string.aceptar), getString(R.string.cancel_ssl));
                dialog.findViewById(R.id.btnAccept).setOnClickListener(view -> {
                    dialog.dismiss();
                    Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);
                    if (isModify) {
                        viewModel.updateDeduccionItf(lisCas522ModelSelect);
                        getActivity().getSupportFragmentManager().popBackStack();
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                        viewModel.createDeduccionItf(lisCas522ModelSelect);
                    }
                    showToast(msgToast);
                });
                dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());
            }
        }
    }

    /**
     * Copies the form into lisCas522ModelSelect. The amount is parsed by Utilitario from the
     * displayed text, which may include the currency symbol.
     */
    private void builModel() {
        lisCas522ModelSelect.codTipDoc = Constantes.TIPO_DOC_RUC;
        lisCas522ModelSelect.numDoc = cetRuc.getText();
        lisCas522ModelSelect.mtoRetenido = Utilitario.getDoubleValueFromString(cetMonto.getText());

    }

    /**
     * Returns true only when the local checks pass: the RUC is non-empty, at least 11 characters
     * and not the user's own RUC. In that case, if isValido still holds, it also starts the remote
     * lookup in save mode.
     */
    private boolean validateFieldRuc() {
        boolean isServer = true;
        cetRuc.hideMessage();
        if (cetRuc.getText().isEmpty()) {
            isValido = false;
            cetRuc.showMessage(getString(R.string.excepcion_02_cus45));
            isServer = false;
        } else if (cetRuc.getText().length() < 11) {
            isValido = false;
            cetRuc.showMessage(getString(R.string.excepcion_04_cus45));
            isServer = false;
        } else if (cetRuc.getText().equals(usuarioBean.getNumRUC())) {
            isValido = false;
            cetRuc.showMessage(getString(R.string.excepcion_07_cus45));
            isServer = false;
        }

        // The lookup runs only when no earlier check, including any before this call, has cleared
        // isValido.
        if (isValido) {
            validateNumRuc(cetRuc.getText(), true);
        }
        return isServer;
    }

    /**
     * Shows the progress dialog and sends the user token, login-ticket pair and RUC to the lookup.
     * An empty RUC skips everything, including the progress dialog.
     */
    private void validateNumRuc(String dato, boolean isSave) {
        if (!dato.isEmpty()) {
            ((MainActivity) getActivity()).showDialogProgress();
            LiveData<DatosRucResponse> validateNumRuc = viewModel.validateNumRuc(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), dato);
            loadResultValidate(validateNumRuc, isSave);
            // This compares the field's configured maximum length, not the typed text. Otherwise
            // the name is cleared while the lookup is pending.
            if (cetRuc.getEditTextMaxLength() < 11) {
                cetRuc.showMessage(getString(R.string.excepcion_04_cus45));
            } else {
                cetnombrerazonitf.setText("");
            }
        }
    }

    /**
     * Results are observed with the view lifecycle owner, so they stop arriving once the view is
     * destroyed.
     */
    private void loadResultValidate(LiveData<DatosRucResponse> validateNumRuc, boolean isSave) {
        validateNumRuc.observe(getViewLifecycleOwner(), resultSet -> {
            if (resultSet != null && resultSet.getDatosRuc() != null) {
                isValido = true;
                lisCas522ModelSelect.setDesRazSoc(resultSet.getDatosRuc().getDdpNombre());
                cetRuc.hideMessage();
                cetnombrerazonitf.getTextInputEditText().setText(resultSet.getDatosRuc().getDdpNombre());
                cetnombrerazonitf.setEditTextReadOnlyWithLine(true);
                cetnombrerazonitf.hideMessage();
                ((MainActivity) getActivity()).hideProgressDialog();
            } else {
                // When the lookup returns no data, the local checks run again through
                // validateFieldRuc, and the not-found message is shown only if they pass. isValido
                // is cleared in every failure case.
                if (validateFieldRuc()) {
                    cetRuc.showMessage(getString(R.string.excepcion_03));
                    lisCas522ModelSelect.setDesRazSoc("");
                    cetnombrerazonitf.setEditTextReadOnlyWithLine(true);
                }
                isValido = false;
            }
            // In save mode the duplicate check runs after every lookup result. Whether it saves is
            // decided in validateNumRucRegistered and, through isValido, in saveDeduccionItf.
            if (isSave) {
                validateNumRucRegistered(viewModel.validateNumRucRegistered(cetRuc.getText()));
            }
            ((MainActivity) getActivity()).hideProgressDialog();
        });
    }


    /**
     * The last step of the new-entry chain: saving happens here, not in the click handler.
     */
    private void validateNumRucRegistered(LiveData<DeduccionItfResponse> validateNumRucRegistered) {
        validateNumRucRegistered.observe(getViewLifecycleOwner(), deduccionItfResponse -> {
            // Any existing entry for this RUC blocks the save and shows the duplicate message.
            if (deduccionItfResponse.getLisCas522Model() != null) {
                isValido = false;
                cetRuc.showMessage(getString(R.string.excepcion_06_cus45));
            } else {
                saveDeduccionItf();
            }

        });
    }

    /**
     * Deletes the loaded record by its id after confirmation; it relies on lisCas522ModelSelect
     * having been set.
     */
    void deleteDeduccionItf() {
        String message = getString(R.string.message_eliminar_datos_ITF);

        Dialog dialog = Utilitario.showInformationDialog(getContext(), "",
                message, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(view -> {
            Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);
            // Box 513 is recalculated with the amount on screen before the delete request is sent.
            calculateCas513(Utilitario.getDoubleValueFromString(cetMonto.getText()).longValue());
            viewModel.deleteDeduccionItf(lisCas522ModelSelect.id);
            getActivity().getSupportFragmentManager().popBackStack();
            showToast(getString(R.string.toast_exito_eliminar));
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Runs on every resume, so the summary is fetched again after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showDialogProgress();
        subscribeObservers();
    }

    private void subscribeObservers() {
        LiveData<ResumenTrabajoResponse> data = viewModel.getResumenTrabajo();
        loadDataLocal(data);
    }

    /**
     * Observes with the fragment, not the view lifecycle, as owner. A result without a model
     * leaves the previous summary in place but still hides the progress dialog.
     */
    private void loadDataLocal(LiveData<ResumenTrabajoResponse> data) {
        data.observe(this, resultSet -> {
            if (resultSet.getResumenTrabajoModel() != null) {
                resumenTrabajoModel = resultSet.getResumenTrabajoModel();
            }
            ((MainActivity) getActivity()).hideProgressDialog();
        });
    }

    /**
     * Uses the application context and the shared toastLayout, so each call overwrites the same
     * text view before showing the toast.
     */
    public void showToast(String message) {
        Toast toast = new Toast(getContext().getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        toastText.setText(message);
        toast.show();
    }
}
