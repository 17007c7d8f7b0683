/*
 * Gives typed access to the fragment_lista_codigo_multa layout: a ConstraintLayout root holding a
 * LinearLayout and a RecyclerView. inflate builds the tree and bind resolves the LinearLayout
 * first and then the RecyclerView, throwing for the first one that is missing. Both children are
 * checked for presence only. Their visibility, adapter and content are left to the caller.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Clase FragmentListaCodigoMultaBinding
 */
public final class FragmentListaCodigoMultaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llListaCodigoMultaVacia;

  @NonNull
  public final RecyclerView rvItemCodigoMultas;

  private FragmentListaCodigoMultaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llListaCodigoMultaVacia, @NonNull RecyclerView rvItemCodigoMultas) {
    this.rootView = rootView;
    this.llListaCodigoMultaVacia = llListaCodigoMultaVacia;
    this.rvItemCodigoMultas = rvItemCodigoMultas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaCodigoMultaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaCodigoMultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The flag below decides that, and a null parent with a
    // true flag fails at addView.
    View root = inflater.inflate(R.layout.fragment_lista_codigo_multa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaCodigoMultaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing
    int id;
    // The break leaves the block with id still set to the view that failed. If
    // ll_listaCodigoMultaVacia is absent, rv_itemCodigoMultas is never searched.
    missingId: {
      id = R.id.ll_listaCodigoMultaVacia;
      LinearLayout llListaCodigoMultaVacia = rootView.findViewById(id);
      if (llListaCodigoMultaVacia == null) {
        break missingId;
      }

      id = R.id.rv_itemCodigoMultas;
      RecyclerView rvItemCodigoMultas = rootView.findViewById(id);
      if (rvItemCodigoMultas == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrongly
      // typed root shows up here.
      return new FragmentListaCodigoMultaBinding((ConstraintLayout) rootView,
          llListaCodigoMultaVacia, rvItemCodigoMultas);
    }
    // The numeric id is turned into a resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
