/*
 * Wraps the dropdow_spinner_item layout, whose whole content is a single TextView root with no
 * children to look up. inflate creates the view and bind casts it.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Clase DropdowSpinnerItemBinding
 */
public final class DropdowSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DropdowSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdowSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdowSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dropdow_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdowSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only null guard bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new DropdowSpinnerItemBinding((TextView) rootView);
  }
}
