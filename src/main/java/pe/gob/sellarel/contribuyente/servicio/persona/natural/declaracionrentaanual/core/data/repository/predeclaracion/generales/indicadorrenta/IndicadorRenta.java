/*
 * Holds four String indicators, indCas514, indRentaPrimera, indRentaSegunda and indRentaTrabajo,
 * as public fields with getters and setters; Generales nests one, and IndicadorRentaMapper copies
 * all four into an IndicadorRentaEntity.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta;

public class IndicadorRenta {

    /**
     * These are Strings rather than booleans, so any value, null included, is kept as given, and
     * callers must agree on the values they compare against.
     */
    public String indCas514;
    public String indRentaPrimera;
    public String indRentaSegunda;
    public String indRentaTrabajo;

    public String getIndCas514() {
        return indCas514;
    }

    public void setIndCas514(String indCas514) {
        this.indCas514 = indCas514;
    }

    public String getIndRentaPrimera() {
        return indRentaPrimera;
    }

    public void setIndRentaPrimera(String indRentaPrimera) {
        this.indRentaPrimera = indRentaPrimera;
    }

    public String getIndRentaSegunda() {
        return indRentaSegunda;
    }

    public void setIndRentaSegunda(String indRentaSegunda) {
        this.indRentaSegunda = indRentaSegunda;
    }

    public String getIndRentaTrabajo() {
        return indRentaTrabajo;
    }

    public void setIndRentaTrabajo(String indRentaTrabajo) {
        this.indRentaTrabajo = indRentaTrabajo;
    }
}
