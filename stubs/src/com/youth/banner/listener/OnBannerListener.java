// Stand-in for Banner 1.4 listener.OnBannerListener: the clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
