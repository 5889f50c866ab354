package app.provider2;

import callback.CallResult;
import callback.ResultListener;

import java.util.List;

import intrinsics.Intrinsics;

// Listener that only checks its first argument and otherwise ignores the result
public final class NoOpCallback implements ResultListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override // callback.ResultListener
    public final void onResult(CallResult result, List list) {
        // Fails only when result is null; the list is never read and may be null.
        Intrinsics.checkNotNullParameter(result, "$noName_0");
    }
}
