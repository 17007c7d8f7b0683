/*
 * Pairs a val code with its desc text; both are set once by the constructor and, with no setters,
 * only read afterwards.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model;

import java.io.Serializable;

/** One value of a parameter table. */
public class ParametroDetalleModel implements Serializable {

    private String val;
    private String desc;

    public ParametroDetalleModel(String val, String desc) {
        this.val = val;
        this.desc = desc;
    }

    public String getVal() {
        return val;
    }

    public String getDesc() {
        return desc;
    }
}
