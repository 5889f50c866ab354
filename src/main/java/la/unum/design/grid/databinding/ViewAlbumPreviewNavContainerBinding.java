// Generated-style view binding for res/layout/view_album_preview_nav_container.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Wraps the view_album_preview_nav_container root, a FrameLayout, with its single required child
 * backgroundView, which is typed as a plain View so a widget of any type with that id fits.
 */
public final class ViewAlbumPreviewNavContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  public ViewAlbumPreviewNavContainerBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumPreviewNavContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumPreviewNavContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching parent's type;
    // adding to parent happens only in the branch below, so a null parent must come with
    // attachToParent false.
    View root = inflater.inflate(R.layout.view_album_preview_nav_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumPreviewNavContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast holds only while the layout root is a FrameLayout; another root type throws
      // ClassCastException here, not the missing-view error below.
      return new ViewAlbumPreviewNavContainerBinding((FrameLayout) rootView, backgroundView);
    }
    // getResourceName turns the failing id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
