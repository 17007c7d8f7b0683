package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.liscas519;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Entity;

public class LisCas519Mapper {

    public static LisCas519Entity map(LisCas519 model) {
        LisCas519Entity entity = new LisCas519Entity();
        entity.numRucEmisor = model.numRucEmisor;
        entity.desEmisor = model.desEmisor;
        entity.mtoAporte = model.mtoAporte;
        return entity;
    }

    public static List<LisCas519Entity> mapList(List<LisCas519> list) {
        List<LisCas519Entity> entities = new ArrayList<>();
        for (LisCas519 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
