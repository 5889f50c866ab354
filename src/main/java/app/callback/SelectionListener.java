/*
 * A pair of callbacks told when a view of type S is selected or deselected.
 */
package app.callback;

public interface SelectionListener<S> {

    void onSelected(S view);
    void onDeselected(S view);
}
