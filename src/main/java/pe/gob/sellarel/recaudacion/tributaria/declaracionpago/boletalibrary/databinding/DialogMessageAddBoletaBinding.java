/*
 * Gives typed access to the views of the dialog_message_add_boleta layout, whose root is a
 * LinearLayoutCompat. The views are two buttons, a LottieAnimationView, a TextView and a
 * MaterialTextView. inflate creates the tree and passes it to bind, which looks up each view in
 * turn and throws at the first gap. Otherwise bind returns a holder whose fields are set once.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

/**
 * Clase DialogMessageAddBoletaBinding
 */
public final class DialogMessageAddBoletaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as a plain Button while btnOk is a MaterialButton, so only Button methods are reachable
   * through this field without a cast.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final LottieAnimationView star;

  @NonNull
  public final TextView tvInfoMaxItemCart;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Reached only from bind, which supplies a non-null value for every argument.
   */
  private DialogMessageAddBoletaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull MaterialButton btnOk, @NonNull LottieAnimationView star,
      @NonNull TextView tvInfoMaxItemCart, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.star = star;
    this.tvInfoMaxItemCart = tvInfoMaxItemCart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageAddBoletaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageAddBoletaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because the addView call below
    // does not check it.
    View root = inflater.inflate(R.layout.dialog_message_add_boleta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageAddBoletaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing
    int id;
    // findViewById is generic, so each assignment also casts. If the view stored under an id has
    // an incompatible class, a ClassCastException comes from that line rather than the missing-id
    // error below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The animation view is only looked up and stored. Nothing here starts or configures it.
      id = R.id.star;
      LottieAnimationView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tvInfoMaxItemCart;
      TextView tvInfoMaxItemCart = rootView.findViewById(id);
      if (tvInfoMaxItemCart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat fails if the layout's top-level view has another type.
      return new DialogMessageAddBoletaBinding((LinearLayoutCompat) rootView, btnCancel, btnOk, star,
          tvInfoMaxItemCart, tvTitle);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
