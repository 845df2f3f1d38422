/*
 * Groups subCode strings for comparison with RxResponse.subCode, with success values in Success
 * and failure values in Error.
 */
package com.bv.official.business.api.subcode.api

/**
 * api请求错误码，
 * C开头
 */
object GlobalSubCode {

    /**
     * Every value here ends in "00", so isSubCodeSuccess is true for each of them.
     * SUCCESS_NEWS_COMMENT_ATTITUDE and SUCCESS_COMPLAINT_DETAILS both hold "C406400", so a check
     * against either one matches the same reply.
     */
    object Success {
        /**
         * 发表问题
         */
        const val SUCCESS_QUESTION_SEND = "C404F00"

        /**
         * 新闻评论互动成功
         */
        const val SUCCESS_NEWS_COMMENT_ATTITUDE = "C406400"

        /**
         * 问题详情关注 /取消关注
         */
        const val SUCCESS_QUESTION_FOLLOW = "C405700"

        /**
         * 搜索投诉列表
         */
        const val SUCCESS_SEARCH_COMPLAINT = "C405F00"

        /**
         * 查询问题列表成功
         */
        const val SUCCESS_SEARCH_QUESTION = "C405500"

        /**
         * 损失榜动态 排名查询
         */
        const val SUCCESS_RIGHT_RANK_DYNAMIC = "C406700"

        /**
         * 发表新闻评论
         */
        const val SUCCESS_NEWS_COMMENT_SEND = "C406100"

        /**
         * 传播力合约页面查询成功
         */
        const val SUCCESS_SPREAD_SYMBOL = "C404500"

        /**
         * 传播力经纪商页(按周期查询经纪商热度)成功
         */
        const val SUCCESS_SPREAD_BROKER = "C404400"

        /**
         * 发表投诉
         */
        const val SUCCESS_COMPLAINT_SEND = "C406300"

        /**
         * 投诉评论点赞、点踩、取消点踩操作
         */
        const val SUCCESS_GLOBAL_COMMENT_ATTITUDE = "C405400"

        /**
         * 经纪商详情页面，评论点赞操作成功
         */
        const val SUCCESS_BROKER_COMMENT_AGREE_OPERATING = "C401200"

        /**
         * 经纪商，评论详情发送成功
         */
        const val SUCCESS_BROKER_COMMENT_SEND = "C401300"

        /**
         * 经纪商 评论列表查询
         */
        const val SUCCESS_BROKER_COMMENT_SEARCH = "C400C00"

        /**
         * 投诉关注 /取消关注
         */
        const val SUCCESS_COMPLAINT_FOLLOW = "C406900"

        /**
         * 投诉详情关注 /取消关注
         */
        const val SUCCESS_COMPLAINT_DETAILS = "C406400"

        /**
         * 经纪商关注/取消关注
         */
        const val SUCCESS_BROKER_COLLECTION = "C402000"

        /**
         * 传播力-经纪商详情页面，经纪商总览
         */
        const val SUCCESS_SPREAD_OVERVIEW = "C404600"
    }

    /**
     * ERROR_SPREAD_OVERVIEW shares its first five characters with SUCCESS_SPREAD_OVERVIEW but ends
     * in "01", so isSubCodeSuccess is false for it.
     */
    object Error {
        /**
         * 传播力-经纪商详情页面，经纪商总览
         */
        const val ERROR_SPREAD_OVERVIEW = "C404601"
    }
}
