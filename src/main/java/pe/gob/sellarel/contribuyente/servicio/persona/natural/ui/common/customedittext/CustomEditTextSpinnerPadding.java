/*
 * FrameLayout that builds a material drop-down in code, a TextInputLayout around an
 * AutoCompleteTextView. It gives the screens access to the inner field, its list, its hint and its
 * enabled state.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * A drop-down field: a TextInputLayout holding an AutoCompleteTextView whose list is set with
 * setSpinnerAdapter; a tap opens the list and the chosen text lands in the field.
 */
public class CustomEditTextSpinnerPadding extends FrameLayout {

    private final TextInputLayout textInputLayout;
    private final AutoCompleteTextView autoComplete;

    public CustomEditTextSpinnerPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        textInputLayout = new TextInputLayout(context);
        autoComplete = new AutoCompleteTextView(context);
        // TYPE_NULL stops typing, so the text can only come from the list. With no typed text to
        // trigger filtering, the click listener below is what opens the list.
        autoComplete.setInputType(InputType.TYPE_NULL);
        autoComplete.setThreshold(0);
        autoComplete.setOnClickListener(v -> autoComplete.showDropDown());
        // TextInputLayout gives these params to the frame that holds the field, one of its own (LinearLayout) rows
        textInputLayout.addView(autoComplete, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public AutoCompleteTextView getAutoComplete() {
        return autoComplete;
    }

    public void setSpinnerAdapter(List<String> items) {
        // Each call replaces the whole list with a new ArrayAdapter.
        autoComplete.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, items));
    }

    public void setSpinnerhint(String hint) {
        textInputLayout.setHint(hint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner field is enabled along with the frame, so a disabled field neither takes taps
        // nor opens its list.
        super.setEnabled(enabled);
        autoComplete.setEnabled(enabled);
    }
}
