/*
 * Defines the string tags that name each kind of app event, from notice messages and login changes
 * to broker filtering, complaints and comment results. All values are distinct, and all but two
 * equal their constant's name. A new tag needs a value no other constant uses, or two events would
 * share one tag.
 */
package com.bv.official.business.event

object RxEventTag {

    //首页调转到经纪人搜索，根据某个国家搜索经纪人
    const val EVENT_HOME_SUPPORT_BROKER_COUNTRY = "EVENT_HOME_SUPPORT_BROKER_COUNTRY"


    //公告
    const val EVENT_NEWS_DETAILS = "EVENT_NEWS_DETAILS"

    //公告 http
    const val EVENT_NEWS_DETAILS_URL = "EVENT_NEWS_DETAILS_URL"

    //接收到了一条系统推送
    const val EVENT_NOTICE_MESSAGE_RECEIVE = "EVENT_NOTICE_MESSAGE_RECEIVE"

    //已读所有的消息
    const val EVENT_NOTICE_READ_ALL = "EVENT_NOTICE_READ_ALL"

    //已读某一类型的消息
    const val EVENT_NOTICE_CLEAR_UNREAD_BY_TYPE = "EVENT_NOTICE_CLEAR_UNREAD_BY_TYPE"

    //未读消息数量变化
    const val EVENT_NOTICE_UNREAD_COUNT_CHANGE = "EVENT_NOTICE_UNREAD_COUNT_CHANGE"

    // 消息通知栏跳转
    const val EVENT_NOTICE_MESSAGE_JUMP = "EVENT_NOTICE_MESSAGE_JUMP"

    // 关闭设置界面
    const val EVENT_SETTING_FINISH = "EVENT_SETTING_FINISH"

    // 登录界面登录成功
    const val EVENT_LOGIN_FINISH = "EVENT_LOGIN_FINISH"

    // 用户登录或登出
    const val EVENT_LOGIN_STATE_CHANGE = "EVENT_LOGIN_STATE_CHANGE"


    // 首页页面选中指定标签
    const val EVENT_MAIN_SELECT = "EVENT_MAIN_SELECT"

    /**
     * Three broker list tags: a filter result, a request to open the filter, and a change of sort
     * type.
     */
    const val EVENT_BROKER_FILTER_RESULT = "EVENT_BROKER_FILTER_RESULT"
    const val EVENT_BROKER_FILTER_OPEN = "EVENT_BROKER_FILTER_OPEN"
    const val EVENT_BROKER_CHANGE_SORT_TYPE = "EVENT_BROKER_CHANGE_SORT_TYPE"

    // 发表意见反馈
    const val EVENT_MAIN_SUMMIT = "EVENT_MAIN_SUMMIT"

    // 右边侧滑界面点击
    const val EVENT_RIGHT_CURRENT_INTRODUCE = "EVENT_RIGHT_CURRENT_INTRODUCE"

    // 投诉与建议过滤字段
    const val EVENT_FILTER_COMPLAINT_TAG = "EVENT_TAG_FILTER_COMPLAINT"
    const val EVENT_FILTER_COMPLAINT_TYPE = "EVENT_FILTER_COMPLAINT_TYPE"
    /**
     * Like EVENT_FILTER_COMPLAINT_TAG above, this value puts TAG before FILTER and so differs from
     * the constant's name; any literal written by hand must match the value, not the name.
     */
    const val EVENT_FILTER_QUESTION_TAG = "EVENT_TAG_FILTER_QUESTION"

    const val EVENT_RIGHT_FRAGMENT_REFRESH_COMPLAINT = "EVENT_RIGHT_FRAGMENT_REFRESH_COMPLAINT"
    const val EVENT_RIGHT_FRAGMENT_REFRESH_QUESTION = "EVENT_RIGHT_FRAGMENT_REFRESH_QUESTION"

    // 投诉与建议进度发表意见，刷新进度内容
    const val EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS = "EVENT_ADD_COMPLAINT_PROGRESS_SUCCESS"


    // 投诉语建议结束刷新
    const val EVENT_RIGHT_FRAGMENT_FINISH_REFRESH = "EVENT_RIGHT_FRAGMENT_FINISH_REFRESH"

    // 经纪人评论或者子评论发表成功
    const val EVENT_BROKER_COMMENT_SEND_SUCCESS = "EVENT_BROKER_COMMENT_SEND_SUCCESS"
    const val EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS =
        "EVENT_GLOBAL_COMMENT_LEVEL1_SEND_SUCCESS"
    const val EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS =
        "EVENT_GLOBAL_COMMENT_LEVEL2_SEND_SUCCESS"
    /**
     * Global comments get separate like and dislike result tags, while broker comments below use
     * agree and disagree, and global comments have only an agree tag.
     */
    const val EVENT_GLOBAL_COMMENT_ATTITUDE_LIKE_RESULT =
        "EVENT_GLOBAL_COMMENT_ATTITUDE_LIKE_RESULT"
    const val EVENT_GLOBAL_COMMENT_ATTITUDE_DISLIKE_RESULT =
        "EVENT_GLOBAL_COMMENT_ATTITUDE_DISLIKE_RESULT"

    const val EVENT_BROKER_COMMENT_AGREE_RESULT =
        "EVENT_BROKER_COMMENT_AGREE_RESULT"
    const val EVENT_BROKER_COMMENT_DISAGREE_RESULT =
        "EVENT_BROKER_COMMENT_DISAGREE_RESULT"

    const val EVENT_GLOBAL_COMMENT_AGREE_RESULT =
        "EVENT_GLOBAL_COMMENT_AGREE_RESULT"

    const val EVENT_USER_INFO_CHANGE = "EVENT_USER_INFO_CHANGE"

    /**
     * Has its own value, apart from EVENT_LOGIN_FINISH and EVENT_LOGIN_STATE_CHANGE, so it names a
     * third login event.
     */
    const val EVENT_LOGIN_RESULT_SUCCESS = "EVENT_LOGIN_RESULT_SUCCESS"

    const val EVENT_EVALUATION_SHOW_AREA_DIALOG = "EVENT_EVALUATION_SHOW_AREA_DIALOG"

    const val EVENT_EVALUATION_CHANGE_AREA = "EVENT_EVALUATION_CHANGE_AREA"


}
