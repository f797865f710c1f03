package com.drarerix.came.backend.bean;

import java.util.List;

/**
 * The home page's top banners as the backend last sent them.
 */
public class TopBannerCollection {
    public List<TopBannerAd> banners;
}
