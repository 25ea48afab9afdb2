/*
 * Declares the HTTP calls as Retrofit methods that each return a Single, and builds a client for
 * them from a base URL. getApiService makes a new Retrofit instance on every call, routes the base
 * URL through serverUrl, reads and writes bodies with Gson and adapts calls with the RxJava2
 * factory, so a request is sent only when its Single is subscribed and on the subscribing thread.
 * Calls that need a session take the whole Authorization header value as their first argument.
 */
package id.co.lorridex.gitsutils.data.source.remote

import id.co.lorridex.gitsutils.base.BaseApiResponse
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.BasePaginationData
import id.co.lorridex.gitsutils.data.model.Hafiz
import id.co.lorridex.gitsutils.data.model.HomeContentDao
import id.co.lorridex.gitsutils.data.model.LoginResponse
import id.co.lorridex.gitsutils.data.model.News
import id.co.lorridex.gitsutils.data.model.Provices
import id.co.lorridex.gitsutils.data.model.Regencys
import id.co.lorridex.gitsutils.data.model.User
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.net.URI

/**
 * The calls of the prayer-times host and of the app's API host.
 */
interface DataRemoteService {

    /**
     * AdzanBody is sent as a JSON request body through the Gson converter.
     */
    @POST("adzans")
    fun getAdzansList(@Body adzanBody: AdzanBody): Single<BaseApiResponse<List<Adzan>>>

    /**
     * All four query values are always sent; descending goes out as the text true or false.
     */
    @GET("provinces")
    fun getProvicesList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("order_by") orderBy: String,
        @Query("descending") descending: Boolean
    ): Single<BaseApiResponse<Provices>>

    /**
     * provinceId fills the path segment; the paging and ordering queries work as in
     * getProvicesList.
     */
    @GET("provinces/{provinceId}/regencies")
    fun getRegencysList(
        @Path("provinceId") provinceId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("order_by") orderBy: String,
        @Query("descending") descending: Boolean
    ): Single<BaseApiResponse<Regencys>>

    @GET("home")
    fun getHomeContent(): Single<BaseApiResponse<HomeContentDao>>

    /**
     * Form-encoded: each argument becomes a field, with rememberMe sent as its decimal text, such
     * as 1.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("fcm_token") fcmToken: String,
        @Field("remember_me") rememberMe: Int
    ): Single<BaseApiResponse<LoginResponse>>

    /**
     * token goes out verbatim as the Authorization header, so it must already carry its scheme
     * prefix.
     */
    @GET("hafidz")
    fun getHafizList(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): Single<BaseApiResponse<BasePaginationData<Hafiz>>>

    /**
     * hafizId is a String here, unlike the Int newsId, and Retrofit encodes it into the path.
     */
    @GET("hafidz/{hafizId}")
    fun getDetailHafiz(
        @Header("Authorization") token: String,
        @Path("hafizId") hafizId: String
    ): Single<BaseApiResponse<Hafiz>>

    @GET("news")
    fun getNewsList(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("keyword") keyword: String
    ): Single<BaseApiResponse<BasePaginationData<News>>>

    @GET("news/{newsId}")
    fun getNewsDetail(
        @Header("Authorization") token: String,
        @Path("newsId") newsId: Int
    ): Single<BaseApiResponse<News>>

    /**
     * Sends only the Authorization header; there are no query parameters.
     */
    @GET("profile")
    fun getUserProfile(@Header("Authorization") token: String): Single<BaseApiResponse<User>>

    /**
     * With the type Any, Gson fills the envelope with its generic maps, lists, numbers or strings.
     */
    @POST("register")
    fun register(@Body registerParam: RegisterModel): Single<BaseApiResponse<Any>>

    companion object {
        /**
         * The system property app.server.url, when set, replaces the scheme and host of url; the
         * path stays. The services and the payment page both go through it.
         */
        fun serverUrl(url: String): String {
            // Read on every call, so setting the property changes only clients built after that.
            val server = System.getProperty("app.server.url")
            // Only the path of url is kept, and query and fragment are dropped: a property of S/
            // with a url whose path is /api/ gives S/api/.
            return if (server.isNullOrEmpty()) url else server.trimEnd('/') + URI(url).path
        }

        // Retrofit rejects a base URL that does not end in a slash, so when the property is set
        // the path of baseUrl must end in one.
        fun getApiService(baseUrl: String): DataRemoteService {
            return Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DataRemoteService::class.java)
        }
    }
}
