/*
 * Room access to cached comment rows, keyed by broker id: lookup, a REPLACE insert that overwrites
 * a row whose key conflicts, and delete by broker id.
 */
package com.bv.official.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bv.official.business.room.entity.BrokerCommentCacheEntity

@Dao
interface BrokerCommentCacheDao {

    /**
     * Returns null when no row has this broker id.
     */
    @Query("SELECT * FROM ${BrokerCommentCacheEntity.TABLE_NAME} WHERE ${BrokerCommentCacheEntity.INDEX_BROKER_ID} =:brokerId")
    fun getByBrokerId(brokerId:Long) : BrokerCommentCacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg cacheEntity: BrokerCommentCacheEntity)

    @Query("DELETE FROM ${BrokerCommentCacheEntity.TABLE_NAME} WHERE ${BrokerCommentCacheEntity.INDEX_BROKER_ID} =:brokerId")
    fun delete(brokerId: Long)
}
