package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.rhe;

import java.io.Serializable;

public class Cuota implements Serializable {

    private String fecVencimiento;

    public String getFecVencimiento() {
        return fecVencimiento;
    }

    public void setFecVencimiento(String fecVencimiento) {
        this.fecVencimiento = fecVencimiento;
    }

}
