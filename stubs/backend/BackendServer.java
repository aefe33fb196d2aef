/*
 * Stand-in for the app's backend: the server that com.brivofen.velvirex.ecpl.utils.WebConfig names
 * (TEST_IP + rest/mobileservice/*, rest/billingservice/*, rest/manualbillwebservice/*).
 * A small HTTP server on the loopback interface (JDK com.sun.net.httpserver and Gson). It loads the
 * seed data file stubs/backend/seed.json (users, areas, routes, shops, items, prices, taxes, offers,
 * discounts, stock, header and footer), keeps what the app posts in memory (bills, cancels, returns,
 * transfers, payments, locations, shop details, end of day) and computes every answer from that.
 *
 * Start: BackendServer.main(new String[] {"port"}) (0 = a free port) prints the base URL, which is
 * what WebConfig.TEST_IP takes through the system property "backend.url". From a test:
 * start(port) returns the port and sets "backend.url"; stop() ends it. The seed file is read from
 * the system property "backend.seed", else stubs/backend/seed.json under the working directory,
 * else the class path resource backend/seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class BackendServer {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final long DAY = 24L * 60 * 60 * 1000;

	static HttpServer server;
	static int lastPort;

	// data: the seed, changed by what the app posts
	static JsonObject seed;
	static JsonArray users, areas, routes, retailers, items, prices, taxes, offers, discounts, stock;
	static List<JsonObject> bills, transfers, locations, dayEnds;
	static JsonObject tempShops;
	static int version;

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(baseUrl());
	}

	/** Starts on 127.0.0.1 with a fresh copy of the seed, sets "backend.url" and returns the port. */
	public static synchronized int start(int port) throws IOException {
		if (server != null)
			return lastPort;
		load();
		// a restart in the same JVM takes the earlier port again, as WebConfig keeps its first URLs
		if (port == 0 && lastPort != 0) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
			} catch (IOException e) {
				server = null;
			}
		}
		if (server == null)
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", BackendServer::handle);
		server.start();
		lastPort = server.getAddress().getPort();
		System.setProperty("backend.url", baseUrl());
		return lastPort;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static String baseUrl() {
		return "http://127.0.0.1:" + lastPort + "/app/";
	}

	static void load() throws IOException {
		String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
		Reader in;
		if (new File(path).isFile()) {
			in = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8);
		} else {
			InputStream res = BackendServer.class.getResourceAsStream("/backend/seed.json");
			if (res == null)
				throw new IOException("seed file not found: " + new File(path).getAbsolutePath());
			in = new InputStreamReader(res, StandardCharsets.UTF_8);
		}
		try {
			seed = JsonParser.parseReader(in).getAsJsonObject();
		} finally {
			in.close();
		}
		users = arr(seed, "users");
		areas = arr(seed, "areas");
		routes = arr(seed, "routes");
		retailers = arr(seed, "retailers");
		items = arr(seed, "items");
		prices = arr(seed, "prices");
		taxes = arr(seed, "taxes");
		offers = arr(seed, "offers");
		discounts = arr(seed, "discounts");
		stock = arr(seed, "stock");
		version = (int) n(seed, "dataVersion");
		bills = new ArrayList<>();
		transfers = new ArrayList<>();
		locations = new ArrayList<>();
		dayEnds = new ArrayList<>();
		tempShops = new JsonObject();
	}

	static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] b = new byte[8192];
		for (int r; (r = in.read(b)) > 0;)
			buf.write(b, 0, r);
		String body = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
		int code = 200;
		Object answer;
		try {
			synchronized (BackendServer.class) {
				answer = answer(name, body, ex.getRequestURI().getQuery());
			}
			if (answer == null) {
				code = 404;
				answer = o("failure", "no service " + path);
			}
		} catch (RuntimeException e) {
			code = 400;
			answer = o("failure", String.valueOf(e));
		}
		String text = answer instanceof JsonElement ? GSON.toJson((JsonElement) answer) : answer.toString();
		byte[] out = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type",
				(answer instanceof JsonElement ? "application/json" : "text/plain") + "; charset=utf-8");
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
		System.out.println("backend: " + ex.getRequestMethod() + " " + path + " -> " + code);
	}

	/** One answer per URL of WebConfig, chosen by the last path segment. */
	static Object answer(String name, String body, String query) {
		if (name.equals("manualBillCheck"))
			return manualBillCheck(body, query);
		JsonElement req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
		switch (name) {
		case "login":
			return login(req.getAsJsonObject(), false);
		case "loginexists":
			return login(req.getAsJsonObject(), true);
		case "registration":
			return registration(req.getAsJsonObject());
		case "submitlocation123":
		case "locationTracking":
			return location(req);
		case "storeshopinfo":
			return storeShopInfo(req);
		case "logout":
			return logout(req.getAsJsonObject());
		case "forgotpassword":
			return forgotPassword(req.getAsJsonObject());
		case "routelist":
			return routeList(req.getAsJsonObject(), false);
		case "availableShopList":
			return routeList(req.getAsJsonObject(), true);
		case "versionCheck":
			return versionCheck(req.getAsJsonObject());
		case "transactionsProcess":
			return transaction(req.getAsJsonObject());
		case "postBillService":
			return postReturns(req);
		case "synchronization":
			return sync(req.getAsJsonObject());
		case "endOfDayService":
			return endOfDay(req);
		case "dateService":
			return dateBills(req.getAsJsonObject());
		case "billCancelService":
			return cancelBills(req.isJsonArray() ? req.getAsJsonArray() : a(req));
		case "routevanStockTransfer":
			return transfer(req.getAsJsonObject());
		case "employeeRoutes":
			return employeeRoutes(req.getAsJsonObject());
		case "reprintBillingEmail":
			return reprintMail(req.getAsJsonObject());
		default:
			return null;
		}
	}

	// ---- login, logout and the shop-tracking services (mobileservice) ----

	/** Read as LoginResponseDto by Login: state, then one of the is_* fields, or the whole login data. */
	static JsonObject login(JsonObject req, boolean mailOnFailure) {
		JsonObject a = o("state", s(seed, "state"));
		String code = s(req, "emp_id", "emp_code");
		JsonObject u = user(code);
		if (u == null) {
			a.addProperty("is_no_user", "There is no user " + code);
			return a;
		}
		if (!Objects.equals(s(u, "password"), s(req, "password"))) {
			a.addProperty("is_failure", "Password Incorrect");
			if (mailOnFailure)
				a.addProperty("isSentmail", "Login details sent to " + s(u, "email"));
			return a;
		}
		if (bool(u, "blocked")) {
			a.addProperty("is_blocked", "User " + s(u, "empCode") + " is blocked");
			return a;
		}
		String open = s(u, "officeOpenTime") != null ? s(u, "officeOpenTime") : s(seed, "officeOpenTime");
		String close = closeTime(u);
		LocalTime now = LocalTime.now();
		if (now.isBefore(LocalTime.parse(open)) || now.isAfter(LocalTime.parse(close))) {
			a.addProperty("is_office_closed", "Office closed. Login is allowed from " + open + " to " + close);
			return a;
		}
		String imei = s(req, "imei_no");
		if (bool(u, "loggedIn") && !Objects.equals(s(u, "loggedInImei"), imei)) {
			a.addProperty("is_already", "Already logged in on another device");
			return a;
		}
		u.addProperty("loggedIn", true);
		u.add("loggedInImei", imei == null ? null : new JsonPrimitive(imei));
		String empCode = s(u, "empCode");
		JsonObject hf = seed.getAsJsonObject("headerFooter").deepCopy();
		hf.addProperty("employeeName", s(u, "name"));
		hf.addProperty("employeeId", s(u, "empId"));
		put(a, "is_success", "Login Success", "emp_id", s(u, "empId"), "emp_name", s(u, "name"),
				"distributorId", u.get("empId"), "distributorEmpCode", empCode, "distributorName", s(u, "name"),
				"distributor_tinno", s(u, "tinno"), "role", s(u, "role"), "territory_id", s(u, "territoryId"),
				"country", s(seed, "country"), "city", s(seed, "city"), "server_time", System.currentTimeMillis(),
				"office_close_time", close, "currentVersion", String.valueOf(version),
				"bill_no", lastBillNo(u, "sale", ""), "returnBill", lastBillNo(u, "return", "R_"),
				"form8_bill", lastBillNo(u, "transfer", "S_"), "billingDiscountRestDtos", discounts,
				"areas", areasOf(u), "headerFooterResponse", a(hf));
		return a;
	}

	/** Read as LogoutResponseDto by MenuScreen: is_success, or is_failure with "blocked"/"no_user". */
	static JsonObject logout(JsonObject req) {
		JsonObject u = user(s(req, "emp_code", "empId", "emp_id"));
		if (u == null)
			return o("is_failure", "no_user");
		storeShops(arr(req, "shop_details"), new JsonObject());
		storeAll(req, "billingDtos", "billCancelDtos", "billMailDtos");
		if (bool(u, "blocked"))
			return o("is_failure", "blocked");
		u.addProperty("loggedIn", false);
		u.remove("loggedInImei");
		return o("is_success", "Logged out " + s(u, "empCode"));
	}

	/** Posted: the GCM registration id of a user (registration id, employee id or code, imei). */
	static JsonObject registration(JsonObject req) {
		JsonObject u = user(s(req, "emp_id", "empId", "emp_code", "empCode"));
		if (u == null)
			return o("is_failure", "nouser");
		String id = s(req, "regId", "reg_id", "registrationId", "registration_id", "gcm_id", "gcmId");
		u.addProperty("gcmRegistrationId", id);
		return o("is_success", "Registered " + s(u, "empCode"));
	}

	/**
	 * Location points (a LocationDataDto or a list of them) are kept; answered as LocationResponseDto:
	 * is_success, or is_failure with "blocked"/"nouser"; pushmsg carries "@DeviceBlocked" for a
	 * blocked user. A body without points (only an employee) answers that employee's kept points.
	 */
	static JsonElement location(JsonElement req) {
		JsonArray points = req.isJsonArray() ? req.getAsJsonArray() : a(req);
		if (points.size() == 0)
			return o("is_failure", "failure");
		JsonObject first = points.get(0).getAsJsonObject();
		JsonObject u = user(s(first, "emp_code", "emp_id", "empId"));
		if (u == null)
			return o("is_failure", "nouser");
		if (s(first, "lati") == null && !req.isJsonArray()) {
			JsonArray kept = new JsonArray();
			for (JsonObject l : locations)
				if (owns(u, l, "emp_code", "emp_id"))
					kept.add(l);
			return kept;
		}
		if (bool(u, "blocked"))
			return o("is_failure", "blocked", "pushmsg", "@DeviceBlocked");
		for (JsonElement p : points)
			locations.add(p.getAsJsonObject());
		return o("is_success", points.size() + " locations saved");
	}

	/**
	 * Shop details (a ShopDetailsDto, a list, or a RequestShopDto with shopDetailsDtos): new shops (id
	 * "0" or "TMP...") become retailers; answers is_success with tempShop (old id -> new id).
	 */
	static JsonObject storeShopInfo(JsonElement req) {
		JsonArray shops = req.isJsonArray() ? req.getAsJsonArray()
				: req.getAsJsonObject().has("shopDetailsDtos") ? arr(req.getAsJsonObject(), "shopDetailsDtos") : a(req);
		JsonObject u = shops.size() == 0 ? null : user(s(shops.get(0).getAsJsonObject(), "emp_code", "emp_id"));
		if (u == null)
			return o("is_failure", "nouser");
		if (bool(u, "blocked"))
			return o("is_failure", "blocked");
		JsonObject temp = new JsonObject();
		storeShops(shops, temp);
		return o("is_success", shops.size() + " shops saved", "tempShop", temp);
	}

	static JsonObject forgotPassword(JsonObject req) {
		JsonObject u = user(s(req, "emp_id", "emp_code", "empCode", "empId"));
		if (u == null)
			return o("is_failure", "nouser");
		if (bool(u, "blocked"))
			return o("is_failure", "blocked");
		return o("is_success", "Password sent to " + s(u, "email"));
	}

	/**
	 * routelist: the routes (RouteDto: route_id, route_name, retailerList) of the user's areas.
	 * availableShopList: the user's billing routes with their active shops, as they are now.
	 */
	static JsonArray routeList(JsonObject req, boolean billing) {
		JsonObject u = user(s(req, "emp_id", "empId", "emp_code", "empCode"));
		JsonArray out = new JsonArray();
		if (u == null)
			return out;
		for (JsonElement r : routes) {
			JsonObject route = r.getAsJsonObject();
			if (billing ? has(arr(u, "routes"), s(route, "routeId")) : areaIdsOf(u).contains(s(route, "areaId")))
				out.add(routeDto(route, false, billing));
		}
		return out;
	}

	// ---- billing services ----

	/** Answered like the sync: status, versionNo, and the areas when the posted version is older. */
	static JsonObject versionCheck(JsonObject req) {
		JsonObject u = user(s(req, "emp_id", "empId", "emp_code", "empCode"));
		JsonObject a = o("status", u == null ? "Failure" : "Success", "versionNo", version);
		if (u != null && (int) n(req, "version_no", "versionNo", "version") != version)
			a.add("areas", areasOf(u));
		return a;
	}

	/** TransactionsPostDto (amount, distName, routeName, shopId) lowers the shop's outstanding. */
	static JsonObject transaction(JsonObject req) {
		JsonObject shop = find(retailers, "retailerId", s(req, "shopId"));
		if (shop == null)
			return o("isFailure", "No shop " + s(req, "shopId"));
		double amount = n(req, "amount");
		double left = Math.max(0, n(shop, "retailerOutStandingAmount") - amount);
		put(shop, "retailerOutStandingAmount", round(left));
		return o("isSuccess", "Received " + amount + ", outstanding " + round(left));
	}

	/** A list of return bills (BillingDto): stock comes back; answered as BillingResponseDto. */
	static JsonObject postReturns(JsonElement req) {
		JsonArray list = req.isJsonArray() ? req.getAsJsonArray() : a(req);
		JsonObject status = new JsonObject();
		JsonObject temp = new JsonObject();
		for (JsonElement b : list)
			status.addProperty(s(b.getAsJsonObject(), "billNo"), storeBill(b.getAsJsonObject(), "return", temp));
		return o("success", "Success", "billStatusMap", status, "tempShop", temp, "forceLogout", null);
	}

	/** RequestSyncDto in, ResponseSyscDto out. */
	static JsonObject sync(JsonObject req) {
		JsonObject u = user(s(req, "emp_id", "sub_emp_id"));
		JsonObject temp = new JsonObject();
		storeShops(arr(req, "shopDetailsDtos"), temp);
		JsonObject stored = storeAll(req, "billingDtos", "billCancelDtos", "billMailDtos");
		JsonObject a = o("status", "Success", "versionNo", version, "tempShop", temp,
				"billStatusMap", stored.get("billStatusMap"), "billCancelResponses", stored.get("billCancelResponses"),
				"billMailDtos", stored.get("billMailDtos"));
		if (u != null && bool(u, "blocked"))
			a.addProperty("forceLogout", "true");
		if (u != null && (int) n(req, "version_no") != version)
			a.add("areas", areasOf(u));
		return a;
	}

	/**
	 * End of day (Endofdaypojo list or one object: billNo, routeId, empid): closes the day of the
	 * salesman named, on all his routes, or of the route given when no salesman is.
	 */
	static JsonObject endOfDay(JsonElement req) {
		JsonArray list = req.isJsonArray() ? req.getAsJsonArray() : a(req);
		Set<String> closed = new LinkedHashSet<>();
		for (JsonElement e : list) {
			JsonObject d = e.getAsJsonObject();
			String route = s(d, "routeId", "route_id");
			JsonObject u = user(s(d, "empid", "emp_id", "empId", "emp_code"));
			if (u != null)
				for (JsonElement r : arr(u, "routes"))
					closed.add(r.getAsString());
			else if (route != null && find(routes, "routeId", route) != null)
				closed.add(route);
		}
		if (closed.isEmpty())
			return o("failure", "No route to close");
		for (String r : closed)
			dayEnds.add(o("routeId", r, "day", LocalDate.now().toString()));
		return o("success", "Day closed for routes " + closed);
	}

	/**
	 * DatePostDto (empId, routeId, orderDate = a day's local midnight, or billNo) in; a list of
	 * DateResponseDto out, one per kept bill that is not cancelled, or one entry without isSuccess.
	 */
	static JsonArray dateBills(JsonObject req) {
		JsonObject u = user(s(req, "empId", "emp_id"));
		String billNo = s(req, "billNo");
		String route = s(req, "routeId");
		long day = (long) n(req, "orderDate");
		JsonArray out = new JsonArray();
		for (JsonObject b : bills) {
			if (bool(b, "cancelled"))
				continue;
			boolean match = billNo != null ? eq(billNo, s(b, "billNo"))
					: (u == null || owns(u, b, "empCode", "emp_id")) && (route == null || eq(route, "0")
							|| eq(route, s(b, "routeId"))) && (long) n(b, "orderDate") >= day
							&& (long) n(b, "orderDate") < day + DAY;
			if (match)
				out.add(dateResponse(b));
		}
		if (out.size() == 0)
			out.add(o("isFailure", "No data found"));
		return out;
	}

	/** A list of BillCancelDto (billNo, empid, route_id) in, a list of BillCancelResponse out. */
	static JsonArray cancelBills(JsonArray req) {
		JsonArray out = new JsonArray();
		for (JsonElement c : req)
			out.add(cancel(c.getAsJsonObject()));
		return out;
	}

	/** RouteVanRequest: the van stock moves from route to route; answered as RouteVanResponse. */
	static JsonObject transfer(JsonObject req) {
		JsonObject from = routeNamed(s(req, "fromroutename"), user(s(req, "fromemp_id")));
		JsonObject to = routeNamed(s(req, "toroutename"), user(s(req, "toemp_id")));
		if (from == null || to == null || from == to)
			return o("failure", "No transfer from " + s(req, "fromroutename") + " to " + s(req, "toroutename"));
		for (JsonObject t : transfers)
			if (eq(s(t, "billNo"), s(req, "billNo")))
				return o("success", "Already transferred " + s(req, "billNo"));
		for (JsonElement e : arr(req, "routeVanRequestItemDtos")) {
			JsonObject i = e.getAsJsonObject();
			JsonObject st = find(stock, "stockId", s(i, "stockId"));
			if (st == null)
				continue;
			double qty = primary(st, n(i, "quantity"), s(i, "statusMeasure"));
			adjust(st, -qty);
			JsonObject target = null;
			for (JsonElement x : stock)
				if (same(x, "routeId", s(to, "routeId")) && same(x, "itemId", s(st, "itemId")) && same(x, "lotNo", s(st, "lotNo")))
					target = x.getAsJsonObject();
			if (target == null) {
				target = o("stockId", nextId(stock, "stockId"), "routeId", to.get("routeId"), "itemId", st.get("itemId"),
						"lotNo", s(st, "lotNo"), "qty", 0.0);
				stock.add(target);
			}
			adjust(target, qty);
		}
		req.addProperty("empCode", s(req, "fromemp_id"));
		transfers.add(req);
		version++;
		return o("success", "Transferred " + s(req, "billNo") + " from " + s(from, "routeName") + " to " + s(to, "routeName"));
	}

	/**
	 * The routes of the billing employee named by emp_code (emp_id is the asking salesman), to pick
	 * a transfer target from; without emp_code, those of every other billing employee.
	 */
	static JsonArray employeeRoutes(JsonObject req) {
		JsonObject me = user(s(req, "emp_id", "empId"));
		String code = s(req, "emp_code", "empCode");
		JsonArray out = new JsonArray();
		for (JsonElement e : users) {
			JsonObject u = e.getAsJsonObject();
			if (u == me || code != null && u != user(code) || !billing(u) || bool(u, "blocked"))
				continue;
			for (JsonElement r : arr(u, "routes")) {
				JsonObject route = find(routes, "routeId", r.getAsString());
				out.add(o("emp_id", s(u, "empId"), "emp_code", s(u, "empCode"), "emp_name", s(u, "name"),
						"route_id", route.get("routeId"), "route_name", s(route, "routeName")));
			}
		}
		return out;
	}

	/** ReprintBillMailDto in and out: status Success when every bill number is known. */
	static JsonObject reprintMail(JsonObject req) {
		JsonObject a = req.deepCopy();
		boolean all = arr(req, "billnos").size() > 0;
		for (JsonElement no : arr(req, "billnos"))
			all &= bill(no.getAsString()) != null;
		a.addProperty("status", all ? "Success" : "Failure");
		return a;
	}

	/** The bill number comes as the raw body (or ?billNo=...); "SUCCESS" when unused, "ERROR" when taken. */
	static String manualBillCheck(String body, String query) {
		String no = body;
		if (body.startsWith("\"") || body.startsWith("{")) {
			JsonElement e = JsonParser.parseString(body);
			no = e.isJsonObject() ? s(e.getAsJsonObject(), "billNo", "billno") : e.getAsString();
		}
		if ((no == null || no.isEmpty()) && query != null && query.startsWith("billNo="))
			no = query.substring(7);
		if (no == null || no.trim().isEmpty())
			return "";
		return bill(no.trim()) == null ? "SUCCESS" : "ERROR";
	}

	// ---- keeping bills, cancels, shops and stock ----

	/** Bills, cancels and reprint mails of a sync or logout body; their answers, keyed as in ResponseSyscDto. */
	static JsonObject storeAll(JsonObject req, String billsKey, String cancelsKey, String mailsKey) {
		JsonObject status = new JsonObject();
		JsonObject temp = new JsonObject();
		for (JsonElement b : arr(req, billsKey)) {
			JsonObject bill = b.getAsJsonObject();
			String kind = s(bill, "billNo") != null && s(bill, "billNo").startsWith("R_") ? "return" : "sale";
			status.addProperty(s(bill, "billNo"), storeBill(bill, kind, temp));
		}
		JsonArray cancels = new JsonArray();
		for (JsonElement c : arr(req, cancelsKey))
			cancels.add(cancel(c.getAsJsonObject()));
		JsonArray mailAnswers = new JsonArray();
		for (JsonElement m : arr(req, mailsKey))
			mailAnswers.add(reprintMail(m.getAsJsonObject()));
		return o("billStatusMap", status, "billCancelResponses", cancels, "billMailDtos", mailAnswers);
	}

	/** Keeps one bill and moves its stock: 1 when kept (or already kept), 0 when refused. */
	static int storeBill(JsonObject b, String kind, JsonObject temp) {
		String no = s(b, "billNo");
		if (no == null)
			return 0;
		if (bill(no) != null)
			return 1;
		if (!b.has("orderDate"))
			b.addProperty("orderDate", System.currentTimeMillis());
		long when = (long) n(b, "orderDate");
		String route = s(b, "routeId", "subRouteId");
		String day = Instant.ofEpochMilli(when).atZone(ZoneId.systemDefault()).toLocalDate().toString();
		for (JsonObject d : dayEnds)
			if (eq(s(d, "routeId"), route) && eq(s(d, "day"), day))
				return 0;
		String shopId = s(b, "shopId");
		if ((shopId == null || shopId.equals("0") || shopId.contains("TMP")) && b.get("shopDetailsDtos") instanceof JsonObject) {
			JsonObject shop = storeShop(b.getAsJsonObject("shopDetailsDtos"), temp);
			if (shop != null)
				b.add("shopId", shop.get("retailerId"));
		}
		int sign = kind.equals("return") ? 1 : -1;
		for (JsonElement e : arr(b, "itemList")) {
			JsonObject st = find(stock, "stockId", s(e.getAsJsonObject(), "stockId"));
			// A return line carries stockId "0": its item (id) goes back to the stock of the bill's route.
			for (JsonElement r : stock)
				if (st == null && kind.equals("return") && same(r, "itemId", s(e.getAsJsonObject(), "id")) && same(r, "routeId", route))
					st = r.getAsJsonObject();
			if (st != null)
				adjust(st, sign * primary(st, n(e.getAsJsonObject(), "quantity"), s(e.getAsJsonObject(), "status_measure")));
		}
		for (JsonElement e : arr(b, "offerList")) {
			JsonObject st = find(stock, "stockId", s(e.getAsJsonObject(), "stockId"));
			if (st != null)
				adjust(st, sign * primary(st, n(e.getAsJsonObject(), "offerQuantity"), s(e.getAsJsonObject(), "status_measure")));
		}
		JsonObject shop = find(retailers, "retailerId", s(b, "shopId"));
		if (shop != null && kind.equals("sale"))
			put(shop, "retailerOutStandingAmount", round(n(shop, "retailerOutStandingAmount") + n(b, "currentCredit")));
		b.addProperty("kind", kind);
		bills.add(b);
		version++;
		return 1;
	}

	/** Cancels a kept sale bill: its stock and credit go back. Answered as BillCancelResponse. */
	static JsonObject cancel(JsonObject c) {
		String no = s(c, "billNo", "bill_no");
		JsonObject b = bill(no);
		if (b == null || !s(b, "kind").equals("sale"))
			return o("bill_no", no, "failure", "No bill " + no);
		if (bool(b, "cancelled"))
			return o("bill_no", no, "success", "Success");
		for (JsonElement e : arr(b, "itemList")) {
			JsonObject st = find(stock, "stockId", s(e.getAsJsonObject(), "stockId"));
			if (st != null)
				adjust(st, primary(st, n(e.getAsJsonObject(), "quantity"), s(e.getAsJsonObject(), "status_measure")));
		}
		for (JsonElement e : arr(b, "offerList")) {
			JsonObject st = find(stock, "stockId", s(e.getAsJsonObject(), "stockId"));
			if (st != null)
				adjust(st, primary(st, n(e.getAsJsonObject(), "offerQuantity"), s(e.getAsJsonObject(), "status_measure")));
		}
		JsonObject shop = find(retailers, "retailerId", s(b, "shopId"));
		if (shop != null)
			put(shop, "retailerOutStandingAmount", round(Math.max(0, n(shop, "retailerOutStandingAmount") - n(b, "currentCredit"))));
		b.addProperty("cancelled", true);
		version++;
		return o("bill_no", no, "success", "Success");
	}

	static void storeShops(JsonArray shops, JsonObject temp) {
		for (JsonElement e : shops)
			storeShop(e.getAsJsonObject(), temp);
	}

	/**
	 * A ShopDetailsDto: a known shop is updated, a new one (id "0" or "TMP...") becomes a retailer of
	 * its route; temp gets the "TMP..." id -> new id. Returns the retailer, or null without a route.
	 */
	static JsonObject storeShop(JsonObject sd, JsonObject temp) {
		String id = s(sd, "shopId");
		JsonObject shop = id == null ? null : find(retailers, "retailerId", id);
		if (shop == null && id != null && tempShops.has(id))
			shop = find(retailers, "retailerId", s(tempShops, id));
		if (shop == null) {
			JsonObject route = find(routes, "routeId", s(sd, "route_id"));
			if (route == null)
				route = routeNamed(s(sd, "route_name"), user(s(sd, "emp_code", "emp_id")));
			if (route == null)
				return null;
			shop = o("retailerId", nextId(retailers, "retailerId"), "routeId", route.get("routeId"),
					"retailerOutStandingAmount", 0, "retailerIsActive", true, "retailerIsCreditShop", false,
					"retailerCreditLimit", n(sd, "retailerCreditLimit"));
			retailers.add(shop);
			version++;
		}
		put(shop, "retailerName", s(sd, "shop_name"), "retailerAddress", s(sd, "shop_address"),
				"retailerOwnerName", s(sd, "owner_name"), "retailerContactNumber", s(sd, "contact_number"),
				"retailerPincode", s(sd, "shopPincode"), "tinno", s(sd, "tinno"), "shopCategory", s(sd, "shopCategory"),
				"shopEmailId", s(sd, "mailId"), "retailerDesc", s(sd, "description"));
		if (id != null && id.contains("TMP")) {
			tempShops.add(id, shop.get("retailerId"));
			temp.add(id, shop.get("retailerId"));
		}
		return shop;
	}

	static void adjust(JsonObject st, double delta) {
		put(st, "qty", round(Math.max(0, n(st, "qty") + delta)));
	}

	/** A quantity in the item's second unit (EA, JAR) is turned into the primary unit (KG, LTR). */
	static double primary(JsonObject st, double qty, String measure) {
		boolean second = "EA".equalsIgnoreCase(measure) || "JAR".equalsIgnoreCase(measure);
		return second ? qty * n(find(items, "itemId", s(st, "itemId")), "conversion") : qty;
	}

	// ---- answers built from the data ----

	/** AreaDto list: exitShops = the routes of the area (a billing user's own only), billingRetails = those with stock. */
	static JsonArray areasOf(JsonObject u) {
		JsonArray out = new JsonArray();
		Set<String> ids = areaIdsOf(u);
		for (JsonElement e : areas) {
			JsonObject area = e.getAsJsonObject();
			if (!ids.contains(s(area, "areaId")))
				continue;
			JsonArray exit = new JsonArray(), billingRoutes = new JsonArray();
			for (JsonElement r : routes) {
				JsonObject route = r.getAsJsonObject();
				if (!same(route, "areaId", s(area, "areaId")))
					continue;
				// Login keeps the last of these as the salesman's own route (rout_name), so a
				// billing user gets only his routes here.
				if (billing(u) && !has(arr(u, "routes"), s(route, "routeId")))
					continue;
				exit.add(routeDto(route, false, false));
				if (billing(u))
					billingRoutes.add(routeDto(route, true, false));
			}
			out.add(o("areaId", s(area, "areaId"), "areaName", s(area, "areaName"), "exitShops", exit,
					"billingRetails", billingRoutes));
		}
		return out;
	}

	static Set<String> areaIdsOf(JsonObject u) {
		Set<String> ids = new LinkedHashSet<>();
		for (JsonElement a : arr(u, "areas"))
			ids.add(a.getAsString());
		for (JsonElement r : arr(u, "routes"))
			ids.add(s(find(routes, "routeId", r.getAsString()), "areaId"));
		return ids;
	}

	/** RouteDto: route_id, route_name, retailerList, stocklist and returnlist. */
	static JsonObject routeDto(JsonObject route, boolean withStock, boolean activeOnly) {
		String id = s(route, "routeId");
		JsonArray shops = new JsonArray(), stockList = new JsonArray(), returnList = new JsonArray();
		for (JsonElement r : retailers)
			if (same(r, "routeId", id) && (!activeOnly || bool(r.getAsJsonObject(), "retailerIsActive")))
				shops.add(r);
		if (withStock) {
			for (JsonElement st : stock)
				if (same(st, "routeId", id))
					stockList.add(stockDto(st.getAsJsonObject()));
			for (JsonElement i : items)
				returnList.add(returnDto(i.getAsJsonObject(), id));
		}
		return o("route_id", route.get("routeId"), "route_name", s(route, "routeName"), "retailerList", shops,
				"stocklist", stockList, "returnlist", returnList);
	}

	/** StockDto: the stock line with its item, price and taxes. */
	static JsonObject stockDto(JsonObject st) {
		JsonObject item = find(items, "itemId", s(st, "itemId"));
		JsonObject price = null;
		for (JsonElement p : prices)
			if (same(p, "itemId", s(st, "itemId")) && (price == null || same(p, "lotNo", s(st, "lotNo"))))
				price = p.getAsJsonObject();
		JsonObject tax = find(taxes, "hsnNumber", s(item, "hsnNumber"));
		double conv = n(item, "conversion"), qty = n(st, "qty");
		return o("stockId", st.get("stockId"), "itemId", item.get("itemId"), "itemName", s(item, "itemName"),
				"itemDispName", s(item, "itemDispName"), "itemcode", s(item, "itemcode"), "hsnNumber", s(item, "hsnNumber"),
				// Sent as text ("44.0"): the app keys its stock rows as name-price-lot, and a return
				// rebuilds that key with String.valueOf(double); a number would reach it as "44".
				"price", String.valueOf(n(price, "price")), "unitPrice", n(price, "unitPrice"), "secondary_price", n(price, "secondary_price"),
				"qty", qty, "secondary_qty", conv > 0 ? round(qty / conv) : qty, "conversion", conv,
				"primaryUnit", s(item, "primaryUnit"), "secondUnit", s(item, "secondUnit"), "lotNo", s(st, "lotNo"),
				"cgstTaxPercentage", n(tax, "cgst"), "sgstTaxPercentage", n(tax, "sgst"));
	}

	/** ReturnListDto: an item that can be taken back on the route; itemType OFFER for offer items. */
	static JsonObject returnDto(JsonObject item, String routeId) {
		JsonObject tax = find(taxes, "hsnNumber", s(item, "hsnNumber"));
		JsonElement stockId = new JsonPrimitive(0);
		for (JsonElement st : stock)
			if (same(st, "routeId", routeId) && same(st, "itemId", s(item, "itemId")))
				stockId = st.getAsJsonObject().get("stockId");
		boolean offer = find(offers, "offerItemId", s(item, "itemId")) != null;
		return o("stockId", stockId, "itemId", item.get("itemId"), "itemName", s(item, "itemName"),
				"conversion", n(item, "conversion"), "primaryUnit", s(item, "primaryUnit"), "secondUnit", s(item, "secondUnit"),
				"itemType", offer ? "OFFER" : "SALE", "hsnNumber", s(item, "hsnNumber"), "cgstTax", n(tax, "cgst"),
				"sgstTax", n(tax, "sgst"), "taxs", a(o("taxType", "VALUE ADDED TAX", "taxPercentage", n(tax, "cgst")),
						o("taxType", "OTHERS", "taxPercentage", n(tax, "sgst"))));
	}

	/** DateResponseDto of one kept bill. */
	static JsonObject dateResponse(JsonObject b) {
		JsonObject shop = find(retailers, "retailerId", s(b, "shopId"));
		JsonObject sd = b.get("shopDetailsDtos") instanceof JsonObject ? b.getAsJsonObject("shopDetailsDtos") : new JsonObject();
		JsonObject route = find(routes, "routeId", s(b, "routeId"));
		JsonObject area = route == null ? null : find(areas, "areaId", s(route, "areaId"));
		JsonArray itemsOut = new JsonArray(), offersOut = new JsonArray();
		for (JsonElement e : arr(b, "itemList")) {
			JsonObject i = e.getAsJsonObject();
			itemsOut.add(o("itemName", s(i, "itemName"), "quantity", n(i, "quantity"), "price", n(i, "price"),
					"statusMeasure", or(s(i, "status_measure"), "KG"), "conversion", n(i, "conversion"),
					"taxXPercentage", s(i, "itemTaxXPercentage"), "taxXAmount", s(i, "itemTaxX"),
					"taxYPercentage", s(i, "itemTaxYPercentage"), "taxYAmount", s(i, "itemTaxY"),
					"unitPrice", n(i, "itemUnitPrice"), "lotNumber", s(i, "lotNo"), "hsnCode", s(i, "hsnNumber")));
		}
		for (JsonElement e : arr(b, "offerList")) {
			JsonObject i = e.getAsJsonObject();
			JsonObject st = find(stock, "stockId", s(i, "stockId"));
			if (st == null)
				continue;
			offersOut.add(o("itemName", s(i, "offeritemName"), "quantity", n(i, "offerQuantity"),
					"statusMeasure", or(s(i, "status_measure"), "KG"), "price", n(i, "offerItemPrice"),
					"conversion", n(find(items, "itemId", s(st, "itemId")), "conversion")));
		}
		return o("isSuccess", "Success", "billNo", s(b, "billNo"), "orderDate", (long) n(b, "orderDate"),
				"areaname", area == null ? "" : s(area, "areaName"), "routename", route == null ? "" : s(route, "routeName"),
				"retailername", shop != null ? s(shop, "retailerName") : or(s(sd, "shop_name"), ""),
				"retaileraddress", shop != null ? or(s(shop, "retailerAddress"), "") : or(s(sd, "shop_address"), ""),
				"pincode", shop != null ? or(s(shop, "retailerPincode"), "") : or(s(sd, "shopPincode"), ""),
				"contactNumber", shop != null ? or(s(shop, "retailerContactNumber"), "") : or(s(sd, "contact_number"), ""),
				"tinno", shop != null ? or(s(shop, "tinno"), "0") : or(s(sd, "tinno"), "0"),
				"taxX", or(s(b, "taxX"), "0"), "taxY", or(s(b, "taxY"), "0"), "totalAmount", n(b, "totalAmount"),
				"discount", or(s(b, "discount"), "0"), "netAmount", n(b, "net_amount"), "currentCredit", n(b, "currentCredit"),
				"creditAmount", n(b, "totalCredit"), "cashAmount", n(b, "cash"), "additionalDiscount",
				or(s(b, "additionalDiscount"), "0"), "saleType", s(b, "saleType"), "salesOfficerName", s(b, "salesOfficerName"),
				"mailId", s(b, "mailId"), "formType", s(b, "tintype"), "child_status", 0,
				"itemDateResponse", itemsOut, "offerDateResponse", offersOut);
	}

	/** The user's last bill number of a kind (sale, return, transfer), else its first: CODE_YY00000. */
	static String lastBillNo(JsonObject u, String kind, String prefix) {
		String last = prefix + s(u, "empCode").toUpperCase() + "_" + String.format("%02d", LocalDate.now().getYear() % 100) + "00000";
		List<JsonObject> kept = kind.equals("transfer") ? transfers : bills;
		for (JsonObject b : kept) {
			String no = s(b, "billNo");
			if ((kind.equals("transfer") || kind.equals(s(b, "kind")) && !"manual".equals(s(b, "billType")))
					&& owns(u, b, "empCode", "emp_id") && no != null && no.matches(".*\\d{5}")
					&& no.compareTo(last) > 0 && no.length() == last.length())
				last = no;
		}
		return last;
	}

	static String closeTime(JsonObject u) {
		return s(u, "officeCloseTime") != null ? s(u, "officeCloseTime") : s(seed, "officeCloseTime");
	}

	static boolean billing(JsonObject u) {
		int role = (int) n(u, "role");
		return role == 6 || role == 8 || role == 9 || role == 10 || role == 11;
	}

	/** By employee code (any case) or employee id. */
	static JsonObject user(String idOrCode) {
		if (idOrCode == null)
			return null;
		for (JsonElement e : users) {
			JsonObject u = e.getAsJsonObject();
			if (eq(idOrCode, s(u, "empCode")) || eq(idOrCode, s(u, "empId")))
				return u;
		}
		return null;
	}

	static boolean owns(JsonObject u, JsonObject thing, String codeKey, String idKey) {
		return eq(s(u, "empCode"), s(thing, codeKey)) || eq(s(u, "empId"), s(thing, idKey));
	}

	static JsonObject bill(String no) {
		for (JsonObject b : bills)
			if (eq(no, s(b, "billNo")))
				return b;
		return null;
	}

	/** A route by name (any case), else the user's first route. */
	static JsonObject routeNamed(String name, JsonObject u) {
		for (JsonElement r : routes)
			if (eq(name, s(r.getAsJsonObject(), "routeName")))
				return r.getAsJsonObject();
		return u == null || arr(u, "routes").size() == 0 ? null : find(routes, "routeId", arr(u, "routes").get(0).getAsString());
	}

	// ---- JSON helpers ----

	static JsonObject o(Object... kv) {
		return put(new JsonObject(), kv);
	}

	static JsonObject put(JsonObject j, Object... kv) {
		for (int i = 0; i < kv.length; i += 2)
			if (kv[i + 1] instanceof Double && (Double) kv[i + 1] == Math.rint((Double) kv[i + 1]))
				j.addProperty((String) kv[i], ((Double) kv[i + 1]).longValue());
			else if (kv[i + 1] != null)
				j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
		return j;
	}

	static JsonArray a(JsonElement... e) {
		JsonArray j = new JsonArray();
		for (JsonElement x : e)
			j.add(x);
		return j;
	}

	static JsonArray arr(JsonObject j, String key) {
		return j != null && j.get(key) instanceof JsonArray ? j.getAsJsonArray(key) : new JsonArray();
	}

	/** The first of the keys that holds a value, as text. */
	static String s(JsonObject j, String... keys) {
		for (String k : keys)
			if (j != null && j.get(k) instanceof JsonPrimitive)
				return j.get(k).getAsString();
		return null;
	}

	static double n(JsonObject j, String... keys) {
		try {
			String v = s(j, keys);
			return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static boolean bool(JsonObject j, String key) {
		return Boolean.parseBoolean(s(j, key));
	}

	static String or(String v, String other) {
		return v != null ? v : other;
	}

	/** Equal as text (any case) or as numbers, so 11, "11" and 11.0 are one id. */
	static boolean eq(String x, String y) {
		if (x == null || y == null)
			return false;
		if (x.trim().equalsIgnoreCase(y.trim()))
			return true;
		try {
			return Double.parseDouble(x.trim()) == Double.parseDouble(y.trim());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	static boolean same(JsonElement j, String key, String value) {
		return eq(s(j.getAsJsonObject(), key), value);
	}

	static boolean has(JsonArray a, String value) {
		for (JsonElement e : a)
			if (eq(e.getAsString(), value))
				return true;
		return false;
	}

	static JsonObject find(JsonArray a, String key, String value) {
		for (JsonElement e : a)
			if (same(e, key, value))
				return e.getAsJsonObject();
		return null;
	}

	static long nextId(JsonArray a, String key) {
		long max = 0;
		for (JsonElement e : a)
			max = Math.max(max, (long) n(e.getAsJsonObject(), key));
		return max + 1;
	}

	static double round(double v) {
		return Math.round(v * 1000) / 1000.0;
	}
}
