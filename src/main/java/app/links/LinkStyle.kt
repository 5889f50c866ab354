package app.links

import la.unum.design.R

/**
 * The attributes read from the theme's linkBuilderStyle: index 0 the link color, 1 the pressed
 * link color.
 */
object LinkStyle {
    val ATTRIBUTES: IntArray = R.styleable.LinkStyle
}
