/*
 * Holds the full generic RxResponse rights-bean type that is given to the cache transformer.
 */
package com.bv.official.broker.right

import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.bv.official.business.api.response.RxResponse
import com.google.gson.reflect.TypeToken

class BrokerRightResponseTypeToken : TypeToken<RxResponse<BrokerRelatedRightsBean>>() {
}
