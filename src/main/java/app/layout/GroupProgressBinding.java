/*
 * Gives access to a constraint Group and a progress view inside a ConstraintLayout root. The
 * header, output list, text and toolbar arguments are accepted but not kept, so only these three
 * views stay reachable after construction.
 */
package app.layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.UnumProgressView;
import la.unum.design.core.view.UnumRecyclerView;

public final class GroupProgressBinding {
    public final Group group;

    public final UnumProgressView progress;

    public final ConstraintLayout root;

    public GroupProgressBinding(
            ConstraintLayout root,
            TextView header,
            UnumRecyclerView output,
            Group group,
            UnumProgressView progress,
            TextView text,
            MaterialToolbar toolbar) {
        this.root = root;
        this.group = group;
        this.progress = progress;
    }
}
