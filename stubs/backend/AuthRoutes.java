package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.users;

import java.time.Instant;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/** The backend stand-in's accounts: register, log in, look up an address (see BackendServer). */
final class AuthRoutes {
  static void register() {
    route("POST", "/v1/register", call -> {
      JSONObject body = call.json();
      String email = body.optString("email");
      if (email.isEmpty() || !email.contains("@")) return error(400, "invalid email");
      if (body.optString("password").length() < 6) return error(400, "password too short");
      if (find(email) != null) return error(409, "email already registered");
      String id = UUID.randomUUID().toString();
      JSONObject user = new JSONObject()
          .put("_id", id).put("email", email).put("password", body.getString("password"))
          .put("authToken", UUID.randomUUID().toString()).put("createdDate", Instant.now().toString())
          .put("email_validated", false).put("isFreeUser", true).put("plan", "free").put("__v", 0);
      users.put(id, user);
      return ok(user);
    });
    route("POST", "/v1/login", call -> {
      JSONObject body = call.json();
      JSONObject user = find(body.optString("email"));
      if (user == null) return error(404, "no such user");
      if (!user.getString("password").equals(body.optString("password"))) return error(401, "wrong password");
      return ok(user);
    });
    route("GET", "/v1/emails", call -> {
      JSONObject user = find(call.query.getOrDefault("email", ""));
      return user == null ? error(404, "no such user") : ok(user);
    });
  }

  static JSONObject find(String email) throws JSONException {
    for (JSONObject user : users.values()) if (user.getString("email").equalsIgnoreCase(email)) return user;
    return null;
  }
}
