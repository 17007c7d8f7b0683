/*
 * Hosts the app's navigation. onCreate sets up the toolbar and puts the home menu fragment in the
 * content frame. The FragmentService methods the menu calls either open a screen there with a
 * back-stack entry or show an information dialog for tiles with no screen in this app. A
 * back-stack listener hides the payment slips' toolbar icons whenever the stack empties, and
 * goindice returns to a fresh menu. Screens also get a shared progress dialog, keyboard hiding,
 * two alert dialogs and the mailbox icon toggle.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.services.FragmentService;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.BaseActivity;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments.EmitirReciboFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments.GastosDeduciblesFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments.PersonaNaturalFragment;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.Utilitario;
import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.ui.fragments.paymentslips.home.create.PaymentSlipsCreateFragment;

/**
 * The launcher: the shared toolbar and the content frame where the home menu and every screen
 * reached from it are shown.
 */
public class MainActivity extends BaseActivity implements FragmentService {

    /** Login started by the home menu for the "Declaraciones y pagos" tile. */
    private static final int PICK_STATEMENT_AND_PAY = 7;

    /**
     * Created on the first showDialogProgress and reused afterwards, so at most one progress
     * dialog exists per activity.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_menu);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // that was showing, and replacing it would drop the user's place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new PersonaNaturalFragment()).commit();
        }
        // Back on the home menu: the payment slips' toolbar icons, which the menu does not know, go away.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // A count of zero means only the menu is left, because every screen opened through
            // abrir is added with a back-stack entry.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                for (int id : new int[] {R.id.img_b, R.id.iconHelp, R.id.iv_shopping_car, R.id.sizeItemCart}) {
                    findViewById(id).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 7 opens the payment slips; goPaymentSlips does not
        // read the 1 passed to it.
        if (requestCode == PICK_STATEMENT_AND_PAY && resultCode == Activity.RESULT_OK) {
            goPaymentSlips(1);
        }
    }

    /**
     * Replaces rather than adds, so one screen shows at a time, and records the change so Back
     * restores the previous screen.
     */
    private void abrir(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /** A tile whose screens are not part of this app shows the app's information dialog with its title. */
    private void informar(int titulo) {
        Utilitario.showInformationDialog(this, getString(titulo), getString(R.string.opcion_no_disponible));
    }

    /**
     * Like the other tiles that call informar, this ignores the option argument; only the title
     * shown differs.
     */
    @Override
    public void goConsultar(int opcion) {
        informar(R.string.menu_hoteles);
    }

    @Override
    public void goGastos(int opcion) {
        abrir(new GastosDeduciblesFragment());
    }

    @Override
    public void goGenera(int opcion) {
        abrir(new EmitirReciboFragment());
    }

    @Override
    public void gorRegistroRuc(int opcion) {
        informar(R.string.menu_registro_ruc);
    }

    @Override
    public void goReporteTributario(int opcion) {
        informar(R.string.menu_reporte_tributario);
    }

    @Override
    public void goModifica(int opcion) {
        informar(R.string.menu_modifica);
    }

    @Override
    public void goReciboMenu(int opcion) {
        informar(R.string.menu_recibo);
    }

    /**
     * Opens PaymentSlipsCreateFragment through abrir, whatever option is passed.
     */
    @Override
    public void goPaymentSlips(int opcion) {
        abrir(PaymentSlipsCreateFragment.Companion.newInstance());
    }

    @Override
    public void goMiHistorialRentas(int opcion) {
        informar(R.string.menu_renta_anual);
    }

    /** Back to the home menu, leaving every screen opened from it. */
    public void goindice() {
        hideProgressDialog();
        // Popping inclusively with a null name empties the whole stack. This also fires the
        // listener set in onCreate, which hides the payment slips icons.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost that the change may be lost if the activity is then recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new PersonaNaturalFragment()).commitAllowingStateLoss();
    }

    /**
     * The dialog is not cancelable, so Back cannot close it; each call must be matched by
     * hideProgressDialog or goindice.
     */
    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(new ProgressBar(this));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was ever made or it is already hidden, so it can be called
        // at any time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the call when the service or the view is missing, since the window token comes
        // from the view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showError404() {
        // A null listener on the positive button just dismisses the dialog; nothing else happens
        // when the user accepts.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error404_titulo)
                .setMessage(R.string.errorServices)
                .setPositiveButton(R.string.aceptar, null)
                .show();
    }

    public void showBienvenidaNegativa() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.menu_renta_anual)
                .setMessage(R.string.bienvenida_negativa)
                .setPositiveButton(R.string.aceptar, null)
                .show();
    }

    /** The mailbox icon of the toolbar tells of messages; screens show or hide it. */
    public void mostrarAlertMensajes() {
        findViewById(R.id.btnMailBox).setVisibility(View.VISIBLE);
    }

    public void ocultarAlertMensajes() {
        findViewById(R.id.btnMailBox).setVisibility(View.GONE);
    }
}
