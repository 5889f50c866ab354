/*
 * Binds a row holding two buttons, add collage and add row, to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up both children by id and fails at once when either
 * is absent.
 */
package spacebuttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

public final class AddSpaceButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCollage;

  @NonNull
  public final Button addRow;

  public AddSpaceButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button addCollage, @NonNull Button addRow) {
    this.rootView = rootView;
    this.addCollage = addCollage;
    this.addRow = addRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSpaceButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSpaceButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the inflated root rather than the
    // parent, so bind receives the right view. Attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_grid_space_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSpaceButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent lookup, so after a break the message names the first view not
    // found.
    missingId: {
      id = R.id.add_collage;
      Button addCollage = ViewBindings.findChildViewById(rootView, id);
      if (addCollage == null) {
        break missingId;
      }

      id = R.id.add_row;
      Button addRow = ViewBindings.findChildViewById(rootView, id);
      if (addRow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AddSpaceButtonsBinding((LinearLayout) rootView, addCollage, addRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
