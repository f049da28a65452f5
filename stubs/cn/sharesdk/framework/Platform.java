// Stand-in for ShareSDK's Platform: sign-in hands back this device's account id, sharing completes at once.
package cn.sharesdk.framework;

import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No client app here: SSO and web authorisation are the same. */
    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    /** Authorises with the account kept on this device for the platform, then reports its user info. */
    public void showUser(String account) {
        if (db.userId == null) {
            SharedPreferences prefs = MobSDK.getContext().getSharedPreferences("sharesdk_" + name, 0);
            String userId = prefs.getString("userId", null);
            if (userId == null) {
                userId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("userId", userId).apply();
            }
            db.userId = userId;
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.userId);
        if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
    }

    /** Nothing is posted anywhere, so the content is not needed (the real SDK takes ShareParams). */
    public void share() {
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }
}
