// Generated-style view binding for res/layout/fragment_edit_space_name.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;

/**
 * Holds the edit-space-name layout's cancel button, CTA button, name field and toolbar as typed
 * fields, each resolved once by bind and never reassigned.
 */
public final class FragmentEditSpaceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button cta;

  /**
   * Typed as EditText rather than TextView, so its editable text is reachable here without a cast.
   */
  @NonNull
  public final EditText spaceName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the supplied views without any lookup or null check.
   */
  public FragmentEditSpaceNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull Button cta, @NonNull EditText spaceName, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cta = cta;
    this.spaceName = spaceName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSpaceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSpaceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own. A true attachToParent adds it
    // to parent afterwards and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_edit_space_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSpaceNameBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel_button, cta, space_name, toolbar. The first null ends the block with id
    // set to that view's ID, and the later views are never looked up.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.space_name;
      // The generic lookup casts to EditText at assignment; a view of another type under this ID
      // throws ClassCastException, not the missing-view error.
      EditText spaceName = ViewBindings.findChildViewById(rootView, id);
      if (spaceName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four views exist here; rootView must be a ConstraintLayout for the cast.
      return new FragmentEditSpaceNameBinding((ConstraintLayout) rootView, cancelButton, cta, spaceName, toolbar);
    }
    // Reports the absent view by its resource name, for example one ending in id/cta when the CTA
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
