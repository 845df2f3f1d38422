/*
 * Holds the reflected type Gson uses to parse the rights bean.
 */
package com.bv.official.broker.right

import com.bv.official.business.api.bean.broker.BrokerRelatedRightsBean
import com.google.gson.reflect.TypeToken

class BrokerRelatedRightsTypeToken : TypeToken<BrokerRelatedRightsBean>() {
}
