/*
 * Response body for the sign-up list: BaseBeen's result and msg plus the data list handed to
 * returnData.
 */
package com.selvobex.jiaoyu.ui.mine.singup;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class SingUpBeen extends BaseBeen {
    public  List<MineSingUpBeen> data;
}
