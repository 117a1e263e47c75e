/*
 * Covers sampling. JcLoginActivity checks four fields and logs in to zsquery, which scans a trace
 * code, lists its record and saves it as a PDF. The PDF goes to external storage and is registered
 * with the media store, so a recording provider is put under the MediaStore authority before
 * saving. pdfText then reads the page's strings back to check that the record, the inspector's
 * name and the ID appear.
 */
package com.brivavio.www.vmtsapp;

import static com.brivavio.www.vmtsapp.BaseQueryTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import com.lowagie.text.pdf.PRTokeniser;
import com.lowagie.text.pdf.PdfContentParser;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfString;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SamplingPdfTest extends AppTest {

    @Test
    public void samplingLoginQueryAndSaveGiveAPdfWithTheRecord() throws Exception {
        Main2 main = Robolectric.buildActivity(Main2.class).setup().get();
        JcLoginActivity login = Main2Test.open(main, main.i4, JcLoginActivity.class);
        fill(login, "jc01", "jc123456", "张抽检", "110101199001011234");
        click(login.btnLogin);
        zsquery query = Robolectric.buildActivity(zsquery.class, waitForStart(zsquery.class)).setup().get();
        // The save button is visible after a sampling login.
        assertEquals(View.VISIBLE, query.btnSavePdf.getVisibility());
        // A fresh login screen refills the user but neither the password field nor the psd
        // preference.
        JcLoginActivity again = Robolectric.buildActivity(JcLoginActivity.class).setup().get();
        assertEquals("jc01", again.etUser.getText().toString());
        assertEquals("", again.etPsd.getText().toString());
        assertNull(PreferenceManager.getDefaultSharedPreferences(again).getString("psd", null));

        TraceQueryTest.scanFor(query, query.button, TraceQueryTest.TRACE_TEXT);
        // 15 rows, with the destination last at index 14.
        waitFor(() -> query.listView.getAdapter().getCount() == 15);
        Map<?, ?> destination = (Map<?, ?>) query.listView.getAdapter().getItem(14);
        assertEquals("发货目的地", destination.get("title"));
        assertEquals("河北省", destination.get("info"));

        LegacyMediaStore media = new LegacyMediaStore();
        // Registering before the click makes the save's media insert land in this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        click(query.btnSavePdf);
        waitFor(() -> "文件保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        File[] pdfs = new File(Environment.getExternalStorageDirectory(), "国家兽药综合查询").listFiles();
        // Exactly one file is in the folder, and its path is the _data value given to the media
        // store.
        assertEquals(1, pdfs.length);
        assertEquals(pdfs[0].getPath(), media.inserted.get(0).getAsString("_data"));
        String text = pdfText(pdfs[0]);
        // Passing the text as the message shows the whole page content when a check fails.
        assertTrue(text, text.contains("810012345678901234567890"));
        assertTrue(text, text.contains("恩诺沙星注射液"));
        assertTrue(text, text.contains("河北省"));
        assertTrue(text, text.contains("张抽检"));
        assertTrue(text, text.contains("110101199001011234"));
    }

    @Test
    public void samplingLoginNeedsEveryFieldAnIdOf18AndAKnownUser() {
        JcLoginActivity login = Robolectric.buildActivity(JcLoginActivity.class).setup().get();
        click(login.btnLogin);
        assertEquals("请填写相关信息！", ShadowToast.getTextOfLatestToast());
        // A 14-digit ID fails the 18-character check at once, hence no wait.
        fill(login, "jc01", "jc123456", "张抽检", "11010119900101");
        click(login.btnLogin);
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        fill(login, "jc01", "wrong", "张抽检", "110101199001011234");
        click(login.btnLogin);
        // A failed login stays on the screen and starts nothing.
        waitFor(() -> "登录失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(login);
        // commit writes synchronously, so the exit click sees these values.
        spf.edit().putString("user", "jc01").putString("id", "110101199001011234").commit();
        click(login.btnExit);
        // Exit blanks user and id to "" rather than removing them, then finishes.
        assertEquals("", spf.getString("user", null));
        assertEquals("", spf.getString("id", null));
        assertTrue(login.isFinishing());
    }

    /** The text shown on the PDF's first page (its font's strings are UCS-2). */
    static String pdfText(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        // Tokenises the first page's content stream; each parse call fills operands with one
        // operator's operands and returns an empty list at the end of the stream.
        PdfContentParser parser = new PdfContentParser(new PRTokeniser(reader.getPageContent(1)));
        StringBuilder text = new StringBuilder();
        ArrayList<PdfObject> operands = new ArrayList<>();
        while (!parser.parse(operands).isEmpty()) {
            for (PdfObject operand : operands) {
                if (operand instanceof PdfString) {
                    // Each string operand is decoded as two-byte big-endian characters; numbers
                    // and names are skipped.
                    text.append(new String(((PdfString) operand).getBytes(), StandardCharsets.UTF_16BE));
                }
            }
        }
        reader.close();
        return text.toString();
    }

    /**
     * The device's media store as an app that targets SDK 28 sees it: it takes the saved file's
     * path (Robolectric's own media store refuses _data, as it is for apps that target SDK 29 on).
     */
    static class LegacyMediaStore extends ContentProvider {
        /**
         * The values of each insert in call order, read by the test to find the _data path.
         */
        final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // The row id is the insert count, so the first insert returns the uri with /1
            // appended.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Query, type, delete and update answer null or 0, as the test checks only inserts.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Sets all four login fields; each call replaces the values from the previous one.
     */
    static void fill(JcLoginActivity login, String user, String password, String name, String id) {
        login.etUser.setText(user);
        login.etPsd.setText(password);
        login.etName.setText(name);
        login.etID.setText(id);
    }
}
