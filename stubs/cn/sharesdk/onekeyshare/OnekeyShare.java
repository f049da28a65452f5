// Stand-in for ShareSDK's OnekeyShare: shares to the chosen platform, which completes at once whatever the content.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private String platform;

    /** No client app here: authorisation never goes through SSO. */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** No editing page here, so this has no effect. */
    public void setDialogMode(boolean dialogMode) {
    }

    /** Platform.share takes no content, so the content set has no effect here. */
    public void setTitle(String title) {
    }

    /** See setTitle. */
    public void setTitleUrl(String titleUrl) {
    }

    /** See setTitle. */
    public void setText(String text) {
    }

    /** See setTitle. */
    public void setImageUrl(String imageUrl) {
    }

    /** See setTitle. */
    public void setImageData(Bitmap imageData) {
    }

    /** See setTitle. */
    public void setUrl(String url) {
    }

    /** See setTitle. */
    public void setSite(String site) {
    }

    /** See setTitle. */
    public void setSiteUrl(String siteUrl) {
    }

    /** Shares to the platform set; without one the user picks it from a list of the platforms. */
    public void show(Context context) {
        if (platform != null) ShareSDK.getPlatform(platform).share();
        else new AlertDialog.Builder(context).setItems(new String[]{Wechat.NAME}, (d, which) -> ShareSDK.getPlatform(Wechat.NAME).share()).show();
    }
}
