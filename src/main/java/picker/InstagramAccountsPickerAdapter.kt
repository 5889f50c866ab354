package picker

/** The picker adapter under the name the DI component (app/di/AppComponent.5.java) builds. */
class InstagramAccountsPickerAdapter(listener: PickerListener) : PickerAdapter(listener)
