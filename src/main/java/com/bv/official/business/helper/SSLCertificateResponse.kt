package com.bv.official.business.helper

/**
 * Decrypted certificate info of app/getDInfo: certificate version and its download path.
 */
data class SSLCertificateResponse(
    var version: Int = 0,
    var path: String = ""
)
