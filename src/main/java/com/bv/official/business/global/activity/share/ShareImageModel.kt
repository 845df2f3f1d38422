/*
 * Empty model required by the share-image MVP contract; holds no data.
 */
package com.bv.official.business.global.activity.share

class ShareImageModel:ShareImageContract.Model {
}
