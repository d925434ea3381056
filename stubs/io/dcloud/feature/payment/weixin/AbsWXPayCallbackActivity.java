package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for the uni-app runtime's WeChat Pay callback activity (the DCloud runtime is a host
 * program, not rebuilt here). The WeChat OpenSDK reads WeChat's intent; what it reports goes on to
 * the payment feature's {@link #handler}, and the activity closes.
 */
public class AbsWXPayCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** Registered by the runtime's payment feature; receives each request and response from WeChat. */
    public static IWXAPIEventHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        handler.onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        handler.onResp(resp);
    }
}
