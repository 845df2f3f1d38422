package com.galvenia.lib_stlstatistics;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsApi {

	/**
	 * 商品页面基础信息记录
	 * @param params 参数.
	 * @return 字符串结果
	 */
	@POST("/statistic/productStatistics")
	Call<String> productStatistics(@Body Map<String, Object> params);

	/**
	 * 统计app活跃度信息
	 * @param params 参数.
	 * @return 字符串结果
	 */
	@POST("/statistic/addProductStart")
	Call<String> addProductStart(@Body Map<String, Object> params);
}
