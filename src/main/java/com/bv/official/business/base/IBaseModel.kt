package com.bv.official.business.base

/**
 * MVP Model 标记接口
 */
interface IBaseModel
