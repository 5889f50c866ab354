/*
 * Runs the handler of the action passed in and returns its result.
 */
package app.adapter;

import function.Function1;

public class FunctionAdapter implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return ((Actions.Action) obj).handler.invoke();
    }
}
