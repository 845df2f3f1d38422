/*
 * Supplies the DEV-keyed defaults from the dev API domain and the pushapi-test push hosts.
 */
package com.bv.official.business.api.host

/** Debug environment. */
class EnvDebug : EnvBase("DEV") {
    override fun defaultConfig() {
        setHosts("dev-api.bv.example", "https://pushapi-test.push.example", "wss://push-test.push.example/ws", "tcp://zmq.dev-api.bv.example:5556")
    }
}
