/*
 * Serializable bean holding one string, codCuenta, which stays null until setCodCuenta runs;
 * nothing checks its format.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class CuentaInterbancaria implements Serializable {

    private String codCuenta;

    public String getCodCuenta() {
        return codCuenta;
    }

    public void setCodCuenta(String codCuenta) {
        this.codCuenta = codCuenta;
    }

}
