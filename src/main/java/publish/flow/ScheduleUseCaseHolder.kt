/*
 * Holds a ScheduleRepositoryRef under the name getSchedulesUseCase and adds no behaviour.
 */
package publish.flow

class ScheduleUseCaseHolder(
    val getSchedulesUseCase: ScheduleRepositoryRef,
)
