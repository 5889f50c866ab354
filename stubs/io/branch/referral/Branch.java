/*
 * init() calls back at once on the calling thread, with an empty object when there is no
 * hierarchical link; reInit() first takes the activity's intent data when none was given.
 */
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Branch SDK (deep links and attribution, which need Branch's servers and an
 * app key): a session reports the opened link's query parameters as the link data, and the
 * identity calls are logged.
 */
public class Branch {
  private static Branch instance;

  public static Branch getAutoInstance(Context context) {
    if (instance == null) instance = new Branch();
    return instance;
  }

  public static Branch getInstance() {
    return instance;
  }

  public void setIdentity(String userId) {
    Log.i("Branch", "identity " + userId);
  }

  public void logout() {
    Log.i("Branch", "logout");
  }

  public static InitSessionBuilder sessionBuilder(Activity activity) {
    return new InitSessionBuilder(activity);
  }

  public interface BranchReferralInitListener {
    void onInitFinished(JSONObject referringParams, BranchError error);
  }

  public static class InitSessionBuilder {
    private final Activity activity;
    private BranchReferralInitListener callback;
    private Uri data;

    InitSessionBuilder(Activity activity) {
      this.activity = activity;
    }

    public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
      this.callback = callback;
      return this;
    }

    public InitSessionBuilder withData(Uri data) {
      this.data = data;
      return this;
    }

    public void init() {
      if (callback == null) return;
      JSONObject params = new JSONObject();
      if (data != null && data.isHierarchical()) {
        try {
          for (String name : data.getQueryParameterNames()) params.put(name, data.getQueryParameter(name));
        } catch (JSONException e) {
          callback.onInitFinished(null, new BranchError(e.getMessage(), BranchError.ERR_BRANCH_INIT_FAILED));
          return;
        }
      }
      callback.onInitFinished(params, null);
    }

    public void reInit() {
      if (data == null) data = activity.getIntent() == null ? null : activity.getIntent().getData();
      init();
    }
  }
}
