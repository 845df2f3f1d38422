/*
 * Always returns a new AnalysisProxy for the platform and stl app id.
 */
package com.galvenia.lib_stlanalysis.analysis;

class AnalysisFactory {
    public static IAnalysis build(@StlAnalysisPlatform int platform,String stlAppId) {

        return new AnalysisProxy(platform,stlAppId);
    }

}
