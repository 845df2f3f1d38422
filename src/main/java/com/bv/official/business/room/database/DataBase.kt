/*
 * Room database holding the user and broker comment cache tables at schema version 1. Room
 * generates its implementation and the DAO getters.
 */
package com.bv.official.business.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bv.official.business.room.dao.BrokerCommentCacheDao
import com.bv.official.business.room.dao.UserDao
import com.bv.official.business.room.entity.BrokerCommentCacheEntity
import com.bv.official.business.room.entity.UserEntity

/**
 * DataBaseManger builds this with destructive fallback, so raising the version without a migration
 * wipes both tables.
 */
@Database(entities = [UserEntity::class, BrokerCommentCacheEntity::class], version = 1, exportSchema = false)
abstract class DataBase : RoomDatabase() {
    abstract fun userDao(): UserDao

    abstract fun brokerCommentCacheDao(): BrokerCommentCacheDao
}
