/*
 * Turns a list of LisCas128 rows into LisCas128Entity objects, one per row in input order, through
 * the entity's five-argument constructor.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.determinaciondeuda.rentatrabajo.pagosdirectosquinta.LisCas128Entity;

public class PagosDirectosQuintaMapper {

    public static List<LisCas128Entity> mapList(List<LisCas128> list) {
        List<LisCas128Entity> entities = new ArrayList<>();
        for (LisCas128 model : list) {
            // Arguments are positional and four adjacent ones are Strings, so swapping perPago,
            // numFormulario, numOrdOpe or fecPago still compiles; the order here must match the
            // entity constructor's parameter order.
            entities.add(new LisCas128Entity(model.perPago, model.numFormulario, model.numOrdOpe, model.fecPago, model.mtoPagSInt));
        }
        return entities;
    }
}
