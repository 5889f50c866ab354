// Generated-style view binding for res/layout/item_connect_social_account.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/**
 * Holds the inflated item_connect_social_account root with its connect button and label, each
 * looked up once in bind; inflate builds the views first, while bind wraps a view tree that
 * already exists.
 */
public final class ItemConnectSocialAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connect;

  @NonNull
  public final TextView label;

  public ItemConnectSocialAccountBinding(@NonNull LinearLayout rootView, @NonNull Button connect, @NonNull TextView label) {
    this.rootView = rootView;
    this.connect = connect;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout_ attributes produce no layout params, and the view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemConnectSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectSocialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater make layout params of parent's
    // type, and the branch below decides on attaching; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_connect_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectSocialAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in check
    // order: if connect is found and label is absent, the message names label.
    missingId: {
      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemConnectSocialAccountBinding((LinearLayout) rootView, connect, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
