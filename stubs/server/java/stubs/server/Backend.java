/*
 * Stand-in for the app's backend server (which cannot be had): its data and the answers of its
 * endpoints. The catalog (schools, shops, goods, specs, promotions, banners, coupons, ...) comes
 * from data.json; accounts, tokens, addresses, collections, coupons, orders, evaluations,
 * complaints and the balance log are made from what the app sends. JSON keys are the app's bean
 * members (getter suffixes).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import static stubs.server.StandInServer.GSON;

class Backend {

    /** A refused request: answered with this status ("400", or "401" for a missing or unknown token). */
    static class Refused extends RuntimeException {
        final String status;

        Refused(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class User {
        int user_id;
        String mobile, nickname, headimgurl;
        double moeny;
        int points, point_rate;
        transient List<Address> addresses = new ArrayList<>();
        transient List<Integer> collects = new ArrayList<>();
        transient List<Coupon> coupons = new ArrayList<>();
        transient List<JsonObject> log = new ArrayList<>(), complaints = new ArrayList<>();
    }

    static class Address {
        int address_id, is_default, delivery_id;
        String consignee, mobile, address_prefix, building, floor, address;
        JsonObject area;
    }

    static class Coupon {
        int id, cid, status;
        String code;
        JsonObject coupon;
    }

    static class Order {
        int order_id, area_id, shop_id, order_type, delivery_type, pay_status, order_status, shipping_status, ps_id,
                is_comment, relay_id;
        String order_sn, order_amount, total_amount, shipping_fee, packing_expense, consignee, mobile, address,
                user_note, pay_code, estimated_delivery, picked_up_name, picked_up_mobile, picked_up_time,
                created_at, pay_time = "", rush_time = "", confirm_time = "", finish_time = "", relay_time = "";
        double coupon_price, user_money, integral_money;
        JsonObject shop, order_shop, distribution_status, who_cancel, order_ps;
        List<JsonObject> order_goods, order_shop_prom;
        transient User user;
        transient Coupon usedCoupon;
        transient int integral;
        transient long created;
    }

    final JsonObject data;
    final Map<String, String> sentCodes = new HashMap<>();
    private final String base;
    private final Map<Integer, JsonObject> shops = new LinkedHashMap<>(), goods = new HashMap<>();
    private final List<JsonObject> evaluations = new ArrayList<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextUser = 10001, nextAddress = 1, nextCoupon = 1, nextOrder = 1, nextLog = 1, nextComplaint = 1;

    Backend(String base, String json) {
        this.base = base;
        data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        for (JsonElement s : data.getAsJsonArray("shops")) {
            shops.put(i(s, "shop_id"), s.getAsJsonObject());
            for (JsonElement cate : s.getAsJsonObject().getAsJsonArray("cate")) {
                for (JsonElement g : cate.getAsJsonObject().getAsJsonArray("goods")) {
                    g.getAsJsonObject().addProperty("shop_id", i(s, "shop_id"));
                    goods.put(i(g, "goods_id"), g.getAsJsonObject());
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("evaluations")) {
            JsonObject evaluation = e.getAsJsonObject();
            JsonArray names = new JsonArray();
            for (JsonElement name : evaluation.getAsJsonArray("goods")) {
                names.add(obj("goods_name", name.getAsString()));
            }
            evaluation.add("order_goods", names);
            evaluation.remove("goods");
            evaluations.add(evaluation);
        }
    }

    /** The data of one endpoint's answer, or null for a path it does not have. */
    JsonElement call(String path, Map<String, String> p, JsonObject body, String authorization) {
        expireUnpaid();
        User u = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (authorization != null && u == null) {
            throw new Refused("401", "登录已过期，请重新登录");
        }
        switch (path) {
            case "send_verify_code": return sendCode(p.get("mobile"));
            case "login": return login(p.get("username"), p.get("password"));
            case "msg_login": return login(p.get("mobile"), p.get("code"));
            case "init": return data.get("config");
            case "version": return data.get("version");
            case "home": return home(area(p));
            case "buyer/area_list": return areaList(p.get("search_name"));
            case "buyer/shop_list": return shopList(p, false);
            case "buyer/search": return shopList(p, true);
            case "buyer/hot_search": return hotSearch(area(p));
            case "buyer/shop_info": return shopInfo(shop(p.get("shop_id")), u);
            case "goods_format": return goodsFormat(shop(p.get("shop_id")));
            case "buyer/evaluation": return evaluationPage(p);
            case "business_hours": return businessHours(shop(p.get("shop_id")));
            case "buyer/delivery": return delivery(area(p));
            case "user_info": return GSON.toJsonTree(me(u));
            // a guest (the collections tab loads at start) has no collections
            case "buyer/collect_list": return u == null ? new JsonArray() : collectList(u, area(p));
            case "buyer/collect_shop": return collectShop(me(u), p);
            case "buyer/list_address": return listAddress(me(u), area(p));
            case "buyer/edit_address": return editAddress(me(u), p);
            case "buyer/del_address": return deleteAddress(me(u), address(me(u), p.get("address_id")));
            case "buyer/default_address": return defaultAddress(me(u), address(me(u), p.get("address_id")));
            case "buyer/coupon_list": return couponList(me(u), p.get("status"));
            case "buyer/confirm_order": return confirmOrder(me(u), body);
            case "buyer/submit_order": return submitOrder(me(u), body);
            case "pay_sign": return paySign(order(me(u), p.get("order_id")), p.get("pay_type"));
            case "buyer/is_alert_activity": return alert(order(me(u), p.get("order_id")));
            case "buyer/recommend": return recommend(order(me(u), p.get("order_id")));
            case "buyer/order_list": return orderList(me(u), p);
            case "order_info": return GSON.toJsonTree(order(me(u), p.get("order_id")));
            case "buyer/cancel_order": return cancel(order(me(u), p.get("order_id")), "用户取消");
            case "buyer/confirm_receiving": return confirmReceiving(order(me(u), p.get("order_id")));
            case "buyer/submit_evaluation": return submitEvaluation(me(u), body);
            case "buyer/complaint/order_list": return complaintOrders(me(u));
            case "buyer/user_complaint": return complain(me(u), p);
            case "buyer/complaint_list": return page(me(u).complaints, p, 15);
            case "buyer/account_log": return accountLog(me(u), p);
            case "hiring": me(u); return hiring(p);
            case "buyer/exchange": return exchange(me(u), p);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonElement sendCode(String mobile) {
        checkPhone(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(mobile, code);
        pendingCodes.put(mobile, code);
        System.out.println("[stand-in SMS] to " + mobile + ": 您的验证码是" + code);
        return new JsonObject();
    }

    private JsonElement login(String mobile, String code) {
        checkPhone(mobile);
        refuseIf(code == null || !code.equals(pendingCodes.get(mobile)), "验证码错误");
        pendingCodes.remove(mobile);
        User u = users.computeIfAbsent(mobile, this::newUser);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("token_type", "Bearer", "access_token", token, "refresh_token", UUID.randomUUID().toString().replace("-", ""));
    }

    private User newUser(String mobile) {
        JsonObject start = data.getAsJsonObject("new_user");
        User u = new User();
        u.user_id = nextUser++;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(7);
        u.headimgurl = base + "images/head_" + u.user_id + ".png";
        u.moeny = d(start, "moeny");
        u.points = i(start, "points");
        u.point_rate = i(start, "point_rate");
        for (JsonElement cid : start.getAsJsonArray("coupons")) {
            for (JsonElement t : data.getAsJsonArray("coupons")) {
                if (i(t, "cid") == cid.getAsInt()) {
                    Coupon c = new Coupon();
                    c.id = nextCoupon++;
                    c.cid = i(t, "cid");
                    c.code = s(t, "code");
                    c.coupon = obj("name", s(t, "name"), "money", d(t, "money"), "condition", d(t, "condition"),
                            "status", i(t, "status"));
                    u.coupons.add(c);
                }
            }
        }
        return u;
    }

    private static User me(User u) {
        if (u == null) {
            throw new Refused("401", "请先登录");
        }
        return u;
    }

    private void log(User u, int type, String money, String desc) {
        u.log.add(0, obj("log_id", nextLog++, "type", type, "money", money, "desc", desc, "created_at", now()));
    }

    private JsonElement accountLog(User u, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : u.log) {
            if (p.get("type") == null || p.get("type").equals(s(entry, "type"))) {
                list.add(entry);
            }
        }
        return page(list, p, 15);
    }

    // ------------------------------------------------------------------ schools, home, shops

    private JsonElement areaList(String search) {
        JsonArray list = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("areas")) {
            if (search == null || s(a, "address").contains(search)) {
                list.add(a);
            }
        }
        return list;
    }

    private JsonElement delivery(Integer area) {
        JsonArray list = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("buildings")) {
            if (area == null || i(b, "area_id") == area) {
                list.add(b);
            }
        }
        return list;
    }

    private JsonElement home(Integer area) {
        JsonArray banner = new JsonArray(), notice = new JsonArray(), recommend = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("banners")) {
            if (area == null || i(b, "area_id") == area) {
                banner.add(b);
            }
        }
        for (JsonElement n : data.getAsJsonArray("notices")) {
            if (area == null || i(n, "area_id") == area) {
                notice.add(n);
            }
        }
        for (JsonObject s : shops.values()) {
            if ((area == null || i(s, "area_id") == area) && i(s, "recommend") == 1) {
                recommend.add(shopBean(s));
            }
        }
        return obj("banner", banner, "ad", data.get("ad"), "shop_type", data.get("shop_types"), "notice", notice,
                "recommend_shop", recommend);
    }

    private JsonElement shopList(Map<String, String> p, boolean search) {
        Integer area = area(p);
        String word = p.get("search_name");
        if (search && word != null && !word.isEmpty()) {
            JsonObject hot = data.getAsJsonObject("hot_words");
            String key = String.valueOf(area);
            if (!hot.has(key)) {
                hot.add(key, new JsonObject());
            }
            JsonObject words = hot.getAsJsonObject(key);
            words.addProperty(word, words.has(word) ? words.get(word).getAsInt() + 1 : 1);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : shops.values()) {
            if ((area != null && i(s, "area_id") != area)
                    || (p.get("type_id") != null && !p.get("type_id").equals(s(s, "type_id")))) {
                continue;
            }
            JsonArray matches = new JsonArray();
            if (word != null && !word.isEmpty()) {
                for (JsonObject g : goodsOf(s)) {
                    if (s(g, "title").contains(word)) {
                        matches.add(obj("goods_id", i(g, "goods_id"), "title", s(g, "title"), "price", d(g, "price"),
                                "details_figure", s(g, "details_figure"), "sold_num", i(g, "sold_num"), "praise", i(g, "praise")));
                    }
                }
                if (!s(s, "shop_name").contains(word) && matches.size() == 0) {
                    continue;
                }
            }
            JsonObject bean = shopBean(s);
            if (search) {
                bean.add("goods", matches);
            }
            bean.addProperty("sort", i(s, "sort"));
            bean.addProperty("created_at", s(s, "created_at"));
            found.add(bean);
        }
        for (String key : new String[]{"sort", "avg_minute", "sales", "store_ratings"}) {
            if (p.get(key) != null) {
                Comparator<JsonObject> by = Comparator.comparingDouble(b -> d(b, key));
                found.sort("desc".equals(p.get(key)) ? by.reversed() : by);
            }
        }
        if ("1".equals(p.get("is_new"))) {
            found.sort(Comparator.comparing((JsonObject b) -> i(b, "is_new") + s(b, "created_at")).reversed());
        }
        return page(found, p, 15);
    }

    private JsonElement hotSearch(Integer area) {
        JsonObject words = data.getAsJsonObject("hot_words").getAsJsonObject(String.valueOf(area));
        List<Map.Entry<String, JsonElement>> sorted = new ArrayList<>(words == null ? Collections.emptySet() : words.entrySet());
        sorted.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : sorted.subList(0, Math.min(10, sorted.size()))) {
            list.add(obj("search_word", e.getKey()));
        }
        return list;
    }

    /** ShopBean: the shop as the lists show it (custom is the delivery fee as text). */
    private JsonObject shopBean(JsonObject s) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"shop_id", "shop_name", "logo", "sales", "delivery_label", "take_off", "custom_delivery",
                "is_hot", "is_new", "tags", "status", "picked_up", "avg_minute", "prom"}) {
            bean.add(key, s.get(key));
        }
        bean.addProperty("store_ratings", ratings(i(s, "shop_id")));
        bean.addProperty("custom", String.format(Locale.US, "%.1f", d(s, "custom_delivery")));
        return bean;
    }

    /** ShopInfo: the whole shop with its goods, counts and what it is to this user. */
    private JsonElement shopInfo(JsonObject s, User u) {
        JsonObject info = s.deepCopy();
        int id = i(s, "shop_id");
        JsonArray cate = new JsonArray(), recommend = new JsonArray();
        for (JsonElement c : s.getAsJsonArray("cate")) {
            JsonArray list = new JsonArray();
            for (JsonElement g : c.getAsJsonObject().getAsJsonArray("goods")) {
                list.add(goodsBean(g.getAsJsonObject()));
            }
            cate.add(obj("cate_name", s(c, "cate_name"), "goods", list));
        }
        for (JsonElement g : s.getAsJsonArray("recommend_goods")) {
            recommend.add(goodsBean(goods.get(g.getAsInt())));
        }
        info.add("cate", cate);
        info.add("recommend_goods", recommend);
        info.addProperty("store_ratings", ratings(id));
        info.addProperty("is_collect", u != null && u.collects.contains(id) ? 1 : 0);
        info.addProperty("is_first", u != null && hasOrdered(u, id) ? 1 : 0);
        for (JsonElement t : data.getAsJsonArray("shop_types")) {
            if (i(t, "type_id") == i(s, "type_id")) {
                info.add("shop_type", t);
            }
        }
        int[] counts = new int[4];
        for (JsonObject e : evaluations) {
            for (int k = 0; k < 4 && i(e, "shop_id") == id; k++) {
                counts[k] += evaluationIs(e, new String[]{null, "picture", "good", "bad"}[k]) ? 1 : 0;
            }
        }
        info.addProperty("all", counts[0]);
        info.addProperty("picture", counts[1]);
        info.addProperty("good", counts[2]);
        info.addProperty("bad", counts[3]);
        return info;
    }

    /** GoodsBean: favorable (% praised), praise and stamp as text. */
    private static JsonObject goodsBean(JsonObject g) {
        JsonObject bean = g.deepCopy();
        int praise = i(g, "praise"), stamp = i(g, "stamp");
        bean.addProperty("praise", String.valueOf(praise));
        bean.addProperty("stamp", String.valueOf(stamp));
        bean.addProperty("favorable", String.valueOf(praise + stamp == 0 ? 100 : Math.round(100.0 * praise / (praise + stamp))));
        return bean;
    }

    private JsonElement goodsFormat(JsonObject s) {
        JsonArray list = new JsonArray(), itemList = new JsonArray();
        for (JsonObject g : goodsOf(s)) {
            list.add(goodsBean(g));
            for (JsonElement spec : g.getAsJsonArray("itme_for_spec")) {
                spec.getAsJsonObject().getAsJsonArray("item").forEach(itemList::add);
            }
        }
        return obj("goods", list, "item", itemList);
    }

    /** Delivery times left today: from now + sell_time, every 15 minutes inside opening_time. */
    private JsonElement businessHours(JsonObject s) {
        JsonArray hours = new JsonArray();
        if (i(s, "status") != 1) {
            return hours;
        }
        Calendar now = Calendar.getInstance();
        int earliest = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + i(s, "sell_time");
        Map<Integer, JsonArray> byHour = new TreeMap<>();
        for (JsonElement slot : s.getAsJsonArray("opening_time")) {
            int end = minutes(s(slot, "end_time"));
            for (int t = (Math.max(earliest, minutes(s(slot, "start_time"))) + 14) / 15 * 15; t <= end; t += 15) {
                byHour.computeIfAbsent(t / 60, h -> new JsonArray()).add(String.format("%02d", t % 60));
            }
        }
        byHour.forEach((h, m) -> hours.add(obj("hour", String.valueOf(h), "minute", m)));
        return hours;
    }

    private JsonElement collectList(User u, Integer area) {
        JsonArray list = new JsonArray();
        for (int k = u.collects.size() - 1; k >= 0; k--) {
            JsonObject s = shops.get(u.collects.get(k));
            if (area == null || i(s, "area_id") == area) {
                list.add(shopBean(s));
            }
        }
        return list;
    }

    private JsonElement collectShop(User u, Map<String, String> p) {
        Integer id = i(shop(p.get("shop_id")), "shop_id");
        if ("true".equals(p.get("collect_type"))) {
            if (!u.collects.contains(id)) {
                u.collects.add(id);
            }
        } else if ("false".equals(p.get("collect_type"))) {
            u.collects.remove(id);
        } else {
            throw refuse("参数错误");
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ evaluations

    private JsonElement evaluationPage(Map<String, String> p) {
        int id = i(shop(p.get("shop_id")), "shop_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : evaluations) {
            if (i(e, "shop_id") == id && evaluationIs(e, p.get("type"))) {
                list.add(0, e);
            }
        }
        return page(list, p, 10);
    }

    private static boolean evaluationIs(JsonObject e, String type) {
        if ("picture".equals(type)) {
            return !s(e, "img").isEmpty();
        } else if ("good".equals(type)) {
            return i(e, "service_rank") >= 4;
        } else if ("bad".equals(type)) {
            return i(e, "service_rank") <= 2;
        }
        return true;
    }

    private double ratings(int shopId) {
        double sum = 0;
        int n = 0;
        for (JsonObject e : evaluations) {
            if (i(e, "shop_id") == shopId) {
                sum += i(e, "service_rank");
                n++;
            }
        }
        return n == 0 ? 5.0 : Math.round(sum * 10 / n) / 10.0;
    }

    private JsonElement submitEvaluation(User u, JsonObject body) {
        Order o = order(u, s(body, "order_id"));
        refuseIf(o.is_comment == 1, "订单已评价");
        refuseIf(o.order_status != 4, "订单完成后才能评价");
        int service = Integer.parseInt(s(body, "service_rank")), deliver = Integer.parseInt(s(body, "deliver_rank"));
        refuseIf(service < 1 || service > 5 || deliver < 1 || deliver > 5, "请评分");
        JsonArray names = new JsonArray();
        for (JsonObject line : o.order_goods) {
            names.add(obj("goods_name", s(line, "goods_name")));
        }
        if (body.has("goods")) {
            for (JsonElement g : body.getAsJsonArray("goods")) {
                for (JsonObject line : o.order_goods) {
                    if (i(line, "goods_id") == i(g, "goods_id")) {
                        line.addProperty("praise", i(g, "praise"));
                        line.addProperty("stamp", i(g, "stamp"));
                        JsonObject stored = goods.get(i(g, "goods_id"));
                        stored.addProperty("praise", i(stored, "praise") + (i(g, "praise") == 1 ? 1 : 0));
                        stored.addProperty("stamp", i(stored, "stamp") + (i(g, "stamp") == 1 ? 1 : 0));
                    }
                }
            }
        }
        evaluations.add(obj("shop_id", o.shop_id, "username", u.nickname, "head_pic", u.headimgurl, "created_at", now(),
                "service_rank", service, "deliver_rank", deliver, "content", body.has("content") ? s(body, "content") : "",
                "img", body.has("img") ? s(body, "img") : "", "comment_reply", new JsonArray(), "order_goods", names));
        o.is_comment = 1;
        return new JsonObject();
    }

    // ------------------------------------------------------------------ addresses, coupons

    private JsonElement listAddress(User u, Integer area) {
        JsonArray list = new JsonArray();
        for (Address a : u.addresses) {
            if (area == null || i(a.area, "area_id") == area) {
                list.add(GSON.toJsonTree(a));
            }
        }
        return list;
    }

    private JsonElement editAddress(User u, Map<String, String> p) {
        String consignee = p.get("consignee"), detail = p.get("address");
        refuseIf(consignee == null || consignee.trim().isEmpty(), "请输入联系人");
        checkPhone(p.get("mobile"));
        refuseIf(detail == null || detail.trim().isEmpty(), "请输入详细地址");
        int deliveryId = Integer.parseInt(p.get("delivery_id"));
        JsonObject building = null, floor = null;
        for (JsonElement b : data.getAsJsonArray("buildings")) {
            for (JsonElement c : b.getAsJsonObject().getAsJsonArray("child")) {
                if (i(c, "delivery_id") == deliveryId) {
                    building = b.getAsJsonObject();
                    floor = c.getAsJsonObject();
                }
            }
        }
        refuseIf(floor == null, "请选择楼栋");
        Address a;
        if (p.containsKey("address_id")) {
            a = address(u, p.get("address_id"));
        } else {
            a = new Address();
            a.address_id = nextAddress++;
            a.is_default = u.addresses.isEmpty() ? 1 : 0;
            u.addresses.add(a);
        }
        a.area = area(i(building, "area_id"));
        a.consignee = consignee;
        a.mobile = p.get("mobile");
        a.delivery_id = deliveryId;
        a.building = s(building, "build_name");
        a.floor = s(floor, "build_name");
        a.address = detail;
        a.address_prefix = s(a.area, "address") + a.building + a.floor + detail;
        return new JsonObject();
    }

    private JsonElement deleteAddress(User u, Address a) {
        u.addresses.remove(a);
        if (a.is_default == 1 && !u.addresses.isEmpty()) {
            u.addresses.get(0).is_default = 1;
        }
        return new JsonObject();
    }

    private JsonElement defaultAddress(User u, Address a) {
        for (Address other : u.addresses) {
            other.is_default = other == a ? 1 : 0;
        }
        return new JsonObject();
    }

    private static Address address(User u, String id) {
        for (Address a : u.addresses) {
            if (String.valueOf(a.address_id).equals(id)) {
                return a;
            }
        }
        throw refuse("收货地址不存在");
    }

    private JsonElement couponList(User u, String status) {
        JsonArray list = new JsonArray();
        for (Coupon c : u.coupons) {
            if (status == null || status.equals(String.valueOf(c.status))) {
                list.add(GSON.toJsonTree(c));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ orders

    /** The goods_row priced against the shop's goods and specs. */
    private static class Priced {
        List<JsonObject> lines = new ArrayList<>();
        double goods, packing;
    }

    private Priced price(JsonObject s, JsonArray rows) {
        refuseIf(i(s, "status") != 1, "商家休息中，暂不接单");
        refuseIf(rows == null || rows.size() == 0, "请选择商品");
        Priced priced = new Priced();
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonElement row : rows) {
            JsonObject g = goods.get(i(row, "goods_id"));
            int num = i(row, "goods_num");
            refuseIf(g == null || i(g, "shop_id") != i(s, "shop_id"), "商品已下架");
            refuseIf(num <= 0, "商品数量有误");
            String key = row.getAsJsonObject().has("spec_key") ? s(row, "spec_key") : "";
            List<Integer> picked = new ArrayList<>();
            for (String part : key.isEmpty() ? new String[0] : key.split("_")) {
                picked.add(Integer.parseInt(part));
            }
            double specPrice = 0;
            StringBuilder names = new StringBuilder();
            int known = 0;
            for (JsonElement spec : g.getAsJsonArray("itme_for_spec")) {
                int inSpec = 0;
                for (JsonElement item : spec.getAsJsonObject().getAsJsonArray("item")) {
                    if (picked.contains(i(item, "item_id"))) {
                        inSpec++;
                        specPrice += d(item, "price");
                        names.append(s(item, "item")).append("  ");
                    }
                }
                known += inSpec;
                boolean single = i(spec, "select_type") == 0 && spec.getAsJsonObject().getAsJsonArray("item").size() > 0;
                refuseIf(single && inSpec != 1, "请选择" + s(g, "title") + "的" + s(spec, "name"));
            }
            refuseIf(known != picked.size(), s(g, "title") + "的规格已变更");
            counts.merge(i(g, "goods_id"), num, Integer::sum);
            priced.goods += (d(g, "price") + specPrice) * num;
            priced.packing += d(g, "packing_expense") * num;
            priced.lines.add(obj("goods_id", i(g, "goods_id"), "shop_id", i(s, "shop_id"), "goods_num", num,
                    "goods_name", s(g, "title"), "spec_key", key, "spec_key_name", names.toString(),
                    "details_figure", s(g, "details_figure"), "goods_price", d(g, "price"), "spec_price", specPrice,
                    "praise", 0, "stamp", 0));
        }
        counts.forEach((id, num) -> {
            JsonObject g = goods.get(id);
            refuseIf(i(g, "stock_num") >= 0 && num > i(g, "stock_num"), s(g, "title") + "库存不足");
        });
        priced.goods = round2(priced.goods);
        int type = i(s, "packing_charges_type");
        priced.packing = round2(type == 0 ? d(s, "custom") : type == 1 ? priced.packing : 0);
        return priced;
    }

    private JsonElement confirmOrder(User u, JsonObject body) {
        JsonObject s = shop(s(body, "shop_id"));
        Address a = address(u, s(body, "address_id"));
        refuseIf(i(a.area, "area_id") != i(s, "area_id"), "该地址不在商家配送范围内");
        Priced priced = price(s, body.getAsJsonArray("goods_row"));
        return obj("shop", obj("shop_id", i(s, "shop_id"), "shop_name", s(s, "shop_name"),
                "custom_delivery", d(s, "custom_delivery")),
                "goods_price", priced.goods, "packing_expense", priced.packing, "order_goods", priced.lines);
    }

    private JsonElement submitOrder(User u, JsonObject body) {
        JsonObject s = shop(s(body, "shop_id"));
        int deliveryType = Integer.parseInt(s(body, "delivery_type"));
        Order o = new Order();
        if (deliveryType == 0) {
            Address a = address(u, s(body, "address_id"));
            refuseIf(i(a.area, "area_id") != i(s, "area_id"), "该地址不在商家配送范围内");
            o.consignee = a.consignee;
            o.mobile = a.mobile;
            o.address = a.address_prefix;
            o.estimated_delivery = text(body, "estimated_delivery");
        } else if (deliveryType == 1) {
            refuseIf(i(s, "picked_up") != 1, "该商家不支持到店自取");
            o.consignee = o.picked_up_name = text(body, "picked_up_name");
            o.mobile = o.picked_up_mobile = text(body, "picked_up_mobile");
            o.picked_up_time = text(body, "picked_up_time");
            o.address = s(s, "addr");
            refuseIf(o.consignee.isEmpty(), "请输入姓名");
            checkPhone(o.mobile);
        } else {
            throw refuse("参数错误");
        }
        Priced priced = price(s, body.getAsJsonArray("goods_row"));
        refuseIf(deliveryType == 0 && priced.goods < d(s, "take_off"), "未达到起送价");
        // the app's own sums (ShopCarPopupWindow, ConfirmOrderActivity.calculatePrice), redone
        double reduce = 0;
        JsonObject best = null;
        List<JsonObject> proms = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("prom")) {
            JsonObject prom = e.getAsJsonObject();
            if (i(prom, "type") == 2 && !hasOrdered(u, i(s, "shop_id"))) {
                reduce = d(prom, "money");
                proms.add(obj("prom_type", 2, "deduction_money", money(reduce), "prom_title", s(prom, "title")));
            } else if (i(prom, "type") == 1 && priced.goods > d(prom, "condition")) {
                proms.add(obj("prom_type", 1, "deduction_money", "0.00", "prom_title", s(prom, "title")));
            } else if (i(prom, "type") == 0 && i(prom, "status") == 1 && priced.goods >= d(prom, "condition")
                    && (best == null || d(prom, "condition") > d(best, "condition"))) {
                best = prom;
            }
        }
        if (best != null) {
            reduce += d(best, "money");
            proms.add(obj("prom_type", 0, "deduction_money", money(d(best, "money")), "prom_title", s(best, "title")));
        }
        double pay = Math.max(0, priced.goods - reduce);
        String couponId = text(body, "coupon_list_id");
        if (!couponId.isEmpty() && pay != 0) {
            for (Coupon c : u.coupons) {
                if (String.valueOf(c.id).equals(couponId)) {
                    o.usedCoupon = c;
                }
            }
            if (o.usedCoupon == null || o.usedCoupon.status != 0 || i(o.usedCoupon.coupon, "status") != 0
                    || priced.goods < d(o.usedCoupon.coupon, "condition")) {
                throw refuse("优惠券不可用");
            }
            o.coupon_price = round2(Math.min(pay, d(o.usedCoupon.coupon, "money")));
            pay -= o.coupon_price;
        }
        double shipping = deliveryType == 0 ? d(s, "custom_delivery") : 0;
        pay = round2(pay + shipping + priced.packing);
        o.total_amount = money(pay);
        o.integral = text(body, "integral").isEmpty() ? 0 : (int) Double.parseDouble(s(body, "integral"));
        o.integral_money = round2((double) o.integral / u.point_rate);
        refuseIf(o.integral < 0 || o.integral > u.points || o.integral_money > pay + 0.005, "积分抵扣有误");
        pay = Math.max(0, round2(pay - o.integral_money));
        o.user_money = text(body, "user_money").isEmpty() ? 0 : round2(Double.parseDouble(s(body, "user_money")));
        refuseIf(o.user_money < 0 || o.user_money > u.moeny + 0.005 || o.user_money > pay + 0.005, "余额抵扣有误");
        pay = Math.max(0, round2(pay - o.user_money));
        String asked = text(body, "pay_money");
        refuseIf(asked.isEmpty() || Math.abs(pay - Double.parseDouble(asked)) > 0.011, "订单金额已变化，请重新下单");
        String payCode = text(body, "pay_code");
        refuseIf(pay > 0 && !payCode.equals("weixin") && !payCode.equals("alipayMobile"), "请选择支付方式");
        // accepted: the order is made and what it uses is taken
        o.order_id = nextOrder++;
        o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.order_id);
        o.user = u;
        o.area_id = i(s, "area_id");
        o.shop_id = i(s, "shop_id");
        o.shop = o.order_shop = obj("shop_id", o.shop_id, "shop_name", s(s, "shop_name"), "logo", s(s, "logo"),
                "mobile", s(s, "mobile"));
        o.delivery_type = deliveryType;
        o.order_type = deliveryType == 0 && !o.estimated_delivery.isEmpty() ? 1 : 0;
        o.distribution_status = obj("key", "商家配送".equals(s(s, "delivery_label")) ? 1 : 0, "value", s(s, "delivery_label"));
        o.who_cancel = obj("key", 0, "value", "");
        o.order_goods = priced.lines;
        o.order_shop_prom = proms;
        o.shipping_fee = money(shipping);
        o.packing_expense = money(priced.packing);
        o.order_amount = money(pay);
        o.user_note = text(body, "user_note");
        o.pay_code = pay == 0 ? "other" : payCode;
        o.created = System.currentTimeMillis();
        o.created_at = now();
        if (pay == 0) {
            o.pay_status = 1;
            o.pay_time = o.created_at;
        }
        for (JsonObject line : o.order_goods) {
            stock(line, 1);
        }
        s.addProperty("sales", i(s, "sales") + 1);
        if (o.usedCoupon != null) {
            o.usedCoupon.status = 1;
        }
        if (o.user_money > 0) {
            u.moeny = round2(u.moeny - o.user_money);
            log(u, 1, "-" + money(o.user_money), "订单" + o.order_sn + "余额抵扣");
        }
        if (o.integral > 0) {
            u.points -= o.integral;
            log(u, 2, "-" + o.integral, "订单" + o.order_sn + "积分抵扣");
        }
        orders.put(o.order_id, o);
        return obj("order_id", o.order_id, "pay_status", o.pay_status, "order_sn", o.order_sn, "order_amount", o.order_amount);
    }

    /** Takes (1) or gives back (-1) an order line's goods from the stock. */
    private void stock(JsonObject line, int sign) {
        JsonObject g = goods.get(i(line, "goods_id"));
        int num = i(line, "goods_num");
        if (i(g, "stock_num") >= 0) {
            g.addProperty("stock_num", i(g, "stock_num") - sign * num);
        }
        g.addProperty("sold_num", i(g, "sold_num") + sign * num);
    }

    private boolean hasOrdered(User u, int shopId) {
        for (Order o : orders.values()) {
            if (o.user == u && o.shop_id == shopId && o.order_status != 3) {
                return true;
            }
        }
        return false;
    }

    private Order order(User u, String id) {
        refuseIf(id == null || id.isEmpty(), "请选择订单");
        Order o = orders.get((int) Double.parseDouble(id));
        refuseIf(o == null || o.user != u, "订单不存在");
        return o;
    }

    private JsonElement orderList(User u, Map<String, String> p) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user == u && (p.get("order_status") == null || p.get("order_status").equals(String.valueOf(o.order_status)))) {
                list.add(0, o);
            }
        }
        return page(list, p, 15);
    }

    private JsonElement complaintOrders(User u) {
        JsonArray list = new JsonArray();
        for (Order o : orders.values()) {
            if (o.user == u && o.pay_status == 1 && o.order_status != 3) {
                list.add(GSON.toJsonTree(o));
            }
        }
        return list;
    }

    private JsonElement paySign(Order o, String payType) {
        refuseIf(o.order_status == 3, "订单已取消");
        refuseIf(o.pay_status == 1, "订单已支付");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("alipay".equals(payType)) {
            String order = "app_id=2021000000000000&biz_content=" + encode(GSON.toJson(obj("out_trade_no", o.order_sn,
                    "total_amount", o.order_amount, "subject", s(o.order_shop, "shop_name"), "product_code", "QUICK_MSECURITY_PAY")))
                    + "&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(now())
                    + "&version=1.0";
            // The sign is only a Base64 SHA-256 digest of the order string; Alipay's RSA2 signs
            // that string with the merchant's RSA private key (SHA256withRSA).
            return obj("sign", order + "&sign=" + encode(Base64.getEncoder().encodeToString(digest("SHA-256", order))));
        } else if ("wechat".equals(payType)) {
            TreeMap<String, String> sign = new TreeMap<>();
            sign.put("appid", "wx0000000000000000");
            sign.put("partnerid", "1900000109");
            sign.put("prepayid", "wx" + timestamp + o.order_id);
            sign.put("package", "Sign=WXPay");
            sign.put("noncestr", nonce);
            sign.put("timestamp", timestamp);
            StringBuilder text = new StringBuilder();
            sign.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            StringBuilder md5 = new StringBuilder();
            for (byte b : digest("MD5", text + "key=standin")) {
                md5.append(String.format("%02X", b));
            }
            JsonObject info = GSON.toJsonTree(sign).getAsJsonObject();
            info.addProperty("sign", md5.toString());
            return info;
        }
        throw refuse("不支持的支付方式");
    }

    private JsonElement cancel(Order o, String who) {
        refuseIf(o.order_status != 0, o.order_status == 3 ? "订单已取消" : "商家已接单，不能取消");
        o.order_status = 3;
        o.who_cancel = obj("key", "用户取消".equals(who) ? 1 : 2, "value", who);
        for (JsonObject line : o.order_goods) {
            stock(line, -1);
        }
        if (o.usedCoupon != null) {
            o.usedCoupon.status = 0;
        }
        if (o.user_money > 0) {
            o.user.moeny = round2(o.user.moeny + o.user_money);
            log(o.user, 1, "+" + money(o.user_money), "订单" + o.order_sn + "取消退回");
        }
        if (o.integral > 0) {
            o.user.points += o.integral;
            log(o.user, 2, "+" + o.integral, "订单" + o.order_sn + "取消退回");
        }
        return new JsonObject();
    }

    /** Unpaid orders older than the config's auto_cancel_time (minutes) are cancelled. */
    private void expireUnpaid() {
        long limit = 15;
        for (JsonElement c : data.getAsJsonArray("config")) {
            if ("auto_cancel_time".equals(s(c, "name"))) {
                limit = i(c, "value");
            }
        }
        for (Order o : orders.values()) {
            if (o.pay_status == 0 && o.order_status == 0 && System.currentTimeMillis() - o.created > limit * 60000) {
                cancel(o, "超时取消");
            }
        }
    }

    private JsonElement confirmReceiving(Order o) {
        refuseIf(o.pay_status != 1 || o.order_status != 2, "订单当前不能确认收货");
        o.order_status = 4;
        o.shipping_status = 2;
        o.confirm_time = now();
        return new JsonObject();
    }

    void ship(int orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.pay_status != 1 || o.order_status > 2 || (o.order_status == 2 && o.delivery_type == 1)) {
            throw new IllegalStateException("order " + orderId + " has no next step");
        }
        if (o.order_status == 0) {
            o.order_status = 1;
            JsonObject s = shops.get(o.shop_id);
            long minutes = i(s, "sell_time") + (o.delivery_type == 0 ? i(area(o.area_id), "process_date") : 0);
            o.finish_time = o.order_type == 1 ? o.estimated_delivery : time(System.currentTimeMillis() + minutes * 60000);
        } else if (o.order_status == 1) {
            o.order_status = 2;
            if (o.delivery_type == 0) {
                JsonObject rider = data.getAsJsonArray("riders").get(0).getAsJsonObject();
                o.ps_id = i(rider, "ps_id");
                o.order_ps = rider;
                o.rush_time = now();
            }
        } else if (o.shipping_status == 0) {
            o.shipping_status = 1;
        } else {
            o.shipping_status = 2;
            o.order_status = 4;
            o.confirm_time = now();
        }
    }

    private JsonElement alert(Order o) {
        return obj("is_alert", o.pay_status == 1, "alert_url", base + "web/red_packet?order_id=" + o.order_id,
                "title", "分享红包", "content", "下单成功，把红包分享给好友吧");
    }

    private JsonElement recommend(Order o) {
        JsonArray list = new JsonArray();
        for (JsonObject s : shops.values()) {
            if (i(s, "area_id") == o.area_id && i(s, "status") == 1) {
                for (JsonElement id : s.getAsJsonArray("recommend_goods")) {
                    JsonObject g = goods.get(id.getAsInt());
                    list.add(obj("goods_id", i(g, "goods_id"), "shop_id", i(s, "shop_id"), "title", s(g, "title"),
                            "price", d(g, "price"), "details_figure", s(g, "details_figure")));
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ complaints, applications, exchange

    private JsonElement complain(User u, Map<String, String> p) {
        int type = Integer.parseInt(p.get("type"));
        refuseIf(type < 0 || type > 2, "请选择投诉原因");
        Order o = type == 2 && (p.get("order_id") == null || p.get("order_id").isEmpty()) ? null : order(u, p.get("order_id"));
        refuseIf(p.get("content") == null || p.get("content").trim().isEmpty(), "请输入投诉内容");
        refuseIf(p.get("username") == null || p.get("username").trim().isEmpty(), "请输入姓名");
        checkPhone(p.get("mobile"));
        u.complaints.add(0, obj("complaint_id", nextComplaint++, "status", 0, "type", type, "content", p.get("content"),
                "picture", p.get("picture") == null ? "" : p.get("picture"), "reply", "", "created_at", now(),
                "username", p.get("username"), "mobile", p.get("mobile"), "order", o == null ? null : obj("order_sn", o.order_sn)));
        return new JsonObject();
    }

    private JsonElement hiring(Map<String, String> p) {
        String type = p.get("type");
        refuseIf(p.get("username") == null || p.get("username").trim().isEmpty(), "请输入姓名");
        checkPhone(p.get("mobile"));
        refuseIf(!"0".equals(type) && !"1".equals(type) && !"2".equals(type), "参数错误");
        if ("2".equals(type) && (p.get("shop_name") == null || p.get("shop_name").isEmpty() || p.get("address") == null
                || p.get("address").isEmpty())) {
            throw refuse("请输入商家名称和地址");
        }
        System.out.println("[stand-in] application type " + type + " from " + p.get("username") + " " + p.get("mobile"));
        return new JsonObject();
    }

    private JsonElement exchange(User u, Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("integral_goods")) {
            JsonObject g = e.getAsJsonObject();
            if (s(g, "integral_goods_id").equals(p.get("integral_goods_id"))) {
                boolean post = "1".equals(p.get("flag"));
                refuseIf(post && (p.get("consignee") == null || p.get("address") == null), "请填写收货信息");
                refuseIf(u.points < i(g, "conversion_integral"), "积分不足");
                u.points -= i(g, "conversion_integral");
                g.addProperty("sales", i(g, "sales") + 1);
                log(u, 2, "-" + i(g, "conversion_integral"), "兑换" + s(g, "title"));
                return new JsonObject();
            }
        }
        throw refuse("商品不存在");
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject shop(String id) {
        JsonObject s = id == null ? null : shops.get((int) Double.parseDouble(id));
        refuseIf(s == null, "商家不存在");
        return s;
    }

    private JsonObject area(int id) {
        for (JsonElement a : data.getAsJsonArray("areas")) {
            if (i(a, "area_id") == id) {
                return a.getAsJsonObject();
            }
        }
        throw refuse("区域不存在");
    }

    private List<JsonObject> goodsOf(JsonObject s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement cate : s.getAsJsonArray("cate")) {
            cate.getAsJsonObject().getAsJsonArray("goods").forEach(g -> list.add(g.getAsJsonObject()));
        }
        return list;
    }

    /** Laravel-style page: {current_page, per_page, last_page, total, data}. */
    private static JsonElement page(List<?> list, Map<String, String> p, int size) {
        int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
        int per = p.get("page_size") == null ? size : Integer.parseInt(p.get("page_size"));
        int from = Math.min(list.size(), Math.max(0, (page - 1) * per));
        // Only these five keys are returned; Laravel's paginator also gives from, to, path and the
        // first, last, next and previous page URLs.
        return obj("current_page", page, "per_page", per, "last_page", Math.max(1, (list.size() + per - 1) / per),
                "total", list.size(), "data", GSON.toJsonTree(list.subList(from, Math.min(list.size(), from + per))));
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            o.add((String) keysAndValues[k], GSON.toJsonTree(keysAndValues[k + 1]));
        }
        return o;
    }

    private static Integer area(Map<String, String> p) {
        return p.get("area_id") == null ? null : Integer.valueOf(p.get("area_id"));
    }

    private static void checkPhone(String mobile) {
        refuseIf(mobile == null || !mobile.matches("1\\d{10}"), "请输入正确的手机号");
    }

    private static void refuseIf(boolean refused, String message) {
        if (refused) {
            throw refuse(message);
        }
    }

    private static Refused refuse(String message) {
        return new Refused("400", message);
    }

    private static int i(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsInt();
    }

    private static double d(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsDouble();
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String text(JsonObject body, String key) {
        String value = s(body, key);
        return value == null ? "" : value.trim();
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
