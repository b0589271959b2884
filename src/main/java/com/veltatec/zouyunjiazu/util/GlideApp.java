/*
 * Static facade over Glide: each method passes its arguments to the matching Glide method and
 * returns its result. The with overloads cast the returned request manager to GlideRequests, so
 * Glide must be set up to produce that type. The init and tearDown methods change Glide's single
 * global instance, which later get and with calls then use.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public final class GlideApp {

  /**
   * @see Glide#init(Glide)
   */
  @Deprecated
  @SuppressLint({
    "VisibleForTests", 
    "VisibleForTests"
  })
  @VisibleForTesting
  public static void init(Glide glide) {
    // Replaces the global Glide instance used by every later get or with call.
    Glide.init(glide);
  }

  /**
   * @see Glide#init(Context, GlideBuilder)
   */
  @SuppressLint({
    "VisibleForTests", 
    "VisibleForTests"
  })
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder config) {
    Glide.init(context, config);
  }

  /**
   * @see Glide#tearDown()
   */
  @SuppressLint({
    "VisibleForTests", 
    "VisibleForTests"
  })
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * @see Glide#get(Context)
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * @see Glide#getPhotoCacheDir(Context)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // May return null when no cache folder can be made; callers must check for it.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * @see Glide#getPhotoCacheDir(Context, String)
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast throws ClassCastException if Glide returns a request manager that is not a
    // GlideRequests.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see Glide#with(android.app.Activity)
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(FragmentActivity)
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see Glide#with(androidx.fragment.app.Fragment)
   */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(android.app.Fragment)
   */
  @SuppressWarnings("deprecation")
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    // Covers the platform Fragment class, which is deprecated, next to the androidx one.
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
