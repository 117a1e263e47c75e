/*
 * Exercises Detail_query in three modes chosen by the srvtype extra: an enterprise licence
 * followed by one ViewPager page per GMP certificate, a paged list of approval numbers for a
 * generic name, and a mode that shows the shared Common.detailmap. It also checks the empty
 * answers: a toast for an unknown item, and finishing for an unknown name.
 */
package com.brivavio.www.vmtsapp;

import static com.brivavio.www.vmtsapp.BaseQueryTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailQueryTest extends AppTest {

    @Test
    public void enterpriseDetailShowsTheLicenceThenAPagePerGmpCertificate() {
        Detail_query detail = open(new Intent().putExtra("srvtype", 1).putExtra("itemid", "item-1001"));
        // viewList is set only once the answer is parsed, so the null check keeps the adapter call
        // from running too early; the 3 pages are the licence plus two certificates.
        waitFor(() -> detail.viewList != null && detail.viewPager.getAdapter().getCount() == 3);
        ListAdapter licence = detail.listViews.get(0).getAdapter();
        assertEquals(9, licence.getCount());
        assertEquals("(2019)兽药生产证字01001号", ((java.util.Map<?, ?>) licence.getItem(1)).get("info"));
        // Page 1 is the first GMP certificate, with 11 rows.
        assertEquals(11, detail.listViews.get(1).getAdapter().getCount());

        // Each next click moves one page and retitles the header with that page's certificate
        // number.
        click(detail.imageViewnext);
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals("(2020)兽药GMP证字01001号", detail.textViewtitle.getText().toString());
        click(detail.imageViewnext);
        assertEquals("(2021)兽药GMP证字01011号", detail.textViewtitle.getText().toString());
        click(detail.imageViewreturn);
        click(detail.imageViewreturn);
        assertEquals(0, detail.viewPager.getCurrentItem());
        // Return on page 0 finishes the activity instead of paging back.
        click(detail.imageViewreturn);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void approvalNumbersOfAGenericNameComeTenAtATime() {
        ActivityController<Detail_query> screen = Robolectric.buildActivity(Detail_query.class,
                new Intent().putExtra("srvtype", 12).putExtra("bzmc", "恩诺沙星注射液")).setup();
        Detail_query detail = screen.get();
        waitFor(() -> detail.jsonObjects.size() == 10);
        // The pause/resume round trip comes before the next page is requested, and the counts
        // below show the first 10 rows are kept, not loaded twice.
        screen.pause().resume();
        detail.foot.performClick();
        waitFor(() -> detail.jsonObjects.size() >= 13);
        // 13 is the first 10 plus the remaining 3 and equals totalcount; a second copy of page one
        // would pass the >= wait but fail this exact check.
        assertEquals(13, detail.jsonObjects.size());
        assertEquals(13, detail.totalcount);
        TextView last = (TextView) detail.myAdapterex.getView(12, null, null).findViewById(R.id.title);
        assertEquals("浙江兽药有限公司", last.getText().toString());
    }

    @Test
    public void otherModesShowTheDetailMapAndEmptyAnswersSayNoRecords() {
        // Common.detailmap is static and shared, so it is cleared first to keep entries from other
        // tests out of the rows.
        Common.detailmap.clear();
        Common.detailmap.put("dljg", "上海进口兽药代理有限公司");
        Common.detailmap.put("scqy", "欧洲动保公司");
        Detail_query detail = open(new Intent().putExtra("srvtype", 3));
        // Row 1 is the scqy entry, shown under its label.
        View row = detail.listViews.get(0).getAdapter().getView(1, null, null);
        assertEquals("生产企业", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("欧洲动保公司", ((TextView) row.findViewById(R.id.info)).getText().toString());

        open(new Intent().putExtra("srvtype", 1).putExtra("itemid", "item-9999"));
        waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
        Detail_query none = open(new Intent().putExtra("srvtype", 12).putExtra("bzmc", "不存在的通用名"));
        waitFor(none::isFinishing);
    }

    static Detail_query open(Intent intent) {
        return Robolectric.buildActivity(Detail_query.class, intent).setup().get();
    }
}
