/*
 * Declares an empty singleton object in the zmq package, without members.
 */
package com.bv.official.business.zmq

object ZMQHelper
