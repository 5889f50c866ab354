// Generated-style view binding for res/layout/fragment_media_preview.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;
import la.unum.design.core.ui.preview.GridItemPreview;
import la.unum.design.core.view.IntegrationView;

/**
 * Holds typed references to 28 views of the media preview layout: preview, caption, counters,
 * publish status, schedule info and warning panel. bind resolves all of them in one pass. Any
 * change to the layout's IDs or view types must be mirrored in the fields, the constructor and
 * bind together.
 */
public final class FragmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionDone;

  /**
   * Container views such as this one are bound as LinearLayout, so the layout must declare them
   * with that class or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView btnSeeMore;

  /**
   * Typed as EditText, so the caption's editable text is reachable through this field without a
   * cast.
   */
  @NonNull
  public final EditText caption;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button editPublish;

  @NonNull
  public final TextView hashtagsCount;

  /**
   * A custom view type of this app; the binding only stores the reference.
   */
  @NonNull
  public final IntegrationView icon;

  @NonNull
  public final TextView mentionsCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView postsCount;

  @NonNull
  public final GridItemPreview preview;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; this class only holds the reference,
   * and starting or stopping its animation is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout profileShimmer;

  @NonNull
  public final Button publish;

  @NonNull
  public final ImageView publishIndicator;

  @NonNull
  public final ProgressBar publishProgress;

  @NonNull
  public final LinearLayout publishStatusContainer;

  @NonNull
  public final TextView publishStatusTitle;

  @NonNull
  public final TextView scheduledInfo;

  @NonNull
  public final TextView scheduledTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Button share;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final Button warningCta;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final TextView warningTitle;

  /**
   * The 29 parameters follow the same order as the fields and bind's lookups. Many share the types
   * TextView, Button and LinearLayout, so swapping two arguments of one type still compiles but
   * wires the wrong views. The call at the end of bind must keep this order.
   */
  public FragmentMediaPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionDone, @NonNull LinearLayout buttons, @NonNull TextView btnSeeMore, @NonNull EditText caption, @NonNull TextView date, @NonNull Button editPublish, @NonNull TextView hashtagsCount, @NonNull IntegrationView icon, @NonNull TextView mentionsCount, @NonNull TextView name, @NonNull TextView postsCount, @NonNull GridItemPreview preview, @NonNull ShimmerFrameLayout profileShimmer, @NonNull Button publish, @NonNull ImageView publishIndicator, @NonNull ProgressBar publishProgress, @NonNull LinearLayout publishStatusContainer, @NonNull TextView publishStatusTitle, @NonNull TextView scheduledInfo, @NonNull TextView scheduledTitle, @NonNull NestedScrollView scroll, @NonNull Button share, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout uploadLayout, @NonNull LinearLayout warning, @NonNull Button warningCta, @NonNull TextView warningMessage, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.buttons = buttons;
    this.btnSeeMore = btnSeeMore;
    this.caption = caption;
    this.date = date;
    this.editPublish = editPublish;
    this.hashtagsCount = hashtagsCount;
    this.icon = icon;
    this.mentionsCount = mentionsCount;
    this.name = name;
    this.postsCount = postsCount;
    this.preview = preview;
    this.profileShimmer = profileShimmer;
    this.publish = publish;
    this.publishIndicator = publishIndicator;
    this.publishProgress = publishProgress;
    this.publishStatusContainer = publishStatusContainer;
    this.publishStatusTitle = publishStatusTitle;
    this.scheduledInfo = scheduledInfo;
    this.scheduledTitle = scheduledTitle;
    this.scroll = scroll;
    this.share = share;
    this.toolbar = toolbar;
    this.uploadLayout = uploadLayout;
    this.warning = warning;
    this.warningCta = warningCta;
    this.warningMessage = warningMessage;
    this.warningTitle = warningTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view. With attachToParent true it
    // is added to parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names the absent view; its value
    // is read only on the error path.
    int id;
    // All 28 lookups sit inside this labelled block. The first null breaks out, skipping the
    // remaining lookups and the return, so only one absent view is reported even if several are
    // absent.
    missingId: {
      id = R.id.action_done;
      // Each lookup casts through findChildViewById's generic return type, so a view with the
      // right ID but the wrong class throws ClassCastException instead of reaching the
      // missing-view path.
      Button actionDone = ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.btn_see_more;
      TextView btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.caption;
      EditText caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_publish;
      Button editPublish = ViewBindings.findChildViewById(rootView, id);
      if (editPublish == null) {
        break missingId;
      }

      id = R.id.hashtags_count;
      TextView hashtagsCount = ViewBindings.findChildViewById(rootView, id);
      if (hashtagsCount == null) {
        break missingId;
      }

      id = R.id.icon;
      // Resolves to the custom IntegrationView; the layout must use that class under this ID.
      IntegrationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mentions_count;
      TextView mentionsCount = ViewBindings.findChildViewById(rootView, id);
      if (mentionsCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.posts_count;
      TextView postsCount = ViewBindings.findChildViewById(rootView, id);
      if (postsCount == null) {
        break missingId;
      }

      id = R.id.preview;
      // Must be a GridItemPreview, the custom view class imported above, for the assignment cast
      // to succeed.
      GridItemPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.profile_shimmer;
      ShimmerFrameLayout profileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmer == null) {
        break missingId;
      }

      id = R.id.publish;
      Button publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.publish_indicator;
      ImageView publishIndicator = ViewBindings.findChildViewById(rootView, id);
      if (publishIndicator == null) {
        break missingId;
      }

      id = R.id.publish_progress;
      ProgressBar publishProgress = ViewBindings.findChildViewById(rootView, id);
      if (publishProgress == null) {
        break missingId;
      }

      id = R.id.publish_status_container;
      LinearLayout publishStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishStatusContainer == null) {
        break missingId;
      }

      id = R.id.publish_status_title;
      TextView publishStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (publishStatusTitle == null) {
        break missingId;
      }

      id = R.id.scheduled_info;
      TextView scheduledInfo = ViewBindings.findChildViewById(rootView, id);
      if (scheduledInfo == null) {
        break missingId;
      }

      id = R.id.scheduled_title;
      TextView scheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Looked up like any other view; the following lookups still search all of rootView's views,
      // not just those outside this scroll container.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_cta;
      Button warningCta = ViewBindings.findChildViewById(rootView, id);
      if (warningCta == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The last lookup; getting past it means every one of the 28 views was found.
      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; the cast requires rootView to
      // be a ConstraintLayout.
      return new FragmentMediaPreviewBinding((ConstraintLayout) rootView, actionDone, buttons, btnSeeMore, caption, date, editPublish, hashtagsCount, icon, mentionsCount, name, postsCount, preview, profileShimmer, publish, publishIndicator, publishProgress, publishStatusContainer, publishStatusTitle, scheduledInfo, scheduledTitle, scroll, share, toolbar, uploadLayout, warning, warningCta, warningMessage, warningTitle);
    }
    // Looks up the resource name of the failing ID and throws it as a NullPointerException; for
    // example, a layout without warning_cta gives a message ending in id/warning_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
