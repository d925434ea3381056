/*
 * Runs as a test so that Robolectric can create the two callback activities, but it prints instead
 * of asserting. It installs printing handlers on both static handler fields. It then sends a login
 * response built from the code and state system properties through WXEntryActivity, and a payment
 * response built from prepayId and extData through WXPayEntryActivity. After each one it reports
 * whether the activity closed.
 */
package com.ralvivik.hnyuesheng.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start command: plays WeChat returning a login result (code, state) and a payment result (prepayId,
 * extData) from system properties, and prints what reaches the app. WeChat Pay here is a stand-in that
 * answers unpaid (the user cancelled), whatever is given.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatResultExample {

    private static IWXAPIEventHandler printer(String side) {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                System.out.println(side + " side got request type=" + req.getType());
            }

            @Override
            public void onResp(BaseResp resp) {
                // Any response that is not a SendAuth.Resp is cast to PayResp, so a response of
                // another type would throw ClassCastException here.
                String detail = resp instanceof SendAuth.Resp
                        ? " code=" + ((SendAuth.Resp) resp).code + " state=" + ((SendAuth.Resp) resp).state
                        : " prepayId=" + ((PayResp) resp).prepayId + " extData=" + ((PayResp) resp).extData;
                System.out.println(side + " side got type=" + resp.getType() + " errCode=" + resp.errCode + detail);
            }
        };
    }

    @Test
    public void run() {
        AbsWXCallbackActivity.handler = printer("login");
        AbsWXPayCallbackActivity.handler = printer("payment");

        SendAuth.Resp auth = new SendAuth.Resp();
        // An unset property gives null, which prints as "null".
        auth.code = System.getProperty("code");
        auth.state = System.getProperty("state");
        // setup() runs onCreate, so the handler's line is printed before the closed line.
        Activity login = Robolectric.buildActivity(WXEntryActivity.class, WeChatIntents.of(auth)).setup().get();
        System.out.println("WXEntryActivity closed: " + login.isFinishing());

        PayResp payment = new PayResp();
        // The result is fixed as cancelled by the user, whatever properties are given.
        payment.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        payment.prepayId = System.getProperty("prepayId");
        payment.extData = System.getProperty("extData");
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class, WeChatIntents.of(payment)).setup().get();
        System.out.println("WXPayEntryActivity closed: " + pay.isFinishing());
    }
}
