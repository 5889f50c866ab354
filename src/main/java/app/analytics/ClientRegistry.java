/*
 * Holds a process-wide, unsynchronized map from string keys to AmplitudeClient instances.
 */
package app.analytics;

import com.amplitude.api.AmplitudeClient;

import java.util.HashMap;
import java.util.Map;

public class ClientRegistry {
    public static final Map<String, AmplitudeClient > clients = new HashMap<>();

    public ClientRegistry() {}
}
