package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.Grupo

/** A tribute (or a header row of the tribute lists: type 0 header, 1 favourite, 2 any tribute). */
data class TributoModel(
    val title: String? = "",
    val cod: String? = "",
    val type: Int = 0,
    val indTri: String? = null,
    val ind_tri_aso: String? = null,
    val tipo: String? = null,
    val grupo: Grupo? = null,
    val orden: String? = null
) {
    /** Periods the tribute is restricted to; none means any period. */
    val listPeriod: List<String> = emptyList()
}
