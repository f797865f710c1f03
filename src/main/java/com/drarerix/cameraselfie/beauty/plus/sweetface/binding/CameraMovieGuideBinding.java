/*
 * Gives typed access to the five views of layout_camera_movie_guide: a gradient background, top
 * and bottom guide layouts, and title and message texts. Its static inflate and bind overloads
 * either take a component or default to DataBindingUtil's. Each one ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. Being abstract, the class is created through a
 * subclass that calls the protected constructor.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarerix.came.widget.GradientView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public abstract class CameraMovieGuideBinding extends ViewDataBinding {
  @NonNull
  public final GradientView gradientBackground;

  @NonNull
  public final RelativeLayout topGuideLayout;

  @NonNull
  public final RelativeLayout bottomGuideLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Views are taken by position. The two RelativeLayouts and the two TextViews share types, so
   * passing them in the wrong order compiles but swaps top with bottom or title with message.
   */
  protected CameraMovieGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientView gradientBackground, RelativeLayout topGuideLayout,
      RelativeLayout bottomGuideLayout, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientBackground = gradientBackground;
    this.topGuideLayout = topGuideLayout;
    this.bottomGuideLayout = bottomGuideLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static CameraMovieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using DataBindingUtil's default component.
   */
  public static CameraMovieGuideBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraMovieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraMovieGuideBinding>inflateInternal(inflater, R.layout.layout_camera_movie_guide, root, attachToRoot, component);
  }

  @NonNull
  public static CameraMovieGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraMovieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, returning a detached hierarchy that the
    // caller adds where it wants.
    return ViewDataBinding.<CameraMovieGuideBinding>inflateInternal(inflater, R.layout.layout_camera_movie_guide, null, false, component);
  }

  @Deprecated
  public static CameraMovieGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<CameraMovieGuideBinding>bind(component, view, R.layout.layout_camera_movie_guide);
  }
}
