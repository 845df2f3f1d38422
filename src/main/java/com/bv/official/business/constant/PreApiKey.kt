/*
 * Declares string keys for per-environment endpoint settings, grouped by kind: master, salt host,
 * H5 host, image upload, image download, statistic host, push host, push socket URL and ZMQ host.
 * Each kind has four keys, one each for DEV, TEST, PRE and RELEASE, and every value is the same
 * text as its constant's name. The object only holds constants, and nothing here reads or stores
 * them.
 */
package com.bv.official.business.constant

object PreApiKey {

    /**
     * The first two groups list the environments as DEV, TEST, PRE, RELEASE, but from the H5 group
     * on RELEASE comes before PRE, so pick a key by its name, not by its position.
     */
    const val KEY_DEV_MASTER = "KEY_DEV_MASTER"
    const val KEY_TEST_MASTER = "KEY_TEST_MASTER"
    const val KEY_PRE_MASTER = "KEY_PRE_MASTER"
    const val KEY_RELEASE_MASTER = "KEY_RELEASE_MASTER"

    const val KEY_DEV_SALT_HOST = "KEY_DEV_SALT_HOST"
    const val KEY_TEST_SALT_HOST = "KEY_TEST_SALT_HOST"
    const val KEY_PRE_SALT_HOST = "KEY_PRE_SALT_HOST"
    const val KEY_RELEASE_SALT_HOST = "KEY_RELEASE_SALT_HOST"

    const val KEY_DEV_H5_HOST = "KEY_DEV_H5_HOST"
    const val KEY_TEST_H5_HOST = "KEY_TEST_H5_HOST"
    const val KEY_RELEASE_H5_HOST = "KEY_RELEASE_H5_HOST"
    const val KEY_PRE_H5_HOST = "KEY_PRE_H5_HOST"

    const val KEY_DEV_IMG_UPLOAD = "KEY_DEV_IMG_UPLOAD"
    const val KEY_TEST_IMG_UPLOAD = "KEY_TEST_IMG_UPLOAD"
    const val KEY_RELEASE_IMG_UPLOAD = "KEY_RELEASE_IMG_UPLOAD"
    const val KEY_PRE_IMG_UPLOAD = "KEY_PRE_IMG_UPLOAD"

    const val KEY_DEV_IMG_DOWNLOAD = "KEY_DEV_IMG_DOWNLOAD"
    const val KEY_TEST_IMG_DOWNLOAD = "KEY_TEST_IMG_DOWNLOAD"
    const val KEY_RELEASE_IMG_DOWNLOAD = "KEY_RELEASE_IMG_DOWNLOAD"
    const val KEY_PRE_IMG_DOWNLOAD = "KEY_PRE_IMG_DOWNLOAD"

    const val KEY_DEV_STATISTIC_HOST = "KEY_DEV_STATISTIC_HOST"
    const val KEY_TEST_STATISTIC_HOST = "KEY_TEST_STATISTIC_HOST"
    const val KEY_RELEASE_STATISTIC_HOST = "KEY_RELEASE_STATISTIC_HOST"
    const val KEY_PRE_STATISTIC_HOST = "KEY_PRE_STATISTIC_HOST"

    const val KEY_DEV_PUSH_HOST = "KEY_DEV_PUSH_HOST"
    const val KEY_TEST_PUSH_HOST = "KEY_TEST_PUSH_HOST"
    const val KEY_RELEASE_PUSH_HOST = "KEY_RELEASE_PUSH_HOST"
    const val KEY_PRE_PUSH_HOST = "KEY_PRE_PUSH_HOST"

    const val KEY_DEV_PUSH_SOCKET_URL = "KEY_DEV_PUSH_SOCKET_URL"
    const val KEY_TEST_PUSH_SOCKET_URL = "KEY_TEST_PUSH_SOCKET_URL"
    const val KEY_RELEASE_PUSH_SOCKET_URL = "KEY_RELEASE_PUSH_SOCKET_URL"
    const val KEY_PRE_PUSH_SOCKET_URL = "KEY_PRE_PUSH_SOCKET_URL"

    /**
     * Values are plain strings, so two keys given the same text could not be told apart by
     * anything that looks settings up by them; keep each value unique when adding a kind.
     */
    const val KEY_DEV_ZMQ_HOST = "KEY_DEV_ZMQ_HOST"
    const val KEY_TEST_ZMQ_HOST = "KEY_TEST_ZMQ_HOST"
    const val KEY_RELEASE_ZMQ_HOST = "KEY_RELEASE_ZMQ_HOST"
    const val KEY_PRE_ZMQ_HOST = "KEY_PRE_ZMQ_HOST"

}
