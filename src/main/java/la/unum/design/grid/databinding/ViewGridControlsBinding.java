// Generated-style view binding for res/layout/view_grid_controls.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Wraps view_grid_controls: a LinearLayout root, activeIndicator accepted as a View of any type,
 * and toggleContainer, a LinearLayout found beneath the root.
 */
public final class ViewGridControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View activeIndicator;

  @NonNull
  public final LinearLayout toggleContainer;

  public ViewGridControlsBinding(@NonNull LinearLayout rootView, @NonNull View activeIndicator, @NonNull LinearLayout toggleContainer) {
    this.rootView = rootView;
    this.activeIndicator = activeIndicator;
    this.toggleContainer = toggleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of parent's type;
    // attaching happens only in the branch below, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_grid_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridControlsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run active_indicator, then toggle_container, with id kept on the one being tried: if
    // the indicator is absent, the message names active_indicator and the container is never
    // looked up.
    missingId: {
      id = R.id.active_indicator;
      View activeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.toggle_container;
      // The LinearLayout type is checked on this assignment, so a view with this id but another
      // type throws ClassCastException instead of the missing-view exception.
      LinearLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      return new ViewGridControlsBinding((LinearLayout) rootView, activeIndicator, toggleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
