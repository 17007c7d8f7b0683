/*
 * Drives the deductible-expense list through MainActivity under Robolectric. Each test logs in
 * through SesionGastos, opens the list with goGastos and waits for the first rows. It then clicks
 * as a user would and checks the rows, dialogs, filter, delete and downloads that the server's
 * answers produce. Rows are read from the adapter's private items field. The RecyclerView is
 * measured and laid out by hand so that its rows exist to click and scroll. All waiting goes
 * through SesionGastos.esperar, which pumps the main looper until a condition holds.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.api.model.Item;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.adapters.GastosDeduciblesAdapter;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs.RentaAlertaDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;

@RunWith(RobolectricTestRunner.class)
public class GastosDeduciblesFragmentTest {

    /**
     * Set by abrirLista, or directly in a test. lista and confirmarEliminar read it, so one of
     * those must run first.
     */
    private MainActivity activity;

    /** Logs in, opens the list from the home tile's goGastos and waits for its first page. */
    private RecyclerView abrirLista(String usuario, String clave) throws Exception {
        SesionGastos.iniciar(usuario, clave);
        activity = SesionGastos.host();
        activity.goGastos(1);
        return esperarLista();
    }

    private RecyclerView esperarLista() {
        // Waits for the list fragment, its view, an adapter and at least one row. An empty first
        // page never meets this, and esperar gives up after its loop.
        SesionGastos.esperar(() -> lista() != null && lista().getAdapter() != null && lista().getAdapter().getItemCount() > 0);
        RecyclerView rv = lista();
        // Robolectric does not lay out views by itself. Measuring and laying out at 480x4000 px
        // binds the first rows, so findViewHolderForAdapterPosition and scrollBy have holders to
        // work on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private RecyclerView lista() {
        // Returns null while content_frame holds another fragment or its view is not yet created,
        // so the method can be polled.
        Fragment f = SesionGastos.actual(activity);
        return f instanceof GastosDeduciblesFragment && f.getView() != null ? f.getView().findViewById(R.id.rv_gastos) : null;
    }

    private List<Item> filas(RecyclerView rv) throws Exception {
        // Reads the adapter's private "items" field by reflection, so renaming that field breaks
        // these tests. The list is copied so that later reloads do not change what the test holds.
        java.lang.reflect.Field f = GastosDeduciblesAdapter.class.getDeclaredField("items");
        f.setAccessible(true);
        return new ArrayList<>((List<Item>) f.get(rv.getAdapter()));
    }

    /**
     * Clicks the checkbox of the bound holder at posicion. A position that was never bound has no
     * holder and throws here.
     */
    private void marcar(RecyclerView rv, int posicion) {
        ((CheckBox) rv.findViewHolderForAdapterPosition(posicion).itemView.findViewById(R.id.cb_gasto)).performClick();
    }

    /**
     * Collects the text of every TextView under v, depth first, one per line. A TextView's own
     * text is taken, but anything inside it is not visited.
     */
    private static String textos(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(textos(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The confirm dialog of the delete: the latest dialog with the accept button. */
    private void confirmarEliminar() {
        // The delete icon opens the confirm dialog. The dialog must show msj_gastos_eliminado
        // before Accept is clicked.
        activity.findViewById(R.id.ic_delete).performClick();
        Dialog confirmar = ShadowDialog.getLatestDialog();
        assertTrue(textos(confirmar.getWindow().getDecorView()).contains(activity.getString(R.string.msj_gastos_eliminado)));
        confirmar.findViewById(R.id.btnAccept).performClick();
    }

    @Test
    public void listShowsFirstPageThenNextPageAndAccount() throws Exception {
        RecyclerView rv = abrirLista("10456789012PRUEBA01", "clave123");
        // The first page holds 10 rows, and the account number appears in txt_numCCI.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("00219300456789012345", ((TextView) activity.findViewById(R.id.txt_numCCI)).getText().toString());
        // The 2024 foreign income of this taxpayer raises the alert.
        SesionGastos.esperar(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // The alert must be a RentaAlertaDialog shown under the tag "dialog".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof RentaAlertaDialog);

        // Two 200 px scrolls reach the end of the laid-out rows, which loads the next page. A
        // total of 12 means the second page brings 2 rows.
        rv.scrollBy(0, 200);
        rv.scrollBy(0, 200);
        SesionGastos.esperar(() -> rv.getAdapter().getItemCount() > 10);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void filterOpensNewListWithTheChosenTypeAndMonth() throws Exception {
        abrirLista("10456789012PRUEBA01", "clave123");
        // ll_filtro opens GastosFiltroFragment in content_frame.
        activity.findViewById(R.id.ll_filtro).performClick();
        SesionGastos.esperar(() -> SesionGastos.actual(activity) instanceof GastosFiltroFragment && SesionGastos.actual(activity).getView() != null);
        View filtro = SesionGastos.actual(activity).getView();
        // Chooses the arrendamiento type and December, so every row that comes back must have type
        // "01" and month "12".
        filtro.findViewById(R.id.ll_arrendamiento).performClick();
        filtro.findViewById(R.id.ll_mes_diciembre).performClick();
        filtro.findViewById(R.id.btnRegistrar_GastosDeducibles).performClick();

        RecyclerView rv = esperarLista();
        List<Item> filas = filas(rv);
        assertFalse(filas.isEmpty());
        for (Item i : filas) {
            assertEquals("01", i.getTipoGasto());
            // The month is read from index 3 to 5 of fecEmision, the same text that supplies the
            // year from index 6 in the delete test.
            assertEquals(i.getFecEmision(), "12", i.getFecEmision().substring(3, 5));
        }
    }

    @Test
    public void filterAgainAfterBackStartsFromUnselectedChips() throws Exception {
        abrirLista("10456789012PRUEBA01", "clave123");
        activity.findViewById(R.id.ll_filtro).performClick();
        // Two rounds of filter, list and back. The second round checks that the filter works again
        // after returning to it.
        for (int vez = 0; vez < 2; vez++) {
            SesionGastos.esperar(() -> SesionGastos.actual(activity) instanceof GastosFiltroFragment && SesionGastos.actual(activity).getView() != null);
            // The chips show unselected each time the filter opens, so the user picks both again.
            View filtro = SesionGastos.actual(activity).getView();
            filtro.findViewById(R.id.ll_arrendamiento).performClick();
            filtro.findViewById(R.id.ll_mes_diciembre).performClick();
            filtro.findViewById(R.id.btnRegistrar_GastosDeducibles).performClick();
            // Waits for either the list or a toast. A toast means the filter refused the choice,
            // and assertNull then fails.
            SesionGastos.esperar(() -> lista() != null || ShadowToast.getTextOfLatestToast() != null);
            assertNull(ShadowToast.getTextOfLatestToast());
            esperarLista();
            // Back leaves the list; the next round waits until GastosFiltroFragment is showing
            // again.
            activity.onBackPressed();
        }
    }

    @Test
    public void deleteOfMixedTypesRemovesTheRowsOnReload() throws Exception {
        RecyclerView rv = abrirLista("10401234567PRUEBA02", "clave456");
        List<Item> antes = filas(rv);
        // One row of each type, the EsSalud one with an issuer's DNI.
        List<String> borrados = new ArrayList<>();
        List<String> tipos = new ArrayList<>();
        // Marks the first row of each distinct expense type and keeps its document number, so the
        // reload check knows which rows must be gone.
        for (int p = 0; p < antes.size(); p++) {
            if (!tipos.contains(antes.get(p).getTipoGasto())) {
                tipos.add(antes.get(p).getTipoGasto());
                borrados.add(antes.get(p).getDocumento());
                marcar(rv, p);
            }
        }
        // The account must include type "04", so the delete covers that type too.
        assertTrue(tipos.contains("04"));
        // The delete icon shows only once rows are checked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_delete).getVisibility());
        confirmarEliminar();

        // The reload must shrink by exactly the number of marked rows; for example, 10 rows with 3
        // types marked leave 7.
        SesionGastos.esperar(() -> lista() != null && lista().getAdapter().getItemCount() == antes.size() - borrados.size());
        for (Item i : filas(esperarLista())) {
            assertFalse(borrados.contains(i.getDocumento()));
        }
    }

    @Test
    public void deleteRefusedByTheServerShowsItsMessage() throws Exception {
        RecyclerView rv = abrirLista("10401234567PRUEBA02", "clave456");
        Item fila = filas(rv).get(0);
        marcar(rv, 0);
        // Another session deletes the same receipt first.
        String body = "{\"accion\":\"0\",\"indTipoGasto\":\"" + fila.getTipoGasto() + "\",\"detalle\":[{\"annEjercicio\":"
                + fila.getFecEmision().substring(6) + ",\"numDocEmisor\":\"" + (fila.getNumRucEmisor().length() == 8 ? "01-" : "")
                + fila.getNumRucEmisor() + "\",\"numSerie\":\"" + fila.getSerie() + "\",\"numComprob\":\"" + fila.getDocumento() + "\"}]}";
        // The body above deletes the first row's receipt under the same token, before the app
        // does. It uses accion "0", the year from fecEmision index 6, and the issuer number with
        // "01-" in front when it has 8 characters; for example, an 8-character N is sent as
        // "01-N".
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(SesionGastos.BASE
                + "gastos/eliminar?numRuc=10401234567").openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Authorization", "Bearer " + Utilitario.getTokenUsuario(activity));
        con.getOutputStream().write(body.getBytes("UTF-8"));
        // The server must accept this delete before the app tries the same one.
        assertEquals(200, con.getResponseCode());

        // The app's delete now targets a receipt that is already gone. The server's message,
        // naming serie-documento, must appear in the latest dialog.
        confirmarEliminar();
        SesionGastos.esperar(() -> textos(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("no está registrado"));
        assertTrue(textos(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(fila.getSerie() + "-" + fila.getDocumento()));
    }

    @Test
    public void excelDownloadWritesTheFileAndOffersIt() throws Exception {
        abrirLista("10456789012PRUEBA01", "clave123");
        // menu_download opens the bottom sheet tagged "descargasBottomSheetDialog".
        activity.findViewById(R.id.menu_download).performClick();
        SesionGastos.esperar(() -> activity.getSupportFragmentManager().findFragmentByTag("descargasBottomSheetDialog") != null);
        activity.getSupportFragmentManager().findFragmentByTag("descargasBottomSheetDialog").getView()
                .findViewById(R.id.tv_descarga_excel).performClick();
        // Waits until the app starts an activity to show the downloaded file.
        SesionGastos.esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent ver = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ver.getAction());
        assertEquals("application/vnd.ms-excel", ver.getType());
        // Exactly one .xls file must be in WorkBox under the main folder, and the intent's URI
        // must end with that file's name.
        File[] archivos = new File(Utilitario.getMainFolder(activity), "WorkBox").listFiles((d, n) -> n.endsWith(".xls"));
        assertEquals(1, archivos.length);
        assertTrue(ver.getData().toString().endsWith(archivos[0].getName()));
        byte[] xls = Files.readAllBytes(archivos[0].toPath());
        // A BIFF worksheet opens with its BOF record (type 0x0009).
        assertEquals(9, xls[0]);
        assertEquals(0, xls[1]);
    }

    @Test
    public void pdfDownloadFromTheFilterWritesThePdf() throws Exception {
        abrirLista("10456789012PRUEBA01", "clave123");
        // Storage permissions are granted first, and this download is started while the filter
        // screen is showing, not the list.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ll_filtro).performClick();
        SesionGastos.esperar(() -> SesionGastos.actual(activity) instanceof GastosFiltroFragment && SesionGastos.actual(activity).getView() != null);
        activity.findViewById(R.id.menu_download).performClick();
        SesionGastos.esperar(() -> activity.getSupportFragmentManager().findFragmentByTag("descargasBottomSheetDialog") != null);
        activity.getSupportFragmentManager().findFragmentByTag("descargasBottomSheetDialog").getView()
                .findViewById(R.id.tv_descarga_pdf).performClick();
        SesionGastos.esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent ver = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", ver.getType());
        File[] archivos = new File(Utilitario.getMainFolder(activity), "WorkBox").listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, archivos.length);
        // The file must begin with a PDF 1.4 header, read as ISO-8859-1 so every byte maps to one
        // character.
        assertTrue(new String(Files.readAllBytes(archivos[0].toPath()), "ISO-8859-1").startsWith("%PDF-1.4"));
    }

    @Test
    public void unknownSessionGoesBackToTheHomeMenu() throws Exception {
        SesionGastos.iniciar("10456789012PRUEBA01", "clave123");
        // Adding "x" to a valid token gives one the server does not know.
        SesionGastos.guardarToken(Utilitario.getTokenUsuario(org.robolectric.RuntimeEnvironment.getApplication()) + "x");
        activity = SesionGastos.host();
        // The current home menu is kept so that a newly created menu can be told apart from it.
        Fragment menu = SesionGastos.actual(activity);
        activity.goGastos(1);
        // goindice puts a new home menu in place of the list
        SesionGastos.esperar(() -> SesionGastos.actual(activity) instanceof PersonaNaturalFragment && SesionGastos.actual(activity) != menu);
        // A new PersonaNaturalFragment must replace the list instead of the old menu reappearing.
        assertTrue(SesionGastos.actual(activity) instanceof PersonaNaturalFragment && SesionGastos.actual(activity) != menu);
    }
}
