/*
 * Drives the voucher form for box 514 entries of type "08" and serves as the base of the edit
 * screen, which reuses its fields, validar, llenar and confirmar. onCreateView inflates and binds
 * the views and fills the spinners. onActivityCreated then gets the view model and wires the RUC
 * lookup, the date picker, the live deduction and the save button. guardar validates, builds a new
 * model with llenar, refuses a duplicate found by existe in the constructor's list, and hands the
 * insert to confirmar. Nothing is written until the user accepts.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.model.SpinnerModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextCalendar;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.DatosSpinner;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Registers an artesanía/turismo voucher (expense type "08"), laid out like its detail screen:
 * the issuer's RUC gives its name, the deduction is the amount times the deduction percentage,
 * cash is refused from the cap up (3500 until March of the exercise, 2000 after), the date must
 * fall in the exercise and a voucher already in the list is refused.
 */
public class RegistroArtesaniTurismoFragment extends Fragment implements Injectable {

    /** Same order as DetalleArtesaniaTurismoFragment's spinner; codigosTipoComp gives each one's code. */
    static final String[] spnTipoComp = {"Boleta de Venta Electrónica", "Ticket POS", "Ticket Monedero Electrónico",
            "Nota de Crédito Electrónica", "Nota de Debito Electrónica", "Recibo por Honorarios Electrónicos"};
    /**
     * Read by spinner position in llenar and searched by posTipoComp. Positions 2 and 3 both hold
     * "12", so a stored "12" alone cannot tell which position it came from.
     */
    static final String[] codigosTipoComp = {"", "03", "12", "12", "07", "08", "01"};
    /**
     * Built once per class load. validar treats position 0 as no choice, and llenar reads the
     * entry one below the selected position.
     */
    private static final List<SpinnerModel> spnFormaPago = DatosSpinner.getFormasPago();

    CustomSpinner sp_tipo_comp;
    CustomSpinner sp_forma_pago;
    CustomEditTextMessageIcon txt_ruc_emisor_comp;
    CustomEditTextMessageIcon txt_nom_emisor;
    CustomEditTextMessageIcon txt_serie_comp;
    CustomEditTextMessageIcon txt_num_comp;
    CustomEditTextCalendar txt_fecha_emision;
    CustomEditTextMessageIcon txt_monto_comp;
    CustomEditTextMessageIcon txt_monto_deducir;
    Button btn_registrar;
    LinearLayout body_modificar1;
    LinearLayout body_detalle1;
    LinearLayout body_modificar2;
    LinearLayout body_detalle2;
    CustomEditTextMessageIcon cet_tipo_comp_detalle;
    CustomEditTextMessageIcon cet_forma_pago_detalle;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Stays null until onActivityCreated, so buscarRuc, guardar and confirmar can only work after
     * that callback.
     */
    ArtesaniaTurismoViewModel viewModel;

    /**
     * Read only by existe. It stays empty with the no-argument constructor or a null argument, and
     * then no duplicate is ever found.
     */
    private List<LisCas514Model> lista = new ArrayList<>();
    /**
     * Kept so subclasses can reach views after onCreateView, as the edit screen does for
     * til_observacionAT.
     */
    View view;
    /**
     * Inflated once and reused as the view of every success toast that confirmar shows.
     */
    private View toastLayout;
    private TextView toastText;

    public RegistroArtesaniTurismoFragment() {
    }

    public RegistroArtesaniTurismoFragment(List<LisCas514Model> lista) {
        if (lista != null) this.lista = lista;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detalle_artesania_turismo, container, false);
        // Binds this fragment's view fields to the inflated layout; every widget use below depends
        // on it having run first.
        ButterKnife.bind(this, view);
        toastLayout = inflater.inflate(R.layout.custom_toast, view.findViewById(R.id.rl_toast));
        toastText = toastLayout.findViewById(R.id.tv_titulo);
        // Register mode hides the observations panel; the edit subclass shows it again when the
        // voucher carries codes.
        view.findViewById(R.id.til_observacionAT).setVisibility(View.GONE);

        // The host activity must provide a toolbar_menu with textTitle, ivRefresh and ivNewDoc, or
        // these lookups fail.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_menu);
        ((TextView) toolbar.findViewById(R.id.textTitle)).setText(getString(R.string.title_turismo_artesania));
        toolbar.findViewById(R.id.ivRefresh).setVisibility(View.GONE);
        toolbar.findViewById(R.id.ivNewDoc).setVisibility(View.GONE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnTipoComp);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_tipo_comp.setAdapter(adapter);
        // The form opens on position 1, whose code in codigosTipoComp is "03".
        sp_tipo_comp.setSelection(1);
        ArrayAdapter<SpinnerModel> adapter1 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spnFormaPago);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_forma_pago.setAdapter(adapter1);
        // Both fields are output only: the name comes from the RUC lookup and the deduction from
        // the amount watcher.
        txt_nom_emisor.setEnabled(false);
        txt_monto_deducir.setEnabled(false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so each form, including the edit subclass, gets its own view
        // model instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ArtesaniaTurismoViewModel.class);
        // The lookup runs when the RUC field loses focus, not on each keystroke.
        txt_ruc_emisor_comp.getTextInputEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) buscarRuc();
        });
        txt_fecha_emision.getTextInputEditText().setOnClickListener(v -> {
            String ejercicio = Utilitario.getEjercicio(getContext());
            // The picker's bounds are the first and last day of the exercise, written month first
            // as the "12/31/" bound shows.
            Utilitario.getFechaTextMinMax2(getContext(), txt_fecha_emision.getTextInputEditText(), "01/01/" + ejercicio, "12/31/" + ejercicio);
        });
        txt_monto_comp.getTextInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every change to the amount text, including text set by code
                // once this watcher is attached.
                txt_monto_deducir.setText(Utilitario.convertMonedaDecimalString2(String.valueOf(montoDeduccion())));
            }
        });
        btn_registrar.setOnClickListener(v -> guardar());
    }

    /**
     * Clears the message and the name before checking, so a rejected or failed lookup leaves the
     * name empty, which validar then reports as an unknown RUC. Only an 11-character RUC other
     * than the user's own is sent.
     */
    void buscarRuc() {
        String ruc = txt_ruc_emisor_comp.getText();
        txt_ruc_emisor_comp.hideMessage();
        txt_nom_emisor.setText("");
        if (ruc.length() != 11) {
            txt_ruc_emisor_comp.showMessage(getString(R.string.otras_rentas_trab_ind_ex_11));
            return;
        }
        if (ruc.equals(Utilitario.getUsuarioBean(getContext()).getNumRUC())) {
            txt_ruc_emisor_comp.showMessage(getString(R.string.cus51_excepcion_19));
            return;
        }
        UsuarioBean usuarioBean = Utilitario.getUsuarioBean(getContext());
        ((MainActivity) getActivity()).showDialogProgress();
        // Each focus loss observes a new LiveData tied to the view lifecycle, and the progress
        // dialog is hidden on the first response.
        viewModel.getRuc(Utilitario.getTokenUsuario(getContext()), usuarioBean.getLogin() + "-" + usuarioBean.getTicket(), ruc)
                .observe(getViewLifecycleOwner(), response -> {
                    ((MainActivity) getActivity()).hideProgressDialog();
                    // A response with no main data, or with no name, shows the not-found message
                    // and keeps the name empty.
                    if (response.getDatosPrincipales() != null && response.getDatosPrincipales().getDdpNombre() != null) {
                        txt_nom_emisor.setText(response.getDatosPrincipales().getDdpNombre().trim());
                    } else {
                        txt_ruc_emisor_comp.showMessage(getString(R.string.ruc_no_existe));
                    }
                });
    }

    private double monto() {
        // Removes S, slash, spaces and commas from the displayed text before parsing, so "S/
        // 1,234.50" becomes "1234.50".
        return Utilitario.getDoubleValueFromString(txt_monto_comp.getText().replaceAll("[S/ ,]", ""));
    }

    /** The amount times the deduction percentage, rounded to cents. */
    double montoDeduccion() {
        // getDeduccion must return a numeric percentage string, or parseDouble throws
        // NumberFormatException.
        double porcentaje = Double.parseDouble(Utilitario.getDeduccion(getContext()));
        // Rounds amount times percentage to a whole number, then divides by 100. An amount of
        // 123.45 at 15 gives 1851.75, which rounds to 1852, for a deduction of 18.52.
        return Math.round(monto() * porcentaje) / 100.0;
    }

    /** 3500 for a date up to the end of March of the exercise, 2000 after. */
    int montoMax(Date fecha) {
        // April 1 of the exercise; strictly before it means up to March 31.
        Date abril = Utilitario.ConvertToDate("01/04/" + Utilitario.getEjercicio(getContext()), "dd/MM/yyyy");
        // A null date falls to the 2000 cap.
        return fecha != null && fecha.before(abril) ? 3500 : 2000;
    }

    /** True when every field holds a value that the voucher rules accept; each refusal is shown on its field. */
    boolean validar() {
        boolean valido = true;
        // Every required field is checked on each call, so all empty fields show their message at
        // once rather than only the first.
        for (CustomEditTextMessageIcon campo : new CustomEditTextMessageIcon[]{txt_ruc_emisor_comp, txt_serie_comp, txt_num_comp, txt_monto_comp}) {
            campo.hideMessage();
            if (campo.getText().trim().isEmpty()) {
                campo.showMessage(getString(R.string.CUS_37_excepcion_02));
                valido = false;
            }
        }
        // An empty name covers both an empty RUC and a failed lookup; this message can replace the
        // required-field message just set on the RUC field.
        if (txt_nom_emisor.getText().isEmpty()) {
            txt_ruc_emisor_comp.showMessage(getString(R.string.ruc_no_existe));
            valido = false;
        }
        txt_fecha_emision.hideMessage();
        String ejercicio = Utilitario.getEjercicio(getContext());
        // Empty text skips parsing and counts as a missing date.
        Date fecha = txt_fecha_emision.getText().isEmpty() ? null : Utilitario.ConvertToDate(txt_fecha_emision.getText(), "dd/MM/yyyy");
        if (fecha == null) {
            txt_fecha_emision.showMessage(getString(R.string.CUS_37_excepcion_02));
            valido = false;
        } else if (!ejercicio.equals(txt_fecha_emision.getText().substring(6))) {
            txt_fecha_emision.showMessage(getString(R.string.message_excepcion_cus51_fecha));
            valido = false;
        }
        sp_forma_pago.setError(null);
        // In this else-if chain only one payment or amount message shows: a missing payment form
        // wins, then cash at or above the cap, then a non-positive amount. For a date in March,
        // cash of 3500 is refused and 3499.99 passes.
        if (sp_forma_pago.getSelectedItemPosition() == 0) {
            sp_forma_pago.setError(getString(R.string.CUS_37_excepcion_02));
            valido = false;
        } else if (monto() >= montoMax(fecha) && sp_forma_pago.getSelectedItem().toString().equals(DatosSpinner.FormaPago.EFECTIVO.getDescripcion())) {
            // The "{{0}}" placeholder in the message is replaced by the cap that applied.
            txt_monto_comp.showMessage(getString(R.string.turismo_excepcion_14).replace("{{0}}", String.valueOf(montoMax(fecha))));
            valido = false;
        } else if (!txt_monto_comp.getText().trim().isEmpty() && monto() <= 0) {
            txt_monto_comp.showMessage(getString(R.string.cus51_excepcion_6));
            valido = false;
        }
        return valido;
    }

    /** A voucher of the list with the same issuer, type, series and number. */
    boolean existe(LisCas514Model modelo) {
        for (LisCas514Model item : lista) {
            // An entry with the same id is skipped, so a voucher never matches itself. Series
            // compare ignoring case, with a null stored series read as "null"; issuer, type and
            // number must match exactly.
            if (item.getId() != modelo.getId() && modelo.getNumDocEmisor().equals(item.getNumDocEmisor())
                    && modelo.getCodTipComprob().equals(item.getCodTipComprob())
                    && modelo.getNumSerie().equalsIgnoreCase(String.valueOf(item.getNumSerie()))
                    && modelo.getNumComprob().equals(item.getNumComprob())) {
                return true;
            }
        }
        return false;
    }

    /** Writes the form into the voucher. */
    void llenar(LisCas514Model modelo) {
        // Every voucher written by this form gets issuer document type "06".
        modelo.setCodDocEmisor("06");
        modelo.setCodTipComprob(codigosTipoComp[sp_tipo_comp.getSelectedItemPosition()]);
        // Must only run after validar has passed, since position 0 would index -1 here.
        modelo.setCodForPago(spnFormaPago.get(sp_forma_pago.getSelectedItemPosition() - 1).getValor());
        modelo.setNumDocEmisor(txt_ruc_emisor_comp.getText());
        modelo.setDesNomEmisor(txt_nom_emisor.getText());
        // Upper-casing the series, together with equalsIgnoreCase in existe, makes letter case
        // irrelevant to duplicates.
        modelo.setNumSerie(txt_serie_comp.getText().toUpperCase());
        modelo.setNumComprob(txt_num_comp.getText());
        // Stored through toDateString; setearDatos in the edit screen reverses it with
        // formatFechaToDDMMYYYY.
        modelo.setFecComprob(Utilitario.toDateString(txt_fecha_emision.getText()));
        modelo.setMtoComprob(monto());
        modelo.setMtoDeduccion(montoDeduccion());
        modelo.setPorDeduccion(Double.parseDouble(Utilitario.getDeduccion(getContext())));
        modelo.setIndEstFormVirt("1");
        modelo.setIndTipGasto("08");
        modelo.setNumEjercicio(Utilitario.getEjercicio(getContext()));
    }

    void guardar() {
        if (!validar()) return;
        LisCas514Model modelo = new LisCas514Model();
        // These fields are set only on new vouchers; llenar never touches them, so an edit keeps
        // the stored values.
        modelo.setIndArchPers("0");
        modelo.setIndTipoAtrib("1");
        modelo.setMtoInteres(Constantes.EMPTY_DOUBLE);
        llenar(modelo);
        // The check runs after llenar because it compares the filled model, including the
        // upper-cased series.
        if (existe(modelo)) {
            txt_num_comp.showMessage(getString(R.string.cus51_excepcion_18));
            return;
        }
        // One screen is popped, which is this form.
        confirmar(getString(R.string.registrar_hoteles_restaurantes), getString(R.string.toast_exito_registro), () -> viewModel.registrar(modelo), 1);
    }

    /** Asks, then saves, marks the declaration modified, leaves popping the given screens and tells. */
    void confirmar(String pregunta, String exito, Runnable guardar, int pantallas) {
        Dialog dialog = Utilitario.showInformationDialog(getContext(), "", pregunta, getString(R.string.aceptar), getString(R.string.cancel_ssl));
        dialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            dialog.dismiss();
            // The MODIFICADO preference is set before the save runs, and on every accepted save.
            Utilitario.putPreferenceBoolean(getContext(), "MODIFICADO", true);
            guardar.run();
            // The count must match the screens pushed for this flow: 1 for register, 2 for edit.
            // popBackStack is enqueued, not run at once.
            for (int i = 0; i < pantallas; i++) getActivity().getSupportFragmentManager().popBackStack();
            // Built on the application context, so the toast can still show after this fragment is
            // popped.
            Toast toast = new Toast(getContext().getApplicationContext());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
            toastText.setText(exito);
            toast.show();
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
    }
}
