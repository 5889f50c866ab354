// Generated-style view binding for res/layout/view_album_preview_navigation.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Wraps the view_album_preview_navigation root and its three action views, with add and delete as
 * TextViews and arrange as a FrameLayout, all found once in bind.
 */
public final class ViewAlbumPreviewNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAdd;

  @NonNull
  public final FrameLayout actionArrange;

  @NonNull
  public final TextView actionDelete;

  public ViewAlbumPreviewNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView actionAdd, @NonNull FrameLayout actionArrange, @NonNull TextView actionDelete) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionArrange = actionArrange;
    this.actionDelete = actionDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumPreviewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumPreviewNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent's type even though attaching is left to the branch below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_album_preview_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumPreviewNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add, arrange, delete, and id keeps the one being tried, so the exception names
    // the first missing view: with add present and arrange absent it names action_arrange, and
    // delete is never looked up.
    missingId: {
      id = R.id.action_add;
      TextView actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = R.id.action_arrange;
      // findChildViewById is generic, so the FrameLayout type is checked on this assignment: a
      // view with this id but another type throws ClassCastException instead of taking the
      // missing-view path.
      FrameLayout actionArrange = ViewBindings.findChildViewById(rootView, id);
      if (actionArrange == null) {
        break missingId;
      }

      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      return new ViewAlbumPreviewNavigationBinding((LinearLayout) rootView, actionAdd, actionArrange, actionDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
