package com.bv.official.business.api.host

/** Gray environment. Gray shares the RELEASE keys of PreApiKey. */
class EnvGray : EnvBase("RELEASE") {
    override fun defaultConfig() {
        // Reads and writes the RELEASE keys, so saved overrides apply to EnvRelease too.
        setHosts("gray-api.bv.example", "https://pushapi.push.example", "wss://push.push.example/ws", "tcp://zmq.gray-api.bv.example:5556")
    }
}
