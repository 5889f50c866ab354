package app.editor

class EliteFilterVisibilityTransform {
    // Only the second flag decides the visibility
    suspend operator fun invoke(
        availability: Boolean,
        isPremium: Boolean,
    ): Boolean {
        // The result follows premium status even when availability is false.
        return isPremium
    }
}
