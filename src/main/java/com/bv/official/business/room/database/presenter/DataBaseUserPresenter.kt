/*
 * Wraps UserDao so that callers get non-null lists and can save a user keyed by uid.
 * saveOrUpdateUser stamps the login time, then either inserts a new row or copies the stored id
 * and updates. delete removes the stored row that matches the uid.
 */
package com.bv.official.business.room.database.presenter

import com.bv.official.business.room.dao.UserDao
import com.bv.official.business.room.entity.UserEntity

class DataBaseUserPresenter constructor ( private val userDao: UserDao) {

    fun getAll(): List<UserEntity> {
        return userDao.getAll() ?: ArrayList()
    }

    fun getLastUser() : UserEntity?{
        return userDao.getLastUser()
    }

    fun saveOrUpdateUser(userEntity: UserEntity) {
        val uid = userEntity.uid
        // A uid of 0 counts as missing and is rejected.
        if (uid == 0L) {
            throw IllegalArgumentException("保存或更新用户，模型的 uid 为必填项")
        }
        // Stamping the time before the write makes this user the one that getLastUser returns.
        userEntity.loginTime = System.currentTimeMillis()
        val lastEntity = userDao.getByUid(uid)
        if (lastEntity == null) {
            userDao.insert(userEntity)
        } else {
            // Room updates and deletes by the primary key id, which an entity built from the server lacks.
            userEntity.id = lastEntity.id
            userDao.update(userEntity)
        }
    }

    fun delete(userEntity: UserEntity) {
        // Uses the stored row so the delete carries its primary key. Does nothing if the uid is
        // not stored.
        userDao.delete(userDao.getByUid(userEntity.uid) ?: return)
    }

}
