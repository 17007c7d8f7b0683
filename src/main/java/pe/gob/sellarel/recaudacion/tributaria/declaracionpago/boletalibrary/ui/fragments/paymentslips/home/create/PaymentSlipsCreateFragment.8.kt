package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.app.Dialog
import android.util.Log
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.Grupo
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.grupoCodigoMulta
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.listTipos
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.tipoCodigoMulta
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.PaymentSlipsUtils
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(),
    MonthYearPickerDialog.EditNameDialogListener,
    SelectTirbutosDialog.SelectTributoDialogListener,
    SelectTirbutosDialog.UpdateDialogListener,
    SelectMultaDialog.SelectItemMultaDialogListener  {

    companion object {
        fun newInstance(): PaymentSlipsCreateFragment {
            return PaymentSlipsCreateFragment()
        }
    }
    private lateinit var viewModel: PaymentSlipsCreateViewModel
    private var tributeModel: TributoModel? = null
    //Multa: listado de tipo Infraccion
    private var listTipoInfraccion: ArrayList<listTipos> = ArrayList()
    private val tipoNombreInfraccion: ArrayList<String> = ArrayList()
    //Multa: listado de tipo Código de infracción
    private val listDataFiltro: ArrayList<MultasModel> = ArrayList()
    private val listDataMulta: ArrayList<MultasModel> = ArrayList()

    private var listDataTributoAsociados: MutableList<TributoModel> = mutableListOf()
    private var listDataTributoAsocFiltro: MutableList<TributoModel> = mutableListOf()
    private var listData: MutableList<TributoModel> = mutableListOf()
    private var listDataBusqueda: MutableList<TributoModel> = mutableListOf()
    /**
     * This holds only the latest alert, so dismissing it closes just the most recent one.
     */
    var dialog: Dialog? = null
    private var valFechaActual: Boolean = false


    fun messageValidFecha() {
        // The flag is cleared before the alert opens, so each time it is set the warning appears
        // only once.
        valFechaActual = false
        dialog =
            context?.let {
                PaymentSlipsUtils.Call_DialogAlertBoleta(
                    it,
                    "El periodo seleccionado aún no ha vencido.",
                    OnNegativeButton = {
                        dialog?.dismiss()
                    }
                )
            }
    }

    fun getTributos() {

        showLoading()

        viewModel.getTributosData(requireContext())
            .observe(viewLifecycleOwner) {

                // An empty tribute list skips the favourites lookup, leaving listData and
                // listDataBusqueda as they were.
                if (it.isNotEmpty()) {
                    getFavoritesTributes(it)
                }

                // The stored cart is reloaded after the tribute list arrives, so the entries being
                // edited can be matched against loaded tributes.
                if (arguments?.getString("paymentCart", null) != null) {
                    loadSelectedDataToUpdate()
                }
            }

        hideLoading()

    }


    private fun getFavoritesTributes(dataTributos: List<TributoModel>) {

        showLoading()

        val listDataAux = mutableListOf<TributoModel>()

        viewModel.getFavoritesTributes(requireContext())
            .observe(viewLifecycleOwner) {  dataTributos2 ->

                val dataString = ArrayList<TributoModel>()

                val finalList = ArrayList<TributoModel>()

                if (dataTributos2.isNotEmpty()) {
                    dataString.add(
                        TributoModel(
                            "Mis tributos frecuentes",
                            "0000"
                        )
                    )

                    dataTributos2!!.forEach { response ->

                        dataString.add(
                            TributoModel(
                                response!!.desLar!!,
                                response.codTri!!,
                                1,
                                response.indTri.toString(),
                                response.ind_tri_aso.toString(),
                                response.tipo.toString(),
                                null,
                                orden=response.orden.toString()
                            )
                        )
                        // Sorting by cod compares strings, so codes order character by character,
                        // not by numeric value. The "0000" header takes part in this sort.
                        if (dataString.size > 1) {
                            dataString.sortBy { it.cod }
                        }
                    }
                }

                dataString.add(
                    TributoModel(
                        "Todos los tributos",
                        "99"
                    )
                )

                dataTributos.forEach { data ->

                    if (dataTributos2.isNotEmpty()) {

                        dataTributos2.forEach { response ->

                            if (response!!.codTri != data.cod && response.desLar != data.title) {

                                data.cod?.let { cod ->
                                    data.title?.let { title ->
                                        TributoModel(
                                            title,
                                            cod,
                                            2,
                                            data.indTri.toString(),
                                            data.ind_tri_aso.toString(),
                                            data.tipo.toString(),
                                            null,
                                            orden =data.orden.toString()
                                        )
                                    }
                                }?.let { finalList.add(it) }
                            }

                        }


                    } else {
                        finalList.add(
                            TributoModel(
                                data.title,
                                data.cod,
                                2,
                                data.indTri.toString(),
                                data.ind_tri_aso.toString(),
                                data.tipo.toString(),
                                null,
                                orden =data.orden.toString()
                            )

                        )
                    }

                }

                if (finalList.size > 1) {
                    finalList.sortBy { it.cod }
                }

                dataString.addAll(finalList)
                listData.clear()
                // Drop duplicates while keeping the current order
                val ArrayTributos: List<TributoModel> = dataString.toSet().toList()
                listData.addAll(ArrayTributos)
                hideLoading()
            }

        // This runs as soon as the observer is registered, before the favourites arrive. Until the
        // observer replaces it, listData holds the plain tribute list, so the dialog always has
        // something to show.
        if (listData.isEmpty()) {
            listData.addAll(dataTributos)
        }

        // The search list holds every tribute once, with type 2 and no headers or favourites. This
        // is what the dialog filters against.
        dataTributos.forEach { data ->

            listDataAux.add(
                TributoModel(
                    data.title,
                    data.cod,
                    2,
                    data.indTri.toString(),
                    data.ind_tri_aso.toString(),
                    data.tipo.toString(),
                    null,
                    orden= data.orden.toString()
                )

            )

        }
        listDataBusqueda.clear()
        listDataBusqueda.addAll(listDataAux)


    }

    private fun openSelectPeriod() {

        val mBuilder = SelectTirbutosDialog()
        mBuilder.setListener(this)
        mBuilder.setUpdateListener(this)
        // Fines use the associated-tribute lists built in obtenerDatos. Every other payment type
        // uses the tribute and favourite lists.
        if (Constantes.IdTipoPago == "MULTAS") {
            mBuilder.setListData(listDataTributoAsociados)
            mBuilder.setListDataBusqueda(listDataTributoAsocFiltro)
        } else {
            mBuilder.setListData(listData)
            mBuilder.setListDataBusqueda(listDataBusqueda)
        }
        mBuilder.show(requireActivity().supportFragmentManager, "SelectTirbutosDialog.kt")
    }

    /**
     * The choice is stored both in the view model, for validation and the form, and locally in
     * tributeModel.
     */
    override fun selectTributo(item: TributoModel) {
        viewModel.getSelectItemTribute().value = item
        tributeModel = item
    }

    private fun validateTributos() {

        // Turns the selected "month/year" period into year followed by month with no separator.
        // For example, "03/2020" becomes "202003". The period and the selected tribute must both
        // be set before this runs.
        val auxDate =
            viewModel.getPeriodSelect().value?.split("/")?.reversed()?.joinToString("")

        viewModel.validateTributos(
            requireContext(),
            auxDate!!,
            viewModel.getSelectItemTribute().value!!.cod!!
        ).observe(
            this@PaymentSlipsCreateFragment,
            {


                if (it != null) {
                    if (it.success == true) {

                        // indSemDoc selects the sub-period input. Zero or less disables it, 1
                        // shows the week box, and anything higher shows the fortnight box. A null
                        // or non-numeric value throws here.
                        val indSemDoc = it.data?.indSemDoc!!.toInt()
                        when {

                            indSemDoc <= 0 -> {
                                viewModel.disableSelectSemana()
                            }

                            indSemDoc == 1 -> {
                                viewModel.enableSelectSemana()
                                viewModel.showSemanaTextBox()
                            }

                            else -> {
                                viewModel.enableSelectSemana()
                                viewModel.showQuincenaTextBox()
                            }

                        }

                    }

                }


                // This runs even when the response failed or was null, so a pending date warning
                // is still shown.
                if(valFechaActual){
                    messageValidFecha()
                }

            }
        )
    }


    fun obtenerDatos() {
        showLoading()
        viewModel.getObtenerListaTipoMultas(
            requireContext(),
            "APPERSONAS-FORM1662"
        ).observe(viewLifecycleOwner) {
            // Each type is added to both lists in the same order, so an index in
            // tipoNombreInfraccion points at the same type in listTipoInfraccion.
            for (i in it!!) {
                listTipoInfraccion.add(
                    listTipos(
                        i!!.id,
                        i.nombre
                    )
                );
                tipoNombreInfraccion.add(i!!.nombre.toString())
            }
        }

        viewModel.getObtenerListaCodigoMultas(
            requireContext(),
            "APPERSONAS-FORM1662"
        ).observe(viewLifecycleOwner) {
            // listDataFiltro is appended to without clearing, so it keeps every code received by
            // this observer.
            for (i in it) {
                listDataFiltro.add(
                    MultasModel(
                        i!!.title, i.cod, i.type, i.indTri,
                        i.ind_tri_aso, i.tipo, i.grupo, i.orden
                    )
                )
            }
            listDataMulta.clear()
            // The fine list becomes a "0124" header followed by codes in group 0124, then a "99"
            // header followed by codes in group 99. Codes in any other group are left out of
            // listDataMulta, though they stay in listDataFiltro.
            if (it.size > 0) {
                //multa_mas_utilizados
                listDataMulta.add(
                    MultasModel(
                        "Códigos mas utilizados:",
                        "0124",
                        0,
                        "", "",
                        tipoCodigoMulta("0000", ""),
                        grupoCodigoMulta("0124", ""), ""
                    )
                )
                for (j in it.indices) {
                    if (it.get(j)!!.grupo!!.id == "0124") {
                        listDataMulta.add(
                            it.get(j)!!
                        )
                    }
                }
                //todos_los_codigos_de_multas
                if (it.size > 0) {
                    listDataMulta.add(
                        MultasModel(
                            "Todos los códigos:",
                            "99",
                            0,
                            "", "",
                            tipoCodigoMulta("99", ""),
                            grupoCodigoMulta("99", ""), ""
                        )
                    )

                    for (j in it.indices) {
                        if (it.get(j)!!.grupo!!.id == "99") {
                            listDataMulta.add(
                                it.get(j)!!
                            )
                        }
                    }
                }

            }
            Log.d("maxitem", Constantes.maxItemCartParam.toString())



        }

        viewModel.getObtenerTributoAsociado(
            requireContext(),
            "APPERSONAS-FORM1662"
        ).observe(viewLifecycleOwner) {

            listDataTributoAsocFiltro.clear()
            listDataTributoAsociados.clear()
            // Headers use sentinel codes, "0127" for the most-used codes and "99" for all codes.
            // Their grupo ids match the codes that follow them.
            if (it.size > 0) {
                listDataTributoAsociados.add(
                    TributoModel(
                        "Códigos más utilizados:", "0127",
                        0, "", "",
                        "", Grupo("0127", ""),
                        ""
                    )
                )
                for (j in it.indices) {
                    if (it.get(j).grupo!!.id == "0127") {
                        listDataTributoAsociados.add(
                            it.get(j)
                        )
                    }
                }
            }
            if (it.size > 0) {
                listDataTributoAsociados.add(
                    TributoModel(
                        "Todos los códigos:", "99",
                        0, "", "",
                        "", Grupo("99", ""),
                        ""
                    )
                )
                for (j in it.indices) {
                    if (it.get(j).grupo!!.id == "99") {
                        listDataTributoAsociados.add(
                            it.get(j)
                        )
                        // Only group 99 codes go into the search list here, so searching never
                        // shows the most-used header or group 0127 duplicates.
                        listDataTributoAsocFiltro.add(
                            it.get(j)!!
                        )
                    }
                }
            }

            // No most-used codes: list every code under a single header
            if (listDataTributoAsociados.size > 1 && listDataTributoAsociados[1].grupo!!.id == "99") {
                listDataTributoAsociados.clear()
                listDataTributoAsociados.add(
                    TributoModel(
                        "Todos los códigos:", "99",
                        0, "", "",
                        "", Grupo("99", ""),
                        ""
                    )
                )

                for (j in it.indices) {
                    listDataTributoAsociados.add(
                        it.get(j)
                    )
                    listDataTributoAsocFiltro.add(
                        it.get(j)!!
                    )
                }
            }
        }
    }


}
