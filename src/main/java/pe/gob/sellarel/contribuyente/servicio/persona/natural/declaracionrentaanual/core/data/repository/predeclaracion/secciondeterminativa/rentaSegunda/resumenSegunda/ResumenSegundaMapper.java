/*
 * Builds a ResumenSegundaEntity from a ResumenSegunda in one constructor call.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentasegunda.resumensegunda.ResumenSegundaEntity;

public class ResumenSegundaMapper {

    public static ResumenSegundaEntity map(ResumenSegunda model) {
        // All eighteen values go in by position in the model's declared order: refTabla, then
        // mtoCas350, 353, 354, 355, 385, 356, 357, 388, 358, 359, 360, 362, 363, 364, 365, 366 and
        // 361. Most are long, so swapping two of them still compiles; the order must match the
        // entity constructor's parameters.
        return new ResumenSegundaEntity(model.refTabla, model.mtoCas350, model.mtoCas353, model.mtoCas354,
                model.mtoCas355, model.mtoCas385, model.mtoCas356, model.mtoCas357,
                model.mtoCas388, model.mtoCas358, model.mtoCas359, model.mtoCas360,
                model.mtoCas362, model.mtoCas363, model.mtoCas364, model.mtoCas365,
                model.mtoCas366, model.mtoCas361);
    }
}
