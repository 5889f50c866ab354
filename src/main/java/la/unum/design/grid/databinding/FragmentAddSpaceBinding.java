/*
 * Binds the fragment_add_space layout to typed references: a ConstraintLayout root, a topAction
 * View, a RecyclerView held in the field spacesAdapter, and a ProgressBar. inflate produces the
 * tree, and bind resolves the three children in that order, throwing a NullPointerException named
 * after the first id it cannot find.
 */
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;

/** View binding for res/layout/fragment_add_space.xml, in the form the Android Gradle plugin generates. */
public final class FragmentAddSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topAction;

  /**
   * Typed as RecyclerView and found under R.id.spaces_adapter.
   */
  @NonNull
  public final RecyclerView spacesAdapter;

  @NonNull
  public final ProgressBar progress;

  private FragmentAddSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull View topAction, @NonNull RecyclerView spacesAdapter, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.topAction = topAction;
    this.spacesAdapter = spacesAdapter;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it; either
   * way the returned holder's getRoot is the inflated layout root.
   */
  @NonNull
  public static FragmentAddSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_action;
      View topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.spaces_adapter;
      RecyclerView spacesAdapter = ViewBindings.findChildViewById(rootView, id);
      if (spacesAdapter == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentAddSpaceBinding((ConstraintLayout) rootView, topAction, spacesAdapter, progress);
    }
    // Reached only via break; e.g. when topAction and the RecyclerView are found but the
    // ProgressBar is not, id is R.id.progress and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
