/*
 * Call state carrying a list of media-type and string pairs.
 */
package call.session

import tech.prirelix.global.feature.call.service.CallService

class ParticipantsState(
    val participants: List<Pair<CallService.MediaType, String>>
) : CallState()
