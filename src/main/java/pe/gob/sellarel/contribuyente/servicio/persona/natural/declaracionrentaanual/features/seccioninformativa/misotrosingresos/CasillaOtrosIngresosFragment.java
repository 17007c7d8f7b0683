/*
 * Base for screens that each show one stored box amount. Subclasses supply the title and the model
 * field to read. cargar observes MisOtrosIngresosViewModel's box data, shows the amount as a
 * whole-number currency total, and lists the rows. mostrado runs last on each emission with the
 * parsed value.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The plainest screen of one part of "Mis otros ingresos" (box 518): the stored value of
 * its box in the informative section.
 */
public abstract class CasillaOtrosIngresosFragment extends ListaFilasFragment {

    /**
     * Serves both as the screen title and as the label of the default row.
     */
    protected abstract String titulo();

    /** The stored amount of the box, as the model keeps it (text, may be null). */
    protected abstract String monto(CasillaInformativaModel model);

    /** The rows shown under the total; by default the box itself. */
    protected List<String> filas(CasillaInformativaModel model) {
        List<String> filas = new ArrayList<>();
        // Reads tvTotal, so it must run after the total has been set, as cargar does.
        filas.add(titulo() + ": " + tvTotal.getText());
        return filas;
    }

    /**
     * Hook run after each display with the parsed amount; it does nothing here.
     */
    protected void mostrado(double monto) {
    }

    @Override
    protected void cargar() {
        tvTitulo.setText(titulo());
        viewModel(MisOtrosIngresosViewModel.class).getCasillaInformativa().observe(getViewLifecycleOwner(), response -> {
            CasillaInformativaModel model = response.getCasillaInformativaModel();
            String texto = model == null ? null : monto(model);
            // Null or empty text counts as 0.0. Any other text must parse as a double, or
            // Double.parseDouble throws.
            double valor = texto == null || texto.isEmpty() ? 0.0 : Double.parseDouble(texto);
            // toBigInteger drops the fraction toward zero, so 1234.99 is shown as the formatted
            // 1234.
            tvTotal.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(valor).toBigInteger().toString()));
            // With no stored model the row list is empty and the total shows 0.
            mostrarFilas(model == null ? new ArrayList<>() : filas(model));
            mostrado(valor);
        });
    }
}
