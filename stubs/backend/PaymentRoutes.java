package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;
import static backend.BackendServer.users;

import org.json.JSONObject;

/**
 * The backend stand-in's subscriptions (api.PaymentApi): the plan the server records for a user. A
 * user starts on the free plan; a PUT records what the app reports (the stand-in has no Google Play
 * to verify a purchase token against, so it stores the token as sent). See BackendServer.
 */
final class PaymentRoutes {
  static void register() {
    route("GET", "/v1/users/{userId}/subscription", call -> {
      JSONObject user = owner(call);
      if (user == null) return error(401, "not signed in");
      JSONObject subscription = user.optJSONObject("subscription");
      if (subscription == null) subscription = new JSONObject().put("plan", "free").put("purchased_via", "none");
      return ok(new JSONObject(subscription.toString()).put("user", user.getString("_id"))
          .put("subscription_status", subscription.getString("plan").equals("elite") ? "active" : "inactive"));
    });
    route("PUT", "/v1/users/{userId}/subscription", call -> {
      JSONObject user = owner(call);
      if (user == null) return error(401, "not signed in");
      JSONObject body = call.json();
      String plan = body.optString("plan");
      if (!plan.equals("free") && !plan.equals("elite")) return error(400, "unknown plan");
      JSONObject subscription = new JSONObject().put("plan", plan)
          .put("purchased_via", body.optString("purchased_via"))
          .put("google_purchase_token", body.optString("google_purchase_token"))
          .put("google_order_id", body.optString("google_order_id"));
      user.put("subscription", subscription).put("plan", plan).put("isFreeUser", plan.equals("free"));
      return ok(subscription);
    });
  }

  /** The signed-in user when the path names that user, else null. */
  private static JSONObject owner(BackendServer.Call call) {
    JSONObject user = users.get(call.params.get("userId"));
    return user != null && user == call.user ? user : null;
  }
}
