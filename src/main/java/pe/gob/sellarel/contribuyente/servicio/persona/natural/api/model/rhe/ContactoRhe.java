/*
 * Serializable carrier of one contact phone number, nested inside DatosContribuyenteRhe.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class ContactoRhe implements Serializable {

    /**
     * Kept as text, so no digit or length check happens here.
     */
    private String numTelefono1;

    public String getNumTelefono1() {
        return numTelefono1;
    }

    public void setNumTelefono1(String numTelefono1) {
        this.numTelefono1 = numTelefono1;
    }

}
