package io.branch.referral.util;

/** Stand-in for the Branch SDK's standard event names (see io.branch.referral.Branch). */
public enum BRANCH_STANDARD_EVENT {
  COMPLETE_REGISTRATION
}
