/*
 * An observable integer holder whose value starts at zero.
 */
package app.instagram

import observable.ObservableValue

class ZeroCountState : ObservableValue<Int>(0)
