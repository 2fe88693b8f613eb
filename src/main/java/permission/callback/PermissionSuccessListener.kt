/*
 * Callback contract for a request outcome that reports success only.
 */
package permission.callback

interface PermissionSuccessListener {
    fun onSuccess()
}
