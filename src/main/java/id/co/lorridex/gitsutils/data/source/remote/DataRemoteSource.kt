/*
 * Implements the network side of DataSource as one shared object. Each request method takes a
 * reactive call from one of two DataRemoteService clients, runs it on the RxJava IO scheduler,
 * observes on the Android main thread, and forwards the outcome to the caller's DataSource
 * callback through a SingleRemoteCallback subclass. Prayer-time, province and regency lookups use
 * dataRemoteService, while home content, login, registration, hafiz, news and profile calls use
 * generalRemoteService. Every subscription is passed to addSubscribe so it joins one
 * CompositeDisposable, and onClearDisposables cancels them together. Most methods also switch the
 * caller's progress indicator on when the request is subscribed.
 */
package id.co.lorridex.gitsutils.data.source.remote

import android.util.Log
import id.co.lorridex.gitsutils.base.BaseApiResponse
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.BasePaginationData
import id.co.lorridex.gitsutils.data.model.Hafiz
import id.co.lorridex.gitsutils.data.model.HomeContentDao
import id.co.lorridex.gitsutils.data.model.JadwalHeader
import id.co.lorridex.gitsutils.data.model.News
import id.co.lorridex.gitsutils.data.model.LoginResponse
import id.co.lorridex.gitsutils.data.model.Provices
import id.co.lorridex.gitsutils.data.model.Regencys
import id.co.lorridex.gitsutils.data.model.User
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.model.param.LoginParam
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * As a Kotlin object this is a process-wide singleton, so the disposable container and query
 * fields below are shared by every screen that uses it.
 */
object DataRemoteSource : DataSource {

    /**
     * Stays null until the first addSubscribe call creates it, so onClearDisposables has nothing
     * to clear before any request has started.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Page and limit are passed unchanged as the first two query arguments of both the province
     * and regency requests; no method here changes them.
     */
    private var QUERY_PAGE =  -1
    private var QUERY_LIMIT =  -1
    /**
     * Sort keys for the two list endpoints: provinces are requested ordered by the "name" field
     * and regencies by the "id" field.
     */
    private var QUERY_PROVINCES_ORDER_BY_NAME = "name"
    private var QUERY_REGENCYS_ORDER_BY_ID = "id"
    /**
     * Passed as the descending flag of both list requests, so with the value false neither request
     * asks for descending order.
     */
    private var QUERY_DESCENDING = false

    /**
     * Built on first access, so the client for the prayer-time host is only created once an adzan,
     * province or regency request is made.
     */
    private val dataRemoteService: DataRemoteService by lazy {
        DataRemoteService.getApiService("https://prayer-api.example/")
    }

    /**
     * Created eagerly when the object is initialised and public, unlike dataRemoteService; it
     * serves every account and content request below.
     */
    val generalRemoteService: DataRemoteService =
        DataRemoteService.getApiService("https://app-api.example/api/v1/")


    /**
     * Fetches prayer times for the location described by adzanBody and reports them through the
     * adzan callback, ending with onFinish rather than a progress-hide call.
     */
    override fun getAllRemoteAdzans(adzanBody: AdzanBody, callback: DataSource.AdzansListRemoteCallback) {
        dataRemoteService.getAdzansList(adzanBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe sits after subscribeOn, so this runs on the thread that calls
                // getAllRemoteAdzans, before the request reaches the IO scheduler.
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<List<Adzan>>>() {
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiSucess(data: BaseApiResponse<List<Adzan>>) {
                    // A response whose data field is null produces no onSuccess call, so the
                    // caller gets no list for that case.
                    if (data.data != null){
                        callback.onSuccess(data.data)
                    }
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    // Reports the failure first and then hides the progress indicator, in that
                    // order.
                    callback.onFailed(code, errorMessage)
                    callback.onProgressVisibilty(false)
                }

                // Maps the wrapper's completion hook to the caller's onFinish.
                override fun onCompleted() {
                    callback.onFinish()
                }

            })
    }

    override fun updateAdzanByNewLocation(data: List<Adzan>, callback: DataSource.UpdateAdzanByNewLocationCallback) {

    }

    /**
     * Requests the province list with the shared page, limit, name ordering and descending flag,
     * without touching the progress indicator.
     */
    override fun getProvicesList(callback: DataSource.ProvincesListCallback) {
        dataRemoteService.getProvicesList(QUERY_PAGE, QUERY_LIMIT, QUERY_PROVINCES_ORDER_BY_NAME, QUERY_DESCENDING)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<Provices>>() {
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiSucess(data: BaseApiResponse<Provices>) {
                    // Two null checks: onSuccess fires only when both the response data and its
                    // content list are present; otherwise the success path calls nothing.
                    data.data?.let {
                        it.content?.let {
                            callback.onSuccess(it)
                        }
                    }
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onCompleted() {
                    callback.onFinish()
                }
            })
    }

    /**
     * Requests the regencies of one province, identified by provinceId, using the same page, limit
     * and descending values as the province list but ordered by id.
     */
    override fun getRegencysList(provinceId:Int ,callback: DataSource.RegencysListCallback) {
        dataRemoteService.getRegencysList(provinceId, QUERY_PAGE, QUERY_LIMIT, QUERY_REGENCYS_ORDER_BY_ID, QUERY_DESCENDING)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleRemoteCallback<BaseApiResponse<Regencys>>(){
                override fun onApiSucess(data: BaseApiResponse<Regencys>) {
                    data.data?.let {
                        it.content?.let {
                            callback.onSuccess(it)
                        }
                    }
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onCompleted() {
                    callback.onFinish()
                }

            })
    }

    override fun saveAllAdzans(
        adzansList: List<AdzanModel>,
        callback: DataSource.SaveAllAdzansCallback
    ) {

    }

    override fun updateAdzan(adzanModel: AdzanModel, callback: DataSource.UpdateAdzanCallback) {}

    override fun getAllLocalAdzans(
        today: String?,
        callback: DataSource.AdzansListLocalCallback
    ) {

    }

    override fun getAdzanById(adzanId: Int, callback: DataSource.AdzanByIdCallback) {

    }

    override fun getAllLocalSize(): Int {
        return 0
    }

    override fun deleteAllAdzans(callback: DataSource.DeleteAllAdzansCallback) {
    }

    /**
     * clear() disposes every held subscription but keeps the container usable, so requests started
     * afterwards can still be added; because the object is shared, this cancels in-flight requests
     * from every caller.
     */
    override fun onClearDisposables() {
        compositeDisposable?.clear()
    }

    /**
     * Lazily creates the container on first use and then adds the subscription, so callers never
     * need to initialise it themselves.
     */
    fun addSubscribe(disposable: Disposable){
        if (compositeDisposable == null){
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    /**
     * Loads the home screen content from the general API, showing progress on subscribe and hiding
     * it in onCompleted.
     */
    override fun getHomeContent(callback: DataSource.GetHomeContentCallback) {
        generalRemoteService.getHomeContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<HomeContentDao>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<HomeContentDao>) {
                    // Passes the response's content field straight through, so a null content
                    // reaches the callback as null.
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    // Progress is hidden here and not in onApiError, so hiding it on failure
                    // depends on when the wrapper calls onCompleted.
                    callback.onProgressVisibilty(false)
                }

            })
    }

    /**
     * Sends the login fields from param individually, email, password, FCM token and remember-me
     * flag, and returns the response content to the callback.
     */
    override fun login(param: LoginParam, callback: DataSource.LoginCallback) {
        generalRemoteService.login(param.email, param.password, param.fcmToken, param.rememberMe)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<LoginResponse>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<LoginResponse>) {
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }
            })
    }

    /**
     * Fetches one page of hafiz entries matching keyword, authorised with token, and hands the
     * paginated content to the callback.
     */
    override fun getHafizList(
        token: String,
        page: Int,
        callback: DataSource.GetHafizListCallback,
        keyword: String
    ) {
        // page and keyword are passed by name, so their order here does not have to follow the
        // service method's parameter order.
        generalRemoteService.getHafizList(token, page = page, keyword = keyword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<BasePaginationData<Hafiz>>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<BasePaginationData<Hafiz>>) {
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }
            })
    }

    override fun saveUserToken(token: String) {
        TODO("not implemented")
    }

    override fun saveUserId(userId: String) {
        TODO("not implemented")
    }

    override fun getUserToken(): String {
        TODO("not implemented")
    }

    override fun getUserId(): String {
        TODO("not implemented")
    }

    override fun logout() {
        TODO("not implemented")
    }

    /**
     * Loads a single hafiz by hafizId with the caller's token and passes the response content to
     * the callback.
     */
    override fun getDetailHafiz(
        token: String,
        hafizId: String,
        callback: DataSource.GetDetailHafizCallback
    ) {
        generalRemoteService.getDetailHafiz(token, hafizId = hafizId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<Hafiz>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<Hafiz>) {
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }
            })
    }

    /**
     * Fetches one page of news items filtered by keyword, using the same progress and error
     * handling as the hafiz list.
     */
    override fun getNewsList(
        token: String,
        page: Int,
        callback: DataSource.GetNewsListCallback,
        keyword: String
    ) {
        generalRemoteService.getNewsList(token, page = page, keyword = keyword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<BasePaginationData<News>>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<BasePaginationData<News>>) {
                    // The safe calls make this log "null" instead of throwing when content or its
                    // listData is absent; a page of 10 items logs size 10.
                    Log.d("GET_NEWS","remote repository size: ${data.content?.listData?.size}")
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }

            })
    }

    /**
     * Loads one news item by its numeric newsId with the caller's token and delivers the response
     * content.
     */
    override fun getNewsDetail(token: String, newsId: Int, callback: DataSource.GetNewsDetailCallback) {
        generalRemoteService.getNewsDetail(token, newsId = newsId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<News>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<News>) {
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }

            })
    }

    /**
     * Loads the signed-in user's profile for token and delivers the User content to the callback.
     */
    override fun getUserProfile(token: String, callback: DataSource.GetUserProfileCallback) {
        generalRemoteService.getUserProfile(token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<User>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<User>) {
                    callback.onSuccess(data.content)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }
            })
    }

    override fun setfirstInstall() {
        TODO("not implemented")
    }

    override fun loadLastHeader(): JadwalHeader {
        TODO("not implemented")
    }

    override fun saveLastHeader(data: JadwalHeader) {
        TODO("not implemented")
    }

    override fun getIsFirstInstall(): Boolean {
        TODO("not implemented")
    }

    /**
     * Submits the registration model as one argument; the response body type is Any because only
     * its message and code are used.
     */
    override fun register(registerParam: RegisterModel, callback: DataSource.RegisterCallback) {
        generalRemoteService.register(registerParam = registerParam)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                callback.onProgressVisibilty(true)
            }
            .subscribe(object : SingleRemoteCallback<BaseApiResponse<Any>>(){
                override fun onAddSubscribe(disposable: Disposable) {
                    addSubscribe(disposable)
                }

                override fun onApiError(code: Int, errorMessage: String) {
                    callback.onFailed(code, errorMessage)
                }

                override fun onApiSucess(data: BaseApiResponse<Any>) {
                    // Unlike the other calls, success reports the server's message and code rather
                    // than a content object.
                    callback.onSuccess(data.message, data.code)
                }

                override fun onCompleted() {
                    callback.onProgressVisibilty(false)
                }

            })
    }

}
