/*
 * Keeps one API key and supplies it in two ways: apply passes it to the object's w method, and
 * getApiEndpoint passes it with the default URI to Appboy.a.
 */
package app.runtime;

import android.net.Uri;

import com.appboy.Appboy;
import com.appboy.IAppboyEndpointProvider;

public final class ApiEndpointResolver implements n.a_2, IAppboyEndpointProvider {
    public final String apiKey;

    @Override
    public Object apply(Object obj) {
        ((b1.a_2) obj).w(apiKey);
        return null;
    }

    public ApiEndpointResolver(String apiKey, int variant) {
        this.apiKey = apiKey;
    }

    @Override
    public Uri getApiEndpoint(Uri defaultUri) {
        return Appboy.a(apiKey, defaultUri);
    }
}
