/*
 * Callback contract for a request outcome that reports failure only.
 */
package permission.callback

interface PermissionFailedListener {
    fun onFailed()
}
