/*
 * Holds typed references to the login screen's views, each found once by id under a
 * ConstraintLayout root. inflate() creates the layout and hands its root to bind(). bind() looks
 * up every required child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it cannot find. The email-and-password child is wrapped
 * in its own nested binding instead of being held as a plain view.
 */
package la.unum.design.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import customtabs.ItemCarouselBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;

/** View binding for res/layout/fragment_login.xml, in the form the Android Gradle plugin generates. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View focusTakeover;

  /**
   * A nested binding over the email_password child, built in bind() only after that child is
   * found.
   */
  @NonNull
  public final ItemCarouselBinding emailPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView signUp;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull View focusTakeover, @NonNull ItemCarouselBinding emailPassword, @NonNull Button login, @NonNull TextView forgotPassword, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.focusTakeover = focusTakeover;
    this.emailPassword = emailPassword;
    this.login = login;
    this.forgotPassword = forgotPassword;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found;
    // checking stops at the first gap, so only one missing id is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.focus_takeover;
      View focusTakeover = ViewBindings.findChildViewById(rootView, id);
      if (focusTakeover == null) {
        break missingId;
      }

      id = R.id.email_password;
      View emailPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (emailPasswordView == null) {
        break missingId;
      }
      ItemCarouselBinding emailPassword = ItemCarouselBinding.bind(emailPasswordView);

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, toolbar, focusTakeover, emailPassword, login, forgotPassword, signUp);
    }
    // Reached only through a break; e.g. without sign_up the resource name ends in id/sign_up and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
