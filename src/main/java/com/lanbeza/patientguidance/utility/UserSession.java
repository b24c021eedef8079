/*
 * Persists the signed-in user's session data as key/value pairs in one private SharedPreferences
 * file named "pref_login", through static setter and getter pairs that take the caller's Context.
 * Each setter opens an editor, writes a single key and calls commit(). Each getter reads the same
 * key back and falls back to "" for strings or false for booleans when nothing was stored.
 * Utility's instance methods forward to these with the context it was built with. Calling
 * setSessionState with key "pref_login_state" reads and writes the same value as
 * Utility.setLoginState.
 */
package com.lanbeza.patientguidance.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSession {
    /**
     * Stores a boolean under a key the caller chooses, so any number of flags can share this file.
     * Passing a key already used here, such as "pref_isUser_Login_With_Facebook", overwrites that
     * value.
     */
    public static void setSessionState(String stateKey,boolean userstates,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[-SET UserLoginState-]",""+userstates);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(stateKey, userstates);
        // commit() blocks the calling thread until the file write finishes, and its boolean result
        // is not checked.
        editor.commit();
    }
    /**
     * Returns false both for a key that was never set and for one set to false, so callers cannot
     * tell the two apart.
     */
    public static boolean getSessionState(String stateKey,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[-GET UserLoginState-]",""+sp.getBoolean(stateKey, false));
        return sp.getBoolean(stateKey, false);
    }
    /**
     * putString with a null token removes the key, after which getToken returns "" again.
     */
    public static void setToken(String auth_token,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        // only log whether a token is present, never the token itself
        Utility.showLog("[--setToken--]",""+(auth_token != null && auth_token.length() > 0));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_login_token", auth_token);
        editor.commit();
    }
    /**
     * Logs only whether the key exists. It returns "" rather than null when no token is saved, so
     * callers should test for an empty string.
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--getToken--]",""+sp.contains("pref_login_token"));
        return sp.getString("pref_login_token", "");
    }
    /**
     * The id is stored as given, as a string, with no format check.
     */
    public static void setUserId(String userId,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set userID--] ",""+userId);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_user_id", userId);
        editor.commit();
    }
    /**
     * Reads the stored value once for the log line and again for the return. An id that was never
     * saved yields "".
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get userID--]",""+sp.getString("pref_user_id", ""));
        return sp.getString("pref_user_id", "");
    }
    /**
     * The email is saved as given. Format checking lives separately in Utility.isEmailValid.
     */
    public static void setUserEmail(String userEmail,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set userEmail--] ",""+userEmail);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_user_email", userEmail);
        editor.commit();
    }
    public static String getUserEmail(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get userEmail--]",""+sp.getString("pref_user_email", ""));
        return sp.getString("pref_user_email", "");
    }

    /**
     * The URL string is stored unencoded. Utility.encodeUrl is a separate step that callers must
     * apply themselves.
     */
    public static void setUserProfileImageURL(String profileImageURL,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set userProfileImageURL--] ",""+profileImageURL);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_profile_image_url", profileImageURL);
        editor.commit();
    }
    public static String getUserProfileImageURL(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get userProfileImageURL--]",""+sp.getString("pref_profile_image_url", ""));
        return sp.getString("pref_profile_image_url", "");
    }

    /**
     * The Facebook-login flag uses its own fixed key, so it is independent of the keys passed to
     * setSessionState unless a caller passes this same key there.
     */
    public static void setIsUserLoginWithFacebook(boolean isUserLoginWithFacebook,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set isUserLoginWithFacebook--] ",""+isUserLoginWithFacebook);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("pref_isUser_Login_With_Facebook", isUserLoginWithFacebook);
        editor.commit();
    }

    public static boolean getIsUserLoginWithFacebook(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get IsUserLoginWithFacebook--]",""+sp.getBoolean("pref_isUser_Login_With_Facebook", false));
        return sp.getBoolean("pref_isUser_Login_With_Facebook", false);
    }


    /**
     * The name is stored as given. A null removes the key, so getNameOfUser then returns "".
     */
    public static void setNameOfUser(String NameOfUser,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set NAME--] ",""+NameOfUser);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_NameOf_User", NameOfUser);
        editor.commit();
    }

    public static String getNameOfUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get NAME--]",""+sp.getString("pref_NameOf_User", ""));
        return sp.getString("pref_NameOf_User", "");
    }

    /**
     * The value is stored without any check of its length or characters.
     */
    public static void setCnicOfUser(String CnicOfUser,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set CNIC--] ",""+CnicOfUser);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_cnicOf_User", CnicOfUser);
        editor.commit();
    }

    public static String getCnicOfUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get CNIC--]",""+sp.getString("pref_cnicOf_User", ""));
        return sp.getString("pref_cnicOf_User", "");
    }

    /**
     * The number is stored unvalidated. Utility.isPhoneNumberValid, which checks only that the
     * length is 10 to 13, is not called here.
     */
    public static void setUserPhoneNumber(String phoneNumberOfUser,Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--set setPhoneNumberOfUser--] ",""+phoneNumberOfUser);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pref_phone_number_Of_User", phoneNumberOfUser);
        editor.commit();
    }

    /**
     * Returns "" when no number was saved, the same as the other string getters.
     */
    public static String getUserPhoneNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[--get getPhoneNumberOfUser--]",""+sp.getString("pref_phone_number_Of_User", ""));
        return sp.getString("pref_phone_number_Of_User", "");
    }


}
