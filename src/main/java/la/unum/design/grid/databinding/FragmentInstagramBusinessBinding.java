/*
 * Binds a layout with a LinearLayout root, a close image and a LoginButton from the Facebook SDK
 * to typed fields. inflate builds the view tree and hands it to bind. bind looks up close, then
 * cta, and throws with the absent view's resource name if either lookup returns null.
 */
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;

import la.unum.design.R;

public final class FragmentInstagramBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LoginButton cta;

  /**
   * Private, so the only way to get an instance is through bind, which checks both views first.
   */
  private FragmentInstagramBusinessBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LoginButton cta) {
    this.rootView = rootView;
    this.close = close;
    this.cta = cta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstagramBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstagramBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_instagram_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstagramBusinessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The view under cta must be a LoginButton, or the generic lookup's cast throws
      // ClassCastException.
      id = R.id.cta;
      LoginButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout.
      return new FragmentInstagramBusinessBinding((LinearLayout) rootView, close, cta);
    }
    // When control arrives here, id holds whichever lookup failed, close or cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
