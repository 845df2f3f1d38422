package com.bv.official.business.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 用户数据实体类
 *
 * @Entity Room注解，表示这是一个数据库实体类
 * @property id Long 数据库主键ID，自增
 * @property uid Long 用户唯一标识ID
 * @property avatar String 用户头像URL
 * @property email String 用户邮箱
 * @property nickname String 用户昵称
 * @property token String 用户认证token
 * @property tokenExpiredTime String token过期时间
 * @property focusCount Int 关注数量
 * @property collectCount Int 收藏数量
 * @property protectRightCount Int 维权数量
 * @property emailVerifyState Int 邮箱验证状态
 * @property loginTime Long 登录时间
 * @property haveSetPwd Boolean 是否已设置密码
 * @property logoutTime Long 注销时间
 * @property role String? 用户角色
 * @property status Int? 用户状态
 */
@Entity(tableName = UserEntity.TABLE_NAME)
class UserEntity : Serializable {
    /**
     * This is the local row key, separate from the server uid. Leaving it at 0 lets Room assign
     * the next value on insert.
     */
    @PrimaryKey(autoGenerate = true) // 设置自增主键
    var id: Long = 0
    var uid: Long = 0 //用户ID
    var avatar: String = ""
    var email: String = "" //登录时使用的邮箱
    var nickname: String = ""
    var token: String = ""
    var tokenExpiredTime: String = ""
    var focusCount: Int = 0 //关注数
    var collectCount: Int = 0//收藏数
    var protectRightCount: Int = 0//维权数
    var emailVerifyState: Int = 0 //0 未验证  1 已验证
    /**
     * This defaults to the moment the object is built, so set it explicitly when restoring an
     * older login.
     */
    var loginTime: Long = System.currentTimeMillis()
    var haveSetPwd: Boolean = false
    var logoutTime: Long = 0

    /**
     * These are nullable but start as "" and 0, so a new object never holds null here until it is
     * assigned.
     */
    var role: String? = ""
    var status: Int? = 0

    companion object {
        const val TABLE_NAME = "user"
        const val INDEX_UID = "uid"
        const val INDEX_LOGIN_TIME = "loginTime"
    }
}
