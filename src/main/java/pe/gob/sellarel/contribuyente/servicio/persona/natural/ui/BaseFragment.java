/*
 * Base fragment that reopens the screen a user asked for once the login started for it comes back.
 * The request code names the screen, and a RESULT_OK answer reaches the host activity through
 * FragmentService.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.services.FragmentService;

public class BaseFragment extends Fragment {

    /** Request codes of the login started from the home menu, with the screen each one asked for. */
    private static final int PICK_GASTOS = 2;
    private static final int PICK_REPORTE_TRIBUTARIO = 3;
    private static final int PICK_MODIFICA_DATOS = 4;
    private static final int PICK_RECIBO = 6;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login, or a host that cannot switch screens, leaves the current screen as it
        // is; the cast below depends on this check.
        if (resultCode != Activity.RESULT_OK || !(getActivity() instanceof FragmentService)) {
            return;
        }
        FragmentService changeFrag = (FragmentService) getActivity();
        switch (requestCode) {
            case PICK_GASTOS:
                changeFrag.goGastos(1);
                break;
            case PICK_REPORTE_TRIBUTARIO:
                changeFrag.goReporteTributario(1);
                break;
            case PICK_MODIFICA_DATOS:
                changeFrag.goModifica(1);
                break;
            case PICK_RECIBO:
                changeFrag.goReciboMenu(1);
                break;
            // Any other request code is ignored here.
            default:
                break;
        }
    }
}
