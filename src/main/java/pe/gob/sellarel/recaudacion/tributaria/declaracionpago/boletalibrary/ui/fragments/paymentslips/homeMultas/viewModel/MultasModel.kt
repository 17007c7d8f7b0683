package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.grupoCodigoMulta
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.tipoCodigoMulta

/** A fine code (or a header row of the fine list, type 0). */
data class MultasModel(
    val title: String? = "",
    val cod: String? = null,
    val type: Int = 0,
    val indTri: String? = null,
    val ind_tri_aso: String? = null,
    val tipo: tipoCodigoMulta? = null,
    val grupo: grupoCodigoMulta? = null,
    val orden: String? = null
)
