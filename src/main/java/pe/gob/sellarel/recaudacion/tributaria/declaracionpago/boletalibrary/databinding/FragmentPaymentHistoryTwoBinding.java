/*
 * Binds the views of R.layout.fragment_payment_history_two, whose root is a FrameLayout, to typed
 * fields. Each inflate overload inflates the layout and sends the root to bind. bind finds three
 * views by id in order and constructs the binding only when all three exist; the first one missing
 * stops the search and is reported by resource name in a NullPointerException.
 */
package pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pe.gob.sellarel.recaudacion.tributaria.declaracionpago.boletalibrary.R;

public final class FragmentPaymentHistoryTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlPhtEmptyData;

  @NonNull
  public final RecyclerView rvPaymentHistoryTwo;

  @NonNull
  public final SwipeRefreshLayout srlPht;

  /**
   * Reachable only through bind, which has already checked that every argument is non-null.
   */
  private FragmentPaymentHistoryTwoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlPhtEmptyData, @NonNull RecyclerView rvPaymentHistoryTwo,
      @NonNull SwipeRefreshLayout srlPht) {
    this.rootView = rootView;
    this.rlPhtEmptyData = rlPhtEmptyData;
    this.rvPaymentHistoryTwo = rvPaymentHistoryTwo;
    this.srlPht = srlPht;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; any parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_payment_history_two, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup jumps past the return with id set to the view that was missing; for example, a
    // missing rv_payment_history_two leaves srl_pht unchecked.
    missingId: {
      id = R.id.rl_pht_empty_data;
      RelativeLayout rlPhtEmptyData = rootView.findViewById(id);
      if (rlPhtEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_payment_history_two;
      RecyclerView rvPaymentHistoryTwo = rootView.findViewById(id);
      if (rvPaymentHistoryTwo == null) {
        break missingId;
      }

      id = R.id.srl_pht;
      SwipeRefreshLayout srlPht = rootView.findViewById(id);
      if (srlPht == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentPaymentHistoryTwoBinding((FrameLayout) rootView, rlPhtEmptyData,
          rvPaymentHistoryTwo, srlPht);
    }
    // Runs only after a break, resolving the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
