/*
 * Binds the bottom_sheet_delete_instagram_account layout: its ConstraintLayout root, an
 * IntegrationView icon, delete and cancel Buttons, a close ImageView and a name TextView. inflate
 * creates the tree from that resource and passes the root to bind, which finds the five children
 * in declaration order. If any is absent, bind throws a NullPointerException naming the first
 * absent id, and no holder is made.
 */
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;
import la.unum.design.core.view.IntegrationView;

/** View binding for res/layout/bottom_sheet_delete_instagram_account.xml, in the form the Android Gradle plugin generates. */
public final class BottomSheetDeleteMidaRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IntegrationView icon;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  /**
   * Private, so the only route to an instance is bind, which guarantees every argument is
   * non-null.
   */
  private BottomSheetDeleteMidaRexBinding(@NonNull ConstraintLayout rootView, @NonNull IntegrationView icon, @NonNull Button delete, @NonNull Button cancel, @NonNull ImageView close, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.delete = delete;
    this.cancel = cancel;
    this.close = close;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteMidaRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeleteMidaRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The attach is done by addView below
    // so that inflate returns the inflated root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.bottom_sheet_delete_instagram_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteMidaRexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      IntegrationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.cancel;
      // Assignment casts the found view to Button; a view of another type under R.id.cancel would
      // throw ClassCastException rather than the missing-view exception.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BottomSheetDeleteMidaRexBinding((ConstraintLayout) rootView, icon, delete, cancel, close, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
