/*
 * Empty model for the dynamic tabs; it declares no data calls.
 */
package com.bv.official.broker.dynamic

class BrokerDynamicModel : BrokerDynamicContract.Model {
}
