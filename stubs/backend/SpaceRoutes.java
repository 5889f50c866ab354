/*
 * Handles only space creation: once sign-in, title and spaceType are checked, it writes a new
 * spaces document under a generated id, with storyboardConfig turned from JSON into maps and lists
 * (JSON null becomes null), and replies with that id.
 */
package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend stand-in's spaces: creating one writes its document spaces/{id} into Firestore (the
 * Firestore stand-in of this process), where the app reads its spaces (firestore2.FirestoreSpaceRepository):
 * owned by the signed-in user, or by the group the request names.
 */
final class SpaceRoutes {
  static void register() {
    route("POST", "/v1/spaces", call -> {
      if (call.user == null) return error(401, "not signed in");
      JSONObject body = call.json();
      if (body.optString("title").isEmpty()) return error(400, "title is required");
      if (body.optString("spaceType").isEmpty()) return error(400, "spaceType is required");
      Map<String, Object> space = new HashMap<>();
      space.put("owner", call.user.getString("_id"));
      if (!body.isNull("groupId") && body.has("groupId")) space.put("groupId", body.getString("groupId"));
      space.put("title", body.getString("title"));
      space.put("spaceType", body.getString("spaceType"));
      if (body.optJSONObject("storyboardConfig") != null) {
        space.put("storyboardConfig", toMap(body.getJSONObject("storyboardConfig")));
      }
      space.put("lastActiveDate", System.currentTimeMillis());
      space.put("shiftOffset", 0);
      DocumentReference document = FirebaseFirestore.getInstance().collection("spaces").document();
      document.set(space);
      return ok(new JSONObject().put("spaceId", document.getId()));
    });
  }

  private static Object toValue(Object value) throws JSONException {
    if (value instanceof JSONObject) return toMap((JSONObject) value);
    if (value instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(toValue(((JSONArray) value).get(i)));
      return list;
    }
    return value == JSONObject.NULL ? null : value;
  }

  private static Map<String, Object> toMap(JSONObject object) throws JSONException {
    Map<String, Object> map = new HashMap<>();
    for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
      String key = keys.next();
      map.put(key, toValue(object.get(key)));
    }
    return map;
  }
}
