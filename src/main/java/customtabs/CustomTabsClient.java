/*
 * Wraps a bound Custom Tabs service binder with its component name, and starts the binding to that
 * service. bindCustomTabsService must run before the connection is delivered, because it stores
 * the application context that onServiceConnected later requires.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import android.support.customtabs.ICustomTabsService;

public class CustomTabsClient {
    public final ComponentName mServiceComponentName;
    public final ICustomTabsService mService;

    /**
     * The context argument is not kept by this class.
     */
    public CustomTabsClient(ICustomTabsService service, ComponentName componentName, Context context) {
        this.mService = service;
        this.mServiceComponentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String str, CustomTabsServiceConnection customTabsServiceConnection) {
        customTabsServiceConnection.appContext = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package leaves the intent implicit, so any app exposing the Custom Tabs
        // service action can match.
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        return context.bindService(intent, customTabsServiceConnection, 33);
    }

    public boolean warmup(long j) {
        // A RemoteException from the binder call, such as a dead service process, is reported as
        // false, the same as a refused warmup.
        try {
            return this.mService.warmup(j);
        } catch (RemoteException e) {
            return false;
        }
    }
}
