/*
 * Asks the Custom Tabs service to warm up once on connection, then unbinds itself, so the binding
 * lasts only until the first connect.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;

public final class UnbindingServiceConnection extends CustomTabsServiceConnection {
    public final Context context;

    public UnbindingServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // The warmup result is ignored; unbinding happens even when warmup returns false.
        client.warmup(0L);
        this.context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
