/*
 * Copies box-519 donation rows into stored LisCas519Entity objects field by field, one row at a
 * time or a whole list.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.liscas519;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.LisCas519Entity;

public class LisCas519Mapper {

    /**
     * Builds a new entity for each row and copies all nine fields with no conversion, so a null
     * amount or date stays null. The entity's id is never set here.
     */
    public static LisCas519Entity map(LisCas519 model) {
        LisCas519Entity entity = new LisCas519Entity();
        entity.codTipDona = model.codTipDona;
        entity.desTipDona = model.desTipDona;
        entity.codModDona = model.codModDona;
        entity.desModDona = model.desModDona;
        entity.codTipDoc = model.codTipDoc;
        entity.numDoc = model.numDoc;
        entity.desRazSoc = model.desRazSoc;
        entity.fecDonacion = model.fecDonacion;
        entity.mtoDonacion = model.mtoDonacion;
        return entity;
    }

    /**
     * Keeps the input order in a new list, so row n of the input becomes entity n. A null list
     * throws NullPointerException in the loop.
     */
    public static List<LisCas519Entity> mapList(List<LisCas519> list) {
        List<LisCas519Entity> entities = new ArrayList<>();
        for (LisCas519 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
