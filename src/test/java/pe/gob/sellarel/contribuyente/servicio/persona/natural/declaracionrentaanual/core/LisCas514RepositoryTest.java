package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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

    private static double gasto(String tipo) {
        for (LisCas514Cabecera c : Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.casilla514Cabecera.lisCas514Cabecera) {
            if (tipo.equals(c.indTipoGasto)) {
                return c.mtoGasto;
            }
        }
        throw new AssertionError("no header " + tipo);
    }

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
    public void registerModifyAndDeleteRecomputeTheHeaderTotal() throws Exception {
        assertEquals(97.5, gasto("05"), 0.001);

        List<LisCas514Entity> filas = store.lisCas514Repository.registrar(hotel(100.0, 15.0));
        assertEquals(4, filas.size());
        assertEquals(112.5, gasto("05"), 0.001);
        assertEquals("1", Constantes.preDeclaracion.declaracion.generales.indicadorRenta.indCas514);

        LisCas514Entity nueva = filas.get(filas.size() - 1);
        LisCas514Model cambio = hotel(200.0, 30.005);
        cambio.id = nueva.id;
        store.lisCas514Repository.modificarArtesaniaTurismo(cambio);
        // HALF_EVEN to two decimals
        assertEquals(127.5, gasto("05"), 0.001);
        assertEquals(127.5, Double.parseDouble(store.value("SELECT mtoGasto FROM lis_cas514_cabecera WHERE indTipoGasto = '05'")), 0.001);

        assertEquals(3, store.lisCas514Repository.eliminar(nueva.id).size());
        assertEquals(97.5, gasto("05"), 0.001);
        assertEquals(92.0, gasto("04"), 0.001);
    }

    @Test
    public void deletingEveryDetailClearsTheBox514Indicator() throws Exception {
        for (LisCas514Entity fila : DeclaracionStore.read(() -> store.db.lisCas514Dao().getAll())) {
            store.lisCas514Repository.eliminar(fila.id);
        }
        assertEquals("0", Constantes.preDeclaracion.declaracion.generales.indicadorRenta.indCas514);
        assertEquals(0.0, gasto("05"), 0.001);
    }
}
