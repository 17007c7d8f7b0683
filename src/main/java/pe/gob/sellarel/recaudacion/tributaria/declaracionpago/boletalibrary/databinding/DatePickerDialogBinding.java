/*
 * Gives typed access to the views of the date_picker_dialog layout. Either inflate overload builds
 * the view tree and passes it to bind. bind finds the two buttons, the DatePicker and the
 * NumberPicker by id, stops on the first one that is absent, and otherwise packs them with the
 * root into one object whose fields never change. The root must be a LinearLayout, because bind
 * casts it to that type.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Clase DatePickerDialogBinding
 */
public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAceptar;

  @NonNull
  public final MaterialButton buttonCancelar;

  @NonNull
  public final DatePicker dailyDatepicker;

  @NonNull
  public final NumberPicker pickerYear;

  /**
   * Private, so an instance can only come from bind, after all four views have been checked for
   * null.
   */
  private DatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAceptar, @NonNull MaterialButton buttonCancelar,
      @NonNull DatePicker dailyDatepicker, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.buttonAceptar = buttonAceptar;
    this.buttonCancelar = buttonCancelar;
    this.dailyDatepicker = dailyDatepicker;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // for the root, and the attach happens by hand below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing
    int id;
    // Each step sets id before it searches. The first null result breaks out of this block and
    // skips the constructor, so the error names that view and later views are never searched.
    missingId: {
      id = R.id.button_aceptar;
      MaterialButton buttonAceptar = rootView.findViewById(id);
      if (buttonAceptar == null) {
        break missingId;
      }

      id = R.id.button_cancelar;
      MaterialButton buttonCancelar = rootView.findViewById(id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.daily_datepicker;
      DatePicker dailyDatepicker = rootView.findViewById(id);
      if (dailyDatepicker == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top-level view of the layout is not a
      // LinearLayout.
      return new DatePickerDialogBinding((LinearLayout) rootView, buttonAceptar, buttonCancelar,
          dailyDatepicker, pickerYear);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
