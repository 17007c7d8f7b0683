/*
 * Gives typed access to the fourteen named views of the fragment_pasarela_pago layout, under a
 * ConstraintLayout root. They are a button, a CardView, five ConstraintLayouts, two LinearLayouts,
 * an ImageView, a RecyclerView, a TextInputEditText and two TextViews. The inflate overloads
 * create the tree and call bind. bind looks up each view in a fixed order, leaves at the first one
 * that is absent, and otherwise passes all of them to the private constructor. The result is a
 * holder with one final field per view. Callers then use these fields directly, with getRoot
 * giving the top-level view.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Clase FragmentPasarelaPagoBinding
 */
public final class FragmentPasarelaPagoBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot, whose return type is ConstraintLayout, so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPasarela;

  @NonNull
  public final CardView cardView;

  /**
   * Five of the fields share the type ConstraintLayout, so only their ids keep them apart. bind
   * must assign each one from its own id.
   */
  @NonNull
  public final ConstraintLayout clCustomSpinner;

  @NonNull
  public final ConstraintLayout clDescAyuda;

  @NonNull
  public final ConstraintLayout clIvCreditoDebito;

  @NonNull
  public final ConstraintLayout clMedPagoCreDebi;

  @NonNull
  public final ConstraintLayout clMessageBancos;

  /**
   * firstBox and spMedioDePago are both LinearLayouts. The same care applies as for the
   * ConstraintLayout fields.
   */
  @NonNull
  public final LinearLayout firstBox;

  @NonNull
  public final ImageView ivTarjetasVisa;

  @NonNull
  public final RecyclerView rvListaBancos;

  @NonNull
  public final LinearLayout spMedioDePago;

  /**
   * Declared as TextInputEditText, so the view stored under til_nomTipoPago must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText tilNomTipoPago;

  @NonNull
  public final TextView tvDescAyuda;

  @NonNull
  public final TextView tvMessageBancos;

  /**
   * Several parameters share a type, so a reordering mistake here or at the call in bind would
   * compile and silently swap fields. The parameter order must match the order of the arguments in
   * bind.
   */
  private FragmentPasarelaPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPasarela, @NonNull CardView cardView,
      @NonNull ConstraintLayout clCustomSpinner, @NonNull ConstraintLayout clDescAyuda,
      @NonNull ConstraintLayout clIvCreditoDebito, @NonNull ConstraintLayout clMedPagoCreDebi,
      @NonNull ConstraintLayout clMessageBancos, @NonNull LinearLayout firstBox,
      @NonNull ImageView ivTarjetasVisa, @NonNull RecyclerView rvListaBancos,
      @NonNull LinearLayout spMedioDePago, @NonNull TextInputEditText tilNomTipoPago,
      @NonNull TextView tvDescAyuda, @NonNull TextView tvMessageBancos) {
    this.rootView = rootView;
    this.btnPasarela = btnPasarela;
    this.cardView = cardView;
    this.clCustomSpinner = clCustomSpinner;
    this.clDescAyuda = clDescAyuda;
    this.clIvCreditoDebito = clIvCreditoDebito;
    this.clMedPagoCreDebi = clMedPagoCreDebi;
    this.clMessageBancos = clMessageBancos;
    this.firstBox = firstBox;
    this.ivTarjetasVisa = ivTarjetasVisa;
    this.rvListaBancos = rvListaBancos;
    this.spMedioDePago = spMedioDePago;
    this.tilNomTipoPago = tilNomTipoPago;
    this.tvDescAyuda = tvDescAyuda;
    this.tvMessageBancos = tvMessageBancos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasarelaPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasarelaPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives matching layout params. Attaching is a
    // separate step, and it fails at addView if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pasarela_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasarelaPagoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing
    int id;
    // Fourteen lookups run in the order written. The first null result breaks out with id still
    // naming that view, so later views are never searched and only one missing view is reported
    // per call. For example, if first_box is absent, seven lookups succeed, the eighth breaks, and
    // the message names first_box even if later views are also missing.
    missingId: {
      id = R.id.btn_pasarela;
      // Each findViewById searches the root and its descendants, and it casts the result to the
      // type on the left. A view with the right id but an incompatible class throws
      // ClassCastException rather than reaching the missing-id path.
      AppCompatButton btnPasarela = rootView.findViewById(id);
      if (btnPasarela == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_customSpinner;
      ConstraintLayout clCustomSpinner = rootView.findViewById(id);
      if (clCustomSpinner == null) {
        break missingId;
      }

      id = R.id.cl_DescAyuda;
      ConstraintLayout clDescAyuda = rootView.findViewById(id);
      if (clDescAyuda == null) {
        break missingId;
      }

      id = R.id.cl_ivCreditoDebito;
      ConstraintLayout clIvCreditoDebito = rootView.findViewById(id);
      if (clIvCreditoDebito == null) {
        break missingId;
      }

      id = R.id.cl_medPagoCreDebi;
      ConstraintLayout clMedPagoCreDebi = rootView.findViewById(id);
      if (clMedPagoCreDebi == null) {
        break missingId;
      }

      id = R.id.cl_MessageBancos;
      ConstraintLayout clMessageBancos = rootView.findViewById(id);
      if (clMessageBancos == null) {
        break missingId;
      }

      id = R.id.first_box;
      LinearLayout firstBox = rootView.findViewById(id);
      if (firstBox == null) {
        break missingId;
      }

      id = R.id.iv_TarjetasVisa;
      ImageView ivTarjetasVisa = rootView.findViewById(id);
      if (ivTarjetasVisa == null) {
        break missingId;
      }

      id = R.id.rv_listaBancos;
      RecyclerView rvListaBancos = rootView.findViewById(id);
      if (rvListaBancos == null) {
        break missingId;
      }

      // The field type is LinearLayout, so the view stored under spMedioDePago must be a
      // LinearLayout or a subclass of it.
      id = R.id.spMedioDePago;
      LinearLayout spMedioDePago = rootView.findViewById(id);
      if (spMedioDePago == null) {
        break missingId;
      }

      id = R.id.til_nomTipoPago;
      TextInputEditText tilNomTipoPago = rootView.findViewById(id);
      if (tilNomTipoPago == null) {
        break missingId;
      }

      id = R.id.tv_DescAyuda;
      TextView tvDescAyuda = rootView.findViewById(id);
      if (tvDescAyuda == null) {
        break missingId;
      }

      id = R.id.tv_MessageBancos;
      TextView tvMessageBancos = rootView.findViewById(id);
      if (tvMessageBancos == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after every child has been found, so a wrongly
      // typed root is reported after any missing child.
      return new FragmentPasarelaPagoBinding((ConstraintLayout) rootView, btnPasarela, cardView,
          clCustomSpinner, clDescAyuda, clIvCreditoDebito, clMedPagoCreDebi, clMessageBancos,
          firstBox, ivTarjetasVisa, rvListaBancos, spMedioDePago, tilNomTipoPago, tvDescAyuda,
          tvMessageBancos);
    }
    // Reached only through a break. getResourceName turns the leftover id into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
