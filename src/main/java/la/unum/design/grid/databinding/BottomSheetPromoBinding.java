/*
 * Binds the bottom_sheet_promo layout, whose root is a FrameLayout, to typed references for its
 * eight children. These are an action Button, bottomBar and eliteLabel as plain Views, a
 * CounterView named close, an inner ConstraintLayout container, an ImageView and two TextViews.
 * inflate builds the tree and hands its root to bind, and bind can also be handed a root inflated
 * elsewhere. bind finds every child before creating the holder, so callers get either all eight
 * references or a NullPointerException naming the first missing id.
 */
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;
import la.unum.design.core.ui.paywall.counter.CounterView;

/** View binding for R.layout.bottom_sheet_promo, written like the ones AGP generates. */
public final class BottomSheetPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button action;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final CounterView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View eliteLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private BottomSheetPromoBinding(@NonNull FrameLayout rootView, @NonNull Button action, @NonNull View bottomBar, @NonNull CounterView close, @NonNull ConstraintLayout container, @NonNull View eliteLabel, @NonNull ImageView image, @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.action = action;
    this.bottomBar = bottomBar;
    this.close = close;
    this.container = container;
    this.eliteLabel = eliteLabel;
    this.image = image;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies LayoutParams for the root while attach stays false. The manual
    // addView below then attaches it, keeping the returned view the root that bind searches.
    View root = inflater.inflate(R.layout.bottom_sheet_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoBinding bind(@NonNull View rootView) {
    int id;
    // Each block repeats the same three steps: set id, look the view up beneath rootView, break on
    // null. The order here decides which id an error names when several are absent; e.g. missing
    // both close and image reports close.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close;
      CounterView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.elite_label;
      View eliteLabel = ViewBindings.findChildViewById(rootView, id);
      if (eliteLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after every child was
      // already found.
      return new BottomSheetPromoBinding((FrameLayout) rootView, action, bottomBar, close, container, eliteLabel, image, messageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
