/*
 * Keeps the app's local state: user id, user token, the last schedule header and a first-install
 * flag live in SharedPreferences, while adzan records are read and written through a DAO. Each DAO
 * operation runs as an RxJava Single or Completable on the io scheduler, and its result reaches
 * the caller's callback on the Android main thread. Every subscription is collected in one lazily
 * created CompositeDisposable so that onClearDisposables can cancel pending work. Because the
 * preferences object is nullable, each preference call is skipped when it is null, and reads then
 * fall back to their defaults.
 */
package id.co.lorridex.gitsutils.data.source.local

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.JadwalHeader
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.model.param.LoginParam
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import id.co.lorridex.gitsutils.data.source.local.dao.AdzanDao
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

import io.reactivex.Completable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The context is used only to reach the DAO on first use. When sharedPreferences is null, writes
 * do nothing and reads return "", true or null.
 */
class DataLocalSource(private val context: Context, private val sharedPreferences: SharedPreferences?) : DataSource {

    override fun getProvicesList(callback: DataSource.ProvincesListCallback) {

    }

    override fun getRegencysList(provinceId: Int, callback: DataSource.RegencysListCallback) {

    }

    override fun updateAdzanByNewLocation(data: List<Adzan>, callback: DataSource.UpdateAdzanByNewLocationCallback) {
    }

    override fun getAllRemoteAdzans(adzanBody: AdzanBody, callback: DataSource.AdzansListRemoteCallback) {

    }

    /**
     * Keys under which values are stored in sharedPreferences.
     */
    companion object {
        const val PREF_USER_ID: String = "pref-user-id"
        const val PREF_USER_TOKEN: String = "pref-user-token"
        const val EXTRA_HEADER: String = "EXTRA_HEADER"
        const val FIRST_INSTALL: String = "first-install"

    }

    /**
     * The header is stored as a Gson JSON string; apply() commits to disk asynchronously, so a
     * read right after sees the in-memory value.
     */
    override fun saveLastHeader(data: JadwalHeader) {
        sharedPreferences?.edit()?.putString(EXTRA_HEADER,Gson().toJson(data))?.apply()
    }

    /**
     * Reverses saveLastHeader. A missing key yields the "" default, which returns null. When
     * preferences are null, json is null, the check passes, and Gson's fromJson returns null for
     * null input.
     */
    override fun loadLastHeader(): JadwalHeader? {
        val json = sharedPreferences?.getString(EXTRA_HEADER,"")
        if (!json.equals(""))
            return   Gson().fromJson(json,JadwalHeader::class.java)
        return  null
    }

    /**
     * Both an absent key and null preferences read as true, so a fresh install reports true until
     * setfirstInstall stores false.
     */
    override fun getIsFirstInstall(): Boolean {
        return sharedPreferences?.getBoolean(FIRST_INSTALL,true) ?: true
    }

    override fun setfirstInstall() {
        sharedPreferences?.edit()?.putBoolean(FIRST_INSTALL,false)?.apply()
    }

    override fun getHomeContent(callback: DataSource.GetHomeContentCallback) {
        TODO("not implemented")
    }

    override fun getDetailHafiz(token: String, hafizId: String, callback: DataSource.GetDetailHafizCallback) {
        TODO("not implemented")
    }

    override fun getHafizList(token: String, page: Int, callback: DataSource.GetHafizListCallback, keyword: String) {
        TODO("not implemented")
    }

    /**
     * Created by addSubscribe on first use. clear() disposes the current subscriptions but leaves
     * the container usable for later ones.
     */
    private var compositeDisposable: CompositeDisposable? = null


    /**
     * Cancelled subscriptions never invoke their callbacks. Before the first subscription this is
     * a no-op.
     */
    override fun onClearDisposables(){
        compositeDisposable?.clear()
    }

    override fun register(registerParam: RegisterModel, callback: DataSource.RegisterCallback) {
        TODO("not implemented")
    }

    /**
     * Replaces the whole table: the delete runs before the insert inside the same action, so old
     * rows are removed first. A throwable without a message falls back to the given text.
     */
    override fun saveAllAdzans(adzansList: List<AdzanModel>, callback: DataSource.SaveAllAdzansCallback) {
        val disposable = Completable.fromAction {
            adzanDao.apply {
                deleteAllAdzan()
                insertAllAdzan(adzansList)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onFinishProcess()
                },{
                    callback.onFailedProcess(it.message ?: "Terjadi kesalahan dalam penyimapanan data ke lokal")
                })

        // Registered so that a later onClearDisposables can cancel the pending write.
        addSubscribe(disposable)
    }

    /**
     * Runs synchronously on the caller's thread. The count is the size of the collection the DAO
     * returns.
     */
    override fun getAllLocalSize(): Int {
        return adzanDao.getAllAdzanSize().size
    }

    /**
     * Removes only the id and token. The header and the first-install flag survive, and
     * getUserId/getUserToken then return "".
     */
    override fun logout() {
        sharedPreferences?.edit()?.apply {
            remove(PREF_USER_ID)
            remove(PREF_USER_TOKEN)
            apply()
        }
    }

    override fun getUserProfile(token: String, callback: DataSource.GetUserProfileCallback) {
        TODO("not implemented")
    }

    override fun getNewsList(token: String, page: Int, callback: DataSource.GetNewsListCallback, keyword: String) {
        TODO("not implemented")
    }

    override fun getNewsDetail(token: String, newsId: Int, callback: DataSource.GetNewsDetailCallback) {
        TODO("not implemented")
    }

    /**
     * Loads every row, copies the seven flags onto each row whose title equals adzanModel.title,
     * then writes the whole list back. Example: with 5 rows and a match at index 2, row 2 is
     * changed, and at index 4 all 5 rows are passed to updateAllAdzan.
     */
    override fun updateAdzan(adzanModel: AdzanModel, callback: DataSource.UpdateAdzanCallback) {
        adzanDao.getAllAdzan().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<List<AdzanModel>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onSuccess(adzansList: List<AdzanModel>) {
                // With an empty list, nothing is written and no callback fires.
                if (adzansList.isNotEmpty()){
                    for (index in adzansList.indices) {
                        if (adzansList[index].title == adzanModel.title) {
                            adzansList[index].apply {
                                isSound = adzanModel.isSound
                                isOnTime = adzanModel.isOnTime
                                isSilent = adzanModel.isSilent
                                isVibrate = adzanModel.isVibrate

                                is5minute = adzanModel.is5minute
                                is10minute = adzanModel.is10minute
                                is15minute = adzanModel.is15minute
                            }
                        }
                        // The write starts once, at the last index, after every matching row has
                        // been changed, so it carries all the edits.
                        if (index == adzansList.size-1){
                            val disposable = Completable.fromAction {
                                adzanDao.updateAllAdzan(adzansList)
                            }.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        callback.onFinishProcess()
                                    }, {
                                        callback.onFailedProcess(it.message ?: "Terjadi kesalahan")
                                    })
                            addSubscribe(disposable)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {

            }
        })

    }

    /**
     * Clears the adzan table on the io scheduler and reports the result on the main thread.
     */
    override fun deleteAllAdzans(callback: DataSource.DeleteAllAdzansCallback) {
        val disposable = Completable.fromAction {
            adzanDao.deleteAllAdzan()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onFinishProcess()
                }, {
                    callback.onFailedProcess(it.message ?: "Terjadi kesalahan hapus data")
                })
        addSubscribe(disposable)

    }

    /**
     * Whatever error the DAO Single emits is passed to onFailedProcess, with a fallback text when
     * the error has no message.
     */
    override fun getAdzanById(adzanId: Int, callback: DataSource.AdzanByIdCallback) {
        adzanDao.getAdzanById(adzanId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<AdzanModel> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onSuccess(adzanSelected: AdzanModel) {
                callback.onAdzanSelectedById(adzanSelected)
            }

            override fun onError(e: Throwable) {
                callback.onFailedProcess(e.message ?: "Data Adzan Tidak Ditemukan")
            }
        })
    }

    /**
     * A null or empty today selects all rows; otherwise the DAO filters by that value.
     */
    override fun getAllLocalAdzans(today: String?, callback: DataSource.AdzansListLocalCallback) {
        val single = if (today.isNullOrEmpty()) adzanDao.getAllAdzan() else adzanDao.getAllAdzanByToday(today)
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<List<AdzanModel>> {
            override fun onSuccess(adzansList: List<AdzanModel>) {
                // The progress indicator is hidden before either outcome. An empty list is
                // reported with code 404, the same code used for errors.
                callback.onProgressVisibilty(false)
                if (adzansList.isNotEmpty())
                    callback.onSuccess(adzansList)
                else
                    callback.onFailed(404,"Data tidak ditemukan")
            }

            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onError(e: Throwable) {
                callback.onProgressVisibilty(false)
                callback.onFailed(404,e.message ?: "Data tidak ditemukan")
            }
        })
    }

    /**
     * Returns "" when the key is missing or the preferences are null, so callers test for ""
     * rather than null.
     */
    override fun getUserId(): String = sharedPreferences?.getString(PREF_USER_ID, "") ?: ""

    override fun getUserToken(): String = sharedPreferences?.getString(PREF_USER_TOKEN, "") ?: ""

    override fun saveUserId(userId: String) {
        sharedPreferences?.edit()?.putString(PREF_USER_ID, userId)?.apply()
    }

    override fun saveUserToken(token: String) {
        sharedPreferences?.edit()?.putString(PREF_USER_TOKEN, token)?.apply()
    }

    override fun login(param: LoginParam, callback: DataSource.LoginCallback) {
        TODO("not implemented")
    }

    /**
     * The DAO is fetched from DataDbSource on first access, not at construction, and this object
     * reuses it afterwards.
     */
    internal val adzanDao: AdzanDao by lazy {
        DataDbSource.getInstance(context).adzanDao()
    }

    /**
     * Every subscription in this class passes through here, so the composite exists before the
     * first add.
     */
    internal fun addSubscribe(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

}
