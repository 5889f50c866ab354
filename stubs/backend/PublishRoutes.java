package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's publishing (app/publish2 PublishApi): publishing an item of a space,
 * now or at its scheduled date, keeps a schedule in memory, listed for its group (or user) until
 * it is unscheduled, by its id or by its space item. Nothing is posted anywhere.
 */
final class PublishRoutes {
  /** The schedules by id, in the order they were made. */
  public static final Map<String, JSONObject> schedules = new LinkedHashMap<>();

  static void register() {
    route("POST", "/v1/publishFromSpace", call -> {
      if (call.user == null) return error(401, "not signed in");
      JSONObject body = call.json();
      for (String field : new String[] {"scheduledDate", "spaceId", "spaceItemId", "integrationId"}) {
        if (body.optString(field).isEmpty()) return error(400, field + " is required");
      }
      // Without a group the schedule is the user's own.
      String group = body.isNull("groupId") ? call.user.getString("_id") : body.getString("groupId");
      JSONObject details = new JSONObject()
          .put("assetUrl", "").put("groupId", group)
          .put("integrationIds", new JSONArray().put(body.getString("integrationId")))
          .put("scheduledBy", call.user.getString("_id")).put("type", "instagram")
          .put("spaceId", body.getString("spaceId")).put("spaceItemId", body.getString("spaceItemId"));
      String id = UUID.randomUUID().toString();
      JSONObject schedule = new JSONObject().put("_id", id).put("name", "publish")
          .put("nextRunAt", body.getString("scheduledDate")).put("data", details);
      synchronized (schedules) {
        schedules.put(id, schedule);
      }
      return ok(new JSONObject().put("id", id));
    });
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
      List<String> removed = new ArrayList<>();
      synchronized (schedules) {
        for (JSONObject schedule : schedules.values()) {
          JSONObject data = schedule.getJSONObject("data");
          if (body.optString("spaceId").equals(data.optString("spaceId"))
              && body.optString("itemId").equals(data.optString("spaceItemId"))) {
            removed.add(schedule.getString("_id"));
          }
        }
        for (String id : removed) schedules.remove(id);
      }
      if (removed.isEmpty()) return error(404, "Schedule not found");
      return ok(new JSONObject());
    });
  }
}
