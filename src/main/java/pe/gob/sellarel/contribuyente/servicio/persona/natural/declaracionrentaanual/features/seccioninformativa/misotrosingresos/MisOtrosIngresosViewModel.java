/*
 * Reads and writes the single stored informative-box record used by the other-income screens. The
 * static casillaInformativa query maps the DAO's entity into a CasillaInformativaModel wrapped in
 * a response. It is public so other classes can run it with their own DAO. Updates are queued on
 * AsyncTask.SERIAL_EXECUTOR and run one at a time, in order, off the calling thread.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misotrosingresos;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas.ConsultaLocal;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.casillainformativa.CasillaInformativaDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.CasillaInformativaModel;

public class MisOtrosIngresosViewModel extends ViewModel {

    @Inject
    public MisOtrosIngresosViewModel() {
    }

    @Inject
    CasillaInformativaDao casillaInformativaDao;

    public LiveData<CasillaInformativaResponse> getCasillaInformativa() {
        // Uses the injected DAO, so it must not be called before injection has run.
        return casillaInformativa(casillaInformativaDao);
    }

    /** Stores box 518, the total income of the exercise outside work income. */
    public void updateTotalIngresosEjercicio(CasillaInformativaModel model) {
        // Only id and mtoCas518 are read from the model, so no other column is written. The call
        // returns before the update runs, so a read made straight after may still see the old
        // value.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> casillaInformativaDao.updateMtoCas518(model.id, model.mtoCas518));
    }

    public static LiveData<CasillaInformativaResponse> casillaInformativa(CasillaInformativaDao dao) {
        // ConsultaLocal.consultar runs the DAO getter and hands its result to this function.
        return ConsultaLocal.consultar(dao::getCasillaInformativa, entity -> {
            // A missing row yields a response with a null model rather than an error; the screens
            // show that as an empty list and a zero total.
            if (entity == null) {
                return new CasillaInformativaResponse((CasillaInformativaModel) null);
            }
            // The mapper's result then gets the six box amounts straight from the entity, so these
            // fields hold the stored values whatever the mapper set for them.
            CasillaInformativaModel model = CasillaInformativaMapper.mapEntity(entity);
            model.mtoCas200 = entity.mtoCas200;
            model.mtoCas201 = entity.mtoCas201;
            model.mtoCas203 = entity.mtoCas203;
            model.mtoCas998 = entity.mtoCas998;
            model.mtoCas999 = entity.mtoCas999;
            model.mtoCas518 = entity.mtoCas518;
            return new CasillaInformativaResponse(model);
        });
    }
}
