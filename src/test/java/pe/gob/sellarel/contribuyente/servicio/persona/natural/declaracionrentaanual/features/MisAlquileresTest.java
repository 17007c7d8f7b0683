/*
 * Tests of the landlords of the informative section, from the declaration's button to the list,
 * the detail and the add or edit form. Each test starts RentaAnualApp at the declaration, may seed
 * rows through sql, clicks through the screens and then reads the stored result through a view
 * model. The static helpers below find views, tap rows, accept information dialogs, write to the
 * app's database file and wait for LiveData values. Other tests in the package reuse them.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.App;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.data.local.AppDatabase;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.core.domain.model.AlquileresModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.ArrendadorFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.AlquileresViewModel;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.DetalleAlquileresFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.seccioninformativa.misalquileres.MisAlquileresFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customedittext.CustomEditTextMessageIcon;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.dialogs.MisAlquileresDialog;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.common.customspinner.CustomSpinner;

/** The landlords of the informative section, from the declaration's button. */
@RunWith(RobolectricTestRunner.class)
public class MisAlquileresTest {

    @Test
    public void deletingTheLastLandlordSetsBox602ToZeroAndReturnsToTheDeclaration() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        // Both landlords and a box 602 of '1' are written before the list opens, so the screen
        // loads them from the database.
        sql("INSERT INTO alquileres (codDocIdeDec, numDocIdeDec, desRazSoc, codTipBien, codSubTipBien, desBienAlq, mtoAlquiler, numMesesAlq, numCorrPredio)"
                + " VALUES ('1', '43210987', 'SALAZAR VEGA MARCO', '01', '01', 'JR. LAS ORQUIDEAS 245', 9600, 12, 1),"
                + " ('6', '20556789015', 'BODEGA SAN JUAN S.A.C.', '02', '04', 'CAMIONETA', 14400, 12, 2)",
                "UPDATE casilla_informativa SET mtoCas602 = '1'");
        app.click(R.id.btn_mis_alquileres);
        assertTrue(app.pantalla() instanceof MisAlquileresFragment);
        app.until(() -> filas(app).getCount() == 2);

        eliminarPrimero(app);
        // After the first deletion the app comes back to the list. Waiting for the screen and the
        // row count together avoids reading the old list view.
        app.until(() -> app.pantalla() instanceof MisAlquileresFragment && filas(app).getCount() == 1);
        eliminarPrimero(app);
        // Deleting the last landlord leads back to the declaration instead of the list.
        app.until(() -> app.pantalla() instanceof DeclaracionRentaAnualFragment);
        RentaAnualApp.drain();

        // The stored state is read after drain, through the view model held by the activity.
        AlquileresViewModel store = viewModel(app, AlquileresViewModel.class);
        assertEquals(0, valor(app, store.getAlquilleres()).getAlquileresModelList().size());
        // The box is stored as text, so "0" is compared as a string.
        assertEquals("0", valor(app, store.getCasillaInformativa()).getCasillaInformativaModel().getMtoCas602());
    }

    @Test
    public void registeredLandlordIsStoredWithTheWholeAmountOnly() throws Exception {
        RentaAnualApp app = arrendadorNuevo();
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMontoAlquiler)).setText("S/ 1,500.75");
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMesAlquiler)).setText("12");
        app.click(R.id.btnRegistrar);
        aceptar(app);
        app.until(() -> app.pantalla() instanceof MisAlquileresFragment && filas(app).getCount() == 1);
        RentaAnualApp.drain();

        AlquileresModel registrado = null;
        for (AlquileresModel model : valor(app, viewModel(app, AlquileresViewModel.class).getAlquilleres()).getAlquileresModelList()) {
            // The row is found by its document number rather than by position.
            if ("AB12345".equals(model.getNumDocIdeDec())) registrado = model;
        }
        assertEquals(1500L, registrado.getMtoAlquiler());
        // The spinner positions chosen in arrendadorNuevo are stored as document code "4" and
        // property type "01". This is the first property, so its correlative is 1.
        assertEquals("4", registrado.getCodDocIdeDec());
        assertEquals("01", registrado.getCodTipBien());
        assertEquals(12, registrado.getNumMesesAlq());
        assertEquals(1, registrado.getNumCorrPredio());
    }

    @Test
    public void modifiedLandlordIsStoredWithItsNewAmountAndMonths() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        sql("INSERT INTO alquileres (codDocIdeDec, numDocIdeDec, desRazSoc, codTipBien, codSubTipBien, desBienAlq, mtoAlquiler, numMesesAlq, numCorrPredio)"
                + " VALUES ('1', '43210987', 'SALAZAR VEGA MARCO', '01', '01', 'JR. LAS ORQUIDEAS 245', 1500, 12, 1)");
        app.click(R.id.btn_mis_alquileres);
        app.until(() -> filas(app).getCount() == 1);
        // The tapped row opens its detail, and the refresh icon there leads to the form whose
        // fields are overwritten next.
        tocarFila(app, 0);
        app.click(R.id.ivRefresh);
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMontoAlquiler)).setText("1,800");
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMesAlquiler)).setText("6");
        app.click(R.id.btnRegistrar);
        aceptar(app);
        app.until(() -> app.pantalla() instanceof MisAlquileresFragment);
        RentaAnualApp.drain();

        AlquileresModel modificado = valor(app, viewModel(app, AlquileresViewModel.class).getAlquilleres()).getAlquileresModelList().get(0);
        assertEquals("43210987", modificado.getNumDocIdeDec());
        assertEquals(1800L, modificado.getMtoAlquiler());
        assertEquals(6, modificado.getNumMesesAlq());
    }

    @Test
    public void anAmountEnteredAgainAndLeftKeepsItsValue() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        app.click(R.id.btn_mis_alquileres);
        app.click(R.id.btn_renta2_agregar);
        CustomEditTextMessageIcon monto = (CustomEditTextMessageIcon) vista(app, R.id.cetMontoAlquiler);
        CustomEditTextMessageIcon meses = (CustomEditTextMessageIcon) vista(app, R.id.cetMesAlquiler);
        // Focus goes into the amount field, the amount is typed, and focus then moves between the
        // two fields twice. After the queued work runs, the amount must still read S/ 1,500.00.
        monto.getTextInputEditText().requestFocus();
        monto.setText("1500");
        meses.getTextInputEditText().requestFocus();
        monto.getTextInputEditText().requestFocus();
        meses.getTextInputEditText().requestFocus();
        app.idle();
        assertEquals("S/ 1,500.00", monto.getText());
    }

    @Test
    public void landlordRegisteredWhileTypingAWholeAmountIsStored() throws Exception {
        RentaAnualApp app = arrendadorNuevo();
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMesAlquiler)).setText("12");
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMontoAlquiler)).getTextInputEditText().requestFocus();
        ((CustomEditTextMessageIcon) vista(app, R.id.cetMontoAlquiler)).setText("1500");
        // Register is pressed without leaving the amount field, and the plain 1500 must still be
        // stored.
        app.click(R.id.btnRegistrar);
        aceptar(app);
        app.until(() -> app.pantalla() instanceof MisAlquileresFragment && filas(app).getCount() == 1);
        RentaAnualApp.drain();

        assertEquals(1500L, valor(app, viewModel(app, AlquileresViewModel.class).getAlquilleres()).getAlquileresModelList().get(0).getMtoAlquiler());
    }

    /** The rent receipts' dialog, rebuilt by the system as it does after a rotation, still lists them. */
    @Test
    public void theRentReceiptsDialogKeepsItsRowsWhenRebuilt() throws Exception {
        RentaAnualApp app = arrendadorNuevo();
        // A type '01' receipt is stored, which is the kind the detail button lists.
        sql("INSERT INTO lis_cas514 (idCabecera, indTipGasto, codTipComprob, numDocEmisor, desNomEmisor, numSerie, numComprob, fecPago,"
                + " fecComprob, mtoComprob, mtoDeduccion, codMedPago, indArchPers, indEstFormVirt) VALUES (0, '01', '01', '10401234567',"
                + " 'TORRES RAMOS JUAN CARLOS', 'E001', '7', '2025-03-01', '2025-03-01', 1500.0, 450.0, '014', '0', '1')");
        app.click(R.id.btnDetalle);
        FragmentManager fm = app.activity.getSupportFragmentManager();
        // The dialog is shown asynchronously, so the test waits until it is the newest fragment.
        app.until(() -> fm.getFragments().get(fm.getFragments().size() - 1) instanceof MisAlquileresDialog);
        Fragment mostrado = fm.getFragments().get(fm.getFragments().size() - 1);
        // FragmentFactory builds the dialog through its no-argument constructor, as the system
        // does. The copied arguments are then the only source of its rows, and one row must come
        // out of them.
        Fragment reconstruido = fm.getFragmentFactory().instantiate(app.activity.getClassLoader(), MisAlquileresDialog.class.getName());
        reconstruido.setArguments(mostrado.getArguments());
        ((MisAlquileresDialog) reconstruido).show(fm, "reconstruido");
        app.idle();
        assertEquals(1, ((ListView) reconstruido.getView().findViewById(R.id.lv_renta2_filas)).getCount());
    }

    /** The add form with the landlord AB12345 (PEREZ GOMEZ JUAN) and the rented property's type chosen; amount and months empty. */
    private static RentaAnualApp arrendadorNuevo() throws Exception {
        RentaAnualApp app = RentaAnualApp.enLaDeclaracion();
        app.click(R.id.btn_mis_alquileres);
        app.click(R.id.btn_renta2_agregar);
        assertTrue(app.pantalla() instanceof ArrendadorFragment);
        ((CustomSpinner) vista(app, R.id.spTipoDocumento)).setSelection(3);
        // idle runs the work the spinner's selection queued before the next fields are filled.
        app.idle();
        ((CustomEditTextMessageIcon) vista(app, R.id.cetNumDocumento)).setText("AB12345");
        ((CustomEditTextMessageIcon) vista(app, R.id.cetNombreRazon)).setText("PEREZ GOMEZ JUAN");
        ((CustomSpinner) vista(app, R.id.spTipoBienAlquilado)).setSelection(2);
        app.idle();
        return app;
    }

    static android.view.View vista(RentaAnualApp app, int id) {
        return app.activity.findViewById(id);
    }

    static ListView filas(RentaAnualApp app) {
        return app.activity.findViewById(R.id.lv_renta2_filas);
    }

    static void tocarFila(RentaAnualApp app, int posicion) {
        ListView lista = filas(app);
        // performItemClick needs a row view. Building it from the adapter does not depend on the
        // ListView having laid out its children.
        lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, posicion);
        app.idle();
    }

    /** Accepts the newest information dialog on screen (the progress dialog has no accept button). */
    static void aceptar(RentaAnualApp app) {
        // Queued work runs first, so a dialog raised by the last click can appear. The later idle
        // lets the accept's consequences run.
        app.idle();
        app.until(() -> informacion() != null);
        informacion().findViewById(R.id.btnAccept).performClick();
        app.idle();
    }

    static android.app.Dialog informacion() {
        java.util.List<android.app.Dialog> dialogos = ShadowDialog.getShownDialogs();
        // The newest dialog is searched first. Dialogs that were dismissed, and those without an
        // accept button, are skipped.
        for (int i = dialogos.size() - 1; i >= 0; i--) {
            android.app.Dialog d = dialogos.get(i);
            if (d.isShowing() && d.findViewById(R.id.btnAccept) != null) return d;
        }
        // null tells aceptar's wait that no information dialog is showing yet.
        return null;
    }

    /** Writes into the app's database file, as the pre-declaration load would have. */
    static void sql(String... sentencias) throws Exception {
        // A separate Room instance opens the same database file by name as the app. The statements
        // run in order on another thread, and the caller waits up to ten seconds for them. A
        // failing statement surfaces from get.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, AppDatabase.NAME).build();
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String s : sentencias) db.getOpenHelper().getWritableDatabase().execSQL(s);
            return null;
        }).get(10, TimeUnit.SECONDS);
        // Closing releases this instance's connection, so only the app's own instance stays open.
        db.close();
    }

    private static void eliminarPrimero(RentaAnualApp app) {
        // The first row opens its detail, where ivNewDoc asks to delete and aceptar confirms.
        tocarFila(app, 0);
        assertTrue(app.pantalla() instanceof DetalleAlquileresFragment);
        app.click(R.id.ivNewDoc);
        aceptar(app);
    }

    static <T extends ViewModel> T viewModel(RentaAnualApp app, Class<T> clase) {
        App aplicacion = (App) RuntimeEnvironment.getApplication();
        // ViewModelProvider.get returns the instance the activity already holds for this class, if
        // there is one, and otherwise builds one with the app's factory.
        return new ViewModelProvider(app.activity, aplicacion.getAppComponent().viewModelFactory()).get(clase);
    }

    static <T> T valor(RentaAnualApp app, LiveData<T> data) {
        // The empty observer makes the LiveData active, which sources that load on activation need
        // before they produce a value.
        data.observeForever(v -> { });
        app.until(() -> data.getValue() != null);
        return data.getValue();
    }
}
