/*
 * Room access to the saved-user table: read all rows, read by uid, or read the most recent login,
 * plus insert with REPLACE and update and delete.
 */
package com.bv.official.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bv.official.business.room.entity.UserEntity

@Dao
interface UserDao {

    /**
     * Room returns an empty list, not null, when the table is empty.
     */
    @Query("SELECT * FROM ${UserEntity.TABLE_NAME}")
    fun getAll(): List<UserEntity>?

    @Query("SELECT * FROM ${UserEntity.TABLE_NAME} WHERE ${UserEntity.INDEX_UID} = :uid")
    fun getByUid(uid:Long) : UserEntity?

    @Query("SELECT * FROM ${UserEntity.TABLE_NAME} ORDER BY ${UserEntity.INDEX_LOGIN_TIME} DESC LIMIT 1")
    fun getLastUser() : UserEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: UserEntity)

    @Update
    fun update(vararg entities: UserEntity)

    @Delete
    fun delete(vararg entities: UserEntity)




}
