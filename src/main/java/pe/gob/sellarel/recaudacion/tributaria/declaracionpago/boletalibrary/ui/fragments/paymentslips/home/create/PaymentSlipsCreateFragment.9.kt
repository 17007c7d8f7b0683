package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.listTipos
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.BaseFragmentPayment
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.MonthYearPickerDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.SelectTirbutosDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom.TributoModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.MultasModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeMultas.viewModel.SelectMultaDialog
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.utils.Constantes

class PaymentSlipsCreateFragment : BaseFragmentPayment(), MonthYearPickerDialog.EditNameDialogListener, SelectTirbutosDialog.SelectTributoDialogListener, SelectMultaDialog.SelectItemMultaDialogListener,SelectTirbutosDialog.UpdateDialogListener{
    companion object {

        fun newInstance(): PaymentSlipsCreateFragment {
            return PaymentSlipsCreateFragment()
        }

    }


    /**
     * Held alongside multasModel. selectMulta resets both to null before storing the new fine.
     */
    private var tributeModel: TributoModel? = null

    private var multasModel : MultasModel? = null
    private var isEdit = false

    private  var resetPeriodCheckBox = false

    private lateinit var viewModel: PaymentSlipsCreateViewModel

    private var listTipoInfraccion = arrayListOf<listTipos>()
    private val tipoNombreInfraccion = arrayListOf<String>()

    /**
     * listDataFiltro holds every fine. listDataMulta is the subset of one infraction type and is
     * rebuilt on each type pick.
     */
    private val listDataFiltro = arrayListOf<MultasModel>()
    private val listDataMulta = arrayListOf<MultasModel>()

    /**
     * Shows the infraction-type list under llTipoMultaInfraccion. The pick is stored in
     * selectTipoMulta, and only fines of that type are kept for openCodigoMultas.
     */
    private fun openSpinnerTypeMulta() {
        val listPopupWindow2 =
            ListPopupWindow(requireContext(), null, R.attr.listPopupWindowStyle)
        listPopupWindow2.setAnchorView(binding.llTipoMultaInfraccion)
        listPopupWindow2.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.payment_slips_item_spinner,
                tipoNombreInfraccion
            )
        )
        listPopupWindow2.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectTipoMulta.value = tipoNombreInfraccion[position]
            // Keep only the fines of the chosen infraction type
            when (listTipoInfraccion[position].id) {
                "T01" -> {

                    // listDataMulta is cleared before filtering so that fines from a previously
                    // chosen type never remain selectable.
                    listDataMulta.clear()
                    // Every branch applies the same filter: keep the entries of listDataFiltro
                    // whose tipo id equals the chosen type's id. A null tipo on any entry throws
                    // here, because of the non-null assertion.
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T01") {


                            // These resets run once per matching entry, not once per branch. If no
                            // fine of the chosen type exists, the previous code, tribute and
                            // amount state stays as it was, while listDataMulta is left empty.
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()
                }

                "T02" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T02") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()

                        }
                    }
                    listPopupWindow2.dismiss()
                }

                "T03" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T03") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()

                }
                "T04" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T04") {
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()

                        }
                    }
                    listPopupWindow2.dismiss()
                }
                "T05" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T05") {
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()

                        }
                    }
                    listPopupWindow2.dismiss()
                }

                "T06" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T06") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()

                }
                "T07" -> {

                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T07") {

                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()

                }
                "T08" -> {
                    listDataMulta.clear()
                    for (inchecker in listDataFiltro.indices) {
                        if (listDataFiltro[inchecker].tipo!!.id == "T08") {
                            viewModel.selectItemCodMulta.value= null
                            viewModel.selectItemTribute.value= null
                            listDataMulta.add(listDataFiltro[inchecker])
                            viewModel.clearForChangeTypePaySinmMonto()


                        }
                    }
                    listPopupWindow2.dismiss()
                }

            }
            // The popup is dismissed here for every pick, including ids that match no branch. The
            // dismiss calls inside the branches only repeat this one.
            listPopupWindow2.dismiss()
        }
        listPopupWindow2.show()
    }


    private fun openCodigoMultas() {
        val dialog = SelectMultaDialog()
        dialog.setListener(this)

        // The dialog receives listDataMulta, which holds only fines of the last chosen infraction
        // type. Before any type is picked, this list is empty.
        dialog.setListData(listDataMulta)


        dialog.show(requireActivity().supportFragmentManager, "SelectTirbutosDialog.kt")
    }

    /**
     * Handles a fine picked in SelectMultaDialog. Both held models are reset first, so a tribute
     * chosen for the previous fine never carries over to the new one.
     */
    override fun selectMulta(item: MultasModel) {
        // Set on every pick, so period checkbox handling can tell that a new fine was chosen.
        resetPeriodCheckBox = true
        multasModel = null
        tributeModel = null
        viewModel.selectItemCodMulta.value = item
        multasModel = item
        // ind_tri_aso equal to "1" means the fine needs an associated tribute, so the tribute list
        // is shown. A null value or any other value hides the list and shows the period checkbox
        // instead.
        if (item.ind_tri_aso?.equals("1") == true) {
            // Both branches currently do the same work, so isEdit does not change the outcome
            // here.
            if (isEdit) {
                binding.rlListTritbutos.visibility = View.VISIBLE
                binding.messageTributoAMulta.hint = "Tributo asociado"
                // Clears any associated tribute left from an earlier fine, so the user must choose
                // one again.
                viewModel.clearTributoAsoc()


            } else {

                binding.rlListTritbutos.visibility = View.VISIBLE
                binding.messageTributoAMulta.hint = "Tributo asociado"
                viewModel.clearTributoAsoc()
            }

        }//ind_tri_aso=1 requerido tributo asociado
        else {
            binding.rlListTritbutos.visibility = View.GONE
            viewModel.clearTributoAsoc()
            // The period checkbox is only offered when no associated tribute is required.
            viewModel.showPeriodCheckBox()


        }
    }


    /**
     * Called back from SelectTirbutosDialog. The tribute list is reloaded only when the payment
     * type is not MULTAS. Under MULTAS, the list comes from the fine-type filter instead.
     */
    override fun update() {
        if(Constantes.IdTipoPago != "MULTAS"){
            getTributos()
        }
    }
}
