package app.repository

/** How many times the selected space has been shifted (implemented by app.pendingcontent.ShiftSpaceCyclesPreferences). */
interface ImageLoader {
    var shiftCycles: Int
}
