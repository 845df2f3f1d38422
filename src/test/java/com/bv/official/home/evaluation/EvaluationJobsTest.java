/*
 * Drives the broker evaluation screens end to end under Robolectric. Each test starts an
 * ApiStubServer through StandIn, opens a screen from the main tab or through NavHelper, and waits
 * on StandIn until the server's replies have filled the lists before it asserts. Screens reached
 * by a tap are captured with StandIn.open, so a test walks home, ranking, detail and share page in
 * the order a user would. The private helpers at the bottom read broker names and row lists out of
 * the bound adapters, and drive the area and period filter that the home and ranking screens
 * share. One test checks the chart axis formatters and the granularity maths directly, with no
 * screen involved.
 */
package com.bv.official.home.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bv.official.R;
import com.bv.official.StandIn;
import com.bv.official.business.api.bean.evaluate.EvaluateCompareChart;
import com.bv.official.business.api.bean.evaluate.EvaluateRankingBean;
import com.bv.official.business.constant.BVPathConstant;
import com.bv.official.business.constant.ConfigureConstant;
import com.bv.official.business.global.activity.share.ShareImageActivity;
import com.bv.official.business.navigation.NavHelper;
import com.bv.official.home.evaluation.detail.EvaluationDetailActivity;
import com.bv.official.home.evaluation.detail.quota.EvaluationQuotaDetailPresenter;
import com.bv.official.home.evaluation.detail.quota.FluidityAxisFormatter;
import com.bv.official.home.evaluation.home.EvaluationHomeActivity;
import com.bv.official.home.evaluation.home.bean.RankingCategoriesBean;
import com.bv.official.home.evaluation.ranking.EvaluationRankingActivity;
import com.bv.official.main.main.MainActivity;
import com.bv.official.ui.chart.AxisValueFormatter;
import com.bv.official.ui.dialog.picker.WheelView;
import com.bv.official.ui.toolbar.UiToolbar;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.galvenia.common.utils.BLImageUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.ApiStubServer;

/** The broker evaluation jobs (home, ranking, detail, share image) as the app reaches them, against the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {

    private ApiStubServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start("TEST");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The evaluation home shows the six category cards and the overall ranking of the newest period, best first. */
    @Test
    public void evaluationHomeShowsCategoriesAndRanking() throws Exception {
        // Idling the main looper runs the work MainActivity posted during setup, so the evaluation
        // entry is ready before it is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Activity home = StandIn.open(() -> StandIn.tap(main.findViewById(R.id.itv_evaluation)), EvaluationHomeActivity.class);
        View root = home.getWindow().getDecorView();
        RecyclerView categories = home.findViewById(R.id.rv_categories);
        StandIn.await(() -> names(root, R.id.bdl_overall_ranking).size() == 5 && categories.getAdapter().getItemCount() == 6); // two requests, either may answer first
        // The cards are read from the adapter's data rather than from the views, so the bean's
        // getCategories value can be checked; the first card's value must be 2.
        List<?> cards = ((BaseBinderAdapter) categories.getAdapter()).getData();
        // The list is in rank order, so Northwind Markets comes first and Lotus Brokers fifth.
        assertEquals(List.of("Northwind Markets", "Atlas Prime", "Harbor FX", "Meridian Trade", "Lotus Brokers"), names(root, R.id.bdl_overall_ranking));
        assertEquals(2, ((RankingCategoriesBean) cards.get(0)).getCategories());
        // The area label joins the period and the area with a comma; with no filter chosen it
        // shows the newest period and Global.
        assertEquals("Nov 2026,Global", ((TextView) home.findViewById(R.id.tv_area)).getText().toString());
        // drawnRows counts laid-out children, so this checks that all 6 cards and all 5 ranking
        // rows are actually on screen, not only held by the adapters.
        assertEquals(List.of(6, 5), List.of(StandIn.drawnRows(home.findViewById(R.id.rv_categories)), StandIn.drawnRows(rows(root, R.id.bdl_overall_ranking))));
    }

    /** A category card opens that category's ranking; choosing Europe and October in the filter reloads it for them. */
    @Test
    public void categoryRankingFollowsTheChosenAreaAndPeriod() throws Exception {
        // Waiting on getChildCount rather than on the adapter means the cards are laid out, so
        // getChildAt(1) below is the second card.
        Activity home = StandIn.open(NavHelper::jumpEvaluationHomeActivity, EvaluationHomeActivity.class);
        RecyclerView cards = home.findViewById(R.id.rv_categories);
        StandIn.await(() -> cards.getChildCount() == 6);
        Activity ranking = StandIn.open(() -> StandIn.tap(cards.getChildAt(1)), EvaluationRankingActivity.class);
        View root = ranking.getWindow().getDecorView();
        StandIn.await(() -> names(root, R.id.bdl_ranking).size() == 5);
        assertEquals(3, (int) ((EvaluateRankingBean) StandIn.items(root, R.id.bdl_ranking).get(0)).getSort());

        // Area row 1 and wheel index 1 pick Europe and Oct 2026, one period before the newest;
        // index 0 is Nov 2026, as the reset in the home filter test shows.
        filter(ranking, 1, 1);
        // The reload narrows the list from five rows to the two brokers ranked for Europe in
        // October.
        StandIn.await(() -> names(root, R.id.bdl_ranking).size() == 2);
        assertEquals(List.of("Northwind Markets", "Meridian Trade"), names(root, R.id.bdl_ranking));
        assertEquals("Oct 2026,Europe", ((TextView) ranking.findViewById(R.id.tv_area)).getText().toString());
    }

    /** A ranking row opens the account's evaluation (header, quota figures, symbol bars, equipment rows, account info); the share icon saves it as an image for the share page. */
    @Test
    public void rankingRowOpensAccountEvaluationAndSharesIt() throws Exception {
        Activity home = StandIn.open(NavHelper::jumpEvaluationHomeActivity, EvaluationHomeActivity.class);
        View root = home.getWindow().getDecorView();
        StandIn.await(() -> names(root, R.id.bdl_overall_ranking).size() == 5);
        // The first overall row is Northwind Markets, so its detail header shows the full name
        // "Northwind Markets Ltd".
        EvaluationDetailActivity detail = StandIn.open(() -> StandIn.tap(rows(root, R.id.bdl_overall_ranking).getChildAt(0)), EvaluationDetailActivity.class);
        StandIn.await(() -> StandIn.texts(detail.getWindow().getDecorView()).contains("Northwind Markets Ltd"));
        // Each figure is matched as a whole text, so formatting counts: "-2.10" keeps two
        // decimals, the same output AxisValueFormatter(2) gives in the axis test.
        assertTrue(StandIn.texts(detail.getWindow().getDecorView()).containsAll(List.of("120", "Faster than 10% of brokers",
                "Execution speed ranges from 65 ms to 400 ms", "Average reconnection time 2 s", "-2.10", "Positive slippage 40%", "Northwind-Live")));

        assertEquals(3, StandIn.drawnRows(detail.findViewById(R.id.rv_equipment)));
        List<View> symbols = new ArrayList<>();
        // The symbol lists sit inside the view pager's pages, and only those with at least one
        // drawn row are counted, so an empty rv_symbol is ignored; four pages must show bars.
        StandIn.collect(detail.findViewById(R.id.vp_detail), v -> { if (v.getId() == R.id.rv_symbol && StandIn.drawnRows(v) > 0) symbols.add(v); });
        assertEquals(4, symbols.size());
        // The first right icon of the toolbar saves the detail as an image in the background and
        // then starts the share page, which startedFrom polls for.
        StandIn.tap(((UiToolbar) detail.findViewById(R.id.toolbar)).getRightView(0));
        Intent shared = startedFrom(detail);
        assertEquals(ShareImageActivity.class.getName(), shared.getComponent().getClassName());
        // KEY_STRING carries the saved file's path; a non-zero length shows that the image was
        // written before the page was started.
        assertTrue(new File(shared.getStringExtra("KEY_STRING")).length() > 0);
        // KEY_STRING_SECOND is the suggested file name: the broker name, "_evaluation_", 14 digits
        // and ".png". The name is also passed as the assertion message, so it is shown when the
        // match fails.
        assertTrue(shared.getStringExtra("KEY_STRING_SECOND"), shared.getStringExtra("KEY_STRING_SECOND").matches("Northwind Markets_evaluation_\\d{14}\\.png"));
    }

    /** The share page shows the saved image with a QR code of the download page, shares it as an image file and saves it to the album as a PNG. */
    @Test
    public void shareImagePageSharesTheImageWithDownloadQrCode() throws Exception {
        // The test writes its own 120 by 300 PNG into the share directory instead of going through
        // the detail screen.
        File png = new File(BVPathConstant.getShareDir(), "detail.png");
        BLImageUtils.save(Bitmap.createBitmap(120, 300, Bitmap.Config.ARGB_8888), png, Bitmap.CompressFormat.PNG);
        Activity page = StandIn.open(() -> NavHelper.jumpShareImageActivity(png.getAbsolutePath(), "Northwind.png"), ShareImageActivity.class);
        // The drawable must be a BitmapDrawable, and a height of 300 means the bitmap was not
        // scaled down on loading.
        Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_content)).getDrawable()).getBitmap();
        assertEquals(300, shown.getHeight());
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // The QR bitmap's ARGB pixels are copied out row by row, with a stride equal to the width,
        // for zxing's RGBLuminanceSource.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the image holds nothing but the code. The decoded
        // text must equal ConfigureConstant.DOWNLOAD.
        assertEquals(ConfigureConstant.DOWNLOAD, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        // The share button starts a chooser, and the real send intent travels in its EXTRA_INTENT.
        page.findViewById(R.id.bt_share).performClick();
        Intent shared = startedFrom(page);
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The stream URI must open through the page's content resolver and yield bytes, so the
        // shared URI resolves to the image data.
        try (InputStream in = page.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // Saving finishes off the main thread. The loop polls the shadow resolver's recorded
        // inserts every 50 ms, up to 200 times (about 10 s), before it reads the first one.
        StandIn.tap(page.findViewById(R.id.bt_save));
        ShadowContentResolver album = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (int i = 0; i < 200 && album.getInsertStatements().isEmpty(); i++) Thread.sleep(50);
        // The MediaStore row takes the name given to jumpShareImageActivity, not the file's own
        // name, and the PNG mime type.
        ContentValues row = album.getInsertStatements().get(0).getContentValues();
        assertEquals(List.of("Northwind.png", "image/png"), List.of(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME),
                row.getAsString(MediaStore.Images.Media.MIME_TYPE)));
    }

    /** The home filter opens on the current choice; a choice reloads the ranking for it, and Reset goes back to the first area and newest period. */
    @Test
    public void homeFilterChoiceAndReset() throws Exception {
        Activity home = StandIn.open(NavHelper::jumpEvaluationHomeActivity, EvaluationHomeActivity.class);
        View root = home.getWindow().getDecorView();
        StandIn.await(() -> names(root, R.id.bdl_overall_ranking).size() == 5);
        // Area row 2 with period index 1 gives Asia for Oct 2026, where only Atlas Prime and Lotus
        // Brokers are ranked.
        filter(home, 2, 1);
        StandIn.await(() -> names(root, R.id.bdl_overall_ranking).equals(List.of("Atlas Prime", "Lotus Brokers")));
        assertEquals("Oct 2026,Asia", ((TextView) home.findViewById(R.id.tv_area)).getText().toString());
        // Reopening the filter with a long press on the label must show the wheel still at index
        // 1, the period chosen before.
        home.findViewById(R.id.tv_area).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((WheelView) home.findViewById(R.id.wv_time)).getCurrentItem());
        // Reset changes only the dialog. Confirm then applies it, going back to the first area and
        // wheel index 0, and the five-row ranking is reloaded.
        home.findViewById(R.id.btn_reset).performClick();
        home.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> names(root, R.id.bdl_overall_ranking).size() == 5);
        assertEquals("Nov 2026,Global", ((TextView) home.findViewById(R.id.tv_area)).getText().toString());
    }

    /** Quota chart axes: fluidity labels come from the point at the bar index (none outside), values keep the chart's digits, and day labels thin out as bars grow. */
    @Test
    public void quotaChartAxisLabels() {
        // Two points allow indexes 0 and 1. 1.6 truncates to 1 and gives "04-08"; rounding would
        // give 2 and an empty label. 2 and -1 fall outside and give "".
        FluidityAxisFormatter fluidity = new FluidityAxisFormatter(List.of(new EvaluateCompareChart("00-04", 1.0, 2.0), new EvaluateCompareChart("04-08", 1.0, 2.0)));
        assertEquals("04-08", fluidity.getFormattedValue(1.6f));
        assertEquals("", fluidity.getFormattedValue(2f));
        assertEquals("", fluidity.getFormattedValue(-1f));
        // The constructor argument is the digit count: 1.25 with one digit shows "1.3", and -2.1
        // with two digits is padded to "-2.10".
        assertEquals("1.3", new AxisValueFormatter(1).getFormattedValue(1.25f));
        assertEquals("-2.10", new AxisValueFormatter(2).getFormattedValue(-2.1f));
        EvaluationQuotaDetailPresenter quota = new EvaluationQuotaDetailPresenter();
        // The expected bar label step grows with the bar count: 5 bars step 1, 6 and 15 step 2, 16
        // step 4, 31 step 5, and 32 step 7.
        assertEquals(List.of(1f, 2f, 2f, 4f, 5f, 7f), List.of(quota.v2pCalculateOneBarGranularity(5), quota.v2pCalculateOneBarGranularity(6),
                quota.v2pCalculateOneBarGranularity(15), quota.v2pCalculateOneBarGranularity(16), quota.v2pCalculateOneBarGranularity(31), quota.v2pCalculateOneBarGranularity(32)));
        // v2pCalculateLineGranularity(30, 2) must be exactly 3, since the delta of 0 allows no
        // difference.
        assertEquals(3f, quota.v2pCalculateLineGranularity(30, 2), 0f);
    }

    /** Opens the filter dialog from the screen's area label, picks an area row and a period, and confirms. */
    private static void filter(Activity screen, int area, int period) {
        // The label tap opens the filter, and idling lets its views appear. They are found through
        // the screen itself, so they sit in the activity's window.
        StandIn.tap(screen.findViewById(R.id.tv_area));
        ShadowLooper.idleMainLooper();
        // The area is chosen through the tv_area inside the rv_area row at that index, not the
        // screen's own label. The wheel is then set by index, without scrolling, before Confirm.
        StandIn.tap(((RecyclerView) screen.findViewById(R.id.rv_area)).getChildAt(area).findViewById(R.id.tv_area));
        ((WheelView) screen.findViewById(R.id.wv_time)).setCurrentItem(period);
        StandIn.tap(screen.findViewById(R.id.btn_confirm));
    }

    /** The screen the activity's background work started; the main looper is left alone while the work draws its views. */
    private static Intent startedFrom(Activity activity) throws InterruptedException {
        // Polls the activity's shadow every 50 ms, up to 200 times (about 10 s), sleeping so the
        // background save can finish; getNextStartedActivity removes each intent it returns.
        Intent started = null;
        for (int i = 0; i < 200 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) Thread.sleep(50);
        // If nothing was started, the test fails here rather than with a NullPointerException in
        // the caller.
        assertNotNull(started);
        return started;
    }

    /**
     * Returns the first RecyclerView found under the view with that id, and throws
     * IndexOutOfBoundsException if there is none.
     */
    private static RecyclerView rows(View root, int id) {
        List<RecyclerView> out = new ArrayList<>();
        StandIn.collect(root.findViewById(id), v -> { if (v instanceof RecyclerView) out.add((RecyclerView) v); });
        return out.get(0);
    }

    /**
     * Reads the bound items through StandIn.items and casts each to EvaluateRankingBean, so it
     * fits ranking lists only; the names keep the adapter's order.
     */
    private static List<String> names(View root, int id) {
        return StandIn.items(root, id).stream().map(b -> ((EvaluateRankingBean) b).getBrokerName()).collect(Collectors.toList());
    }
}
