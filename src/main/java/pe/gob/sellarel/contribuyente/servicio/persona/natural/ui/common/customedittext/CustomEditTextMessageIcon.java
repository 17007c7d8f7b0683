/*
 * Subclass that adds two input modes to the CustomEditTextCalendar text field. Both modes work on
 * its inner TextInputEditText.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Text field with a message line and a warning icon (layout custom_edittext_icon_message,
 * styleable CustomEditTextMessageIcon). CustomEditTextCalendar is the same widget, so this one
 * takes all of its members and adds the two the screens call only here.
 */
public class CustomEditTextMessageIcon extends CustomEditTextCalendar {

    public CustomEditTextMessageIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The field is filled by a picker: it takes no typing and shows no keyboard. */
    public void noKeyboard() {
        // TYPE_NULL stops typing, and setShowSoftInputOnFocus(false) keeps focus from raising the
        // keyboard.
        getTextInputEditText().setInputType(InputType.TYPE_NULL);
        getTextInputEditText().setShowSoftInputOnFocus(false);
    }

    /** Digits only, at most maxLength of them. */
    public void numerico(int maxLength) {
        getTextInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every filter the field had, so only this length limit stays;
        // numerico(8) accepts up to eight digits.
        getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
