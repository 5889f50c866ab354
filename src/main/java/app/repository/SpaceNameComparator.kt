/*
 * Orders spaces in ascending order of their names.
 */
package app.repository

import la.unum.design.core.domain.entity.space.Space

class SpaceNameComparator : Comparator<Space> {
    override fun compare(a: Space, b: Space): Int = compareValues(a.name, b.name)
}
