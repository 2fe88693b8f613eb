/*
 * Callback contract that receives either outcome of a request, success or failure.
 */
package permission.callback

interface PermissionResultListener {
    fun onSuccess()
    fun onFailed()
}
