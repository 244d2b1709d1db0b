// Part of the stand-in for the app's back end: estates by position and region, house bindings, family, owner
// verification, follow us.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Endpoint;

final class Houses {

    /** Fields of an estate's compound as EstateBean.DataBean. */
    private static final String[] COMPOUND = {"id", "houseName", "houseAddress", "longitude", "latitude", "areaCode",
            "estateId", "estateName"};
    /** Fields of a house binding as HouseManageBean.DataBean.ListBeanX. */
    private static final String[] HOUSE = {"id", "houseName", "houseNumber", "houseAddress", "estateId", "estateName",
            "houseId", "phone"};

    private Houses() {
    }

    static void register(Map<String, Endpoint> endpoints) {
        endpoints.put("location", Houses::location);
        endpoints.put("locationEstate", Houses::locationEstate);
        endpoints.put("selectAddress", Houses::selectAddress);
        endpoints.put("estateAll", Houses::estateAll);
        endpoints.put("selectHouse", Houses::selectHouse);
        endpoints.put("houseItem", Houses::houseItem);
        endpoints.put("updataHouse", Houses::updataHouse);
        endpoints.put("deleteHouse", Houses::deleteHouse);
        endpoints.put("familyItem", Houses::familyItem);
        endpoints.put("ownerhouse", Houses::ownerhouse);
        endpoints.put("ownerAuth", Houses::ownerAuth);
        endpoints.put("ownerList", Houses::ownerList);
        endpoints.put("deleteOwner", Houses::deleteOwner);
        endpoints.put("followInfo", Houses::followInfo);
    }

    /** The compound nearest to the point. */
    private static Object location(Request request) {
        return byDistance(request.store, request.body("beginLongitude"), request.body("beginLatitude")).get(0);
    }

    /** The compounds nearest first, those whose name holds houseName when it came. */
    private static Object locationEstate(Request request) {
        List<JsonObject> compounds = byDistance(request.store, request.condition("beginLongitude"), request.condition("beginLatitude"));
        String name = request.body("houseName");
        if (!Store.empty(name)) {
            compounds.removeIf(compound -> !Store.str(compound, "houseName").contains(name.trim()));
        }
        JsonObject data = new JsonObject();
        data.add("list", Store.array(compounds));
        return data;
    }

    private static List<JsonObject> byDistance(Store store, String longitude, String latitude) {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(longitude);
            lat = Double.parseDouble(latitude);
        } catch (NullPointerException | NumberFormatException e) {
            throw new Refused("定位失败，请检查定位权限");
        }
        List<JsonObject> compounds = Store.copies(Store.objects(store.list("compounds")), COMPOUND);
        for (JsonObject compound : compounds) {
            long metres = Math.round(distance(lat, lng, Double.parseDouble(Store.str(compound, "latitude")),
                    Double.parseDouble(Store.str(compound, "longitude"))));
            compound.addProperty("dist", String.valueOf(metres));
            compound.addProperty("distName", metres < 1000 ? metres + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000.0));
        }
        compounds.sort(Comparator.comparingLong(compound -> Long.parseLong(Store.str(compound, "dist"))));
        return compounds;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The regions under parentId ("1": the top level). */
    private static Object selectAddress(Request request) {
        String parentId = Store.empty(request.body("parentId")) ? "1" : request.body("parentId");
        return Store.array(Store.copies(Store.where(request.store.list("regions"), "parentId", parentId), "id", "parentId", "name", "code"));
    }

    /** The compounds in the region of that area code. */
    private static Object estateAll(Request request) {
        String areaCode = request.body("areaCode");
        if (Store.empty(areaCode)) {
            throw new Refused("请选择所在区域");
        }
        List<JsonObject> compounds = new ArrayList<>();
        for (JsonObject compound : Store.objects(request.store.list("compounds"))) {
            if (Store.str(compound, "areaCode").startsWith(areaCode)) {
                compounds.add(Store.copy(compound, COMPOUND));
            }
        }
        return Store.array(compounds);
    }

    /** The building units of a compound (its id comes as estateId) and their door numbers. */
    private static Object selectHouse(Request request) {
        JsonObject compound = Store.find(request.store.list("compounds"), "id", request.body("estateId"));
        if (compound == null) {
            throw Refused.notFound("未找到该小区");
        }
        JsonArray units = new JsonArray();
        for (JsonObject unit : Store.objects(compound.getAsJsonArray("units"))) {
            JsonArray numbers = new JsonArray();
            for (int i = 0; i < unit.getAsJsonArray("numbers").size(); i++) {
                JsonObject number = new JsonObject();
                number.add("floorNumber", unit.getAsJsonArray("numbers").get(i));
                numbers.add(number);
            }
            JsonObject entry = Store.copy(unit, "biudUnit");
            entry.add("numList", numbers);
            units.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("list", units);
        return data;
    }

    /** The house numbers a compound has: a unit with door numbers gives unit + number, one without the unit. */
    private static List<String> houseNumbers(JsonObject compound) {
        List<String> houseNumbers = new ArrayList<>();
        for (JsonObject unit : Store.objects(compound.getAsJsonArray("units"))) {
            JsonArray numbers = unit.getAsJsonArray("numbers");
            if (numbers.size() == 0) {
                houseNumbers.add(Store.str(unit, "biudUnit"));
            }
            for (int i = 0; i < numbers.size(); i++) {
                houseNumbers.add(Store.str(unit, "biudUnit") + numbers.get(i).getAsString());
            }
        }
        return houseNumbers;
    }

    private static Object houseItem(Request request) {
        JsonObject user = request.user();
        return Paging.page(Store.copies(request.store.owned("houses", user), HOUSE),
                request.body("pageNo"));
    }

    /** Binds a house of a compound to the user (no id) or changes one of the user's bindings (id). */
    private static Object updataHouse(Request request) {
        JsonObject user = request.user();
        JsonArray houses = request.store.list("houses");
        String id = request.body("id");
        String phone = request.body("phone");
        String houseNumber = request.body("houseNumber");
        JsonObject compound = Store.find(request.store.list("compounds"), "id", request.body("houseId"));
        if (!Store.mobile(phone)) {
            throw new Refused("请输入正确的手机号码!");
        }
        if (compound == null) {
            throw new Refused("请选择小区!");
        }
        if (!houseNumbers(compound).contains(houseNumber)) {
            throw new Refused("请选择您的门牌号!");
        }
        JsonObject house = Store.empty(id) ? null : Store.own(houses, id, user, "房屋不存在");
        for (JsonObject other : request.store.owned("houses", user)) {
            if (other != house && Store.str(compound, "id").equals(Store.str(other, "houseId"))
                    && houseNumber.equals(Store.str(other, "houseNumber"))) {
                throw new Refused("CUS409", "您已绑定该房屋");
            }
        }
        if (house == null) {
            house = request.store.created("houses", user);
        }
        for (String key : new String[]{"estateId", "estateName", "houseName", "houseAddress"}) {
            house.add(key, compound.get(key));
        }
        house.addProperty("houseId", Store.str(compound, "id"));
        house.addProperty("houseNumber", houseNumber);
        house.addProperty("phone", phone);
        return null;
    }

    /** Removes one of the user's bindings, or, for the house's verified owner, a family member's binding. */
    private static Object deleteHouse(Request request) {
        JsonObject user = request.user();
        JsonObject house = Store.find(request.store.list("houses"), "id", request.body("id"));
        if (house == null) {
            throw Refused.notFound("房屋不存在");
        }
        String userId = Store.str(user, "id");
        JsonObject owner = approvedOwner(request.store, house);
        if (!userId.equals(Store.str(house, "userId")) && (owner == null || !userId.equals(Store.str(owner, "userId")))) {
            throw new Refused("CUS403", "管理家人需要您进行业主认证后才能使用");
        }
        request.store.list("houses").remove(house);
        return null;
    }

    /** The approved owner verification of the house of a binding (same compound and house number), or null. */
    private static JsonObject approvedOwner(Store store, JsonObject house) {
        for (JsonObject application : Store.where(store.list("owners"), "status", "1")) {
            if (sameHouse(application, house)) {
                return application;
            }
        }
        return null;
    }

    private static boolean sameHouse(JsonObject one, JsonObject other) {
        return Store.str(one, "houseId").equals(Store.str(other, "houseId"))
                && Store.str(one, "houseNumber").equals(Store.str(other, "houseNumber"));
    }

    /** Each house of the user with its verified owner ("Y" when that is the user) and the other people bound to it. */
    private static Object familyItem(Request request) {
        JsonObject user = request.user();
        JsonArray houses = request.store.list("houses");
        JsonArray family = new JsonArray();
        for (JsonObject house : request.store.owned("houses", user)) {
            JsonObject entry = Store.copy(house, "houseName", "houseNumber");
            JsonObject owner = approvedOwner(request.store, house);
            String ownerId = owner == null ? null : Store.str(owner, "userId");
            if (owner == null) {
                entry.addProperty("homeOwner", "暂无业主");
            } else {
                JsonObject homeOwner = new JsonObject();
                homeOwner.addProperty("ownerFlag", ownerId.equals(Store.str(user, "id")) ? "Y" : "N");
                homeOwner.addProperty("userName", Store.str(owner, "userName"));
                JsonObject ownerUser = request.store.user(ownerId);
                homeOwner.addProperty("phone", Store.str(ownerUser, "phone"));
                homeOwner.addProperty("avatarUrl", Store.str(ownerUser, "avatar"));
                entry.add("homeOwner", homeOwner);
            }
            JsonArray members = new JsonArray();
            for (JsonObject binding : Store.objects(houses)) {
                if (sameHouse(binding, house) && !Store.str(binding, "userId").equals(ownerId)) {
                    JsonObject member = Store.copy(binding, "id", "estateId", "houseNumber", "phone");
                    JsonObject memberUser = request.store.user(Store.str(binding, "userId"));
                    member.addProperty("userName", Store.str(memberUser, "userName"));
                    member.addProperty("avatarUrl", Store.str(memberUser, "avatar"));
                    members.add(member);
                }
            }
            entry.add("memberList", members);
            family.add(entry);
        }
        return family;
    }

    /** The user's houses that can be verified. */
    private static Object ownerhouse(Request request) {
        JsonObject user = request.user();
        return Store.array(Store.copies(request.store.owned("houses", user),
                "id", "houseName", "houseNumber"));
    }

    /** An owner verification of one of the user's houses (bindId); it starts under review (status "0"). */
    private static Object ownerAuth(Request request) {
        JsonObject user = request.user();
        JsonObject house = Store.own(request.store.list("houses"), request.body("bindId"), user, "请选择房屋地址！");
        if (Store.empty(request.body("userName"))) {
            throw new Refused("请填写申请人姓名！");
        }
        if (Store.empty(request.body("propertyName"))) {
            throw new Refused("请填写产权人姓名！");
        }
        if (Store.empty(request.body("certificateNo"))) {
            throw new Refused("请输入产权人的证件号码！");
        }
        if (!Store.mobile(request.body("propertyPhone"))) {
            throw new Refused("请绑定手机号码!");
        }
        JsonObject owner = approvedOwner(request.store, house);
        if (owner != null && !Store.str(user, "id").equals(Store.str(owner, "userId"))) {
            throw new Refused("CUS409", "该房屋已有业主认证");
        }
        for (JsonObject application : request.store.owned("owners", user)) {
            if (sameHouse(application, house) && !"3".equals(Store.str(application, "status"))) {
                throw new Refused("CUS409", "该房屋已提交认证，请勿重复提交");
            }
        }
        JsonObject application = request.store.created("owners", user);
        for (Map.Entry<String, JsonElement> field : request.fields("userName", "propertyName",
                "propertyPhone", "certificateNo", "houseAddress", "bindId").entrySet()) {
            application.add(field.getKey(), field.getValue());
        }
        for (String key : new String[]{"houseId", "houseName", "houseNumber"}) {
            application.add(key, house.get(key));
        }
        application.addProperty("status", "0");
        application.addProperty("onwerTime", Store.now());
        return null;
    }

    private static Object ownerList(Request request) {
        JsonObject user = request.user();
        return Paging.page(Store.copies(Store.newestFirst(request.store.owned("owners", user)),
                "id", "houseName", "houseNumber", "status", "onwerTime", "userName", "certificateNo"), request.body("pageNo"));
    }

    private static Object deleteOwner(Request request) {
        JsonObject user = request.user();
        request.store.removeOwn("owners", request.body("id"), user, "认证记录不存在");
        return null;
    }

    /** The estate's "follow us" image and entries. */
    private static Object followInfo(Request request) {
        return request.store.estate(request.body("estateId")).get("follow").deepCopy();
    }
}
