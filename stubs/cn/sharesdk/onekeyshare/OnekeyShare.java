// Stand-in for ShareSDK's OnekeyShare: collects the share content and shares it to the chosen platform.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;

    /** No client app here: authorisation never goes through SSO. */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** No editing page here: the content is shared as set. */
    public void setDialogMode(boolean dialogMode) {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    /** Shares to the platform set; without one the user picks it from a list of the platforms. */
    public void show(Context context) {
        if (platform != null) ShareSDK.getPlatform(platform).share(params);
        else new AlertDialog.Builder(context).setItems(new String[]{Wechat.NAME}, (d, which) -> ShareSDK.getPlatform(Wechat.NAME).share(params)).show();
    }
}
