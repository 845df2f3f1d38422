/*
 * Builds one Room database file, "app_db", lazily on the first call to either getter and shares it
 * across the process. Users go through DataBaseUserPresenter, while the comment cache DAO is
 * handed out directly.
 */
package com.bv.official.business.room.database

import androidx.room.Room
import com.bv.official.business.room.database.presenter.DataBaseUserPresenter
import com.galvenia.common.utils.BLAndroidUtils

class DataBaseManger private constructor() {

    /**
     * allowMainThreadQueries lets the blocking DAO calls run on the UI thread.
     * fallbackToDestructiveMigration drops and recreates the tables on an unmigrated version
     * change.
     */
    private val dateBase: DataBase = Room.databaseBuilder(
            BLAndroidUtils.app() , DataBase::class.java, "app_db"
    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()

    private val user = DataBaseUserPresenter(dateBase.userDao())
    private val brokerCommentCache = dateBase.brokerCommentCacheDao()

    companion object {
        //SINGLE
        @JvmStatic
        private val instance: DataBaseManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DataBaseManger()
        }

        @JvmStatic
        fun getUser() = instance.user

        @JvmStatic
        fun getBrokerCommentDao() = instance.brokerCommentCache

    }
}
