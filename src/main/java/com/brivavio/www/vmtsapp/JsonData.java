/*
 * Turns server JSON text, or a semicolon-separated key=value string, into lists of string maps for
 * display. The detail methods (getLastzxinfo, getzxinfo, getzxinfozsm, getxkzhinfo, getGMPinfo)
 * each return a fresh list of rows in a fixed order, each row a "title" label paired with an
 * "info" value. The search methods named getqyinfo parse an object holding "totalCount" and a
 * "rows" array, append to a list the caller passes in, and return the count. Exceptions thrown
 * inside each try block are caught and printed, and whatever was built by then is returned, so a
 * missing key shortens the result rather than reaching the caller. The class holds no state.
 */
package com.brivavio.www.vmtsapp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonData {

    /**
     * Reads only the first element of a JSON array and yields up to two rows, one for a non-empty
     * "id" and one for a non-empty "pid". An empty array, or a first element without "id", throws
     * inside the try and gives an empty list. An empty "id" with a set "pid" gives only the pid
     * row. Example: [{"id":"A1","pid":""}] gives one row whose info is "A1".
     */
    public static List<Map<String, String>> getLastzxinfo(String jsonString){
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map;
        try {
            // The text must be a JSON array here, unlike the object with "rows" that the other
            // string methods parse; object text throws and gives an empty list.
            JSONArray jsonarray = new JSONArray(jsonString);
            JSONObject json_data = jsonarray.getJSONObject(0);

            if (json_data.getString("id").length() != 0) {
                map = new HashMap<String, String>();
                map.put("title", "子级包装码");
                map.put("info", json_data.get("id").toString());
                list.add(map);
            }
            // If "pid" is absent, getString throws after the id row was added, so that single row
            // is still returned.
            if (json_data.getString("pid").length() != 0) {
                map = new HashMap<String, String>();
                map.put("title", "父级包装码");
                map.put("info", json_data.getString("pid"));
                list.add(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Expects an object whose "rows" array has at least one element, and reads only the first
     * element; further rows are ignored. It adds 15 rows in a fixed order, and each getString runs
     * before its row is added, so a missing key ends the list at the field before it. Example: if
     * "pzwh" is absent, the result holds only the first four rows (cpname, qyname, yplxname,
     * jxname).
     */
    public static List<Map<String, String>> getzxinfo(String jsonString){
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing or empty "rows" array throws here, before any row exists, so the list
            // comes back empty.
            JSONObject json_data = jsonObject.getJSONArray("rows").getJSONObject(0);
            map = new HashMap<String, String>();
            map.put("title", "产品名称");
            map.put("info", json_data.getString("cpname"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "生产企业");
            map.put("info", json_data.getString("qyname"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "药品类型");
            map.put("info", json_data.getString("yplxname"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "剂型");
            map.put("info", json_data.getString("jxname"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "批准文号");
            map.put("info", json_data.getString("pzwh"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "产品批号");
            map.put("info", json_data.getString("ph"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "生产日期");
            map.put("info", json_data.getString("scrq"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "失效日期");
            map.put("info", json_data.getString("sxrq"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "产品规格");
            map.put("info", json_data.getString("specification"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "最小贴码单位");
            map.put("info", json_data.getString("mintagunit"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "最小包装单位");
            map.put("info", json_data.getString("minpackunit"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "贴码包装比例");
            map.put("info", json_data.getString("tagratio"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "贴码级别");
            map.put("info", json_data.getString("tmjb"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "发货目的地");
            map.put("info", json_data.getString("chsf"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "查询次数");
            map.put("info", json_data.getString("cxcs"));
            list.add(map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Holds whatever rows were added before any exception, so its length shows how far reading
        // got.
        return list;
    }

    /**
     * Builds the same 15 rows as getzxinfo, with the same titles in the same order, from a string
     * of key=value entries separated by ";" instead of JSON. A missing or empty key gives an empty
     * info rather than cutting the list short, so a run that reaches the end always returns 15
     * rows. Example: "cpname=X;ph=7" gives "X" as the first info, "7" as the sixth, and "" in the
     * other thirteen.
     */
    public static List<Map<String, String>> getzxinfozsm(String jsonString){

        // Removes every space, inside values as well as around them, so "cpname=A B" is read as
        // "AB"; tabs and other whitespace are kept. A null argument throws here, outside the try,
        // and so reaches the caller.
        String itemstr=jsonString.replace(" ","");
        String[] keyValue = null;
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> item;
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        try {
            // String.split drops trailing empty strings, so a final ";" does no harm. An empty
            // entry in the middle, as in "a=1;;b=2", reaches the loop as "" and is kept with an
            // empty key.
            String[] itemstr_ary=itemstr.split(";");

            // each entry has the form key=value
            for (String entry : itemstr_ary) {
                // A bare "=" entry splits into an empty array, so keyValue[0] below throws; the
                // catch then returns the list still empty, since no row has been built yet.
                keyValue = entry.split("=");//每次分割数组
                // An entry with no "=", or with nothing after it ("ph="), splits into one element
                // and keeps an empty value, so the other fields are still shown. For "a=b=c" only
                // "b" is kept, and a repeated key keeps its last value.
                map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }

                // A key that was never parsed gives null from map.get; TextUtils.isEmpty treats
                // null and "" alike, so both become "". The explicit indices 0 to 14 match the
                // order of insertion, so each add appends; adding a row in the middle means
                // renumbering every index after it, or the order shifts.
                item = new HashMap<String, String>();
                item.put("title", "产品名称");
                item.put("info", TextUtils.isEmpty(map.get("cpname"))?"":map.get("cpname"));
                list.add(0,item);

                item = new HashMap<String, String>();
                item.put("title", "生产企业");
                item.put("info", TextUtils.isEmpty(map.get("qyname"))?"":map.get("qyname"));
                list.add(1,item);

                item = new HashMap<String, String>();
                item.put("title", "药品类型");
                item.put("info", TextUtils.isEmpty(map.get("yplxname"))?"":map.get("yplxname"));
                list.add(2,item);

                item = new HashMap<String, String>();
                item.put("title", "剂型");
                item.put("info", TextUtils.isEmpty(map.get("jxname"))?"":map.get("jxname"));
                list.add(3,item);

                item = new HashMap<String, String>();
                item.put("title", "批准文号");
                item.put("info", TextUtils.isEmpty(map.get("pzwh"))?"":map.get("pzwh"));
                list.add(4,item);

                item = new HashMap<String, String>();
                item.put("title", "产品批号");
                item.put("info", TextUtils.isEmpty(map.get("ph"))?"":map.get("ph"));
                list.add(5,item);

                item = new HashMap<String, String>();
                item.put("title", "生产日期");
                item.put("info", TextUtils.isEmpty(map.get("scrq"))?"":map.get("scrq"));
                list.add(6,item);

                item = new HashMap<String, String>();
                item.put("title", "失效日期");
                item.put("info", TextUtils.isEmpty(map.get("sxrq"))?"":map.get("sxrq"));
                list.add(7,item);

                item = new HashMap<String, String>();
                item.put("title", "产品规格");
                item.put("info", TextUtils.isEmpty(map.get("specification"))?"":map.get("specification"));
                list.add(8,item);

                item = new HashMap<String, String>();
                item.put("title", "最小贴码单位");
                item.put("info", TextUtils.isEmpty(map.get("mintagunit"))?"":map.get("mintagunit"));
                list.add(9,item);

                item = new HashMap<String, String>();
                item.put("title", "最小包装单位");
                item.put("info", TextUtils.isEmpty(map.get("minpackunit"))?"":map.get("minpackunit"));
                list.add(10,item);


                item = new HashMap<String, String>();
                item.put("title", "贴码包装比例");
                item.put("info", TextUtils.isEmpty(map.get("tagratio"))?"":map.get("tagratio"));
                list.add(11,item);


                item = new HashMap<String, String>();
                item.put("title", "贴码级别");
                item.put("info", TextUtils.isEmpty(map.get("tmjb"))?"":map.get("tmjb"));
                list.add(12,item);

                item = new HashMap<String, String>();
                item.put("title", "发货目的地");
                item.put("info", TextUtils.isEmpty(map.get("chsf"))?"":map.get("chsf"));
                list.add(13,item);

                item = new HashMap<String, String>();
                item.put("title", "查询次数");
                item.put("info", TextUtils.isEmpty(map.get("cxcs"))?"":map.get("cxcs"));
                list.add(14,item);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return list;
    }

    /**
     * Turns one already parsed object into nine labelled rows in a fixed order; it reads fields
     * directly and does not look for "rows". A missing key stops the list at the rows before it,
     * and a null argument throws inside the try and gives an empty list.
     */
    public static List<Map<String, String>> getxkzhinfo(JSONObject json_data2){


        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map;

        try {
            map = new HashMap<String, String>();
            map.put("title", "企业名称");
            map.put("info",json_data2.getString("qymc"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "生产许可证号");
            map.put("info",json_data2.getString("xkzh"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "生产范围");
            map.put("info",json_data2.getString("scfw"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "生产地址");
            map.put("info",json_data2.getString("scdz"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "发证日期");
            map.put("info",json_data2.getString("fzrq"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "有效期至");
            map.put("info",json_data2.getString("yxqz"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "证书状态");
            map.put("info",json_data2.getString("zszt"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "变更情况");
            map.put("info",json_data2.getString("bgqk"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "曾用名");
            map.put("info",json_data2.getString("cym"));
            list.add(map);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Follows the same pattern as getxkzhinfo with eleven rows. "qymc" and "scdz" are read under
     * the same keys as there, while the other fields carry a "gmp" prefix. Example: with "gmpYszt"
     * missing, the result holds the first four rows.
     */
    public static List<Map<String, String>> getGMPinfo(JSONObject json_data2){


        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map;

        try {
            map = new HashMap<String, String>();
            map.put("title", "企业名称");
            map.put("info",json_data2.getString("qymc"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "GMP证书号");
            map.put("info",json_data2.getString("gmpZsh"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "生产地址");
            map.put("info",json_data2.getString("scdz"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "验收范围");
            map.put("info",json_data2.getString("gmpYsfw"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "验收状态");
            map.put("info",json_data2.getString("gmpYszt"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "公告号");
            map.put("info",json_data2.getString("gmpGgh"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "公告日期");
            map.put("info",json_data2.getString("gmpGgrq"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "失效日期");
            map.put("info",json_data2.getString("gmpSxrq"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "省份");
            map.put("info",json_data2.getString("gmpSf"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "证书状态");
            map.put("info",json_data2.getString("gmpZszt"));
            list.add(map);
            map = new HashMap<String, String>();
            map.put("title", "变更情况");
            map.put("info",json_data2.getString("gmpBgqk"));
            list.add(map);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns each element of the top-level "rows" array as a JSONObject, in array order, without
     * reading any of their fields. The results can be passed one at a time to getxkzhinfo or
     * getGMPinfo, which take a single object. If an element is not an object, the loop stops there
     * and keeps the earlier ones. A missing "rows" or unparsable text gives an empty list, and
     * "totalCount" is not read here.
     */
    public static List<JSONObject> getqydetailJsonObject(String jsonString) {

        List<JSONObject> list = new ArrayList<JSONObject>();

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                list.add(json_data2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return list;
    }

    /**
     * Appends one summary map per row to the caller's list and returns "totalCount" as the text
     * gives it, which need not equal the number of maps appended. The list is not cleared first,
     * so maps from an earlier call stay in front of the new ones. The maps use the keys title,
     * info1, info2 and itemid rather than the JSON field names.
     */
    public static int getqyinfo(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // "totalCount" is read before "rows". If it is missing, the method returns 0 and
            // appends nothing. If "rows" is missing or malformed, the count is still returned with
            // nothing appended.
            totalcount = jsonObject.getInt("totalCount");

            for (int i=0; i < jsonObject.getJSONArray("rows").length(); i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("title", json_data2.getString("qymc"));
                map.put("info1", json_data2.getString("xkzh"));
                map.put("info2",json_data2.getString("gmpZsh"));
                map.put("itemid", json_data2.getString("itemid"));

                // A row missing any of the four keys throws before this add, so that row and every
                // later one are dropped while earlier rows stay appended. Example: with three rows
                // and the second lacking "itemid", one map is appended and the count is still
                // returned.
                list.add(map);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return totalcount;
    }

    /**
     * Follows the same flow as getqyinfo, but each map stores its nine fields under their JSON
     * names, so readers of the list look values up by those names.
     */
    public static int getqyinfo2(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("tym", json_data2.getString("tym"));
                map.put("pzwh", json_data2.getString("pzwh"));
                map.put("qymc", json_data2.getString("qymc"));
                map.put("slh",json_data2.getString("slh"));
                map.put("gg",json_data2.getString("gg"));
                map.put("pzrq",json_data2.getString("pzrq"));
                map.put("yxq",json_data2.getString("yxq"));
                map.put("sxyy",json_data2.getString("sxyy"));
                map.put("bgqk",json_data2.getString("bgqk"));

                list.add(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies nine fields per row under their own names. It shares scqy, cpmc, ph, sxrq, qfjg and
     * qfrq with getqyinfo4, but reads dljg, zczsh and gg where getqyinfo4 reads pzwh.
     */
    public static int getqyinfo3(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("dljg", json_data2.getString("dljg"));
                map.put("scqy", json_data2.getString("scqy"));
                map.put("cpmc", json_data2.getString("cpmc"));
                map.put("zczsh",json_data2.getString("zczsh"));
                map.put("ph",json_data2.getString("ph"));
                map.put("gg",json_data2.getString("gg"));
                map.put("sxrq",json_data2.getString("sxrq"));
                map.put("qfjg",json_data2.getString("qfjg"));
                map.put("qfrq",json_data2.getString("qfrq"));

                list.add(map);
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies seven fields per row. A row must hold all seven, including "pzwh", or the loop stops
     * at it and keeps only the rows before.
     */
    public static int getqyinfo4(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("scqy", json_data2.getString("scqy"));
                map.put("cpmc", json_data2.getString("cpmc"));
                map.put("pzwh", json_data2.getString("pzwh"));
                map.put("ph",json_data2.getString("ph"));
                map.put("sxrq",json_data2.getString("sxrq"));
                map.put("qfjg",json_data2.getString("qfjg"));
                map.put("qfrq",json_data2.getString("qfrq"));

                list.add(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies thirteen fields per row, and any one missing key ends the loop. A row holding only
     * the twelve fields getqyinfo6 reads lacks "yylb", so it would stop this method at that row.
     */
    public static int getqyinfo5(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("jyjl", json_data2.getString("jyjl"));
                map.put("nd", json_data2.getString("nd"));
                map.put("jd", json_data2.getString("jd"));
                map.put("cpwh",json_data2.getString("cpwh"));
                map.put("yylb",json_data2.getString("yylb"));
                map.put("cpmc",json_data2.getString("cpmc"));
                map.put("spm",json_data2.getString("spm"));
                map.put("bcscqy",json_data2.getString("bcscqy"));
                map.put("bcydwmc",json_data2.getString("bcydwmc"));
                map.put("ph",json_data2.getString("ph"));
                map.put("bhgxm",json_data2.getString("bhgxm"));
                map.put("jydw",json_data2.getString("jydw"));
                map.put("bz",json_data2.getString("bz"));

                list.add(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies twelve fields per row. Compared with getqyinfo5 it drops yylb, spm and jydw and adds
     * jyxm and jyyj, so each method needs rows shaped for it.
     */
    public static int getqyinfo6(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("jyjl", json_data2.getString("jyjl"));
                map.put("nd", json_data2.getString("nd"));
                map.put("jd", json_data2.getString("jd"));
                map.put("cpwh",json_data2.getString("cpwh"));
                map.put("cpmc",json_data2.getString("cpmc"));
                map.put("bcscqy",json_data2.getString("bcscqy"));
                map.put("bcydwmc",json_data2.getString("bcydwmc"));
                map.put("ph",json_data2.getString("ph"));
                map.put("jyxm",json_data2.getString("jyxm"));
                map.put("bhgxm",json_data2.getString("bhgxm"));
                map.put("jyyj",json_data2.getString("jyyj"));
                map.put("bz",json_data2.getString("bz"));

                list.add(map);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies six fields per row. Values are read with getString, so a numeric JSON value is stored
     * in the map as its text.
     */
    public static int getqyinfo7(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("xmmc", json_data2.getString("xmmc"));
                map.put("pjh", json_data2.getString("pjh"));
                map.put("sqdwmc", json_data2.getString("sqdwmc"));
                map.put("szcpph",json_data2.getString("szcpph"));
                map.put("szcpsl",json_data2.getString("szcpsl"));
                map.put("nlcsydd",json_data2.getString("nlcsydd"));

                list.add(map);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies nine fields per row. It shares syz, gg, zsh, bz, ggh and ggrq with getqyinfo9, and
     * reads xsymc, yzdw and lb in place of that method's symc, sccmc and yxqx.
     */
    public static int getqyinfo8(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("xsymc", json_data2.getString("xsymc"));
                map.put("yzdw", json_data2.getString("yzdw"));
                map.put("lb", json_data2.getString("lb"));
                map.put("gg",json_data2.getString("gg"));
                map.put("syz",json_data2.getString("syz"));
                map.put("zsh",json_data2.getString("zsh"));
                map.put("bz",json_data2.getString("bz"));
                map.put("ggh",json_data2.getString("ggh"));
                map.put("ggrq",json_data2.getString("ggrq"));
                list.add(map);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies nine fields per row, with the same append-and-count flow. A row lacking "yxqx" stops
     * the loop even if it holds every field that getqyinfo8 reads.
     */
    public static int getqyinfo9(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("symc", json_data2.getString("symc"));
                map.put("sccmc", json_data2.getString("sccmc"));
                map.put("syz", json_data2.getString("syz"));
                map.put("gg",json_data2.getString("gg"));
                map.put("zsh",json_data2.getString("zsh"));
                map.put("yxqx",json_data2.getString("yxqx"));
                map.put("bz",json_data2.getString("bz"));
                map.put("ggh",json_data2.getString("ggh"));
                map.put("ggrq",json_data2.getString("ggrq"));

                list.add(map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies four fields per row: tym, gg, fjm and fjsm. A row missing any of them ends the loop,
     * with earlier rows kept.
     */
    public static int getqyinfo10(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("tym", json_data2.getString("tym"));
                map.put("gg", json_data2.getString("gg"));
                map.put("fjm", json_data2.getString("fjm"));
                map.put("fjsm", json_data2.getString("fjsm"));

                list.add(map);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Copies three fields per row: bzmc, gg and bzbm. The same "rows" text can be given to
     * getqyinfo12ex, which keeps whole objects instead.
     */
    public static int getqyinfo12(String jsonString,List<Map<String,String>> list) {
        int totalcount = 0;
        Map<String, String> map;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);
                map = new HashMap<String, String>();
                map.put("bzmc", json_data2.getString("bzmc"));
                map.put("gg", json_data2.getString("gg"));
                map.put("bzbm", json_data2.getString("bzbm"));

                list.add(map);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

    /**
     * Reads the same "totalCount" and "rows" as getqyinfo12, but appends each whole JSONObject
     * instead of a map of chosen fields. No key is required, and a row only has to be an object.
     * The list is appended to, not cleared, and the count is returned as in the map-building
     * methods.
     */
    public static int getqyinfo12ex(String jsonString,List<JSONObject> list) {
        int totalcount = 0;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            totalcount = jsonObject.getInt("totalCount");

            for(int i=0; i < jsonObject.getJSONArray("rows").length();i++) {
                JSONObject json_data2 = jsonObject.getJSONArray("rows").getJSONObject(i);

                // No field is checked at this point, so rows lacking bzmc, gg or bzbm are still
                // appended; code reading them later has to cope with absent keys.
                list.add(json_data2);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return totalcount;
    }

}
