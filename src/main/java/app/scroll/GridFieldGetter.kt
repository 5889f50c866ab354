/*
 * Function object that reads the scroll view's grayColor each time it is invoked.
 */
package app.scroll

import la.unum.design.core.ui.mediaScrollView.MediaScrollView

class GridFieldGetter(private val scrollView: MediaScrollView) : () -> Int {
    override fun invoke(): Int {
        return scrollView.grayColor
    }
}
