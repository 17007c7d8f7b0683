/*
 * Fetches the taxpayer's debts under collection through PaymentSlipsApi and delivers them to the
 * screen as LiveData. Each call starts its own request and returns a new LiveData that receives
 * one value when the request ends.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.homeValores.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.model.paymentslips.ValorModel
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.api.services.PaymentSlipsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The taxpayer's debts under collection (valores); a failed call answers an empty list. */
class PaymentSlipsValoresViewModel : ViewModel() {
    fun getObtenerListValores(context: Context, form: String): LiveData<List<ValorModel>> {
        val result = MutableLiveData<List<ValorModel>>()
        PaymentSlipsApi.create(context).obtenerValores(form).enqueue(object : Callback<List<ValorModel>> {
            override fun onResponse(call: Call<List<ValorModel>>, response: Response<List<ValorModel>>) {
                // Retrofit leaves body null for an error status, so an error also posts an empty
                // list and looks the same as having no debts.
                result.postValue(response.body() ?: emptyList())
            }

            override fun onFailure(call: Call<List<ValorModel>>, t: Throwable) {
                result.postValue(emptyList())
            }
        })
        // Returned before the request finishes; observers see nothing until one of the callbacks
        // posts.
        return result
    }
}
