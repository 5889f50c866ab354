/*
 * Callback that receives the view, its new float value and a fromUser flag.
 */
package app.callback;

public interface ValueChangeListener<S> {

    void onValueChanged(S view, float value, boolean fromUser);
}
