package app.push.core

/**
 * Holds the push token the vendor channel hands back; SplashActivity passes it on when it connects
 * HMS.
 */
class PushDelegate {
    var token: String? = null
    var enabled = false
}
