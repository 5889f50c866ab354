/*
 * Binds fragment_cell_data_settings into typed references: a ConstraintLayout root, a
 * MaterialToolbar and three SwitchCompat toggles named photo, video and roaming. inflate creates
 * the view tree and hands its root to bind. bind resolves the four children in declaration order
 * and stops at the first one absent, reporting it through a NullPointerException. The holder does
 * no work of its own beyond keeping the references.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import la.unum.design.R;

/** View binding for res/layout/fragment_cell_data_settings.xml, in the form the Android Gradle plugin generates. */
public final class FragmentCellDataSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwitchCompat photo;

  @NonNull
  public final SwitchCompat video;

  @NonNull
  public final SwitchCompat roaming;

  private FragmentCellDataSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwitchCompat photo, @NonNull SwitchCompat video, @NonNull SwitchCompat roaming) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.photo = photo;
    this.video = video;
    this.roaming = roaming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCellDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true requires a non-null parent, since parent.addView is then
   * called on it. With false, parent only serves as the source of layout params for the root and
   * may be null.
   */
  @NonNull
  public static FragmentCellDataSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cell_data_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCellDataSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so the result is cast to MaterialToolbar by assignment; a
      // view with this id but of another type gives a ClassCastException here rather than the
      // missing-view exception.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.photo;
      SwitchCompat photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.video;
      SwitchCompat video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.roaming;
      SwitchCompat roaming = ViewBindings.findChildViewById(rootView, id);
      if (roaming == null) {
        break missingId;
      }

      return new FragmentCellDataSettingsBinding((ConstraintLayout) rootView, toolbar, photo, video, roaming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
