// Stand-in for ShareSDK's PlatformDb: the signed-in account of one platform.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
