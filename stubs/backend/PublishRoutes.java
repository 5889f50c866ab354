package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's publishing (app/publish2 PublishApi): publishing an item of a space, now
 * or at its scheduled date, writes the item's publishInfo (and its groupId) into Firestore
 * (spaces/{id}/contents/{item}), where the app reads it; cancelling removes it. The legacy schedules
 * (by id) are kept in memory. Nothing is posted anywhere. It also serves files (media) by name.
 */
public final class PublishRoutes {
  /** The schedules by id, in the order they were made. */
  public static final Map<String, JSONObject> schedules = new LinkedHashMap<>();

  /** Files served under /media/{name}, by name. */
  public static final Map<String, byte[]> media = new ConcurrentHashMap<>();

  static void register() {
    route("POST", "/v1/publishFromSpace", call -> {
      if (call.user == null) return error(401, "not signed in");
      JSONObject body = call.json();
      for (String field : new String[] {"scheduledDate", "spaceId", "spaceItemId", "integrationId"}) {
        if (body.optString(field).isEmpty()) return error(400, field + " is required");
      }
      // Without a group the post is the user's own.
      String group = body.isNull("groupId") ? call.user.getString("_id") : body.getString("groupId");
      DocumentReference item = FirebaseFirestore.getInstance().collection("spaces").document(body.getString("spaceId"))
          .collection("contents").document(body.getString("spaceItemId"));
      if (!Tasks.await(item.get()).exists()) return error(404, "Item not found");
      // "now" is published at once; a date is a schedule, ready until it is published or cancelled.
      boolean now = body.getString("scheduledDate").equals("now");
      Instant date = now ? Instant.now() : Instant.parse(body.getString("scheduledDate"));
      Map<String, Object> publishInfo = new HashMap<>();
      publishInfo.put("status", now ? "published" : "ready");
      publishInfo.put("date", new Timestamp(Date.from(date)));
      publishInfo.put("integrationId", body.getString("integrationId"));
      publishInfo.put("integrationType", "instagram:business");
      Map<String, Object> update = new HashMap<>();
      update.put("groupId", group);
      update.put("publishInfo", publishInfo);
      Tasks.await(item.update(update));
      return ok(new JSONObject().put("id", item.getId()));
    });
    // Files (an item's media) by name, for the app's downloads and size checks.
    for (String method : new String[] {"GET", "HEAD"}) {
      route(method, "/media/{name}", call -> {
        byte[] file = media.get(call.params.get("name"));
        return file == null ? error(404, "No such file") : new BackendServer.Reply(200, file);
      });
    }
    route("GET", "/v1/publish/schedules", call -> {
      if (call.user == null) return error(401, "not signed in");
      String group = call.query.getOrDefault("groupId", call.user.getString("_id"));
      JSONArray result = new JSONArray();
      synchronized (schedules) {
        for (JSONObject schedule : schedules.values()) {
          if (group.equals(schedule.getJSONObject("data").getString("groupId"))) result.put(schedule);
        }
      }
      return ok(new JSONObject().put("cursor", JSONObject.NULL).put("result", result));
    });
    route("DELETE", "/v1/publish/schedules/{id}", call -> {
      if (call.user == null) return error(401, "not signed in");
      synchronized (schedules) {
        if (schedules.remove(call.params.get("id")) == null) return error(404, "Schedule not found");
      }
      return ok(new JSONObject());
    });
    route("DELETE", "/v2/publish", call -> {
      if (call.user == null) return error(401, "not signed in");
      JSONObject body = call.json();
      DocumentReference item = FirebaseFirestore.getInstance().collection("spaces").document(body.optString("spaceId"))
          .collection("contents").document(body.optString("itemId"));
      DocumentSnapshot snapshot = Tasks.await(item.get());
      if (!snapshot.exists() || snapshot.get("publishInfo") == null) return error(404, "Schedule not found");
      Map<String, Object> update = new HashMap<>();
      update.put("publishInfo", null);
      Tasks.await(item.update(update));
      return ok(new JSONObject());
    });
  }
}
