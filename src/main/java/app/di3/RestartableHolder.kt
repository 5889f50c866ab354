/*
 * Wraps a Releasable instance in a holder type.
 */
package app.di3

import app.di.Releasable

class RestartableHolder(val restartable: Releasable)
