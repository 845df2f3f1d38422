/*
 * Starts app screens by string route key through SimpleRouterApp, and switches the main screen's
 * tabs by posting RxBus events. Each jump method packs its arguments into a Bundle under generic,
 * position-like keys such as KEY_STRING, KEY_STRING_SECOND, KEY_LONG and KEY_INTEGER, so the
 * receiving screen must read the same key for each meaning; swapping two arguments of the same
 * type still compiles but silently swaps what the screen shows. The selector methods form a round
 * trip: jumpSelectorActivityForResult picks a request code from the data type and starts for
 * result, and the caller's onActivityResult then hands its three arguments to the matching obtain
 * method, which returns the chosen list or null. Several jumps go through isVisitorJumpActivity,
 * which reads AppConfigHelper.hasLoginHistory and opens the login screen instead of the target
 * when that flag is false.
 */
package com.bv.official.business.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bv.official.business.api.bean.broker.BrokerSelectBean
import com.bv.official.business.api.bean.comment.CommentCountBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.api.bean.login.ThirdUserBean
import com.bv.official.business.config.common.SelectorDataType
import com.bv.official.business.config.login.BindEmailPageType
import com.bv.official.business.config.login.JumpType
import com.bv.official.business.config.main.MainBottomTabIndex
import com.bv.official.business.event.RxEvent
import com.bv.official.business.global.activity.web.HtmlType
import com.bv.official.business.helper.common.AppConfigHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.router.SimpleRouterApp
import com.bv.official.common.rxbus.RxBus
import com.bv.official.ui.slideview.SlideTipsContentBean
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.common.utils.BLScreenInfoUtils

/**
 * 功能: 页面跳转帮助类.
 */
object NavHelper {


  //region 引导页

  /**
   * 跳转到 [IntroActivity].
   */
  @JvmStatic
  fun jumpIntroActivity() {
    // Takes no extras, so the route key alone decides which screen opens.
    SimpleRouterApp.get().startActivity("MAIN_INTRO_ACTIVITY")
  }


  //endregion

  //region 首页


  /**
   * 跳转到 [MainActivity].
   */
  @JvmStatic
  fun jumpMainActivity() {
    SimpleRouterApp.get().startActivity("MAIN_MAIN_ACTIVITY")
  }

  //endregion

  //region 搜索

  /**
   * 跳转到 [SearchActivity].
   */

  @JvmStatic
  fun jumpSearchActivity() {
    SimpleRouterApp.get().startActivity("HOME_SEARCH_ACTIVITY")
  }

  //endregion

  //region 新闻

  /**
   * 跳转到 [NewsDetailsActivity].
   */
  @JvmStatic
  fun jumpNewsDetailsActivity(targetId: Long) {
    // The id travels under KEY_LONG, the same key the broker, regulator and right detail screens
    // use for their own ids, so the route key is what tells the receiver which kind of id it
    // holds.
    SimpleRouterApp.get().startActivity(
      "HOME_NEWS_DETAILS_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", targetId) })
  }

  //endregion


  //region 活动

  /**
   * 跳转到 [WebActivity].
   */
  @JvmStatic
  fun jumpWebActivity(title: String, url: String) {
    // Title goes under KEY_STRING and url under KEY_STRING_SECOND; the summit and html jumps use
    // the same two-string layout, so the receiver tells the two values apart only by key.
    SimpleRouterApp.get().startActivity(
      "BUSINESS_WEB_ACTIVITY",
      Bundle().apply {
        putString("KEY_STRING", title)
        putString("KEY_STRING_SECOND", url)
      })
  }
  /**
   * 跳转到 [BannerWebActivity].
   */
  @JvmStatic
  fun jumpBannerWebActivity(title: String, url: String, isShowToolbar: Boolean = true) {
    // 跳转的时候链接加参数
    val builder = Uri.parse(url).buildUpon()
      .appendQueryParameter("clientType", "2")
      .appendQueryParameter("deviceId", BLDeviceUtils.getDeviceUniqueId())
      .appendQueryParameter("version", BLAppUtils.getAppVersionName())
      .appendQueryParameter("statusBarHeight", BLConvertUtils.px2dp(BLScreenInfoUtils.getStatusBarHeight(BLAndroidUtils.app())).toString())
      .appendQueryParameter("canCashOut", "app")
    // The userId parameter is added only when a login has happened before, so visitor links carry
    // the device, version and status bar values but no user id; this is the same flag
    // isVisitorJumpActivity checks.
    if (AppConfigHelper.hasLoginHistory) builder.appendQueryParameter("userId", UserHelper.uid.toString())
    // The Bundle carries the rebuilt link with the query parameters, not the raw url passed in,
    // and appendQueryParameter encodes each value before it is added.
    SimpleRouterApp.get().startActivity(
      "BUSINESS_BANNER_WEB_ACTIVITY",
      Bundle().apply {
        putString("KEY_STRING", title)
        putString("KEY_STRING_SECOND", builder.toString())
        // isShowToolbar defaults to true, so callers that leave it out always get a toolbar.
        putBoolean("KEY_BOOLEAN", isShowToolbar)
      })
  }


  //endregion

  //region 峰会

  /**
   * 跳转到 [SummitActivity].
   */
  @JvmStatic
  fun jumpSummitActivity(title: String, url: String) {
    SimpleRouterApp.get().startActivity(
      "BUSINESS_SUMMIT_ACTIVITY",
      Bundle().apply {
        putString("KEY_STRING", title)
        putString("KEY_STRING_SECOND", url)
      })
  }

  //endregion

  //region html

  /**
   * 跳转到 [HtmlActivity].
   */
  @JvmStatic
  fun jumpHtmlActivity(title: String, html: String, type: Int = HtmlType.HTML_TYPE_DEFAULT) {
    // The html text itself, not a url, goes under KEY_STRING_SECOND, and the page type under
    // KEY_INTEGER falls back to HtmlType.HTML_TYPE_DEFAULT when the caller omits it.
    SimpleRouterApp.get().startActivity(
      "BUSINESS_HTML_ACTIVITY",
      Bundle().apply {
        putString("KEY_STRING", title)
        putString("KEY_STRING_SECOND", html)
        putInt("KEY_INTEGER", type)
      })
  }

  //endregion





  //region 选择器

  /**
   * 跳转到 [SelectorActivity].
   */
  @JvmStatic
  fun jumpSelectorActivityForResult(
    fragmentActivity: AppCompatActivity,
    searchMode: Boolean = false,
    dataType: Int = SelectorDataType.PAGE_SELECTOR_BROKERS,
    multipleCheckMode: Boolean = true,
    enableInput: Boolean = false,
    multipleMaxSelectSize: Int = 0
  ) {
    // 请求码与 obtainSelectorFor...ActivityResult 中的判断对应
    val requestCode: Int = when (dataType) {
      // Three broker data types share one broker request code, so their results are all read by
      // obtainSelectorForBrokerActivityResult; the country type gets its own code, and any other
      // type is sent with code 0, which neither obtain method accepts, so its result always comes
      // back as null.
      SelectorDataType.PAGE_SELECTOR_BROKERS -> NavIntentCode.REQUEST_CODE_SELECT_BROKER
      SelectorDataType.PAGE_SELECTOR_COUNTRY -> NavIntentCode.REQUEST_CODE_SELECT_COUNTRY
      SelectorDataType.PAGE_SELECTOR_BROKERS_NO_SCAM -> NavIntentCode.REQUEST_CODE_SELECT_BROKER
      SelectorDataType.PAGE_SELECTOR_BROKERS_ALL -> NavIntentCode.REQUEST_CODE_SELECT_BROKER
      else -> 0
    }
    // Starting from the activity routes the result to that activity's onActivityResult, where the
    // obtain methods are expected to be called.
    SimpleRouterApp.get().startActivityForResult(fragmentActivity, "BUSINESS_SELECTOR_ACTIVITY", requestCode,
      Bundle().apply {
        putBoolean("KEY_BOOLEAN", searchMode)
        putBoolean("KEY_BOOLEAN_SECOND", multipleCheckMode)
        // enableInput is written under KEY_BOOLEAN_THIRD only in this overload; the fragment
        // overload never sets that key, so the selector sees it missing there.
        putBoolean("KEY_BOOLEAN_THIRD", enableInput)
        putInt("KEY_INTEGER", dataType)
        putInt("KEY_INTEGER_SECOND", multipleMaxSelectSize)
      })
  }

  /**
   * 跳转到 [SelectorActivity].
   *
   * [enableShowAll] 是否显示全部
   */
  @JvmStatic
  fun jumpSelectorActivityForResult(
    fragment: Fragment,
    searchMode: Boolean = false,
    dataType: Int = SelectorDataType.PAGE_SELECTOR_BROKERS,
    multipleCheckMode: Boolean = true,
    multipleMaxSelectSize: Int = 0,
    enableShowAll: Boolean = false,
    selectedData: ArrayList<SlideTipsContentBean?>? = null,
  ) {
    // Only the broker and country types get a nonzero code here; every other dataType is sent with
    // 0, and an obtain method never returns a list for that code.
    val requestCode: Int = when (dataType) {
      SelectorDataType.PAGE_SELECTOR_BROKERS -> NavIntentCode.REQUEST_CODE_SELECT_BROKER
      SelectorDataType.PAGE_SELECTOR_COUNTRY -> NavIntentCode.REQUEST_CODE_SELECT_COUNTRY
      else -> 0
    }
    // Starting from the fragment routes the result to the fragment's own onActivityResult rather
    // than to its host activity.
    SimpleRouterApp.get().startActivityForResult(fragment, "BUSINESS_SELECTOR_ACTIVITY", requestCode,
      Bundle().apply {
        putBoolean("KEY_BOOLEAN", searchMode)
        putBoolean("KEY_BOOLEAN_SECOND", multipleCheckMode)
        putInt("KEY_INTEGER", dataType)
        putInt("KEY_INTEGER_SECOND", multipleMaxSelectSize)
        // enableShowAll uses KEY_BOOLEAN_FOURTH while KEY_BOOLEAN_THIRD stays unset, so the two
        // overloads never share a meaning for a key.
        putBoolean("KEY_BOOLEAN_FOURTH", enableShowAll)
        // selectedData may be null and is stored as null under KEY_SERIALIZABLE, so the selector
        // must handle both a missing and a null preselection; the same key carries the chosen list
        // back in the result intent.
        putSerializable("KEY_SERIALIZABLE", selectedData)
      })
  }

  /**
   * Meant to be called from onActivityResult with the raw arguments passed through unchanged; a
   * wrong request code, a cancelled result or a missing extra gives null rather than an exception,
   * so it can be called for every result.
   */
  @JvmStatic
  fun obtainSelectorForBrokerActivityResult(requestCode: Int, resultCode: Int, data: Intent?): ArrayList<SlideTipsContentBean>? {
    // Returns the list only for request code 1111 with RESULT_OK and a non-null intent; every
    // other case gives null. Because dataType 0, 2 and 3 all map to 1111 in the activity overload,
    // their results all arrive here. Only the container is checked as an ArrayList, so the element
    // type rests on the selector returning SlideTipsContentBean items for that code.
    return if (requestCode == NavIntentCode.REQUEST_CODE_SELECT_BROKER && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        val serializable = data.getSerializableExtra("KEY_SERIALIZABLE")
        if (serializable is ArrayList<*>) serializable as ArrayList<SlideTipsContentBean> else null
      } else null
    } else null
  }

  /**
   * Mirrors the broker version but tests the country request code, so a null return means wrong
   * code, a result other than RESULT_OK, no intent, or an extra that is not an ArrayList; the
   * element cast is unchecked in the same way.
   */
  @JvmStatic
  fun obtainSelectorForCountryActivityResult(requestCode: Int, resultCode: Int, data: Intent?): ArrayList<SlideTipsContentBean>? {
    return if (requestCode == NavIntentCode.REQUEST_CODE_SELECT_COUNTRY && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        val serializable = data.getSerializableExtra("KEY_SERIALIZABLE")
        if (serializable is ArrayList<*>) serializable as ArrayList<SlideTipsContentBean> else null
      } else null
    } else null
  }

  //endregion

  //region 分享

  @JvmStatic
  fun jumpShareImageActivity(contentPath: String, saveFileName: String? = null) {
    // contentPath is always written, while KEY_STRING_SECOND is written only for a non-null
    // saveFileName, so the share screen sees the key absent rather than holding null.
    SimpleRouterApp.get().startActivity(
      "BUSINESS_SHARE_IMAGE_ACTIVITY",
      Bundle().apply {
        putString("KEY_STRING", contentPath)
        saveFileName?.let { putString("KEY_STRING_SECOND", it) }
      })

  }

  //endregion

  //region 登录注册

  /**
   * 跳转到 [LoginMainActivity].
   */
  @JvmStatic
  fun jumpLoginActivity(type: Int = JumpType.JUMP_TYPE_FINISH) {
    // The default JUMP_TYPE_FINISH is also what the one-argument isVisitorJumpActivity passes,
    // because it calls this method without a type.
    SimpleRouterApp.get().startActivity(
      "LOGIN_MAIN_ACTIVITY",
      Bundle().apply { putInt("KEY_INTEGER", type) }
    )
  }

  /**
   * 跳转到 [RegisterActivity].
   */
  @JvmStatic
  fun jumpRegisterActivity() {
    SimpleRouterApp.get().startActivity("LOGIN_REGISTER_ACTIVITY")
  }

  @JvmStatic
  @JvmOverloads
  fun jumpEmailSignInActivity(autoFillEmail: String? = null, type: Int = JumpType.JUMP_TYPE_MAIN) {
    SimpleRouterApp.get().startActivity(
      "LOGIN_SIGN_IN_EMAIL_ACTIVITY",
      Bundle().apply {
        // autoFillEmail may be null and is still put under KEY_STRING, and the default type here
        // is JUMP_TYPE_MAIN rather than the JUMP_TYPE_FINISH default of jumpLoginActivity.
        putString("KEY_STRING", autoFillEmail)
        putInt("KEY_INTEGER", type)
      }
    )
  }

  @JvmStatic
  fun jumpEmailSignUpActivity() {
    SimpleRouterApp.get().startActivity("LOGIN_SIGN_UP_EMAIL_ACTIVITY")
  }

  @JvmStatic
  fun jumpForgetPsdActivity() {
    SimpleRouterApp.get().startActivity("LOGIN_FORGET_PSD_ACTIVITY")

  }

  @JvmStatic
  fun jumpBindEmailActivity(thirdUserBean: ThirdUserBean, @BindEmailPageType pageType: Int) {
    SimpleRouterApp.get().startActivity(
      "LOGIN_BIND_EMAIL_ACTIVITY",
      Bundle().apply {
        // The whole third-party user bean is serialized into the Bundle, so it must stay
        // Serializable for this call to work.
        putSerializable("KEY_SERIALIZABLE", thirdUserBean)
        putInt("KEY_INTEGER", pageType)
      }
    )
  }

  @JvmStatic
  fun jumpCheckEmailActivity(email: String, type: Int = 0) {
    // type defaults to 0 and is always written, so the check email screen can read KEY_INTEGER
    // without looking for a missing key.
    SimpleRouterApp.get().startActivity(
      "LOGIN_CHECK_EMAIL_ACTIVITY",
      Bundle().apply {
        putString("KEY_STRING", email)
        putInt("KEY_INTEGER", type)
      }
    )
  }

  //endregion

  //region 券商

  /**
   * 跳转到 [BrokerVsActivity].
   */
  @JvmStatic
  fun jumpBrokerVsActivity() {
    SimpleRouterApp.get().startActivity("HOME_BROKER_VS_ACTIVITY")
  }

  /**
   * 跳转到 [BrokerComparedActivity].
   */
  @JvmStatic
  fun jumpBrokerComparedActivity(bean: BrokerSelectBean? = null) {
    // bean defaults to null and is still put under KEY_SERIALIZABLE, so the compared screen must
    // accept a null bean when it is opened without a preselected broker.
    SimpleRouterApp.get().startActivity(
      "BROKER_COMPARED_ACTIVITY",
      Bundle().apply {
        putSerializable("KEY_SERIALIZABLE", bean)
      })
  }

  /**
   * 跳转到 [TradeLiveSpreadActivity].
   */
  @JvmStatic
  fun jumpTradeEnvVsActivity() {
    SimpleRouterApp.get().startActivity("HOME_TRADE_LIVE_SPREAD_ACTIVITY")
  }

  /**
   * 跳转到 [RegulatorListActivity].
   */
  @JvmStatic
  fun jumpRegulatorListActivity() {
    SimpleRouterApp.get().startActivity("HOME_REGULATORS_LIST_ACTIVITY")
  }

  //endregion



  //region 测评

  /**
   * 跳转到 [EvaluationHomeActivity].
   */
  @JvmStatic
  fun jumpEvaluationHomeActivity() {
    SimpleRouterApp.get().startActivity("EVALUATION_HOME_ACTIVITY")
  }

  /**
   * 跳转到 [EvaluationRankingActivity].
   */
  @JvmStatic
  fun jumpEvaluationRankingActivity(categories: Int, filterBean: EvaluationFilterBean) {
    // The filter goes in as a Parcelable, so the receiver has to read KEY_PARCELABLE with
    // getParcelable rather than getSerializable; the detail jump below passes its filter the same
    // way.
    SimpleRouterApp.get().startActivity(
      "EVALUATION_RANKING_ACTIVITY",
      Bundle().apply {
        putInt("KEY_INTEGER", categories) // 排序类型
        putParcelable("KEY_PARCELABLE", filterBean) // 过滤参数
      })
  }

  /**
   * 跳转到 [EvaluationDetailActivity].
   */
  @JvmStatic
  fun jumpEvaluationDetailActivity(accountId: Int, filterBean: EvaluationFilterBean) {
    SimpleRouterApp.get().startActivity(
      "EVALUATION_DETAIL_ACTIVITY",
      Bundle().apply {
        putInt("KEY_INTEGER", accountId) // 账户id
        putParcelable("KEY_PARCELABLE", filterBean) // 过滤参数
      })
  }
  //endregion

  //region 券商诈骗

  /**
   * 跳转到 [BrokerScamActivity].
   */
  @JvmStatic
  fun jumpScamActivity() {
    SimpleRouterApp.get().startActivity("BROKER_SCAM_ACTIVITY")
  }
  //endregion


  //region 监管机构

  /**
   * 跳转到 [RegulatorsDetailsActivity].
   */
  @JvmStatic
  fun jumpRegulatorDetailsActivity(
    regulatorId: Long,
    regulatorName: String = "",
    fullName: String = "",
  ) {
    // Both names default to an empty string, so the two string keys are always present even when
    // only the id is known.
    SimpleRouterApp.get().startActivity(
      "HOME_REGULATORS_DETAILS_ACTIVITY",
      Bundle().apply {
        putLong("KEY_LONG", regulatorId)
        putString("KEY_STRING", regulatorName)
        putString("KEY_STRING_SECOND", fullName)
      })
  }

  //endregion

  //region 我的

  /**
   * 跳转到 [ProfileActivity].
   */
  @JvmStatic
  fun jumpProfileActivity() {
    // A caller without login history is sent to the login screen with the default jump type, and
    // the profile route is not started in that call.
    isVisitorJumpActivity {
      SimpleRouterApp.get().startActivity("MINE_PROFILE_ACTIVITY")
    }
  }


  /**
   * 跳转到 [FavoritesActivity].
   */
  @JvmStatic
  fun jumpFavoritesActivity() {
    // Gated the same way as the profile jump, so without login history only the login screen
    // opens.
    isVisitorJumpActivity {
      SimpleRouterApp.get().startActivity("MINE_FAVORITES_ACTIVITY")
    }
  }

  /**
   * 跳转到 [FollowingRightActivity].
   */
  @JvmStatic
  fun jumpFollowingRightActivity(type: Int, title: String) {
    // The extras are built inside the lambda, so nothing is packed when the login check sends the
    // caller to the login screen instead.
    isVisitorJumpActivity {
      SimpleRouterApp.get().startActivity(
        "MINE_FOLLOWING_RIGHT_ACTIVITY",
        Bundle().apply {
          putInt("KEY_INTEGER", type)
          putString("KEY_STRING", title)
        })
    }
  }


  /**
   * 跳转到 [EditCommonActivity].
   */
  @JvmStatic
  fun jumpEditCommonActivity() {
    SimpleRouterApp.get().startActivity("MINE_EDIT_COMMON_ACTIVITY")
  }


  /**
   * 跳转到 [SettingActivity].
   */
  @JvmStatic
  fun jumpSettingActivity() {
    SimpleRouterApp.get().startActivity("MINE_SETTING_ACTIVITY")

  }

  /**
   * 跳转到 [FeedbackActivity].
   */
  @JvmStatic
  fun jumpFeedbackActivity() {
    SimpleRouterApp.get().startActivity("MINE_FEEDBACK_ACTIVITY")
  }

  /**
   * 跳转到 [AboutActivity].
   */
  @JvmStatic
  fun jumpAboutActivity() {
    SimpleRouterApp.get().startActivity("MINE_ABOUT_ACTIVITY")
  }

  @JvmStatic
  fun jumpJoinActivity() {
    SimpleRouterApp.get().startActivity("MINE_JOIN_ACTIVITY")
  }

  /**
   * 跳转到 [FeedbackSubmitActivity].
   */
  @JvmStatic
  fun jumpFeedbackSubmitActivity(typeGenerally: Int) {
    SimpleRouterApp.get().startActivity(
      "MINE_FEEDBACK_SUBMIT_ACTIVITY",
      Bundle().apply {
        putInt("KEY_INTEGER", typeGenerally)
      })
  }

  /**
   * 跳转到 [EmailVerifyActivity].
   */
  @JvmStatic
  fun jumpEmailVerifyActivity() {
    SimpleRouterApp.get().startActivity("MINE_EMAIL_VERIFY_ACTIVITY")
  }


  /**
   * 跳转到 [ChangePassWordActivity].
   */
  @JvmStatic
  fun jumpChangePasswordActivity() {
    SimpleRouterApp.get().startActivity("MINE_CHANG_PASSWORD_ACTIVITY")

  }


  /**
   * 跳转到 [NotificationActivity].
   */
  @JvmStatic
  fun jumpNotificationActivity() {
    SimpleRouterApp.get().startActivity("MINE_NOTIFICATION_ACTIVITY")
  }

  /**
   * 跳转到 [MessageCenterActivity].
   */
  @JvmStatic
  fun jumpMessageCenterActivity(initIndex: Int = 0) {
    // initIndex defaults to 0, which the message center reads from KEY_INTEGER when it opens.
    SimpleRouterApp.get().startActivity(
      "MINE_MESSAGE_CENTER_ACTIVITY",
      Bundle().apply { putInt("KEY_INTEGER", initIndex) })
  }

  /**
   * 跳转到 [DeleteAccountActivity].
   */
  @JvmStatic
  fun jumpDeleteAccountActivity() {
    SimpleRouterApp.get().startActivity("MINE_DELETE_ACCOUNT_ACTIVITY")
  }
  //endregion

  //region 券商详情

  /**
   * 跳转到 [BrokerDetailsActivity].
   */
  @JvmStatic
  fun jumpBrokerDetailsActivity(brokerId: Long, brokerName: String = "") {
    // brokerName defaults to an empty string and is always written alongside the id.
    SimpleRouterApp.get().startActivity(
      "BROKER_DETAILS_ACTIVITY",
      Bundle().apply {
        putLong("KEY_LONG", brokerId)
        putString("KEY_STRING", brokerName)
      })
  }

  //endregion

  //region 二级券商页

  /**
   * 跳转到 [BrokerAccountActivity].
   */
  @JvmStatic
  fun jumpBrokerAccountActivity(brokerId: Long) {
    SimpleRouterApp.get().startActivity(
      "BROKER_ACCOUNT_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", brokerId) })
  }

  /**
   * 跳转到 [BrokerNewsActivity].
   */
  @JvmStatic
  fun jumpBrokerNewsActivity(brokerId: String) {
    // Unlike the other broker pages, the broker id here is a String under KEY_STRING, so this
    // screen must read it as a string, not from KEY_LONG.
    SimpleRouterApp.get().startActivity(
      "BROKER_NEWS_ACTIVITY",
      Bundle().apply { putString("KEY_STRING", brokerId) })
  }

  /**
   * 跳转到 [BrokerRegulatoryActivity].
   */
  @JvmStatic
  fun jumpBrokerRegulatoryActivity(brokerId: Long, regulatoryId: Long) {
    // The broker id goes under KEY_LONG and the regulator id under KEY_LONG_SECOND; passing them
    // in the other order still compiles but swaps them for the receiver.
    SimpleRouterApp.get().startActivity(
      "BROKER_REGULATORY_ACTIVITY",
      Bundle().apply {
        putLong("KEY_LONG", brokerId)
        putLong("KEY_LONG_SECOND", regulatoryId)
      })
  }

  /**
   * 跳转到 [BrokerRightActivity].
   */
  @JvmStatic
  fun jumpBrokerRightActivity(brokerId: Long) {
    SimpleRouterApp.get().startActivity(
      "BROKER_RIGHT_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", brokerId) })

  }

  /**
   * 跳转到 [BrokerServiceActivity].
   */
  @JvmStatic
  fun jumpBrokerServiceActivity(brokerId: Long) {
    SimpleRouterApp.get().startActivity(
      "BROKER_SERVICE_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", brokerId) })
  }

  /**
   * 跳转到 [BrokerDynamicActivity].
   */
  @JvmStatic
  fun jumpBrokerDynamicActivity(brokerId: Long) {
    SimpleRouterApp.get().startActivity(
      "BROKER_DYNAMIC_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", brokerId) })
  }

  /**
   * 跳转到 [BrokerDepositActivity].
   */
  @JvmStatic
  fun jumpBrokerDepositActivity(brokerId: Long) {
    SimpleRouterApp.get().startActivity(
      "BROKER_DEPOSIT_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", brokerId) })
  }

  /**
   * 跳转到 [BrokerCommentActivity].
   */
  @JvmStatic
  fun jumpBrokerCommentActivity(
    brokerId: Long,
    brokerName: String,
    countBean: CommentCountBean,
    riskLevel: Int,
  ) {
    // Four extras of different types go under four different keys; the count bean is serialized,
    // so it must stay Serializable.
    SimpleRouterApp.get().startActivity(
      "BROKER_COMMENT_ACTIVITY",
      Bundle().apply {
        putLong("KEY_LONG", brokerId)
        putInt("KEY_INTEGER", riskLevel)
        putString("KEY_STRING", brokerName)
        putSerializable("KEY_SERIALIZABLE", countBean)
      })
  }

  /**
   * 跳转到 [BrokerCommentSubmitActivity].
   */
  @JvmStatic
  fun jumpBrokerCommentSubmitActivity(brokerId: Long, riskLevel: Int) {
    // riskLevel travels under KEY_INTEGER, the same key the comment list jump uses for it.
    SimpleRouterApp.get().startActivity(
      "BROKER_COMMENT_SUBMIT_ACTIVITY",
      Bundle().apply {
        putLong("KEY_LONG", brokerId)
        putInt("KEY_INTEGER", riskLevel)
      }
    )
  }

  //endregion

  //region 会员权益

  /**
   * 跳转到 [RightVideoActivity].
   */
  @JvmStatic
  fun jumpRightVideoActivity(rightId: Long) {
    SimpleRouterApp.get().startActivity(
      "RIGHT_VIDEO_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", rightId) })
  }

  //endregion

  //region 权益 提问提交

  /**
   * 跳转到 [RightQuestionSubmitActivity].
   */
  @JvmStatic
  fun jumpRightQuestionSubmitActivity() {
    SimpleRouterApp.get().startActivity("RIGHT_QUESTION_SUBMIT_ACTIVITY")
  }

  //endregion

  //region 权益 投诉提交

  /**
   * 跳转到 [RightComplaintSubmitActivity].
   */
  @JvmStatic
  fun jumpRightComplaintSubmitActivity() {
    SimpleRouterApp.get().startActivity("RIGHT_COMPLAINT_SUBMIT_ACTIVITY")
  }

  //endregion

  //region 权益 问题详情

  /**
   * 跳转到 [RightQuestionDetailsActivity].
   */
  @JvmStatic
  fun jumpRightQuestionDetailsActivity(questionId: Long) {
    SimpleRouterApp.get().startActivity(
      "RIGHT_QUESTION_DETAILS_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", questionId) })
  }

  //endregion

  //region 权益 投诉详情

  /**
   * 跳转到 [RightComplaintDetailsActivity].
   */
  @JvmStatic
  fun jumpRightComplaintDetailsActivity(complaintId: Long) {
    SimpleRouterApp.get().startActivity(
      "RIGHT_COMPLAINT_DETAILS_ACTIVITY",
      Bundle().apply { putLong("KEY_LONG", complaintId) })
  }
  //endregion

  //region 会员榜单

  /**
   * 跳转到 [RightRankActivity].
   */
  @JvmStatic
  fun jumpRightRankActivity() {
    SimpleRouterApp.get().startActivity("RIGHT_RANK_ACTIVITY")
  }
  //endregion

  //region 切换tab 页

  /**
   * RxBus 触发切换 [MainActivity]的tab 页.
   */
  @JvmStatic
  fun switchMainTabBrokers(selectSortType: Int? = null) {
    // 发送通知 券商排序按钮触发重置事件
    selectSortType?.let { RxBus.getDefault().post((RxEvent()).apply { dataInt = it }, "EVENT_BROKER_CHANGE_SORT_TYPE") }
    // 发送通知 触发切换Main
    RxBus.getDefault().post(RxEvent().apply { dataInt = MainBottomTabIndex.BROKER_PAGE }, "EVENT_MAIN_SELECT")
  }

  /**
   * Posts only the tab index under the EVENT_MAIN_SELECT tag; unlike the broker tab switch, no
   * sort type event goes out first.
   */
  @JvmStatic
  fun switchMainTabRight() {
    // 发送通知 触发切换Main
    RxBus.getDefault().post(RxEvent().apply { dataInt = MainBottomTabIndex.RIGHT_PAGE }, "EVENT_MAIN_SELECT")
  }

  /**
   * Uses the same tag and event shape as the other tab switches, so only dataInt decides which tab
   * is chosen.
   */
  @JvmStatic
  fun switchMainTabMine() {
    // 发送通知 触发切换Main
    RxBus.getDefault().post(RxEvent().apply { dataInt = MainBottomTabIndex.MINE_PAGE }, "EVENT_MAIN_SELECT")
  }

  /**
   * The action runs only when AppConfigHelper.hasLoginHistory is true; otherwise the login screen
   * opens with its default jump type, and the action is dropped rather than kept for after login.
   */
  @JvmStatic
  fun isVisitorJumpActivity(action: () -> Unit) {
    if (!AppConfigHelper.hasLoginHistory) jumpLoginActivity() else action()
  }

  /**
   * Same gate as above, but the given type is passed to the login screen, so callers choose what
   * login does once it finishes.
   */
  @JvmStatic
  fun isVisitorJumpActivity(type: Int, action: () -> Unit) {
    if (!AppConfigHelper.hasLoginHistory) jumpLoginActivity(type) else action()
  }
  //endregion
}
