/*
 * Reads the request body as text and gathers the headers before forwarding the request along the
 * chain. It then reads the response body through a bounded peek and returns the original response.
 */
package app.net.form

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

/**
 * 网络请求日志拦截器, 组装请求和响应的日志内容
 */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBody = request.body()
        var reqBodyStr: String? = null
        if (null != requestBody) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            // UTF-8 is the default charset whenever the body has no content type.
            var charset = Charset.forName("UTF-8")
            val type = requestBody.contentType()
            if (type != null) {
                // Even with a content type, UTF-8 is the fallback when that type names no charset.
                charset = type.charset(Charset.forName("UTF-8"))!!
            }
            reqBodyStr = buffer.readString(charset)
        }

        val headers = StringBuilder()
        headers.append("\n请求头:\n")
        headers.append(request.headers())

        //请求信息文本
        """
            
                发送请求:${request.url()}
                请求方式:${request.method()}
                请求参数:${reqBodyStr ?: "无"}
                """.trimIndent()

        //发送请求
        val response = chain.proceed(request)

        //读取返回的内容
        val responseBody = response.peekBody(1024 * 1024.toLong())
        // peekBody copies at most 1024 * 1024 bytes into a separate body, so the returned response
        // can still be read in full by the caller.
        var resBodyString: String? = null
        responseBody.apply {
            resBodyString = string()
        }

        //响应信息文本
        """
            
                请求code:${response.code()}
                响应数据:${resBodyString}
                """.trimIndent()

        // The same response object is returned, so logging never changes what callers receive.
        return response
    }

}
