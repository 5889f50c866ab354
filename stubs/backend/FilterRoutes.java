/*
 * Answers both filter GET routes with one fixed collection each, built in code and wrapped with
 * its count under total; every request gets the same lookups and overlays, and no query or body is
 * read.
 */
package backend;

import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The backend stand-in's photo-editor filters, served under the assets API (Settings.ASSETS_API_URL): the lookup and overlay collections (see BackendServer). */
final class FilterRoutes {
  static void register() {
    route("GET", "/assets/v1/filters/lookups", call -> ok(data(lookups())));
    route("GET", "/assets/v1/filters/overlays", call -> ok(data(overlays())));
  }

  private static JSONArray lookups() throws JSONException {
    return new JSONArray().put(collection("lookups-basics", "Basics", "444444", "lookup", new JSONArray()
        .put(filter("lookup_warm", "Warm", "lookup").put("lookupImageUrl", "file:///android_asset/filters/lookup_warm.png"))
        .put(filter("lookup_noir", "Noir", "lookup").put("lookupImageUrl", "file:///android_asset/filters/lookup_noir.png"))
        .put(filter("lookup_fade", "Fade", "lookup").put("lookupImageUrl", "file:///android_asset/filters/lookup_warm.png"))));
  }

  private static JSONArray overlays() throws JSONException {
    return new JSONArray().put(collection("overlays-textures", "Textures", "888888", "overlay", new JSONArray()
        .put(filter("overlay_dust", "Dust", "overlay").put("overlayImageUrl", "file:///android_asset/filters/overlay_dust.png")
            .put("anchorPoint", "center").put("intensity", 1.0).put("blendingMode", "screen"))));
  }

  private static JSONObject data(JSONArray collections) throws JSONException {
    return new JSONObject().put("total", collections.length()).put("filterCollections", collections);
  }

  private static JSONObject collection(String id, String name, String color, String type, JSONArray filters) throws JSONException {
    return new JSONObject().put("_id", id).put("__v", 0).put("name", name).put("color", color).put("type", type)
        .put("createdDate", "2026-01-01T00:00:00Z").put("filters", filters);
  }

  private static JSONObject filter(String id, String name, String type) throws JSONException {
    return new JSONObject().put("_id", id).put("__v", 0).put("name", name).put("type", type)
        .put("isPaywalled", false).put("createdDate", "2026-01-01T00:00:00Z");
  }
}
