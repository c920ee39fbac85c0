/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.selvobex.jiaoyu.been;

public class StopBean {

}
