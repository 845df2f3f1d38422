/*
 * Supplies the PRE-keyed defaults from the pre API domain and the pushapi push hosts.
 */
package com.bv.official.business.api.host

/** Pre environment. */
class EnvPre : EnvBase("PRE") {
    override fun defaultConfig() {
        setHosts("pre-api.bv.example", "https://pushapi.push.example", "wss://push.push.example/ws", "tcp://zmq.pre-api.bv.example:5556")
    }
}
