/*
 * Holds the logged-in user in memory and keeps it in step with the local database, the last token
 * and uid in AppConfigHelper, the push helper and analytics. saveUser sets all of these from a
 * server UserBean. logout, clearUserInfo and checkTokenError each undo a different subset of them.
 * autoLoginByToken resends the stored token and either saves the returned user or clears the
 * stored login. Two extension functions copy fields between UserBean and UserEntity.
 */
package com.bv.official.business.helper.login

import android.util.Log
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.param.login.LogoutParam
import com.bv.official.business.api.param.login.TokenLoginParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.BVAnalysisHelper
import com.bv.official.business.helper.common.AppConfigHelper
import com.bv.official.business.push.BVPushHelper
import com.bv.official.business.room.database.DataBaseManger
import com.bv.official.business.room.entity.UserEntity
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import java.util.Locale

object UserHelper {

    /**
     * The only login state: null means logged out, and isLogin, user, uid and token all derive
     * from it.
     */
    private var localUser: UserEntity? =null

    fun isLogin() = (localUser != null)

    /**
     * When logged out, this returns a fresh empty UserEntity on each read, so changes made to it
     * are lost.
     */
    @JvmStatic
    val user: UserEntity
        get() = localUser ?: UserEntity()

    @JvmStatic
    fun saveUser(userBean: UserBean) {
        val userEntity = userBean.toUserEntity()
        // localUser is assigned before the push and analytics calls because the uid getter reads
        // it; in the other order they would receive 0.
        localUser = userEntity
        DataBaseManger.getUser().saveOrUpdateUser(userEntity)
        AppConfigHelper.lastToken = userBean.token ?: ""
        AppConfigHelper.lastUid = userBean.uid
        BVPushHelper.userLogin(uid)
        BVAnalysisHelper.setUserId(uid)
        // Posted last, after memory, database and stored token are updated, so subscribers see the
        // new user.
        RxBus.getDefault().post(RxEvent(), "EVENT_LOGIN_RESULT_SUCCESS")
    }

    /**
     * 切换用户头像
     * @param avatarUrl String
     */
    fun changeAvatar(avatarUrl: String) {
        // Does nothing when logged out; changeName below follows the same pattern for the
        // nickname.
        localUser?.let {
            it.avatar = avatarUrl
            DataBaseManger.getUser().saveOrUpdateUser(it)
        }
    }

    /**
     * 切换用户名
     * @param name String
     */
    fun changeName(name: String) {
        localUser?.let {
            it.nickname = name
            DataBaseManger.getUser().saveOrUpdateUser(it)
        }
    }


    /**
     * 关注/收藏/认领 增加数量
     */
    fun addLikeNum(@MineLikeType type: Int, isLike: Boolean) {
        // Changes stay in memory on localUser, reached through user; for example MINE_FOLLOWING
        // with isLike false lowers focusCount by 1, and any other type value is ignored.
        if (!isLogin())
            return
        when (type) {
            MineLikeType.MINE_FAVORITES -> user.collectCount += (if (isLike) 1 else -1)
            MineLikeType.MINE_FOLLOWING -> user.focusCount += (if (isLike) 1 else -1)
            MineLikeType.MINE_CLAIMS -> user.protectRightCount += (if (isLike) 1 else -1)
        }
    }

    @JvmStatic
    val uid: Long
        get() = if (isLogin()) user.uid else 0

    /**
     * -1 and an empty string are the cleared values that clearCancel restores.
     */
    var cancelUid: Long = -1
    var cancelToken: String = ""

    fun clearCancel() {
        cancelUid = -1
        cancelToken = ""
    }

    @JvmStatic
    val token: String
        get() = if (isLogin()) user.token else "GUEST_TOKEN_PLACEHOLDER"

    @JvmStatic
    fun logout(){
        ApiManager.mineApi
            .logout(LogoutParam(BVPushHelper.getDeviceId()))
            .compose(RxUtils.schedulerTransformer())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onSuccess(rxResponse: RxResponse<String>) {
                    // Local state is cleared only when the server reports sub-code success; on an
                    // error or another sub-code, the user stays logged in.
                    if (rxResponse.isSubCodeSuccess) {
                        // The uid is read before localUser is cleared, since afterwards the getter
                        // returns 0.
                        val uid = user.uid
                        DataBaseManger.getUser().delete(user)
                        localUser = null
                        AppConfigHelper.lastToken = ""
                        AppConfigHelper.lastUid = 0
                        BVPushHelper.userLogout(uid)
                        BVAnalysisHelper.setUserId(0)
                    }
                }

                override fun onError(e: RxException) {
                }
            })
    }

    /**
     * Clears the same local state as a successful logout, but without a server call and without
     * resetting the analytics user id.
     */
    fun clearUserInfo() {
        val uid = user.uid
        DataBaseManger.getUser().delete(user)
        localUser = null
        AppConfigHelper.lastToken = ""
        AppConfigHelper.lastUid = 0
        BVPushHelper.userLogout(uid)
    }


    fun autoLoginByToken() {
        Log.e("yx===","autoLoginByToken: ${AppConfigHelper.hasLoginHistory}")
        // Returns without a request when there is no login history; otherwise it sends the stored
        // token and uid.
        if (!AppConfigHelper.hasLoginHistory) return
        val tokenLoginParam = TokenLoginParam(AppConfigHelper.lastToken, AppConfigHelper.lastUid)
        ApiManager.loginApi.postTokenLogin(tokenLoginParam)
            .compose(RxUtils.schedulerTransformer())
            .subscribe(object : BaseSubscriber<RxResponse<UserBean>>() {
                override fun onSuccess(rxResponse: RxResponse<UserBean>) {
                    when {
                        // Only sub-code "C401B00" leads to saveUser; any other code or a request
                        // error goes to checkTokenError.
                        rxResponse.subCode.equals("C401B00") -> {
                            val onSuccess = rxResponse.bodyMessage
                            var string = onSuccess ?: ""
                            // A blank or literal "null" body becomes "{}", so Gson builds a
                            // UserBean with default fields, which saveUser then stores.
                            if (!onSuccess.isNullOrBlank()) {
                                val lowerCase = onSuccess.lowercase(Locale.ROOT)
                                if (lowerCase == "null") {
                                    string = "{}"
                                }
                            } else {
                                string = "{}"
                            }
                            val userBean =
                                BvGsonParse.GSON.fromJson<UserBean>(
                                    string,
                                    object : TypeToken<UserBean>() {}.type
                                )
                            saveUser(userBean)
                        }
                        else -> {
                            checkTokenError()
                        }
                    }
                }

                override fun onError(e: RxException) {
                    checkTokenError()
                }
            })

    }

    /**
     * Removes the user from memory and the database only if one is loaded, but always clears the
     * stored token, uid and analytics user id; unlike logout, it does not call
     * BVPushHelper.userLogout.
     */
    private fun checkTokenError() {
        if (isLogin()) {
            DataBaseManger.getUser().delete(user)
            localUser = null
        }

        AppConfigHelper.lastToken = ""
        AppConfigHelper.lastUid = 0
        BVAnalysisHelper.setUserId(0)
    }


    /**
     * Copies each field; nullable strings from the bean become empty strings in the entity.
     */
    fun UserBean.toUserEntity(): UserEntity {
        val userEntity = UserEntity()
        userEntity.avatar = this.avatar ?: ""
        userEntity.email = this.email ?: ""
        userEntity.emailVerifyState = this.emailVerifyState
        userEntity.haveSetPwd = this.haveSetPwd
        userEntity.nickname = this.nickname ?: ""
        userEntity.token = this.token ?: ""
        userEntity.tokenExpiredTime = this.tokenExpiredTime ?: ""
        userEntity.focusCount = this.focusCount
        userEntity.protectRightCount = this.protectRightCount
        userEntity.role = this.role
        userEntity.collectCount = this.collectCount
        userEntity.uid = this.uid
        userEntity.logoutTime = this.logoutTime
        userEntity.status = this.status
        return userEntity
    }

    /**
     * Copies the same fields back from a stored entity into a new UserBean.
     */
    fun UserEntity.toUserEntity(): UserBean {
        val userBean = UserBean()
        userBean.avatar = this.avatar
        userBean.email = this.email
        userBean.emailVerifyState = this.emailVerifyState
        userBean.haveSetPwd = this.haveSetPwd
        userBean.nickname = this.nickname
        userBean.token = this.token
        userBean.tokenExpiredTime = this.tokenExpiredTime
        userBean.focusCount = this.focusCount
        userBean.protectRightCount = this.protectRightCount
        userBean.role = this.role
        userBean.collectCount = this.collectCount
        userBean.uid = this.uid
        userBean.logoutTime = this.logoutTime
        userBean.status = this.status
        return userBean
    }
}
