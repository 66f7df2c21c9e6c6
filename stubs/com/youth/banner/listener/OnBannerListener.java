// Plain stand-in for Banner 1.x (com.youth.banner:banner), no registry serves it.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
