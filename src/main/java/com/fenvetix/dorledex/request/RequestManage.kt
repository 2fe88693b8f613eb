/*
 * Wraps a suspend network call so callers get an ApiResult instead of an exception. HTTP status
 * codes are mapped to request-error or login-error callbacks, and the call is bracketed by loading
 * notifications. The object keeps no state of its own.
 */
package com.fenvetix.dorledex.request

import com.fenvetix.dorledex.App
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.manage.ServiceManage
import app.net.form.ApiResult
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

object RequestManage {

    /**
     * Runs the request, reporting loading true before and false afterwards on both success and
     * failure; errors go to the callbacks, and only a cancellation of the caller is thrown on.
     */
    suspend fun <T> fetchNetResult(
        request: suspend () -> LKLResult<T>,
        onLoading: (Boolean) -> Unit,
        onRequestError: (String) -> Unit,
        onLoginError: (String) -> Unit
    ): ApiResult<LKLResult<T>> {
        // Loading is reported before the request starts, so it is shown even when the request
        // fails at once.
        onLoading.invoke(true)
        val result: ApiResult<LKLResult<T>> = try {
            ApiResult(true, "成功", request.invoke())

        } catch (e: Exception) {
            // Cancellation is rethrown so structured concurrency still works; loading is reset
            // here because the throw skips the reset at the end.
            if (e is CancellationException) {
                onLoading.invoke(false)
                throw e
            }
            when (e) {
                is HttpException -> {
                    // The listed codes are matched before the 500..599 range. For example, 503
                    // reaches onLoginError, while 402 falls to the generic request failure.
                    when (e.code()) {
                        400 -> onRequestError.invoke("登录失败，请重新下载ExamplePay进行使用")
                        401 -> onLoginError.invoke("您的登录状态异常，请重新登录")
                        403 -> {
                            // A 403 calls no callback; it asks the main service model to refresh
                            // the token, passing an empty string when no login bean is stored.
                            ServiceManage.instance.mainService.model.refreshToken(App.instance.userInfo.loginBean?.refreshToken ?: "")
                        }
                        404 -> onRequestError.invoke("未知异常")
                        in 500..599 -> onLoginError.invoke("服务器异常,请重新登录")
                        else -> onRequestError.invoke(
                            "网络请求失败"
                        )
                    }


                }
                else -> onRequestError.invoke(
                    "网络请求失败"
                )
            }
            // Every failure other than cancellation, HTTP or not, gives a failed result with null
            // data and the exception message, or empty text if it has none.
            ApiResult(false, e.localizedMessage ?: "", null)
        }
        onLoading.invoke(false)
        return result
    }

}
