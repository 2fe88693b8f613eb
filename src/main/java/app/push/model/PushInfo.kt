/*
 * Mutable holder for one push registration's id, alias, topic, channel and success flag. Each
 * accessor only reads or writes its field, so all start null or false.
 */
package app.push.model

class PushInfo {
    var registrationId: String? = null
        get() = field
        set(registrationId) {
            field = registrationId
        }

    var alias: String? = null
        get() = field
        set(alias) {
            field = alias
        }

    var topic: String? = null
        get() = field
        set(topic) {
            field = topic
        }

    var channel: String? = null
        get() = field
        set(channel) {
            field = channel
        }

    var success: Boolean = false
        get() = field
        set(success) {
            field = success
        }
}
