package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import android.os.AsyncTask;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514CabeceraDao;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraMapper;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514CabeceraResponse;

public class Deducciones3uitViewModel extends ViewModel {

    @Inject
    public Deducciones3uitViewModel() {
    }

    // renta2
    @Inject
    LisCas514CabeceraDao lisCas514CabeceraDao;

    public LiveData<LisCas514CabeceraResponse> getLocalLisCas514Cabecera() {
        MutableLiveData<LisCas514CabeceraResponse> data = new MutableLiveData<>();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> data.postValue(
                new LisCas514CabeceraResponse(LisCas514CabeceraMapper.mapEntityList(lisCas514CabeceraDao.getAll()))));
        return data;
    }
}
