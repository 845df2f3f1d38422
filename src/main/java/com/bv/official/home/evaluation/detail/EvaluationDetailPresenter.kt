/*
 * Presents the evaluation detail screen and keeps the selected area/period filter, the account id
 * and the last loaded detail. v2ParseBundle must run first, because every request reads the filter
 * and the account id it sets. The filter dialog flow loads the periods, then the areas for the
 * first period, and shows both lists. A pick rebuilds the filter, broadcasts it on RxBus and
 * reloads the detail. Broker name, follow toggling and navigation read the cached detail, so they
 * do nothing or return null until a load succeeds. The export path captures the header, the tabs
 * and the current page off the calling thread and stacks them into one saved PNG.
 */
package com.bv.official.home.evaluation.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.broker.BrokerDetailsBean
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluateDetailBean
import com.bv.official.business.api.bean.evaluate.EvaluateLevel
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.constant.BVPathConstant
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.AnalysisExtra
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.home.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.utils.BLTimeUtils

import java.io.File

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 经纪人评估-经纪人评估详情页的业务处理类
 */
class EvaluationDetailPresenter : ImplBasePresenter<EvaluationDetailContract.View>(),
    EvaluationDetailContract.Presenter {

    private val model = EvaluationDetailModel()

    /**
     * Set in v2ParseBundle only when the bundle carries the parcelable, and afterwards only by
     * changeFilter; reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var selectEvaluationFilterBean: EvaluationFilterBean
    var evaluatePeriodList: List<EvaluatePeriodBean>? = null
    private var evaluateAreaList: List<EvaluateAreaBean>? = null
    private var evaluateDetail: EvaluateDetailBean? = null
    /**
     * Stays 0 when the bundle has no integer under the key, since Bundle.getInt defaults to 0.
     */
    private var accountId: Int = 0

    override fun v2ParseBundle(bundle: Bundle) {
        // The incoming filter also seeds the cached area and period lists, so a later dialog has
        // lists before it fetches fresh ones.
        bundle.getParcelable<EvaluationFilterBean>("KEY_PARCELABLE")?.run {
            selectEvaluationFilterBean = this
            this@EvaluationDetailPresenter.evaluateAreaList = this.evaluateAreaList
            this@EvaluationDetailPresenter.evaluatePeriodList = this.evaluatePeriodList
        }
        accountId = bundle.getInt("KEY_INTEGER")
    }

    /**
     * 修改经纪人评估按区域/时间进行筛选的筛选项
     */
    private fun changeFilter(evaluateArea: EvaluateAreaBean?, evaluatePeriod: EvaluatePeriodBean?) {
        // The new filter replaces the old one before the event is posted and before the reload, so
        // listeners and v2pGetEvaluateDetail both see the picked area and period.
        selectEvaluationFilterBean = EvaluationFilterBean(evaluateArea, evaluatePeriod)
        RxBus.getDefault().post(RxEvent().apply {
            dataParcelable = selectEvaluationFilterBean
        }, "EVENT_EVALUATION_CHANGE_AREA")
        v2pGetEvaluateDetail()
    }

    override fun v2pView2Bitmap(headView: View, tabView: View, viewPage: ViewPager2) {
        view.p2vShowLoading()
        // Capture, compositing and file writing all run on the CPU pool, so the loading indicator
        // stays up until the save finishes.
        BLThreadUtils.getCpuPool().execute {
            // The 88dp strip is converted to pixels for the screen density, which is 264px at
            // density 3.
            val marginBottom = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 88f)
            val bitmaps = mutableListOf<Bitmap>()
            //headView抓图，截掉顶部的区域
            val clipHeadBitmap: Bitmap = BLImageUtils.view2Bitmap(headView).let {
                // The image is cut starting marginBottom pixels down, which drops the top strip of
                // the header view.
                BLImageUtils.clip(it, 0, marginBottom, it.width, it.height - marginBottom)
            }
            bitmaps.add(clipHeadBitmap)
            //tabView抓图
            val tabBitmap: Bitmap = BLImageUtils.view2Bitmap(tabView)
            bitmaps.add(tabBitmap)
            //当前页面的抓图
            val tag = BLResUtils.getStringArray(R.array.home_evaluation_detail_tag)[viewPage.currentItem]
            viewPage.findViewWithTag<ViewGroup>(tag)?.let {
                bitmaps.add(scrollView2Bitmap(it))
            }
            val paint = Paint()
            //合成长图
            val height = bitmaps.sumOf { it.height }
            val longBitmap = Bitmap.createBitmap(headView.width, height, Bitmap.Config.ARGB_8888)
            Canvas(longBitmap).apply {
                drawColor(Color.WHITE)
                var top = 0
                bitmaps.forEach {
                    // Each part is drawn unscaled at the current top offset, which then moves down
                    // by that part's height, so parts stack with no gap or overlap.
                    drawBitmap(it, Rect(0, 0, it.width, it.height), Rect(0, top, it.width, top + it.height), paint)
                    top += it.height
                }

            }
            //保存图片
            val saveFile = File(BVPathConstant.getShareDir(), BLTimeUtils.getNowMills().toString() + ".png")
            BLImageUtils.save(longBitmap, saveFile, Bitmap.CompressFormat.PNG)
            view.p2vHideLoading()
            //拼凑文件显示名称
            val time = BLTimeUtils.getNowString(BLTimeUtils.getSafeDateFormat("yyyyMMddHHmmss"))
            // The display name uses the broker name from the last loaded detail plus a
            // seconds-precision timestamp, separate from the stored file name.
            val showName = BLResUtils.getString(R.string.evaluation_detail_pic_name, v2pGetBrokerName(), time) + ".png"
            view.p2vView2BitmapSuccess(saveFile.absolutePath, showName)
        }
    }

    /**
     * 请求经纪人评估的详情数据信息。
     */
    override fun v2pGetEvaluateDetail() {
        // Requests with the current filter's area and period and the parsed account id.
        model.p2mGetEvaluateDetail(selectEvaluationFilterBean.evaluateArea, selectEvaluationFilterBean.evaluatePeriod, accountId)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<EvaluateDetailBean>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vGetEvaluateDetailFail(e.message)
                }

                override fun onSuccess(t: RxResponse<EvaluateDetailBean>) {
                    view.p2vHideLoading()
                    // This sub-code sends the user to login and clears the stored user info
                    // instead of showing data.
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else if (t.isSubCodeSuccess) {
                        //有数据
                        val json = (t.bodyMessage ?: "").run {
                            // A blank or literal "null" body becomes "{}", so Gson yields an empty
                            // bean rather than null and the non-null assertion below holds.
                            if (this.isBlank() || this.lowercase() == "null") "{}" else this
                        }
                        evaluateDetail = BvGsonParse.GSON.fromJson<EvaluateDetailBean>(json, object : TypeToken<EvaluateDetailBean>() {}.type)
                        requireView.p2vGetEvaluateDetailSuccess(evaluateDetail!!)
                    } else {
                        requireView.p2vGetEvaluateDetailFail(t.message)
                    }
                }
            })
    }

    /**
     * 获取经纪人名称。
     */
    override fun v2pGetBrokerName(): String? = evaluateDetail?.brokerName

    /**
     * 弹出区域与时间的筛选框
     */
    override fun v2pShowAreaBottomDialog() {
        view.p2vShowLoading()
        // A non-success period response throws inside map, which skips the area request and lands
        // in onError.
        ApiManager.evaluationApi.getEvaluatePeriods(accountId).map {
            if (!it.isSubCodeSuccess) throw RxException(it.message)
            val json = (it.bodyMessage ?: "").run {
                if (this.isBlank() || this.lowercase() == "null") "[]" else this
            }
            BvGsonParse.GSON.fromJson<List<EvaluatePeriodBean>>(json, object : TypeToken<List<EvaluatePeriodBean>>() {}.type)
        }.doOnNext {
            // The fetched periods replace the cached list before the area request, so the dialog
            // indexes this fresh list.
            evaluatePeriodList = it
        }.flatMap {
            // The areas are requested for the first period's month and year, and both are null
            // when the period list is empty.
            ApiManager.evaluationApi.getEvaluateArea(it.firstOrNull()?.month, it.firstOrNull()?.year)
        }.compose(RxUtils.schedulerTransformer())
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<EvaluateAreaBean?>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    ToastUtils.show(e.message)
                }

                override fun onSuccess(t: RxResponse<EvaluateAreaBean?>) {
                    view.p2vHideLoading()
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else if (t.isSubCodeSuccess) {
                        //有数据
                        val json = (t.bodyMessage ?: "").run {
                            // An empty or "null" area body parses as an empty list.
                            if (this.isBlank() || this.lowercase() == "null") "[]" else this
                        }
                        evaluateAreaList = BvGsonParse.GSON.fromJson<List<EvaluateAreaBean>>(json, object : TypeToken<List<EvaluateAreaBean>>() {}.type)
                        // indexOf relies on the beans' equals and gives -1 when the current
                        // selection is not in the fresh list.
                        val areaSelectPos = evaluateAreaList!!.indexOf(selectEvaluationFilterBean.evaluateArea)
                        val periodSelectPos = evaluatePeriodList!!.indexOf(selectEvaluationFilterBean.evaluatePeriod)
                        // The dialog returns positions that map back into the same cached lists to
                        // rebuild the filter.
                        view.p2vShowAreaBottomDialog(areaSelectPos, periodSelectPos, evaluateAreaList, evaluatePeriodList) { area, period ->
                            changeFilter(evaluateAreaList?.get(area), evaluatePeriodList?.get(period))
                        }
                    } else {
                        ToastUtils.show(t.message)
                    }
                }
            })
    }

    override fun v2pGetLevelText(level: Int?): String? = EvaluateLevel.getLevelText(level)

    override fun v2pGetLevelTextColor(level: Int?): Int = EvaluateLevel.getLevelTextColor(level)

    /**
     * Each known level gets a tinted background resource, and any other or null level gets a
     * transparent one.
     */
    override fun v2pGetLevelBgColor(level: Int?): Int = when (level) {
        EvaluateLevel.LEVEL_PERFECT -> R.color.ui_color_60c86d_16
        EvaluateLevel.LEVEL_GOOD -> R.color.ui_color_1453f0_16
        EvaluateLevel.LEVEL_POOR -> R.color.ui_color_f55e5e_16
        else -> R.color.ui_transparent
    }

    /**
     * 关注/取消关注经纪人
     */
    override fun v2pChangeCollect(collect: Boolean) {
        // Without a loaded detail there is no broker id, so the call returns before changing the
        // UI.
        val brokerId = evaluateDetail?.brokerId?.toLong() ?: return
        // The view shows the new state before the request; an error or unexpected sub-code calls
        // p2vShowUpdateCollectionError instead.
        requireView.p2vShowUpdateCollectionSuccess(collect)
        model.p2mUpdateUserCollectBrokerState(brokerId, collect)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<RxResponse<BrokerDetailsBean>>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vShowUpdateCollectionError()
                    ToastUtils.show(e.message)
                }

                override fun onSuccess(t: RxResponse<BrokerDetailsBean>) {
                    view.p2vHideLoading()
                    if (t.subCode == "000014") {
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else if (t.subCode == "C402000") {
                        requireView.p2vShowUpdateCollectionSuccess(collect)

                        val showText = if (!collect) {
                            BLResUtils.getString(R.string.broker_collection_cancel_success)
                        } else {
                            BLResUtils.getString(R.string.broker_collection_follow_success)
                        }
                        ToastUtils.show(showText)
                    } else {
                        requireView.p2vShowUpdateCollectionError()
                        ToastUtils.show(t.message)
                    }
                }
            })
    }

    private fun scrollView2Bitmap(viewGroup: ViewGroup): Bitmap {
        // The height sums the direct children's heights, so children of 800px and 1200px give
        // 2000px. Drawing into that full canvas renders content past the visible area of the
        // group.
        val scrollHeight = (0 until viewGroup.childCount).sumOf { viewGroup.getChildAt(it).height }
        return Bitmap.createBitmap(viewGroup.width, scrollHeight, Bitmap.Config.ARGB_8888).apply {
            viewGroup.draw(Canvas(this))
        }
    }

    override fun v2pOpenBrokerDetailActivity() {
        // Navigates only when a detail has loaded, passing its broker id and name.
        evaluateDetail?.run { NavHelper.jumpBrokerDetailsActivity(brokerId.toLong(), brokerName) }
    }

    override fun v2pOnCreateAnalysisExtra() = AnalysisExtra(6, accountId.toString())
}
