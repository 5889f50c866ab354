/*
 * A separate observable integer holder type, also starting at zero.
 */
package app.instagram

import observable.ObservableValue

class ZeroIndexState : ObservableValue<Int>(0)
