/*
 * Declares the app's custom permission name strings, for code that needs them as constants.
 */
package com.selvobex.jiaoyu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selvobex.jiaoyu.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.selvobex.jiaoyu.permission.RECEIVE_MSG";
  }
}
