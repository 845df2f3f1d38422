/*
 * Stores cache entries as serialized blobs in one SQLite table keyed by cache key, behind a lazy
 * process-wide singleton built from the application that StlCacheManager holds. get deserializes a
 * row back to a CacheEntity, replace inserts or overwrites a row, and remove deletes one. All
 * three log and swallow exceptions, returning null or false instead of throwing. A schema version
 * change drops the table, so stored entries are lost on upgrade.
 */
package com.galvenia.cache.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.galvenia.cache.StlCacheManager
import com.galvenia.cache.entity.CacheEntity
import com.galvenia.cache.utils.ByteUtils
import com.galvenia.cache.utils.LogUtils

/**
 * Cache entries kept in a small SQLite table (key -> serialized CacheEntity).
 */
class CacheManager private constructor(context: Context) :
    SQLiteOpenHelper(context, "stl_cache.db", null, 1) {

    companion object {
        private const val TABLE = "cache"

        @Volatile
        private var instance: CacheManager? = null

        @JvmStatic
        fun getInstance(): CacheManager = instance ?: synchronized(this) {
            instance ?: CacheManager(
                StlCacheManager.application ?: throw IllegalStateException("StlCacheManager is not initialized")
            ).also { instance = it }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // cache_key is the primary key, so replace overwrites the row for an existing key instead
        // of adding a duplicate.
        db.execSQL("CREATE TABLE $TABLE (cache_key TEXT PRIMARY KEY, entity BLOB)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    /** The stored entry, or null when there is none or it can't be read. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String): CacheEntity<T>? = try {
        readableDatabase.query(TABLE, arrayOf("entity"), "cache_key = ?", arrayOf(key), null, null, null).use {
            // as? gives null when the blob is not a CacheEntity. The generic T is not checked at
            // run time, so a wrong T fails later, at the caller.
            if (it.moveToFirst()) ByteUtils.toObject(it.getBlob(0)) as? CacheEntity<T> else null
        }
    } catch (e: Exception) {
        LogUtils.printStackTrace(e)
        null
    }

    fun replace(key: String, entity: CacheEntity<*>): Boolean = try {
        val values = ContentValues()
        values.put("cache_key", key)
        values.put("entity", ByteUtils.toByteArray(entity))
        // SQLiteDatabase.replace returns -1 on error, so true means the row was written.
        writableDatabase.replace(TABLE, null, values) != -1L
    } catch (e: Exception) {
        LogUtils.printStackTrace(e)
        false
    }

    fun remove(key: String): Boolean = try {
        // True only when a row was actually deleted, so a missing key gives false, the same as a
        // failure.
        writableDatabase.delete(TABLE, "cache_key = ?", arrayOf(key)) > 0
    } catch (e: Exception) {
        LogUtils.printStackTrace(e)
        false
    }
}
