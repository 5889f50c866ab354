/*
 * View binding for the item_grid_space_unum layout: inflate creates the layout and hands its root
 * to bind, which looks up ten child views by id and stores them with the root. Every field is
 * final and non-null once bind returns, because a missing id throws instead of leaving a field
 * empty. Callers either inflate a new row or bind a view they already hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

public final class SpaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * Looked up as a plain View, so this id may sit on any view class in the layout.
   */
  @NonNull
  public final View colorOverlay;

  @NonNull
  public final View selectionOverlay;

  @NonNull
  public final ImageView broken;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ProgressBar publishProgress;

  @NonNull
  public final TextView publishStatus;

  /**
   * Private, so instances come only from bind, which has checked every view first.
   */
  private SpaceItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView image, @NonNull ImageView uploadIcon, @NonNull View colorOverlay, @NonNull View selectionOverlay, @NonNull ImageView broken, @NonNull ImageView album, @NonNull ImageView video, @NonNull ProgressBar publishProgress, @NonNull TextView publishStatus) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.uploadIcon = uploadIcon;
    this.colorOverlay = colorOverlay;
    this.selectionOverlay = selectionOverlay;
    this.broken = broken;
    this.album = album;
    this.video = video;
    this.publishProgress = publishProgress;
    this.publishStatus = publishStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout parameters are not generated from
   * any parent.
   */
  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, and adding it afterwards means bind gets the
    // same root in both cases. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_grid_space_unum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first, so breaking out leaves id naming the
    // first view that is absent.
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

      id = R.id.uploadIcon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.colorOverlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.selectionOverlay;
      View selectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.broken;
      ImageView broken = ViewBindings.findChildViewById(rootView, id);
      if (broken == null) {
        break missingId;
      }

      id = R.id.album;
      ImageView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.publishProgress;
      ProgressBar publishProgress = ViewBindings.findChildViewById(rootView, id);
      if (publishProgress == null) {
        break missingId;
      }

      id = R.id.publishStatus;
      TextView publishStatus = ViewBindings.findChildViewById(rootView, id);
      if (publishStatus == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view whose top element is of another
      // class throws ClassCastException.
      return new SpaceItemBinding((ConstraintLayout) rootView, container, image, uploadIcon, colorOverlay, selectionOverlay, broken, album, video, publishProgress, publishStatus);
    }
    // The message uses the resource name of the missing id, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
