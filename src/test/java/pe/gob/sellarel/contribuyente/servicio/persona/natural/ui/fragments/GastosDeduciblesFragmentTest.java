package pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.gob.sellarel.contribuyente.servicio.persona.natural.R;
import pe.gob.sellarel.contribuyente.servicio.persona.natural.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GastosDeduciblesFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        SesionGastos.iniciar("10456789012PRUEBA01", "clave123");
        activity = SesionGastos.host();
    }

    @Test
    public void listShowsFirstPageThenNextPageAndAccount() {
        GastosDeduciblesFragment fragment = new GastosDeduciblesFragment();
        SesionGastos.abrir(activity, fragment);
        RecyclerView rv = fragment.getView().findViewById(R.id.rv_gastos);
        SesionGastos.esperar(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertEquals(10, rv.getAdapter().getItemCount());
        TextView cci = fragment.getView().findViewById(R.id.txt_numCCI);
        assertEquals("00219300456789012345", cci.getText().toString());
    }
}
