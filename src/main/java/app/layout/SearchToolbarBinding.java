/*
 * Holds the root layout and search field of a search toolbar; the toolbar passed to the
 * constructor is accepted but not stored.
 */
package app.layout;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchToolbarBinding {
    public final ConstraintLayout root;
    public final EditText searchField;

    public SearchToolbarBinding(ConstraintLayout root, EditText editText, MaterialToolbar materialToolbar) {
        this.root = root;
        this.searchField = editText;
    }
}
