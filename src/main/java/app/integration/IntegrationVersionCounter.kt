/*
 * Observable integer starting at zero that serves as a refresh version number.
 */
package app.integration

import observable.ObservableValue

class IntegrationVersionCounter : ObservableValue<Int>(0)
