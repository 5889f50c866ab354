/*
 * Holds the views of a settings form: two text inputs with their TextInputLayouts, a switch, a
 * MaterialButton, a progress bar, a shimmer layout, a Group and several containers. The
 * constructor takes twenty-nine views but stores only fourteen. Many arguments land in fields
 * whose names differ from the parameter names, so the argument position, not its name, decides
 * which field it fills.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import la.unum.design.core.ui.preview.GridItemPreview;
import la.unum.design.core.view.IntegrationView;

public final class SettingsFormBinding {
    public final ConstraintLayout root;

    public final Group account;

    public final View divider;

    public final TextInputEditText passwordEdit;

    public final TextInputLayout passwordLayout;

    public final ProgressBar progress;

    public final ConstraintLayout body;

    public final MaterialButton submitButton;

    public final TextView title;

    public final SwitchCompat toggle;

    public final TextInputEditText emailEdit;

    public final View separator;

    public final ShimmerFrameLayout shimmer;

    public final TextInputLayout emailLayout;

    public SettingsFormBinding(
            ConstraintLayout root,
            View divider,
            TextView header,
            ConstraintLayout layout,
            TextView help,
            ImageView image,
            ImageView image2,
            ImageView image3,
            ImageView image4,
            TextInputEditText email,
            TextInputEditText edit,
            IntegrationView view,
            View placeholder,
            TextView header2,
            GridItemPreview preview,
            TextView recaptchaText,
            ProgressBar progress,
            MaterialButton text,
            ShimmerFrameLayout button,
            TextView shimmer,
            TextInputLayout subtitle,
            Group label,
            SwitchCompat emailLayout,
            TextInputLayout emailText,
            TextView submitButton,
            ConstraintLayout passwordButton,
            ScrollView header3,
            ConstraintLayout swap,
            MaterialToolbar widget) {
        // Examples of the mismatch: the MaterialButton parameter text becomes submitButton, the
        // ShimmerFrameLayout parameter button becomes shimmer, the SwitchCompat parameter
        // emailLayout becomes toggle, and the ConstraintLayout swap becomes body. The TextView
        // parameter named submitButton is not stored.
        this.root = root;
        this.divider = divider;
        // title is filled from help, the fifth argument; the TextView named header is ignored.
        this.title = help;
        this.emailEdit = email;
        this.passwordEdit = edit;
        this.separator = placeholder;
        this.progress = progress;
        this.submitButton = text;
        this.shimmer = button;
        this.emailLayout = subtitle;
        this.account = label;
        this.toggle = emailLayout;
        this.passwordLayout = emailText;
        this.body = swap;
    }
}
