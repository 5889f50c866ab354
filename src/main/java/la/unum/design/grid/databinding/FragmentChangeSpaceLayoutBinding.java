// Generated-style view binding for res/layout/fragment_change_space_layout.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;

/**
 * Keeps typed references to the change-space-layout screen's progress bar, list and toolbar; bind
 * checks that all three exist before any instance is built.
 */
public final class FragmentChangeSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView spacesAdapter;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the references directly, without checking them against rootView.
   */
  public FragmentChangeSpaceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress, @NonNull RecyclerView spacesAdapter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.spacesAdapter = spacesAdapter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent. It
    // is added to parent afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSpaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go progress, spaces_adapter, toolbar; the first one that returns null ends the block
    // with id still set to that view's ID.
    missingId: {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentChangeSpaceLayoutBinding((ConstraintLayout) rootView, progress, spacesAdapter, toolbar);
    }
    // Converts the failing ID to its resource name, so the NullPointerException message names the
    // absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
