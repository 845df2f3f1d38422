/*
 * Checks the app's number, text, date and chart-axis formatting by calling the helpers with edge
 * values and comparing exact strings under Robolectric's English resources. Each test covers one
 * family of helpers, with null, NaN, blank, unparseable and zero inputs asserted next to normal
 * values, so a change to any fallback string fails here.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bv.official.common.utils.DataFormatUtils;
import com.bv.official.common.utils.ext.NumberExtKt;
import com.bv.official.ui.chart.DayAxisValueFormatter;
import com.bv.official.ui.utils.NumberKtKt;
import com.galvenia.common.utils.BLTimeUtils;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

/** Number, text and time formatting as the app's screens and charts call it (English, local time zone). */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    /** 14 Jul 2023, 12:00 local time. */
    private static final long NOON_JUL_14 = new GregorianCalendar(2023, 6, 14, 12, 0).getTimeInMillis();

    @Test
    public void fixedDigitsRoundHalfUpOnTheDecimalValue() {
        // 1.005 as a double lies just below 1.005, so this expects rounding on the decimal value;
        // binary rounding would give 1.00.
        assertEquals("1.01", NumberExtKt.toStringAsFixed(1.005, 2));
        assertEquals("3", NumberExtKt.toStringAsFixed(2.5f, 0));
        // Halves round away from zero: -1.5 gives -2, where Math.round would give -1.
        assertEquals("-2", NumberExtKt.roundToString(-1.5));
        assertEquals("7.00", NumberExtKt.toStringAsFixed(7, 2));
        assertEquals("", NumberExtKt.toStringAsFixed(null, 1));
        assertEquals("", NumberExtKt.toStringAsFixed(Double.NaN, 1));
        // Expects roundToString(null) to give a value that toStringWithPlaceholder replaces with
        // the dash.
        assertEquals("-", NumberExtKt.toStringWithPlaceholder(NumberExtKt.roundToString(null), "-"));
    }

    @Test
    public void signsArePutOnlyOnPositiveResults() {
        assertEquals("+3", NumberExtKt.toStringWithSign(3));
        assertEquals("0", NumberExtKt.toStringWithSign(0));
        assertEquals("-3", NumberExtKt.toStringWithSign(-3));
        assertEquals("+1.24", NumberExtKt.toStringAsFixedWithSign(1.235, 2));
        // 0.001 rounds to 0.00, which counts as zero and gets no plus sign, just as 0 does above.
        assertEquals("0.00", NumberExtKt.toStringAsFixedWithSign(0.001, 2));
        assertEquals("-1.5", NumberExtKt.toStringAsFixedWithSign(-1.5, 1));
        assertEquals("", NumberExtKt.toStringAsFixedWithSign(null, 1));
    }

    @Test
    public void ratiosBecomeWholePercentages() {
        assertEquals("85%", NumberExtKt.toStringWithPercentSign(0.853));
        // 0.145 and 0.005f sit just below their decimal halves in binary, yet the expected values
        // are 15% and 1%, so percentages also round half up on the decimal value.
        assertEquals("15%", NumberExtKt.toStringWithPercentSign(0.145));
        assertEquals("1%", NumberExtKt.toStringWithPercentSign(0.005f));
        assertEquals("100%", NumberExtKt.toStringWithPercentSign(1));
        assertEquals("", NumberExtKt.toStringWithPercentSign(null));
    }

    @Test
    public void textFallbacksAndTrend() {
        assertEquals("-", NumberKtKt.orDash(null));
        assertEquals("-", NumberKtKt.orDashOf("  "));
        assertEquals("FXCM", NumberKtKt.orDash("FXCM"));
        assertEquals("N/A", NumberKtKt.orBlank("", "N/A"));
        assertEquals("0", NumberKtKt.orZero(null));
        assertEquals("0.0", NumberKtKt.orFloatZero((String) null));
        assertEquals("0.0", NumberKtKt.orFloatZero((Float) null));
        assertEquals("1.5", NumberKtKt.orFloatZero(1.5f));
        assertEquals("Top_Broker_", NumberKtKt.addUnder("Top Broker"));
        assertEquals("", NumberKtKt.addUnder(""));
        // The two strings are compared as numbers: a greater first value gives 1111, an
        // unparseable one gives -1111, and numerically equal values or two nulls give 0.
        assertEquals(1111, NumberKtKt.trend("3", "2"));
        assertEquals(-1111, NumberKtKt.trend("abc", "2"));
        assertEquals(0, NumberKtKt.trend("2", "2.0"));
        assertEquals(0, NumberKtKt.trend(null, null));
    }

    @Test
    public void timeByNowIsRelativeWithinADayThenADate() {
        long now = System.currentTimeMillis();
        // The offsets bracket the thresholds. 90 seconds is still "Just now" and 2 minutes 5
        // seconds reads as 2 minutes. 59.5 minutes and 1 hour 5 seconds floor to whole units, and
        // a future time also reads "Just now".
        assertEquals("Just now", DataFormatUtils.INSTANCE.formatMillByNow(now - 90_000L));
        assertEquals("Just now", DataFormatUtils.INSTANCE.formatMillByNow(now + HOUR));
        assertEquals("2 minutes ago", DataFormatUtils.INSTANCE.formatMillByNow(now - 2 * MINUTE - 5_000L));
        assertEquals("59 minutes ago", DataFormatUtils.INSTANCE.formatMillByNow(now - 59 * MINUTE - 30_000L));
        assertEquals("1 hour ago", DataFormatUtils.INSTANCE.formatMillByNow(now - HOUR - 5_000L));
        // 23 hours 59 minutes, passed as a string, still counts in hours; past a day the date
        // shows instead.
        assertEquals("23 hours ago", DataFormatUtils.INSTANCE.formatMillByNow(String.valueOf(now - 24 * HOUR + MINUTE)));
        assertEquals("2023-07-14", DataFormatUtils.INSTANCE.formatMillByNow(NOON_JUL_14));
        assertEquals("-", DataFormatUtils.INSTANCE.formatMillByNow("not a time"));
        assertEquals("-", DataFormatUtils.INSTANCE.formatMillByNow(0L));
    }

    @Test
    public void datesAndDayOffsets() {
        assertEquals("2023-07-14", DataFormatUtils.INSTANCE.formatMill(NOON_JUL_14, "yyyy-MM-dd"));
        assertEquals("2023", DataFormatUtils.INSTANCE.formatMill(NOON_JUL_14, DataFormatUtils.formatYear));
        assertEquals("-", DataFormatUtils.INSTANCE.formatMill(-1L, "yyyy"));
        // "qq" is not a date pattern, and like the negative time it yields the dash.
        assertEquals("-", DataFormatUtils.INSTANCE.formatMill(NOON_JUL_14, "qq"));
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // Day offsets from NOON_JUL_14: 14 + 7 gives 21 Jul, 14 − 14 gives 30 Jun, and 14 + 30 =
        // 44 passes July's 31 days to reach 13 Aug.
        assertEquals("Jul 21, 2023", DataFormatUtils.INSTANCE.getNowDayMills(res, 7, NOON_JUL_14));
        assertEquals("Jun 30, 2023", DataFormatUtils.INSTANCE.getNowDayMills(res, -14, NOON_JUL_14));
        assertEquals("Aug 13, 2023", DataFormatUtils.INSTANCE.getNowDayMills(res, 30, NOON_JUL_14));
    }

    @Test
    public void chartDayAxisCountsWholeDaysFromTheParsedStartDate() {
        long start = BLTimeUtils.string2Date("2023-07-14", "yyyy-MM-dd").getTime();
        DayAxisValueFormatter axis = new DayAxisValueFormatter(new BarChart(RuntimeEnvironment.getApplication(), null), start);
        assertEquals("2023/07/14", axis.getFormattedValue(0f));
        // 2.7 gives 16 Jul, two whole days after the start, so the fraction is dropped; 30 days
        // crosses into 13 Aug.
        assertEquals("2023/07/16", axis.getFormattedValue(2.7f));
        assertEquals("2023/08/13", axis.getFormattedValue(30f));
        assertNull(BLTimeUtils.string2Date("14/07/2023", "yyyy-MM-dd"));
    }
}
