/*
 * Fills the cargar hook that ListaFilasFragment declares. It reads the category argument, sets the
 * title and hides lvFilas in favour of the RecyclerView rvFilas. It then asks RentaViewModel for
 * the exercise's payments and keeps only those whose tax code matches the category. Each kept
 * payment becomes a PagosPreviosModel handed to the category's adapter. The adapters report ticks
 * through onCheck, which writes indSel on the row and redraws tvTotal from all the rows.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.determinardeuda.pagosprevios;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ObtenerPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.UsuarioBean;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.PagosPreviosModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.rentaanualprimeracat.PagosPreviosPrimeraCatAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.rentaanualsegcat.PagosPreviosSegCatAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.rentaanualtrabajo.PagosPreviosRentaTrabajoAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;

/**
 * The payments already made for one category of the return (first category, second
 * category, work income), as the payments service lists them for the user's RUC and exercise (by
 * tax code, as RentaRepository splits them); a ticked row counts in the total shown above the list.
 */
public class PagosPreviosFragment extends ListaFilasFragment implements PagosPreviosPrimeraCatAdapter.EventListener,
        PagosPreviosSegCatAdapter.EventListener, PagosPreviosRentaTrabajoAdapter.EventListener {

    /**
     * Category values carried in the arguments. Any int other than 1 or 2 is treated as
     * RENTA_TRABAJO by every conditional below.
     */
    public static final int PRIMERA_CATEGORIA = 1;
    public static final int SEGUNDA_CATEGORIA = 2;
    public static final int RENTA_TRABAJO = 3;
    private static final String CATEGORIA = "categoria";

    private int categoria;

    public static PagosPreviosFragment newInstance(int categoria) {
        PagosPreviosFragment fragment = new PagosPreviosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORIA, categoria);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void cargar() {
        // With no arguments, or no category key, the first category is used.
        categoria = getArguments() != null ? getArguments().getInt(CATEGORIA, PRIMERA_CATEGORIA) : PRIMERA_CATEGORIA;
        tvTitulo.setText(categoria == PRIMERA_CATEGORIA ? "Pagos previos - Primera categoría"
                : categoria == SEGUNDA_CATEGORIA ? "Pagos previos - Segunda categoría" : "Pagos previos - Rentas del trabajo");
        lvFilas.setVisibility(View.GONE);
        rvFilas.setVisibility(View.VISIBLE);
        rvFilas.setLayoutManager(new LinearLayoutManager(getContext()));
        UsuarioBean usuario = Utilitario.getUsuarioBean(getContext());
        // The exercise, the form code "0709" and "1" are passed unchanged. The answer is narrowed
        // below by tax code.
        viewModel(RentaViewModel.class).getObtenerPagos(Utilitario.getTokenUsuario(getContext()),
                usuario.getLogin() + "-" + usuario.getTicket(), Utilitario.getEjercicio(getContext()), "0709",
                usuario.getNumRUC(), "1").observe(getViewLifecycleOwner(), response -> {
            List<PagosPreviosModel> pagos = new ArrayList<>();
            // The category is read from the answer itself: the repository posts it before it
            // fills Constantes.listarObtenerPagos*, so those lists can still be the old ones here.
            String codTri = categoria == PRIMERA_CATEGORIA ? "030702" : categoria == SEGUNDA_CATEGORIA ? "030704" : "030703";
            // A null payment list yields an empty list, which is still shown, with a total of 0.
            if (response.getObtenerPagoResponse() != null) {
                for (ObtenerPago pago : response.getObtenerPagoResponse()) {
                    if (!codTri.equals(pago.getCodTri())) continue;
                    PagosPreviosModel model = new PagosPreviosModel();
                    model.codTributo = pago.getCodTri();
                    model.numOrden = pago.getNumOrden();
                    // The yyyyMM period is reordered to MM/yyyy for display, month first and then
                    // year, separated by a slash.
                    model.perPago = pago.getPeriodo();
                    model.fecPres = Utilitario.FormatoFechasGeneral(pago.getPeriodo(), "yyyyMM", "MM/yyyy");
                    // The amount arrives as a String and is parsed by Utilitario.
                    model.mtoPagado = Utilitario.getDoubleValueFromString(pago.getMonto());
                    pagos.add(model);
                }
            }
            // A new adapter and new rows are built on every emission, so each answer resets every
            // tick to indSel "0".
            rvFilas.setAdapter(categoria == PRIMERA_CATEGORIA ? new PagosPreviosPrimeraCatAdapter(pagos, this)
                    : categoria == SEGUNDA_CATEGORIA ? new PagosPreviosSegCatAdapter(pagos, this) : new PagosPreviosRentaTrabajoAdapter(pagos, this));
            // Position -1 skips the write and only recomputes. Because fresh rows are all
            // unticked, the total starts at 0.
            onCheck(pagos, -1, false);
        });
    }

    /** Marks the row and shows the total of the ticked payments (position -1 only recomputes). */
    @Override
    public void onCheck(List<PagosPreviosModel> val, int position, boolean isChecked) {
        // A negative position skips the write. A position past the end of the list would throw
        // from get.
        if (position >= 0) {
            val.get(position).setIndSel(isChecked ? "1" : "0");
        }
        double total = 0.0;
        for (PagosPreviosModel pago : val) {
            // Only rows whose indSel is exactly "1" are added. For example, ticked 150.5 and 49.5
            // with an unticked 100 give 200.0, which String.valueOf turns into "200.0" before it
            // is formatted.
            if ("1".equals(pago.getIndSel())) total += pago.getMtoPag();
        }
        tvTotal.setText(Utilitario.convertMonedaDecimalString(String.valueOf(total)));
    }
}
