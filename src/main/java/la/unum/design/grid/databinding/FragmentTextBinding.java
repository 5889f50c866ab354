/*
 * Resolves the add_text editor and toolbar of fragment_text once and keeps them, with the
 * LinearLayout root, as final fields. inflate produces the view and passes it to bind. bind
 * constructs the binding only after both lookups succeed, and otherwise throws
 * NullPointerException naming the absent id.
 */
package la.unum.design.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import la.unum.design.R;

public final class FragmentTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText addText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances exist only through bind, with both views already verified non-null.
     */
    private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull EditText addText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addText = addText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that parent only supplies layout params. When
        // attachToParent is true, the view is added here and parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextBinding bind(@NonNull View rootView) {
        // add_text is checked before toolbar. id keeps the id of the current lookup, so the error
        // names the first missing one.
        int id;
        missingId: {
            id = R.id.add_text;
            EditText addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Unlike the other bindings, this one casts the root to LinearLayout. fragment_text
            // must therefore have a LinearLayout at its top, or binding throws ClassCastException.
            return new FragmentTextBinding((LinearLayout) rootView, addText, toolbar);
        }
        // Reports the missing view by resource name, taken from id after the labeled block is
        // left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
