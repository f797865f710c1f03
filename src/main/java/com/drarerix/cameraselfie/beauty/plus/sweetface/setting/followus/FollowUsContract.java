/*
 * Declares the two sides of the follow-us screen. FollowUsPresenterActions, implemented by
 * FollowUsPresenter, decides what happens for each tapped platform, and FollowUsView, implemented
 * by FollowUsActivity, carries out that decision.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.followus;

import android.content.Intent;

import app.base.AlbumPreviewListener;
import app.base.DialogView;

/**
 * 关注我们mvp的设置
 */
public class FollowUsContract {


    public interface FollowUsView extends DialogView
    {

        /**
         *  尝试启动应用，失败时打开网页
         * @param intent
         * @param webUrl
         */
        void tryStartIntent(Intent intent, String webUrl);

        /**
         * 启动webView
         * @param url
         */
        void showWebPage(String url);

        /**
         * 展示创建关注对话框
         * @param  msg
         */
        void showConfirmDialog(String  msg);

        /**
         *  无网络错误显示
         */
        void showNoNetworkError();
    }


    /**
     * Package-private, so only classes in this package use it. onConfirmFollow acts on the
     * platform stored by the last follow call, so it must come after one.
     */
    interface FollowUsPresenterActions extends AlbumPreviewListener
    {


        /**
         * Called when the Line row is tapped.
         */
        void followLine();

        /**
         * 关注facebook
         */
        void followFacebook();

        /**
         *  关注twitter
         */
        void followTwitter();

        /**
         *  关注instagram
         */
        void followInstagram();

        /**
         *  尝试关注事件然后进行处理对应的事件
         */
        void onConfirmFollow();

    }



}
