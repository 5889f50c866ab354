// Generated-style view binding for res/layout/view_grid_action_bar.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Wraps the view_grid_action_bar root, a LinearLayout, with twelve ImageView actions; bind builds
 * nothing unless all twelve are found, so a layout lacking any one of these ids cannot be bound.
 */
public final class ViewGridActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionAdd;

  @NonNull
  public final ImageView actionColor;

  @NonNull
  public final ImageView actionCreateAlbum;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final ImageView actionHide;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final ImageView actionPreview;

  @NonNull
  public final ImageView actionReplace;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final ImageView actionShift;

  @NonNull
  public final ImageView actionSwap;

  /**
   * Arguments come in the same order bind looks them up; all twelve share the ImageView type, so
   * two swapped arguments still compile and each field then points at the other view.
   */
  public ViewGridActionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionAdd, @NonNull ImageView actionColor, @NonNull ImageView actionCreateAlbum, @NonNull ImageView actionDelete, @NonNull ImageView actionEdit, @NonNull ImageView actionHide, @NonNull ImageView actionMore, @NonNull ImageView actionPreview, @NonNull ImageView actionReplace, @NonNull ImageView actionShare, @NonNull ImageView actionShift, @NonNull ImageView actionSwap) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionColor = actionColor;
    this.actionCreateAlbum = actionCreateAlbum;
    this.actionDelete = actionDelete;
    this.actionEdit = actionEdit;
    this.actionHide = actionHide;
    this.actionMore = actionMore;
    this.actionPreview = actionPreview;
    this.actionReplace = actionReplace;
    this.actionShare = actionShare;
    this.actionShift = actionShift;
    this.actionSwap = actionSwap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the root's XML layout_ attributes produce no layout params.
   */
  @NonNull
  public static ViewGridActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, sets the type of the layout params while the false flag keeps the inflater
    // from attaching, leaving that to the branch below; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_grid_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridActionBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs twelve lookups in field order, and any null breaks out with id still
    // set to that lookup, so only the first absent view is reported. Example: if action_add
    // through action_edit resolve and action_hide is absent, the message names action_hide and the
    // seven later ids go unchecked.
    missingId: {
      id = R.id.action_add;
      // Each lookup is cast to ImageView on assignment, so a view with a matching id but another
      // type throws ClassCastException here rather than the missing-view exception.
      ImageView actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.action_color;
      ImageView actionColor = ViewBindings.findChildViewById(rootView, id);
      if (actionColor == null) {
        break missingId;
      }

      id = R.id.action_create_album;
      ImageView actionCreateAlbum = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateAlbum == null) {
        break missingId;
      }

      id = R.id.action_delete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_edit;
      ImageView actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.action_hide;
      ImageView actionHide = ViewBindings.findChildViewById(rootView, id);
      if (actionHide == null) {
        break missingId;
      }

      id = R.id.action_more;
      ImageView actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.action_preview;
      ImageView actionPreview = ViewBindings.findChildViewById(rootView, id);
      if (actionPreview == null) {
        break missingId;
      }

      id = R.id.action_replace;
      ImageView actionReplace = ViewBindings.findChildViewById(rootView, id);
      if (actionReplace == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_shift;
      ImageView actionShift = ViewBindings.findChildViewById(rootView, id);
      if (actionShift == null) {
        break missingId;
      }

      id = R.id.action_swap;
      ImageView actionSwap = ViewBindings.findChildViewById(rootView, id);
      if (actionSwap == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewGridActionBarBinding((LinearLayout) rootView, actionAdd, actionColor, actionCreateAlbum, actionDelete, actionEdit, actionHide, actionMore, actionPreview, actionReplace, actionShare, actionShift, actionSwap);
    }
    // The message carries the package:id/name form of the failing id, and a missing view surfaces
    // as NullPointerException, so callers that want to recover from it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
