/*
 * Subclasses implement cargar() to fetch rows and pass one text per row to mostrarFilas. They
 * override onFila and onAgregar to handle taps, usually by opening a screen through abrir. The
 * base inflates the layout, wires both listeners to those hooks, calls cargar() once the activity
 * exists, and hides two toolbar icons on every resume.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;

/**
 * The plainest list screen of one box of the annual return. It shows the stored rows of
 * the box, a tap opens the detail screen of the row and the add button its register
 * screen. Each subclass says where its rows come from.
 */
public abstract class ListaFilasFragment extends BaseFragment implements Injectable {

    /**
     * Used by viewModel(), so viewModel() must not run before injection sets this field.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    protected TextView tvTitulo;
    protected TextView tvTotal;
    protected ListView lvFilas;
    protected RecyclerView rvFilas;
    protected MaterialButton btnAgregar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain all five ids; a missing ListView or button makes the listener
        // lines below throw.
        View view = inflater.inflate(R.layout.fragment_renta2_lista, container, false);
        tvTitulo = view.findViewById(R.id.tv_renta2_titulo);
        tvTotal = view.findViewById(R.id.tv_renta2_total);
        lvFilas = view.findViewById(R.id.lv_renta2_filas);
        rvFilas = view.findViewById(R.id.rv_renta2_filas);
        btnAgregar = view.findViewById(R.id.btn_renta2_agregar);
        // The position passed to onFila is an index into the list last given to mostrarFilas.
        lvFilas.setOnItemClickListener((parent, fila, posicion, id) -> onFila(posicion));
        btnAgregar.setOnClickListener(boton -> onAgregar());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views exist before cargar() fills them.
        cargar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screens opened from here show their edit/delete icons in the shared toolbar; they do
        // not belong to a list.
        View toolbar = getActivity().findViewById(R.id.toolbar_menu);
        // A missing toolbar or icon is skipped instead of failing.
        if (toolbar != null) {
            ocultar(toolbar.findViewById(R.id.ivRefresh));
            ocultar(toolbar.findViewById(R.id.ivNewDoc));
        }
    }

    private static void ocultar(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    /** Loads the rows; runs each time the view is made, so a return from a detail shows the store. */
    protected abstract void cargar();

    /**
     * The default does nothing, so a subclass without a detail screen ignores taps; onAgregar
     * behaves the same way for the add button.
     */
    protected void onFila(int posicion) {
    }

    protected void onAgregar() {
    }

    protected void mostrarFilas(List<String> filas) {
        // Each call sets a new adapter, which replaces the previous rows completely; each string
        // is shown as one line.
        lvFilas.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, filas));
    }

    protected <T extends ViewModel> T viewModel(Class<T> clase) {
        // Scoped to this fragment, so each list screen gets its own instance, kept across
        // configuration changes.
        return ViewModelProviders.of(this, viewModelFactory).get(clase);
    }

    protected void abrir(Fragment fragment) {
        // Replaces the whole content frame and pushes a back-stack entry named after the fragment
        // class, so Back returns to this list, which reloads through cargar() when its view is
        // rebuilt. commitAllowingStateLoss lets the commit run even after state is saved, in which
        // case the change can be lost on restore.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }
}
