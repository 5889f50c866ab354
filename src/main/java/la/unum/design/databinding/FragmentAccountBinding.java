/*
 * Gives typed access to the nineteen named views of the account screen, found once by id under a
 * LinearLayout root. inflate() creates the layout and passes its root to bind(). bind() looks up
 * each child in a fixed order and either builds the binding with all of them or throws a
 * NullPointerException naming the first missing id. The fields are final and set only by the
 * private constructor, so a binding never changes its views after it is made.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/** View binding for R.layout.fragment_account, written like the ones AGP generates. */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot() rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as View, so the layout may use any view class for this row; callers can set
   * listeners or visibility but must cast for anything more specific.
   */
  @NonNull
  public final View about;

  @NonNull
  public final View createAccount;

  @NonNull
  public final View createAccountAction;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass; otherwise
   * the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final ImageView eliteIcon;

  @NonNull
  public final View feedback;

  /**
   * The same type rule applies to the text fields: the view with this id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView headerAccount;

  @NonNull
  public final View license;

  @NonNull
  public final View logout;

  @NonNull
  public final View manageSocialAccounts;

  @NonNull
  public final View members;

  @NonNull
  public final View policy;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final View reportIssue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View support;

  @NonNull
  public final View switchAccount;

  @NonNull
  public final View terms;

  @NonNull
  public final TextView title;

  /**
   * Must be the appcompat Toolbar or a subclass in the layout; a platform android.widget.Toolbar
   * would fail the cast in bind().
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the order bind() finds them; adding a field means adding it here, to the
   * lookups in bind() and to the call that builds the binding.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull View about, @NonNull View createAccount, @NonNull View createAccountAction, @NonNull ImageView eliteIcon, @NonNull View feedback, @NonNull TextView headerAccount, @NonNull View license, @NonNull View logout, @NonNull View manageSocialAccounts, @NonNull View members, @NonNull View policy, @NonNull ImageView profilePicture, @NonNull View reportIssue, @NonNull TextView subtitle, @NonNull View support, @NonNull View switchAccount, @NonNull View terms, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.about = about;
    this.createAccount = createAccount;
    this.createAccountAction = createAccountAction;
    this.eliteIcon = eliteIcon;
    this.feedback = feedback;
    this.headerAccount = headerAccount;
    this.license = license;
    this.logout = logout;
    this.manageSocialAccounts = manageSocialAccounts;
    this.members = members;
    this.policy = policy;
    this.profilePicture = profilePicture;
    this.reportIssue = reportIssue;
    this.subtitle = subtitle;
    this.support = support;
    this.switchAccount = switchAccount;
    this.terms = terms;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found;
    // checking stops at the first gap, so only one missing id is reported.
    missingId: {
      id = R.id.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.create_account;
      View createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.create_account_action;
      View createAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAction == null) {
        break missingId;
      }

      id = R.id.elite_icon;
      ImageView eliteIcon = ViewBindings.findChildViewById(rootView, id);
      if (eliteIcon == null) {
        break missingId;
      }

      id = R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.header_account;
      TextView headerAccount = ViewBindings.findChildViewById(rootView, id);
      if (headerAccount == null) {
        break missingId;
      }

      id = R.id.license;
      View license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.logout;
      View logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.manage_social_accounts;
      View manageSocialAccounts = ViewBindings.findChildViewById(rootView, id);
      if (manageSocialAccounts == null) {
        break missingId;
      }

      id = R.id.members;
      View members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.policy;
      View policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.report_issue;
      View reportIssue = ViewBindings.findChildViewById(rootView, id);
      if (reportIssue == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.support;
      View support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.switch_account;
      View switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.terms;
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind() accepts only a root of that type; any other
      // root throws ClassCastException here.
      return new FragmentAccountBinding((LinearLayout) rootView, about, createAccount, createAccountAction, eliteIcon, feedback, headerAccount, license, logout, manageSocialAccounts, members, policy, profilePicture, reportIssue, subtitle, support, switchAccount, terms, title, toolbar);
    }
    // Reached only through a break; e.g. if the layout lacks logout, getResourceName returns the
    // full name ending in id/logout and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
