/*
 * Turns a ResumenPrimera model into a new ResumenPrimeraEntity by copying its three amounts field
 * for field, with no rounding, defaults or checks.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentaprimera.resumenprimera.ResumenPrimeraEntity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaprimera.RentaPrimera;

public class ResumenPrimeraMapper {

    /** The summary row of first-category income; rentaPrimera is the section it belongs to. */
    public static ResumenPrimeraEntity map(ResumenPrimera model, RentaPrimera rentaPrimera) {
        // Each call builds a fresh entity, so two calls on the same model give two distinct
        // entities with equal amounts.
        ResumenPrimeraEntity entity = new ResumenPrimeraEntity();
        // The Double references are copied as they are, so a null amount stays null rather than
        // becoming 0, and a null model throws NullPointerException here.
        entity.mtoCas100 = model.mtoCas100;
        entity.mtoCas101 = model.mtoCas101;
        entity.mtoCas102 = model.mtoCas102;
        return entity;
    }
}
