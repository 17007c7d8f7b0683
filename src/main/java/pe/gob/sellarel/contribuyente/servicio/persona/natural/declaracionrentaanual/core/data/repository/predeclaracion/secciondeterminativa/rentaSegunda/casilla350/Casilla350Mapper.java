/*
 * Converts LisCasilla350 rows into Casilla350Entity objects: map copies the twelve fields of one
 * row, and mapList applies it to every row in order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.casilla350;

import java.util.ArrayList;
import java.util.List;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.lisCas350.Casilla350Entity;

public class Casilla350Mapper {

    /**
     * Every field is copied as is, boxed Double and Long values as the same references and nulls
     * kept; nothing checks that mtoGanancia equals mtoPrecVenta minus mtoCostoComp. A null model
     * throws NullPointerException.
     */
    public static Casilla350Entity map(LisCasilla350 model) {
        Casilla350Entity entity = new Casilla350Entity();
        entity.codTipCalpartic = model.codTipCalpartic;
        entity.codTipFteRta = model.codTipFteRta;
        entity.codTipDoc = model.codTipDoc;
        entity.numDoc = model.numDoc;
        entity.desRazSoc = model.desRazSoc;
        entity.perRta = model.perRta;
        entity.mtoCostoComp = model.mtoCostoComp;
        entity.mtoPrecVenta = model.mtoPrecVenta;
        entity.mtoGanancia = model.mtoGanancia;
        entity.cntVal = model.cntVal;
        entity.numRucEmi = model.numRucEmi;
        entity.desRazSocEmi = model.desRazSocEmi;
        return entity;
    }

    public static List<Casilla350Entity> mapList(List<LisCasilla350> list) {
        // Returns a new list with the same size and order as the input, empty for an empty list; a
        // null list throws NullPointerException.
        List<Casilla350Entity> entities = new ArrayList<>();
        for (LisCasilla350 model : list) {
            entities.add(map(model));
        }
        return entities;
    }
}
