/*
 * Holds the RentaSegunda summary: a refTabla String plus one value per casilla, named mtoCas
 * followed by the casilla number. Most are primitive long, so they default to 0 and can never be
 * null, while mtoCas364 and mtoCas366 are Strings and default to null. The fields are declared out
 * of numeric order, with mtoCas385 and mtoCas388 among the 35x values and mtoCas361 last, and
 * ResumenSegundaMapper passes them to the entity constructor in exactly this declared order.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentaSegunda.resumenSegunda;

public class ResumenSegunda {

    public String refTabla;
    /**
     * A primitive long, so a value that is never set reads as 0 rather than null and cannot be
     * told apart from a real zero; fractions cannot be held here, unlike the Double amounts in
     * LisCasilla350.
     */
    public long mtoCas350;
    public long mtoCas353;
    public long mtoCas354;
    public long mtoCas355;
    /**
     * Placed between mtoCas355 and mtoCas356 rather than in numeric order, and the mapper passes
     * it in this same position.
     */
    public long mtoCas385;
    public long mtoCas356;
    public long mtoCas357;
    public long mtoCas388;
    public long mtoCas358;
    public long mtoCas359;
    public long mtoCas360;
    public long mtoCas362;
    public long mtoCas363;
    /**
     * Unlike its neighbours this value is a String, so it may be null or hold non-numeric text,
     * and it must be parsed before it can be added to the long totals.
     */
    public String mtoCas364;
    public long mtoCas365;
    /**
     * Also a String, like mtoCas364, with the same null default.
     */
    public String mtoCas366;
    /**
     * Declared last, after mtoCas366, and passed last to the entity constructor, so the mapper's
     * argument list must keep it in that position.
     */
    public long mtoCas361;

    public String getRefTabla() {
        return refTabla;
    }

    public void setRefTabla(String refTabla) {
        this.refTabla = refTabla;
    }

    public long getMtoCas350() {
        return mtoCas350;
    }

    public void setMtoCas350(long mtoCas350) {
        this.mtoCas350 = mtoCas350;
    }

    public long getMtoCas353() {
        return mtoCas353;
    }

    public void setMtoCas353(long mtoCas353) {
        this.mtoCas353 = mtoCas353;
    }

    public long getMtoCas354() {
        return mtoCas354;
    }

    public void setMtoCas354(long mtoCas354) {
        this.mtoCas354 = mtoCas354;
    }

    public long getMtoCas355() {
        return mtoCas355;
    }

    public void setMtoCas355(long mtoCas355) {
        this.mtoCas355 = mtoCas355;
    }

    public long getMtoCas385() {
        return mtoCas385;
    }

    public void setMtoCas385(long mtoCas385) {
        this.mtoCas385 = mtoCas385;
    }

    public long getMtoCas356() {
        return mtoCas356;
    }

    public void setMtoCas356(long mtoCas356) {
        this.mtoCas356 = mtoCas356;
    }

    public long getMtoCas357() {
        return mtoCas357;
    }

    public void setMtoCas357(long mtoCas357) {
        this.mtoCas357 = mtoCas357;
    }

    public long getMtoCas388() {
        return mtoCas388;
    }

    public void setMtoCas388(long mtoCas388) {
        this.mtoCas388 = mtoCas388;
    }

    public long getMtoCas358() {
        return mtoCas358;
    }

    public void setMtoCas358(long mtoCas358) {
        this.mtoCas358 = mtoCas358;
    }

    public long getMtoCas359() {
        return mtoCas359;
    }

    public void setMtoCas359(long mtoCas359) {
        this.mtoCas359 = mtoCas359;
    }

    public long getMtoCas360() {
        return mtoCas360;
    }

    public void setMtoCas360(long mtoCas360) {
        this.mtoCas360 = mtoCas360;
    }

    public long getMtoCas362() {
        return mtoCas362;
    }

    public void setMtoCas362(long mtoCas362) {
        this.mtoCas362 = mtoCas362;
    }

    public long getMtoCas363() {
        return mtoCas363;
    }

    public void setMtoCas363(long mtoCas363) {
        this.mtoCas363 = mtoCas363;
    }

    public String getMtoCas364() {
        return mtoCas364;
    }

    public void setMtoCas364(String mtoCas364) {
        this.mtoCas364 = mtoCas364;
    }

    public long getMtoCas365() {
        return mtoCas365;
    }

    public void setMtoCas365(long mtoCas365) {
        this.mtoCas365 = mtoCas365;
    }

    public String getMtoCas366() {
        return mtoCas366;
    }

    public void setMtoCas366(String mtoCas366) {
        this.mtoCas366 = mtoCas366;
    }

    public long getMtoCas361() {
        return mtoCas361;
    }

    public void setMtoCas361(long mtoCas361) {
        this.mtoCas361 = mtoCas361;
    }
}
