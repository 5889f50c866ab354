/*
 * Wraps the toast_success_message layout, a LinearLayout root with an ImageView and a TextView, in
 * a typed holder. inflate produces the tree, and bind looks up image and then message, building
 * the holder only when both are found.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;

/**
 * Instances come only from bind, since the constructor is private; each field is final, so a
 * holder stays tied to the views found at bind time.
 */
public final class ToastSuccessMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    private ToastSuccessMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_success_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastSuccessMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            return new ToastSuccessMessageBinding((LinearLayout) rootView, image, message);
        }
        // Reached only through a break, with id still set to the lookup that failed; e.g. when
        // image exists but message does not, id is R.id.message and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
