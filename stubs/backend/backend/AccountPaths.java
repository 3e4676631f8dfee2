/* Part of the stand-in for the app's backend, which cannot be had here (see Backend.java). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Backend.byKey;
import static backend.Backend.followRowId;
import static backend.Backend.masked;
import static backend.Backend.nextId;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.rows;
import static backend.Backend.str;
import static backend.Backend.user;

/**
 * Paths of the backend stand-in (see Backend): account (verification codes, register, login, profile, phone, upload),
 * home data, areas, shipping addresses, activities, notices, intro pages, FAQ and survey.
 * SMS is not rebuilt: a code is made here, printed on the console and kept in db "vrfCodes" (see lastCode).
 */
class AccountPaths {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        JsonObject db = b.db;
        if (!db.has("vrfCodes")) db.add("vrfCodes", new JsonArray());

        b.routes.put("userVrfCode/sendUserVrfCodeForRegist.action", req -> {
            String phone = phone(req, "phoneNum");
            if (byKey(db, "users", "mobile", phone) != null) throw new Backend.Fail("该手机号已注册");
            return sendCode(db, phone, "register");
        });
        b.routes.put("userVrfCode/sendUserVrfCode.action", req -> sendCode(db, phone(req, "phoneNum"), "general"));

        b.routes.put("userInfo/registUserInfo.action", req -> {
            String phone = phone(req, "userName");
            String pwd = req.need("loginPwd", "请输入密码");
            JsonObject code = code(db, req.param("userVrfId"), phone, req.param("userVrfCode"), "register");
            if (byKey(db, "users", "mobile", phone) != null) throw new Backend.Fail("该手机号已注册");
            code.addProperty("used", true);
            String now = now();
            JsonObject u = new JsonObject();
            u.addProperty("id", nextId(db, "users", 1));
            u.addProperty("userName", phone);
            u.addProperty("mobile", phone);
            u.addProperty("loginPwd", hash(pwd));
            u.addProperty("nickName", masked(phone));
            u.addProperty("realName", "");
            u.addProperty("sex", "");
            u.addProperty("integral", "0");
            u.addProperty("state", "1");
            u.add("readNotices", new JsonArray());
            u.addProperty("createTime", now);
            u.addProperty("updateTime", now);
            db.getAsJsonArray("users").add(u);
            return null;
        });

        b.routes.put("userInfo/forgetLoginPwd.action", req -> {
            String phone = phone(req, "userName");
            String pwd = req.need("loginPwd", "请输入密码");
            JsonObject u = byKey(db, "users", "mobile", phone);
            if (u == null) throw new Backend.Fail("该手机号未注册");
            code(db, req.param("userVrfId"), phone, req.param("userVrfCode"), null).addProperty("used", true);
            u.addProperty("loginPwd", hash(pwd));
            u.addProperty("updateTime", now());
            return null;
        });

        b.routes.put("userInfo/login.action", req -> {
            JsonObject u = byKey(db, "users", "mobile", req.need("userName", "请输入手机号"));
            if (u == null || !hash(req.need("loginPwd", "请输入密码")).equals(str(u, "loginPwd"))) {
                throw new Backend.Fail("用户名或密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", str(u, "id"));
            data.addProperty("nickName", str(u, "nickName"));
            data.addProperty("phone", str(u, "mobile"));
            return data;
        });

        b.routes.put("userInfo/getUserInfo.action", req -> {
            JsonObject u = byKey(db, "users", "id", req.param("userId"));
            return u == null ? null : userInfo(db, u);
        });

        b.routes.put("userInfo/updateUInfo.action", req -> {
            JsonObject u = user(db, req.param("id"));
            for (String field : new String[]{"realName", "nickName", "sex", "userPicture"}) {
                if (req.param(field) != null) u.addProperty(field, req.param(field));
            }
            u.addProperty("updateTime", now());
            return userInfo(db, u);
        });

        b.routes.put("userInfo/emptyNoticeNum.action", req -> {
            JsonObject u = user(db, req.param("id"));
            for (JsonObject n : unreadNotices(db, u)) u.getAsJsonArray("readNotices").add(n.get("id"));
            return null;
        });

        b.routes.put("userInfo/resetNewMobile.action", req -> {
            JsonObject u = user(db, req.param("userId"));
            JsonObject oldCode = code(db, req.param("oldMobileVrfId"), str(u, "mobile"), req.param("oldMobileVrfCode"), null);
            String phone = phone(req, "phone");
            JsonObject other = byKey(db, "users", "mobile", phone);
            if (other != null && other != u) throw new Backend.Fail("该手机号已被使用");
            JsonObject newCode = code(db, req.param("id"), phone, req.param("vrfCode"), null);
            oldCode.addProperty("used", true);
            newCode.addProperty("used", true);
            u.addProperty("mobile", phone);
            u.addProperty("userName", phone);
            u.addProperty("updateTime", now());
            return null;
        });

        b.routes.put("userInfo/uploadFile.action", req -> {
            byte[] file = req.files.containsKey("imgFile") ? req.files.get("imgFile") : req.files.get("file");
            if (file == null) throw new Backend.Fail("请选择文件");
            String name = "upload/" + System.currentTimeMillis() + "-" + b.files.size() + ".jpg";
            b.files.put(name, file);
            return b.baseUrl() + name;
        });

        b.routes.put("index/getIndexData.action", req -> {
            String userId = req.param("userId");
            JsonObject data = new JsonObject();
            JsonArray joined = new JsonArray();
            for (String id : joinedActivities(db, userId)) joined.add(Integer.valueOf(id));
            data.add("userFollowData", joined);
            data.add("indexProduct", indexProducts(db));
            data.add("indexTurnProduct", indexTurnProducts(db));
            data.add("indexActivity", indexActivity(db));
            String pay = "0.00";
            String profit = "0.00";
            if (userId != null) {
                try {
                    JsonObject t = (JsonObject) b.routes.get("userAccount/getUserTotalData.action").handle(req);
                    pay = str(t, "userPayData");
                    profit = str(t, "userProfitData");
                } catch (Backend.Fail unknownUser) {
                    // an unknown user has no totals
                }
            }
            data.addProperty("userPayData", pay);
            data.addProperty("userProfitData", profit);
            return data;
        });

        b.routes.put("areaData/getAllData.action", req -> db.getAsJsonArray("areas"));

        b.routes.put("userAddress/getUserAddressList.action", req -> {
            String userId = str(user(db, req.param("userId")), "id");
            JsonArray list = new JsonArray();
            for (JsonObject a : rows(db, "addresses")) {
                if (userId.equals(str(a, "userId"))) list.add(a);
            }
            return list;
        });

        b.routes.put("userAddress/saveUserAddress.action", req -> {
            JsonObject u = user(db, req.param("userId"));
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId(db, "addresses", 1));
            a.addProperty("userId", str(u, "id"));
            a.addProperty("state", "1");
            a.addProperty("createTime", now());
            fillAddress(db, req, a);
            db.getAsJsonArray("addresses").add(a);
            return null;
        });

        b.routes.put("userAddress/updateUserAddress.action", req -> {
            fillAddress(db, req, address(db, req));
            return null;
        });

        b.routes.put("userAddress/delUserAddress.action", req -> {
            db.getAsJsonArray("addresses").remove(address(db, req));
            return null;
        });

        b.routes.put("userAddress/setUserIsDefault.action", req -> {
            setDefault(db, address(db, req));
            return null;
        });

        b.routes.put("sysActivity/getActivityList.action", req -> {
            List<String> joined = joinedActivities(db, req.param("userId"));
            JsonObject dataWeb = new JsonObject();
            dataWeb.addProperty("code", "200");
            dataWeb.addProperty("message", "成功");
            dataWeb.addProperty("success", true);
            dataWeb.add("data", new Backend.Page(req, 20, newestFirst(db, "activities"), act -> {
                JsonObject row = copy(act, "id", "title", "state", "firstPicture", "description", "createTime", "updateTime");
                row.addProperty("id", str(act, "id"));
                row.addProperty("join", joined.contains(str(act, "id")));
                return row;
            }).data(false));
            JsonObject data = new JsonObject();
            JsonArray ids = new JsonArray();
            for (String id : joined) ids.add(id);
            data.add("userFollowData", ids);
            data.add("dataWeb", dataWeb);
            return data;
        });

        b.routes.put("sysActivity/getActivityDetail.action", req -> {
            JsonObject act = byKey(db, "activities", "id", req.param("id"));
            if (act == null) throw new Backend.Fail("活动不存在");
            JsonObject data = copy(act, "id", "title", "firstPicture", "pictures", "description", "content",
                    "createTime", "updateTime", "state");
            data.addProperty("followId", followRowId(db, req.param("userId"), "3", str(act, "id")));
            return data;
        });

        b.routes.put("sysNotice/getSysNoticeData.action", req -> notices(db, req, "1"));
        b.routes.put("sysNotice/getSysListData.action", req -> notices(db, req, "2"));
        b.routes.put("sysNotice/getProfitListData.action", req -> notices(db, req, "3"));

        b.routes.put("sysIntroduce/getIntroduce.action", req -> {
            String type = req.need("type", "type不能为空");
            for (JsonObject intro : newestFirst(db, "introduces")) {
                if (type.equals(str(intro, "type"))) return intro;
            }
            throw new Backend.Fail("暂无内容");
        });

        b.routes.put("sysProblem/getSysProblemListData.action", req -> new Backend.Page(req, 20, rows(db, "problems"),
                p -> copy(p, "id", "name", "createTime", "updateTime")).data(false));

        b.routes.put("sysProblem/getSysProblemDetail.action", req -> {
            JsonObject p = byKey(db, "problems", "id", req.param("id"));
            if (p == null) throw new Backend.Fail("问题不存在");
            return p;
        });

        b.routes.put("investigate/saveInvestigate.action", req -> {
            JsonObject survey = new JsonObject();
            survey.addProperty("id", nextId(db, "investigates", 1));
            survey.addProperty("userId", req.param("userId") == null ? "" : req.param("userId"));
            survey.addProperty("name", req.need("name", "请输入姓名"));
            survey.addProperty("mobile", req.need("mobile", "请输入手机号"));
            survey.addProperty("content", req.need("content", "请输入内容"));
            survey.addProperty("createTime", now());
            db.getAsJsonArray("investigates").add(survey);
            return null;
        });
    }

    /** The last SMS code issued to the phone, or null: what a user of the stand-in reads on its console. */
    static String lastCode(Backend b, String phone) {
        synchronized (b) {
            JsonArray codes = b.db.getAsJsonArray("vrfCodes");
            for (int i = codes.size() - 1; i >= 0; i--) {
                JsonObject c = codes.get(i).getAsJsonObject();
                if (phone.equals(str(c, "phone"))) return str(c, "code");
            }
            return null;
        }
    }

    // ---- verification codes

    private static JsonObject sendCode(JsonObject db, String phone, String purpose) {
        JsonArray codes = db.getAsJsonArray("vrfCodes");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("id", codes.size() + 1);
        c.addProperty("phone", phone);
        c.addProperty("code", code);
        c.addProperty("purpose", purpose);
        c.addProperty("used", false);
        c.addProperty("createTime", now());
        codes.add(c);
        System.out.println("SMS to " + phone + ": verification code " + code);
        JsonObject data = new JsonObject();
        data.addProperty("vrfCodeId", str(c, "id"));
        return data;
    }

    /** The unused code record of that id issued to phone (for purpose, when given) with that code; the caller uses it up. */
    private static JsonObject code(JsonObject db, String id, String phone, String code, String purpose) {
        JsonObject c = byKey(db, "vrfCodes", "id", id);
        if (c == null || code == null || !phone.equals(str(c, "phone")) || !code.equals(str(c, "code"))
                || (purpose != null && !purpose.equals(str(c, "purpose")))) {
            throw new Backend.Fail("验证码错误");
        }
        if (c.get("used").getAsBoolean()) throw new Backend.Fail("验证码已使用");
        return c;
    }

    private static String phone(Backend.Req req, String name) {
        String phone = req.need(name, "请输入手机号").trim();
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail("手机号格式不正确");
        return phone;
    }

    // ---- users and notices

    private static JsonObject userInfo(JsonObject db, JsonObject u) {
        JsonObject data = copy(u, "createTime", "integral", "mobile", "nickName", "realName", "sex", "state",
                "updateTime", "userName", "userPicture");
        data.addProperty("id", str(u, "id"));
        data.addProperty("noticeNum", String.valueOf(unreadNotices(db, u).size()));
        return data;
    }

    /** The notices the user can see and has not read. */
    private static List<JsonObject> unreadNotices(JsonObject db, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray read = u.getAsJsonArray("readNotices");
        for (JsonObject n : visibleNotices(db, str(u, "id"), null)) {
            if (!read.contains(n.get("id"))) list.add(n);
        }
        return list;
    }

    /** Notices of the type (all types for null) sent to everyone or to the user, newest first. */
    private static List<JsonObject> visibleNotices(JsonObject db, String userId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : newestFirst(db, "notices")) {
            String to = str(n, "toUserId");
            if ((type == null || type.equals(str(n, "type"))) && (to.isEmpty() || to.equals(userId))) list.add(n);
        }
        return list;
    }

    private static JsonObject notices(JsonObject db, Backend.Req req, String type) {
        return new Backend.Page(req, 20, visibleNotices(db, req.param("userId"), type), n -> copy(n, "id", "title",
                "content", "nickName", "fromUserId", "toUserId", "createTime", "updateTime")).data(false);
    }

    // ---- follows (rows of TradePaths' userFollow/joinUserFollow.action), activities and home data

    /** Ids of the activities the user has joined (follows of type 3). */
    private static List<String> joinedActivities(JsonObject db, String userId) {
        List<String> ids = new ArrayList<>();
        if (userId == null) return ids;
        for (JsonObject f : rows(db, "follows")) {
            if ("3".equals(str(f, "type")) && userId.equals(str(f, "userId")) && !ids.contains(str(f, "followId"))) {
                ids.add(str(f, "followId"));
            }
        }
        return ids;
    }

    /** The featured activity: the newest ongoing one, else the newest upcoming one, else null. */
    private static JsonObject indexActivity(JsonObject db) {
        for (String state : new String[]{"0", "1"}) {
            for (JsonObject act : newestFirst(db, "activities")) {
                if (state.equals(str(act, "state"))) {
                    JsonObject a = copy(act, "title", "description", "firstPicture", "state", "createTime", "updateTime");
                    a.addProperty("id", str(act, "id"));
                    return a;
                }
            }
        }
        return null;
    }

    private static final int INDEX_ROWS = 4;

    /** Listed products, hot ones first. */
    private static JsonArray indexProducts(JsonObject db) {
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject p : rows(db, "products")) {
            if ("1".equals(str(p, "state"))) listed.add(p);
        }
        listed.sort((x, y) -> Boolean.compare("1".equals(str(y, "isHot")), "1".equals(str(x, "isHot"))));
        JsonArray rows = new JsonArray();
        for (JsonObject p : listed.subList(0, Math.min(INDEX_ROWS, listed.size()))) {
            JsonObject row = copy(p, "firstPicture", "name", "count", "surNum", "singlePrice", "cycle", "expectProfit");
            row.addProperty("id", str(p, "id"));
            rows.add(row);
        }
        return rows;
    }

    /** Listed turn products, newest first. */
    private static JsonArray indexTurnProducts(JsonObject db) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : newestFirst(db, "turnProducts")) {
            if (rows.size() == INDEX_ROWS) break;
            if (!"1".equals(str(t, "state"))) continue;
            t = TradePaths.turnProduct(db, t);
            JsonObject row = copy(t, "firstPicture", "count", "singlePrice", "cycle", "varietiesName", "turnMoney",
                    "pendMonth", "pendRaiseMonth", "expectProfit");
            row.addProperty("id", str(t, "id"));
            row.addProperty("productName", str(t, "productName"));
            row.addProperty("surNum", num(t, "surNum"));
            rows.add(row);
        }
        return rows;
    }

    // ---- addresses

    /** The address named by id, which must belong to the user userId. */
    private static JsonObject address(JsonObject db, Backend.Req req) {
        String userId = str(user(db, req.param("userId")), "id");
        JsonObject a = byKey(db, "addresses", "id", req.param("id"));
        if (a == null || !userId.equals(str(a, "userId"))) throw new Backend.Fail("地址不存在");
        return a;
    }

    private static void fillAddress(JsonObject db, Backend.Req req, JsonObject a) {
        JsonObject sent = new JsonObject();
        sent.addProperty("collectName", req.need("collectName", "请输入收货人姓名"));
        sent.addProperty("mobile", req.need("mobile", "请输入手机号"));
        for (String field : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "areaCode", "areaName"}) {
            sent.addProperty(field, req.need(field, "请选择所在地区"));
        }
        sent.addProperty("address", req.need("address", "请输入详细地址"));
        for (String field : sent.keySet()) a.add(field, sent.get(field));
        a.addProperty("updateTime", now());
        if ("1".equals(req.param("isDefault"))) {
            setDefault(db, a);
        } else {
            a.addProperty("isDefault", "2");
        }
    }

    /** Makes a the user's only default address. */
    private static void setDefault(JsonObject db, JsonObject a) {
        for (JsonObject other : rows(db, "addresses")) {
            if (str(a, "userId").equals(str(other, "userId"))) other.addProperty("isDefault", "0");
        }
        a.addProperty("isDefault", "1");
    }

    // ---- helpers

    private static List<JsonObject> newestFirst(JsonObject db, String array) {
        List<JsonObject> list = rows(db, array);
        Collections.reverse(list);
        return list;
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) to.add(f, from.get(f));
        }
        return to;
    }

    private static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
