/*
 * Resolves the toolbar and list views of fragment_switch_business_account once and keeps them
 * beside the root. inflate creates the layout and hands it to bind. bind looks the views up one by
 * one and builds the binding only when both are found; otherwise it throws NullPointerException
 * naming the id that was missing.
 */
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;

/** View binding for res/layout/fragment_switch_business_account.xml, in the form the Android Gradle plugin generates. */
public final class FragmentSwitchBusinessAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so bind is the only way to create an instance, and every instance has therefore
   * passed both null checks.
   */
  private FragmentSwitchBusinessAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchBusinessAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchBusinessAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when asked. In that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_switch_business_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchBusinessAccountBinding bind(@NonNull View rootView) {
    // toolbar is looked up first, then list. id always holds the id of the lookup in progress, so
    // a break reports the first view not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout at the layout's root. Any other root type throws
      // ClassCastException here.
      return new FragmentSwitchBusinessAccountBinding((ConstraintLayout) rootView, toolbar, list);
    }
    // The message carries the missing view's resource name, which comes from the id left set when
    // the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
