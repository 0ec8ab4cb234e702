/*
 * Receives callbacks from the WeChat Open SDK after a login request. onCreate builds and registers
 * the API object and hands the launching intent to handleIntent, and onNewIntent does the same for
 * later intents; the SDK then calls onReq or onResp on this activity. On success onResp stores the
 * auth code and error string in public static fields for other code to read, shows a toast on
 * denial or cancel, and closes the activity.
 */
package com.mirarex.travel.hotspot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mirarex.travel.hotspot.util.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxAPI;

	/**
	 * Static, so the values outlive this short-lived activity; each successful response overwrites
	 * both.
	 */
	public static String token;
	public static String error;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
		wxAPI.registerApp(Constant.WECHAT_APPID);
		wxAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		wxAPI.handleIntent(intent, this);
		Log.i("wxlogin", "WXEntryActivity onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i("wxlogin", "WXEntryActivity onReq:"+req);
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, "User denied the request", Toast.LENGTH_LONG)
					.show();
			break;
		case BaseResp.ErrCode.ERR_OK:
			try {
				// Fails for responses that are not SendAuth.Resp; the catch shows a toast and
				// leaves token and error as they were.
				SendAuth.Resp resp2 = ((SendAuth.Resp) resp);
				token = resp2.code;
				error = resp2.errStr;

			} catch (Exception e) {
				Toast.makeText(this, "Exception while parsing token",
						Toast.LENGTH_LONG).show();
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "User canceled the request", Toast.LENGTH_LONG)
					.show();
			break;
		}
		// Runs for every errCode, including ones the switch ignores.
		finish();
	}

}
