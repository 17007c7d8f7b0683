/*
 * Shows either a year wheel (modo 3) or a date picker (any other modo), bounded by the Range. It
 * starts at fechaFin when that falls inside the range, and at the range end otherwise. Accepting
 * reports the first day of the chosen year or month to the listener and closes the dialog. setData
 * and setListener must be called before the dialog is created, because onCreateDialog reads those
 * fields then.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.custom

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.Range
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding.DatePickerDialogBinding

/** Picks a month (modo 2, on the date picker) or a year (modo 3, on the year wheel) inside a range. */
class MonthYearPickerDialog : DialogFragment() {

    interface EditNameDialogListener {
        fun onFinishEditDialog(date: Date, anual: Boolean, selectYear: String, modo: Int)
    }

    private var listener: EditNameDialogListener? = null
    private var fechaFin: String? = null
    private var data: Range? = null
    private var modo = 2

    fun setData(fechaFin: String?, data: Range?, modo: Int) {
        this.fechaFin = fechaFin
        this.data = data
        this.modo = modo
    }

    fun setListener(listener: EditNameDialogListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DatePickerDialogBinding.inflate(layoutInflater)
        val hoy = LocalDate.now()
        // Dates are parsed as ISO yyyy-MM-dd, and malformed text throws. A missing Range or bound
        // falls back to twenty years ago through today.
        val inicio = data?.fechaInicio?.let { LocalDate.parse(it) } ?: hoy.minusYears(20)
        val fin = data?.fechaFin?.let { LocalDate.parse(it) } ?: hoy
        // For example, with a range of 2020-01-01 to 2023-06-30 and fechaFin "2024-02-01", the
        // start is clamped to 2023-06-30.
        val actual = fechaFin?.let { LocalDate.parse(it) }?.takeIf { !it.isBefore(inicio) && !it.isAfter(fin) } ?: fin
        val zone = ZoneId.systemDefault()
        if (modo == 3) {
            binding.dailyDatepicker.visibility = View.GONE
            binding.pickerYear.minValue = inicio.year
            binding.pickerYear.maxValue = fin.year
            binding.pickerYear.value = actual.year
        } else {
            binding.pickerYear.visibility = View.GONE
            // Both bounds are the start of their day in the device zone, given as epoch
            // milliseconds.
            binding.dailyDatepicker.minDate = inicio.atStartOfDay(zone).toInstant().toEpochMilli()
            binding.dailyDatepicker.maxDate = fin.atStartOfDay(zone).toInstant().toEpochMilli()
            // DatePicker months run 0 to 11, hence the -1; the +1 below converts back.
            binding.dailyDatepicker.updateDate(actual.year, actual.monthValue - 1, actual.dayOfMonth)
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        binding.buttonCancelar.setOnClickListener { dismiss() }
        binding.buttonAceptar.setOnClickListener {
            // The day is always 1, so picking 2023-06-15 reports 2023-06-01, and the year wheel
            // reports January 1.
            val elegido = if (modo == 3) LocalDate.of(binding.pickerYear.value, 1, 1)
            else LocalDate.of(binding.dailyDatepicker.year, binding.dailyDatepicker.month + 1, 1)
            // The Date is local midnight of that day, and anual is true only in modo 3.
            listener?.onFinishEditDialog(Date.from(elegido.atStartOfDay(zone).toInstant()), modo == 3,
                elegido.year.toString(), modo)
            dismiss()
        }
        return dialog
    }
}
