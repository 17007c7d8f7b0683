/*
 * Base screen for each 3-UIT expense type: subclasses supply the type code, title, ViewModel class
 * and the register and detail screens, and this class does the rest. On every resume it reloads
 * the stored rows of the type, shows either the list or the empty message, and recomputes the
 * header's amount from the valid rows. If the return has no header of the type yet but rows exist,
 * it stores one and then adopts it from the stored headers, so later recalculations update it.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo.adapter.ArtesaniTurismoAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.di.Injectable;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The list of one 3-UIT expense type that the hub opens (args "lisCas514CabeceraModel"): the
 * stored box-514 rows of that type, the header amount kept equal to the deduction of the valid
 * rows ("indEstFormVirt" "1"), a tap on a row opening its detail and the button the register.
 * Laid out like ArtesaniaTurismoFragment, whose layout and row adapter it shares.
 */
public abstract class ListaGastos3uitFragment extends BaseFragment implements Injectable, ArtesaniTurismoAdapter.ArtesaniTurismoAdapterListener {

    /**
     * Must be injected before viewModel() is first called, which happens in onResume and
     * calcularMonto.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The header of this type taken from the arguments; when none was passed, the one adopted
     * after calcularMonto stores it. It stays null until then.
     */
    protected LisCas514CabeceraModel lisCas514CabeceraModel;
    /**
     * The rows last loaded, sorted by date. It is replaced on each reload and read by subclasses;
     * ServiciosProfesionalesListarFragment passes a copy of it onward.
     */
    protected List<LisCas514Model> lista = new ArrayList<>();

    private LinearLayout llLista;
    private LinearLayout llSinRegistros;
    private RecyclerView rvLista;

    /** The expense type of the rows ("01", "03", "04", "05", "07"). */
    protected abstract String tipoGasto();

    protected abstract int titulo();

    /** The ViewModel of the type's screen, which reads the rows and keeps the header's amount. */
    protected abstract Class<? extends ListaGastos3uitViewModel> viewModelClass();

    /**
     * ViewModelProviders keeps one instance per fragment and class, so repeated calls return the
     * same ViewModel.
     */
    private ListaGastos3uitViewModel viewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(viewModelClass());
    }

    /** The register screen, or null when the type has none. */
    protected abstract Fragment registro();

    /** The detail screen of a row, or null when the type has none. */
    protected abstract Fragment detalle(LisCas514Model model);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the header stays null, and calcularMonto may then store a new one.
        if (getArguments() != null) {
            lisCas514CabeceraModel = (LisCas514CabeceraModel) getArguments().getSerializable("lisCas514CabeceraModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.artesania_turismo_fragment, container, false);
        llLista = view.findViewById(R.id.ll_artesnia_turismo);
        llSinRegistros = view.findViewById(R.id.llSinRegistros_Turismo);
        rvLista = view.findViewById(R.id.rv_artesania_turismo);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        FloatingActionButton fab = view.findViewById(R.id.floating_action_button_turismo);
        // registro() is called here only to test for null, and again on each tap, so every tap
        // builds a fresh register screen from the list as it is at that moment.
        if (registro() == null) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setOnClickListener(v -> abrir(registro()));
        }

        // The toolbar belongs to the activity; the back arrow, title and hidden buttons set here
        // stay after this fragment leaves, because nothing here restores them.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_menu);
        ((ImageView) toolbar.findViewById(R.id.img_sunat)).setImageResource(R.drawable.ic_arrow_back);
        ((TextView) toolbar.findViewById(R.id.textTitle)).setText(getString(titulo()));
        toolbar.findViewById(R.id.ivRefresh).setVisibility(View.GONE);
        toolbar.findViewById(R.id.ivNewDoc).setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showDialogProgress();
        // Observed with the view's lifecycle owner so the callback stops when the view is
        // destroyed. The progress dialog shown above is hidden only inside this callback.
        viewModel().getLocalLisCas514Detalles(tipoGasto()).observe(getViewLifecycleOwner(), response -> {
            // A null list from the store counts as empty; otherwise the rows are ordered by
            // Utilitario.ordenarFecha.
            lista = response.getCas514List() == null ? new ArrayList<>() : Utilitario.ordenarFecha(response.getCas514List());
            boolean vacia = lista.isEmpty();
            llLista.setVisibility(vacia ? View.GONE : View.VISIBLE);
            llSinRegistros.setVisibility(vacia ? View.VISIBLE : View.GONE);
            // A new adapter is set on every load, with this fragment as the listener for row taps.
            rvLista.setAdapter(new ArtesaniTurismoAdapter(lista, this));
            calcularMonto();
            ((MainActivity) getActivity()).hideProgressDialog();
        });
    }

    /**
     * Sums mtoDeduccion over the rows whose indEstFormVirt is "1", skipping null amounts. For
     * example, rows of 100.0 and 50.5 marked "1" plus a row of 30.0 marked "0" give 150.5. An
     * empty list gives 0.0, which is still written to an existing header.
     */
    private void calcularMonto() {
        double monto = 0.00;
        for (LisCas514Model item : lista) {
            if ("1".equals(item.getIndEstFormVirt()) && item.getMtoDeduccion() != null) {
                monto = monto + item.getMtoDeduccion();
            }
        }
        // With a header, its amount is overwritten and stored. With no header and no rows, nothing
        // is stored at all.
        if (lisCas514CabeceraModel != null) {
            lisCas514CabeceraModel.setMtoGasto(monto);
            viewModel().updateMonto(lisCas514CabeceraModel);
        } else if (!lista.isEmpty()) {
            // The return brought no header of this type: it is stored now, as the hub seeds the
            // headers of a return that has none, so the hub and box 514 count these rows.
            Deducciones3uitViewModel cabeceras = ViewModelProviders.of(this, viewModelFactory).get(Deducciones3uitViewModel.class);
            LisCas514CabeceraModel nueva = new LisCas514CabeceraModel();
            nueva.setIndTipoGasto(tipoGasto());
            nueva.setMtoGasto(monto);
            // The header is stored first and then found by type among the stored headers; if
            // several match, the last one wins.
            cabeceras.registrarCab514(nueva);
            cabeceras.getLocalLisCas514Cabecera().observe(getViewLifecycleOwner(), response -> {
                for (LisCas514CabeceraModel cabecera : response.getLisCas514Cabecera()) {
                    if (tipoGasto().equals(cabecera.getIndTipoGasto())) {
                        lisCas514CabeceraModel = cabecera;
                    }
                }
            });
        }
    }

    @Override
    public void onItemSelected(LisCas514Model registro) {
        Fragment fragment = detalle(registro);
        // Types whose detalle() returns null ignore taps.
        if (fragment != null) abrir(fragment);
    }

    protected void abrir(Fragment fragment) {
        // Replacing content_frame and adding a back-stack entry named by the class means that
        // going back returns here, where onResume reloads and recomputes.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }
}
