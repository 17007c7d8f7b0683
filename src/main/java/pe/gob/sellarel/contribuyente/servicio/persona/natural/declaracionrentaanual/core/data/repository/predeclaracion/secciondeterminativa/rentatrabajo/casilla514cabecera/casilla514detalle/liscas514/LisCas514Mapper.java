/*
 * Moves casilla 514 detail rows between three shapes: the JSON-side LisCas514, the stored
 * LisCas514Entity and the LisCas514Model. map and mapList go from JSON to entity and mapJson goes
 * back, while mapModelEntity and mapEntity go between model and entity. Every method builds a new
 * object and copies the same 37 fields by reference; only the model paths also carry id and
 * idCabecera. A JSON row passed through map and then mapJson keeps all 37 values.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.casilla514detalle.liscas514;

import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;

public class LisCas514Mapper {

    /**
     * entity.id and entity.idCabecera are not assigned here, so the new entity holds whatever
     * defaults LisCas514Entity gives them, and any link to a header has to be set after this
     * returns.
     */
    public static LisCas514Entity map(LisCas514 model) {
        LisCas514Entity entity = new LisCas514Entity();
        // The field order follows the declaration order in LisCas514, and all four copy blocks use
        // that same order, so a missing field shows up when comparing them side by side.
        entity.numEjercicio = model.numEjercicio;
        entity.numFormulario = model.numFormulario;
        entity.codInconsistencia = model.codInconsistencia;
        entity.numFor = model.numFor;
        entity.desNomTit = model.desNomTit;
        entity.numRuc = model.numRuc;
        entity.indTipGasto = model.indTipGasto;
        entity.codDocEmisor = model.codDocEmisor;
        entity.numDocEmisor = model.numDocEmisor;
        entity.desNomEmisor = model.desNomEmisor;
        entity.codTipComprob = model.codTipComprob;
        entity.numSerie = model.numSerie;
        entity.numComprob = model.numComprob;
        entity.fecComprob = model.fecComprob;
        // Double values are copied as references, so a null amount stays null and is not turned
        // into 0.
        entity.mtoComprob = model.mtoComprob;
        entity.mtoDeduccion = model.mtoDeduccion;
        entity.fecFesembolso = model.fecFesembolso;
        entity.numPartidaReg = model.numPartidaReg;
        entity.mtoInteres = model.mtoInteres;
        entity.fecPago = model.fecPago;
        entity.codMedPago = model.codMedPago;
        entity.codFor = model.codFor;
        entity.indEstArchPers = model.indEstArchPers;
        entity.indEstFormVirt = model.indEstFormVirt;
        entity.indArchPers = model.indArchPers;
        // mtoOriginal, porAtribucion and mtoAtribuir are copied as text. These assignments compile
        // only while the entity fields keep the same String type.
        entity.mtoOriginal = model.mtoOriginal;
        entity.codForPago = model.codForPago;
        entity.porDeduccion = model.porDeduccion;
        entity.porAtribucion = model.porAtribucion;
        entity.mtoAtribuir = model.mtoAtribuir;
        entity.codTipVinc = model.codTipVinc;
        entity.numRucTit = model.numRucTit;
        entity.codTipBien = model.codTipBien;
        entity.indTipoAtrib = model.indTipoAtrib;
        entity.numPrestamo = model.numPrestamo;
        entity.indInconsistencia = model.indInconsistencia;
        entity.desInconsistencia = model.desInconsistencia;
        return entity;
    }

    /**
     * Order and count are kept: rows [a, b] give [map(a), map(b)], and an empty list gives an
     * empty result. A null list or a null element throws NullPointerException.
     */
    public static List<LisCas514Entity> mapList(List<LisCas514> list) {
        List<LisCas514Entity> entities = new ArrayList<>();
        for (LisCas514 model : list) {
            entities.add(map(model));
        }
        return entities;
    }

    /** A stored row back to the JSON shape of the pre-declaration. */
    public static LisCas514 mapJson(LisCas514Entity entity) {
        // This reverses map for the 37 data fields. LisCas514 has no id or idCabecera, so those
        // values are lost on this path.
        LisCas514 json = new LisCas514();
        json.numEjercicio = entity.numEjercicio;
        json.numFormulario = entity.numFormulario;
        json.codInconsistencia = entity.codInconsistencia;
        json.numFor = entity.numFor;
        json.desNomTit = entity.desNomTit;
        json.numRuc = entity.numRuc;
        json.indTipGasto = entity.indTipGasto;
        json.codDocEmisor = entity.codDocEmisor;
        json.numDocEmisor = entity.numDocEmisor;
        json.desNomEmisor = entity.desNomEmisor;
        json.codTipComprob = entity.codTipComprob;
        json.numSerie = entity.numSerie;
        json.numComprob = entity.numComprob;
        json.fecComprob = entity.fecComprob;
        json.mtoComprob = entity.mtoComprob;
        json.mtoDeduccion = entity.mtoDeduccion;
        json.fecFesembolso = entity.fecFesembolso;
        json.numPartidaReg = entity.numPartidaReg;
        json.mtoInteres = entity.mtoInteres;
        json.fecPago = entity.fecPago;
        json.codMedPago = entity.codMedPago;
        json.codFor = entity.codFor;
        json.indEstArchPers = entity.indEstArchPers;
        json.indEstFormVirt = entity.indEstFormVirt;
        json.indArchPers = entity.indArchPers;
        json.mtoOriginal = entity.mtoOriginal;
        json.codForPago = entity.codForPago;
        json.porDeduccion = entity.porDeduccion;
        json.porAtribucion = entity.porAtribucion;
        json.mtoAtribuir = entity.mtoAtribuir;
        json.codTipVinc = entity.codTipVinc;
        json.numRucTit = entity.numRucTit;
        json.codTipBien = entity.codTipBien;
        json.indTipoAtrib = entity.indTipoAtrib;
        json.numPrestamo = entity.numPrestamo;
        json.indInconsistencia = entity.indInconsistencia;
        json.desInconsistencia = entity.desInconsistencia;
        return json;
    }

    /** A row edited on a screen to the row to store; id and idCabecera are kept. */
    public static LisCas514Entity mapModelEntity(LisCas514Model model) {
        LisCas514Entity entity = new LisCas514Entity();
        // Unlike map, the entity takes the model's id and idCabecera, so a model read through
        // mapEntity and mapped back here keeps the identity it had.
        entity.id = model.id;
        entity.idCabecera = model.idCabecera;
        entity.numEjercicio = model.numEjercicio;
        entity.numFormulario = model.numFormulario;
        entity.codInconsistencia = model.codInconsistencia;
        entity.numFor = model.numFor;
        entity.desNomTit = model.desNomTit;
        entity.numRuc = model.numRuc;
        entity.indTipGasto = model.indTipGasto;
        entity.codDocEmisor = model.codDocEmisor;
        entity.numDocEmisor = model.numDocEmisor;
        entity.desNomEmisor = model.desNomEmisor;
        entity.codTipComprob = model.codTipComprob;
        entity.numSerie = model.numSerie;
        entity.numComprob = model.numComprob;
        entity.fecComprob = model.fecComprob;
        entity.mtoComprob = model.mtoComprob;
        entity.mtoDeduccion = model.mtoDeduccion;
        entity.fecFesembolso = model.fecFesembolso;
        entity.numPartidaReg = model.numPartidaReg;
        entity.mtoInteres = model.mtoInteres;
        entity.fecPago = model.fecPago;
        entity.codMedPago = model.codMedPago;
        entity.codFor = model.codFor;
        entity.indEstArchPers = model.indEstArchPers;
        entity.indEstFormVirt = model.indEstFormVirt;
        entity.indArchPers = model.indArchPers;
        entity.mtoOriginal = model.mtoOriginal;
        entity.codForPago = model.codForPago;
        entity.porDeduccion = model.porDeduccion;
        entity.porAtribucion = model.porAtribucion;
        entity.mtoAtribuir = model.mtoAtribuir;
        entity.codTipVinc = model.codTipVinc;
        entity.numRucTit = model.numRucTit;
        entity.codTipBien = model.codTipBien;
        entity.indTipoAtrib = model.indTipoAtrib;
        entity.numPrestamo = model.numPrestamo;
        entity.indInconsistencia = model.indInconsistencia;
        entity.desInconsistencia = model.desInconsistencia;
        return entity;
    }

    /**
     * Reverses mapModelEntity, turning a stored row into a model and carrying id and idCabecera
     * along with the 37 data fields, so mapModelEntity(mapEntity(e)) reproduces every field of e
     * that these methods copy.
     */
    public static LisCas514Model mapEntity(LisCas514Entity entity) {
        LisCas514Model model = new LisCas514Model();
        // A null entity throws NullPointerException at this first field read, before any other
        // field is touched.
        model.id = entity.id;
        model.idCabecera = entity.idCabecera;
        model.numEjercicio = entity.numEjercicio;
        model.numFormulario = entity.numFormulario;
        model.codInconsistencia = entity.codInconsistencia;
        model.numFor = entity.numFor;
        model.desNomTit = entity.desNomTit;
        model.numRuc = entity.numRuc;
        model.indTipGasto = entity.indTipGasto;
        model.codDocEmisor = entity.codDocEmisor;
        model.numDocEmisor = entity.numDocEmisor;
        model.desNomEmisor = entity.desNomEmisor;
        model.codTipComprob = entity.codTipComprob;
        model.numSerie = entity.numSerie;
        model.numComprob = entity.numComprob;
        model.fecComprob = entity.fecComprob;
        model.mtoComprob = entity.mtoComprob;
        model.mtoDeduccion = entity.mtoDeduccion;
        model.fecFesembolso = entity.fecFesembolso;
        model.numPartidaReg = entity.numPartidaReg;
        model.mtoInteres = entity.mtoInteres;
        model.fecPago = entity.fecPago;
        model.codMedPago = entity.codMedPago;
        model.codFor = entity.codFor;
        model.indEstArchPers = entity.indEstArchPers;
        model.indEstFormVirt = entity.indEstFormVirt;
        model.indArchPers = entity.indArchPers;
        model.mtoOriginal = entity.mtoOriginal;
        model.codForPago = entity.codForPago;
        model.porDeduccion = entity.porDeduccion;
        model.porAtribucion = entity.porAtribucion;
        model.mtoAtribuir = entity.mtoAtribuir;
        model.codTipVinc = entity.codTipVinc;
        model.numRucTit = entity.numRucTit;
        model.codTipBien = entity.codTipBien;
        model.indTipoAtrib = entity.indTipoAtrib;
        model.numPrestamo = entity.numPrestamo;
        model.indInconsistencia = entity.indInconsistencia;
        // desInconsistencia is the last of the 37 fields. A field added to LisCas514Model or
        // LisCas514Entity needs a line here and in mapModelEntity, or it is not carried between
        // them.
        model.desInconsistencia = entity.desInconsistencia;
        return model;
    }
}
