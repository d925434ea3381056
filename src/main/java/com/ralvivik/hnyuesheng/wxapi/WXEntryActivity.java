/*
 * Adds no code of its own; all callback handling comes from the inherited AbsWXCallbackActivity.
 */
package com.ralvivik.hnyuesheng.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
