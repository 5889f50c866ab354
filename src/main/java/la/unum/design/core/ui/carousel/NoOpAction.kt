package la.unum.design.core.ui.carousel

/**
 * No-op assigned to `MediaCarouselView.adapter.onCommitted` once the pending
 * commit callback has run.
 */
internal object NoOpAction : () -> Unit {
    /** Does nothing. */
    override fun invoke() {}
}
