/*
 * Wraps the inflated billing screen: inflate builds the view tree from fragment_billing, and bind
 * looks up sixteen child views by id and keeps them in final fields, so callers reach each view
 * without calling findViewById. Both inflate overloads end in bind. bind either returns a binding
 * whose fields are all non-null or throws before any binding exists. getRoot hands back the
 * ConstraintLayout that bind was given, and the caller places that view on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import la.unum.design.R;

/** View binding for R.layout.fragment_billing, written like the ones AGP generates. */
public final class FragmentBillingBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to ConstraintLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the same holds for
   * close, monthly, privacy and terms.
   */
  @NonNull
  public final View annual;

  @NonNull
  public final TextView annualSubtitle;

  @NonNull
  public final TextView annualValue;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View close;

  @NonNull
  public final View monthly;

  @NonNull
  public final TextView monthlySubtitle;

  @NonNull
  public final TextView monthlyValue;

  @NonNull
  public final TextView percentageLabel;

  @NonNull
  public final View privacy;

  /**
   * Found under R.id.progress; bind fails with ClassCastException if that id resolves to a view
   * that is not a ProgressBar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button subscribe;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final View terms;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trial;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBillingBinding(@NonNull ConstraintLayout rootView, @NonNull View annual, @NonNull TextView annualSubtitle, @NonNull TextView annualValue, @NonNull ImageView backgroundImage, @NonNull View close, @NonNull View monthly, @NonNull TextView monthlySubtitle, @NonNull TextView monthlyValue, @NonNull TextView percentageLabel, @NonNull View privacy, @NonNull ProgressBar progress, @NonNull Button subscribe, @NonNull TextView subscriptionInfo, @NonNull View terms, @NonNull TextView title, @NonNull TextView trial) {
    this.rootView = rootView;
    this.annual = annual;
    this.annualSubtitle = annualSubtitle;
    this.annualValue = annualValue;
    this.backgroundImage = backgroundImage;
    this.close = close;
    this.monthly = monthly;
    this.monthlySubtitle = monthlySubtitle;
    this.monthlyValue = monthlyValue;
    this.percentageLabel = percentageLabel;
    this.privacy = privacy;
    this.progress = progress;
    this.subscribe = subscribe;
    this.subscriptionInfo = subscriptionInfo;
    this.terms = terms;
    this.title = title;
    this.trial = trial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; when the binding comes from inflate, that is the view
    // inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, which keeps those params.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // id records the last id looked up, so the throw after the block can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Checks stop at the
    // first missing view, so only that one is reported. For example, if annual and close are both
    // absent, the block breaks at annual and the message names annual.
    missingId: {
      id = R.id.annual;
      // The result is assigned to the declared type, so a view found under this id must be of that
      // type.
      View annual = ViewBindings.findChildViewById(rootView, id);
      if (annual == null) {
        break missingId;
      }

      id = R.id.annual_subtitle;
      TextView annualSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (annualSubtitle == null) {
        break missingId;
      }

      id = R.id.annual_value;
      TextView annualValue = ViewBindings.findChildViewById(rootView, id);
      if (annualValue == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.monthly;
      View monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthly_subtitle;
      TextView monthlySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubtitle == null) {
        break missingId;
      }

      id = R.id.monthly_value;
      TextView monthlyValue = ViewBindings.findChildViewById(rootView, id);
      if (monthlyValue == null) {
        break missingId;
      }

      id = R.id.percentage_label;
      TextView percentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentageLabel == null) {
        break missingId;
      }

      id = R.id.privacy;
      View privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscribe;
      Button subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.terms;
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trial;
      TextView trial = ViewBindings.findChildViewById(rootView, id);
      if (trial == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here with
      // ClassCastException, even though all children were found.
      return new FragmentBillingBinding((ConstraintLayout) rootView, annual, annualSubtitle, annualValue, backgroundImage, close, monthly, monthlySubtitle, monthlyValue, percentageLabel, privacy, progress, subscribe, subscriptionInfo, terms, title, trial);
    }
    // getResourceName turns the integer id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind never get a
    // partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
