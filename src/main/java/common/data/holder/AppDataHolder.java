package common.data.holder;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.drarerix.came.backend.bean.TopBannerCollection;

import core.common.prefs.BannerRepository;

/**
 * App-wide data shared by the screens: the top banner collection, observed by the home banner.
 */
public class AppDataHolder {

    private static volatile AppDataHolder instance;

    private final MutableLiveData<TopBannerCollection> topBannerCollection = new MutableLiveData<>();

    public static AppDataHolder getInstance() {
        if (instance == null) {
            synchronized (AppDataHolder.class) {
                if (instance == null) {
                    instance = new AppDataHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Publishes the stored top banner collection, if any.
     */
    public void init(Context context) {
        TopBannerCollection collection = BannerRepository.loadTopBannerCollection();
        if (collection != null) {
            topBannerCollection.postValue(collection);
        }
    }

    /**
     * True while no top banner collection has been published.
     */
    public static boolean needsUpdate(Context context) {
        return getInstance().topBannerCollection.getValue() == null;
    }

    public MutableLiveData<TopBannerCollection> getTopBannerCollection() {
        return topBannerCollection;
    }

    /**
     * A link into the app itself: it has a scheme other than http and https.
     */
    public static boolean isDeepLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return !TextUtils.isEmpty(scheme) && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
