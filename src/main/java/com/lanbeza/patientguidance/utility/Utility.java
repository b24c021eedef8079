/*
 * Collects helpers for network availability, checks on email, phone and text input, reading a
 * success code from JSON service replies, Base64 conversion of bitmaps, and a screen wake lock.
 * The context given to the constructor serves the login-state flag and the session accessors.
 * Those accessors forward to UserSession's static methods, so both classes share the "pref_login"
 * preferences file. The wake lock lives in an instance field, so acquireWakeLock and
 * releaseWakeLock must be called on the same Utility object to pair up.
 */
package com.lanbeza.patientguidance.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Utility {
    Context ctx;
    /**
     * Null when this instance holds no lock. acquireWakeLock sets it and releaseWakeLock clears
     * it.
     */
    private PowerManager.WakeLock wakeLock;
    public Utility(Context ctx){
        this.ctx=ctx;
    }
    /**
     * Uses the context argument, not the stored one. Returns false when there is no active
     * network, or when one exists but is not connected yet.
     */
    public boolean isInternetConnected(Context ctx){
        ConnectivityManager connectivityMgr=(ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }
    public boolean isEmailValid(String email) {
        String regExpn = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isPhoneNumberValid(String number){
        // Checks only the length, not the characters, and allows 10 to 13 inclusive. "0300123456"
        // (10) and "+923001234567" (13) pass while "12345" fails. A null number throws
        // NullPointerException.
        if(number.length()<10 || number.length()>13){
            return false;
        }else return true;
    }
    public String encodeUrl(String URL)throws Exception{

        // Only spaces are encoded, so "my file.png" becomes "my%20file.png" while characters such
        // as & or # pass through unchanged.
        return URL.replace(" ","%20");
    }
    /**
     * Returns false at the first argument that is null, empty, a single space or the literal text
     * "null". For example, ("Ali", "null") gives false, two spaces pass, and a call with no
     * arguments gives true.
     */
    public boolean stringsValidater(String... strings){
        for(String str:strings){
            if(str==null || str.equals("") || str.length()<1 || str.equals(" ") || str.equals("null"))
                return false;
        }
       return true;
    }
    public boolean isValidString(String Str){

        // Rejects only the empty string and a single space, so "  " (two spaces) counts as valid.
        // A null argument throws NullPointerException.
        if(Str.length()>0 && !Str.equals(" "))
            return true;
        else
            return false;
    }
    /**
     * Expects a body such as {"meta":{"code":200}}, and any other code gives false. Malformed
     * JSON, or a missing "meta" object or "code", throws JSONException to the caller.
     */
    public boolean isGetResponseValid(String webservice_content)throws Exception
    {
        boolean isValid=false;
        JSONObject jsonObjResult,jsonobj_meta;
        jsonObjResult = new JSONObject(webservice_content);

        jsonobj_meta=jsonObjResult.getJSONObject("meta");
        int responseCode=jsonobj_meta.getInt("code");

        if(responseCode==200)
            isValid=true;


        return isValid;
    }
    /**
     * Parses the same way as isGetResponseValid but treats only code 201 as success, so a reply
     * carrying 200 counts as invalid here.
     */
    public boolean isPostResponseValid(String webservice_content)throws Exception
    {
        boolean isValid=false;
        JSONObject jsonObjResult,jsonobj_meta;
        jsonObjResult = new JSONObject(webservice_content);

        jsonobj_meta=jsonObjResult.getJSONObject("meta");
        int responseCode=jsonobj_meta.getInt("code");

        if(responseCode==201)
            isValid=true;


        return isValid;
    }
    /**
     * Compresses to PNG and Base64-encodes with DEFAULT flags, which wrap lines at 76 characters.
     * stringToBitMap decodes with the same flags.
     */
    public String bitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Returns null in two cases. Base64 decoding throws on malformed input, which is caught and
     * logged, and BitmapFactory returns null without an exception when the bytes are not a
     * readable image.
     */
    public Bitmap stringToBitMap(String encodedString){
        Bitmap bitmap=null;
        try {
            byte [] encodeByte= Base64.decode(encodedString,Base64.DEFAULT);
                 bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        }catch(Exception e){
            Utility.showLog("[[Bitmap Conversion Error]]", e.toString());
            e.printStackTrace();
            return null;
        }
    }
    public void acquireWakeLock(Context context) {
        // Releases any lock this instance already holds before creating a new one, so repeated
        // calls keep at most one lock held.
        if (wakeLock != null) wakeLock.release();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Turns the screen on and keeps it bright while held, and the screen stays lit briefly
        // after release. No timeout is given, so the lock lasts until releaseWakeLock.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.ON_AFTER_RELEASE, "WakeLock");
        wakeLock.acquire();
    }

    public void releaseWakeLock() {
        // The field is set to null whether or not a lock existed, so a second call does nothing
        // and a later acquireWakeLock starts fresh.
        if (wakeLock != null) wakeLock.release(); wakeLock = null;
    }
    /**
     * Debug-level logging shared by this class and UserSession, written to logcat under the given
     * tag.
     */
    public static void showLog(String Tag,String str){
        Log.d(Tag, str);
    }

    /**
     * Uses the constructor's context and the same "pref_login" file as UserSession, under key
     * "pref_login_state".
     */
    public void setLoginState(boolean userstates) {
        SharedPreferences sp = ctx.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[-SET UserLoginState-]",""+userstates);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("pref_login_state", userstates);
        editor.commit();
    }
    /**
     * Returns false until true has been stored under "pref_login_state", whether through any
     * Utility or through UserSession.setSessionState.
     */
    public boolean isLogin() {
        SharedPreferences sp = ctx.getSharedPreferences("pref_login", Context.MODE_PRIVATE);
        Utility.showLog("[-GET UserLoginState-]",""+sp.getBoolean("pref_login_state", false));
        return sp.getBoolean("pref_login_state", false);
    }
    /**
     * From here on, each accessor forwards to UserSession with the stored context, so a value set
     * through either class is visible to the other.
     */
    public void setToken(String auth_token) {
        UserSession.setToken(auth_token, ctx);
    }
    public String getToken() {
        return UserSession.getToken(ctx);
    }
    public void setUserID(String userId) {
        UserSession.setUserId(userId, ctx);
    }
    public String getUserId() {
        return UserSession.getUserId(ctx);
    }
    public void setUserEmail(String userEmail) {
        UserSession.setUserEmail(userEmail, ctx);
    }
    public String getUserEmail() {
        return UserSession.getUserEmail(ctx);
    }
    public void setProfileImageURL(String profileImageURL) {
        UserSession.setUserProfileImageURL(profileImageURL, ctx);
    }
    public String getProfileImageURL() {
        return UserSession.getUserProfileImageURL(ctx);
    }
    public void setIsUserLoginWithFacebook(boolean isUserLoginWithFacebook)
    {
        UserSession.setIsUserLoginWithFacebook(isUserLoginWithFacebook, ctx);
    }
    public boolean getIsUserLoginWithFacebook()
    {
        return UserSession.getIsUserLoginWithFacebook(ctx);
    }
    public void setNameOfUser(String NameOfUser) {
        UserSession.setNameOfUser(NameOfUser, ctx);
    }

    public String getNameOfUser() {
        return UserSession.getNameOfUser(ctx);
    }
    public void setCnicOfUser(String CnicOfUser) {
        UserSession.setCnicOfUser(CnicOfUser, ctx);
    }

    public String getCnicOfUser() {
        return UserSession.getCnicOfUser(ctx);
    }
    public void setUserPhoneNumber(String phoneNumberOfUser) {
        UserSession.setUserPhoneNumber(phoneNumberOfUser, ctx);
    }

    public String getUserPhoneNumber() {
        return UserSession.getUserPhoneNumber(ctx);
    }
}
