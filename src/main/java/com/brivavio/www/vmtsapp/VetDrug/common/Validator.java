/*
 * Checks that a password is 6 to 20 ASCII letters or digits: "abc123" passes, while "abc12" and
 * "abc 123" fail.
 */
package com.brivavio.www.vmtsapp.VetDrug.common;

import java.util.regex.Pattern;

public class Validator {

    /**
     * 密码：6-20位字母或数字
     */
    public static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,20}$";

    public static boolean isPassword(String password) {
        return Pattern.matches(REGEX_PASSWORD, password);
    }
}
