/*
 * Abstract base for Custom Tabs callback binders whose constructor creates a Handler on the main
 * looper.
 */
package customtabs;

import android.os.Handler;
import android.os.Looper;

import android.support.customtabs.ICustomTabsCallback;

public abstract class CustomTabsCallbackStub extends ICustomTabsCallback.Stub {

    public CustomTabsCallbackStub(CustomTabsClient client) {
        new Handler(Looper.getMainLooper());
    }
}
