// Generated-style view binding for res/layout/view_grid_warning.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Wraps view_grid_warning: a LinearLayout root that holds a required action button and a required
 * label.
 */
public final class ViewGridWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView label;

  public ViewGridWarningBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull TextView label) {
    this.rootView = rootView;
    this.action = action;
    this.label = label;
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
  public static ViewGridWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attaching is done in the
    // branch below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_grid_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridWarningBinding bind(@NonNull View rootView) {
    int id;
    // action is checked before label, and id holds the current lookup, so if action is found and
    // label is absent the exception reads "Missing required view with ID: " followed by the
    // package:id/label name; a view of the wrong type throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewGridWarningBinding((LinearLayout) rootView, action, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
