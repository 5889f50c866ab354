// Generated-style view binding for res/layout/fragment_grid_space.xml, written by hand (no AGP view binding here).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;
import la.unum.design.core.view.IntegrationView;
import la.unum.design.core.view.UnumRecyclerView;
import la.unum.design.grid.databinding.ViewGridActionBarBinding;
import la.unum.design.grid.databinding.ViewGridBottomBarBinding;
import la.unum.design.grid.databinding.ViewGridControlsBinding;
import la.unum.design.grid.databinding.ViewGridWarningBinding;

public final class FragmentGridSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View; bind checks only that something exists under R.id.banner.
   */
  @NonNull
  public final View banner;

  /**
   * A nested binding built from the view found under R.id.bottom_bar, not a view itself.
   */
  @NonNull
  public final ViewGridBottomBarBinding bottomBar;

  @NonNull
  public final ViewGridActionBarBinding bottomNavigation;

  @NonNull
  public final ViewGridControlsBinding controls;

  @NonNull
  public final TextView hideItem;

  @NonNull
  public final TextView instagramWarning;

  @NonNull
  public final IntegrationView integrationView;

  @NonNull
  public final Button jumpToFeed;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView permissionsError;

  /**
   * Distinct from list: this one is found under R.id.recycler_view and typed as UnumRecyclerView,
   * while list is found under R.id.list as a plain RecyclerView.
   */
  @NonNull
  public final UnumRecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * warningAddIntegration and warningTokenRefresh share the ViewGridWarningBinding type but are
   * bound from the views under two different ids, so each wraps its own view.
   */
  @NonNull
  public final ViewGridWarningBinding warningAddIntegration;

  @NonNull
  public final ViewGridWarningBinding warningTokenRefresh;

  /**
   * Public, so code other than bind can construct a binding; it stores each argument as given and
   * checks none for null.
   */
  public FragmentGridSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull View banner, @NonNull ViewGridBottomBarBinding bottomBar, @NonNull ViewGridActionBarBinding bottomNavigation, @NonNull ViewGridControlsBinding controls, @NonNull TextView hideItem, @NonNull TextView instagramWarning, @NonNull IntegrationView integrationView, @NonNull Button jumpToFeed, @NonNull RecyclerView list, @NonNull TextView permissionsError, @NonNull UnumRecyclerView recyclerView, @NonNull MaterialToolbar toolbar, @NonNull ViewGridWarningBinding warningAddIntegration, @NonNull ViewGridWarningBinding warningTokenRefresh) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.bottomNavigation = bottomNavigation;
    this.controls = controls;
    this.hideItem = hideItem;
    this.instagramWarning = instagramWarning;
    this.integrationView = integrationView;
    this.jumpToFeed = jumpToFeed;
    this.list = list;
    this.permissionsError = permissionsError;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.warningAddIntegration = warningAddIntegration;
    this.warningTokenRefresh = warningTokenRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grid_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Each absent id breaks out of this block to the throw, with id naming the first view that was
    // missing; lookups after it do not run.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // For the nested bindings, the container view is looked up as a plain View and then passed
      // to the nested class's bind.
      View bottomBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarRoot == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so an exception from the nested bind ends
      // this bind before later ids are checked.
      ViewGridBottomBarBinding bottomBar = ViewGridBottomBarBinding.bind(bottomBarRoot);

      id = R.id.bottom_navigation;
      View bottomNavigationRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationRoot == null) {
        break missingId;
      }
      ViewGridActionBarBinding bottomNavigation = ViewGridActionBarBinding.bind(bottomNavigationRoot);

      id = R.id.controls;
      View controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }
      ViewGridControlsBinding controls = ViewGridControlsBinding.bind(controlsRoot);

      id = R.id.hide_item;
      TextView hideItem = ViewBindings.findChildViewById(rootView, id);
      if (hideItem == null) {
        break missingId;
      }

      id = R.id.instagram_warning;
      TextView instagramWarning = ViewBindings.findChildViewById(rootView, id);
      if (instagramWarning == null) {
        break missingId;
      }

      id = R.id.integration_view;
      // The lookup result is assigned to the declared type, so the view under
      // R.id.integration_view must be an IntegrationView.
      IntegrationView integrationView = ViewBindings.findChildViewById(rootView, id);
      if (integrationView == null) {
        break missingId;
      }

      id = R.id.jump_to_feed;
      Button jumpToFeed = ViewBindings.findChildViewById(rootView, id);
      if (jumpToFeed == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.permissions_error;
      TextView permissionsError = ViewBindings.findChildViewById(rootView, id);
      if (permissionsError == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under R.id.recycler_view must be an UnumRecyclerView, or the assignment fails
      // with ClassCastException.
      UnumRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_add_integration;
      View warningAddIntegrationRoot = ViewBindings.findChildViewById(rootView, id);
      if (warningAddIntegrationRoot == null) {
        break missingId;
      }
      ViewGridWarningBinding warningAddIntegration = ViewGridWarningBinding.bind(warningAddIntegrationRoot);

      id = R.id.warning_token_refresh;
      // The same nested class is bound a second time from a different id; the two results are kept
      // in separate fields.
      View warningTokenRefreshRoot = ViewBindings.findChildViewById(rootView, id);
      if (warningTokenRefreshRoot == null) {
        break missingId;
      }
      ViewGridWarningBinding warningTokenRefresh = ViewGridWarningBinding.bind(warningTokenRefreshRoot);

      // The layout root must be a ConstraintLayout; another root type fails with
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentGridSpaceBinding((ConstraintLayout) rootView, banner, bottomBar, bottomNavigation, controls, hideItem, instagramWarning, integrationView, jumpToFeed, list, permissionsError, recyclerView, toolbar, warningAddIntegration, warningTokenRefresh);
    }
    // getResourceName gives the id in package:type/entry form, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
