/*
 * Checks a string char by char for two specific code points, and separately checks it for one
 * fixed literal substring.
 */
package com.brivavio.www.vmtsapp.Demo.decoding;

public class IsChineseOrNot {

	// 只要出现 U+FFFD 或 U+FFFF 字符即返回 false，否则返回 true
	public static final boolean isChineseCharacter(String chineseStr) {
		char[] chArray = chineseStr.toCharArray();
		for (int i = 0; i < chArray.length; i++) {
			// char is unsigned, so only 0xFFFD and 0xFFFF pass both tests; 0xFFFE fails the second
			// test and is accepted.
			if ((chArray[i] < 0 || chArray[i] >= 0xFFFD) && (chArray[i] <= 0xFFFD || chArray[i] >= 0xFFFF)) {
				return false;
			}
		}
		return true;
	}

	public static final boolean isSpecialCharacter(String string){
		if(string.contains("ï¿½")){
			return true;
		}else{
			return false;
		}
	}
}
