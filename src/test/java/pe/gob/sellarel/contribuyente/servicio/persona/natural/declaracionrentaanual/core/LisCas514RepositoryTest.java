/*
 * Checks LisCas514Repository's edits of box 514 detail rows against both the database and the
 * headers held in Constantes.preDeclaracion. setUp loads the same RUC's pre-declaration and drains
 * its writes, so each test starts from the loaded detail rows and header totals. gasto reads a
 * header total from the in-memory declaration while value reads the stored one, so a test can
 * check that both were updated.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.predeclaracion.secciondeterminativa.rentatrabajo.casilla514.LisCas514Entity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.liscas514cabecera.LisCas514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.LisCas514Model;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LisCas514RepositoryTest {

    private DeclaracionStore store;

    @Before
    public void setUp() throws Exception {
        store = new DeclaracionStore();
        Constantes.listaCabcasilla100CabeceraAnterior = new ArrayList<>();
        DeclaracionStore.await(store.repository.getPreDeclaracion(DeclaracionStore.TOKEN, DeclaracionStore.TICKET,
                "10456789012", "202413", "0709", "0", "1"));
        DeclaracionStore.drain();
    }

    /**
     * Searches the headers in order by expense type. A missing type fails the test instead of
     * returning zero.
     */
    private static double gasto(String tipo) {
        for (LisCas514Cabecera c : Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera.lisCas514Cabecera) {
            if (tipo.equals(c.indTipoGasto)) {
                return c.mtoGasto;
            }
        }
        throw new AssertionError("no header " + tipo);
    }

    /**
     * Builds a type "05" voucher where only the two amounts vary. The caller sets id to choose
     * which stored row it replaces.
     */
    private static LisCas514Model hotel(double comprobante, double deduccion) {
        LisCas514Model m = new LisCas514Model();
        m.indTipGasto = "05";
        m.codTipComprob = "01";
        m.numDocEmisor = "20534567893";
        m.desNomEmisor = "RESTAURANTE EL MOLINO E.I.R.L.";
        m.numSerie = "F001";
        m.numComprob = "000999";
        m.mtoComprob = comprobante;
        m.mtoDeduccion = deduccion;
        m.indEstFormVirt = "1";
        return m;
    }

    @Test
    public void modifyRecomputesTheHeaderTotal() throws Exception {
        LisCas514Model cambio = hotel(200.0, 30.005);
        // The id of the loaded row with voucher number 000123 tells the repository which detail to
        // modify.
        cambio.id = Integer.parseInt(store.value("SELECT id FROM lis_cas514 WHERE numComprob = '000123'"));
        store.lisCas514Repository.modificarArtesaniaTurismo(cambio);
        // 97.50 - 60.00 + 30.005, rounded to two decimals
        assertEquals(67.5, gasto("05"), 0.001);
        assertEquals(67.5, Double.parseDouble(store.value("SELECT mtoGasto FROM lis_cas514_cabecera WHERE indTipoGasto = '05'")), 0.001);
    }

    @Test
    public void deletingEveryDetailClearsTheBox514Indicator() throws Exception {
        // The rows are read on a worker thread, then each one is deleted by its id.
        for (LisCas514Entity fila : DeclaracionStore.read(() -> store.db.lisCas514Dao().getAll())) {
            store.lisCas514Repository.eliminar(fila.id);
        }
        // Once no detail is left, the box 514 indicator reads "0" and the type "05" header total
        // drops to zero.
        assertEquals("0", Constantes.preDeclaracion.declaracion.generales.indicadorRenta.indCas514);
        assertEquals(0.0, gasto("05"), 0.001);
    }
}
