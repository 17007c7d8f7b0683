/*
 * ViewModel of the rentals screen. It reads the stored informative boxes and the stored landlords
 * through local DAOs, and it writes box 602. Reads map entities to models through ConsultaLocal,
 * and the write runs on a background executor without reporting back.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ConsultaLocal;
import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquileresEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.alquileres.AlquilleresDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos.MisOtrosIngresosViewModel;

public class AlquileresViewModel extends ViewModel {

    @Inject
    public AlquileresViewModel() {
    }

    /**
     * Both DAOs are field-injected after the constructor runs, so the methods below can't be used
     * from it.
     */
    @Inject
    AlquilleresDao alquilleresDao;
    @Inject
    CasillaInformativaDao casillaInformativaDao;

    /**
     * Delegates to MisOtrosIngresosViewModel's static helper, so both screens read the boxes the
     * same way.
     */
    public LiveData<CasillaInformativaResponse> getCasillaInformativa() {
        return MisOtrosIngresosViewModel.casillaInformativa(casillaInformativaDao);
    }

    /** The stored landlords, loaded with the pre-declaration or registered here. */
    public LiveData<AlquileresResponse> getAlquilleres() {
        // The DAO query and an entity-to-model mapper go to ConsultaLocal.consultar, and its
        // LiveData delivers the mapped AlquileresResponse.
        return ConsultaLocal.consultar(alquilleresDao::getAll, entities -> {
            List<AlquileresModel> lista = new ArrayList<>();
            for (AlquileresEntity e : entities) {
                // Nullable numbers become zero: an entity with mtoAlquiler null, numCorrPredio 3
                // and numMesesAlq null yields amount 0, property 3 and 0 months, while text fields
                // pass through as they are. The arguments are positional and must follow
                // AlquileresModel's constructor order.
                lista.add(new AlquileresModel(e.id, e.codDocIdeDec, e.codSubTipBien, e.codTipBien, e.desBienAlq,
                        e.mtoAlquiler != null ? e.mtoAlquiler : 0L, e.numCorrPredio != null ? e.numCorrPredio : 0,
                        e.numDocIdeDec, e.numMesesAlq != null ? e.numMesesAlq : 0, e.desRazSoc));
            }
            return new AlquileresResponse(lista);
        });
    }

    /** Box 602 says whether landlords remain ("1") or not ("0"). */
    public void updateAlquilleres(CasillaInformativaModel model) {
        // Runs on AsyncTask.SERIAL_EXECUTOR, off the main thread and one task at a time with any
        // others on that executor. Only id and mtoCas602 are written, and no result or error
        // reaches the caller.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> casillaInformativaDao.updateMtoCas602(model.id, model.mtoCas602));
    }

    /**
     * The reverse of the mapping in getAlquilleres, copied field for field including id; no null
     * defaults are applied here.
     */
    static AlquileresEntity toEntity(AlquileresModel model) {
        AlquileresEntity entity = new AlquileresEntity();
        entity.id = model.id;
        entity.codDocIdeDec = model.codDocIdeDec;
        entity.codSubTipBien = model.codSubTipBien;
        entity.codTipBien = model.codTipBien;
        entity.desBienAlq = model.desBienAlq;
        entity.mtoAlquiler = model.mtoAlquiler;
        entity.numCorrPredio = model.numCorrPredio;
        entity.numDocIdeDec = model.numDocIdeDec;
        entity.numMesesAlq = model.numMesesAlq;
        entity.desRazSoc = model.desRazSoc;
        return entity;
    }
}
