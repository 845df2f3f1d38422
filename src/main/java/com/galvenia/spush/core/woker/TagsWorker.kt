/*
 * Runs tag query, set, add, delete and clean requests in the background through WorkManager, one
 * at a time in call order, on a queue kept apart from alias work. enqueueWork stores the sequence
 * number, action code and tags as a string array in the input data. doWork turns the array back
 * into a set, calls the matching PushRepository method, and suspends until its LiveData reports
 * through observeForeverHttp. Only the third callback reports the sequence, sub-code and tags to
 * SPushManager.onTagOperatorResult.
 */
package com.galvenia.spush.core.woker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.spush.core.bean.ReturnModel
import com.galvenia.spush.core.bean.TagsBean
import com.galvenia.spush.core.constant.AliasTagsActionType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.repository.PushRepository
import com.galvenia.spush.core.utils.observeForeverHttp
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TagsWorker(context: Context, workerParams: WorkerParameters):CoroutineWorker(context,workerParams){

    companion object{
        private const val TAGS_UNIQUE_WORK = "tagsWorks"

        private const val KEY_SEQUENCE = "sequence"

        private const val KEY_ACTION = "action"

        private const val KEY_TAGS = "tags"


        fun enqueueWork(sequence:Int,action:Int,tags:Set<String>?=null){

            // Work Data holds string arrays but not sets, so the set is converted. A null set
            // stays null here.
            val tagArray = tags?.toTypedArray()

            val data = workDataOf(KEY_SEQUENCE to sequence,KEY_ACTION to action,KEY_TAGS to tagArray)

            val request = OneTimeWorkRequestBuilder<TagsWorker>().setInputData(data).build()

            // APPEND chains this request after any pending one named tagsWorks. It has a different
            // unique name from alias work, so the two kinds can run side by side.
            WorkManager.getInstance(BLAndroidUtils.app()).enqueueUniqueWork(TAGS_UNIQUE_WORK,ExistingWorkPolicy.APPEND,request)
        }

    }

    override suspend fun doWork(): Result {
        val sequence = inputData.getInt(KEY_SEQUENCE,0)

        val action = inputData.getInt(KEY_ACTION,0)

        val tagsArray = inputData.getStringArray(KEY_TAGS)

        // Absent tags become an empty set. For example, a set, add or delete action enqueued
        // without tags still calls the repository, with zero tags.
        val tags = tagsArray?.toSet()?:emptySet()

        // 5: get all, 2: set, 1: add, 3: delete, 4: clean
        val returnLiveData:LiveData<out ReturnModel<Any>>? = when(action){
            AliasTagsActionType.ACTION_QUERY->{
                PushRepository.getAllTags()
            }
            AliasTagsActionType.ACTION_SET->{
                PushRepository.setTags(tags)
            }
            AliasTagsActionType.ACTION_ADD->{
                PushRepository.addTags(tags)
            }
            AliasTagsActionType.ACTION_DELETE->{
                PushRepository.deleteTags(tags)
            }
            AliasTagsActionType.ACTION_CLEAN->{
                PushRepository.cleanTags()
            }
            else->{
                null
            }
        }

        // Wait until the request reports a result
        suspendCoroutine<ReturnModel<Any>>{continuation ->
            returnLiveData?.observeForeverHttp({
               continuation.resume(it)
            },{
               continuation.resume(it)
            },{
                // Tags in a TagsBean response body are preferred, for example the result of a
                // query. Otherwise the input set is reported, which is empty for query and clean
                // when no tags were passed.
                val currentTags = if(it.bodyMessage is TagsBean) (it.bodyMessage as TagsBean).tags else tags
                SPushManager.onTagOperatorResult(sequence,it.subCode,currentTags)
                continuation.resume(it)
            })
        }


        // The worker returns success after any response, so later appended tag requests are not
        // blocked.
        return Result.success()
    }

}
