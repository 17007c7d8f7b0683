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

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.HotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.hoteles.RegistroHotelesRestaurantesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.secciondeterminativa.rentastrabajo.detallerenta.Deduccion3uiAdicionalesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Constantes;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

@RunWith(RobolectricTestRunner.class)
public class DeduccionesAdicionalesTest {

    private static long casilla514() {
        return Constantes.preDeclaracion.declaracion.seccDeterminativa.rentaTrabajo.resumenTrabajo.mtoCas514;
    }

    @Test
    public void hubShowsEachTypeAndBox514WithinItsCaps() throws Exception {
        Renta1App app = Renta1App.enElHub();
        assertTrue(app.pantalla() instanceof Deduccion3uiAdicionalesFragment);
        assertEquals("S/ 97.50", app.texto(R.id.txt_hoteles_restaurantes));
        assertEquals("S/ 92.00", app.texto(R.id.txt_aportaciones_esSalud));
        // 189.50 is under min(54000 - 7 UIT, 3 UIT) of 2025's UIT 5350, rounded half up
        app.until(() -> casilla514() == 190);
    }

    @Test
    public void theDownloadIconOpensTheBox514Pdf() throws Exception {
        Renta1App app = Renta1App.enElHub();
        app.click(R.id.menu_download);
        app.until(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent visor = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visor.getAction());
        assertEquals("application/pdf", visor.getType());
        File pdf = new File(Utilitario.getMainFolder(app.activity), "FV709_RUC_PERIODO_C514.pdf");
        String texto = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(texto.startsWith("%PDF"));
        assertTrue(texto.contains("RESTAURANTE EL MOLINO"));
    }

    @Test
    public void registeringAHotelReceiptRaisesBox514() throws Exception {
        Renta1App app = Renta1App.enElHub();
        app.click(R.id.txt_hoteles_restaurantes);
        assertTrue(app.pantalla() instanceof HotelesRestaurantesFragment);
        assertEquals(2, app.filas());
        app.click(R.id.floating_action_button_turismo);
        assertTrue(app.pantalla() instanceof RegistroHotelesRestaurantesFragment);

        app.escribir(R.id.txt_ruc_emisor_comp, "20600055566");
        app.until(() -> "HOSTAL LOS ANDES S.A.C.".equals(app.texto(R.id.txt_nom_emisor)));
        app.escribir(R.id.txt_serie_comp, "B002");
        app.escribir(R.id.txt_num_comp, "310");
        app.until(() -> "20/03/2025".equals(app.texto(R.id.txt_fecha_emision)));
        app.elegir(R.id.sp_forma_pago, 1);
        assertEquals("S/ 800.00", app.texto(R.id.txt_monto_comp));
        assertEquals("120.00", app.texto(R.id.txt_monto_deducir));

        app.click(R.id.btn_registrar);
        app.aceptar();
        app.until(() -> app.pantalla() instanceof HotelesRestaurantesFragment);
        assertEquals(3, app.filas());
        app.atras();
        app.until(() -> "S/ 217.50".equals(app.texto(R.id.txt_hoteles_restaurantes)));
        app.until(() -> casilla514() == 190 + 120);
    }
}
