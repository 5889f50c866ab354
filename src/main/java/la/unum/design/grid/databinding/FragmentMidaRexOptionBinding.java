// Generated-style view binding for res/layout/fragment_mida_rex_option.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;

/**
 * Holds the views of the fragment_mida_rex_option layout so callers read fields instead of
 * repeating lookups. Instances come from inflate or bind, or from the public constructor with
 * views the caller supplies.
 */
public final class FragmentMidaRexOptionBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so a layout
   * whose top view is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button business;

  @NonNull
  public final TextView notSure;

  @NonNull
  public final Button personal;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views as given and checks none of them, so the non-null guarantee on the fields
   * holds only for instances built by bind.
   */
  public FragmentMidaRexOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button business, @NonNull TextView notSure, @NonNull Button personal, @NonNull ProgressBar progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.business = business;
    this.notSure = notSure;
    this.personal = personal;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMidaRexOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMidaRexOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mida_rex_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMidaRexOptionBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so after a break out of the labeled block id still
    // holds the first missing view. Views are checked in the order business, not_sure, personal,
    // progress, toolbar.
    int id;
    missingId: {
      id = R.id.business;
      Button business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.not_sure;
      TextView notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.personal;
      Button personal = ViewBindings.findChildViewById(rootView, id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMidaRexOptionBinding((ConstraintLayout) rootView, business, notSure, personal, progress, toolbar);
    }
    // Converts the numeric id into its resource name, so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
