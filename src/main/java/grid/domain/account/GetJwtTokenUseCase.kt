/*
 * Fetches the web config and returns its JWT as a "?token=" suffix.
 */
package grid.domain.account

class GetJwtTokenUseCase(
    private val getWebConfigUseCase: GetWebConfigUseCase,
) {
    suspend operator fun invoke(): String {
        return "?token=${getWebConfigUseCase().jwtToken}"
    }
}
