// Generated-style view binding for res/layout/fragment_ig_upgrade.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Keeps typed references to the upgrade layout's close image, link text and show-instagram button.
 * The three are resolved together in bind, which either returns a complete binding or throws.
 */
public final class FragmentIgUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView linkCta;

  @NonNull
  public final Button showInstagram;

  /**
   * Assigns the three views as given, without checking them.
   */
  public FragmentIgUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView linkCta, @NonNull Button showInstagram) {
    this.rootView = rootView;
    this.close = close;
    this.linkCta = linkCta;
    this.showInstagram = showInstagram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIgUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root stays the layout root. Attachment follows only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ig_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIgUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block on a null keeps the ID of the view that
    // was not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // linkCta is typed as a TextView, so a view under this ID that is not a TextView fails with
      // ClassCastException.
      id = R.id.link_cta;
      TextView linkCta = ViewBindings.findChildViewById(rootView, id);
      if (linkCta == null) {
        break missingId;
      }

      id = R.id.show_instagram;
      Button showInstagram = ViewBindings.findChildViewById(rootView, id);
      if (showInstagram == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root cast needs a ConstraintLayout.
      return new FragmentIgUpgradeBinding((ConstraintLayout) rootView, close, linkCta, showInstagram);
    }
    // The resource name of the failing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
