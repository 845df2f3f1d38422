/*
 * Supplies the TEST-keyed defaults from the test API domain and the pushapi-test push hosts.
 */
package com.bv.official.business.api.host

/** Test environment. */
class EnvTest : EnvBase("TEST") {
    override fun defaultConfig() {
        setHosts("test-api.bv.example", "https://pushapi-test.push.example", "wss://push-test.push.example/ws", "tcp://zmq.test-api.bv.example:5556")
    }
}
