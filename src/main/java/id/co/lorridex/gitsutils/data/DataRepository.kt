/*
 * Routes most DataSource calls to one of two backing sources. Account state, the saved schedule
 * header, the first-install flag and prayer-time rows go to the local source. Login, registration,
 * region lists, home content, hafiz and news go to the remote source. Many forwards wrap the
 * caller's callback in an anonymous adapter that relays progress, finish and failure unchanged,
 * and the list adapters hand on only the data from onSuccess. Authenticated remote calls read the
 * stored token through getUserToken and send it as a Bearer header, so saveUserToken must run
 * before them; getInstance hands out one shared instance.
 */
package id.co.lorridex.gitsutils.data

import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.BasePaginationData
import id.co.lorridex.gitsutils.data.model.JadwalHeader
import id.co.lorridex.gitsutils.data.model.News
import id.co.lorridex.gitsutils.data.model.ProvicesContent
import id.co.lorridex.gitsutils.data.model.RegencysContent
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.model.param.LoginParam
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import id.co.lorridex.gitsutils.data.source.local.DataLocalSource
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.co.lorridex.gitsutils.data.source.remote.DataRemoteSource

/**
 * Both sources are typed as DataSource, so the constructor accepts any implementation of the
 * interface, while getInstance requires the concrete remote and local types.
 */
class DataRepository(
    private val remoteDataSource: DataSource,
    private val localDataSource: DataSource
) : DataSource {

    override fun saveUserId(userId: String) {
        return localDataSource.saveUserId(userId)
    }

    /**
     * The caller's callback goes straight to the remote source, so every callback event, including
     * the status code, reaches the caller unaltered, unlike the wrapped list calls below.
     */
    override fun login(param: LoginParam, callback: DataSource.LoginCallback) {
        remoteDataSource.login(param, callback)
    }

    override fun register(registerParam: RegisterModel, callback: DataSource.RegisterCallback) {
        return remoteDataSource.register(registerParam, callback)
    }

    override fun getRegencysList(provinceId: Int, callback: DataSource.RegencysListCallback) {
        return remoteDataSource.getRegencysList(
            provinceId,
            object : DataSource.RegencysListCallback {
                override fun onProgressVisibilty(showProgress: Boolean) {
                    callback.onProgressVisibilty(showProgress)
                }

                // The code argument is dropped here, and the caller's onSuccess receives only the
                // regency list.
                override fun onSuccess(data: List<RegencysContent>, code: Int) {
                    callback.onSuccess(data)
                }

                override fun onFinish() {
                    callback.onFinish()
                }

                override fun onFailed(statusCode: Int, errorMessage: String) {
                    callback.onFailed(statusCode, errorMessage)
                }
            })
    }

    override fun getProvicesList(callback: DataSource.ProvincesListCallback) {
        // Same relay as the regency adapter: progress, finish and failure pass through, and
        // onSuccess forwards the province list without its status code.
        return remoteDataSource.getProvicesList(object : DataSource.ProvincesListCallback {
            override fun onProgressVisibilty(showProgress: Boolean) {
                callback.onProgressVisibilty(showProgress)
            }

            override fun onSuccess(data: List<ProvicesContent>, code: Int) {
                callback.onSuccess(data)
            }

            override fun onFinish() {
                callback.onFinish()
            }

            override fun onFailed(statusCode: Int, errorMessage: String) {
                callback.onFailed(statusCode, errorMessage)
            }
        })
    }

    override fun saveLastHeader(data: JadwalHeader) {
        return localDataSource.saveLastHeader(data)
    }

    override fun loadLastHeader() = localDataSource.loadLastHeader()

    /**
     * Read afresh on each authenticated remote call below, so a token saved by saveUserToken is
     * used from the next request on.
     */
    override fun getUserToken(): String {
        return localDataSource.getUserToken()
    }

    /**
     * Only the local source is told; no remote request is made here.
     */
    override fun logout() {
        return localDataSource.logout()
    }


    override fun saveUserToken(token: String) {
        localDataSource.saveUserToken(token)
    }

    override fun getAllLocalSize(): Int {
        return localDataSource.getAllLocalSize()
    }

    override fun setfirstInstall() {
        return localDataSource.setfirstInstall()
    }

    override fun getIsFirstInstall() = localDataSource.getIsFirstInstall()

    override fun getUserId() = localDataSource.getUserId()

    override fun onClearDisposables() {}

    override fun updateAdzanByNewLocation(
        data: List<Adzan>,
        callback: DataSource.UpdateAdzanByNewLocationCallback
    ) {

    }

    /**
     * The local update's outcome comes back through exactly the two methods onFinishProcess and
     * onFailedProcess, each relayed with its message as is.
     */
    override fun updateAdzan(adzanModel: AdzanModel, callback: DataSource.UpdateAdzanCallback) {
        localDataSource.updateAdzan(adzanModel, object : DataSource.UpdateAdzanCallback {
            override fun onFinishProcess() {
                callback.onFinishProcess()
            }

            override fun onFailedProcess(errorMessage: String) {
                callback.onFailedProcess(errorMessage)
            }
        })
    }

    /**
     * Deletion runs in the local source only; remote prayer-time data is not touched.
     */
    override fun deleteAllAdzans(callback: DataSource.DeleteAllAdzansCallback) {
        localDataSource.deleteAllAdzans(object : DataSource.DeleteAllAdzansCallback {
            override fun onFinishProcess() {
                callback.onFinishProcess()
            }

            override fun onFailedProcess(errorMessage: String) {
                callback.onFailedProcess(errorMessage)
            }
        })
    }

    override fun getAdzanById(adzanId: Int, callback: DataSource.AdzanByIdCallback) {
    }

    override fun getAllRemoteAdzans(
        adzanBody: AdzanBody,
        callback: DataSource.AdzansListRemoteCallback
    ) {
        // The request body goes unchanged to the remote source, and the status code from onSuccess
        // is not passed on, so callers see only the Adzan list.
        remoteDataSource.getAllRemoteAdzans(adzanBody, object : DataSource.AdzansListRemoteCallback {
            override fun onProgressVisibilty(showProgress: Boolean) {
                callback.onProgressVisibilty(showProgress)
            }

            override fun onSuccess(data: List<Adzan>, code: Int) {
                callback.onSuccess(data)
            }

            override fun onFinish() {
                callback.onFinish()
            }

            override fun onFailed(statusCode: Int, errorMessage: String) {
                callback.onFailed(statusCode, errorMessage)
            }
        })
    }

    /**
     * today may be null and is handed to the local source unchanged; the rows come back as
     * AdzanModel, not the remote Adzan type.
     */
    override fun getAllLocalAdzans(today: String?, callback: DataSource.AdzansListLocalCallback) {
        localDataSource.getAllLocalAdzans(today, object : DataSource.AdzansListLocalCallback {
            override fun onProgressVisibilty(showProgress: Boolean) {
                callback.onProgressVisibilty(showProgress)
            }

            override fun onSuccess(data: List<AdzanModel>, code: Int) {
                callback.onSuccess(data)
            }

            override fun onFinish() {
                callback.onFinish()
            }

            override fun onFailed(statusCode: Int, errorMessage: String) {
                callback.onFailed(statusCode, errorMessage)
            }
        })
    }

    override fun saveAllAdzans(
        adzansList: List<AdzanModel>,
        callback: DataSource.SaveAllAdzansCallback
    ) {
        // The list is passed as given, and no emptiness or duplicate check happens at this layer.
        localDataSource.saveAllAdzans(adzansList, object : DataSource.SaveAllAdzansCallback {
            override fun onFinishProcess() {
                callback.onFinishProcess()
            }

            override fun onFailedProcess(errorMessage: String) {
                callback.onFailedProcess(errorMessage)
            }
        })
    }

    override fun getHomeContent(callback: DataSource.GetHomeContentCallback) {
        // Passed straight through without any token, unlike the hafiz, news and profile calls.
        remoteDataSource.getHomeContent(callback)

    }

    // The stored user token is sent instead of the token argument.
    override fun getUserProfile(token: String, callback: DataSource.GetUserProfileCallback) {
        remoteDataSource.getUserProfile("Bearer ${this.getUserToken()}", callback)
    }

    override fun getHafizList(
        token: String,
        page: Int,
        callback: DataSource.GetHafizListCallback,
        keyword: String
    ) {
        // As with the profile call, the stored token replaces the token argument; keyword goes
        // last, after the callback, matching the DataSource signature.
        remoteDataSource.getHafizList("Bearer ${this.getUserToken()}", page, callback, keyword)
    }

    override fun getDetailHafiz(
        token: String,
        hafizId: String,
        callback: DataSource.GetDetailHafizCallback
    ) {
        // The token argument is again replaced by the stored one with the Bearer prefix, and the
        // caller's callback is passed unwrapped.
        remoteDataSource.getDetailHafiz("Bearer ${this.getUserToken()}", hafizId, callback)
    }

    override fun getNewsDetail(
        token: String,
        newsId: Int,
        callback: DataSource.GetNewsDetailCallback
    ) {
        // Unlike the list adapters above, this wrapper forwards the status code along with the
        // News item.
        remoteDataSource.getNewsDetail(
            "Bearer ${this.getUserToken()}",
            newsId,
            object : DataSource.GetNewsDetailCallback {
                override fun onProgressVisibilty(showProgress: Boolean) {
                    callback.onProgressVisibilty(showProgress)
                }

                override fun onSuccess(data: News, code: Int) {
                    callback.onSuccess(data, code)
                }

                override fun onFinish() {
                    callback.onFinish()
                }

                override fun onFailed(statusCode: Int, errorMessage: String) {
                    callback.onFailed(statusCode, errorMessage)
                }

            })
    }

    override fun getNewsList(
        token: String,
        page: Int,
        callback: DataSource.GetNewsListCallback,
        keyword: String
    ) {
        // The page number and keyword reach the remote source unchecked, and the wrapped callback
        // sits between them in the argument order.
        remoteDataSource.getNewsList(
            "Bearer ${this.getUserToken()}",
            page,
            object : DataSource.GetNewsListCallback {
                override fun onProgressVisibilty(showProgress: Boolean) {
                    callback.onProgressVisibilty(showProgress)
                }

                override fun onSuccess(data: BasePaginationData<News>, code: Int) {
                    callback.onSuccess(data, code)
                }

                override fun onFinish() {
                    callback.onFinish()
                }

                override fun onFailed(statusCode: Int, errorMessage: String) {
                    callback.onFailed(statusCode, errorMessage)
                }

            },
            keyword
        )
    }


    companion object {
        /**
         * Public and mutable, so other code can read or reset the shared instance; it stays null
         * until the first getInstance call.
         */
        var mRepository: DataRepository? = null

        @JvmStatic
        fun getInstance(
            dataRemoteSource: DataRemoteSource,
            dataLocalSource: DataLocalSource
        ): DataRepository {
            // Only the first call's sources are used: after getInstance(r1, l1), a later
            // getInstance(r2, l2) still returns the repository built over r1 and l1.
            if (mRepository == null) {
                mRepository = DataRepository(dataRemoteSource, dataLocalSource)
            }
            // The assertion holds within this call because the branch above assigns a non-null
            // value whenever the field was null.
            return mRepository!!
        }
    }
}
