/*
 * Turns the fragment_album_release layout into a typed holder of its root LinearLayout and three
 * child views: cancel, release and scrollView. Both inflate overloads funnel into bind. bind looks
 * each child up by id and either builds the holder or throws, naming the first id it could not
 * find. The holder itself only keeps the references it was given.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;
import la.unum.design.core.ui.mediaScrollView.MediaScrollView;

/** View binding for R.layout.fragment_album_release, written like the ones AGP generates. */
public final class FragmentAlbumReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final View release;

  @NonNull
  public final MediaScrollView scrollView;

  private FragmentAlbumReleaseBinding(@NonNull LinearLayout rootView, @NonNull View cancel, @NonNull View release, @NonNull MediaScrollView scrollView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.release = release;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so that parent can supply layout params for the
    // root, then attaches by hand below. An attaching inflate would return parent instead of the
    // new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_album_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumReleaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so a break leaves it pointing at the first missing
    // view; e.g. if cancel is found but release is not, the message ends in the resource name of
    // R.id.release.
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.release;
      View release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MediaScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentAlbumReleaseBinding((LinearLayout) rootView, cancel, release, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
