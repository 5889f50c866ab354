// Generated-style view binding for res/layout/fragment_connect_with_mida_rex.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;

/**
 * Holds typed references to its layout's list, loading group, progress bar, text and toolbar.
 * inflate builds the view tree and hands it to bind, which resolves each view once and fails fast
 * if any is absent.
 */
public final class FragmentConnectWithMidaRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references rather
   * than being drawn itself.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the views as given; nothing here verifies they are children of rootView.
   */
  public FragmentConnectWithMidaRexBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull Group loadingGroup, @NonNull ProgressBar progress, @NonNull TextView text, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.loadingGroup = loadingGroup;
    this.progress = progress;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWithMidaRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWithMidaRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. A true attachToParent then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_connect_with_mida_rex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWithMidaRexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed lookup leaves the block with id holding exactly the
    // ID that was not found. If list and text are both absent, only list is reported because it is
    // checked first.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_group;
      // findChildViewById is generic, so the result is cast to Group at assignment. A view with
      // this ID but another type throws ClassCastException instead of taking the missing-view
      // path.
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new FragmentConnectWithMidaRexBinding((ConstraintLayout) rootView, list, loadingGroup, progress, text, toolbar);
    }
    // The resource name, not the int ID, goes into the message, so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
