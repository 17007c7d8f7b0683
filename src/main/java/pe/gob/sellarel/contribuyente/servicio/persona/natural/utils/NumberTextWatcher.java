/*
 * A TextWatcher that normalizes an amount field on every edit by running its text through the
 * static format method and writing the result back when it differs. format is also called by
 * Utilitario.convertMonedaEnterosConDecimal, which caps the integer digits first.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Formats an amount field while it is typed: thousands separated by "," and, for a decimal
 * field, at most two decimals after a "." (e.g. 1234567.891 shows as 1,234,567.89).
 */
public class NumberTextWatcher implements TextWatcher {

    private final TextInputEditText editText;
    private final boolean isDecimal;
    /**
     * Guards against re-entry: setText fires afterTextChanged again, and that call returns at once
     * while the flag is set.
     */
    private boolean busy;

    public NumberTextWatcher(TextInputEditText editText, boolean isDecimal) {
        this.editText = editText;
        this.isDecimal = isDecimal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (busy) return;
        String formatted = format(s.toString(), isDecimal);
        if (!formatted.equals(s.toString())) {
            busy = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            busy = false;
        }
    }

    static String format(String text, boolean isDecimal) {
        // Decimal fields keep the points, others keep digits only, so the commas from earlier
        // formatting are removed before regrouping.
        String plain = text.replaceAll(isDecimal ? "[^0-9.]" : "[^0-9]", "");
        String entero = plain;
        String decimales = null;
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            entero = plain.substring(0, dot);
            // Anything after a second point joins the decimals, so "1.2.3" gives the decimals
            // "23".
            decimales = plain.substring(dot + 1).replace(".", "");
            if (decimales.length() > 2) decimales = decimales.substring(0, 2);
        }
        // Leading zeros are dropped but one digit always stays: "007" becomes "7", and "0" stays
        // "0".
        entero = entero.replaceFirst("^0+(?=\\d)", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < entero.length(); i++) {
            // A comma goes before each digit that starts a group of three counted from the right;
            // for "1234567" that is indexes 1 and 4, giving "1,234,567".
            if (i > 0 && (entero.length() - i) % 3 == 0) sb.append(',');
            sb.append(entero.charAt(i));
        }
        // A point with no integer part gains a leading 0, so ".5" becomes "0.5". A trailing point
        // is kept so decimals can still be typed.
        if (decimales != null) sb.append(sb.length() == 0 ? "0" : "").append('.').append(decimales);
        return sb.toString();
    }
}
