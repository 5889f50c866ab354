/*
 * Receives the two no-argument callbacks that the replacement picker sheet fires when a choice is
 * tapped.
 */
package app.media.picker

public interface MediaPickerListener {
    public fun onMediaSelected()

    public fun onPlaceholderSelected()
}
