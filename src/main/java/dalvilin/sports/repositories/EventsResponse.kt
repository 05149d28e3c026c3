/*
 * A generic wrapper that pairs a nullable list of events with a nullable message.
 */
package dalvilin.sports.repositories

data class EventsResponse<T>(
    var events : List<T>?,
    var message: String?
)
