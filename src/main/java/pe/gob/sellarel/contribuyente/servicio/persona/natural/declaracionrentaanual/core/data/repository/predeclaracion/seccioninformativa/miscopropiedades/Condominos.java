/*
 * Holds one entry of CondominosList as four public String fields with plain getters and setters.
 * CondominosMapper copies them unchanged into a CondominosEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades;

public class Condominos {

    public String numPartida;
    public String desDireccion;
    /**
     * porParticipacion and mtoValBien are Strings, not numbers, so nothing here parses, rounds or
     * range-checks them. Code that does arithmetic with them must parse them first and handle null
     * and unparsable text.
     */
    public String porParticipacion;
    public String mtoValBien;

    public String getNumPartida() {
        return numPartida;
    }

    public void setNumPartida(String numPartida) {
        this.numPartida = numPartida;
    }

    public String getDesDireccion() {
        return desDireccion;
    }

    public void setDesDireccion(String desDireccion) {
        this.desDireccion = desDireccion;
    }

    public String getPorParticipacion() {
        return porParticipacion;
    }

    public void setPorParticipacion(String porParticipacion) {
        this.porParticipacion = porParticipacion;
    }

    public String getMtoValBien() {
        return mtoValBien;
    }

    public void setMtoValBien(String mtoValBien) {
        this.mtoValBien = mtoValBien;
    }
}
