/*
 * Holds the work-income section of the pre-declaration as one object of references: a
 * ResumenTrabajo summary, one holder per casilla, a casilla 514 header and a ReplicaCasilla514
 * from the API model package. Nothing here copies, checks or computes anything. Each field stays
 * null until a caller sets it, and every accessor returns or stores the same reference it was
 * given.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ReplicaCasilla514;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla107.LisCasilla107;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla108.Casilla108;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla111.Casilla111;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla116.Casilla116;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla519.Casilla519;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.deduccionitf.DeduccionItf;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.resumentrabajo.ResumenTrabajo;

public class RentaTrabajo {

    public ResumenTrabajo resumenTrabajo;
    public Casilla519 casilla519;
    /**
     * Casilla111 and Casilla108 each wrap one list of rows with issuer RUC, issuer description and
     * amount, and LisCas111Mapper and LisCas108Mapper turn those lists into entity lists.
     */
    public Casilla111 casilla111;
    public Casilla108 casilla108;
    /**
     * The header holds a refTabla string and a list of LisCas514Cabecera rows. The LisCas514
     * detail rows sit in Casilla514Detalle, which this class does not reference.
     */
    public Casilla514Cabecera casilla514Cabecera;
    /**
     * This field is named casilla522 but typed DeduccionItf, so its accessors are getCasilla522
     * and setCasilla522. When tracing it, search by the field name, not the type.
     */
    public DeduccionItf casilla522;
    /**
     * This is a LisCasilla107 wrapper, not the rows themselves: reach the rows through cas107List,
     * then pass them to Casilla107Mapper.mapList to convert them.
     */
    public LisCasilla107 casilla107;
    /**
     * Its rows, LisCas116, carry a country code in place of an issuer RUC.
     */
    public Casilla116 casilla116;
    /**
     * Typed from the API model package rather than this repository package, so any change to that
     * class reaches this container directly.
     */
    public ReplicaCasilla514 replicaCasilla514;

    public ResumenTrabajo getResumenTrabajo() {
        return resumenTrabajo;
    }

    public void setResumenTrabajo(ResumenTrabajo resumenTrabajo) {
        this.resumenTrabajo = resumenTrabajo;
    }

    public Casilla519 getCasilla519() {
        return casilla519;
    }

    public void setCasilla519(Casilla519 casilla519) {
        this.casilla519 = casilla519;
    }

    public Casilla111 getCasilla111() {
        return casilla111;
    }

    public void setCasilla111(Casilla111 casilla111) {
        this.casilla111 = casilla111;
    }

    public Casilla108 getCasilla108() {
        return casilla108;
    }

    public void setCasilla108(Casilla108 casilla108) {
        this.casilla108 = casilla108;
    }

    public Casilla514Cabecera getCasilla514Cabecera() {
        return casilla514Cabecera;
    }

    public void setCasilla514Cabecera(Casilla514Cabecera casilla514Cabecera) {
        this.casilla514Cabecera = casilla514Cabecera;
    }

    public DeduccionItf getCasilla522() {
        return casilla522;
    }

    public void setCasilla522(DeduccionItf casilla522) {
        this.casilla522 = casilla522;
    }

    public LisCasilla107 getCasilla107() {
        return casilla107;
    }

    public void setCasilla107(LisCasilla107 casilla107) {
        this.casilla107 = casilla107;
    }

    public Casilla116 getCasilla116() {
        return casilla116;
    }

    public void setCasilla116(Casilla116 casilla116) {
        this.casilla116 = casilla116;
    }

    public ReplicaCasilla514 getReplicaCasilla514() {
        return replicaCasilla514;
    }

    public void setReplicaCasilla514(ReplicaCasilla514 replicaCasilla514) {
        this.replicaCasilla514 = replicaCasilla514;
    }
}
