/*
 * Binds a layout whose LinearLayout root contains a single close image. inflate creates the tree
 * and calls bind. bind looks up close and either wraps root and close in a binding or throws a
 * NullPointerException naming the absent ID.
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

import la.unum.design.R;

public final class FragmentInstagramNotSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Private, and bind is the only caller, so close is always non-null.
   */
  private FragmentInstagramNotSureBinding(@NonNull LinearLayout rootView, @NonNull ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstagramNotSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstagramNotSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_instagram_not_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstagramNotSureBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block still routes a null result to the shared error path
    // below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new FragmentInstagramNotSureBinding((LinearLayout) rootView, close);
    }
    // Gives the close ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
