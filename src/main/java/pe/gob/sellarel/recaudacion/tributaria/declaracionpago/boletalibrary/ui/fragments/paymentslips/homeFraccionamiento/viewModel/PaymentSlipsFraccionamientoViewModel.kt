/*
 * Fetches the taxpayer's instalment plans for the given form code and delivers one response on a
 * new LiveData for each call.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeFraccionamiento.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.FraccionamientoData
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.FraccionamientoResponse
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.services.PaymentSlipsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The taxpayer's instalment plans; a failed call answers an empty list. */
class PaymentSlipsFraccionamientoViewModel : ViewModel() {
    /**
     * Sends a new request on every call, and builds the API client from the given context each
     * time.
     */
    fun getObtenerListFraccionamiento(context: Context, form: String): LiveData<FraccionamientoResponse?> {
        val result = MutableLiveData<FraccionamientoResponse?>()
        val empty = FraccionamientoResponse(false, FraccionamientoData())
        PaymentSlipsApi.create(context).obtenerFraccionamientos(form).enqueue(object : Callback<FraccionamientoResponse> {
            override fun onResponse(call: Call<FraccionamientoResponse>, response: Response<FraccionamientoResponse>) {
                // A null body, as for non-2xx answers, or a failure both deliver a response with
                // false and empty data, so observers never get null from this method.
                result.postValue(response.body() ?: empty)
            }

            override fun onFailure(call: Call<FraccionamientoResponse>, t: Throwable) {
                result.postValue(empty)
            }
        })
        return result
    }
}
