/*
 * Same shape as Excel: one ArchivoBase64 under data, null until setData runs.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model;

import java.io.Serializable;

public class Pdf implements Serializable {

    private ArchivoBase64 data;

    public ArchivoBase64 getData() {
        return data;
    }

    public void setData(ArchivoBase64 data) {
        this.data = data;
    }

}
