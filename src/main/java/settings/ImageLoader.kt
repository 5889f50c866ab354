package settings

/**
 * Stores how many shift cycles the user has used (see app.pendingcontent.ShiftSpaceCyclesPreferences).
 */
interface ImageLoader {
    val shiftSpaceCycles: Int

    fun setShiftSpaceCycles(count: Int)
}
