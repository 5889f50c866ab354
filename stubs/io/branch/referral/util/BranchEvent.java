package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Branch SDK's event (see io.branch.referral.Branch): logged, sent nowhere. */
public class BranchEvent {
  private final BRANCH_STANDARD_EVENT event;
  private String alias;

  public BranchEvent(BRANCH_STANDARD_EVENT event) {
    this.event = event;
  }

  public BranchEvent setCustomerEventAlias(String alias) {
    this.alias = alias;
    return this;
  }

  public boolean logEvent(Context context) {
    Log.i("Branch", event + " " + alias);
    return true;
  }
}
