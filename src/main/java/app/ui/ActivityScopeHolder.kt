/*
 * Exposes a shared flow of a nullable Space, built by createSharedFlow on the given activity's
 * activityScope.
 */
package app.ui

import base.BaseActivity
import scope.activityScope
import event.flow.MutableConsumableEventFlow
import billing.createSharedFlow
import la.unum.design.core.domain.entity.space.Space

class ActivityScopeHolder(activity: BaseActivity) {
    val model: MutableConsumableEventFlow<Space?> = activity
        .let(BaseActivity::activityScope)
        .let { createSharedFlow<Space?>(it) }
}
