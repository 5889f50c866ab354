// Generated-style view binding for res/layout/fragment_share.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;
import la.unum.design.core.ui.mediaScrollView.MediaScrollView;

/**
 * Holds the twelve child views of fragment_share and its root. Callers get an instance only
 * through bind, directly or by way of inflate, or through the public constructor.
 */
public final class FragmentShareBinding implements ViewBinding {
  /**
   * Set from bind's cast of the inflated top view, so fragment_share must have a ConstraintLayout
   * at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout captionContainer;

  @NonNull
  public final ImageView copyCaption;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button publish;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView saveLabel;

  /**
   * bind assigns this from a generic lookup, so a view with this id that is not a MediaScrollView
   * makes binding fail with ClassCastException.
   */
  @NonNull
  public final MediaScrollView scrollView;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup. Only its
   * absence makes bind fail.
   */
  @NonNull
  public final View selectedDivider;

  @NonNull
  public final Button share;

  @NonNull
  public final Button shareInstagram;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns the arguments without validation. bind is the only path in this class that guarantees
   * they are non-null.
   */
  public FragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption, @NonNull LinearLayout captionContainer, @NonNull ImageView copyCaption, @NonNull ProgressBar progress, @NonNull Button publish, @NonNull Button save, @NonNull TextView saveLabel, @NonNull MediaScrollView scrollView, @NonNull View selectedDivider, @NonNull Button share, @NonNull Button shareInstagram, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.copyCaption = copyCaption;
    this.progress = progress;
    this.publish = publish;
    this.save = save;
    this.saveLabel = saveLabel;
    this.scrollView = scrollView;
    this.selectedDivider = selectedDivider;
    this.share = share;
    this.shareInstagram = shareInstagram;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the binding's root is the layout's own top view. When
    // attachToParent is true, the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Views are checked in declaration order, from caption through toolbar. The id of the current
    // lookup is kept in id so that the code after the block can name the first one missing.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.caption_container;
      LinearLayout captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      id = R.id.copy_caption;
      ImageView copyCaption = ViewBindings.findChildViewById(rootView, id);
      if (copyCaption == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.publish;
      Button publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_label;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MediaScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_divider;
      View selectedDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectedDivider == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      Button shareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast here is what enforces the root
      // type.
      return new FragmentShareBinding((ConstraintLayout) rootView, caption, captionContainer, copyCaption, progress, publish, save, saveLabel, scrollView, selectedDivider, share, shareInstagram, toolbar);
    }
    // Builds the error text from the resource name of the id that failed, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
