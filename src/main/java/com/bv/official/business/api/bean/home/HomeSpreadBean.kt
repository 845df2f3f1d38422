package com.bv.official.business.api.bean.home

import java.io.Serializable

/**
 * Spread entry of the home broker block; its fields are not read by the app.
 */
class HomeSpreadBean : Serializable
