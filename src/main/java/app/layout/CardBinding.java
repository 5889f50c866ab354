/*
 * Holds the views of one card layout so callers can reach them without repeated lookups. The
 * constructor takes twelve views but keeps only the root, both image views and the button; the
 * text views it receives are discarded.
 */
package app.layout;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
    public final Button button;

    public final ConstraintLayout root;

    public final ImageView icon;

    public final ImageView image;

    public CardBinding(
            ConstraintLayout root,
            ImageView image,
            TextView field,
            TextView header,
            TextView help,
            Button button,
            ImageView icon,
            TextView text,
            TextView text2,
            TextView text3,
            TextView title,
            TextView subtitle) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.icon = icon;
    }
}
