/*
 * Groups the RentaTrabajo part of the debt determination into five independent holders. Most of
 * these wrap a single list of row objects, and those rows have their own mappers to local
 * entities. All five holders start null, and the setters store the given object as is. A caller
 * must therefore null-check both the holder and its list before mapping.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.credirfuenteextran.CredIRFuenteExtran;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenidorentas.ImpRetenidoRentas;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.impretenrentasqnta.ImpRetenRentasQnta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.determinaciondeuda.rentatrabajo.pagodirectoir.PagosDirectosTrabList;

public class RentaTrabajo {

    /**
     * LisCas130 rows here and LisCas131 rows in impRetenRentasQnta have identical fields, yet they
     * map to different entity types, so the two must not be swapped.
     */
    public ImpRetenidoRentas impRetenidoRentas;
    public PagosDirectosTrabList pagosDirectosTrabList;
    public ImpRetenRentasQnta impRetenRentasQnta;
    public PagoDirectIRQuinta pagoDirectIRQuinta;
    /**
     * Holds the LisCas122 rows, each a country code, an income description and a tax amount, which
     * LisCas122Mapper converts.
     */
    public CredIRFuenteExtran credIRFuenteExtran;

    public ImpRetenidoRentas getImpRetenidoRentas() {
        return impRetenidoRentas;
    }

    public void setImpRetenidoRentas(ImpRetenidoRentas impRetenidoRentas) {
        this.impRetenidoRentas = impRetenidoRentas;
    }

    public PagosDirectosTrabList getPagosDirectosTrabList() {
        return pagosDirectosTrabList;
    }

    public void setPagosDirectosTrabList(PagosDirectosTrabList pagosDirectosTrabList) {
        this.pagosDirectosTrabList = pagosDirectosTrabList;
    }

    public ImpRetenRentasQnta getImpRetenRentasQnta() {
        return impRetenRentasQnta;
    }

    public void setImpRetenRentasQnta(ImpRetenRentasQnta impRetenRentasQnta) {
        this.impRetenRentasQnta = impRetenRentasQnta;
    }

    public PagoDirectIRQuinta getPagoDirectIRQuinta() {
        return pagoDirectIRQuinta;
    }

    public void setPagoDirectIRQuinta(PagoDirectIRQuinta pagoDirectIRQuinta) {
        this.pagoDirectIRQuinta = pagoDirectIRQuinta;
    }

    public CredIRFuenteExtran getCredIRFuenteExtran() {
        return credIRFuenteExtran;
    }

    public void setCredIRFuenteExtran(CredIRFuenteExtran credIRFuenteExtran) {
        this.credIRFuenteExtran = credIRFuenteExtran;
    }
}
