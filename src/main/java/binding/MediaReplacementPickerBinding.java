/*
 * Binds the media replacement picker layout, a LinearLayout root with two text views, media and
 * placeholder; inflate builds the tree and passes it to bind, which looks up both children by id
 * and fails with a NullPointerException naming the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;

/** View binding of res/layout/fragment_media_replacement_picker.xml. */
public final class MediaReplacementPickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView media;
    public final TextView placeholder;

    /**
     * Public, so callers can also build the binding from views they already hold.
     */
    public MediaReplacementPickerBinding(LinearLayout rootView, TextView media, TextView placeholder) {
        this.rootView = rootView;
        this.media = media;
        this.placeholder = placeholder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MediaReplacementPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the root is attached with
     * addView rather than by the inflater.
     */
    public static MediaReplacementPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_media_replacement_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaReplacementPickerBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failed check it holds the id that was
        // missing; media is checked first.
        int id = R.id.media;
        TextView media = ViewBindings.findChildViewById(rootView, id);
        if (media != null) {
            id = R.id.placeholder;
            TextView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder != null) {
                return new MediaReplacementPickerBinding((LinearLayout) rootView, media, placeholder);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
