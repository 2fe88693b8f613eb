/*
 * Global switch, off by default, that gates the push classes' debug branches.
 */
package app.push.core

object PushConfig {
    var debugEnabled = false

}
