/*
 * Holds typed references to the views of the item_grid_space_instagram grid cell: inflate loads
 * the layout and hands the root to bind, which looks up each required child by id and builds the
 * holder. A binding is built only when every child is found, so callers can use the public fields
 * without null checks. The root must be a ConstraintLayout, since bind casts it.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

public final class ItemInstagramSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View colorOverlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView typeIcon;

  private ItemInstagramSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView image, @NonNull View colorOverlay, @NonNull ImageView icon, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.colorOverlay = colorOverlay;
    this.icon = icon;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstagramSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstagramSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params made for that
    // parent. Adding the root to the parent is a separate step, done only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_grid_space_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstagramSpaceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves the
    // first missing child's id for the error below. For example, with the container found but no
    // image, the message names the image id.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.colorOverlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new ItemInstagramSpaceBinding((ConstraintLayout) rootView, container, image, colorOverlay, icon, typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
