/*
 * Groups the parts of the informative section of the pre-declaration into one object: the
 * informative box values, exempt and non-taxable income, dividends received, foreign-source
 * income, expense attributions, rents, co-owners and cash gifts. Each part is a separate list or
 * value type, kept by reference with no copy. Every field starts null and stays null until it is
 * set, so readers must check each part on its own. The accessor names follow the field names, not
 * the type names, for example getDividendPercibidos for a DividendoPercibidoList.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.alquileres.AlquileresList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.atribucionesgastos.AtribucionesGastos;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.dividendopercibidos.DividendoPercibidoList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.fuenteextranjera.FuenteExtranjeraList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.miscopropiedades.CondominosList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.CasillaInformativa;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.ExoneradaInafectaList;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.seccioninformativa.rentasexoneradas.LiberalidadEfectivo;

public class SeccInformativa {

    /**
     * The box values of the informative section, as distinct from the list parts that follow.
     */
    public CasillaInformativa casillaInformativa;
    /**
     * The field name ends in "InafectasList" while its type is ExoneradaInafectaList; the
     * accessors follow the field name.
     */
    public ExoneradaInafectaList exoneradaInafectasList;
    /**
     * Named dividendPercibidos; its accessors are getDividendPercibidos and setDividendPercibidos.
     */
    public DividendoPercibidoList dividendPercibidos;
    public FuenteExtranjeraList fuenteExtranjeraList;
    /**
     * Wraps the list of spouse expense attributions, whose rows are LisAtribGastos.
     */
    public AtribucionesGastos atribucionesGastos;
    /**
     * Named alquileres, without "List", even though its type is AlquileresList.
     */
    public AlquileresList alquileres;
    public CondominosList condominosList;
    /**
     * A single value, not a list, unlike most of the parts above.
     */
    public LiberalidadEfectivo liberalidadEfectivo;

    public CasillaInformativa getCasillaInformativa() {
        return casillaInformativa;
    }

    public void setCasillaInformativa(CasillaInformativa casillaInformativa) {
        this.casillaInformativa = casillaInformativa;
    }

    public ExoneradaInafectaList getExoneradaInafectasList() {
        return exoneradaInafectasList;
    }

    public void setExoneradaInafectasList(ExoneradaInafectaList exoneradaInafectasList) {
        this.exoneradaInafectasList = exoneradaInafectasList;
    }

    public DividendoPercibidoList getDividendPercibidos() {
        return dividendPercibidos;
    }

    public void setDividendPercibidos(DividendoPercibidoList dividendPercibidos) {
        this.dividendPercibidos = dividendPercibidos;
    }

    public FuenteExtranjeraList getFuenteExtranjeraList() {
        return fuenteExtranjeraList;
    }

    public void setFuenteExtranjeraList(FuenteExtranjeraList fuenteExtranjeraList) {
        this.fuenteExtranjeraList = fuenteExtranjeraList;
    }

    public AtribucionesGastos getAtribucionesGastos() {
        return atribucionesGastos;
    }

    public void setAtribucionesGastos(AtribucionesGastos atribucionesGastos) {
        this.atribucionesGastos = atribucionesGastos;
    }

    public AlquileresList getAlquileres() {
        return alquileres;
    }

    public void setAlquileres(AlquileresList alquileres) {
        this.alquileres = alquileres;
    }

    public CondominosList getCondominosList() {
        return condominosList;
    }

    public void setCondominosList(CondominosList condominosList) {
        this.condominosList = condominosList;
    }

    public LiberalidadEfectivo getLiberalidadEfectivo() {
        return liberalidadEfectivo;
    }

    public void setLiberalidadEfectivo(LiberalidadEfectivo liberalidadEfectivo) {
        this.liberalidadEfectivo = liberalidadEfectivo;
    }
}
