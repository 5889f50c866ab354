package app.repository

import la.unum.design.core.domain.entity.space.Space

class SpaceNameComparator : Comparator<Space> {
    override fun compare(p0: Space, p1: Space): Int {
        // If names are nullable, compareValues sorts null names first.
        return compareValues(p0.name, p1.name)
    }
}
