/*
 * Runs alias query, delete and set requests in the background through WorkManager, one at a time
 * in call order. enqueueWork packs the sequence number, action code and optional alias into the
 * work's input data, and doWork reads them back and picks the matching PushRepository call. doWork
 * then suspends until the returned LiveData reports through observeForeverHttp. Only the third
 * callback passes the sequence, sub-code and alias on to SPushManager.onAliasOperatorResult.
 */
package com.galvenia.spush.core.woker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.spush.core.bean.AliasBean
import com.galvenia.spush.core.bean.ReturnModel
import com.galvenia.spush.core.constant.AliasTagsActionType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.repository.PushRepository
import com.galvenia.spush.core.utils.observeForeverHttp
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AliasWorker(context: Context,workerParams: WorkerParameters):CoroutineWorker(context,workerParams){


     companion object{
         private const val ALIAS_UNIQUE_WORK = "aliasWorks"

         private const val KEY_SEQUENCE = "sequence"

         private const val KEY_ACTION = "action"

         private const val KEY_ALIAS = "alias"

         fun enqueueWork(sequence:Int,action:Int,alias:String?=null){
             val data = workDataOf(KEY_SEQUENCE to sequence,KEY_ACTION to action,KEY_ALIAS to alias)

             val request = OneTimeWorkRequestBuilder<AliasWorker>()
                 .setInputData(data)
                 .build()
             // APPEND queues this request behind any unfinished request with the same unique name,
             // so alias operations run one after another.
             WorkManager.getInstance(BLAndroidUtils.app()).enqueueUniqueWork(ALIAS_UNIQUE_WORK,ExistingWorkPolicy.APPEND,request)
         }

     }


    override suspend fun doWork(): Result {
        // Missing keys fall back to 0. An action of 0 matches no branch and leaves returnLiveData
        // null.
        val sequence = inputData.getInt(KEY_SEQUENCE,0)

        val action = inputData.getInt(KEY_ACTION,0)

        val alias = inputData.getString(KEY_ALIAS)

        // 5: get, 3: delete, 2: set
        val returnLiveData = when(action){
            AliasTagsActionType.ACTION_QUERY ->{
                PushRepository.getAlias()
            }
            AliasTagsActionType.ACTION_DELETE->{
                PushRepository.deleteAlias()
            }
            AliasTagsActionType.ACTION_SET->{
                if(alias != null){
                    PushRepository.setAlias(alias)
                }else{
                    null
                }
            }
            else ->{
                null
            }
        }

         // Wait until the request reports a result
         suspendCoroutine<ReturnModel<Any>>{ continuation ->
             returnLiveData?.observeForeverHttp({
                 continuation.resume(it)
             },{
                continuation.resume(it)
             },{
                 // When the response body is an AliasBean, as a query can return, its alias is
                 // reported. Otherwise the input alias is used, which is null for query and
                 // delete.
                 val currentAlias = if(it.bodyMessage is AliasBean)(it.bodyMessage as AliasBean).alias else alias
                 SPushManager.onAliasOperatorResult(sequence, it.subCode, currentAlias)
                 continuation.resume(it)
             })
         }

        // The worker returns success whatever the response was, so requests appended behind it
        // still run.
        return Result.success()
    }
}
