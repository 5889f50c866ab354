package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.users;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend stand-in's teams (groups) and web config: a user's groups, one group, the links of the
 * team web pages with a token for them, and those pages themselves. The pages are minimal: they do
 * the team's work here and post the events the app's web views listen for through
 * Android.postMessage (see BaseWebViewFragment).
 */
public final class TeamRoutes {
  /** Groups by id, as v1/groups/{groupId} returns them; "members" holds {_id, email, role}. */
  public static final Map<String, JSONObject> groups = new ConcurrentHashMap<>();

  static void register() {
    route("GET", "/v1/groups", call -> {
      if (call.user == null) return error(401, "not signed in");
      JSONArray data = new JSONArray();
      for (JSONObject group : groups.values()) {
        JSONObject member = member(group, call.user);
        if (member == null) continue;
        data.put(new JSONObject().put("_id", group.getString("_id")).put("name", group.getString("name"))
            .put("avatarUrl", group.optString("avatarUrl")).put("freeTrialEnd", group.getLong("freeTrialEnd"))
            .put("memberCount", group.getJSONArray("members").length()).put("role", member.getString("role"))
            .put("subscriptionDetails", group.opt("subscription")));
      }
      return ok(data);
    });
    route("GET", "/v1/groups/{groupId}", call -> {
      JSONObject group = groups.get(call.params.get("groupId"));
      if (call.user == null) return error(401, "not signed in");
      return group == null || member(group, call.user) == null ? error(404, "no such group") : ok(group);
    });
    route("GET", "/v1/web-config", call -> {
      if (call.user == null) return error(401, "not signed in");
      String base = System.getProperty("design.backend.url");
      return ok(new JSONObject().put("token", call.user.getString("authToken"))
          .put("create_team_link", base + "teams/create")
          .put("team_trial_finished_link", base + "teams/@TEAM_ID@/upgrade")
          .put("team_members_link", base + "teams/@TEAM_ID@/members")
          .put("marketplace_link", base + "marketplace"));
    });
    // The create page's form: a new group with the token's user as its owner, on a trial of 14 days.
    route("POST", "/teams", call -> {
      JSONObject user = byToken(call.query.get("token"));
      if (user == null) return error(401, "not signed in");
      String name = call.json().optString("name");
      if (name.isEmpty()) return error(400, "name is required");
      JSONObject group = create(name, user, System.currentTimeMillis() / 1000 + 14 * 24 * 3600);
      return ok(group);
    });
    route("GET", "/teams/create", call -> page(
        "<input id='name' placeholder='Team name'><button onclick=\"post('/teams?token=" + call.query.get("token")
            + "', {name: document.getElementById('name').value}, function (team) {"
            + " send('TEAM_CREATE_SUCCESS', {team: {_id: team._id}}) })\">Create team</button>"));
    route("GET", "/teams/{groupId}/upgrade", call -> page(
        "<button onclick=\"post('/teams/" + call.params.get("groupId") + "/subscription?token=" + call.query.get("token")
            + "', {}, function (team) { send('TEAM_PAYMENT_SUCCESS', {teamId: team._id}) })\">Subscribe</button>"));
    // The upgrade page's payment: the group's subscription becomes active.
    route("POST", "/teams/{groupId}/subscription", call -> {
      JSONObject user = byToken(call.query.get("token"));
      JSONObject group = groups.get(call.params.get("groupId"));
      if (user == null || group == null || member(group, user) == null) return error(404, "no such group");
      group.put("subscription", new JSONObject().put("name", "team").put("status", "active"));
      return ok(group);
    });
    route("GET", "/teams/{groupId}/members", call -> {
      JSONObject group = groups.get(call.params.get("groupId"));
      if (group == null) return error(404, "no such group");
      StringBuilder list = new StringBuilder("<ul>");
      JSONArray members = group.getJSONArray("members");
      for (int i = 0; i < members.length(); i++) list.append("<li>").append(members.getJSONObject(i).getString("email"));
      return page(list.append("</ul><button onclick=\"send('MODAL_CLOSED', {})\">Close</button>").toString());
    });
  }

  /** A group named name with owner as its only member; freeTrialEnd in seconds. */
  public static JSONObject create(String name, JSONObject owner, long freeTrialEnd) throws JSONException {
    String id = UUID.randomUUID().toString();
    JSONObject group = new JSONObject().put("_id", id).put("name", name).put("avatarUrl", "")
        .put("freeTrialEnd", freeTrialEnd).put("members", new JSONArray().put(new JSONObject()
            .put("_id", owner.getString("_id")).put("email", owner.getString("email")).put("role", "owner")));
    groups.put(id, group);
    return group;
  }

  private static JSONObject member(JSONObject group, JSONObject user) throws JSONException {
    JSONArray members = group.getJSONArray("members");
    for (int i = 0; i < members.length(); i++) {
      if (members.getJSONObject(i).getString("_id").equals(user.getString("_id"))) return members.getJSONObject(i);
    }
    return null;
  }

  private static JSONObject byToken(String token) {
    for (JSONObject user : users.values()) if (user.optString("authToken").equals(token)) return user;
    return null;
  }

  /** An HTML page with the bridge calls: send(name, payload) posts {name, payload} to the app. */
  private static BackendServer.Reply page(String body) {
    return new BackendServer.Reply(200, "<!DOCTYPE html><html><head><script>"
        + "function send(name, payload) { Android.postMessage(JSON.stringify({name: name, payload: payload})) }"
        + "function post(url, body, then) { fetch(url, {method: 'POST', body: JSON.stringify(body)})"
        + ".then(function (r) { return r.json() }).then(function (r) { then(r.data) }) }"
        + "</script></head><body>" + body + "</body></html>");
  }
}
