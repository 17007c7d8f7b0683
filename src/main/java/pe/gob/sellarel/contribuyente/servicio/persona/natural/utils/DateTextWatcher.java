/*
 * A TextWatcher that rewrites a date field into dd/MM/yyyy as digits are typed. Once all eight
 * digits are in, it checks the year against the optional bounds.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Puts the slashes of dd/MM/yyyy in a date field while it is typed. A year outside
 * yearMin..yearMax (a bound of 0 is no bound) is marked on the field as an error.
 */
public class DateTextWatcher implements TextWatcher {

    private final TextInputEditText editText;
    private final Integer yearMax;
    private final Integer yearMin;
    /**
     * Set while the watcher writes to the field itself, so the afterTextChanged that setText
     * triggers returns at once instead of recursing.
     */
    private boolean busy;

    public DateTextWatcher(TextInputEditText editText, Integer yearMax, Integer yearMin) {
        this.editText = editText;
        this.yearMax = yearMax;
        this.yearMin = yearMin;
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
        String digits = s.toString().replaceAll("[^0-9]", "");
        // Digits beyond the eighth are dropped, so further typing cannot make the date longer.
        if (digits.length() > 8) digits = digits.substring(0, 8);
        StringBuilder sb = new StringBuilder(digits);
        // The slash at index 4 goes in before the one at index 2, so the first insert does not
        // shift the second index: "25122023" becomes "2512/2023", then "25/12/2023".
        if (sb.length() > 4) sb.insert(4, '/');
        if (sb.length() > 2) sb.insert(2, '/');
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            busy = true;
            editText.setText(formatted);
            // Puts the cursor after the last character of the rewritten text.
            editText.setSelection(formatted.length());
            busy = false;
        }
        if (digits.length() == 8) {
            // The year is the last four digits; "25/12/2023" gives 2023. It is checked only when
            // all eight digits are present.
            int year = Integer.parseInt(digits.substring(4));
            boolean fuera = (yearMax != null && yearMax > 0 && year > yearMax)
                    || (yearMin != null && yearMin > 0 && year < yearMin);
            editText.setError(fuera ? "Año fuera de rango" : null);
        }
    }
}
