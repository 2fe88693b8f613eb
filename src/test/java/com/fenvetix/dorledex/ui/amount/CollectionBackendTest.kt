package com.fenvetix.dorledex.ui.amount

import app.keystore.DorledexApi
import app.net.form.MultipartForm
import app.net.form.RetrofitHolder
import backend.BackendServer
import com.fenvetix.dorledex.ui.amount.drawings.D0DrawingsActivityRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The collection screens' requests on the backend, signed in as the demo merchant: the card order from the
 * amount screen, the D0 opening from the drawings screen.
 */
class CollectionBackendTest {
    private lateinit var server: BackendServer
    private var token = ""

    @Before
    fun signIn() = runBlocking {
        server = BackendServer.start(0)
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("AUTHORIZATION", "Bearer $token").build())
        }.build()
        RetrofitHolder.retrofit = Retrofit.Builder().baseUrl(server.baseUrl() + "mpos/api/v8.0/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val form = MultipartForm().addField("loginName", "13800000000").addField("password", "Demo1234")
        token = RetrofitHolder.retrofit.create(DorledexApi::class.java).login(form.buildBody()).resultObj!!.token!!
    }

    @After
    fun stop() = server.stop()

    @Test
    fun cardOrderIsCreatedAndZeroAmountRefused() = runBlocking {
        val repository = AmountInputActivityRepository.instance
        val order = repository.getCreateOrder("12.50", "", "1")
        assertEquals("0000", order.getRetCode())
        assertTrue(order.resultObj?.orderNo.orEmpty().isNotEmpty())
        assertEquals("4001", repository.getCreateOrder("0.00", "", "1").getRetCode())
    }

    @Test
    fun d0OpensOnce() = runBlocking {
        val repository = D0DrawingsActivityRepository.INSTANCE
        assertEquals("0000", repository.openD0().getRetCode())
        assertEquals("3003", repository.openD0().getRetCode())
    }
}
