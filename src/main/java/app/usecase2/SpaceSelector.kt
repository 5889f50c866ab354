package app.usecase2

class SpaceSelector(
    private val spaceRepository: SpaceRepository,
) {

    /**
     * The id is forwarded unchanged; nothing is checked here.
     */
    fun selectSpace(spaceId: String) {
        spaceRepository.setSelectedSpace(spaceId)
    }
}
