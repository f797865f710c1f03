/*
 * Drives a home banner cell that plays a cached video. bindBanner stores the VideoBannerItem,
 * paints the cover and builds the cached .mp4 path. If the banner id is among the downloaded ids,
 * it loads the video and shows the play, sound and time controls. Playback state lives in
 * bannerItem, not in the holder: player callbacks move currentIndex (onStart to TARGET_WEB,
 * onPause from TARGET_WEB to STATE_IDLE, onCompletion to TARGET_BROWSER, onPrepared with no saved
 * position to STATE_FAILED). updatePlayControls then renders that state as icons and cover
 * visibility.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.meitu.countrylocation.util.SignUtil;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.widget.HomeBannerVideoView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ActivityHome;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.banner.VideoBannerItem;

import core.common.prefs.BannerRepository;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, HomeBannerVideoView.VideoPlayStateListener {
   private ImageView playButton;
   private ImageView soundButton;
   private TextView timeText;
   /**
    * Package-private so BannerFadeOutListener can hide it when the fade ends.
    */
   ImageView coverImage;
   public HomeBannerVideoView videoView;
   public VideoBannerItem bannerItem;
   /**
    * The owning adapter, whose scan methods are called on start, on play presses and on
    * completion.
    */
   private HomeBannerAdapter statsTracker;
   /**
    * Built in bindBanner; the play button loads it when ActivityHome.sShowAdsOnStart kept
    * bindVideo from doing so.
    */
   private String videoPath;
   private ItemClickListener itemClickListener;

   Runnable delayedPlayRunnable = new DelayedReportRunnable(this);

   public VideoBannerViewHolder(@NonNull View itemView, HomeBannerAdapter adapter) {
      super(itemView);
      videoView = itemView.findViewById(R.id.vpv_home_banner_video);
      statsTracker = adapter;
      videoView.setOnPlayStateChangeListener(this);
      playButton = itemView.findViewById(R.id.iv_home_banner_video_play);
      soundButton = itemView.findViewById(R.id.iv_home_banner_video_sound);
      coverImage = itemView.findViewById(R.id.iv_home_banner_video_cover);
      timeText = itemView.findViewById(R.id.tv_home_banner_video_time);
      // The cell, the sound button and the play button share onClick, which tells them apart by
      // view id.
      itemView.setOnClickListener(this);
      soundButton.setOnClickListener(this);
      playButton.setOnClickListener(this);
   }

   private void updatePlayControls() {
      MainHandler.runOnMainThread(() -> {
         // TARGET_WEB shows the pause icon and fades a visible cover out over 500 ms.
         // TARGET_BROWSER shows replay with the cover, STATE_IDLE shows play without it, and
         // STATE_UNSET or STATE_FAILED shows play with it. Any other value leaves the views
         // unchanged.
         if (bannerItem.currentIndex == VideoBannerItem.TARGET_WEB) {
            playButton.setImageResource(R.drawable.icon_pause);
            if (coverImage.getVisibility() == View.VISIBLE) {
               AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
               animation.setDuration(500L);
               animation.setAnimationListener(new BannerFadeOutListener(VideoBannerViewHolder.this));
               coverImage.startAnimation(animation);
            }
         } else if (bannerItem.currentIndex != VideoBannerItem.STATE_UNSET
               && bannerItem.currentIndex != VideoBannerItem.STATE_FAILED) {
            if (bannerItem.currentIndex == VideoBannerItem.TARGET_BROWSER) {
               playButton.setImageResource(R.drawable.icon_replay);
               coverImage.setVisibility(View.VISIBLE);
            } else if (bannerItem.currentIndex == VideoBannerItem.STATE_IDLE) {
               playButton.setImageResource(R.drawable.icon_play);
               coverImage.setVisibility(View.GONE);
            }
         } else {
            playButton.setImageResource(R.drawable.icon_play);
            coverImage.setVisibility(View.VISIBLE);
         }
      });
   }

   private void refreshSoundState() {
      if (bannerItem.videoVariantA) {
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.iv_home_banner_video_sound:
            refreshSoundState();
            // True means sound off: updateSoundIcon mutes for true and unmutes for false.
            bannerItem.videoVariantA = !bannerItem.videoVariantA;
            updateSoundIcon(bannerItem.videoVariantA);
            break;
         case R.id.iv_home_banner_video_play:
            // Clearing finished lets the next onPrepared seek back to the saved position.
            bannerItem.finished = false;
            // While playing, the press pauses the video. muted marks a user pause, which
            // onPrepared checks before resuming. currentIndex changes only when onPause arrives.
            if (bannerItem.currentIndex == VideoBannerItem.TARGET_WEB) {
               bannerItem.muted = true;
               videoView.pausePlayback();
               bannerItem.paused = false;
               bannerItem.videoPath = "点击暂停";
            } else {
               bannerItem.muted = false;
               // When sShowAdsOnStart kept bindVideo from loading a source, the first press loads
               // it and clears the static flag; later presses only call startPlayback.
               if (ActivityHome.sShowAdsOnStart) {
                  videoView.setDataSource(videoPath);
                  ActivityHome.sShowAdsOnStart = false;
               } else {
                  videoView.startPlayback();
               }

               statsTracker.scanFirstVisibleRange();
               // Sets one label after completion (TARGET_BROWSER) and another otherwise;
               // DelayedReportRunnable reads it once playback starts.
               bannerItem.tipText = bannerItem.currentIndex == VideoBannerItem.TARGET_BROWSER
                     ? "点击重播"
                     : "点击播放";
            }

            updatePlayControls();
            break;
         default:
            if (itemClickListener != null) {
               // The item view's tag must hold an Integer, or the unboxing throws.
               itemClickListener.onItemClick((Integer) itemView.getTag());
            }
            break;
      }
   }

   @Override
   public void onPause() {
      Log.e("VideoView", "onPause");
      // The saved position lets onPrepared seek back here; onCompletion resets it to 0.
      bannerItem.duration = videoView.getCurrentPosition();
      reportPlayDuration(bannerItem.videoPath);
      if (bannerItem.currentIndex == VideoBannerItem.TARGET_WEB) {
         bannerItem.currentIndex = VideoBannerItem.STATE_IDLE;
         updatePlayControls();
      }
   }

   @Override
   public void onPrepared() {
      bannerItem.playing = true;
      Log.e("VideoView", "onPrepared");
      // No saved position gives STATE_FAILED, which shows the play icon over the cover.
      if (bannerItem.duration == 0) {
         bannerItem.currentIndex = VideoBannerItem.STATE_FAILED;
      }

      updatePlayControls();
      // It stays put after a finished run, or on a prepare where showCover is false, which only
      // sets showCover. Otherwise it seeks to the saved position and resumes only if there was no
      // user pause and resumed2 is set. The view's context must be ActivityHome, or the cast
      // throws.
      if (bannerItem.finished || !bannerItem.showCover) {
         if (!bannerItem.showCover) {
            bannerItem.showCover = true;
         }
      } else {
         videoView.seekToPosition(bannerItem.duration);
         if (!bannerItem.muted && ((ActivityHome)videoView.getContext()).resumed2) {
            videoView.startPlayback();
            videoView.seekToPosition(bannerItem.duration);
         }
      }
   }

   @Override
   public void onStart() {
      Log.e("VideoView", "onStart");
      statsTracker.scanFirstVisibleRange();
      bannerItem.currentIndex = VideoBannerItem.TARGET_WEB;
      updatePlayControls();
      // Records where this run started.
      bannerItem.position = videoView.getCurrentPosition();
      // Removing first keeps at most one delayed runnable queued when onStart fires repeatedly.
      videoView.removeCallbacks(delayedPlayRunnable);
      if (((ActivityHome)videoView.getContext()).resumed2) {
         videoView.postDelayed(delayedPlayRunnable, 300L);
      }
   }

   public void bindBanner(Context context, VideoBannerItem bannerItem) {
      this.bannerItem = bannerItem;
      loadBackground(context);

      // The file name comes from SignUtil.sign of the banner's video value plus ".mp4", inside
      // VIDEO_DIR.
      this.videoPath = new File(VideoBannerItem.VIDEO_DIR).getPath() + File.separator
            + SignUtil.sign(bannerItem.bannerAd.getVideo()) + ".mp4";

      List<String> downloadedIds = BannerRepository.getDownloadedVideoIds(context);
      bindVideo(bannerItem, this.videoPath, downloadedIds);
   }

   private void loadBackground(Context context) {
      coverImage.setBackground(new ColorDrawable(bannerItem.bannerAd.getBgColor()));
      ImageLoaderProxy.getInstance().loadImage(context, coverImage, bannerItem.bannerAd.pictureB);
   }

   private void bindVideo(VideoBannerItem bannerItem, String path, List<String> downloadedIds) {
      videoView.setTag(path);
      // Downloaded ids are strings, so the banner id is compared in its string form, e.g. 42
      // matches "42".
      if (downloadedIds.contains("" + bannerItem.bannerAd.getId())) {
         this.updatePlayControls();
         // No source is loaded while sShowAdsOnStart is set, or after completion (TARGET_BROWSER).
         if (!ActivityHome.sShowAdsOnStart) {
            if (this.bannerItem.currentIndex != VideoBannerItem.TARGET_BROWSER) {
               this.bannerItem.playing = true;
               Log.e("VideoView", "setDataSource");
               videoView.setDataSource(path);
            }
         }

         // A saved position means playback ran before, so the cover is hidden at once.
         if (this.bannerItem.duration > 0) {
            coverImage.setVisibility(View.GONE);
         }

         soundButton.setVisibility(View.VISIBLE);
         playButton.setVisibility(View.VISIBLE);
         timeText.setVisibility(View.VISIBLE);
         timeText.setText(bannerItem.timeText);
         updateSoundIcon(bannerItem.videoVariantA);
      } else {
         // For a video that is not downloaded, only the cover remains, with all controls hidden.
         this.bannerItem.playing = false;
         soundButton.setVisibility(View.GONE);
         playButton.setVisibility(View.GONE);
         timeText.setVisibility(View.GONE);
      }
   }

   final void reportClickEvent(String trigger) {
      Map<String, String> event = new HashMap(1);
      event.put("banner_id", String.valueOf(this.bannerItem.bannerAd.getId()));
      event.put("触发方式", trigger);
   }

   private void updateSoundIcon(boolean shouldMute) {
      soundButton.setImageResource(shouldMute
            ? R.drawable.icon_sound_off
            : R.drawable.icon_sonud_on);
      if (shouldMute) {
         videoView.muteAudio();
      } else {
         videoView.unmuteAudio();
      }
   }

   @Override
   public void onTimeUpdate(int duration, String formattedTime) {
      // The stored time shows 00:00 after completion for the next bind, while the visible text
      // only changes when idle or playing.
      if (bannerItem.currentIndex == VideoBannerItem.TARGET_BROWSER) {
         bannerItem.timeText = "00:00";
      } else {
         bannerItem.timeText = formattedTime;
      }

      if (bannerItem.currentIndex == VideoBannerItem.STATE_IDLE
            || bannerItem.currentIndex == VideoBannerItem.TARGET_WEB) {
         timeText.setText(formattedTime);
      }
   }

   @Override
   public void onCompletion() {
      Log.e("VideoView", "onCompletion");
      // Only a playing banner becomes TARGET_BROWSER and finished, so the button offers replay and
      // onPrepared will not seek.
      if (bannerItem.currentIndex == VideoBannerItem.TARGET_WEB) {
         bannerItem.currentIndex = VideoBannerItem.TARGET_BROWSER;
         bannerItem.finished = true;
         updatePlayControls();
      }

      Map<String, String> event = new HashMap(1);
      event.put("播放时长", String.valueOf(this.videoView.getTotalTime() - bannerItem.position));
      event.put("触发方式", "播放完成");
      statsTracker.scanVisibleRange();
      // With the saved position cleared, a later onPrepared takes the duration == 0 branch and
      // bindVideo keeps the cover.
      bannerItem.duration = 0;
   }

   private void reportPlayDuration(String trigger) {
      if (!TextUtils.isEmpty(trigger)) {
         Map<String, String> event = new HashMap(1);
         event.put("播放时长", String.valueOf(Math.abs(this.bannerItem.duration - this.bannerItem.position)));
         event.put("触发方式", trigger);
      }

   }

   public void setItemClickListener(ItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
   }
}
