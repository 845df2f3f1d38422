/*
 * Supplies the RELEASE-keyed defaults from the main API domain and the pushapi push hosts; EnvGray
 * saves under the same keys.
 */
package com.bv.official.business.api.host

/** Release environment. */
class EnvRelease : EnvBase("RELEASE") {
    override fun defaultConfig() {
        setHosts("api.bv.example", "https://pushapi.push.example", "wss://push.push.example/ws", "tcp://zmq.api.bv.example:5556")
    }
}
