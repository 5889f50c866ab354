/*
 * Turns a raw service connection into a CustomTabsClient that it hands to subclasses. appContext
 * must be set, as bindCustomTabsService does, before the system delivers the connection; otherwise
 * onServiceConnected throws IllegalStateException.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context appContext;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.appContext != null) {
            // asInterface wraps the raw binder in a typed proxy for the Custom Tabs service
            // interface.
            ICustomTabsService service = ICustomTabsService.Stub.asInterface(iBinder);
            onCustomTabsServiceConnected(componentName, new CustomTabsClient(service, componentName, this.appContext) {
            });
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient);
}
