/*
 * Predicate that accepts only views whose visibility is VISIBLE, which rejects INVISIBLE and GONE
 * views; one shared instance is used.
 */
package app.grid2

import android.view.View

internal class IsVisibleFilter : (View) -> Boolean {

    override fun invoke(v: View): Boolean = v.visibility == View.VISIBLE

    companion object {

        val instance: IsVisibleFilter = IsVisibleFilter()
    }
}
