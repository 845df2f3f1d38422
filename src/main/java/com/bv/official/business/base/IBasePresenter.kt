package com.bv.official.business.base

/**
 * MVP Presenter 标记接口
 */
interface IBasePresenter
