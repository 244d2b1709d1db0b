// Part of the stand-in for the app's back end: start-up config and sign-in.
package standin.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Endpoint;
import standin.server.StandInServer.Page;
import standin.server.StandInServer.Served;

final class SignIn {

    /** The third-party accounts a user can log in with (and bind, unbind). */
    static final List<String> AUTH_TYPES = Arrays.asList("alipay", "wechat", "taobao");

    private SignIn() {
    }

    static void register(Map<String, Endpoint> endpoints, Map<String, Page> pages) {
        endpoints.put("appConfigAndTheme", SignIn::appConfigAndTheme);
        endpoints.put("authConfig", SignIn::authConfig);
        endpoints.put("appLoginConfigTheme", SignIn::appLoginConfigTheme);
        endpoints.put("sendMessage", SignIn::sendMessage);
        endpoints.put("messageVerfiy", SignIn::messageVerfiy);
        endpoints.put("loginMessage", SignIn::loginMessage);
        endpoints.put("loginAuth", SignIn::loginAuth);
        endpoints.put("listRepos", SignIn::listRepos);
        endpoints.put("loginJpush", SignIn::loginJpush);
        endpoints.put("loginOut", SignIn::loginOut);
        pages.put("page", SignIn::page);
    }

    /** Agreement, theme colour and log-in buttons, with a new anonymous access token. */
    private static Object appConfigAndTheme(Request request) {
        JsonObject config = request.store.data.getAsJsonObject("theme").deepCopy();
        config.addProperty("accessToken", Store.token());
        return config;
    }

    // Alipay's auth-info string belongs to that third-party service: a plain stand-in made from the seed's app id.
    private static Object authConfig(Request request) {
        JsonObject alipay = request.store.data.getAsJsonObject("alipay");
        // Unlike a real Alipay auth-info string, this one has no sign or sign_type field, so
        // nothing in it is signed with a key.
        return "apiname=com.alipay.account.auth&app_id=" + Store.str(alipay, "appId") + "&pid=" + Store.str(alipay, "pid")
                + "&auth_type=AUTHACCOUNT&target_id=" + request.store.newId();
    }

    /** The tab bar and main colour. */
    private static Object appLoginConfigTheme(Request request) {
        JsonObject data = new JsonObject();
        data.add("item", request.store.data.get("tabbar").deepCopy());
        return data;
    }

    /** Issues a code of the asked length for the phone and scene; the reply carries it (the app fills it in). */
    private static Object sendMessage(Request request) {
        String phone = request.body("phoneNum");
        String scene = request.body("scene");
        String length = request.body("length");
        if (!Store.mobile(phone)) {
            throw new Refused("请输入正确的手机号码!");
        }
        if (Store.empty(scene)) {
            throw new Refused("验证码用途不能为空");
        }
        if (!Store.empty(length) && !length.matches("[4-8]")) {
            throw new Refused("验证码位数不正确");
        }
        StringBuilder code = new StringBuilder();
        while (code.length() < (Store.empty(length) ? 6 : Integer.parseInt(length))) {
            code.append(Store.RANDOM.nextInt(10));
        }
        request.store.map("codes").addProperty(phone + "|" + scene, code.toString());
        JsonObject data = new JsonObject();
        data.addProperty("code", code.toString());
        return data;
    }

    /** Checks the code issued for that phone and scene; a code serves once. */
    private static void checkCode(Request request, String phone, String scene, String code) {
        JsonObject codes = request.store.map("codes");
        String key = phone + "|" + scene;
        if (!codes.has(key)) {
            throw new Refused("请先获取验证码");
        }
        if (!codes.get(key).getAsString().equals(code)) {
            throw new Refused("验证码错误，请重新输入");
        }
        codes.remove(key);
    }

    /**
     * Checks a code alone (binding a phone after a third-party log-in); loginAuth then takes that phone once.
     * Scene "bindtel" binds the phone to the logged-in user instead, unless another user has it.
     */
    private static Object messageVerfiy(Request request) {
        String phone = request.body("phoneNum");
        JsonObject user = "bindtel".equals(request.body("scene")) ? request.user() : null;
        checkCode(request, phone, request.body("scene"), request.body("userCode"));
        if (user != null) {
            if (Store.find(request.store.list("users"), "phone", phone) != null) {
                throw new Refused("该手机号已被绑定");
            }
            user.addProperty("phone", phone);
            return null;
        }
        request.store.map("verifiedPhones").addProperty(phone, true);
        return null;
    }

    private static Object loginMessage(Request request) {
        String phone = request.body("phoneNum");
        String scene = request.body("scene");
        checkCode(request, phone, Store.empty(scene) ? "login" : scene, request.body("userCode"));
        return logIn(request, userByPhone(request.store, phone));
    }

    /**
     * Third-party log-in (the token is the provider's and is trusted): a bound account logs in; an unbound one with a
     * verified phone (telnum) is bound to that phone's user and logs in; else isBindTel "F" asks the app for a phone.
     */
    private static Object loginAuth(Request request) {
        String authType = request.body("authType");
        String openId = request.body("openId");
        if (!AUTH_TYPES.contains(authType)) {
            throw new Refused("暂不支持该登录方式");
        }
        if (Store.empty(openId)) {
            throw new Refused("授权失败，请重试");
        }
        JsonObject user = null;
        for (JsonObject candidate : Store.objects(request.store.list("users"))) {
            if (openId.equals(Store.str(candidate.getAsJsonObject("accounts"), authType))) {
                user = candidate;
            }
        }
        if (user == null) {
            String telnum = request.body("telnum");
            if (Store.empty(telnum)) {
                JsonObject data = new JsonObject();
                data.addProperty("isBindTel", "F");
                data.add("bindOpen", request.fields("authType", "openId", "nickName", "avatar", "token"));
                return data;
            }
            if (!request.store.map("verifiedPhones").has(telnum)) {
                throw new Refused("请先验证手机号码");
            }
            request.store.map("verifiedPhones").remove(telnum);
            user = userByPhone(request.store, telnum);
            user.getAsJsonObject("accounts").addProperty(authType, openId);
        }
        return logIn(request, user);
    }

    // JPush's one-tap verification turns the SDK's token into the phone number of the SIM; it is a third-party
    // service: a plain stand-in. A token that is itself a mobile number gives that number, any other token a
    // number made from it. The identity it issues lets loginJpush log that phone in once.
    private static Object listRepos(Request request) {
        String token = request.text();
        if (Store.empty(token)) {
            throw new Refused("一键登录失败，请使用验证码登录");
        }
        String phone = Store.mobile(token) ? token : String.format("170%08d", (token.hashCode() & 0x7fffffff) % 100000000);
        String identity = Store.token();
        request.store.map("identities").addProperty(identity, phone);
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("identity", identity);
        return data;
    }

    private static Object loginJpush(Request request) {
        String phone = request.body("phoneNum");
        String identity = request.body("identity");
        JsonObject identities = request.store.map("identities");
        if (phone == null || identity == null || !phone.equals(Store.str(identities, identity))) {
            throw new Refused("一键登录已失效，请重新登录");
        }
        identities.remove(identity);
        return logIn(request, userByPhone(request.store, phone));
    }

    private static Object loginOut(Request request) {
        request.logOut();
        return null;
    }

    private static JsonObject logIn(Request request, JsonObject user) {
        return accountInfo(user, request.logIn(user));
    }

    /** LoginInfoBean's data of the user. */
    static JsonObject accountInfo(JsonObject user, String authToken) {
        JsonObject info = Store.copy(user, "userName", "nickName", "avatar", "profile", "gender", "birthDay", "backImg",
                "realStatus", "realName", "idcard");
        info.addProperty("authToken", authToken);
        info.addProperty("isBindTel", "T");
        info.addProperty("bindTel", Store.str(user, "phone"));
        return info;
    }

    /** The user of that phone, made on first log-in. */
    private static JsonObject userByPhone(Store store, String phone) {
        JsonObject user = Store.find(store.list("users"), "phone", phone);
        if (user == null) {
            user = new JsonObject();
            String id = store.newId();
            user.addProperty("id", id);
            user.addProperty("phone", phone);
            user.addProperty("userName", phone);
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("avatar", store.api + "img/avatar_" + id + ".png");
            for (String key : new String[]{"profile", "gender", "birthDay", "backImg", "realName", "idcard"}) {
                user.addProperty(key, "");
            }
            user.addProperty("realStatus", "F");
            user.addProperty("score", 0);
            user.addProperty("ticket", 0);
            user.add("accounts", new JsonObject());
            user.add("settings", new JsonObject());
            store.list("users").add(user);
        }
        return user;
    }

    /** page/KEY: a text page of the seed (agreement, help). */
    private static Served page(Store store, String key) {
        JsonObject page = store.map("pages").getAsJsonObject(key);
        return page == null ? null : Served.html(Store.str(page, "title"), Store.str(page, "content").split("\n"));
    }
}
