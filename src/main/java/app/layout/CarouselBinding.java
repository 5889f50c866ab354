/*
 * Keeps the root, the carousel view, the button and a nested item binding (stored as scroll) for a
 * carousel screen. The toolbar passed to the constructor is not stored, so it cannot be reached
 * through this object.
 */
package app.layout;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import customtabs.ItemCarouselBinding;

import la.unum.design.core.ui.carousel.MediaCarouselView;

public final class CarouselBinding {
    public final Button button;

    public final MediaCarouselView carousel;

    public final ConstraintLayout root;

    public final ItemCarouselBinding scroll;

    public CarouselBinding(ConstraintLayout root, ItemCarouselBinding binding, MediaCarouselView carousel, Button button, MaterialToolbar toolbar) {
        this.root = root;
        this.scroll = binding;
        this.carousel = carousel;
        this.button = button;
    }
}
