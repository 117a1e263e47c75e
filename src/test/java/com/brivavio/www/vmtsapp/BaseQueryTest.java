/*
 * Drives the query screens end to end under Robolectric. The first test goes from Main2 through
 * Basequery into AllQueryActivity, searches, opens a result in ItemQueryActivity and then checks
 * how a second search meets the list still on screen. The second test starts AllQueryActivity
 * directly in a mode chosen by srvtype. The click and rows helpers are also used by the other test
 * classes.
 */
package com.brivavio.www.vmtsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseQueryTest extends AppTest {

    @Test
    public void enterpriseQueryListsMatchesAndOpensTheLicence() throws Exception {
        Main2 main = Robolectric.buildActivity(Main2.class).setup().get();
        Basequery menu = Main2Test.open(main, main.i2, Basequery.class);
        AllQueryActivity query = Main2Test.open(menu, menu.findViewById(R.id.i1), AllQueryActivity.class);
        ((EditText) query.findViewById(R.id.et1)).setText("华北");
        click(query.btnQuery);
        // The search answer arrives asynchronously, so the test polls until the adapter holds the
        // single matching company instead of reading it right after the click.
        waitFor(() -> query.listView.getAdapter().getCount() == 1);
        assertEquals("华北动物药业有限公司", ((TextView) query.listView.getAdapter().getView(0, null, null).findViewById(R.id.name)).getText());

        query.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(query).getNextStartedActivity();
        ItemQueryActivity item = Robolectric.buildActivity(ItemQueryActivity.class, detail).setup().get();
        // 9 is the number of title/info rows the detail screen builds for one enterprise licence.
        waitFor(() -> item.lvInfo.getAdapter().getCount() == 9);
        Map<String, String> rows = rows(item.lvInfo.getAdapter());
        assertEquals("(2019)兽药生产证字01001号", rows.get("许可证号"));
        assertEquals("河北省石家庄市高新区药谷路8号", rows.get("生产地址"));
        assertEquals("华北兽药厂", rows.get("曾用名"));

        ((EditText) query.findViewById(R.id.et1)).setText("江南");
        // Live threads are captured before the click so the loop below joins only the workers this
        // search started; threads made by new Thread() without a name are called "Thread-N".
        java.util.Set<Thread> running = Thread.getAllStackTraces().keySet();
        query.btnQuery.performClick();
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(worker) && worker.getName().startsWith("Thread-")) {
                worker.join(15000);
            }
        }
        // The main looper is not idled after the join, so the list still holds the earlier 华北 row
        // and the started intent carries its licence number; only the waitFor below sees the 江南
        // result arrive.
        query.listView.performItemClick(null, 0, 0);
        assertEquals("(2019)兽药生产证字01001号", shadowOf(query).getNextStartedActivity().getStringExtra("xkzh"));
        waitFor(() -> "江南生物制药有限公司".equals(((Map<?, ?>) query.listView.getAdapter().getItem(0)).get("title")));
    }

    @Test
    public void clinicalTrialQuerySendsEachLabelledFieldAndShowsEachValueUnderItsTitle() {
        // srvtype 7 selects the clinical-trial mode, which relabels the two search fields as
        // checked next.
        AllQueryActivity query = Robolectric.buildActivity(AllQueryActivity.class,
                new Intent().putExtra("srvtype", 7).putExtra("title", "临床试验审批数据")).setup().get();
        assertEquals("批件号", ((TextView) query.findViewById(R.id.tv1)).getText());
        assertEquals("项目名称", ((TextView) query.findViewById(R.id.tv2)).getText());

        ((EditText) query.findViewById(R.id.et1)).setText("LC2099");
        click(query.btnQuery);
        // A number with no match answers with a toast and leaves the list as it was.
        waitFor(() -> "未查询到相关信息！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) query.findViewById(R.id.et1)).setText("LC2023");
        ((EditText) query.findViewById(R.id.et2)).setText("恩诺沙星");
        click(query.btnQuery);
        waitFor(() -> query.listView.getAdapter().getCount() == 1);

        query.listView.performItemClick(null, 0, 0);
        ItemQueryActivity item = Robolectric.buildActivity(ItemQueryActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        Map<String, String> rows = rows(item.lvInfo.getAdapter());
        assertEquals("LC2023002", rows.get("批件号"));
        assertEquals("华北动物药业有限公司", rows.get("申请单位名称"));
        assertEquals("一年", rows.get("有效期限"));
        assertEquals("2023-03-01", rows.get("有效期开始"));
        assertEquals("2024-02-29", rows.get("有效期截止"));
    }

    /**
     * performClick only queues work on the main looper; idling it runs that work, such as toasts
     * and activity starts, before the caller asserts.
     */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Flattens an adapter of title/info maps into title -> info in row order; a repeated title
     * keeps its first position but takes the last value, and a non-String value fails the cast.
     */
    static Map<String, String> rows(ListAdapter adapter) {
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            rows.put((String) row.get("title"), (String) row.get("info"));
        }
        return rows;
    }
}
