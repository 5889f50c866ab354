/*
 * Binds the root screen: inflate builds fragment_root, and bind finds eight child views. These are
 * four LinearLayout entries, a ConstraintLayout navigation container, a FrameLayout named
 * fragment, a divider and a profile icon. bind returns a binding only when every id resolves;
 * otherwise it throws and names the first missing id. getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;

/** View binding for res/layout/fragment_root.xml, in the form the Android Gradle plugin generates. */
public final class FragmentRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout design;

  @NonNull
  public final View divider;

  /**
   * Typed as FrameLayout, so the view under R.id.fragment must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout insights;

  /**
   * A ConstraintLayout child, separate from the private rootView, found under R.id.navigation.
   */
  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final LinearLayout profile;

  /**
   * profileIcon is looked up from rootView like the other views, not from inside profile, so it
   * only needs to be somewhere under the root.
   */
  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final LinearLayout publish;

  /**
   * Public, so code other than bind can build a binding; it stores every argument without checking
   * it.
   */
  public FragmentRootBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout design, @NonNull View divider, @NonNull FrameLayout fragment, @NonNull LinearLayout insights, @NonNull ConstraintLayout navigation, @NonNull LinearLayout profile, @NonNull ImageView profileIcon, @NonNull LinearLayout publish) {
    this.rootView = rootView;
    this.design = design;
    this.divider = divider;
    this.fragment = fragment;
    this.insights = insights;
    this.navigation = navigation;
    this.profile = profile;
    this.profileIcon = profileIcon;
    this.publish = publish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; addView below attaches the root when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootBinding bind(@NonNull View rootView) {
    int id;
    // Any missing id breaks out to the throw with id still holding it; design is checked first, so
    // it is the one named when several views are missing.
    missingId: {
      id = R.id.design;
      LinearLayout design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.insights;
      LinearLayout insights = ViewBindings.findChildViewById(rootView, id);
      if (insights == null) {
        break missingId;
      }

      id = R.id.navigation;
      ConstraintLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.publish;
      LinearLayout publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new FragmentRootBinding((ConstraintLayout) rootView, design, divider, fragment, insights, navigation, profile, profileIcon, publish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
