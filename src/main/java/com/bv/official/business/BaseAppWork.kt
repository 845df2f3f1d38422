/*
 * Runs the startup steps that do not need the main thread, on a WorkManager background thread.
 * BaseApp.initialize enqueues one request each time the main process starts. doWork runs every
 * task in sequence and reports success; an exception thrown by any task leaves doWork before the
 * remaining tasks run.
 */
package com.bv.official.business

import android.app.Application
import android.content.Context

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.bv.official.business.api.ApiEnvManager
import com.bv.official.common.router.SimpleRouterApp
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager

/**
 * 后台单独处理任务的
 */
class BaseAppWork(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        @JvmStatic
        fun start(context: Application) {
            val request = OneTimeWorkRequestBuilder<BaseAppWork>().build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    override fun doWork(): Result {
        initTasks()
        return Result.success()
    }

    private fun initTasks() {
        // The cast assumes the context WorkManager supplies is the Application; any other context
        // throws ClassCastException and fails the work.
        SimpleRouterApp.init(context as Application)
        BaseAppManager.initShare(context)
        BaseAppManager.initCrash(context)
        BaseAppManager.initError()
        BaseAppManager.preWebView(context)
        BaseAppManager.initRefresh(context)
        // Takes the statistics host from the environment that ApiEnvManager.init chose during
        // BaseApp.initialize.
        StlAnalysisManager.getInstance().setBaseUrl(ApiEnvManager.getCurrentEnvData().statisticsHost)
        BaseAppManager.initStlPush(context)
    }
}
