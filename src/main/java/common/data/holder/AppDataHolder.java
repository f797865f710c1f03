package common.data.holder;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.drarerix.came.backend.bean.TopBannerCollection;
import com.drarerix.came.materialmanager.MaterialManager;
import com.drarerix.came.util.DialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import core.common.prefs.BannerRepository;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
     * Fetches the app data from the app's server: the home's top banners are stored and published,
     * and the material config, which holds the filter center's banners, is fetched.
     */
    public void update(Context context) {
        final Context app = context.getApplicationContext();
        MaterialManager.getInstance(app).update(app);
        Request request = new Request.Builder().url(DialogUtil.getServerHost(app) + "/app/data").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                response.close();
                TopBannerCollection collection;
                try {
                    collection = json == null ? null : new Gson().fromJson(json, TopBannerCollection.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                if (collection != null && collection.banners != null) {
                    BannerRepository.saveTopBannerCollection(app, json);
                    topBannerCollection.postValue(collection);
                }
            }
        });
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
     * A link into the app itself: it has the app's own scheme. Other links (web pages, other
     * apps' links) open the way their link target says.
     */
    public static boolean isDeepLink(String url) {
        return !TextUtils.isEmpty(url) && "beautyplus".equalsIgnoreCase(Uri.parse(url).getScheme());
    }
}
