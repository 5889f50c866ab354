/*
 * Gives typed access to the fragment_manage_social_accounts tree: a ConstraintLayout root holding
 * a toolbar, a RecyclerView, an addFirst view, a constraint Group and a ProgressBar. Callers
 * either inflate a fresh tree, optionally attaching it to a parent, or pass an already inflated
 * root to bind. bind resolves all five children before constructing anything, so a caller gets
 * either a fully populated holder or a NullPointerException naming the first missing id.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;

/** View binding for res/layout/fragment_manage_social_accounts.xml, in the form the Android Gradle plugin generates. */
public final class FragmentManageSocialAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View addFirst;

  /**
   * Group is a ConstraintLayout helper that is itself a View with an id, which is why bind can
   * find it by id like the other children.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final ProgressBar progress;

  private FragmentManageSocialAccountsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView list, @NonNull View addFirst, @NonNull Group firstGroup, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.addFirst = addFirst;
    this.firstGroup = firstGroup;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no parent to build
   * LayoutParams from until the root is added somewhere.
   */
  @NonNull
  public static FragmentManageSocialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSocialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_social_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSocialAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.add_first;
      View addFirst = ViewBindings.findChildViewById(rootView, id);
      if (addFirst == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentManageSocialAccountsBinding((ConstraintLayout) rootView, toolbar, list, addFirst, firstGroup, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
