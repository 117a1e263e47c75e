/*
 * Holds the two server base URLs that scan requests choose between by user type, and key strings
 * for stored preferences; TOKEN and cookie are non-final statics that start empty.
 */
package com.brivavio.www.vmtsapp.VetDrug.common;

public class StringConstant {
    /**
     * 平台接口
     */
    public static final String SYS_URL ="http://203.0.113.10:88/eplatform-sy-web/";

    public static final String ORG_URL ="http://203.0.113.10:86/eplatform-sy-org-web/";


    //上次登录Token
    public static String MANAGER_CHECKTOKEN = "NAMAGER_CHECKTOKEN";
    //上次登录手机号码
    public static String MANAGER_CODEIPHONE = "NAMAGER_CODEIPHONE";
    /**
     * Sharepreference传值的key
     */
    public static String USER_NAME = "USER_NAME";
    public static String USER_PWD = "USER_PWD";
    public static String USER_REMEMBER = "USER_REMEMBER";
    /**
     * The stored key is "IS_LOGIN1", not the field's name.
     */
    public static String IS_LOGIN = "IS_LOGIN1";
    public static String USER_TYPE = "USER_TYPE";
    public static String TAB_PAGE = "TAB_PAGE";

    public static String TOKEN = "";
    public static String cookie = "";
}
