package app.remoteconfig

/** Remote Config keys that are also reported as analytics user properties. */
object UserPropertySyncController {
    const val REVENUE_CAT_ENABLED = "revenue_cat_enabled"
}
