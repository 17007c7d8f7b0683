/*
 * Tests the repository's LiveData-returning calls under Robolectric and checks how an empty lookup
 * and a transport failure reach the caller. One test uses the repository from the app component,
 * after StandInServer is started. The other builds a repository on Retrofit services aimed at a
 * local port that nothing answers. Results are read through a helper that keeps idling the main
 * looper until a value arrives.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static standin.TokenDePrueba.token;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.App;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RealizarPago;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CepBoletaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.GastosDeduciblesApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RecaudacionApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RentasApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;

/** RentaRepository through the app's own component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RentaRepositoryTest {

    private RentaRepository repository;

    @Before
    public void setUp() {
        // The server is started before each test, ahead of fetching the repository from the app
        // component.
        StandInServer.start();
        repository = ((App) RuntimeEnvironment.getApplication()).getAppComponent().rentaRepository();
    }



    /** The value the call posts, once the main looper has delivered it. */
    private static <T> T esperar(LiveData<T> data) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds. The loop stops as soon as a value is set.
        // Idling the main looper is what lets posted values reach the LiveData.
        for (int i = 0; i < 250 && data.getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no answer", data.getValue());
        return data.getValue();
    }

    @Test
    public void receiptLookupFindsNothing() throws Exception {
        String token = token("PRUEBA01", "clave123");
        // For these arguments the lookup finds no receipt. The answer still arrives, with an empty
        // receipt and a general error coded 404.
        CepBoletaResponse otra = esperar(repository.getCepBoleta(token, "PRUEBA01-7001", "20600011122", "03", "B001", "9999", "2025-05-10"));
        assertNull(otra.getCepBoleta());
        assertEquals("404", otra.getErrorGeneral().getCod());
    }

    @Test
    public void transportFailureIsPostedAsThrowable() throws Exception {
        // Nothing answers on port 9 here, so every call fails before any response is read.
        Retrofit cerrado = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        RentaRepository sinServidor = new RentaRepository(cerrado.create(RentasApi.class), cerrado.create(RecaudacionApi.class),
                cerrado.create(GastosDeduciblesApi.class), null, null, null, null);
        DatosPrincipalesResponse datos = esperar(sinServidor.getDatosPrincipales("t", "PRUEBA01-7001", "20600011122"));
        // A transport failure fills the error field only; the general error stays null.
        assertNotNull(datos.getError());
        assertNull(datos.getErrorGeneral());
        // The payment post reports the same failure through its error field.
        assertNotNull(esperar(sinServidor.postRealizarPago("t", "PRUEBA01-7001", "0", "0", new RealizarPago())).getError());
    }
}
