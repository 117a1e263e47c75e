/*
 * Wraps one private SharedPreferences file with typed put and get, string sets, a serialized login
 * user, '#'-joined string arrays and Gson-encoded lists. One shared instance is created lazily by
 * initSharedPreference or getInstance, though the public constructor allows more over the same
 * file. The login user is also cached in a static field: putUser sets the store and the cache,
 * getUser reads the store only while the cache is empty, and DeleteUser clears both. The array
 * methods use a second file through the context that only initSharedPreference stores, so it must
 * run before them.
 */
package com.brivavio.www.vmtsapp.VetDrug.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brivavio.www.vmtsapp.VetDrug.bean.user.LoginUser;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SPreUtil {

    /**
     * 存放登录用户信息
     */
    public static final String KEY_NAME = "KEY_NAME";
    /**
     * 记录用户是否登录
     */
    public static final String KEY_LOGIN = "KEY_LOGIN";
    /**
     * Static cache shared by all instances; it is null after DeleteUser.
     */
    private static LoginUser spUser;

    public static final String KEY_LEVEL="KEY_LEVEL";

    public static final String KEY_AUTO="KEY_AUTO";

    public static final String KEY_Heah="KEY_Heah";


    public static final String KEY_DELIVERY = "KEY_DELIVERY";


    private SharedPreferences sp;

    private static SPreUtil spUtils;

    private static Context mContext;


    /**
     * Only this method stores the context that setSpfString and getSpfString use; later calls
     * replace that context but keep the first instance.
     */
    public static synchronized void initSharedPreference(Context context) {
        mContext = context;
        if (spUtils == null) {
            spUtils = new SPreUtil(context);
        }
    }

    public static synchronized SPreUtil getInstance(Context context) {
        if (spUtils == null) {
            spUtils = new SPreUtil(context);
        }
        return spUtils;
    }

    public SPreUtil(Context context) {
        sp = context.getSharedPreferences("com.ehsure.vetdrug",
                Context.MODE_PRIVATE);
    }

    /**
     * 获取sp，获取后可自定义操作
     */
    public SharedPreferences getSharedPref() {
        return sp;
    }

    /**
     * put 方法，存入部分类型数据
     *
     * @param key
     * @param object
     * @return
     */
    public synchronized int put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.apply();
        return 0;
    }

    public synchronized int putHashSet(String key, HashSet<String> object) {
        SharedPreferences.Editor editor = sp.edit();
        // Commits an empty set and then the given set through the same editor, each synchronously,
        // so the key ends up holding the given set.
        editor.putStringSet(key, new HashSet<String>()).commit();
        editor.putStringSet(key, object).commit();
        return 0;
    }

    public synchronized HashSet<String> getHashSet(String key) {
        return (HashSet<String>) sp.getStringSet(key, new HashSet<String>());
    }

    public synchronized void saveSet(String key, Set<String> set) {
        sp.edit().putStringSet(key, set).apply();
    }

    public synchronized Set<String> getSet(String key) {
        return sp.getStringSet(key, new HashSet<String>());
    }

    /**
     * The default's runtime class picks the reader and the result type, so get(USER_NAME,
     * "unknown") returns the stored string or "unknown". A null default or any other type returns
     * null without reading.
     */
    public synchronized Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * contains 判断某一个属性的key是否存在
     *
     * @param key
     * @return
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * remove 移除某个key存放的值
     *
     * @param key
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // commit() writes synchronously, unlike put, so the removal is saved when this returns.
        editor.commit();
    }

    /**
     * clear 清除所有存放的数据
     */
    public void clear() {
        SharedPreferences.Editor editor = sp.edit();
        // Clears only this file; the "contexts_data" file used by the array methods keeps its
        // values.
        editor.clear();
        editor.commit();
    }


    /**
     * 把一个string数组，以key形式保存到sp中
     */
    public void setSpfString(String key, String[] spfStrings) {
        SharedPreferences s_sp = mContext.getSharedPreferences("contexts_data", Context.MODE_PRIVATE);
        String allString = "";
        // A null or empty array writes nothing, so any earlier value for the key stays.
        if (spfStrings != null) {
            if (spfStrings.length > 0) {
                for (String spfString : spfStrings) {
                    allString += spfString;//依次拼接获取的数据
                    // Example: {"a","b"} is stored as "a#b#"; an element that itself contains '#'
                    // comes back as several elements.
                    allString += "#";//每个数据一结尾，用字符#做个结束符号
                }
                SharedPreferences.Editor editor = s_sp.edit();//创建保存编辑器
                editor.putString(key, allString);
                editor.commit();
            }
        }
    }

    /**
     * 从sp中获取到保存的数组
     */
    public String[] getSpfString(String key) {
        SharedPreferences s_sp = mContext.getSharedPreferences("contexts_data", Context.MODE_PRIVATE);
        String allString = s_sp.getString(key, "");
        // split drops trailing empty strings, so "a#b#" gives {"a","b"}; a missing key gives "",
        // which splits to a one-element array holding an empty string.
        return allString.split("#");//获取到保存的数据
    }


    /**
     * 存放User
     *
     * @param spUser
     */
    public synchronized void putUser(LoginUser spUser) {
        SharedPreferences.Editor editor = sp.edit();
        String json = "";
        try {
            json = SerializableUtil.objToStr(spUser);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If serialization failed, an empty string is stored while the cache below still gets the
        // user.
        editor.putString(KEY_NAME, json);
        editor.commit();
        SPreUtil.spUser = spUser;
    }

    /**
     * 获取User
     *
     * @return
     */
    public synchronized LoginUser getUser() {
        // Once the cache is set, the stored string is read but ignored. While the cache is empty,
        // a new LoginUser is kept unless strToObj returns an object, so a normal return is never
        // null.
        String s = sp.getString(KEY_NAME, "");
        if (spUser == null) {
            spUser = new LoginUser();
            try {
                Object object = SerializableUtil.strToObj(s);
                if (object != null) {
                    spUser = (LoginUser) object;
                }
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return spUser;
    }

    public synchronized void DeleteUser() {
        SharedPreferences.Editor editor = sp.edit();
        // Stores an empty string rather than removing the key; the next getUser passes it to
        // strToObj and falls back to a default LoginUser.
        editor.putString(KEY_NAME, "");
        editor.commit();
        spUser = null;
    }



    public <T> void setDataList(String tag, List<T> datalist) {
        SharedPreferences.Editor editor = sp.edit();
        // A null or empty list removes the key, and getDataList then returns an empty list.
        if (null == datalist || datalist.size() <= 0) {
            //空列表：清除以前保存的列表
            editor.remove(tag).commit();
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);

        editor.commit();

    }

    /**
     * Each array element is converted with cls because List<T> carries no element type at runtime;
     * a missing key returns an empty list.
     */
    public <T> List<T> getDataList(String tag,Class<T> cls) {
        List<T> datalist=new ArrayList<T>();
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement elem : array) {
            datalist.add(gson.fromJson(elem, cls));
        }
        return  datalist;
    }


}
