/*
 * Integer platform codes checked by @IntDef at compile time; AnalysisProxy maps each code to the
 * implementation class it loads and rejects any other.
 */
package com.galvenia.lib_stlanalysis.analysis;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * stl统计分析具体平台
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({StlAnalysisPlatform.PLATFORM_TALKING_DATA, StlAnalysisPlatform.PLATFORM_GOOGLE})
public @interface StlAnalysisPlatform {

    int PLATFORM_TALKING_DATA = 101;//基于talking sdk的统计分析实现
    int PLATFORM_GOOGLE = 102;//基于google sdk的统计分析实现
}
