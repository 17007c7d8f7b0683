package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas;

import java.util.List;

/** renta2: the cash liberalidades received in the informative section. */
public class LiberalidadEfectivo {
    public List<LisLiberaEfec> lisLiberaEfec;
}
