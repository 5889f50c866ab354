/*
 * Resolves the fragment_publish_detail layout into eight typed references: the ConstraintLayout
 * root, a toolbar, a GridItemPreview, three TextViews for description, name and date, an
 * IntegrationView and a ShimmerFrameLayout. inflate builds the tree from the layout resource and
 * delegates to bind, and bind may also be called directly on a root inflated elsewhere. The
 * lookups run in a fixed order inside a labeled block. The first absent id ends the block and is
 * turned into an exception message.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;
import la.unum.design.core.ui.preview.GridItemPreview;
import la.unum.design.core.view.IntegrationView;

/** View binding for res/layout/fragment_publish_detail.xml, in the form the Android Gradle plugin generates. */
public final class FragmentPublishDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires and
   * which here is narrowed to return ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final GridItemPreview preview;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView date;

  @NonNull
  public final IntegrationView icon;

  @NonNull
  public final ShimmerFrameLayout profileShimmer;

  private FragmentPublishDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull GridItemPreview preview, @NonNull TextView description, @NonNull TextView name, @NonNull TextView date, @NonNull IntegrationView icon, @NonNull ShimmerFrameLayout profileShimmer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.preview = preview;
    this.description = description;
    this.name = name;
    this.date = date;
    this.icon = icon;
    this.profileShimmer = profileShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build layout params for the root
    // from parent. Attaching is done afterwards because an attaching inflate would return parent,
    // not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.preview;
      GridItemPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      IntegrationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.profile_shimmer;
      ShimmerFrameLayout profileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmer == null) {
        break missingId;
      }

      return new FragmentPublishDetailBinding((ConstraintLayout) rootView, toolbar, preview, description, name, date, icon, profileShimmer);
    }
    // getResourceName yields the package:type/entry form, so a missing date view, with all earlier
    // views present, produces a message ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
