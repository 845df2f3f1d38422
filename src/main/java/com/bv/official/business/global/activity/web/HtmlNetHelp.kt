/*
 * Declares an empty singleton object with no members.
 */
package com.bv.official.business.global.activity.web

object HtmlNetHelp
