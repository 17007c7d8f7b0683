/*
 * Builds its rows directly from the shared pre-declaration held in Constantes, not from the local
 * database. It adds each received amount to the total and lists each one as a formatted decimal.
 * The work runs synchronously inside cargar, so it reflects the pre-declaration as it is when the
 * screen loads.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.liberalidadesrecibidas;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.LisLiberaEfec;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ListaFilasFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

/**
 * The cash liberalidades received, as the loaded pre-declaration holds them (the same rows
 * MisOtrosIngresosFragment sums into box 518).
 */
public class ListaLiberalidadesFragment extends ListaFilasFragment {

    public static ListaLiberalidadesFragment newInstance() {
        return new ListaLiberalidadesFragment();
    }

    @Override
    protected void cargar() {
        tvTitulo.setText("Liberalidades recibidas");
        List<String> filas = new ArrayList<>();
        double total = 0.0;
        // A null at seccInformativa, liberalidadEfectivo or lisLiberaEfec leaves the list empty
        // and the total 0.
        if (Constantes.preDeclaracion.declaracion.seccInformativa != null
                && Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo != null
                && Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo.lisLiberaEfec != null) {
            for (LisLiberaEfec item : Constantes.preDeclaracion.declaracion.seccInformativa.liberalidadEfectivo.lisLiberaEfec) {
                // Each amount is parsed as a double, so impRecib must be numeric text or
                // Double.parseDouble throws.
                total += Double.parseDouble(item.impRecib);
                // Each row keeps its decimals, while the total below does not.
                filas.add(Utilitario.convertMonedaDecimalString(item.impRecib));
            }
        }
        // The total drops its fraction. For example, rows of 100.60 and 50.50 sum to about 151.1
        // and are shown as the formatted 151.
        tvTotal.setText(Utilitario.convertMonedaString(java.math.BigDecimal.valueOf(total).toBigInteger().toString()));
        mostrarFilas(filas);
    }
}
