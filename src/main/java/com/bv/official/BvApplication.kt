/*
 * Empty open subclass of BaseApp, so all of its behaviour is inherited.
 */
package com.bv.official

import com.bv.official.business.BaseApp

open class BvApplication : BaseApp()
