package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.PreDeclaracion;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.savepredeclaracion.SavePreDeclaracionResponse;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeclaracionRepositoryTest {

    private static final String RUC = "10456789012";
    private DeclaracionStore store;

    @Before
    public void setUp() {
        store = new DeclaracionStore();
        Constantes.preDeclaracion = null;
        Constantes.listaCabcasilla100CabeceraAnterior = new ArrayList<>();
    }

    private DeclaracionResponse cargar(String ruc) throws Exception {
        DeclaracionResponse r = DeclaracionStore.await(store.repository.getPreDeclaracion(
                DeclaracionStore.TOKEN, DeclaracionStore.TICKET, ruc, "202413", "0709", "0", "1"));
        DeclaracionStore.drain();
        return r;
    }

    @Test
    public void loadFillsTablesAndMergesLastYearsRentalsIntoAnOriginalReturn() throws Exception {
        DeclaracionResponse r = cargar(RUC);
        assertTrue(r.isSuccess());
        DeclaracionStore.until(() -> Constantes.preDeclaracion.indEjeAntAct != null && Constantes.preDeclaracion.indEjeAntAct == 1);
        DeclaracionStore.drain();

        assertEquals(3, DeclaracionStore.read(() -> store.db.lisCas514Dao().getAll()).size());
        // the two expense types of the data plus the empty "01" and "03" headers the load adds
        assertEquals(4, DeclaracionStore.read(() -> store.db.lisCas514CabeceraDao().getAll()).size());
        assertEquals("2", store.value("SELECT COUNT(*) FROM alquileres WHERE mtoAlquiler = 0"));
        assertEquals("0", store.value("SELECT mtoValBien FROM condominos"));
        assertEquals("1", store.value("SELECT mtoCas559 FROM casilla_informativa"));
        assertEquals(2, Constantes.preDeclaracion.declaracion.seccInformativa.alquileres.lisAlquileres.size());
        assertEquals(1, Constantes.listaCabcasilla100CabeceraAnterior.size());
        assertNotNull(Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo);
    }

    @Test
    public void loadOfAnAmendedReturnLeavesLastYearsRentalsOut() throws Exception {
        cargar("10401234567");
        DeclaracionStore.until(() -> Constantes.preDeclaracion.indEjeAntAct != null);
        DeclaracionStore.drain();

        assertEquals(Integer.valueOf(1), Constantes.preDeclaracion.indEjeAntAct);
        assertEquals("0", store.value("SELECT COUNT(*) FROM alquileres"));
        assertEquals(0, Constantes.preDeclaracion.declaracion.seccInformativa.alquileres.lisAlquileres.size());
    }

    @Test
    public void saveThenLoadReturnsTheSavedDraft() throws Exception {
        cargar(RUC);
        PreDeclaracion editada = Constantes.preDeclaracion;
        editada.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514 = 777;

        SavePreDeclaracionResponse guardado = DeclaracionStore.await(store.repository.getSaveDeclaracion(
                DeclaracionStore.TOKEN, DeclaracionStore.TICKET, editada));
        assertEquals("001", guardado.getMensajeConfirmacion().cod);

        Constantes.preDeclaracion = null;
        DeclaracionResponse r = cargar(RUC);
        assertEquals(777, r.getPreDeclaracion().declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514);
    }

    @Test
    public void resetReturnsTheServerCopy() throws Exception {
        cargar(RUC);
        Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514 = 777;
        DeclaracionStore.await(store.repository.getSaveDeclaracion(DeclaracionStore.TOKEN, DeclaracionStore.TICKET, Constantes.preDeclaracion));

        DeclaracionResponse r = DeclaracionStore.await(store.repository.getResetPreDeclaracion(
                DeclaracionStore.TOKEN, DeclaracionStore.TICKET, RUC, "202413", "0709", "0"));
        DeclaracionStore.drain();
        // 60 + 37.5 + 92 of the data file, rounded
        assertEquals(190, r.getPreDeclaracion().declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514);
        assertEquals(3, DeclaracionStore.read(() -> store.db.lisCas514Dao().getAll()).size());
    }

    @Test
    public void loadOfAnUnknownTaxpayerPostsTheServerError() throws Exception {
        DeclaracionResponse r = cargar("10999999999");
        assertEquals("404", r.getErrorGeneral().getCod());
        assertNull(Constantes.preDeclaracion);
    }

    @Test
    public void headerRefreshReplacesOnlyTheHeader() throws Exception {
        cargar(RUC);
        Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria = "9";
        Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514 = 5;

        DeclaracionStore.await(store.repository.getPreDeclaracionCabecera(
                DeclaracionStore.TOKEN, DeclaracionStore.TICKET, RUC, "202413", "0709", "0", "1"));
        // The header is replaced on the network thread just after the answer is posted.
        DeclaracionStore.until(() -> !"9".equals(Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria));
        assertEquals("0", Constantes.preDeclaracion.declaracion.generales.cabecera.indRectificatoria);
        assertEquals(5, Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514);
    }

    @Test
    public void preliminaryPdfIsMadeFromTheReturn() throws Exception {
        cargar(RUC);
        DeclaracionResponse r = DeclaracionStore.await(store.repository.getPreliminarPdf(DeclaracionStore.TOKEN, DeclaracionStore.TICKET,
                true, "rosa@correo.pe", "QUISPE MAMANI ROSA ELENA", Constantes.preDeclaracion));
        String pdf = new String(r.getResponseBody().bytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("RUC: 10456789012"));
        assertTrue(pdf.contains("Enviado a: rosa@correo.pe"));
    }
}
