/*
 * Binds a create-space row built from item_design_create_space: inflate builds the
 * ConstraintLayout row and bind finds title, space icon, progress bar, connect button and label in
 * that order, keeping them with the root. The first child that cannot be found stops the lookup
 * and is named in a NullPointerException; a root of another class makes the cast in bind throw.
 */
package connectrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

public final class ConnectRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView spaceIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView label;

  /**
   * Private, so every instance has passed all five lookups in bind.
   */
  private ConnectRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull ImageView spaceIcon, @NonNull ProgressBar progress, @NonNull Button connect, @NonNull TextView label) {
    this.rootView = rootView;
    this.title = title;
    this.spaceIcon = spaceIcon;
    this.progress = progress;
    this.connect = connect;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_design_create_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectRowBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the block, so it always names the child whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.spaceIcon;
      ImageView spaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ConnectRowBinding((ConstraintLayout) rootView, title, spaceIcon, progress, connect, label);
    }
    // For example, if only label is missing, the first four lookups succeed and the message names
    // the label id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
