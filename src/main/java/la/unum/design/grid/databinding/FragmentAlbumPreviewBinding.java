// Generated-style view binding for res/layout/fragment_album_preview.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;
import la.unum.design.core.ui.carousel.MediaCarouselView;

/**
 * Holds typed references to the album preview layout's views so callers reach them without
 * repeated lookups. Instances come from inflate, bind, or one of the two constructors, and no
 * field is reassigned after construction.
 */
public final class FragmentAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included sub-layout, not a plain view; its own fields expose the views inside
   * that sub-layout.
   */
  @NonNull
  public final ViewAlbumPreviewNavigationBinding bottomNavigation;

  @NonNull
  public final MediaCarouselView carousel;

  @NonNull
  public final ViewAlbumPreviewNavContainerBinding navContainer;

  @NonNull
  public final Button release;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the given references as they are, with no lookup or null check, so a direct caller must
   * pass views that belong to rootView.
   */
  public FragmentAlbumPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewAlbumPreviewNavigationBinding bottomNavigation, @NonNull MediaCarouselView carousel, @NonNull ViewAlbumPreviewNavContainerBinding navContainer, @NonNull Button release, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.carousel = carousel;
    this.navContainer = navContainer;
    this.release = release;
    this.toolbar = toolbar;
  }

  /**
   * The form AlbumPreviewFragment builds by hand from its inflated layout; the nav container is
   * looked up here.
   */
  public FragmentAlbumPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewAlbumPreviewNavigationBinding bottomNavigation, @NonNull MediaCarouselView carousel, @NonNull Button release, @NonNull MaterialToolbar toolbar) {
    // Finds the nav container under rootView and binds it before delegating, so that binding is
    // resolved at construction time; the other arguments pass through unchanged.
    this(rootView, bottomNavigation, carousel, ViewAlbumPreviewNavContainerBinding.bind(rootView.findViewById(R.id.nav_container)), release, toolbar);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, so false is passed to keep root as
    // the layout's own top view; the parent still supplies its layout parameters. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumPreviewBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up before the lookup, so when a lookup fails and
    // the block is left, id still names the view that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path.
    // Lookups run in a fixed order, so if several views are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.bottom_navigation;
      // The found view is the root of an included layout and is handed to that layout's own bind,
      // which runs its own checks.
      View bottomNavigationRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationRoot == null) {
        break missingId;
      }
      ViewAlbumPreviewNavigationBinding bottomNavigation = ViewAlbumPreviewNavigationBinding.bind(bottomNavigationRoot);

      id = R.id.carousel;
      MediaCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.nav_container;
      View navContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (navContainerRoot == null) {
        break missingId;
      }
      ViewAlbumPreviewNavContainerBinding navContainer = ViewAlbumPreviewNavContainerBinding.bind(navContainerRoot);

      id = R.id.release;
      Button release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, that is, if bind
      // is given a view other than this layout's root.
      return new FragmentAlbumPreviewBinding((ConstraintLayout) rootView, bottomNavigation, carousel, navContainer, release, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; for
    // example, an absent toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
