/*
 * Binds the views of R.layout.fragment_payment_history_one, a layout rooted at a FrameLayout, to
 * typed fields. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * three views by id and builds the binding only if each one is present; otherwise it throws a
 * NullPointerException naming the missing id's resource.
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

public final class FragmentPaymentHistoryOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlPhoEmptyData;

  @NonNull
  public final RecyclerView rvPaymentHistoryOne;

  @NonNull
  public final SwipeRefreshLayout srlPho;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views.
   */
  private FragmentPaymentHistoryOneBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlPhoEmptyData, @NonNull RecyclerView rvPaymentHistoryOne,
      @NonNull SwipeRefreshLayout srlPho) {
    this.rootView = rootView;
    this.rlPhoEmptyData = rlPhoEmptyData;
    this.rvPaymentHistoryOne = rvPaymentHistoryOne;
    this.srlPho = srlPho;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if any, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_payment_history_one, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first lookup that returns null breaks here with id still holding that view's id, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.rl_pho_empty_data;
      RelativeLayout rlPhoEmptyData = rootView.findViewById(id);
      if (rlPhoEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_payment_history_one;
      RecyclerView rvPaymentHistoryOne = rootView.findViewById(id);
      if (rvPaymentHistoryOne == null) {
        break missingId;
      }

      id = R.id.srl_pho;
      SwipeRefreshLayout srlPho = rootView.findViewById(id);
      if (srlPho == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentPaymentHistoryOneBinding((FrameLayout) rootView, rlPhoEmptyData,
          rvPaymentHistoryOne, srlPho);
    }
    // Only reached after a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
