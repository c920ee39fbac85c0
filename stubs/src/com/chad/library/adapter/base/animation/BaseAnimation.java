// Stand-in for BaseRecyclerViewAdapterHelper 2.9 animation.BaseAnimation: animators run on an item view as it appears.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
