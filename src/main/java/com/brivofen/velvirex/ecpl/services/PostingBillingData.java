package com.brivofen.velvirex.ecpl.services;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.BillingResponseDto;
import com.velvirex.billing.utils.AllBillData;

import java.util.List;

/**
 * Started by NetworkReceiver when the network comes back: posts the bills still waiting in
 * billitems to BILL_POST as a JSON array, as ReturnBillScreen posts its bill, and removes them from
 * billitems once the server answers success.
 */
public class PostingBillingData extends IntentService {

	public PostingBillingData() {
		super("PostingBillingData");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		List<BillingDto> bills = new AllBillData(this).collectData();
		if (bills.isEmpty()) {
			return;
		}
		try {
			String res = new HttpConfig().doPostEcpl(new Gson().toJson(bills), WebConfig.BILL_POST);
			CommonMethods.prtMsg("Pending bills post result ::::" + res);
			if (new Gson().fromJson(res, BillingResponseDto.class).getSuccess() != null) {
				SQLiteDatabase db = KeralaBillingdb.Mydatabase.getInstance(this).getWritableDatabase();
				for (BillingDto b : bills) {
					db.delete(KeralaBillingdb.TABLE_BILL_ITEMS, "bill_id=?", new String[] { b.getBillNo() });
				}
			}
		} catch (Exception e) {
			CommonMethods.prtMsg("Pending bills post failed ::::" + e.toString());
		}
	}
}
