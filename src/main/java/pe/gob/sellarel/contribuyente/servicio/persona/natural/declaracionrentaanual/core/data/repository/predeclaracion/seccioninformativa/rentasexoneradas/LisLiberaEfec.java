package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

/** renta2: one cash liberalidad received (its amount as text). */
public class LisLiberaEfec {
    public String impRecib;
}
