/*
 * Opens screens that are only checked for showing their parts: the course screen with its two
 * pages, two plain screens that must open without finishing, and the picture screen that shows a
 * camera photo. Each activity is built directly with start from the server test base, and the
 * camera's result is handed back by hand.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.ui.fragment.IntroDraftFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Screens that only open and show their parts (nothing in the app starts the last three). */
public class OpenScreensTest extends ServerTestBase {

    @Test
    public void courseWithTwoTabs() {
        PlayVideoActivity course = start(PlayVideoActivity.class);
        assertEquals("解开自体“封印”你将拥有整个世界", ((TextView) course.findViewById(R.id.title_text)).getText().toString());
        ViewPager pager = course.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("课程文稿", pager.getAdapter().getPageTitle(1));
        // Switching to the second page and letting the looper settle is what creates the draft
        // fragment's view before it is checked.
        pager.setCurrentItem(1);
        settle();
        IntroDraftFragment draft = (IntroDraftFragment) course.getSupportFragmentManager().getFragments().get(1);
        assertNotNull(draft.getView());
    }

    @Test
    public void plainScreensOpen() {
        assertNotNull(start(RunGroupActivity.class).findViewById(R.id.recycler_view));
        TestJBQActivity steps = start(TestJBQActivity.class);
        assertFalse(steps.isFinishing());
    }

    @Test
    public void cameraPictureShown() {
        // Granting the permission up front lets the change button's tap yield the capture intent
        // checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChangePicActivity pic = start(ChangePicActivity.class);
        click(pic, R.id.btn_change);
        ShadowActivity.IntentForResult camera = shadowOf(pic).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The capture result carries its bitmap as the data extra; a 40 by 30 bitmap is fed back,
        // and a shown width of 40 proves that same bitmap reached the image view.
        shadowOf(pic).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ImageView shown = pic.findViewById(R.id.iv_pic);
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
