/*
 * Binds a bottom sheet layout to typed fields. inflate builds the view tree and optionally
 * attaches it. It then looks up seven child views by ID in a fixed order and constructs the
 * binding only when all of them are present; the first missing one aborts with an exception naming
 * its resource. The header and text views, and the root passed again as layout, are checked but
 * not stored.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;
import la.unum.design.core.view.IntegrationView;


public final class MidaRexSheetBinding implements ViewBinding {
    public final Button button;

    public final ImageView close;

    public final IntegrationView icon;

    public final TextView name;

    public final Button refresh;

    public final ConstraintLayout root;

    public MidaRexSheetBinding(
            ConstraintLayout root,
            Button button,
            ImageView close,
            ConstraintLayout layout,
            TextView header,
            IntegrationView icon,
            TextView name,
            Button refresh,
            TextView text) {
        this.root = root;
        this.button = button;
        this.close = close;
        this.icon = icon;
        this.name = name;
        this.refresh = refresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * ref must be non-null when attachToParent is true, because addView is called on it directly.
     * When attachToParent is false, ref is only used to build layout parameters during inflation
     * and may be null.
     */
    public static MidaRexSheetBinding inflate(LayoutInflater inflater, ViewGroup ref, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand afterwards means i is the
        // layout's own root rather than the parent. The later cast to ConstraintLayout relies on
        // that.
        View i = inflater.inflate(R.layout.bottom_sheet_instagram_account, ref, false);
        if (attachToParent) {
            ref.addView(i);
        }
        // id is updated before every lookup, so when a check fails it still holds the ID that was
        // not found and the error message names it. For example, if only the button was found, the
        // message names the close ID.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(i, id);
        if (button != null) {
            id = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(i, id);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) i;
                id = R.id.header;
                TextView textView = (TextView) ViewBindings.findChildViewById(i, id);
                if (textView != null) {
                    id = R.id.icon;
                    IntegrationView integrationView = (IntegrationView) ViewBindings.findChildViewById(i, id);
                    if (integrationView != null) {
                        id = R.id.name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(i, id);
                        if (textView2 != null) {
                            id = R.id.refresh;
                            Button button2 = (Button) ViewBindings.findChildViewById(i, id);
                            if (button2 != null) {
                                id = R.id.text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(i, id);
                                if (textView3 != null) {
                                    return new MidaRexSheetBinding(constraintLayout, button, imageView, constraintLayout, textView, integrationView, textView2, button2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        String msg = str.concat(i.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
