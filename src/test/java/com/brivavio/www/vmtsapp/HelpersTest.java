/*
 * Checks helpers the screens rely on: the JsonData parsers that turn server JSON or "key=value;"
 * text into title/info rows, HttpClass posting a form to the port StandInServer listens on, and
 * SPreUtil storing objects and collections in shared preferences.
 */
package com.brivavio.www.vmtsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivavio.www.vmtsapp.VetDrug.bean.user.LoginUser;
import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;
import com.brivavio.www.vmtsapp.WebInterface.entity.Sygjbz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends AppTest {

    @Test
    public void jsonDataParsersKeepTheRowsReadBeforeAMissingKey() {
        // One row with both id and pid yields two title/info entries.
        assertEquals(2, JsonData.getLastzxinfo("[{\"id\":\"C1\",\"pid\":\"P1\"}]").size());
        // With an empty id, the first entry returned is the 父级包装码 row.
        assertEquals("父级包装码", JsonData.getLastzxinfo("[{\"id\":\"\",\"pid\":\"P1\"}]").get(0).get("title"));
        // A missing id key stops parsing before any entry is added.
        assertEquals(0, JsonData.getLastzxinfo("[{\"pid\":\"P1\"}]").size());

        assertEquals(2, JsonData.getzxinfo("{\"rows\":[{\"cpname\":\"A\",\"qyname\":\"B\",\"jxname\":\"C\"}]}").size());

        // In the text form the space inside a value is dropped, ph lands at index 5, and each of
        // the 15 fixed fields absent from the text comes back as "".
        List<Map<String, String>> zsm = JsonData.getzxinfozsm("cpname=恩诺 沙星;ph=123;");
        assertEquals(15, zsm.size());
        assertEquals("恩诺沙星", zsm.get(0).get("info"));
        assertEquals("123", zsm.get(5).get("info"));
        assertEquals("", zsm.get(14).get("info"));
        // An empty ph, a missing trailing semicolon and a key after an empty one are all accepted;
        // qyname is index 1.
        zsm = JsonData.getzxinfozsm("cpname=甲;ph=;qyname=乙");
        assertEquals("甲", zsm.get(0).get("info"));
        assertEquals("乙", zsm.get(1).get("info"));

        List<Map<String, String>> rows = new ArrayList<>();
        // The null already in the list shows getqyinfo appends rather than replaces. It returns
        // totalCount 7, but the second row lacks xkzh and ends the loop, so the list grows from 1
        // to 2.
        rows.add(null);
        String page = "{\"totalCount\":7,\"rows\":[{\"qymc\":\"甲\",\"xkzh\":\"X1\",\"gmpZsh\":\"G1\",\"itemid\":\"i1\"},{\"qymc\":\"乙\"},"
                + "{\"qymc\":\"丙\",\"xkzh\":\"X3\",\"gmpZsh\":\"G3\",\"itemid\":\"i3\"}]}";
        assertEquals(7, JsonData.getqyinfo(page, rows));
        assertEquals(2, rows.size());
        assertEquals("X1", rows.get(1).get("info1"));
        assertEquals(0, JsonData.getqyinfo2("{\"rows\":[]}", rows));

        List<JSONObject> objects = new ArrayList<>();
        // The JSONObject variant keeps all 3 rows, including the one without xkzh, and still
        // returns totalCount.
        assertEquals(7, JsonData.getqyinfo12ex(page, objects));
        assertEquals(3, objects.size());
        assertEquals(3, JsonData.getqydetailJsonObject(page).size());
        assertEquals(2, JsonData.getxkzhinfo(objects.get(0)).size());
    }

    @Test
    public void httpClassReturnsTheBodyOnlyOn200() {
        // The port comes from the standin.port system property; if it is unset, Integer.getInteger
        // gives null and the URL contains "null".
        String base = "http://127.0.0.1:" + Integer.getInteger("standin.port");
        List<NameValuePair> form = Arrays.asList(new BasicNameValuePair("userName", "qiye01"),
                new BasicNameValuePair("password", "qiye123"), new BasicNameValuePair("userType", "qiye"));
        assertEquals("{\"code\":0,\"errMsg\":\"\"}", new HttpClass(base + "/eplatform-sy-org-web/mobile").HttpPost(form));
        assertNull(new HttpClass(base + "/eplatform-sy-org-web/nothing").HttpPost(form));
        // A space makes the URL invalid, and that failure also gives null rather than an
        // exception.
        assertNull(new HttpClass(base + "/a b").HttpPost(form));
    }

    @Test
    public void sPreUtilStoresObjectsListsArraysAndSets() {
        SPreUtil.initSharedPreference(RuntimeEnvironment.getApplication());
        SPreUtil sp = SPreUtil.getInstance(RuntimeEnvironment.getApplication());
        LoginUser user = new LoginUser();
        sp.putUser(user);
        // Clearing the cached static spUser makes getUser rebuild the user from the stored
        // preference string, so a different instance comes back.
        ReflectionHelpers.setStaticField(SPreUtil.class, "spUser", null);
        LoginUser read = sp.getUser();
        assertNotSame(user, read);
        assertTrue(sp.getSharedPref().getString(SPreUtil.KEY_NAME, "").length() > 0);

        Sygjbz standard = new Sygjbz();
        standard.setBzmc("恩诺沙星注射液");
        // Lists round-trip when the element class is given on read, so getBzmc works on the
        // result.
        sp.setDataList("standards", Arrays.asList(standard));
        assertEquals("恩诺沙星注射液", sp.getDataList("standards", Sygjbz.class).get(0).getBzmc());

        sp.setSpfString("codes", new String[] {"a", "b"});
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(sp.getSpfString("codes")));

        sp.putHashSet("phones", new HashSet<>(Arrays.asList("1", "2")));
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), sp.getHashSet("phones"));
    }
}
