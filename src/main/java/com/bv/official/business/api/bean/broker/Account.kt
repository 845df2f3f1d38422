/*
 * Holds one broker account's trading conditions as defaulted, mostly nullable fields, and turns a
 * few of them into display text. The three getters read the current field values on each call, so
 * their output follows any later change to the mutable properties. The platform and trade-volume
 * getters skip null or empty parts and put a separator only between parts that are present. The
 * spread getter picks one of two localized labels from the app's string resources.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.business.R
import com.bv.official.ui.utils.joinToStringOrDash
import com.galvenia.common.utils.BLAndroidUtils

/**
 * Every parameter has a default, so an instance can be built with no arguments; most fields can
 * still hold null, so readers must handle it.
 */
data class Account(
    var accountUnit: List<String>? = emptyList(),//账户单位
     var brokerId: String? = "", //经纪商ID
     var brokerName: String? = "",//经纪商名称
     var centerSymbolList: List<CenterSymbol> = emptyList(),
    //币对
     var ea: Boolean = false, //是否支持EA交易
     var feeList: List<Fee>? = emptyList(),
    //费率
     var hedging: Boolean = false, //是否允许对冲
     var id: String? = "",
    // 账户ID
     var instrumentCount: Any? = Any(),//账户币对数量
     var islamic: Boolean = false,//是否支持伊斯兰账户
     var marginCallLevel: String? = "", //追缴保证金水平(%)
     var maxLeverage: String? = "", //杠杆
     var minDeposit: List<String>? = emptyList(),//入金金额
     var mixMinTradeVolume: String? = "0",//混合账户最低交易手数
     var mixTradePlatformList: List<String>? = emptyList(),//混合交易平台
     var mixVarietyList: List<String>? = emptyList(),//混合交易品种
     var mt4MinTradeVolume: String? = "",//MT4账户最低交易手数
     var mt4TradePlatformList: List<String>? = emptyList(),//MT4交易平台
     var mt4VarietyList: List<String> = emptyList(),//MT4交易品种
     var mt5MinTradeVolume: String? = "",//MT5账户最低交易手数
     var mt5TradePlatformList: List<String>? = emptyList(),//MT5交易平台
     var mt5VarietyList: List<String> = emptyList(),//MT5交易品种
     var name: String? = "",//账户名称
     var protection: Boolean = false,//是否支持负余额保护
     var scalping: Boolean = false,//是否支持剥头皮交易
     var spreadType: String? = "", //点差类型 '2':'固定点差'，其他为浮动点差
     var stopOutLevel: String? = "", //强制平仓水平(%)
     var subscribeId: String? = ""//是否存在代客跟单协议，此值不为空时，表示该经纪商存在代客跟单协议
) {


     // 依次拼接MT4、混合、MT5交易平台，以'/'分隔
     fun getTradePlatform(): String{
          val spreadTypeBuilder = StringBuilder()
          if(!mt4TradePlatformList.isNullOrEmpty()){
               spreadTypeBuilder.append(
                   mt4TradePlatformList.joinToStringOrDash()
               )
          }
          if (!mixTradePlatformList.isNullOrEmpty()) {
               // The slash goes in only when earlier text exists, so when the MT4 list is null or
               // empty, the mix part starts the string with no leading separator.
               if(spreadTypeBuilder.isNotEmpty()){
                    spreadTypeBuilder.append("/")
               }
               spreadTypeBuilder.append(
                   mixTradePlatformList.joinToStringOrDash()
               )
          }
          if (!mt5TradePlatformList.isNullOrEmpty()) {
               if(spreadTypeBuilder.isNotEmpty()){
                    spreadTypeBuilder.append("/")
               }
               spreadTypeBuilder.append(
                   mt5TradePlatformList.joinToStringOrDash()
               )
          }
          return spreadTypeBuilder.toString()
     }

     /**
      * Only the exact code "2" picks the fixed-spread label; null, an empty string or any other
      * code shows the variable-spread label.
      */
     fun getSpreadTypeString(): String {
          return BLAndroidUtils.app().getString(
               if (spreadType == "2") R.string.home_compare_fixed_spread else R.string.home_compare_variable_spread
          )
     }

     fun getMinTradeVolume(): String {
          val tradeVolumeBuilder = StringBuilder()
          // mixMinTradeVolume defaults to "0", so a default account still yields "0 Lots"; for
          // example, mix "0", MT4 "0.01" and MT5 "" give "0 Lots ; 0.01 Lots(MT4)".
          if (!mixMinTradeVolume.isNullOrEmpty()) {
               tradeVolumeBuilder.append(mixMinTradeVolume)
               tradeVolumeBuilder.append(" Lots")
          }
          if (!mt4MinTradeVolume.isNullOrEmpty()) {
               if (tradeVolumeBuilder.isNotEmpty()) {
                    tradeVolumeBuilder.append(" ; ")
               }
               tradeVolumeBuilder.append(mt4MinTradeVolume)
               tradeVolumeBuilder.append(" Lots(MT4)")
          }
          if (!mt5MinTradeVolume.isNullOrEmpty()) {
               if (tradeVolumeBuilder.isNotEmpty()) {
                    tradeVolumeBuilder.append(" ; ")
               }
               tradeVolumeBuilder.append(mt5MinTradeVolume)
               tradeVolumeBuilder.append(" Lots(MT5)")
          }

          // Returns an empty string when all three volumes are null or empty.
          return tradeVolumeBuilder.toString()
     }

}
