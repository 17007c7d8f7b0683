/*
 * Turns the parent's register form into an edit form. onCreateView lets the parent inflate and
 * bind the views, then reads the voucher from the arguments and fills every field before returning
 * the view. The parent's onActivityCreated later wires the same listeners and the save button. The
 * save button calls the guardar override here, which validates, writes the form back into the same
 * voucher object and saves it through the parent's confirmation dialog.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ListaParametroD;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * Edits the voucher of DetalleArtesaniaTurismoFragment (args "turismoArtesania") with the register
 * form, showing its LISTAB08 inconsistencies in txt_observacionAT. Saving marks it valid again and
 * returns to the list.
 */
public class ModificarArtesaniaTurismoFragment extends RegistroArtesaniTurismoFragment {

    TextInputEditText txt_observacionAT;

    private LisCas514Model modelo;

    public ModificarArtesaniaTurismoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent must inflate and bind first, because setearDatos writes into the views it
        // binds.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must hold a LisCas514Model under "turismoArtesania"; without it,
        // setearDatos fails on a null voucher.
        modelo = (LisCas514Model) getArguments().getSerializable("turismoArtesania");
        btn_registrar.setText(R.string.modificar);
        setearDatos();
        return view;
    }

    private void setearDatos() {
        // String.valueOf turns a null series into "null", so posTipoComp can call startsWith
        // without failing.
        sp_tipo_comp.setSelection(posTipoComp(modelo.getCodTipComprob(), String.valueOf(modelo.getNumSerie())));
        // Zeros are stripped before comparing, so "01" or "1" selects position 1 and "02" or "2"
        // selects 2. Any other code, or none, leaves position 0.
        String forma = modelo.getCodForPago() == null ? "" : modelo.getCodForPago().replace("0", "");
        sp_forma_pago.setSelection(forma.equals("1") ? 1 : forma.equals("2") ? 2 : 0);
        txt_ruc_emisor_comp.setText(modelo.getNumDocEmisor());
        txt_nom_emisor.setText(modelo.getDesNomEmisor());
        txt_serie_comp.setText(modelo.getNumSerie());
        txt_num_comp.setText(modelo.getNumComprob());
        txt_fecha_emision.setText(Utilitario.formatFechaToDDMMYYYY(modelo.getFecComprob()));
        txt_monto_comp.setText(Utilitario.convertMonedaDecimalString2(String.valueOf(modelo.getMtoComprob())));

        String codigos = modelo.getDesInconsistencia() == null ? "" : modelo.getDesInconsistencia().trim();
        if (!codigos.isEmpty()) {
            StringBuilder desc = new StringBuilder();
            // The stored text is a comma-separated code list; the regex also drops spaces around
            // each comma, so "1 , 2" yields "1" and "2".
            List<String> lista = Arrays.asList(codigos.split("\\s*,\\s*"));
            for (String codigo : lista) {
                for (ListaParametroD item : Constantes.LISTAB08) {
                    if (item.getVal().equals(codigo)) {
                        // Each code takes the description of the first LISTAB08 entry with the
                        // same value, and codes with no entry are dropped. Descriptions are joined
                        // by line breaks, with none before the first.
                        desc.append(desc.length() > 0 ? "\n" : "").append(item.getDesc());
                        break;
                    }
                }
            }
            txt_observacionAT.setText(desc.toString());
            txt_observacionAT.setEnabled(false);
            // The parent hides this panel in onCreateView, so it appears only for vouchers that
            // carry codes.
            view.findViewById(R.id.til_observacionAT).setVisibility(View.VISIBLE);
        }
    }

    /** Position of a stored type code, as DetalleArtesaniaTurismoFragment shows it ("12" by series). */
    static int posTipoComp(String codigo, String serie) {
        // Code "12" fills two spinner positions, so the series prefix picks one: "CF" gives 2,
        // "ME" gives 3, any other series 4. Other codes take the first matching index after the
        // empty entry at 0; an unknown code gives 0.
        if ("12".equals(codigo)) return serie.startsWith("CF") ? 2 : serie.startsWith("ME") ? 3 : 4;
        for (int i = 1; i < codigosTipoComp.length; i++) {
            if (codigosTipoComp[i].equals(codigo)) return i;
        }
        return 0;
    }

    @Override
    void guardar() {
        if (!validar()) return;
        llenar(modelo);
        // The flag and codes are cleared after llenar, so a later edit of this voucher finds no
        // codes and keeps the observations panel hidden.
        modelo.setIndInconsistencia("0");
        modelo.setDesInconsistencia("");
        // The detail screen behind still holds the old voucher, so both screens are left.
        confirmar(getString(R.string.modificar_hoteles_restaurantes), getString(R.string.toast_exito_modificar), () -> viewModel.modificar(modelo), 2);
    }
}
