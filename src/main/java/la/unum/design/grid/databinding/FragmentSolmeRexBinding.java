// Generated-style view binding for res/layout/fragment_solme_rex.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;

/**
 * Holds the two child views of fragment_solme_rex, a list and a toolbar, together with the root.
 * Instances come from bind, or from the public constructor, which accepts any views without
 * checking.
 */
public final class FragmentSolmeRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The argument order is root, list, toolbar, and bind must call it in that same order.
   */
  public FragmentSolmeRexBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolmeRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolmeRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root the layout's own
    // view. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_solme_rex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolmeRexBinding bind(@NonNull View rootView) {
    // list is checked before toolbar, so if both are absent the error names list.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentSolmeRexBinding((ConstraintLayout) rootView, list, toolbar);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
