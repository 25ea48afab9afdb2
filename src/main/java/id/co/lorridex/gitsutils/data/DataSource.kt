/*
 * Declares the contract shared by DataRepository and its backing sources, covering account data,
 * region lists, prayer times, home content, hafiz and news. Asynchronous operations take a nested
 * callback interface declared beside them. Most of these extend
 * BaseDataSource.GitsResponseCallback typed with the result they deliver, while the local save,
 * update and delete operations use GitsResponseLocalCallback. Token, user id, first-install flag
 * and saved header are returned directly instead. The profile, hafiz and news methods carry a
 * token parameter, though DataRepository substitutes the stored token.
 */
package id.co.lorridex.gitsutils.data

import id.co.lorridex.gitsutils.base.BaseDataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.BasePaginationData
import id.co.lorridex.gitsutils.data.model.Hafiz
import id.co.lorridex.gitsutils.data.model.HomeContentDao
import id.co.lorridex.gitsutils.data.model.JadwalHeader
import id.co.lorridex.gitsutils.data.model.LoginResponse
import id.co.lorridex.gitsutils.data.model.News
import id.co.lorridex.gitsutils.data.model.ProvicesContent
import id.co.lorridex.gitsutils.data.model.RegencysContent
import id.co.lorridex.gitsutils.data.model.User
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.model.param.LoginParam
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

interface DataSource : BaseDataSource {
    fun saveUserId(userId: String)
    fun register(registerParam: RegisterModel, callback: RegisterCallback)
    /**
     * Registration reports a String result rather than a model object.
     */
    interface RegisterCallback : BaseDataSource.GitsResponseCallback<String>
    fun login(param: LoginParam, callback: LoginCallback)
    /**
     * DataRepository does not store anything from LoginResponse, so saving the token with
     * saveUserToken is left to whoever receives this callback.
     */
    interface LoginCallback : BaseDataSource.GitsResponseCallback<LoginResponse>

    fun getRegencysList(provinceId: Int, callback: RegencysListCallback)
    interface RegencysListCallback : BaseDataSource.GitsResponseCallback<List<RegencysContent>>

    fun getProvicesList(callback: ProvincesListCallback)
    interface ProvincesListCallback : BaseDataSource.GitsResponseCallback<List<ProvicesContent>>

    fun saveLastHeader(data: JadwalHeader)
    /**
     * Null when no header has been saved yet.
     */
    fun loadLastHeader(): JadwalHeader?

    fun getUserToken(): String
    /**
     * The saved value is what DataRepository prefixes with Bearer on authenticated remote calls.
     */
    fun saveUserToken(token: String)
    fun logout()
    fun getAllLocalSize(): Int
    fun setfirstInstall()
    fun getIsFirstInstall(): Boolean

    fun getUserId(): String
    fun getUserProfile(token: String, callback: GetUserProfileCallback)
    interface GetUserProfileCallback : BaseDataSource.GitsResponseCallback<User>

    fun saveAllAdzans(adzansList: List<AdzanModel>, callback: SaveAllAdzansCallback)
    interface SaveAllAdzansCallback : BaseDataSource.GitsResponseLocalCallback

    /**
     * today is nullable, and DataRepository passes it unchanged to the local source.
     */
    fun getAllLocalAdzans(today: String?, callback: AdzansListLocalCallback)
    interface AdzansListLocalCallback : BaseDataSource.GitsResponseCallback<List<AdzanModel>>

    /**
     * Results arrive as Adzan items, a different type from the AdzanModel rows that saveAllAdzans
     * takes.
     */
    fun getAllRemoteAdzans(adzanBody: AdzanBody, callback: AdzansListRemoteCallback)
    interface AdzansListRemoteCallback : BaseDataSource.GitsResponseCallback<List<Adzan>>

    fun updateAdzanByNewLocation(data: List<Adzan>, callback: UpdateAdzanByNewLocationCallback)
    interface UpdateAdzanByNewLocationCallback : BaseDataSource.GitsResponseLocalCallback

    fun updateAdzan(adzanModel: AdzanModel, callback: UpdateAdzanCallback)
    interface UpdateAdzanCallback : BaseDataSource.GitsResponseLocalCallback

    fun deleteAllAdzans(callback: DeleteAllAdzansCallback)
    interface DeleteAllAdzansCallback : BaseDataSource.GitsResponseLocalCallback

    fun getAdzanById(adzanId: Int, callback: AdzanByIdCallback)
    /**
     * Unlike the other callbacks, this one extends no base interface and reports a single
     * AdzanModel through onAdzanSelectedById instead of onSuccess.
     */
    interface AdzanByIdCallback {

        fun onAdzanSelectedById(adzan: AdzanModel)

        fun onFailedProcess(errorMessage: String)

        fun onFinishProcess()
    }

    fun getHomeContent(callback: GetHomeContentCallback)
    interface GetHomeContentCallback : BaseDataSource.GitsResponseCallback<HomeContentDao>


    /**
     * page selects which page arrives inside BasePaginationData, and keyword comes last, after the
     * callback.
     */
    fun getHafizList(
        token: String,
        page: Int,
        callback: GetHafizListCallback,
        keyword: String
    )

    interface GetHafizListCallback : BaseDataSource.GitsResponseCallback<BasePaginationData<Hafiz>>

    fun getDetailHafiz(token: String, hafizId: String, callback: GetDetailHafizCallback)

    interface GetDetailHafizCallback : BaseDataSource.GitsResponseCallback<Hafiz>

    /**
     * Same paging shape as getHafizList, with keyword after the callback and results wrapped in
     * BasePaginationData.
     */
    fun getNewsList(token: String, page:Int,callback: GetNewsListCallback, keyword:String)

    interface GetNewsListCallback : BaseDataSource.GitsResponseCallback<BasePaginationData<News>>

    fun getNewsDetail(token: String, newsId:Int,callback: GetNewsDetailCallback)

    interface GetNewsDetailCallback : BaseDataSource.GitsResponseCallback<News>
}
