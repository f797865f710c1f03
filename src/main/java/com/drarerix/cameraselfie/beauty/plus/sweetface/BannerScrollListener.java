/*
 * Starts and stops the home banner video as the home list scrolls, using state shared through
 * fields on ActivityHomeGroupB. On each scroll step it checks whether the list's first position is
 * on screen. When it is, a video banner that was paused by scrolling away is restarted. When it
 * isn't, a playing video is paused and the stored video view and controller references are
 * cleared, so the next return to the top looks them up again.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.came.widget.HomeBannerVideoView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.BannerItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.VideoBannerItem;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final ActivityHomeGroupB activity;

    BannerScrollListener(ActivityHomeGroupB activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Any exception thrown during a scroll step is swallowed by the catch below, so a failed
        // step leaves the shared activity fields as they were at that moment.
        try {
            if (activity.bannerAdapter.getItems() != null && activity.bannerAdapter.getItems().size()!=0) {
                // Only the first adapter item is treated as a possible video banner; items at
                // other positions never drive playback here.
                BannerItem bannerItem = (BannerItem) activity.bannerAdapter.getItems().get(0);
                if (bannerItem instanceof VideoBannerItem) {
                    // The controller is reassigned on every scroll step while item 0 is a video,
                    // which restores it after the off-screen branch has set it to null.
                    activity.videoController = (VideoBannerItem) bannerItem;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        activity.recyclerView.getLayoutManager();

                // The first visible position decides the branch: 0 means the banner row is at
                // least partly on screen.
                int topItemId = layoutManager.findFirstVisibleItemPosition();
                if (topItemId == 0) {
                    if (bannerItem instanceof VideoBannerItem) {

                        // The view at position 0 exists because it was just reported visible; its
                        // video view is stored on the activity for the off-screen branch to pause
                        // later.
                        View view = layoutManager.findViewByPosition(0);
                        HomeBannerVideoView bannerVideoView = view.findViewById(R.id.vpv_home_banner_video);
                        activity.videoView = bannerVideoView;
                        // videoReady keeps the many onScrolled calls of a single gesture from
                        // restarting playback more than once. Example: the user scrolls away while
                        // the video plays, so paused becomes true; on return, the view is not
                        // playing and videoReady is false, so playback starts and videoReady
                        // becomes true.
                        if (((VideoBannerItem) bannerItem).paused && null != bannerVideoView && !bannerVideoView.isPlaying() && !activity.videoReady) {
                            activity.videoReady=true;
                            activity.videoView.startPlayback();
                        }
                    }


                } else {
                    // If videoController is null here, the exception ends this step inside the
                    // catch. Otherwise the tip text is set, and videoReady is reset so the next
                    // return to the top may start playback again.
                    activity.videoController.tipText="滑动banner返回继续播放";
                    activity.videoReady=false;
                    if (null != activity.videoView) {
                        // paused records whether the video was playing at the moment it left the
                        // screen, so only a video that had been playing is resumed on return.
                        activity.videoController.paused=activity.videoView.isPlaying();
                        if (activity.videoView.isPlaying()) {
                            activity.videoController.videoPath="滑动banner停止播放";
                            activity.videoView.pausePlayback();
                            activity.videoView=null;
                            activity.videoController=null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 滚动过程中的异常直接忽略
        }
    }
}
