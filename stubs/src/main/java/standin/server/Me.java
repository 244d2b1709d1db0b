// Part of the stand-in for the app's back end: the Me page, profile, settings and real name.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Endpoint;

final class Me {

    /** Profile fields of upDataProfile and the user fields they change. */
    private static final String[][] PROFILE = {{"nickName", "nickName"}, {"profile", "profile"}, {"gender", "gender"},
            {"avatarUrl", "avatar"}, {"backImg", "backImg"}, {"birthDay", "birthDay"}, {"streetCode", "streetCode"},
            {"address", "address"}, {"linkMan", "linkMan"}, {"linkPhone", "linkPhone"}};

    private Me() {
    }

    static void register(Map<String, Endpoint> endpoints) {
        endpoints.put("meAccountInfo", Me::meAccountInfo);
        endpoints.put("upDataProfile", Me::upDataProfile);
        endpoints.put("meCouponIntegral", Me::meCouponIntegral);
        endpoints.put("mePageShow", Me::showPage);
        endpoints.put("mainShowPage", Me::showPage);
        endpoints.put("setConfig", Me::setConfig);
        endpoints.put("switchControl", Me::switchControl);
        endpoints.put("unBind", Me::unBind);
        endpoints.put("feedback", Me::feedback);
        endpoints.put("realNameZ", request -> readCard(request, "front"));
        endpoints.put("realNameF", request -> readCard(request, "back"));
        endpoints.put("realName", Me::realName);
    }

    private static Object meAccountInfo(Request request) {
        return SignIn.accountInfo(request.user(), request.session);
    }

    /** Changes the profile fields that came (the app sends one at a time). */
    private static Object upDataProfile(Request request) {
        JsonObject user = request.user();
        JsonObject changes = new JsonObject();
        for (String[] field : PROFILE) {
            String value = request.body(field[0]);
            if (value != null) {
                if (Store.empty(value)) {
                    throw new Refused("您输入内容不能为空！");
                }
                changes.addProperty(field[1], value.trim());
            }
        }
        if (changes.size() == 0) {
            throw new Refused("请填写修改内容");
        }
        if (changes.has("gender") && !Store.str(changes, "gender").matches("[12]")) {
            throw new Refused("请选择性别");
        }
        if (changes.has("birthDay") && !Store.str(changes, "birthDay").matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refused("出生日期格式不正确");
        }
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            user.add(change.getKey(), change.getValue());
        }
        return null;
    }

    private static Object meCouponIntegral(Request request) {
        return Store.copy(request.user(), "score", "ticket");
    }

    /** A page layout of the seed by the key asked for (HomePageData, myPageGroupData), under that key. */
    private static Object showPage(Request request) {
        String key = request.body("key");
        JsonElement page = key == null ? null : request.store.map("showPages").get(key);
        if (page == null) {
            throw Refused.notFound("页面配置不存在");
        }
        JsonObject data = new JsonObject();
        data.add(key, page.deepCopy());
        return data;
    }

    /** The settings groups, with the user's switches, bound accounts and phone. */
    private static Object setConfig(Request request) {
        JsonObject user = request.user();
        JsonArray groups = request.store.list("settings").deepCopy();
        for (JsonObject group : Store.objects(groups)) {
            for (JsonObject item : Store.objects(group.getAsJsonArray("items"))) {
                String key = Store.str(item, "key");
                if (SignIn.AUTH_TYPES.contains(key)) {
                    item.addProperty("currentValue", user.getAsJsonObject("accounts").has(key) ? "T" : "未绑定");
                } else if ("bindtel".equals(key)) {
                    item.addProperty("currentValue", Store.str(user, "phone"));
                } else if (user.getAsJsonObject("settings").has(key)) {
                    item.add("currentValue", user.getAsJsonObject("settings").get(key));
                }
            }
        }
        return groups;
    }

    /** Sets one switch, or several joined by commas, to "T" or "F". */
    private static Object switchControl(Request request) {
        JsonObject user = request.user();
        String keys = request.body("setKey");
        String value = request.body("setValue");
        if (Store.empty(keys) || !("T".equals(value) || "F".equals(value))) {
            throw new Refused("设置失败，请重试");
        }
        List<String> switches = new ArrayList<>();
        for (JsonObject group : Store.objects(request.store.list("settings"))) {
            for (JsonObject item : Store.where(group.getAsJsonArray("items"), "ctrlType", "switch")) {
                switches.add(Store.str(item, "key"));
            }
        }
        for (String key : keys.split(",")) {
            if (!switches.contains(key.trim())) {
                throw Refused.notFound("设置项不存在");
            }
        }
        for (String key : keys.split(",")) {
            user.getAsJsonObject("settings").addProperty(key.trim(), value);
        }
        return null;
    }

    private static Object unBind(Request request) {
        JsonObject accounts = request.user().getAsJsonObject("accounts");
        String authType = request.body("authType");
        if (authType == null || !accounts.has(authType)) {
            throw new Refused("您尚未绑定该账号");
        }
        accounts.remove(authType);
        return null;
    }

    /** Stores the user's feedback: its type, text and the URLs of photos uploaded here (comma-joined, may be empty). */
    private static Object feedback(Request request) {
        JsonObject user = request.user();
        String type = request.body("type");
        String content = request.body("content");
        String imgs = request.body("imgs");
        if (Store.empty(type)) {
            throw new Refused("请选择反馈类型");
        }
        if (Store.empty(content)) {
            throw new Refused("请输入您的建议与反馈");
        }
        JsonArray images = new JsonArray();
        for (String url : Store.empty(imgs) ? new String[0] : imgs.split(",")) {
            String path = url.trim().startsWith(request.store.api + "file/") ? url.trim().substring(request.store.api.length() + 5) : "";
            if (!request.store.files.containsKey(path)) {
                throw new Refused("请选择正确格式的图片!");
            }
            images.add(url.trim());
        }
        JsonObject entry = request.store.created("feedbacks", user);
        entry.addProperty("type", type.trim());
        entry.addProperty("content", content.trim());
        entry.add("imgs", images);
        entry.addProperty("time", Store.now());
        return null;
    }

    // ID-card OCR (realNameZ: front, realNameF: back) is a third-party service: a plain stand-in. It checks that an
    // image came, as a data: URI, and answers the card fields of the seed's "ocr" entry; it reads nothing off the image.
    private static Object readCard(Request request, String side) {
        String image = request.text();
        int comma = image == null ? -1 : image.indexOf(',');
        if (comma < 0 || !image.startsWith("data:image/")) {
            throw new Refused("请拍摄身份证照片!");
        }
        try {
            if (Base64.getMimeDecoder().decode(image.substring(comma + 1)).length == 0) {
                throw new Refused("请拍摄身份证照片!");
            }
        } catch (IllegalArgumentException e) {
            throw new Refused("身份证照片无法识别，请重新拍摄");
        }
        JsonObject data = new JsonObject();
        data.add("result", request.store.map("ocr").get(side).deepCopy());
        return data;
    }

    /** Stores the card's data on the user, who is then real-name verified. */
    private static Object realName(Request request) {
        JsonObject user = request.user();
        String name = request.body("realname");
        String idcard = request.body("idcard");
        if (Store.empty(name)) {
            throw new Refused("请拍摄身份证正面照!");
        }
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) {
            throw new Refused("身份证号码不正确，请重新拍摄");
        }
        user.addProperty("realStatus", "T");
        user.addProperty("realName", name);
        user.addProperty("idcard", idcard);
        user.add("card", request.fields("birthday", "address", "nation", "sex", "issue", "issuedate", "expirydate"));
        return null;
    }
}
