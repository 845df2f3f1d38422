/*
 * User source channels, each carrying the integer id handed to analytics init.
 */
package com.galvenia.lib_stlanalysis.analysis;

/**
 * 用户来源渠道
 */
public enum AnalysisChannel {


    official(1), google(2)

    ;

    public final int channelId;

    AnalysisChannel(int channelId) {
        this.channelId = channelId;
    }
}
