package com.veltatec.zouyunjiazu.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;

public final class GlideApp {

  /**
   * @see ImageLoader#init(ImageLoader)
   */
  @Deprecated
  @SuppressLint({
    "VisibleForTests", 
    "VisibleForTests"
  })
  @VisibleForTesting
  public static void init(ImageLoader glide) {
    ImageLoader.init(glide);
  }

  /**
   * @see ImageLoader#init(Context, ImageLoaderConfig)
   */
  @SuppressLint({
    "VisibleForTests", 
    "VisibleForTests"
  })
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull ImageLoaderConfig config) {
    ImageLoader.init(context, config);
  }

  /**
   * @see ImageLoader#tearDown()
   */
  @SuppressLint({
    "VisibleForTests", 
    "VisibleForTests"
  })
  @VisibleForTesting
  public static void tearDown() {
    ImageLoader.tearDown();
  }

  /**
   * @see ImageLoader#get(Context)
   */
  @NonNull
  public static ImageLoader get(@NonNull Context context) {
    return ImageLoader.get(context);
  }

  /**
   * @see ImageLoader#getPhotoCacheDir(Context)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return ImageLoader.getPhotoCacheDir(context);
  }

  /**
   * @see ImageLoader#getPhotoCacheDir(Context, String)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return ImageLoader.getPhotoCacheDir(context, cacheName);
  }

  /**
   * @see ImageLoader#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) ImageLoader.with(context);
  }

  /**
   * @see ImageLoader#with(android.app.Activity)
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) ImageLoader.with(activity);
  }

  /**
   * @see ImageLoader#with(FragmentActivity)
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) ImageLoader.with(activity);
  }

  /**
   * @see ImageLoader#with(androidx.fragment.app.Fragment)
   */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) ImageLoader.with(fragment);
  }

  /**
   * @see ImageLoader#with(android.app.Fragment)
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) ImageLoader.with(fragment);
  }

  /**
   * @see ImageLoader#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) ImageLoader.with(view);
  }
}
