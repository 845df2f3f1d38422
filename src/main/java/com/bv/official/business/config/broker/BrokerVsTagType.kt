package com.bv.official.business.config.broker

/**
 * 品牌对比标签类型
 */
enum class BrokerVsTagType {
    //正常跳转
    BROKER_VS_TAG_NORMAL,

    //评分
    BROKER_VS_TAG_SCORE,

    //进度
    BROKER_VS_TAG_PROGRESS,

    //监管
    BROKER_VS_TAG_REGULATION,

    //弹框显示
    BROKER_VS_TAG_DIALOG,

    //外链URL
    BROKER_VS_TAG_UNIT,

    //手机
    BROKER_VS_TAG_PHONE,

    //邮箱
    BROKER_VS_TAG_EMAIL,

    //文字加图片
    BROKER_VS_TAG_TEXT_IMG,

    //文字
    BROKER_VS_TAG_TEXT,
}
