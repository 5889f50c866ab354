/*
 * Keeps the root, a RecyclerView and a material Slider. The counter, recycler and subtitle
 * arguments are all TextViews and are discarded, so the list field comes from list, not recycler.
 */
package app.layout;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

public final class SliderBinding {
    public final RecyclerView list;

    public final Slider slider;

    public final ConstraintLayout root;

    public SliderBinding(ConstraintLayout root, TextView counter, RecyclerView list, TextView recycler, Slider slider, TextView subtitle) {
        this.root = root;
        this.list = list;
        this.slider = slider;
    }
}
