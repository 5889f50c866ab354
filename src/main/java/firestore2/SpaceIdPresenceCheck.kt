package firestore2

import la.unum.design.core.domain.entity.space.Space

/**
 * Determines whether [spaceId] is absent from a list of
 * [Space] instances.
 */
class SpaceIdPresenceCheck(
    private val spaceId: String
) {

    operator fun invoke(spaces: List<Space>): Boolean {
        // True for an empty list, since no element can match.
        return spaces.none { it.id == spaceId }
    }

}
