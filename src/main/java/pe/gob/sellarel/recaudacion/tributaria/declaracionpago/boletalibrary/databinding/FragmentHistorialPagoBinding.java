/*
 * Gives typed access to the fragment_historial__pago layout: a ConstraintLayout root and one
 * TextView inside it. bind casts the root, then resolves the label by id and throws if it is
 * missing. The constraintLayout field and the private rootView refer to the same object.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Clase FragmentHistorialPagoBinding
 */
public final class FragmentHistorialPagoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private FragmentHistorialPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorialPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorialPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has a double underscore. The parent only shapes the root's layout params,
    // since attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_historial__pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorialPagoBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // before a missing label is ever reported.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // With one required child, a plain if is enough here, so there is no labeled block.
    int id = R.id.section_label;
    TextView sectionLabel = rootView.findViewById(id);
    if (sectionLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed twice, once as the private root and once as the public
    // constraintLayout field.
    return new FragmentHistorialPagoBinding((ConstraintLayout) rootView, constraintLayout,
        sectionLabel);
  }
}
