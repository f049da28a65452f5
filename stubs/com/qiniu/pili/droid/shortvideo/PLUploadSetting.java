// Stand-in for the PLDroid short video upload setting (the defaults of the Qiniu upload SDK).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
