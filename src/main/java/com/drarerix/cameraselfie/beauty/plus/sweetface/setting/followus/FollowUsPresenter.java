/*
 * Decides how to follow the app's social accounts. For each tapped platform it checks the network
 * and whether that platform's app is installed, then tells the view to show a web page, show a
 * confirmation dialog or launch the app. A per-platform flag in BetaTipsPrefs, true by default,
 * keeps the dialog showing until the user confirms once; onConfirmFollow then clears the flag and
 * launches the app. currentPlatform carries the tapped platform from followPlatform to
 * onConfirmFollow.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drarerix.came.util.DialogUtil;
import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.cache.SocialLinks;

import app.common.prefs.BetaTipsPrefs;

/**
 * 关注我们Presenter
 */
public class FollowUsPresenter implements FollowUsContract.FollowUsPresenterActions {

    private FollowUsContract.FollowUsView view;
    private Context context;


    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    /**
     * Keys of the per-platform flags in BetaTipsPrefs that control the confirmation dialog.
     * followPlatform reads them with default true and onConfirmFollow sets them false. For
     * example, the first Twitter tap shows the dialog; after OK, the next tap launches the app
     * directly.
     */
    public static final String TWITTER_FLAG_KEY = "_dialog_twitter_show_flag";
    public static final String FACEBOOK_FLAG_KEY  = "_dialog_facebook_show_flag";
    public static final String INSTAGRAM_FLAG_KEY  = "_dialog_instagram_show_flag";

    /**
     * Set only when the tapped platform's app is installed. It stays NONE until then, and
     * onConfirmFollow does nothing for NONE. It keeps the last such platform across later taps.
     */
    private FollowPlatformEnum currentPlatform  = FollowPlatformEnum.NONE;

    enum FollowPlatformEnum{
        TWITTER,FACEBOOK,INSTAGRAM, NONE
    }

    public FollowUsPresenter(Context context, FollowUsContract.FollowUsView view ) {
        this.context = context;
        this.view = view;
    }




    /**
     *  关注平台业务逻辑
     */
    private void followPlatform(FollowPlatformEnum platformEnum)
    {
        // Every outcome is reported through the view, so without a view there is nothing to do.
        if(view == null) return;

        if (NetworkUtil.isNetworkAvailable(context)) {
            String tips = null;
            String url = null;
            String webUrl = null;
            boolean showTips = false;
            boolean platformInstalled = false ;

            // Each case fills in the installed check, dialog text, flag, app URL and web URL.
            // Twitter takes its URLs from string resources; the other platforms take theirs from
            // SocialLinks.
            switch (platformEnum){
                case FACEBOOK:
                    platformInstalled = isFacebookInstalled() ;
                    tips = context.getString(R.string.beutyplus_will_open_app_fbk);
                    showTips = BetaTipsPrefs.getBoolean(context, FACEBOOK_FLAG_KEY, true);
                    url = SocialLinks.getFacebookAppUrl(context) ;
                    webUrl = SocialLinks.getFacebookUrl(context) ;
                    break;
                case TWITTER:
                    platformInstalled = isTwitterInstalled() ;
                    tips = context.getString(R.string.beutyplus_will_open_app_twt);
                    showTips = BetaTipsPrefs.getBoolean(context, TWITTER_FLAG_KEY, true);
                    url = context.getString(R.string.twitter_app_attention_url) ;
                    webUrl = context.getString(R.string.twitter_attention_url) ;
                    break;
                case INSTAGRAM:
                    platformInstalled = isInstagramInstalled() ;
                    tips = context.getString(R.string.beutyplus_will_open_app_ins);
                    showTips = BetaTipsPrefs.getBoolean(context, INSTAGRAM_FLAG_KEY, true);
                    url = SocialLinks.getInstagramAppUrl(context) ;
                    webUrl = SocialLinks.getInstagramUrl(context) ;
                    break;

            }
            // When the app is missing, the web page opens directly and neither the flag nor
            // currentPlatform changes.
            if (platformInstalled) {
                currentPlatform = platformEnum ;
                if (showTips) {
                    view.showConfirmDialog(tips);
                } else {
                    // The switch below replaces this intent with one limited to the tapped
                    // platform's package.
                    Intent intent = buildViewIntent(FACEBOOK_PACKAGE, url);
                    switch (platformEnum){
                        case FACEBOOK:
                            intent = buildViewIntent(FACEBOOK_PACKAGE, url);
                            break;
                        case TWITTER:
                            intent = buildViewIntent(TWITTER_PACKAGE, url);
                            break;
                        case INSTAGRAM:
                            intent = buildViewIntent(INSTAGRAM_PACKAGE, url);
                            break;

                    }
                    // If the package-limited intent finds no handler, the view falls back to
                    // webUrl.
                    view.tryStartIntent(intent, webUrl);
                }
            } else {
                view.showWebPage(webUrl);
            }
        } else {
            // Without a network, no app launch or page happens; the view shows only an alert.
            view.showNoNetworkError();
        }
    }

    private boolean isInstagramInstalled() {
        return DialogUtil.isAppInstalled(context, INSTAGRAM_PACKAGE);
    }

    private boolean isTwitterInstalled() {
        return DialogUtil.isAppInstalled(context, TWITTER_PACKAGE);
    }

    @Override
    public void followLine() {
        // Only guards against a null context; nothing else happens here.
        if(context==null) return ;

    }

    @Override
    public void followFacebook() {
        if(context==null) return ;
        followPlatform(FollowPlatformEnum.FACEBOOK);

    }
    @Override
    public void followTwitter() {
        if(context==null) return ;
        followPlatform(FollowPlatformEnum.TWITTER);
    }

    @Override
    public void followInstagram() {
        if(context==null) return ;
        followPlatform(FollowPlatformEnum.INSTAGRAM);
    }

    @Override
    public void onConfirmFollow() {
        // Clears the platform's flag before launching, so later taps skip the dialog even if the
        // launch falls back to the web. The Facebook and Twitter cases read their URLs from string
        // resources, while the Facebook case in followPlatform uses SocialLinks.
        switch (currentPlatform){
            case FACEBOOK:
                BetaTipsPrefs.putBoolean(context, FACEBOOK_FLAG_KEY, false);
                Intent feedIntent =  buildViewIntent(FACEBOOK_PACKAGE,
                        context.getString(R.string.facebook_app_attention_url));
                view.tryStartIntent(feedIntent ,
                        context.getString(R.string.join_facebook_fans_url));
                break;
            case TWITTER:
                BetaTipsPrefs.putBoolean(context,TWITTER_FLAG_KEY,false);
                Intent twittIntent = buildViewIntent(TWITTER_PACKAGE,
                        context.getString(R.string.twitter_app_attention_url));
                view.tryStartIntent(twittIntent,
                        context.getString(R.string.twitter_attention_url));
                break;
            case INSTAGRAM:
                BetaTipsPrefs.putBoolean(context,INSTAGRAM_FLAG_KEY,false);
                Intent instaIntent =  buildViewIntent(INSTAGRAM_PACKAGE,
                        SocialLinks.getInstagramAppUrl(context));
                view.tryStartIntent(instaIntent , SocialLinks.getInstagramUrl(context));
                break;
            default:
                break;
        }
    }

    /**
     * setPackage limits the VIEW intent to that app. If the app cannot open the URI, startActivity
     * throws and tryStartIntent catches it.
     */
    private Intent buildViewIntent(String packageName, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        return intent;
    }

    private boolean isFacebookInstalled() {
        return DialogUtil.isAppInstalled(context, FACEBOOK_PACKAGE);
    }



}
