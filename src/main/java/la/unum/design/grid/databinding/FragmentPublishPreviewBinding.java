// Generated-style view binding for res/layout/fragment_publish_preview.xml, written by hand (no AGP view binding here).
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import la.unum.design.R;
import la.unum.design.core.ui.preview.GridItemPreview;
import la.unum.design.core.view.IntegrationView;

/**
 * Holds the sixteen child views of fragment_publish_preview, plus the root, as final fields. bind
 * resolves each view once and then constructs the binding.
 */
public final class FragmentPublishPreviewBinding implements ViewBinding {
  /**
   * bind casts the inflated top view to ConstraintLayout, so the layout's root must be one, or
   * binding fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView inputDate;

  @NonNull
  public final TextView inputTime;

  /**
   * findChildViewById is generic, so the type check happens on assignment in bind. If the view
   * with this id is not an IntegrationView, bind throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public final IntegrationView instagramAvatar;

  @NonNull
  public final TextView name;

  /**
   * As with instagramAvatar, a view with this id of any class other than GridItemPreview makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final GridItemPreview preview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton publish;

  @NonNull
  public final ShimmerFrameLayout publishLoading;

  @NonNull
  public final LinearLayout schedulePostDate;

  @NonNull
  public final LinearLayout schedulePostDateTime;

  @NonNull
  public final SwitchCompat schedulePostSwitch;

  @NonNull
  public final LinearLayout schedulePostTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Public and unchecked: callers may pass any views, including null ones, despite the
   * annotations. bind passes the looked-up views in exactly this parameter order, so a reordering
   * here must be matched there.
   */
  public FragmentPublishPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption, @NonNull LinearLayout content, @NonNull TextView inputDate, @NonNull TextView inputTime, @NonNull IntegrationView instagramAvatar, @NonNull TextView name, @NonNull GridItemPreview preview, @NonNull ProgressBar progress, @NonNull MaterialButton publish, @NonNull ShimmerFrameLayout publishLoading, @NonNull LinearLayout schedulePostDate, @NonNull LinearLayout schedulePostDateTime, @NonNull SwitchCompat schedulePostSwitch, @NonNull LinearLayout schedulePostTime, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.caption = caption;
    this.content = content;
    this.inputDate = inputDate;
    this.inputTime = inputTime;
    this.instagramAvatar = instagramAvatar;
    this.name = name;
    this.preview = preview;
    this.progress = progress;
    this.publish = publish;
    this.publishLoading = publishLoading;
    this.schedulePostDate = schedulePostDate;
    this.schedulePostDateTime = schedulePostDateTime;
    this.schedulePostSwitch = schedulePostSwitch;
    this.schedulePostTime = schedulePostTime;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it. Attaching is done
    // separately below, so the returned binding always wraps the inflated layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_publish_preview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null for this call
      // to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishPreviewBinding bind(@NonNull View rootView) {
    // id is set before each of the sixteen lookups, so a break leaves it naming the first view
    // found missing. For example, if both input_date and title are absent, the error reports
    // input_date, because it is checked earlier.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input_date;
      TextView inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_time;
      TextView inputTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTime == null) {
        break missingId;
      }

      id = R.id.instagram_avatar;
      IntegrationView instagramAvatar = ViewBindings.findChildViewById(rootView, id);
      if (instagramAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      GridItemPreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.publish;
      MaterialButton publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.publish_loading;
      ShimmerFrameLayout publishLoading = ViewBindings.findChildViewById(rootView, id);
      if (publishLoading == null) {
        break missingId;
      }

      id = R.id.schedule_post_date;
      LinearLayout schedulePostDate = ViewBindings.findChildViewById(rootView, id);
      if (schedulePostDate == null) {
        break missingId;
      }

      id = R.id.schedule_post_date_time;
      LinearLayout schedulePostDateTime = ViewBindings.findChildViewById(rootView, id);
      if (schedulePostDateTime == null) {
        break missingId;
      }

      id = R.id.schedule_post_switch;
      SwitchCompat schedulePostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (schedulePostSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_post_time;
      LinearLayout schedulePostTime = ViewBindings.findChildViewById(rootView, id);
      if (schedulePostTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view, so the fields of a binding made here are all
      // non-null.
      return new FragmentPublishPreviewBinding((ConstraintLayout) rootView, caption, content, inputDate, inputTime, instagramAvatar, name, preview, progress, publish, publishLoading, schedulePostDate, schedulePostDateTime, schedulePostSwitch, schedulePostTime, title, toolbar);
    }
    // The resource name of the failing id goes into the NullPointerException message, so the
    // report identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
