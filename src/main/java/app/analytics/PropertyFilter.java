/*
 * Collects property names in a set and renders them as a JSON object that marks selected location
 * fields false. A filter starts empty, from the default tracking keys, or as a copy, and addAll
 * merges others into it. toJson emits only the names that also appear in locationKeys.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyFilter {

    /**
     * Only these keys can appear in toJson's output, so adid, though a tracking key, is never
     * emitted.
     */
    public static String[] locationKeys = {
            "city", "country", "dma", "ip_address", "lat_lng", "region"
    };
    public static String[] trackingKeys = {
            "adid", "city", "ip_address", "lat_lng"
    };

    public Set<String> fields = new HashSet<>();

    public static PropertyFilter copyOf(PropertyFilter other) {
        PropertyFilter copy = new PropertyFilter();
        for (String value : other.fields) {
            copy.fields.add(value);
        }

        return copy;
    }

    public static PropertyFilter defaultTracking() {
        PropertyFilter filter = new PropertyFilter();
        for (String trackingKey : trackingKeys) {
            filter.fields.add(trackingKey);
        }

        return filter;
    }

    /**
     * Example: the default tracking filter yields city, ip_address and lat_lng, each set to false.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        if (fields.isEmpty()) {
            return json;
        }
        for (String key : locationKeys) {
            if (fields.contains(key)) {
                try {
                    json.put(key, false);
                } catch (JSONException e) {
                    AnalyticsLogger.INSTANCE.error("h3.g", e.toString());
                }
            }
        }

        return json;
    }

    /**
     * Mutates and returns this filter so that merges can chain, and leaves the argument's set
     * unchanged.
     */
    public PropertyFilter addAll(PropertyFilter other) {
        for (String value : other.fields) {
            fields.add(value);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, so a subclass instance never equals a PropertyFilter.
        if (PropertyFilter.class != o.getClass()) return false;
        return ((PropertyFilter) o).fields.equals(this.fields);
    }
}
