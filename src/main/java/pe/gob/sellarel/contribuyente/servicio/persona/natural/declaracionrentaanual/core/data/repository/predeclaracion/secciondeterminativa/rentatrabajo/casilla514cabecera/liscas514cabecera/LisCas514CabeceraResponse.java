/*
 * Carries the result of one casilla-514 header call in one of four forms: the header list, a PDF
 * body, a service error or a thrown failure. Each constructor sets one field and leaves the others
 * null. Callers tell the forms apart by which getter returns a non-null value.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera;

import java.util.List;
import okhttp3.ResponseBody;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514CabeceraModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.ErrorGeneral;

/** The answer of one call: the body, or the error, or the failure. */
public class LisCas514CabeceraResponse {

    /**
     * Set only by the list constructor; null in the other three forms.
     */
    private List<LisCas514CabeceraModel> lisCas514Cabecera;
    /**
     * An okhttp ResponseBody is streamed and can be read only once, so whoever takes it from
     * getdeduccion3AdiPdf should read it a single time and close it.
     */
    private ResponseBody deduccion3AdiPdf;
    /**
     * The error object from the service, as opposed to a local failure held in error.
     */
    private ErrorGeneral errorGeneral;
    /**
     * A failure caught while making the call, such as an I/O or parsing exception; null in every
     * other form.
     */
    private Throwable error;

    /**
     * A null list still selects this form, so every getter returns null and the response looks
     * like none of the forms.
     */
    public LisCas514CabeceraResponse(List<LisCas514CabeceraModel> lisCas514Cabecera) {
        this.lisCas514Cabecera = lisCas514Cabecera;
    }

    /** The PDF of the additional deductions. */
    public LisCas514CabeceraResponse(ResponseBody deduccion3AdiPdf) {
        this.deduccion3AdiPdf = deduccion3AdiPdf;
    }

    public LisCas514CabeceraResponse(ErrorGeneral errorGeneral) {
        this.errorGeneral = errorGeneral;
    }

    public LisCas514CabeceraResponse(Throwable error) {
        this.error = error;
    }

    public List<LisCas514CabeceraModel> getLisCas514Cabecera() {
        return lisCas514Cabecera;
    }

    public ResponseBody getdeduccion3AdiPdf() {
        return deduccion3AdiPdf;
    }

    public ErrorGeneral getErrorGeneral() {
        return errorGeneral;
    }

    public Throwable getError() {
        return error;
    }
}
