/*
 * Tests of the additional-deductions hub in the running app. Each test starts RentaAnualApp at the
 * declaration or at the hub, sometimes first rewrites stored box-514 rows through
 * MisAlquileresTest.sql, then clicks through screens and waits for labels. Results are read from
 * the screen or from box 514 in the static pre-declaration. The cases are the cap on the box,
 * seeding of expense types, the PDF download, and registering a hotel receipt and a
 * professional-service receipt.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.repository.predeclaracion.secciondeterminativa.rentatrabajo.casilla514cabecera.Casilla514Cabecera;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.HotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.RegistroHotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deduccion3uiAdicionalesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

@RunWith(RobolectricTestRunner.class)
public class DeduccionesAdicionalesTest {

    /**
     * Reads the box from Constantes rather than from the screen, so it shows what the hub last
     * wrote into the pre-declaration.
     */
    private static long casilla514() {
        return Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514;
    }

    @Test
    public void hubShowsEachTypeAndBox514WithinItsCaps() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // The header row is changed before the hub opens, so the hub reads 20,000 from the
        // database.
        MisAlquileresTest.sql("UPDATE lis_cas514_cabecera SET mtoGasto = 20000 WHERE indTipoGasto = '04'");
        app.click(R.id.btn_deduccion_3uit);
        assertTrue(app.pantalla() instanceof Deduccion3uiAdicionalesFragment);
        // The hub fills its labels asynchronously, so the test waits for one label before it
        // asserts the hotel total.
        app.until(() -> "S/ 20,000.00".equals(app.texto(R.id.txt_aportaciones_esSalud)));
        assertEquals("S/ 97.50", app.texto(R.id.txt_hoteles_restaurantes));
        // 20,097.50 is over min(54000 - 7 UIT, 3 UIT) = 16050 of 2025's UIT 5350 (the return says 190)
        app.until(() -> casilla514() == 16050);
    }

    /** A return whose box-514 header comes without its list, and nothing stored yet: the hub seeds the expense types. */
    @Test
    public void aHeaderWithoutItsListIsSeeded() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // Both sources are emptied, the stored headers and the in-memory list, so the hub has
        // nothing to read and must seed.
        MisAlquileresTest.sql("DELETE FROM lis_cas514_cabecera");
        Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera().setLisCas514Cabecera(null);
        app.click(R.id.btn_deduccion_3uit);
        Casilla514Cabecera cabecera = Constantes.preDeclaracion.declaracion.seccDeterminativa.getRentaTrabajo().getCasilla514Cabecera();
        // At least four types are required; more would still pass. The first one seeded must be
        // "01".
        app.until(() -> cabecera.getLisCas514Cabecera() != null && cabecera.getLisCas514Cabecera().size() >= 4);
        assertEquals("01", cabecera.getLisCas514Cabecera().get(0).getIndTipoGasto());
    }

    @Test
    public void theDownloadIconOpensTheBox514Pdf() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.menu_download);
        // The viewer is started asynchronously. peek leaves the intent queued, so
        // getNextStartedActivity can take it afterwards.
        app.until(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent visor = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visor.getAction());
        assertEquals("application/pdf", visor.getType());
        File pdf = new File(Utilitario.getMainFolder(app.activity), "FV709_RUC_PERIODO_C514.pdf");
        // ISO-8859-1 maps every byte to one character, so binary parts of the file cannot break
        // the reading, and the header and the issuer name can be searched as text.
        String texto = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(texto.startsWith("%PDF"));
        assertTrue(texto.contains("RESTAURANTE EL MOLINO"));
    }

    @Test
    public void registeringAHotelReceiptRaisesBox514() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        app.click(R.id.txt_hoteles_restaurantes);
        assertTrue(app.pantalla() instanceof HotelesRestaurantesFragment);
        // Two hotel and restaurant receipts are listed before the new one.
        assertEquals(2, app.filas());
        app.click(R.id.floating_action_button_turismo);
        assertTrue(app.pantalla() instanceof RegistroHotelesRestaurantesFragment);

        HotelesRestaurantesTest.boletaDelHostal(app);
        app.elegir(R.id.sp_forma_pago, 1);
        // 120.00 is 15% of the S/ 800.00 receipt.
        assertEquals("S/ 800.00", app.texto(R.id.txt_monto_comp));
        assertEquals("120.00", app.texto(R.id.txt_monto_deducir));

        app.click(R.id.btn_registrar);
        app.aceptar();
        app.until(() -> app.pantalla() instanceof HotelesRestaurantesFragment);
        // The new receipt adds a third row.
        assertEquals(3, app.filas());
        app.atras();
        // 97.50 plus 120.00 gives the S/ 217.50 the hub shows.
        app.until(() -> "S/ 217.50".equals(app.texto(R.id.txt_hoteles_restaurantes)));
        // The box goes from the return's 190 to 310.
        app.until(() -> casilla514() == 190 + 120);
    }

    /** The declaration, back in view, shows the box 514 the hub computed. */
    @Test
    public void theDeclarationShowsTheHubsBox514() throws Exception {
        RentaAnualApp app = RentaAnualApp.enElHub();
        // Receipt 45 of issuer 10401234567 is looked up and gives 750.00 to deduct.
        app.click(R.id.txt_servicios_independientes);
        app.click(R.id.floating_action_button_turismo);
        app.escribir(R.id.ruc_emisor_edit_text, "10401234567");
        app.until(() -> "TORRES RAMOS JUAN CARLOS".equals(app.texto(R.id.nombre_edit_text)));
        app.escribir(R.id.numero_comprobante_edit_text, "45");
        app.until(() -> "750.00".equals(app.texto(R.id.monto_deducir_edit_text)));
        app.elegir(R.id.sp_medio_pago, 1);
        app.click(R.id.btn_registrar_servicio_profesional);
        app.aceptar();
        // The list of professional services holds only the new receipt.
        app.until(() -> app.filas() == 1);
        app.atras();
        app.until(() -> "S/ 750.00".equals(app.texto(R.id.txt_servicios_independientes)));
        app.atras();
        assertTrue(app.pantalla() instanceof DeclaracionRentaAnualFragment);
        app.until(() -> !ShadowDialog.getLatestDialog().isShowing());   // a load of the return, if any, has answered
        // 940 is the return's 190 plus the 750 just registered, shown without decimals.
        assertEquals("Ejercicio 2025 · Casilla 514: S/ 940", app.texto(R.id.tv_estado_declaracion));
    }
}
