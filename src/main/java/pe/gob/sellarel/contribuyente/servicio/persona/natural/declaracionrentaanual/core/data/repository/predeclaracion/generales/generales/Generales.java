/*
 * Groups general predeclaration data: numRuc and desRazonSocial plus a nested Cabecera and
 * IndicadorRenta, each a public field also reachable through a getter and setter. The object only
 * holds references and computes nothing.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.generales;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.cabecera.Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.generales.indicadorrenta.IndicadorRenta;

public class Generales {

    /**
     * Cabecera has its own numRuc as well; nothing here keeps the two values equal.
     */
    public String numRuc;
    public String desRazonSocial;
    /**
     * Neither nested object is copied by GeneralesMapper; CabeceraMapper and IndicadorRentaMapper
     * each turn these types into their own entities.
     */
    public Cabecera cabecera;
    public IndicadorRenta indicadorRenta;

    public String getNumRuc() {
        return numRuc;
    }

    public void setNumRuc(String numRuc) {
        this.numRuc = numRuc;
    }

    public String getDesRazonSocial() {
        return desRazonSocial;
    }

    public void setDesRazonSocial(String desRazonSocial) {
        this.desRazonSocial = desRazonSocial;
    }

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public IndicadorRenta getIndicadorRenta() {
        return indicadorRenta;
    }

    public void setIndicadorRenta(IndicadorRenta indicadorRenta) {
        this.indicadorRenta = indicadorRenta;
    }
}
