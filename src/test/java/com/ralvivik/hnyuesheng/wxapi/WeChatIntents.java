package com.ralvivik.hnyuesheng.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Plays WeChat's part: builds the intent that WeChat sends back to the app with a result.
 */
final class WeChatIntents {
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WeChatIntents() {
    }

    /** The intent WeChat sends with {@code resp}, signed with the checksum that the OpenSDK checks. */
    static Intent of(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putInt("_wxapi_command_type", resp.getType());
        String content = "weixin://sendresp?appid=";
        // The test for intents not from WeChat removes this key.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", WECHAT_PACKAGE);
        // The checksum is built from the same content, SDK version and package as the extras
        // above, so all four must change together.
        extras.putByteArray("_mmessage_checksum", a.a(content, Build.SDK_INT, WECHAT_PACKAGE));
        return new Intent().putExtras(extras);
    }
}
