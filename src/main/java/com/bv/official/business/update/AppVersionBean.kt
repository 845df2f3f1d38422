/*
 * Holds the version info that Gson parses from the update response body.
 */
package com.bv.official.business.update

data class AppVersionBean(
    var downloadAddr: String,
    var forceUpdate: Boolean,
    var id: String,
    var versionDesc: String,
    var versionId: String,
    var versionTitle: String
)
