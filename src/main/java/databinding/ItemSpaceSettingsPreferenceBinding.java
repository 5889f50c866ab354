/*
 * Binds one settings preference row: inflate builds item_space_settings_preference, and bind finds
 * its six child views by id. bind returns a binding only when all six exist. Otherwise it throws,
 * naming the first missing id in the order action, icon, shimmer, subtitle, title, warning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/** View binding for R.layout.item_space_settings_preference, written like the ones AGP generates. */
public final class ItemSpaceSettingsPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so bind checks only that something exists under R.id.shimmer.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warning;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemSpaceSettingsPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action, @NonNull ImageView icon, @NonNull View shimmer, @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView warning) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.shimmer = shimmer;
    this.subtitle = subtitle;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceSettingsPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceSettingsPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params only; addView attaches the row when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_space_settings_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceSettingsPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out here to the throw; id then still holds that view's id.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemSpaceSettingsPreferenceBinding((ConstraintLayout) rootView, action, icon, shimmer, subtitle, title, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
