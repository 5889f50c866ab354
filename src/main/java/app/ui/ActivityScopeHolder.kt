package app.ui

import base.BaseActivity
import app.scope.activityScope
import event.flow.MutableConsumableEventFlow
import billing.createSharedFlow

class ActivityScopeHolder(activity: BaseActivity) {
    /**
     * Shared flow created from this activity's scope.
     */
    val model = activity
        .let(::activityScope)
        .createSharedFlow<MutableConsumableEventFlow>()
}
