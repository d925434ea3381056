/*
 * Checks under Robolectric that a result WeChat would send back reaches only the matching side,
 * and that the callback activity closes itself. Each test builds a response, wraps it with
 * WeChatIntents.of and passes it to start. start installs recording handlers on the two static
 * handler fields and then creates the activity, whose onCreate hands the intent to the OpenSDK.
 * The SDK calls onResp, which puts the response in the login or pay list. The assertions then
 * check both lists and isFinishing.
 */
package com.ralvivik.hnyuesheng.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat's login and payment results, delivered as WeChat sends them, reach the app and the callback activities close.
 */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {
    /**
     * JUnit makes a new instance for each test method, so both lists start empty in every test,
     * and start points the static handlers at the current instance's lists.
     */
    private final List<BaseResp> login = new ArrayList<>();
    private final List<BaseResp> pay = new ArrayList<>();

    /**
     * Requests are ignored and each response is appended in arrival order, so the size checks
     * count how many times the OpenSDK called back.
     */
    private static IWXAPIEventHandler recordTo(List<BaseResp> got) {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                got.add(resp);
            }
        };
    }

    private Activity start(Class<? extends Activity> activity, Intent intent) {
        // Handlers must be set before the activity is built, because setup() runs onCreate, which
        // forwards straight to these static fields, and a null handler there would throw.
        AbsWXCallbackActivity.handler = recordTo(login);
        AbsWXPayCallbackActivity.handler = recordTo(pay);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void loginResultReachesTheLoginSideAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        resp.state = "state-1";

        Activity activity = start(WXEntryActivity.class, WeChatIntents.of(resp));

        assertEquals(1, login.size());
        SendAuth.Resp got = (SendAuth.Resp) login.get(0);
        assertEquals("auth-code-1", got.code);
        assertEquals("state-1", got.state);
        // Confirms the response went only to the login side and not to both.
        assertTrue(pay.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidResultReachesThePaymentSideAndCloses() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = "wx-prepay-1";
        resp.extData = "order-1";

        Activity activity = start(WXPayEntryActivity.class, WeChatIntents.of(resp));

        assertEquals(1, pay.size());
        PayResp got = (PayResp) pay.get(0);
        assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
        assertEquals("wx-prepay-1", got.prepayId);
        assertEquals("order-1", got.extData);
        assertTrue(login.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentNotFromWeChatHandsNothingOnAndStillCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "forged";
        Intent intent = WeChatIntents.of(resp);
        // Without this extra the test expects the SDK to drop the intent, so onResp never fires.
        intent.removeExtra("wx_token_key");

        Activity activity = start(WXEntryActivity.class, intent);

        assertTrue(login.isEmpty());
        assertTrue(activity.isFinishing());
    }
}
