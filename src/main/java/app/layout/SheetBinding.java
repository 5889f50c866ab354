/*
 * Keeps six views of a sheet layout: the root, two buttons, an icon, a separator and a title. The
 * nested ConstraintLayout, the IntegrationView and four of the five text views passed to the
 * constructor are not stored; title comes from the argument named title.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import la.unum.design.core.view.IntegrationView;

public final class SheetBinding {
    public final Button button;

    public final ImageView icon;

    public final Button primary;

    public final ConstraintLayout root;

    public final View separator;

    public final TextView title;

    public SheetBinding(
            ConstraintLayout root,
            Button button,
            ImageView icon,
            ConstraintLayout layout,
            Button primary,
            TextView text,
            IntegrationView view,
            View separator,
            TextView title,
            TextView subtitle,
            TextView header,
            TextView view2) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.primary = primary;
        this.separator = separator;
        this.title = title;
    }
}
