/*
 * Adds no fields or methods, so it carries exactly the NewServiceBeen data under a separate type.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice;

public class JGBeen extends NewServiceBeen{
}
