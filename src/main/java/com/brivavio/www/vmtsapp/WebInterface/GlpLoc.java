/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivavio.www.vmtsapp.WebInterface;

public class GlpLoc {
}
