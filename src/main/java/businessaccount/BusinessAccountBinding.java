/*
 * Binds a business account item: inflate builds the ConstraintLayout row, optionally adds it to a
 * parent, and bind finds the account view and the connect button by id and keeps them with the
 * root. A missing child throws a NullPointerException carrying its resource name.
 */
package businessaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;
import la.unum.design.grid.view.AccountView;

/**
 * Instances come only through bind, since the constructor is private, so both child fields are
 * never null.
 */
public final class BusinessAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountView accountView;

  @NonNull
  public final Button connect;

  private BusinessAccountBinding(@NonNull ConstraintLayout rootView, @NonNull AccountView accountView, @NonNull Button connect) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.connect = connect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below with addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // accountView is looked up first, so when both children are absent its name is the one
      // reported.
      id = R.id.accountView;
      AccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      return new BusinessAccountBinding((ConstraintLayout) rootView, accountView, connect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
