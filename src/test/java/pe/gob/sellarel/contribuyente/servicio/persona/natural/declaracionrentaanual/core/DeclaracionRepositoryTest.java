/*
 * Runs the pre-declaration load through DeclaracionStore's repository and checks what it leaves in
 * the local tables and in the static Constantes fields. Each test resets those statics first, then
 * waits through DeclaracionStore.until and drain before it reads tables with DAOs or raw SQL.
 * Three RUCs select the cases: one whose load merges last year's rentals, one whose load adds
 * none, and one the server answers with error 404.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.DeclaracionResponse;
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
        // A fresh store for each test; its database and repository are what cargar and the
        // assertions use.
        store = new DeclaracionStore();
        // The Constantes fields are static and outlive a test instance, so they are reset here.
        // Without this reset, the 404 test's null check could see an earlier test's
        // pre-declaration.
        Constantes.preDeclaracion = null;
        Constantes.listaCabcasilla100CabeceraAnterior = new ArrayList<>();
    }

    /**
     * Every argument except the RUC is fixed, so the RUC alone picks the server's answer.
     */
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
        // indEjeAntAct is an Integer, so it is checked for null first; comparing a null with 1
        // would throw while unboxing.
        DeclaracionStore.until(() -> Constantes.preDeclaracion.indEjeAntAct != null && Constantes.preDeclaracion.indEjeAntAct == 1);
        DeclaracionStore.drain();

        assertEquals(3, DeclaracionStore.read(() -> store.db.lisCas514Dao().getAll()).size());
        // the two expense types of the data plus the empty "01" and "03" headers the load adds
        assertEquals(4, DeclaracionStore.read(() -> store.db.lisCas514CabeceraDao().getAll()).size());
        // store.value returns text, so counts and amounts are compared as strings. Two stored
        // rentals have a zero amount, matching the two in-memory rentals checked below.
        assertEquals("2", store.value("SELECT COUNT(*) FROM alquileres WHERE mtoAlquiler = 0"));
        assertEquals("0", store.value("SELECT mtoValBien FROM condominos"));
        assertEquals("1", store.value("SELECT mtoCas559 FROM casilla_informativa"));
        assertEquals("1", store.value("SELECT mtoCas602 FROM casilla_informativa"));
        assertEquals(2, Constantes.preDeclaracion.declaracion.seccInformativa.alquileres.lisAlquileres.size());
        // One header of last year's box 100 is kept in Constantes.
        assertEquals(1, Constantes.listaCabcasilla100CabeceraAnterior.size());
        assertNotNull(Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo);
    }

    @Test
    public void loadOfAnAmendedReturnLeavesLastYearsRentalsOut() throws Exception {
        cargar("10401234567");
        // The wait needs only a non-null flag, and its value is asserted separately. A wrong value
        // then fails the assertion instead of making the wait run out.
        DeclaracionStore.until(() -> Constantes.preDeclaracion.indEjeAntAct != null);
        DeclaracionStore.drain();

        assertEquals(Integer.valueOf(1), Constantes.preDeclaracion.indEjeAntAct);
        // Neither the table nor the in-memory list receives rentals for this RUC.
        assertEquals("0", store.value("SELECT COUNT(*) FROM alquileres"));
        assertEquals(0, Constantes.preDeclaracion.declaracion.seccInformativa.alquileres.lisAlquileres.size());
    }

    @Test
    public void loadOfAnUnknownTaxpayerPostsTheServerError() throws Exception {
        DeclaracionResponse r = cargar("10999999999");
        // The error code comes from the response, and the null check shows the failed load set no
        // pre-declaration.
        assertEquals("404", r.getErrorGeneral().getCod());
        assertNull(Constantes.preDeclaracion);
    }
}
