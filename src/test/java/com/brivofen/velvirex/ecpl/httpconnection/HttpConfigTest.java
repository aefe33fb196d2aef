/*
 * Exercises HttpConfig.doPostEcpl against the backend, building request bodies and reading answers
 * with Gson. The test reads one stock line from the login answer and posts a one-line bill through
 * SYNC_POST. It then expects three things: the bill accepted with status 1, the stock lowered by
 * the billed quantity, and the bill returned by the date query for the same employee, route and
 * day. The private helpers log in and walk the login answer's areas, routes and stock lists to
 * find that line.
 */
package com.brivofen.velvirex.ecpl.httpconnection;

import static org.junit.Assert.assertEquals;

import com.brivofen.velvirex.ecpl.AppTest;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.LoginPostDto;
import com.brivofen.velvirex.ecpl.pojo.LoginResponseDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.ResponseSyscDto;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpConfigTest extends AppTest {

	/**
	 * One Gson instance serves both encoding the requests and decoding the answers.
	 */
	private final Gson gson = new Gson();

	@Test
	public void aPostedBillLowersTheStockAndJoinsTheDaysBills() {
		// The helper returns the quantity as a parsed double, so a stored 200 reads "200.0".
		assertEquals("200.0", sugarStockOfKaloor());

		ItemResponseDto line = new ItemResponseDto();
		line.setStockId("5001");
		line.setQuantity("2");
		line.setStatus_measure("KG");
		BillingDto bill = new BillingDto();
		bill.setBillNo("VS101_2600001");
		bill.setRouteId(11);
		bill.setEmpCode("VS101");
		bill.setOrderDate(System.currentTimeMillis());
		bill.setItemList(Collections.singletonList(line));
		RequestSyncDto sync = new RequestSyncDto();
		sync.setEmp_id("101");
		sync.setVersion_no(0);
		sync.setBillingDtos(Collections.singletonList(bill));
		ResponseSyscDto answer = gson.fromJson(new HttpConfig().doPostEcpl(gson.toJson(sync), WebConfig.SYNC_POST),
				ResponseSyscDto.class);
		// The answer maps each posted bill number to a status, and 1 here marks acceptance.
		assertEquals(Integer.valueOf(1), answer.getBillStatusMap().get("VS101_2600001"));

		// 200.0 minus the 2 KG billed gives 198.0.
		assertEquals("198.0", sugarStockOfKaloor());
		// The date query is keyed to local midnight today, so a bill stamped with
		// currentTimeMillis falls inside that day.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		DatePostDto query = new DatePostDto();
		query.setEmpId("VS101");
		query.setRouteId(11);
		query.setOrderDate(today.getTimeInMillis());
		List<DateResponseDto> bills = gson.fromJson(new HttpConfig().doPostEcpl(gson.toJson(query), WebConfig.DATE_BILL),
				new TypeToken<List<DateResponseDto>>() {}.getType());
		assertEquals(1, bills.size());
		assertEquals("VS101_2600001", bills.get(0).getBillNo());
	}

	/**
	 * Signs in as VS101; the answer carries the area, route and stock tree that the stock lookup
	 * walks.
	 */
	private LoginResponseDto login(String password) {
		LoginPostDto post = new LoginPostDto();
		post.setEmp_id("VS101");
		post.setPassword(password);
		return gson.fromJson(new HttpConfig().doPostEcpl(gson.toJson(post), WebConfig.LOGIN_URL), LoginResponseDto.class);
	}

	/**
	 * Walks areas, then their routes, then each route's stock list. Parsing through Double makes
	 * "200" and "200.00" both read "200.0".
	 */
	private String sugarStockOfKaloor() {
		for (AreaDto area : login("vs101pass").getAreas())
			for (RouteDto route : area.getBillingRetails())
				if (route.getRoute_id() == 11)
					for (StockDto stock : route.getStocklist())
						if ("5001".equals(stock.getStockId()))
							return String.valueOf(Double.parseDouble(stock.getQty()));
		return null;
	}
}
