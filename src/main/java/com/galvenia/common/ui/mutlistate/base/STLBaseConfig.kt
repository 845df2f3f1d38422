/*
 * Empty open base class bounding the config type of every state view.
 */
package com.galvenia.common.ui.mutlistate.base

open class STLBaseConfig()
