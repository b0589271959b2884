/*
 * Checks that the SDK utility singleton has parsed its configuration by the time the first test
 * runs: scene ids by key, ad places, per-network app ids, the scene switch and the stored dates.
 * It then rewrites the stored config JSON under "configdata" and calls setSpConfig again. The
 * three rewrites change the orientation, use a status that is not accepted, and name a network
 * that is not in the build. The second test pins the date helpers' inclusive range, signed day
 * counts and counting across a clock change.
 */
package com.brarovik.adsdk.configsdk.controller.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilTest {

    @Test
    public void parsesTheConfigTheSdkIsHandedAtStart() throws Exception {
        // No setup call comes before these checks, so the config must already be loaded when
        // getInstance returns.
        SDKUtil sdk = SDKUtil.getInstance();
        // The later checks read this same reference after setSpConfig runs again, so re-parsing
        // has to update this map instance.
        Map<String, String> scenes = sdk.getAdPlaceGame();
        assertEquals("2000121", scenes.get("5"));
        assertEquals("2000124", scenes.get("4"));
        assertEquals("2000125", scenes.get("2"));
        assertEquals("2000123", scenes.get("6"));
        assertEquals("945000123", sdk.getAdPlace("2000123").getJSONObject(0).getString("adPlaceId"));
        assertEquals("5000001", sdk.getConfigIntent("toutiao").getAppId());
        assertEquals("1100000001", sdk.getConfigIntent("gdt").getAppId());
        assertEquals(1, BrarovikMobSDK.instance().getScenesSwitch());
        assertEquals("7", SharedPreferencesUtil.getInstance().getValue("newUserDate"));
        // Both sides are formatted with the same pattern, so the stored value must be today's
        // date.
        assertEquals(CalendarUtil.getDateTimeNow(CalendarUtil.STR_FOMATER_DATA), SharedPreferencesUtil.getInstance().getValue("sdk_add_date"));
        assertTrue(sdk.isGetConfig());

        // Another orientation keys the scene by style and orientation; a status other than 2000 is not applied.
        String config = RuntimeEnvironment.getApplication().getString(R.string.brarovik_sdk_config);
        // Swaps orientation and scene id inside the stored JSON by exact text match. The scene
        // then appears under "62", the existing key "6" joined with orientation 2.
        SharedPreferencesUtil.getInstance().commitValue("configdata", config.replace("\"orientation\":\"1\",\"plc_id\":\"2000123\"", "\"orientation\":\"2\",\"plc_id\":\"2000126\""));
        sdk.setSpConfig();
        assertEquals("2000126", scenes.get("62"));
        // Replacing every "2000" changes the status and every id containing that text. The switch
        // stays 1 because the rejected config is not applied.
        SharedPreferencesUtil.getInstance().commitValue("configdata", config.replace("2000", "4000").replace("\"scenesSwitch\":1", "\"scenesSwitch\":0"));
        sdk.setSpConfig();
        assertEquals(1, BrarovikMobSDK.instance().getScenesSwitch());

        // An SDK that is not in the build is skipped, and the ones listed after it are still set up.
        SharedPreferencesUtil.getInstance().commitValue("configdata", config.replaceFirst("\"markName\":\"toutiao\"", "\"markName\":\"absent\""));
        sdk.setSpConfig();
        assertEquals("1100000001", sdk.getConfigIntent("gdt").getAppId());
    }

    @Test
    public void calendarDates() throws Exception {
        // Months are 1-based in the strings: 31 January is not inside 1-5 February.
        assertFalse(CalendarUtil.isInDate("2020-01-31", "2020-02-01", "2020-02-05"));
        assertTrue(CalendarUtil.isInDate("2020-02-01", "2020-02-01", "2020-02-05"));
        assertTrue(CalendarUtil.isInDate("2020-02-05", "2020-02-01", "2020-02-05"));
        assertFalse(CalendarUtil.isInDate("2020-02-06", "2020-02-01", "2020-02-05"));
        // daysBetween is end minus start in whole days; this span includes a leap day, so it is 2,
        // and the reverse order gives -2.
        assertEquals(2, CalendarUtil.daysBetween("2020-02-28", "2020-03-01"));
        assertEquals(-2, CalendarUtil.daysBetween("2020-03-01", "2020-02-28"));
        // A day that the clock change shortens still counts whole.
        TimeZone zone = TimeZone.getDefault();
        // In this zone a clock change falls between the two days, so the span is 47 hours;
        // flooring the milliseconds over 24 hours would give 1.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(2, CalendarUtil.daysBetween("2020-03-07", "2020-03-09"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Only the yyyy-MM-dd shape is checked, because the value depends on the clock.
        assertTrue(CalendarUtil.getDateTimeNow(CalendarUtil.STR_FOMATER_DATA).matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
