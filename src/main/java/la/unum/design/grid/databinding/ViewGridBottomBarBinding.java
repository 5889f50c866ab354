// Generated-style view binding for res/layout/view_grid_bottom_bar.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Wraps the view_grid_bottom_bar root, a LinearLayout, and the FrameLayout child with id
 * container, the only view bind requires.
 */
public final class ViewGridBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ViewGridBottomBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the result is detached, and the root's XML layout_ attributes produce no
   * layout params.
   */
  @NonNull
  public static ViewGridBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent sets the type of the root's layout params while attaching stays with the
    // branch below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_grid_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // Two failures stop bind here: a missing container leaves id set and throws
      // NullPointerException below, while a container that is not a FrameLayout throws
      // ClassCastException at this assignment.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewGridBottomBarBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
