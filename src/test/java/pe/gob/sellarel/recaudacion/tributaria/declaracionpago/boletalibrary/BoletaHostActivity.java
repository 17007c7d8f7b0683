package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

/** A plain host for the payment-slip screens: the toolbar children and the frame they use. */
public class BoletaHostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar_menu);
        LinearLayout bar = new LinearLayout(this);
        add(bar, new ImageView(this), R.id.img_b);
        add(bar, new TextView(this), R.id.textTitle);
        add(bar, new ImageView(this), R.id.iconHelp);
        add(bar, new LottieAnimationView(this), R.id.iv_shopping_car);
        add(bar, new TextView(this), R.id.sizeItemCart);
        toolbar.addView(bar);
        root.addView(toolbar);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        root.addView(frame, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    private static void add(LinearLayout bar, android.view.View v, int id) {
        v.setId(id);
        bar.addView(v);
    }
}
