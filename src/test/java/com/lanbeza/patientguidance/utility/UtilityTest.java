package com.lanbeza.patientguidance.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

/** Utility's checks and conversions, and the session store it shares with UserSession. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Utility utility = new Utility(context);

    @Test
    public void validationRules() throws Exception {
        assertTrue(utility.isEmailValid("nurse.one@ward-3.example.org"));
        assertFalse(utility.isEmailValid("nurse@ward"));
        assertFalse(utility.isPhoneNumberValid("123456789"));
        assertTrue(utility.isPhoneNumberValid("1234567890"));
        assertTrue(utility.isPhoneNumberValid("+923001234567"));
        assertFalse(utility.isPhoneNumberValid("+9230012345678"));
        assertTrue(utility.stringsValidater("a", "  "));
        assertFalse(utility.stringsValidater("a", null));
        assertFalse(utility.stringsValidater(""));
        assertFalse(utility.stringsValidater(" "));
        assertFalse(utility.stringsValidater("null"));
        assertTrue(utility.isValidString("  "));
        assertFalse(utility.isValidString(" "));
        assertFalse(utility.isValidString(""));
        assertTrue(utility.isGetResponseValid("{\"meta\":{\"code\":200}}"));
        assertFalse(utility.isGetResponseValid("{\"meta\":{\"code\":201}}"));
        assertTrue(utility.isPostResponseValid("{\"meta\":{\"code\":201}}"));
        assertFalse(utility.isPostResponseValid("{\"meta\":{\"code\":200}}"));
        assertEquals("http://a.org/hand%20hygiene?q=x%20y", utility.encodeUrl("http://a.org/hand hygiene?q=x y"));
    }

    @Test
    public void bitmapSurvivesBase64() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Bitmap back = utility.stringToBitMap(utility.bitMapToString(bitmap));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        assertEquals(Color.RED, back.getPixel(1, 1));
    }

    @Test
    public void internetCheckFollowsTheActiveNetwork() {
        assertTrue(utility.isInternetConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(utility.isInternetConnected(context));
    }

    @Test
    public void wakeLockIsHeldUntilReleased() {
        utility.acquireWakeLock(context);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        utility.releaseWakeLock();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        utility.releaseWakeLock();
    }

    @Test
    public void sessionStoreIsSharedWithUserSession() {
        assertFalse(utility.isLogin());
        assertEquals("", UserSession.getToken(context));
        assertEquals("", utility.getUserId());
        assertFalse(utility.getIsUserLoginWithFacebook());

        utility.setLoginState(true);
        utility.setToken("token-1");
        utility.setUserID("42");
        utility.setUserEmail("nurse@ward.org");
        utility.setProfileImageURL("http://img.example.org/n.png");
        utility.setIsUserLoginWithFacebook(true);
        assertTrue(UserSession.getSessionState("pref_login_state", context));
        assertEquals("token-1", UserSession.getToken(context));
        assertEquals("42", UserSession.getUserId(context));
        assertEquals("nurse@ward.org", UserSession.getUserEmail(context));
        assertEquals("http://img.example.org/n.png", UserSession.getUserProfileImageURL(context));
        assertTrue(UserSession.getIsUserLoginWithFacebook(context));

        UserSession.setSessionState("pref_login_state", false, context);
        UserSession.setNameOfUser("Amina", context);
        UserSession.setCnicOfUser("35202-1234567-1", context);
        UserSession.setUserPhoneNumber("03001234567", context);
        assertFalse(utility.isLogin());
        assertEquals("Amina", utility.getNameOfUser());
        assertEquals("35202-1234567-1", utility.getCnicOfUser());
        assertEquals("03001234567", utility.getUserPhoneNumber());
        assertEquals("35202-1234567-1", context.getSharedPreferences("pref_login", Context.MODE_PRIVATE).getString("pref_cnicOf_User", null));

        utility.setToken(null);
        assertEquals("", utility.getToken());
    }
}
