package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.artesaniaturismo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Repository;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514.LisCas514Response;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.repository.RentaRepository;

public class ArtesaniaTurismoViewModel extends ViewModel {

    @Inject
    public ArtesaniaTurismoViewModel() {
    }

    // renta1
    @Inject
    LisCas514Repository lisCas514Repository;

    public LiveData<LisCas514Response> getLocalLisCas514Detalles(String indTipGasto) {
        return lisCas514Repository.getLocalLisCas514Detalles(indTipGasto);
    }

    public void updateMonto(LisCas514CabeceraModel lisCas514CabeceraModel) {
        lisCas514Repository.actualizarCabecera514(lisCas514CabeceraModel);
    }

    public void registrar(LisCas514Model lisCas514Model) {
        lisCas514Repository.registrar(lisCas514Model);
    }

    public void modificar(LisCas514Model lisCas514Model) {
        lisCas514Repository.modificarArtesaniaTurismo(lisCas514Model);
    }

    public void eliminar(int id) {
        lisCas514Repository.eliminar(id);
    }

    @Inject
    RentaRepository rentaRepository;

    public LiveData<DatosPrincipalesResponse> getRuc(String token, String ticket, String ruc) {
        return rentaRepository.getDatosPrincipales(token, ticket, ruc);
    }

}
