/*
 * Holds typed references to the views of a progress layout and exposes the root, the constraint
 * group and the progress view. Arguments are positional and the two TextViews share a type, so the
 * call must follow the declared order.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.UnumProgressView;
import la.unum.design.core.view.UnumRecyclerView;

public final class ProgressLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final UnumProgressView progressView;

    public ProgressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext, @NonNull Group progressGroup, @NonNull TextView progressSubtitle, @NonNull TextView progressTitle, @NonNull UnumRecyclerView recyclerView, @NonNull UnumProgressView progressView, @NonNull MaterialToolbar toolbar) {

        this.rootView = rootView;
        // The progressGroup argument is exposed as group.
        this.group = progressGroup;
        this.progressView = progressView;
    }
}
