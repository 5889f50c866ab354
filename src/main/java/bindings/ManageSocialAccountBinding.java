/*
 * Binds a row of the manage social accounts list: inflate builds the ConstraintLayout row and bind
 * finds five children in turn (integration, name, type, more, refresh) and keeps them with the
 * root. A missing child stops the lookup there and throws a NullPointerException naming its
 * resource.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;
import la.unum.design.core.view.IntegrationView;

/** View binding for res/layout/item_manage_social_account.xml, in the form the Android Gradle plugin generates. */
public final class ManageSocialAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IntegrationView integration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView more;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View refresh;

  /**
   * Private, so every instance comes through bind with all five children found.
   */
  private ManageSocialAccountBinding(@NonNull ConstraintLayout rootView, @NonNull IntegrationView integration, @NonNull TextView name, @NonNull TextView type, @NonNull ImageView more, @NonNull View refresh) {
    this.rootView = rootView;
    this.integration = integration;
    this.name = name;
    this.type = type;
    this.more = more;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageSocialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach the row itself; parent still supplies layout
    // params, and must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_manage_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSocialAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.integration;
      // The generic lookup is cast to the variable's type, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      IntegrationView integration = ViewBindings.findChildViewById(rootView, id);
      if (integration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.refresh;
      View refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new ManageSocialAccountBinding((ConstraintLayout) rootView, integration, name, type, more, refresh);
    }
    // Reached only by a break; id still holds the lookup that failed, e.g. the type id when
    // integration and name were found but type was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
