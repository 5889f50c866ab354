/*
 * Layout manager that forces child sizes from an optional provider. Every layout params object it
 * creates passes through applyDefaults. That method remembers the first width, height and top
 * margin it sees, then overwrites each value with the provider's value, or with the remembered
 * default when the provider has none. checkLayoutParams rejects params that differ from non-null
 * provider values, which makes RecyclerView regenerate them through generateLayoutParams(lp).
 */
package la.unum.design.core.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that applies the width, height and top margin from [sizeProvider] to
 * every child's layout params, falling back to the first values it saw.
 */
class DynamicLayoutManager(
    context: Context,
    orientation: Int,
) : LinearLayoutManager(context, orientation, false) {
    /**
     * A null property means that dimension is not overridden.
     */
    interface SizeProvider {
        val width: Int?

        val height: Int?

        val topMargin: Int?
    }

    var sizeProvider: SizeProvider? = null

    /**
     * These are captured from the first params seen and are never reset afterwards.
     */
    private var defaultWidth: Int? = null
    private var defaultHeight: Int? = null
    private var defaultTopMargin: Int? = null

    fun applyDefaults(params: RecyclerView.LayoutParams) {
        // For example, if the first params have width MATCH_PARENT (-1), defaultWidth becomes -1.
        // Any later child whose provider width is null is then set to -1.
        if (defaultWidth == null) defaultWidth = params.width
        if (defaultHeight == null) defaultHeight = params.height
        if (defaultTopMargin == null) defaultTopMargin = params.topMargin

        val provider = sizeProvider
        // The provider's value wins, then the remembered default. The defaults are always non-null
        // by this point.
        params.height = provider?.height ?: defaultHeight ?: params.height
        params.width = provider?.width ?: defaultWidth ?: params.width
        params.topMargin = provider?.topMargin ?: defaultTopMargin ?: params.topMargin
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().apply(::applyDefaults)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).apply(::applyDefaults)

    override fun generateLayoutParams(
        c: Context,
        attrs: AttributeSet,
    ): RecyclerView.LayoutParams = super.generateLayoutParams(c, attrs).apply(::applyDefaults)

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // With no provider, any params are accepted as they are.
        val provider = sizeProvider ?: return true
        // A null provider value matches anything. For example, a provider width of 300 against
        // lp.width 200 returns false.
        return provider.width.let { it == null || lp.width == it } &&
            provider.height.let { it == null || lp.height == it } &&
            provider.topMargin.let { it == null || lp.topMargin == it }
    }
}
