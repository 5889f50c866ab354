package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.BackendServer.route;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend stand-in's social-account integrations (integration/IntegrationApi) and the parts of
 * the Instagram and Facebook Graph APIs the app calls (instagram/InstagramApi,
 * instagram/api/InstagramApi), answered from the Instagram accounts held here (see BackendServer).
 * Its state is kept in plain java.util types.
 */
public final class IntegrationRoutes {
  /** Instagram accounts: their usernames by id. */
  public static final Map<String, String> instagramAccounts = new ConcurrentHashMap<>();

  /** The media ids of each Instagram account (by account id); each an image post of that account. */
  public static final Map<String, List<String>> instagramMedia = new ConcurrentHashMap<>();

  /** Facebook access tokens (as Facebook Login hands them out) and the business accounts their pages carry. */
  public static final Map<String, List<String>> facebookTokens = new ConcurrentHashMap<>();

  /** Codes the Instagram web login hands on (its callback URL), each for a personal account id. */
  public static final Map<String, String> instagramCodes = new ConcurrentHashMap<>();

  /** Instagram tokens the Graph API no longer takes (expired). */
  public static final Set<String> expiredTokens = ConcurrentHashMap.newKeySet();

  /** Integrations by id, as the API returns them, with their owner under "user". */
  public static final Map<String, JSONObject> integrations = new ConcurrentHashMap<>();

  /** The integration id linked to each space id. */
  public static final Map<String, String> spaceIntegrations = new ConcurrentHashMap<>();

  static void register() {
    route("GET", "/v1/integrations", call -> {
      String owner = owner(call);
      JSONArray list = new JSONArray();
      for (JSONObject integration : integrations.values()) if (owner.equals(integration.optString("user"))) list.put(integration);
      return ok(list);
    });
    route("POST", "/v1/integrations", call -> {
      JSONObject body = call.json();
      String owner = body.optString("userId", body.optString("groupId", owner(call)));
      JSONObject integration = fill(new JSONObject().put("user", owner).put("type", body.getString("type")), body);
      if (integration == null) return error(400, "Invalid Instagram login");
      for (JSONObject old : integrations.values()) {
        if (old.optString("user").equals(integration.getString("user"))
            && accountId(old).equals(accountId(integration))) integration.put("_id", old.getString("_id"));
      }
      if (!integration.has("_id")) integration.put("_id", UUID.randomUUID().toString());
      integrations.put(integration.getString("_id"), integration);
      return ok(integration);
    });
    route("PATCH", "/v1/integrations/{id}", call -> {
      JSONObject integration = integrations.get(call.params.get("id"));
      if (integration == null) return error(404, "Integration not found");
      if (fill(integration, call.json()) == null) return error(400, "Invalid Instagram login");
      return ok(integration);
    });
    route("DELETE", "/v1/integrations/{id}", call -> {
      integrations.remove(call.params.get("id"));
      spaceIntegrations.values().removeIf(call.params.get("id")::equals);
      return ok(JSONObject.NULL);
    });
    route("GET", "/v1/spaces/{spaceId}/integration", call -> ok(space(call.params.get("spaceId"))));
    route("POST", "/v1/spaces/{spaceId}/integration", call -> {
      String id = call.json().getString("integration");
      if (!integrations.containsKey(id)) return error(404, "Integration not found");
      spaceIntegrations.put(call.params.get("spaceId"), id);
      return ok(space(call.params.get("spaceId")));
    });

    // Facebook Graph (business accounts): the pages of a Facebook token and their Instagram accounts.
    route("GET", "/v11.0/me/accounts", call -> {
      List<String> ids = facebookTokens.get(call.query.get("access_token"));
      if (ids == null) return graphError();
      JSONArray pages = new JSONArray();
      for (String id : ids) {
        pages.put(new JSONObject().put("id", "page-" + id).put("instagram_business_account", new JSONObject().put("id", id)));
      }
      return new BackendServer.Reply(200, new JSONObject().put("data", pages));
    });
    route("GET", "/v11.0/{id}", call -> {
      JSONObject account = account(call.params.get("id"));
      if (account == null) account = media(call.params.get("id"));
      if (account == null || !validToken(call.query.get("access_token"))) return graphError();
      return new BackendServer.Reply(200, account);
    });
    route("GET", "/{graph}/v11.0/{id}/media", call -> {
      if (!validToken(call.query.get("access_token"))) return graphError();
      JSONArray media = new JSONArray();
      for (String id : instagramMedia.getOrDefault(call.params.get("id"), List.of())) media.put(new JSONObject().put("id", id));
      return new BackendServer.Reply(200, new JSONObject().put("data", media));
    });
    // Instagram Basic Display (personal accounts): the account of a token.
    route("GET", "/me", call -> {
      JSONObject account = null;
      for (JSONObject integration : integrations.values()) {
        if (integration.getString("accessToken").equals(call.query.get("access_token"))) account = account(accountId(integration));
      }
      if (account == null || !validToken(call.query.get("access_token"))) return graphError();
      return new BackendServer.Reply(200, new JSONObject().put("id", account.getString("id")).put("username", account.getString("username")));
    });
  }

  /** Sets the token (from a login code, or a Facebook token as given) and the account of an integration; null for an unknown code. */
  private static JSONObject fill(JSONObject integration, JSONObject body) throws JSONException {
    JSONObject properties = body.optJSONObject("properties");
    String tokenType = properties == null ? null : properties.optString("tokenType", null);
    if (body.has("code")) {
      String accountId = instagramCodes.remove(body.getString("code"));
      if (accountId == null) return null;
      JSONObject account = account(accountId);
      integration.put("accessToken", "ig-" + UUID.randomUUID()).put("title", account.getString("username"))
          .put("avatarImageUrl", account.optString("profile_picture_url", null))
          .put("properties", new JSONObject().put("midaRexId", accountId).put("tokenType", tokenType));
    } else {
      integration.put("accessToken", body.getString("accessToken"));
      if (body.has("title")) integration.put("title", body.getString("title")).put("avatarImageUrl", body.optString("avatarImageUrl", null));
      if (body.has("expirationDate")) integration.put("expirationDate", body.getString("expirationDate"));
      integration.put("properties", new JSONObject().put("midaRexId", properties.getString("midaRexId")).put("tokenType", tokenType));
    }
    return integration;
  }

  private static JSONObject account(String id) throws JSONException {
    String username = instagramAccounts.get(id);
    if (username == null) return null;
    return new JSONObject().put("id", id).put("username", username).put("profile_picture_url", "https://cdn.example.com/" + id + ".jpg");
  }

  /** A media post (the Graph API's media details) held in instagramMedia, or null. */
  private static JSONObject media(String id) throws JSONException {
    for (Map.Entry<String, List<String>> account : instagramMedia.entrySet()) {
      if (!account.getValue().contains(id)) continue;
      return new JSONObject().put("id", id).put("media_type", "IMAGE").put("media_url", "https://cdn.example.com/" + id + ".jpg")
          .put("timestamp", "2026-01-01T00:00:00+0000").put("username", String.valueOf(instagramAccounts.get(account.getKey())));
    }
    return null;
  }

  private static JSONObject space(String spaceId) throws JSONException {
    String id = spaceIntegrations.get(spaceId);
    if (id == null || !integrations.containsKey(id)) return null;
    return new JSONObject().put("_id", "space-integration-" + spaceId).put("spaceId", spaceId).put("integration", integrations.get(id));
  }

  private static String owner(BackendServer.Call call) throws JSONException {
    String user = call.query.get("userId");
    if (user == null) user = call.query.get("groupId");
    if (user == null && call.user != null) user = call.user.getString("_id");
    return String.valueOf(user);
  }

  private static String accountId(JSONObject integration) {
    JSONObject properties = integration.optJSONObject("properties");
    return properties == null ? "" : properties.optString("midaRexId");
  }

  private static boolean validToken(String token) {
    return token != null && !expiredTokens.contains(token);
  }

  /** The Graph API's answer to an expired or unknown token (OAuthException, code 190). */
  private static BackendServer.Reply graphError() throws JSONException {
    return new BackendServer.Reply(400, new JSONObject().put("error", new JSONObject()
        .put("message", "Error validating access token").put("type", "OAuthException").put("code", 190)));
  }
}
