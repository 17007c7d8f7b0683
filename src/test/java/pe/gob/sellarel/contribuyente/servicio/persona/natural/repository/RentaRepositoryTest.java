package pe.gob.sellarel.contribuyente.servicio.persona.natural.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.TokenDePrueba.token;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.App;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DatosPrincipalesActeco;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.DocumentoRenta;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RecaudacionSolicitudP;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.RentaGeneral;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.fraccionamiento.ReqRegistrarFraccionamiento;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.CepBoletaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesActecoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DatosPrincipalesResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.DniResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PdfRentaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.PresentarPagoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.RecaudacionSolicitudResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.RentaResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.SolicitudResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.response.fraccionamiento.SolicitudFraccionamientoResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.GastosDeduciblesApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RecaudacionApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.service.RentasApi;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.parametro.ParametroResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.ParametroDetalleModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.viewmodel.RentaViewModel;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;

/** RentaRepository through the app's own component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RentaRepositoryTest {

    private App app;
    private RentaRepository repository;

    @Before
    public void setUp() {
        StandInServer.start();
        app = (App) RuntimeEnvironment.getApplication();
        repository = app.getAppComponent().rentaRepository();
    }



    /** The value the call posts, once the main looper has delivered it. */
    private static <T> T esperar(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 250 && data.getValue() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no answer", data.getValue());
        return data.getValue();
    }

    @Test
    public void taxpayerLookupsAnswerFromTheRegister() throws Exception {
        String token = token("PRUEBA01", "clave123");
        DatosPrincipalesResponse datos = esperar(repository.getDatosPrincipales(token, "PRUEBA01-7001", "20600011122"));
        assertEquals("RESTAURANTE EL SABOR ANDINO S.A.C.", datos.getDatosPrincipales().getDdpNombre());

        // the hotel activity of this issuer began on 2025-08-01: not yet there in May
        DatosPrincipalesActecoResponse mayo = esperar(repository.getDatosPrincipalesActecoFecha(token, "PRUEBA01-7001", "20600033344", "20250501", "05"));
        DatosPrincipalesActecoResponse setiembre = esperar(repository.getDatosPrincipalesActecoFecha(token, "PRUEBA01-7001", "20600033344", "20250914", "05"));
        assertEquals(1, mayo.getDatosPrincipalesActeco().size());
        List<String> ciius = new ArrayList<>();
        for (DatosPrincipalesActeco acteco : setiembre.getDatosPrincipalesActeco()) {
            ciius.add(acteco.getCodCiiu());
        }
        assertTrue(ciius.contains("55101"));
    }

    @Test
    public void annualReturnGateLoadsParametersAndTheRucList() throws Exception {
        String token = token("PRUEBA01", "clave123");
        RentaViewModel viewModel = (RentaViewModel) app.getAppComponent().viewModelFactory().create(RentaViewModel.class);

        LocalDate hoy = LocalDate.now();
        boolean abierta = !hoy.isBefore(LocalDate.of(2026, 2, 1)) && !hoy.isAfter(LocalDate.of(2026, 12, 31));
        assertEquals(abierta, esperar(viewModel.getParametria(token, "PRUEBA01-7001", "FV709")).getParametria().isEsPresentacion());

        LiveData<ParametroResponse> parametros = viewModel.getParametros(token, "PRUEBA01-7001");
        parametros.observeForever(r -> { });
        assertTrue(esperar(parametros).getData());
        ParametroResponse rucs = esperar(viewModel.getListaRucs("R06"));
        List<String> valores = new ArrayList<>();
        for (ParametroDetalleModel detalle : rucs.getParametroModel().listaParametro) {
            valores.add(detalle.getVal());
        }
        assertTrue(valores.contains("20512345678"));
        assertEquals("01", esperar(viewModel.getListadoParametroFormulario("PRUEBA01-7001", token, "R18"))
                .getListadoParamFormResponse().get(0).getListaParametro().get(0).getVal());
    }

    @Test
    public void receiptLookupFindsTheBoletaOrNothing() throws Exception {
        String token = token("PRUEBA01", "clave123");
        CepBoletaResponse boleta = esperar(repository.getCepBoleta(token, "PRUEBA01-7001", "20600011122", "03", "B001", "00001520", "2025-05-10"));
        assertEquals("2025-05-10", boleta.getCepBoleta().getFecEmisionCpe());
        assertEquals("180.00", boleta.getCepBoleta().getMonto());

        CepBoletaResponse otra = esperar(repository.getCepBoleta(token, "PRUEBA01-7001", "20600011122", "03", "B001", "9999", "2025-05-10"));
        assertNull(otra.getCepBoleta());
        assertEquals("404", otra.getErrorGeneral().getCod());
    }

    @Test
    public void paymentsAreSplitByTaxCode() throws Exception {
        String token = token("PRUEBA01", "clave123");
        assertEquals(3, esperar(repository.getObtenerPagos(token, "PRUEBA01-7001", "2025", "0709", "10456789012", "1"))
                .getObtenerPagoResponse().size());
        assertEquals(1, Constantes.listarObtenerPagosPrimeraCat.size());
        assertEquals(1, Constantes.listarObtenerPagosSegundaCat.size());
        assertEquals(1, Constantes.listarObtenerPagosRentaTrabajo.size());
    }

    @Test
    public void listingsAreOnlyForTheUsersOwnRuc() throws Exception {
        String token = token("PRUEBA01", "clave123");
        RentaResponse propia = esperar(repository.consultarListados(token, "PRUEBA01-7001", "10456789012", "202513", "0709", "1", "1"));
        assertNotNull(propia.getRentaGeneral());
        RentaResponse ajena = esperar(repository.consultarListados(token, "PRUEBA01-7001", "10401234567", "202513", "0709", "1", "1"));
        assertEquals("403", ajena.getErrorGeneral().getCod());
    }

    @Test
    public void presentationPdfTakesItsNameFromContentDisposition() throws Exception {
        String token = token("PRUEBA01", "clave123");
        PdfRentaResponse pdf = esperar(repository.getRentaPdf(token, "PRUEBA01-7001", true, false, new DocumentoRenta()));
        assertEquals("constancia_10456789012.pdf", Constantes.pdfName);
        assertTrue(pdf.getPdfRenta().string().startsWith("%PDF"));

        // an invalid year comes back as the server's ErrorGeneral body
        PresentarPagoResponse invalida = esperar(repository.validarPresentacion(token, "PRUEBA01-7001", "25", new RentaGeneral()));
        assertEquals("422", invalida.getErrorGeneral().getCod());
        assertTrue(invalida.getErrorGeneral().getMsg().contains("25"));
    }

    @Test
    public void instalmentRequestAndDueDateAnswer() throws Exception {
        String token = token("PRUEBA01", "clave123");
        SolicitudFraccionamientoResponse solicitud = esperar(repository.postSolicitudFraccionamiento(token, "PRUEBA01-7001"));
        assertNotNull(solicitud.getSolicitudFraccionamiento());
        assertNotNull(repository.getVencimiento(token, "PRUEBA01-7001", "10456789012", "202506", "0621").blockingFirst());
        // these steps send the token without "Bearer "
        assertNotNull(repository.postRegistrarFraccionamiento(token, "PRUEBA01-7001", new ReqRegistrarFraccionamiento()).blockingFirst());
    }

    @Test
    public void secondCollectionRequestIsRefusedWithItsErrorBody() throws Exception {
        String token = token("PRUEBA02", "clave456");
        SolicitudResponse primera = esperar(repository.postRecaudacionSolicitud(token, new RecaudacionSolicitudP()));
        assertNotNull(primera.getRecaudacionSolicitudS());
        RecaudacionSolicitudResponse lista = esperar(repository.getRecaudacionSolicitud(token, "10401234567", "0709", "1", "202513", "030401"));
        assertEquals(1, lista.getRecaudacionSolicitud().size());

        // the 422 body is read with Jackson, errors included
        SolicitudResponse segunda = esperar(repository.postRecaudacionSolicitud(token, new RecaudacionSolicitudP()));
        assertEquals("422", segunda.getErrorGeneral().getCod());
        assertEquals(1, segunda.getErrorGeneral().getErrors().size());
    }

    @Test
    public void interbankAccountOfTheRuc() throws Exception {
        String token = token("PRUEBA01", "clave123");
        assertEquals("00219300456789012345", esperar(repository.consultarCuentaInterbancaria(token, "10456789012"))
                .getCuentaInterbancaria().get(0).getCodCuenta());
    }

    @Test
    public void unknownDniErrorKeepsTheHttpCode() throws Exception {
        String token = token("PRUEBA01", "clave123");
        DniResponse dni = esperar(repository.getDNI(token, "PRUEBA01-7001", "cifrado", "09999999"));
        assertNull(dni.getDni());
        assertEquals("404", dni.getErrorGeneral().getCod());
    }

    @Test
    public void transportFailureIsPostedAsThrowable() throws Exception {
        Retrofit cerrado = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        RentaRepository sinServidor = new RentaRepository(cerrado.create(RentasApi.class), cerrado.create(RecaudacionApi.class),
                cerrado.create(GastosDeduciblesApi.class), null, null, null, null);
        DatosPrincipalesResponse datos = esperar(sinServidor.getDatosPrincipales("t", "PRUEBA01-7001", "20600011122"));
        assertNotNull(datos.getError());
        assertNull(datos.getErrorGeneral());
    }
}
