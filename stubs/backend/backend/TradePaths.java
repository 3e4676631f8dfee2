/* Part of the stand-in for the app's backend, which cannot be had here (see Backend.java). */
package backend;

import backend.Backend.Fail;
import backend.Backend.Page;
import backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Backend.TIME;
import static backend.Backend.all;
import static backend.Backend.byKey;
import static backend.Backend.followRowId;
import static backend.Backend.format;
import static backend.Backend.intParam;
import static backend.Backend.masked;
import static backend.Backend.nextId;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.rows;
import static backend.Backend.str;

/**
 * Paths of the backend stand-in (see Backend): the claim market, orders, follows, ear tags, the transfer market,
 * bills, and the two paths of the payment service (Alipay), which is not rebuilt. Its data: the db arrays products,
 * earcons, turnProducts, orders, follows, payDetails and profitDetails; it reads users, addresses and activities.
 *
 * Orders: state "1" unpaid (expires to "8" after 30 minutes, "9" when cancelled), "2" raising, "3" on transfer,
 * "4" transferred, "5" termination requested, "7" finished. A payment (payDetails, kind 1 claim order, 2 feeding fee,
 * 3 transfer order) stays unpaid ("0") until {@link #markPaid} settles it ("1"); a voided one is "2".
 * Transfer listings: state "1" listed ("surNum" 0 while a buyer's order awaits payment), "2" withdrawn, "3" sold.
 */
class TradePaths {

    private static final long UNPAID_MILLIS = 30 * 60 * 1000L;
    /** Order states after payment: the orders that make a claim member. */
    private static final List<String> PAID = Arrays.asList("2", "3", "4", "5", "6", "7", "11", "12", "13");
    /** The product fields every product bean has, sent as strings. */
    private static final String[] PRODUCT = {"id", "name", "firstPicture", "type", "varieties", "varietyName", "count",
            "singlePrice", "raisePrice", "weighPrice", "cycle", "cycleStart", "cycleEnd", "expectProfit", "profitType",
            "fixedProfit", "minProfit", "maxProfit", "productDetails", "monitorUrl", "farmersId", "farmersName", "isHot",
            "state", "publishTime", "effectiveTime", "minMoney", "createTime", "updateTime"};
    private static final String[] ADDRESS = {"id", "userId", "collectName", "mobile", "provinceCode", "provinceName",
            "cityCode", "cityName", "areaCode", "areaName", "address", "isDefault", "state", "createTime", "updateTime"};
    private static final String[] EARCON = {"id", "earconId", "orderId", "productId", "productType", "farmersId", "type",
            "state", "scanTime", "createTime"};
    private static final String[] ENVIRONMENT = {"time", "temperature", "humidity", "beam", "ch4", "co2", "nh3", "h2s",
            "so2"};
    private static final String[] ORDER = {"id", "orderNo", "userId", "productId", "productType", "oldOrderNo",
            "orderName", "orderAmount", "payAmount", "claimNum", "profitType", "weighPrice", "alreadyRaiseMonth",
            "alreadyRaisePrice", "pendRaiseMonth", "pendRaisePrice", "nextPayTime", "backAmount", "profitAmount",
            "turnNum", "bak", "addressId", "state", "invalidTime", "financeDeal", "overNum", "createTime", "updateTime"};
    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparing((JsonObject o) -> str(o, "createTime")).thenComparing(o -> num(o, "id")).reversed();

    private final JsonObject db;

    TradePaths(JsonObject db) {
        this.db = db;
    }

    static void register(Backend b) {
        TradePaths t = new TradePaths(b.db);
        Map<String, Backend.Route> routes = new LinkedHashMap<>();
        routes.put("product/getProductsByPage.action", t::products);
        routes.put("product/getProductDetailById.action", t::productDetail);
        routes.put("order/confirmOrder.action", t::confirmOrder);
        routes.put("order/insertOrder.action", t::insertOrder);
        routes.put("userFollow/joinUserFollow.action", t::joinFollow);
        routes.put("userFollow/delUserFollow.action", t::delFollow);
        routes.put("userFollow/getUserFollowProductList.action", t::followList);
        routes.put("productEarcon/getRetroactiveDetailsByEarconId.action", t::retroactiveDetails);
        routes.put("productEarcon/getWeighingHistoryByEarconId.action", t::weighingHistory);
        routes.put("turnProduct/getIndexTurnProData.action", t::turnProducts);
        routes.put("turnProduct/getTurnProDetail.action", t::turnDetail);
        routes.put("turnProduct/getProductEarcons.action", t::turnEarcons);
        routes.put("turnProduct/queryMonitorData.action", t::monitorData);
        routes.put("turnProduct/getInitOrderData.action", t::initTurnOrder);
        routes.put("turnProduct/submitOrder.action", t::submitTurnOrder);
        routes.put("turnProduct/applyTurn.action", t::applyTurn);
        routes.put("turnProduct/cancelTurn.action", t::cancelTurn);
        routes.put("order/getUserOrderList.action", t::orderList);
        routes.put("order/cancelOrder.action", t::cancelOrder);
        routes.put("order/getOrderDetailById.action", t::unpaidOrderDetail);
        routes.put("order/getFinancialOrderDetail.action", t::orderDetail);
        routes.put("order/submitTerminationOrder.action", t::terminate);
        routes.put("payDetail/payFeedingMoney.action", t::payFeedingMoney);
        routes.put("userAccount/getUserTotalData.action", t::userTotal);
        routes.put("userAccount/getPayDetail.action", t::payDetails);
        routes.put("userAccount/getProfitDetail.action", t::profitDetails);
        routes.put("aliPay/createSdkAliPayData.action", t::aliPayOrder);
        routes.put("aliPay/getAliPayResult.action", t::aliPayResult);
        for (Map.Entry<String, Backend.Route> e : routes.entrySet()) {
            Backend.Route route = e.getValue();
            b.routes.put(e.getKey(), req -> {
                t.expireUnpaid();
                return route.handle(req);
            });
        }
    }

    /** Settles payment payNo as the payment service would; the order moves on (see {@link Backend#markPaid}). */
    static void markPaid(Backend b, String payNo) {
        TradePaths t = new TradePaths(b.db);
        t.expireUnpaid();
        t.settle(payNo);
    }

    /** A transfer listing of db with every field its beans read, all strings (see {@link #turnView}). */
    static JsonObject turnProduct(JsonObject db, JsonObject listing) {
        return new TradePaths(db).turnView(listing);
    }

    // ---- claim market --------------------------------------------------------------------------------------------

    /** Listed products filtered by the investment list's labels ("不限" is no filter), sorted, paged. */
    private Object products(Req r) {
        String type = label(r.param("type"));
        String kind = type == null ? null : "牛".equals(type) ? "1" : "羊".equals(type) ? "2" : null;
        if (type != null && kind == null) throw new Fail("种类参数错误");
        BigDecimal[] cycle = range(label(r.param("cycle")), "月");
        BigDecimal[] profit = range(label(r.param("profit")), "%");
        String search = r.param("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows(db, "products")) {
            if (!"1".equals(str(p, "state")) || kind != null && !kind.equals(str(p, "type"))) continue;
            if (!within(dec(p, "cycle"), cycle) || !within(dec(p, "expectProfit"), profit)) continue;
            if (search != null && !str(p, "name").contains(search.trim())) continue;
            found.add(p);
        }
        sort(found, r.param("sort"), "最新", "预计收益高", "周期短");
        Page page = new Page(r, 10, found, p -> {
            JsonObject row = strings(p, PRODUCT);
            row.addProperty("surNum", num(p, "surNum"));
            return row;
        });
        JsonObject data = new JsonObject();
        data.addProperty("pageCount", page.pages);
        data.addProperty("count", page.total);
        data.add("products", page.list);
        return data;
    }

    /** A product with its pictures, ear tags, claim members, latest farm reading and the caller's follow id. */
    private Object productDetail(Req r) {
        JsonObject p = byKey(db, "products", "id", r.need("productId"));
        if (p == null) throw new Fail("产品不存在");
        String id = str(p, "id");
        JsonObject product = strings(p, PRODUCT);
        product.addProperty("agreeUrl", str(p, "agreeUrl"));
        product.addProperty("shareUrl", str(p, "shareUrl"));
        product.addProperty("cycle", num(p, "cycle"));
        product.addProperty("count", num(p, "count"));
        product.addProperty("surNum", num(p, "surNum"));
        product.addProperty("expectProfit", dec(p, "expectProfit"));
        product.addProperty("followId", followRowId(db, r.param("userId"), "1", id));
        JsonArray earcons = new JsonArray();
        for (JsonObject e : rows(db, "earcons")) {
            if (id.equals(str(e, "productId"))) earcons.add(earconRow(e));
        }
        Map<String, Integer> claimed = new LinkedHashMap<>();
        for (JsonObject o : rows(db, "orders")) {
            if ("1".equals(str(o, "productType")) && id.equals(str(o, "productId")) && PAID.contains(str(o, "state"))) {
                claimed.merge(str(o, "userId"), num(o, "claimNum"), Integer::sum);
            }
        }
        JsonArray members = new JsonArray();
        for (Map.Entry<String, Integer> m : claimed.entrySet()) {
            JsonObject u = byKey(db, "users", "id", m.getKey());
            JsonObject member = new JsonObject();
            member.addProperty("claim_num", String.valueOf(m.getValue()));
            member.addProperty("user_name", masked(str(u, "mobile").isEmpty() ? str(u, "userName") : str(u, "mobile")));
            member.addProperty("user_picture", str(u, "userPicture"));
            members.add(member);
        }
        JsonObject data = new JsonObject();
        data.add("product", product);
        data.add("pictureInfos", pictures(p));
        data.add("productEarcons", earcons);
        data.add("claimMembers", members);
        data.addProperty("claimMembersCount", String.valueOf(members.size()));
        data.add("environmentMsg", environment(p));
        return data;
    }

    /** The quote for a claim: amounts computed here, the request's choices echoed back, the user's addresses. */
    private Object confirmOrder(Req r) {
        String userId = user(r);
        Quote q = new Quote(r, false);
        JsonObject product = strings(q.product, PRODUCT);
        product.addProperty("surNum", str(q.product, "surNum"));
        JsonObject data = new JsonObject();
        data.addProperty("productID", str(q.product, "id"));
        data.addProperty("claimNums", String.valueOf(q.claimNum));
        data.addProperty("payRaiseMonth", String.valueOf(q.months));
        data.addProperty("profitType", q.profitType);
        data.addProperty("claimAmount", money(q.claim));
        data.addProperty("raiseAmount", money(q.raise));
        data.addProperty("weighAmount", money(q.weigh));
        data.addProperty("orderAmount", money(q.claim.add(q.raise).add(q.weigh)));
        data.addProperty("pendRaisePrice", money(q.pendRaise));
        data.addProperty("expectProfit", expectedProfit(q.product, q.profitType, q.claim, ""));
        data.add("product", product);
        data.add("userAddressList", addresses(userId));
        return data;
    }

    /**
     * Stores a new unpaid order of the user (state "1", due in 30 minutes) for a product (productType "1") or a
     * transfer listing ("2"); the caller adds what is bought and its amounts.
     */
    private JsonObject newOrder(String userId, String productType, int payType, int productId, String addressId) {
        String now = now();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(db, "orders", 1001));
        o.addProperty("orderNo", newNumber(""));
        o.addProperty("userId", Integer.parseInt(userId));
        o.addProperty("productId", productId);
        o.addProperty("productType", productType);
        o.addProperty("backAmount", "0.00");
        o.addProperty("profitAmount", "0.00");
        o.addProperty("turnNum", 0);
        o.addProperty("addressId", addressId);
        o.addProperty("state", "1");
        o.addProperty("payType", payType);
        o.addProperty("invalidTime", format(new Date(date(now).getTime() + UNPAID_MILLIS)));
        o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        all(db, "orders").add(o);
        return o;
    }

    /** Creates the claim order (state "1") and its unpaid payment, and reserves the animals. */
    private Object insertOrder(Req r) {
        String userId = user(r);
        Quote q = new Quote(r, true);
        JsonObject p = q.product;
        String addressId = r.param("addressId") == null ? "0" : r.param("addressId");
        if (!"0".equals(addressId)) {
            JsonObject a = byKey(db, "addresses", "id", addressId);
            if (a == null || !userId.equals(str(a, "userId"))) throw new Fail("收货地址不存在");
        } else if ("3".equals(q.profitType)) {
            throw new Fail("请选择收货地址");
        }
        int cycle = num(p, "cycle");
        BigDecimal amount = q.claim.add(q.raise).add(q.weigh);
        JsonObject o = newOrder(userId, "1", 1, num(p, "id"), addressId);
        o.addProperty("orderName", str(p, "name"));
        o.addProperty("orderAmount", money(amount));
        o.addProperty("payAmount", money(amount));
        o.addProperty("claimNum", q.claimNum);
        o.addProperty("profitType", q.profitType);
        o.addProperty("weighPrice", money(q.unitWeigh));
        o.addProperty("alreadyRaiseMonth", q.months);
        o.addProperty("alreadyRaisePrice", money(q.raise));
        o.addProperty("pendRaiseMonth", cycle - q.months);
        o.addProperty("pendRaisePrice", money(q.pendRaise));
        o.addProperty("nextPayTime", plusMonths(str(p, "cycleStart"), q.months));
        p.addProperty("surNum", num(p, "surNum") - q.claimNum);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", str(o, "orderNo"));
        data.addProperty("payNo", newPayment(o, 1, amount, 0, "认领" + str(p, "name")));
        return data;
    }

    /** A claim's choices checked against the product, and its amounts. */
    private final class Quote {
        final JsonObject product;
        final int claimNum;
        final int months;
        final String profitType;
        final BigDecimal unitWeigh;
        final BigDecimal claim;
        final BigDecimal raise;
        final BigDecimal weigh;
        final BigDecimal pendRaise;

        /** weighTotal: the request's weightPrice is the weighing total (insertOrder), not the unit price. */
        Quote(Req r, boolean weighTotal) {
            product = byKey(db, "products", "id", r.need("productID"));
            if (product == null || !"1".equals(str(product, "state"))) throw new Fail("产品不存在或已下架");
            claimNum = intParam(r, "claimNums");
            months = intParam(r, "payRaiseMonth");
            profitType = r.need("profitType");
            int cycle = num(product, "cycle");
            if (claimNum < 1 || claimNum > num(product, "surNum")) throw new Fail("认领数量超出剩余数量");
            if (months < 1 || months > cycle) throw new Fail("预付饲养月数须在1到" + cycle + "个月之间");
            if (!profitType.equals(str(product, "profitType")) && !"3".equals(profitType)) throw new Fail("收益方式有误");
            BigDecimal heads = BigDecimal.valueOf(claimNum);
            BigDecimal unit = dec(product, "weighPrice");
            BigDecimal sent = decParam(r, "weightPrice");
            if (sent.signum() != 0 && sent.compareTo(weighTotal ? unit.multiply(heads) : unit) != 0) {
                throw new Fail("称重费用有误");
            }
            unitWeigh = sent.signum() != 0 ? unit : BigDecimal.ZERO;
            BigDecimal raisePrice = dec(product, "raisePrice");
            claim = dec(product, "singlePrice").multiply(heads);
            raise = raisePrice.multiply(BigDecimal.valueOf(months)).multiply(heads);
            weigh = unitWeigh.multiply(heads);
            pendRaise = raisePrice.multiply(BigDecimal.valueOf(cycle - months)).multiply(heads);
        }
    }

    // ---- follows -------------------------------------------------------------------------------------------------

    /** Follows a product (type 1), a transfer listing (2) or an activity (3); following twice keeps one row. */
    private Object joinFollow(Req r) {
        String userId = user(r);
        String type = r.need("type");
        int target = intParam(r, "followId");
        String kind = "1".equals(type) ? "products" : "2".equals(type) ? "turnProducts" : "3".equals(type) ? "activities" : null;
        if (kind == null) throw new Fail("关注类型错误");
        if (byKey(db, kind, "id", String.valueOf(target)) == null) throw new Fail("关注的对象不存在");
        JsonObject f = byKey(db, "follows", "id",
                String.valueOf(followRowId(db, userId, type, String.valueOf(target))));
        if (f == null) {
            f = new JsonObject();
            f.addProperty("id", nextId(db, "follows", 1));
            f.addProperty("userId", Integer.parseInt(userId));
            f.addProperty("followId", target);
            f.addProperty("type", type);
            f.addProperty("createTime", now());
            all(db, "follows").add(f);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", num(f, "id"));
        data.addProperty("followId", num(f, "followId"));
        data.addProperty("type", str(f, "type"));
        data.addProperty("userId", num(f, "userId"));
        return data;
    }

    /** Deletes the follow row with that id (no user is sent). */
    private Object delFollow(Req r) {
        JsonObject f = byKey(db, "follows", "id", r.need("id"));
        if (f == null) throw new Fail("关注不存在");
        all(db, "follows").remove(f);
        return null;
    }

    /** The user's follows of one type, newest first, joined to the product (1) or transfer listing (2). */
    private Object followList(Req r) {
        String userId = user(r);
        String type = r.need("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail("关注类型错误");
        List<JsonObject> targets = new ArrayList<>();
        List<JsonObject> follows = rows(db, "follows");
        follows.sort(NEWEST);
        for (JsonObject f : follows) {
            if (!userId.equals(str(f, "userId")) || !type.equals(str(f, "type"))) continue;
            JsonObject t = byKey(db, "1".equals(type) ? "products" : "turnProducts", "id", str(f, "followId"));
            if (t != null) targets.add(t);
        }
        return new Page(r, 20, targets, t -> {
            JsonObject row;
            if ("1".equals(type)) {
                row = strings(t, "id", "count", "cycle", "expectProfit", "firstPicture", "singlePrice");
                row.addProperty("productName", str(t, "name"));
                row.addProperty("varietiesName", str(t, "varietyName"));
            } else {
                row = turnView(t);
            }
            row.addProperty("surNum", num(t, "surNum"));
            return row;
        }).data(false);
    }

    // ---- ear tags ------------------------------------------------------------------------------------------------

    /** The traceability record of the animal with this ear tag: its own data and its lot's farming records. */
    private Object retroactiveDetails(Req r) {
        JsonObject e = byKey(db, "earcons", "earconId", r.need("equipmentNumber"));
        if (e == null) throw new Fail("耳标不存在");
        JsonObject p = byKey(db, "products", "id", str(e, "productId"));
        JsonObject farm = obj(p, "farm");
        JsonObject livestock = new JsonObject();
        livestock.addProperty("variety", str(p, "varietyName"));
        livestock.addProperty("sex", str(e, "sex"));
        livestock.addProperty("idNumber", str(e, "earconId"));
        livestock.addProperty("birthplace", str(farm, "address"));
        livestock.addProperty("birthWeight", str(e, "birthWeight"));
        livestock.addProperty("birthday", str(e, "birthday"));
        JsonObject farming = obj(p, "farming").deepCopy();
        JsonArray farms = new JsonArray();
        farms.add(strings(farm, "farmName", "address", "master", "number"));
        farming.add("farms", farms);
        JsonArray readings = environment(p).getAsJsonArray("body");
        farming.add("environment", readings.size() == 0 ? JsonNull.INSTANCE : readings.get(0));
        JsonObject body = new JsonObject();
        body.addProperty("livestockPicture", str(e, "livestockPicture"));
        body.add("livestock", livestock);
        body.add("farming", farming);
        JsonObject head = new JsonObject();
        head.addProperty("ret", 0);
        JsonObject details = new JsonObject();
        details.add("head", head);
        details.add("body", body);
        JsonObject data = new JsonObject();
        data.add("retroactiveDetails", details);
        return data;
    }

    /** The weighings of this ear tag, oldest first. */
    private Object weighingHistory(Req r) {
        JsonObject e = byKey(db, "earcons", "earconId", r.need("earconId"));
        if (e == null) throw new Fail("耳标不存在");
        List<JsonObject> weighings = rows(arr(e, "weighings"));
        weighings.sort(Comparator.comparing((JsonObject w) -> str(w, "weigh_time")));
        JsonArray list = new JsonArray();
        for (JsonObject w : weighings) list.add(strings(w, "weigh_time", "weight"));
        JsonObject data = new JsonObject();
        data.add("weighingHistoryMsg", list);
        return data;
    }

    // ---- transfer market -----------------------------------------------------------------------------------------

    /** Listed transfer lots filtered by animal type, cycle months, expected profit and name; sorted; paged. */
    private Object turnProducts(Req r) {
        String type = r.param("selectType");
        if (type != null && !Arrays.asList("1", "2", "3").contains(type)) throw new Fail("种类参数错误");
        BigDecimal[] months = {optDec(r, "selectStartMonth"), optDec(r, "selectEndMonth")};
        BigDecimal[] profit = {optDec(r, "selectMinProfit"), optDec(r, "selectMaxProfit")};
        String name = r.param("productName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : rows(db, "turnProducts")) {
            if (!"1".equals(str(t, "state"))) continue;
            JsonObject v = turnView(t);
            if (type != null && !type.equals(str(v, "type"))) continue;
            if (!within(dec(v, "cycle"), months) || !within(dec(v, "expectProfit"), profit)) continue;
            if (name != null && !str(v, "name").contains(name.trim())) continue;
            found.add(v);
        }
        sort(found, r.param("orderVal"), "create_time desc", "expect_profit desc", "cycle");
        return new Page(r, 10, found, v -> {
            v.addProperty("surNum", num(v, "surNum"));
            return v;
        }).data(true);
    }

    /** A transfer listing with what the seller has paid, its pictures and the caller's follow id. */
    private Object turnDetail(Req r) {
        JsonObject t = turn(r.need("id"));
        JsonObject v = turnView(t);
        for (String k : new String[]{"alreadyRaiseMonth", "turnNum", "surNum"}) v.addProperty(k, num(v, k));
        v.addProperty("followId", followRowId(db, r.param("userId"), "2", str(t, "id")));
        v.add("pictureArray", pictures(byKey(db, "products", "id", str(sellerOrder(t), "productId"))));
        return v;
    }

    /** The ear tags of a listing's animals. */
    private Object turnEarcons(Req r) {
        JsonObject t = turn(r.need("productId"));
        JsonArray list = new JsonArray();
        for (JsonElement tag : arr(t, "earconIds")) {
            JsonObject e = byKey(db, "earcons", "earconId", tag.getAsString());
            if (e != null) list.add(earconRow(e));
        }
        return list;
    }

    /** The latest reading of the farm of a listing, or (bill list) of one of the user's orders. */
    private Object monitorData(Req r) {
        String id = r.need("id");
        String userId = r.param("userId");
        JsonObject o = byKey(db, "orders", "id", id);
        JsonObject p = null;
        if (o != null && userId != null && userId.equals(str(o, "userId"))) {
            p = orderProduct(o);
        } else {
            JsonObject t = byKey(db, "turnProducts", "id", id);
            if (t != null) p = byKey(db, "products", "id", str(sellerOrder(t), "productId"));
        }
        if (p == null) throw new Fail("未找到该产品");
        return environment(p);
    }

    /** The order page of a listing: the listing with its profit money, and the buyer's addresses. */
    private Object initTurnOrder(Req r) {
        String userId = user(r);
        JsonObject t = buyable(r.need("id"), userId);
        JsonObject data = new JsonObject();
        data.add("turnData", turnView(t));
        data.add("userAddressData", addresses(userId));
        return data;
    }

    /** The buyer's order for a whole listing (state "1", unpaid payment); the listing is locked meanwhile. */
    private Object submitTurnOrder(Req r) {
        String userId = user(r);
        JsonObject t = buyable(r.need("productId"), userId);
        JsonObject v = turnView(t);
        JsonObject seller = sellerOrder(t);
        JsonObject o = newOrder(userId, "2", 2, num(t, "id"), r.param("addressId") == null ? "0" : r.param("addressId"));
        o.addProperty("oldOrderNo", str(seller, "orderNo"));
        o.addProperty("orderName", str(v, "name"));
        o.addProperty("orderAmount", str(t, "turnMoney"));
        o.addProperty("payAmount", str(t, "turnMoney"));
        o.addProperty("claimNum", num(t, "turnNum"));
        o.addProperty("profitType", str(seller, "profitType"));
        o.addProperty("weighPrice", str(seller, "weighPrice"));
        o.addProperty("alreadyRaiseMonth", num(seller, "alreadyRaiseMonth"));
        o.addProperty("alreadyRaisePrice", str(v, "alreadyRaisePrice"));
        o.addProperty("pendRaiseMonth", num(seller, "pendRaiseMonth"));
        o.addProperty("pendRaisePrice", str(v, "pendRaisePrice"));
        o.addProperty("nextPayTime", str(seller, "nextPayTime"));
        t.addProperty("surNum", 0);
        t.addProperty("updateTime", str(o, "createTime"));
        JsonObject data = strings(o, "id", "orderNo", "oldOrderNo", "userId", "orderName", "orderAmount", "payAmount",
                "productId", "state", "weighPrice", "nextPayTime", "pendRaisePrice", "claimNum", "alreadyRaiseMonth",
                "alreadyRaisePrice", "pendRaiseMonth", "productType", "profitType");
        data.addProperty("payNo", newPayment(o, 3, dec(t, "turnMoney"), 0, "认领转让" + str(v, "name")));
        return data;
    }

    /** Lists turnNum animals of one of the user's raising orders for backAmount; the order goes on transfer. */
    private Object applyTurn(Req r) {
        JsonObject o = userOrder(r, "orderNo");
        if (!"2".equals(str(o, "state"))) throw new Fail("只有养殖中的订单可以转让");
        if (!"1".equals(str(o, "productType"))) throw new Fail("转让所得的产品不能再次转让");
        int turnNum = intParam(r, "turnNum");
        int claimNum = num(o, "claimNum");
        if (turnNum < 1 || turnNum > claimNum) throw new Fail("转让数量须在1到" + claimNum + "只之间");
        if (r.param("backAmount") == null) throw new Fail("请输入转让金额");
        BigDecimal amount = decParam(r, "backAmount");
        BigDecimal cap = dec(o, "payAmount").multiply(BigDecimal.valueOf(turnNum))
                .divide(BigDecimal.valueOf(claimNum), 2, RoundingMode.DOWN);
        if (amount.signum() <= 0) throw new Fail("转让金额须大于0");
        if (amount.compareTo(cap) > 0) throw new Fail("转让金额不能超过" + money(cap) + "元");
        JsonArray tags = new JsonArray();
        for (JsonObject e : rows(db, "earcons")) {
            if (tags.size() < turnNum && str(o, "id").equals(str(e, "orderId"))) tags.add(str(e, "earconId"));
        }
        String now = now();
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId(db, "turnProducts", 101));
        t.addProperty("orderNo", str(o, "orderNo"));
        t.addProperty("turnUserId", num(o, "userId"));
        t.addProperty("turnNum", turnNum);
        t.addProperty("turnMoney", money(amount));
        t.addProperty("surNum", turnNum);
        t.addProperty("state", "1");
        t.add("earconIds", tags);
        t.addProperty("auditId", "");
        t.addProperty("invalidTime", plusMonths(now, 1));
        t.addProperty("createTime", now);
        t.addProperty("updateTime", now);
        all(db, "turnProducts").add(t);
        o.addProperty("state", "3");
        o.addProperty("turnNum", turnNum);
        o.addProperty("backAmount", money(amount));
        o.addProperty("updateTime", now);
        return null;
    }

    /** Withdraws the listing of one of the user's orders on transfer (not while a buyer's order awaits payment). */
    private Object cancelTurn(Req r) {
        JsonObject o = userOrder(r, "orderNo");
        if (!"3".equals(str(o, "state"))) throw new Fail("该订单不在转让中");
        JsonObject t = null;
        for (JsonObject x : rows(db, "turnProducts")) {
            if (str(o, "orderNo").equals(str(x, "orderNo")) && "1".equals(str(x, "state"))) t = x;
        }
        if (t != null && num(t, "surNum") == 0) throw new Fail("该转让已有买家下单，不能取消");
        String now = now();
        if (t != null) {
            t.addProperty("state", "2");
            t.addProperty("updateTime", now);
        }
        o.addProperty("state", "2");
        o.addProperty("turnNum", 0);
        o.addProperty("backAmount", "0.00");
        o.addProperty("updateTime", now);
        return null;
    }

    // ---- orders --------------------------------------------------------------------------------------------------

    /** The user's orders, filtered by a comma list of states when given, newest first, paged. */
    private Object orderList(Req r) {
        String userId = user(r);
        String state = r.param("state");
        List<String> states = state == null ? null : Arrays.asList(state.replace(" ", "").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows(db, "orders")) {
            if (userId.equals(str(o, "userId")) && (states == null || states.contains(str(o, "state")))) found.add(o);
        }
        found.sort(NEWEST);
        return new Page(r, 20, found, o -> {
            JsonObject p = orderProduct(o);
            JsonObject row = strings(o, "id", "orderNo", "userId", "productId", "claimNum", "profitType", "state",
                    "createTime", "alreadyRaiseMonth", "backAmount", "orderAmount", "payAmount", "weighPrice");
            row.addProperty("productName", str(p, "name"));
            putStrings(row, p, "currentRate", "cycle", "firstPicture", "fixedProfit", "minProfit", "maxProfit",
                    "monitorUrl", "raisePrice", "singlePrice", "varietyName");
            return row;
        }).data(true);
    }

    /** Cancels one of the user's unpaid orders: state "9", its payment voided, the animals released. */
    private Object cancelOrder(Req r) {
        JsonObject o = userOrder(r, "id");
        if (!"1".equals(str(o, "state"))) throw new Fail("只有待支付的订单可以取消");
        close(o, "9");
        return null;
    }

    /** An order (the unpaid screen) joined with its product, with the profit money. */
    private Object unpaidOrderDetail(Req r) {
        JsonObject o = userOrder(r, "id");
        JsonObject p = orderProduct(o);
        BigDecimal principal = dec(p, "singlePrice").multiply(BigDecimal.valueOf(num(o, "claimNum")));
        JsonObject data = strings(o, "id", "orderNo", "userId", "productId", "profitType", "state", "createTime",
                "nextPayTime", "orderAmount", "payAmount", "alreadyRaisePrice", "pendRaisePrice", "backAmount", "turnNum");
        data.addProperty("productName", str(p, "name"));
        putStrings(data, p, "currentRate", "cycle", "cycleStart", "cycleEnd", "firstPicture", "fixedProfit",
                "minProfit", "maxProfit", "raisePrice", "singlePrice", "varietyName");
        addProfitMoney(data, principal, p);
        data.addProperty("alreadyRaiseMonth", num(o, "alreadyRaiseMonth"));
        data.addProperty("claimNum", num(o, "claimNum"));
        data.addProperty("payType", num(o, "payType"));
        // This screen takes weighPrice in fen per head.
        data.addProperty("weighPrice", dec(o, "weighPrice").movePointRight(2).setScale(1, RoundingMode.HALF_UP));
        data.addProperty("weighPriceTotal", money(dec(o, "weighPrice").multiply(BigDecimal.valueOf(num(o, "claimNum")))));
        return data;
    }

    /** A paid order with its product (and listing), its ear tags (those under termination review, if any) and its totals. */
    private Object orderDetail(Req r) {
        JsonObject o = userOrder(r, "id");
        JsonObject p = orderProduct(o);
        BigDecimal heads = BigDecimal.valueOf(num(o, "claimNum"));
        BigDecimal principal = dec(p, "singlePrice").multiply(heads);
        JsonArray details = new JsonArray();
        for (JsonObject e : rows(db, "earcons")) {
            if (!str(o, "id").equals(str(e, "orderId"))) continue;
            // While a termination is under review, the order lists only the ear tags its request named.
            if ("5".equals(str(o, "state")) && !arr(o, "terminateEarcons").contains(e.get("earconId"))) continue;
            JsonObject d = strings(e, "id", "earconId", "orderId", "productId", "state");
            d.addProperty("isCheck", false);
            details.add(d);
        }
        JsonObject order = strings(o, ORDER);
        order.addProperty("payAmount", dec(o, "payAmount"));
        order.addProperty("claimNum", num(o, "claimNum"));
        order.addProperty("pendRaiseMonth", num(o, "pendRaiseMonth"));
        JsonObject product = strings(p, PRODUCT);
        product.addProperty("surNum", str(p, "surNum"));
        product.addProperty("currentRate", str(p, "currentRate"));
        boolean turnOrder = "2".equals(str(o, "productType"));
        JsonObject data = new JsonObject();
        data.add("orderDetails", details);
        data.add("order", order);
        data.add("product", product);
        data.add("turnProduct", turnOrder ? turnView(turn(str(o, "productId"))) : JsonNull.INSTANCE);
        data.addProperty("claimAmount", turnOrder ? str(o, "orderAmount") : money(principal));
        data.addProperty("raiseAmount", str(o, "alreadyRaisePrice"));
        data.addProperty("weighAmount", money(dec(o, "weighPrice").multiply(heads)));
        data.addProperty("expectAmount", expectedProfit(p, str(o, "profitType"), principal, "元"));
        data.addProperty("currentAmount", "3".equals(str(o, "profitType")) ? "产品"
                : profitMoney(principal, str(p, "currentRate"), p) + "元");
        return data;
    }

    /** Records a termination request for ticked ear tags of one of the user's raising orders (state "5"). */
    private Object terminate(Req r) {
        JsonObject o = userOrder(r, "id");
        if (!"2".equals(str(o, "state"))) throw new Fail("只有养殖中的订单可以申请终止");
        JsonArray tags = new JsonArray();
        for (String tag : r.need("earcons").split(",")) {
            if (tag.trim().isEmpty()) continue;
            JsonObject e = byKey(db, "earcons", "earconId", tag.trim());
            if (e == null || !str(o, "id").equals(str(e, "orderId"))) throw new Fail("耳标" + tag.trim() + "不属于该订单");
            tags.add(tag.trim());
        }
        if (tags.size() == 0) throw new Fail("请选择要终止的耳标");
        o.add("terminateEarcons", tags);
        o.addProperty("bak", r.param("bak") == null ? "" : r.param("bak"));
        o.addProperty("state", "5");
        o.addProperty("updateTime", now());
        return null;
    }

    // ---- payments and bills --------------------------------------------------------------------------------------

    /** An unpaid feeding-fee payment for raiseMonth months of a raising order; the amount must match. */
    private Object payFeedingMoney(Req r) {
        JsonObject o = userOrder(r, "orderNo");
        if (!"2".equals(str(o, "state"))) throw new Fail("只有养殖中的订单可以支付饲养管理费");
        int months = intParam(r, "raiseMonth");
        if (months < 1 || months > num(o, "pendRaiseMonth")) {
            throw new Fail("支付月数须在1到" + num(o, "pendRaiseMonth") + "个月之间");
        }
        BigDecimal fee = dec(orderProduct(o), "raisePrice").multiply(BigDecimal.valueOf(months))
                .multiply(BigDecimal.valueOf(num(o, "claimNum")));
        if (decParam(r, "payMoney").compareTo(fee) != 0) throw new Fail("支付金额有误，应为" + money(fee) + "元");
        JsonObject data = new JsonObject();
        data.addProperty("payNo", newPayment(o, 2, fee, months, "支付饲养管理费" + months + "个月"));
        return data;
    }

    /** The user's paid total and profit total. */
    private Object userTotal(Req r) {
        JsonObject data = new JsonObject();
        data.addProperty("userPayData", payTotal(user(r)));
        data.addProperty("userProfitData", profitTotal(r.param("userId")));
        return data;
    }

    /** Sum of the user's paid payments ("0.00" style). */
    private String payTotal(String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : rows(db, "payDetails")) {
            if (userId.equals(str(p, "userId")) && "1".equals(str(p, "state"))) sum = sum.add(dec(p, "payMoney"));
        }
        return money(sum);
    }

    /** Sum of the profits credited to the user ("0.00" style). */
    private String profitTotal(String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : rows(db, "profitDetails")) {
            if (userId.equals(str(p, "userId"))) sum = sum.add(dec(p, "profitAmount"));
        }
        return money(sum);
    }

    /** The user's paid payments, newest first. */
    private Object payDetails(Req r) {
        String userId = user(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows(db, "payDetails")) {
            if (userId.equals(str(p, "userId")) && "1".equals(str(p, "state"))) found.add(p);
        }
        found.sort(Comparator.comparing((JsonObject p) -> str(p, "payTime")).thenComparing(p -> num(p, "id")).reversed());
        return bills(r, found, p -> {
            JsonObject row = strings(p, "orderNo", "payMoney", "payDescription");
            row.addProperty("createTime", str(p, "payTime"));
            return row;
        });
    }

    /** The user's profit and payback records, newest first. */
    private Object profitDetails(Req r) {
        String userId = user(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows(db, "profitDetails")) {
            if (userId.equals(str(p, "userId"))) found.add(p);
        }
        found.sort(NEWEST);
        return bills(r, found, p -> strings(p, "orderNo", "createTime", "profitAmount", "backAmount"));
    }

    private JsonObject bills(Req r, List<JsonObject> found, Function<JsonObject, JsonObject> row) {
        return new Page(r, 20, found, x -> {
            JsonObject v = row.apply(x);
            JsonObject o = byKey(db, "orders", "orderNo", str(x, "orderNo"));
            v.addProperty("orderName", str(o, "orderName"));
            v.addProperty("firstPicture", str(orderProduct(o), "firstPicture"));
            return v;
        }).data(true);
    }

    // ---- payment service (Alipay, not rebuilt) -------------------------------------------------------------------

    /** The order string of an unpaid payment (by payNo, or the latest of orderNo when payNo is empty). */
    private Object aliPayOrder(Req r) {
        JsonObject pay = payment(r);
        unpaid(pay);
        JsonObject o = byKey(db, "orders", "orderNo", str(pay, "orderNo"));
        try {
            // This stub sends only out_trade_no, total_amount and subject as plain URL parameters.
            // An Alipay app-pay order string differs: it carries app_id, method, sign_type,
            // timestamp and version, puts these three fields as JSON inside biz_content, and is
            // signed with a sign parameter.
            return "out_trade_no=" + str(pay, "payNo") + "&total_amount=" + str(pay, "payMoney")
                    + "&subject=" + URLEncoder.encode(str(o, "orderName"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result of a payment: an Alipay app-pay result once paid, otherwise the error "支付未完成". */
    private Object aliPayResult(Req r) {
        JsonObject pay = payment(r);
        if (!"1".equals(str(pay, "state"))) throw new Fail("支付未完成");
        JsonObject result = new JsonObject();
        result.addProperty("code", "10000");
        result.addProperty("msg", "Success");
        result.addProperty("out_trade_no", str(pay, "payNo"));
        result.addProperty("trade_no", "T" + str(pay, "payNo"));
        result.addProperty("total_amount", str(pay, "payMoney"));
        result.addProperty("timestamp", str(pay, "payTime"));
        result.addProperty("charset", "utf-8");
        JsonObject data = new JsonObject();
        data.add("alipay_trade_app_pay_response", result);
        // The sign is empty in this stub. Alipay's app-pay result differs: its sign field holds an
        // RSA2 signature over alipay_trade_app_pay_response, and the client is expected to verify
        // it.
        data.addProperty("sign", "");
        data.addProperty("sign_type", "RSA2");
        return data;
    }

    private JsonObject payment(Req r) {
        JsonObject pay = null;
        if (r.param("payNo") != null) {
            pay = byKey(db, "payDetails", "payNo", r.param("payNo"));
        } else {
            String orderNo = r.need("orderNo");
            for (JsonObject p : rows(db, "payDetails")) {
                if (orderNo.equals(str(p, "orderNo")) && (pay == null || "0".equals(str(p, "state")))) pay = p;
            }
        }
        if (pay == null) throw new Fail("支付单不存在");
        return pay;
    }

    /** A payment must still be unpaid: "该订单已支付" once paid, "该订单已失效" once voided. */
    private static void unpaid(JsonObject pay) {
        if (!"0".equals(str(pay, "state"))) throw new Fail("1".equals(str(pay, "state")) ? "该订单已支付" : "该订单已失效");
    }

    /** Marks an unpaid payment paid and moves its order on: claim and transfer orders to "2", feeding months on. */
    private void settle(String payNo) {
        JsonObject pay = byKey(db, "payDetails", "payNo", payNo);
        if (pay == null) throw new Fail("支付单不存在");
        unpaid(pay);
        JsonObject o = byKey(db, "orders", "orderNo", str(pay, "orderNo"));
        String now = now();
        int kind = num(pay, "kind");
        if (kind == 2) {
            int months = num(pay, "raiseMonth");
            if (!"2".equals(str(o, "state")) || months > num(o, "pendRaiseMonth")) throw new Fail("该订单无需再付饲养管理费");
            BigDecimal fee = dec(pay, "payMoney");
            o.addProperty("alreadyRaiseMonth", num(o, "alreadyRaiseMonth") + months);
            o.addProperty("pendRaiseMonth", num(o, "pendRaiseMonth") - months);
            o.addProperty("alreadyRaisePrice", money(dec(o, "alreadyRaisePrice").add(fee)));
            o.addProperty("pendRaisePrice", money(dec(o, "pendRaisePrice").subtract(fee)));
            o.addProperty("payAmount", money(dec(o, "payAmount").add(fee)));
            o.addProperty("nextPayTime", plusMonths(str(o, "nextPayTime"), months));
        } else {
            if (!"1".equals(str(o, "state"))) throw new Fail("该订单已失效");
            if (kind == 1) {
                int left = num(o, "claimNum");
                for (JsonObject e : rows(db, "earcons")) {
                    if (left > 0 && str(o, "productId").equals(str(e, "productId")) && num(e, "orderId") == 0) {
                        e.addProperty("orderId", num(o, "id"));
                        left--;
                    }
                }
            } else {
                JsonObject t = turn(str(o, "productId"));
                JsonObject seller = sellerOrder(t);
                JsonObject v = turnView(t);
                for (JsonElement tag : arr(t, "earconIds")) {
                    byKey(db, "earcons", "earconId", tag.getAsString()).addProperty("orderId", num(o, "id"));
                }
                t.addProperty("state", "3");
                t.addProperty("updateTime", now);
                seller.addProperty("state", "4");
                seller.addProperty("updateTime", now);
                JsonObject profit = new JsonObject();
                profit.addProperty("id", nextId(db, "profitDetails", 1));
                profit.addProperty("userId", num(seller, "userId"));
                profit.addProperty("orderNo", str(seller, "orderNo"));
                profit.addProperty("backAmount", str(t, "turnMoney"));
                profit.addProperty("profitAmount", money(dec(t, "turnMoney").subtract(dec(v, "detailAleadyMoney"))));
                profit.addProperty("createTime", now);
                all(db, "profitDetails").add(profit);
                seller.addProperty("profitAmount", str(profit, "profitAmount"));
            }
            o.addProperty("state", "2");
        }
        o.addProperty("updateTime", now);
        pay.addProperty("state", "1");
        pay.addProperty("payTime", now);
    }

    private String newPayment(JsonObject o, int kind, BigDecimal amount, int raiseMonth, String description) {
        JsonObject pay = new JsonObject();
        pay.addProperty("id", nextId(db, "payDetails", 1));
        pay.addProperty("payNo", newNumber("P"));
        pay.addProperty("orderNo", str(o, "orderNo"));
        pay.addProperty("userId", num(o, "userId"));
        pay.addProperty("kind", kind);
        pay.addProperty("payMoney", money(amount));
        pay.addProperty("raiseMonth", raiseMonth);
        pay.addProperty("payDescription", description);
        pay.addProperty("state", "0");
        all(db, "payDetails").add(pay);
        return str(pay, "payNo");
    }

    /** Unpaid orders older than 30 minutes time out (state "8"). */
    private void expireUnpaid() {
        long limit = System.currentTimeMillis() - UNPAID_MILLIS;
        for (JsonObject o : rows(db, "orders")) {
            if ("1".equals(str(o, "state")) && date(str(o, "createTime")).getTime() < limit) close(o, "8");
        }
    }

    /** Ends an unpaid order: voids its payments and releases its animals (product stock or the listing). */
    private void close(JsonObject o, String state) {
        String now = now();
        o.addProperty("state", state);
        o.addProperty("updateTime", now);
        for (JsonObject p : rows(db, "payDetails")) {
            if (str(o, "orderNo").equals(str(p, "orderNo")) && "0".equals(str(p, "state"))) p.addProperty("state", "2");
        }
        if ("1".equals(str(o, "productType"))) {
            JsonObject p = byKey(db, "products", "id", str(o, "productId"));
            p.addProperty("surNum", num(p, "surNum") + num(o, "claimNum"));
        } else {
            JsonObject t = turn(str(o, "productId"));
            t.addProperty("surNum", num(t, "turnNum"));
            t.addProperty("updateTime", now);
        }
    }

    // ---- views and lookups ---------------------------------------------------------------------------------------

    /**
     * A transfer listing with every field its beans read, all strings: the listing itself, its product, and the
     * seller's order (profit type, months and fees paid for these animals).
     */
    private JsonObject turnView(JsonObject t) {
        JsonObject seller = sellerOrder(t);
        JsonObject p = byKey(db, "products", "id", str(seller, "productId"));
        BigDecimal heads = BigDecimal.valueOf(num(t, "turnNum"));
        BigDecimal single = dec(p, "singlePrice");
        BigDecimal raise = dec(p, "raisePrice");
        BigDecimal weigh = dec(seller, "weighPrice");
        int already = num(seller, "alreadyRaiseMonth");
        int pend = num(seller, "pendRaiseMonth");
        JsonObject v = strings(t, "id", "orderNo", "turnUserId", "turnNum", "turnMoney", "surNum", "state", "auditId",
                "invalidTime", "createTime", "updateTime");
        putStrings(v, p, "name", "type", "varieties", "firstPicture", "monitorUrl", "agreeUrl", "shareUrl", "farmersId",
                "farmersName", "isHot", "minMoney", "singlePrice", "raisePrice", "cycle", "cycleStart", "cycleEnd",
                "expectProfit", "fixedProfit", "minProfit", "maxProfit", "currentRate");
        v.addProperty("productName", str(p, "name"));
        v.addProperty("varietiesName", str(p, "varietyName"));
        v.addProperty("turnProductDetails", str(p, "productDetails"));
        v.addProperty("insuranceUrl", "");
        v.addProperty("count", str(t, "turnNum"));
        v.addProperty("profitType", str(seller, "profitType"));
        v.addProperty("nextPayTime", str(seller, "nextPayTime"));
        v.addProperty("weighPrice", money(weigh));
        v.addProperty("weighPriceTotal", money(weigh.multiply(heads)));
        v.addProperty("alreadyRaiseMonth", String.valueOf(already));
        v.addProperty("pendRaiseMonth", String.valueOf(pend));
        long left = date(str(p, "cycleEnd")).getTime() - System.currentTimeMillis();
        v.addProperty("pendMonth", String.valueOf(Math.max(0, (left + 30L * 86400000 - 1) / (30L * 86400000))));
        BigDecimal paidRaise = raise.multiply(BigDecimal.valueOf(already)).multiply(heads);
        v.addProperty("alreadyRaisePrice", money(paidRaise));
        v.addProperty("pendRaisePrice", money(raise.multiply(BigDecimal.valueOf(pend)).multiply(heads)));
        v.addProperty("detailAleadyMoney", money(single.add(weigh).multiply(heads).add(paidRaise)));
        addProfitMoney(v, single.multiply(heads), p);
        return v;
    }

    private JsonObject turn(String id) {
        JsonObject t = byKey(db, "turnProducts", "id", id);
        if (t == null) throw new Fail("转让产品不存在");
        return t;
    }

    private JsonObject sellerOrder(JsonObject t) {
        return byKey(db, "orders", "orderNo", str(t, "orderNo"));
    }

    /** A listing the user may buy: listed, not locked by another order, not the user's own. */
    private JsonObject buyable(String id, String userId) {
        JsonObject t = turn(id);
        if (!"1".equals(str(t, "state")) || num(t, "surNum") == 0) throw new Fail("该转让产品已被认领");
        if (userId.equals(str(t, "turnUserId"))) throw new Fail("不能认领自己转让的产品");
        return t;
    }

    /** The product of an order; for a transfer order, the product of the listing's seller order. */
    private JsonObject orderProduct(JsonObject o) {
        if ("2".equals(str(o, "productType"))) {
            return byKey(db, "products", "id", str(sellerOrder(turn(str(o, "productId"))), "productId"));
        }
        return byKey(db, "products", "id", str(o, "productId"));
    }

    /** One of the caller's orders, by the request's id or orderNo (key). */
    private JsonObject userOrder(Req r, String key) {
        String userId = user(r);
        JsonObject o = byKey(db, "orders", key, r.need(key));
        if (o == null || !userId.equals(str(o, "userId"))) throw new Fail("订单不存在");
        return o;
    }

    /** The caller's user id; the user must exist. */
    private String user(Req r) {
        return str(Backend.user(db, r.param("userId")), "id");
    }

    private JsonArray addresses(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : rows(db, "addresses")) {
            if (userId.equals(str(a, "userId"))) list.add(strings(a, ADDRESS));
        }
        return list;
    }

    private JsonObject earconRow(JsonObject e) {
        JsonObject row = strings(e, EARCON);
        if (num(e, "orderId") == 0) row.addProperty("orderId", "");
        row.addProperty("isChecked", false);
        return row;
    }

    /** A product's pictures with the fields both picture beans read. */
    private JsonArray pictures(JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject pic : rows(arr(p, "pictures"))) {
            JsonObject v = strings(pic, "id", "url", "picSort");
            v.addProperty("type", "1");
            v.addProperty("uId", str(p, "id"));
            v.addProperty("createTime", str(p, "createTime"));
            v.addProperty("updateTime", str(p, "updateTime"));
            list.add(v);
        }
        return list;
    }

    /** The latest environment reading of a product's farm as {head: {ret, msg}, body: [reading]}. */
    private JsonObject environment(JsonObject p) {
        JsonObject latest = null;
        for (JsonObject e : rows(arr(p, "environments"))) {
            if (latest == null || str(e, "time").compareTo(str(latest, "time")) > 0) latest = e;
        }
        JsonArray body = new JsonArray();
        if (latest != null) body.add(strings(latest, ENVIRONMENT));
        JsonObject head = new JsonObject();
        head.addProperty("ret", latest == null ? "1" : "0");
        head.addProperty("msg", latest == null ? "暂无环境数据" : "成功");
        JsonObject env = new JsonObject();
        env.add("head", head);
        env.add("body", body);
        return env;
    }

    /** Profit over the product's cycle on principal at an annual rate in %; "" when the rate is not set. */
    private static String profitMoney(BigDecimal principal, String rate, JsonObject p) {
        if (rate.isEmpty()) return "";
        return money(principal.multiply(new BigDecimal(rate)).multiply(BigDecimal.valueOf(num(p, "cycle")))
                .divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP));
    }

    /** fixedProfitMoney, minProfitMoney and maxProfitMoney of principal in the product p. */
    private static void addProfitMoney(JsonObject into, BigDecimal principal, JsonObject p) {
        for (String k : new String[]{"fixed", "min", "max"}) {
            into.addProperty(k + "ProfitMoney", profitMoney(principal, str(p, k + "Profit"), p));
        }
    }

    /** The expected return of a profit type: fixed money, a floating range, or "产品" (the animals). */
    private static String expectedProfit(JsonObject p, String profitType, BigDecimal principal, String unit) {
        if ("1".equals(profitType)) return profitMoney(principal, str(p, "fixedProfit"), p) + unit;
        if ("2".equals(profitType)) {
            return profitMoney(principal, str(p, "minProfit"), p) + unit + "-"
                    + profitMoney(principal, str(p, "maxProfit"), p) + unit;
        }
        return "产品";
    }

    // ---- paging, filters, data helpers ---------------------------------------------------------------------------

    /** A filter label, or null for none ("不限"). */
    private static String label(String v) {
        return v == null || "不限".equals(v) ? null : v;
    }

    /** "1-6月" → [1, 6], "10月" → [10, none]; null → no bounds. */
    private static BigDecimal[] range(String label, String unit) {
        if (label == null) return new BigDecimal[2];
        String[] parts = label.replace("≥", "").replace(unit, "").split("-");
        try {
            return new BigDecimal[]{new BigDecimal(parts[0].trim()),
                    parts.length > 1 ? new BigDecimal(parts[1].trim()) : null};
        } catch (NumberFormatException e) {
            throw new Fail("筛选参数错误: " + label);
        }
    }

    private static boolean within(BigDecimal v, BigDecimal[] range) {
        return (range[0] == null || v.compareTo(range[0]) >= 0) && (range[1] == null || v.compareTo(range[1]) <= 0);
    }

    private static Comparator<JsonObject> byNumber(String key) {
        return Comparator.comparing((JsonObject o) -> dec(o, key));
    }

    /** Sorts a market list by its label: newest (also for none), expected profit high to low, or cycle. */
    private static void sort(List<JsonObject> found, String label, String newest, String profitHigh, String cycleShort) {
        if (label == null || newest.equals(label)) found.sort(NEWEST);
        else if (profitHigh.equals(label)) found.sort(byNumber("expectProfit").reversed().thenComparing(NEWEST));
        else if (cycleShort.equals(label)) found.sort(byNumber("cycle").thenComparing(NEWEST));
        else throw new Fail("排序参数错误");
    }

    private static BigDecimal decParam(Req r, String name) {
        try {
            return new BigDecimal(r.need(name).trim());
        } catch (NumberFormatException e) {
            throw new Fail(name + "格式错误");
        }
    }

    private static BigDecimal optDec(Req r, String name) {
        return r.param(name) == null ? null : decParam(r, name);
    }

    /** A new order or pay number: prefix, the time to the second, and a sequence number. */
    private String newNumber(String prefix) {
        String base = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        for (int i = 1; ; i++) {
            String no = base + String.format("%03d", i);
            if (byKey(db, "orders", "orderNo", no) == null && byKey(db, "payDetails", "payNo", no) == null) return no;
        }
    }

    private static JsonObject strings(JsonObject from, String... keys) {
        return putStrings(new JsonObject(), from, keys);
    }

    /** Adds the fields of from to into, as strings ("" where missing). */
    private static JsonObject putStrings(JsonObject into, JsonObject from, String... keys) {
        for (String k : keys) into.addProperty(k, str(from, k));
        return into;
    }

    private static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Date date(String s) {
        try {
            return new SimpleDateFormat(TIME).parse(s);
        } catch (ParseException e) {
            throw new Fail("日期格式错误: " + s);
        }
    }

    private static String plusMonths(String time, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date(time));
        c.add(Calendar.MONTH, months);
        return format(c.getTime());
    }
}
