// Generated-style view binding for res/layout/fragment_create_space.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;
import la.unum.design.grid.view.AccountView;

/**
 * Gives typed access to the create-space layout's account view, create-space button, exit image,
 * progress bar and list. bind is the only place the views are looked up; the constructors just
 * store what they receive.
 */
public final class FragmentCreateSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type from this app; like the other fields it is final and set once at
   * construction.
   */
  @NonNull
  public final AccountView account;

  @NonNull
  public final Button createSpace;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView spacesAdapter;

  /**
   * Public constructor taking already-resolved views; unlike bind, it performs no lookup and no
   * presence check.
   */
  public FragmentCreateSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull AccountView account, @NonNull Button createSpace, @NonNull ImageView exit, @NonNull ProgressBar progress, @NonNull RecyclerView spacesAdapter) {
    this.rootView = rootView;
    this.account = account;
    this.createSpace = createSpace;
    this.exit = exit;
    this.progress = progress;
    this.spacesAdapter = spacesAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view. Attachment, when requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Runs the five lookups in the order written; any null breaks out of this block to the throw
    // below, with id naming that view.
    missingId: {
      id = R.id.account;
      // Resolves the view by ID under rootView and casts it to AccountView through the generic
      // return type; a different view class here throws ClassCastException.
      AccountView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.create_space;
      Button createSpace = ViewBindings.findChildViewById(rootView, id);
      if (createSpace == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spaces_adapter;
      RecyclerView spacesAdapter = ViewBindings.findChildViewById(rootView, id);
      if (spacesAdapter == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null; casting rootView requires it to be a
      // ConstraintLayout.
      return new FragmentCreateSpaceBinding((ConstraintLayout) rootView, account, createSpace, exit, progress, spacesAdapter);
    }
    // Reports the absent view by resource name; for example, a layout lacking exit gives a message
    // ending in id/exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
