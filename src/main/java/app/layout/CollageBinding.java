/*
 * Exposes the views of a collage screen: the collage itself, an image gallery list, a progress
 * spinner, a button and a nested binding. Each field is set once in the constructor from the
 * matching argument, and the toolbar argument is dropped.
 */
package app.layout;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.grid.view.colage.CollageView;

/**
 * extra is a nested binding, not a view, so its views are reached through it.
 */
public final class CollageBinding implements ViewBinding {
    public final Button button;

    public final CollageView collage;

    public final ViewBinding extra;

    public final RecyclerView imageGallery;

    public final ConstraintLayout root;

    public final ProgressBar spinner;

    public CollageBinding(
            ConstraintLayout root,
            ViewBinding extra,
            CollageView collage,
            RecyclerView imageGallery,
            ProgressBar spinner,
            Button button,
            MaterialToolbar toolbar) {
        this.root = root;
        this.extra = extra;
        this.collage = collage;
        this.imageGallery = imageGallery;
        this.spinner = spinner;
        this.button = button;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout given as root. Generic code
     * that only knows ViewBinding can then attach or inspect this screen.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
