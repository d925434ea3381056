/*
 * Adds no code of its own; all payment callback handling comes from AbsWXPayCallbackActivity.
 */
package com.ralvivik.hnyuesheng.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
