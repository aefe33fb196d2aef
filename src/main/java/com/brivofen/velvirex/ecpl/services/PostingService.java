package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

/**
 * Posts the shop details waiting in shop_details to SHOP_DETAIL_URL and clears them once the server
 * answers is_success. Each start (AlarmReceiver, Login for a billing user) posts once;
 * getPostData() is also called through obj before a blocked or deleted user loses the app.
 */
public class PostingService extends Service {

	public static PostingService obj;

	@Override
	public void onCreate() {
		super.onCreate();
		obj = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		getPostData();
		return START_STICKY;
	}

	public void getPostData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ShopData shop = new ShopData(PostingService.this);
				List<ShopDetailsDto> list = shop.collectData();
				if (list.isEmpty() || !Connectivity.isConnected(PostingService.this)) {
					return;
				}
				try {
					String res = new HttpConfig().doPostEcpl(new Gson().toJson(list), WebConfig.SHOP_DETAIL_URL);
					CommonMethods.prtMsg("Shop details post result ::::" + res);
					if (new JSONObject(res).optString("is_success").length() > 0) {
						shop.clearData();
					}
				} catch (Exception e) {
					CommonMethods.prtMsg("Shop details post failed ::::" + e.toString());
				}
			}
		}).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
