/*
 * Bridges the box 350 table to its screens. getCasilla350 maps every stored entity to a
 * Casilla350Model through ConsultaLocal and exposes the result as LiveData. modificar and eliminar
 * queue writes on AsyncTask's serial executor, which runs tasks one at a time in submission order,
 * so an edit followed by a delete reaches the DAO in that order. Both methods return before the
 * write happens.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentasegunda.casilla350;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ConsultaLocal;
import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Dao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.Casilla350Model;

public class Casilla350ViewModel extends ViewModel {

    @Inject
    public Casilla350ViewModel() {
    }

    @Inject
    Casilla350Dao casilla350Dao;

    public LiveData<List<Casilla350Model>> getCasilla350() {
        // Each call builds a new LiveData. The mapper copies columns positionally into the model
        // constructor, so any change to that constructor's parameter order must be mirrored here.
        return ConsultaLocal.consultar(casilla350Dao::getAll, entities -> {
            List<Casilla350Model> lista = new ArrayList<>();
            for (Casilla350Entity e : entities) {
                lista.add(new Casilla350Model(e.id, e.codTipCalpartic, e.codTipFteRta, e.codTipDoc, e.numDoc, e.desRazSoc, e.perRta,
                        e.mtoCostoComp, e.mtoPrecVenta, e.mtoGanancia, e.cntVal, e.numRucEmi, e.desRazSocEmi));
            }
            return lista;
        });
    }

    /** The detail screen changes only the period and the gain of an entry. */
    public void modificar(Casilla350Model model) {
        // The write runs off the calling thread, and no result or error comes back to the caller.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> casilla350Dao.updatePeriodoGanancia(model.id, model.perRta, model.mtoGanancia));
    }

    public void eliminar(int id) {
        AsyncTask.SERIAL_EXECUTOR.execute(() -> casilla350Dao.delete(id));
    }
}
