/*
 * Adds no members and carries only the response fields it inherits from BaseBeen.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class AllClassTypeBeen extends BaseBeen {
}
