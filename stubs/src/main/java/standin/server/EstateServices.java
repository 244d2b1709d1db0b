// Part of the stand-in for the app's back end: the estate's services: evaluation of staff, notices, repair reports,
// household repair, complaints, votes, water meters, convenience phone numbers, messages.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Endpoint;
import standin.server.StandInServer.Page;
import standin.server.StandInServer.Served;

final class EstateServices {

    private EstateServices() {
    }

    static void register(Map<String, Endpoint> endpoints, Map<String, Page> pages) {
        endpoints.put("estateDepartment", EstateServices::estateDepartment);
        endpoints.put("estateStaff", EstateServices::estateStaff);
        endpoints.put("estateComment", EstateServices::estateComment);
        endpoints.put("accessCommentSubmit", EstateServices::accessCommentSubmit);
        endpoints.put("estateNotice", EstateServices::estateNotice);
        endpoints.put("fixSubmit", EstateServices::fixSubmit);
        endpoints.put("fixItem", EstateServices::fixItem);
        endpoints.put("fixHouse", EstateServices::fixHouse);
        endpoints.put("houseItemDetail", EstateServices::houseItemDetail);
        endpoints.put("suggestFlow", EstateServices::suggestFlow);
        endpoints.put("suggestSubmit", EstateServices::suggestSubmit);
        endpoints.put("suggestItem", EstateServices::suggestItem);
        endpoints.put("voteList", EstateServices::voteList);
        endpoints.put("vote", EstateServices::vote);
        endpoints.put("addWater", EstateServices::addWater);
        endpoints.put("waterInfo", EstateServices::waterInfo);
        endpoints.put("nameCall", EstateServices::nameCall);
        endpoints.put("newsTitle", EstateServices::newsTitle);
        endpoints.put("infoNotice", EstateServices::infoNotice);
        pages.put("notice", EstateServices::noticePage);
    }

    private static Object estateDepartment(Request request) {
        JsonObject estate = request.store.estate(request.body("estateId"));
        return Store.array(Store.copies(request.store.ofEstate("departments", estate),
                "id", "partName", "estateId"));
    }

    /** The staff of the estate, of one department (partId) or one person (staffId) when they came. */
    private static Object estateStaff(Request request) {
        JsonObject estate = request.store.estate(request.condition("estateId"));
        String partId = request.condition("partId");
        String staffId = request.condition("staffId");
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject department : request.store.ofEstate("departments", estate)) {
            if (Store.empty(partId) || partId.equals(Store.str(department, "id"))) {
                for (JsonObject person : Store.where(request.store.list("staff"), "partId", Store.str(department, "id"))) {
                    if (Store.empty(staffId) || staffId.equals(Store.str(person, "id"))) {
                        JsonObject entry = Store.copy(person, "id", "name", "avatarUrl", "partId");
                        entry.add("partName", department.get("partName"));
                        entry.add("estateId", estate.get("estateId"));
                        entry.add("estateName", estate.get("estateName"));
                        staff.add(entry);
                    }
                }
            }
        }
        return Paging.page(staff, request.body("pageNo"));
    }

    private static Object estateComment(Request request) {
        String staffId = request.condition("staffId");
        if (Store.empty(staffId)) {
            throw new Refused("请选择评价对象");
        }
        return Paging.page(Store.copies(Store.newestFirst(Store.where(request.store.list("comments"), "staffId", staffId)),
                "avatarUrl", "comment", "start", "time"), request.body("pageNo"));
    }

    /** A comment with 1 to 5 stars by the user on a staff member. */
    private static Object accessCommentSubmit(Request request) {
        JsonObject user = request.user();
        JsonObject staff = Store.find(request.store.list("staff"), "id", request.body("staffId"));
        String start = request.body("start");
        if (staff == null) {
            throw new Refused("当前状态不可评价");
        }
        if (start == null || !start.matches("[1-5]")) {
            throw new Refused("请选择评价星级");
        }
        if (Store.empty(request.body("comment"))) {
            throw new Refused("请填写评价内容!");
        }
        JsonObject comment = request.store.created("comments", user);
        comment.add("staffId", staff.get("id"));
        comment.add("avatarUrl", user.get("avatar"));
        comment.addProperty("comment", request.body("comment").trim());
        comment.addProperty("start", start);
        comment.addProperty("time", Store.now());
        return null;
    }

    /** The estate's notices (or the one of condition id), each with the URL of its page. */
    private static Object estateNotice(Request request) {
        JsonObject estate = request.store.estate(request.value("estateId"));
        String id = request.condition("id");
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : request.store.ofEstate("notices", estate)) {
            if (Store.empty(id) || id.equals(Store.str(notice, "id"))) {
                JsonObject entry = Store.copy(notice, "id", "title", "timeName", "titleImg");
                entry.addProperty("detailUrl", request.store.api + "notice/" + Store.str(notice, "id"));
                notices.add(entry);
            }
        }
        return Paging.page(notices, request.body("pageNo"));
    }

    /** notice/ID: the page of a notice. */
    private static Served noticePage(Store store, String id) {
        JsonObject notice = Store.find(store.list("notices"), "id", id);
        return notice == null ? null : Served.html(Store.str(notice, "title"), Store.str(notice, "timeName"), Store.str(notice, "content"));
    }

    /** A public repair report of the user; it starts as being handled (status "0"). */
    private static Object fixSubmit(Request request) {
        JsonObject user = request.user();
        if (Store.empty(request.body("bugDescription"))) {
            throw new Refused("请填写具体信息");
        }
        if (Store.empty(request.body("happenAddress"))) {
            throw new Refused("请填写具体位置");
        }
        JsonObject estate = request.store.estate(request.body("estateId"));
        JsonObject report = request.store.created("fixes", user);
        report.add("estateId", estate.get("estateId"));
        report.add("estateName", estate.get("estateName"));
        report.addProperty("happenAddress", request.body("happenAddress").trim());
        report.addProperty("bugDescription", request.body("bugDescription").trim());
        report.addProperty("bugImgs", Store.empty(request.body("bugImgs")) ? "" : request.body("bugImgs"));
        report.addProperty("status", "0");
        report.addProperty("timeName", Store.now());
        return null;
    }

    private static Object fixItem(Request request) {
        JsonObject user = request.user();
        return Paging.page(Store.copies(Store.newestFirst(request.store.owned("fixes", user)),
                "happenAddress", "status", "timeName", "bugDescription", "bugImgs"), request.body("pageNo"));
    }

    /** The estate's household repair categories and their items. */
    private static Object fixHouse(Request request) {
        JsonObject estate = request.store.estate(request.body("estateId"));
        JsonArray categories = new JsonArray();
        for (JsonObject category : request.store.ofEstate("repairs", estate)) {
            JsonObject entry = Store.copy(category, "id", "title");
            entry.add("list", Store.array(Store.copies(Store.objects(category.getAsJsonArray("items")), "id", "title")));
            categories.add(entry);
        }
        return categories;
    }

    /** Reference prices and fees of the estate's household repair categories: all, or the one holding id. */
    private static Object houseItemDetail(Request request) {
        JsonObject estate = request.store.estate(request.condition("estateId"));
        String id = request.condition("id");
        JsonArray list = new JsonArray();
        for (JsonObject category : request.store.ofEstate("repairs", estate)) {
            JsonArray items = category.getAsJsonArray("items");
            if (Store.empty(id) || id.equals(Store.str(category, "id")) || Store.find(items, "id", id) != null) {
                JsonObject entry = Store.copy(category, "title", "referencePrice");
                entry.add("itemList", Store.array(Store.copies(Store.objects(items), "title", "showFee")));
                list.add(entry);
            }
        }
        if (list.size() == 0) {
            throw Refused.notFound("检修项目不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static Object suggestFlow(Request request) {
        JsonObject estate = request.store.estate(request.body("estateId"));
        return Store.array(Store.copies(request.store.ofEstate("tags", estate), "id", "tagName"));
    }

    /** A complaint or suggestion of the user with tags of the estate; it starts as being handled (status "0"). */
    private static Object suggestSubmit(Request request) {
        JsonObject user = request.user();
        if (Store.empty(request.body("description"))) {
            throw new Refused("请填写投诉建议");
        }
        JsonObject estate = request.store.estate(request.body("estateId"));
        List<String> tagNames = new ArrayList<>();
        String tagIds = Store.empty(request.body("tagIds")) ? "" : request.body("tagIds");
        for (String tagId : tagIds.isEmpty() ? new String[0] : tagIds.split(",")) {
            JsonObject tag = Store.find(request.store.list("tags"), "id", tagId.trim());
            if (tag == null || !Store.str(estate, "estateId").equals(Store.str(tag, "estateId"))) {
                throw Refused.notFound("投诉类型不存在");
            }
            tagNames.add(Store.str(tag, "tagName"));
        }
        JsonObject suggestion = request.store.created("suggestions", user);
        suggestion.add("estateId", estate.get("estateId"));
        suggestion.add("estateName", estate.get("estateName"));
        suggestion.addProperty("title", Store.empty(request.body("title")) ? "" : request.body("title"));
        suggestion.addProperty("tagIds", tagIds);
        suggestion.addProperty("tagNames", String.join(",", tagNames));
        suggestion.addProperty("description", request.body("description").trim());
        suggestion.addProperty("imgs", Store.empty(request.body("imgs")) ? "" : request.body("imgs"));
        suggestion.addProperty("status", "0");
        suggestion.addProperty("timeName", Store.now());
        return null;
    }

    private static Object suggestItem(Request request) {
        JsonObject user = request.user();
        return Paging.page(Store.copies(Store.newestFirst(request.store.owned("suggestions", user)),
                "title", "tagNames", "status", "timeName", "description", "imgs"), request.body("pageNo"));
    }

    /** The estate's votes with their counts, some voters' avatars and whether the user took part. */
    private static Object voteList(Request request) {
        JsonObject user = request.userOrNull();
        JsonObject estate = request.store.estate(request.value("pubEstateId"));
        List<JsonObject> votes = new ArrayList<>();
        for (JsonObject vote : Store.where(request.store.list("votes"), "pubEstateId", Store.str(estate, "estateId"))) {
            JsonObject entry = Store.copy(vote, "id", "title", "remarks", "time", "pubEstateId", "status", "assenterVote", "dissenterVote");
            JsonArray voters = vote.getAsJsonArray("voters");
            boolean voted = user != null && Store.find(voters, "userId", Store.str(user, "id")) != null;
            entry.addProperty("participate", voted ? "Y" : "N");
            entry.add("voteDetails", Store.array(Store.copies(Store.objects(voters), "avatarUrl")));
            votes.add(entry);
        }
        return Paging.page(votes, request.body("pageNo"));
    }

    /** The user's assent or dissent in an open vote; once a user. */
    private static Object vote(Request request) {
        JsonObject user = request.user();
        JsonObject vote = Store.find(request.store.list("votes"), "id", request.body("voteId"));
        if (vote == null) {
            throw Refused.notFound("投票不存在");
        }
        if (!"0".equals(Store.str(vote, "status"))) {
            throw new Refused("投票已结束");
        }
        if (Store.find(vote.getAsJsonArray("voters"), "userId", Store.str(user, "id")) != null) {
            throw new Refused("CUS409", "您已参与过本次投票");
        }
        boolean assent = "1".equals(request.body("assenterVote"));
        if (assent == "1".equals(request.body("dissenterVote"))) {
            throw new Refused("请选择赞成或反对");
        }
        String count = assent ? "assenterVote" : "dissenterVote";
        vote.addProperty(count, String.valueOf(Integer.parseInt(Store.str(vote, count)) + 1));
        JsonObject voter = new JsonObject();
        voter.add("userId", user.get("id"));
        voter.add("avatarUrl", user.get("avatar"));
        voter.addProperty("choice", count);
        vote.getAsJsonArray("voters").add(voter);
        return null;
    }

    private static final String[] WATER_METER = {"phone", "estateId", "estateName", "houseNumber", "houseAddress", "waterMeterNumber"};

    /** A water meter of the user, with the fields that came (the app sends none). */
    private static Object addWater(Request request) {
        JsonObject user = request.user();
        JsonObject meter = request.store.created("waterMeters", user);
        for (Map.Entry<String, JsonElement> field : request.fields(WATER_METER).entrySet()) {
            meter.add(field.getKey(), field.getValue());
        }
        return null;
    }

    private static Object waterInfo(Request request) {
        JsonObject user = request.user();
        return Store.array(Store.copies(request.store.owned("waterMeters", user), WATER_METER));
    }

    private static Object nameCall(Request request) {
        List<JsonObject> phones = new ArrayList<>();
        for (JsonObject phone : Store.objects(request.store.list("phones"))) {
            phones.add(withIcons(Store.copy(phone, "title", "content"), phone));
        }
        return Paging.page(phones, request.body("pageNo"));
    }

    /** The entry with the source's icon URL as androidIcon1..3 (one per screen density). */
    private static JsonObject withIcons(JsonObject entry, JsonObject source) {
        for (int i = 1; i <= 3; i++) {
            entry.add("androidIcon" + i, source.get("icon"));
        }
        return entry;
    }

    /** The message types (tabs) of the estate. */
    private static Object newsTitle(Request request) {
        JsonObject estate = request.store.estate(request.body("estateId"));
        JsonArray types = new JsonArray();
        for (JsonObject type : Store.objects(request.store.list("messageTypes"))) {
            JsonObject entry = withIcons(Store.copy(type, "title", "msgType"), type);
            entry.add("estateId", estate.get("estateId"));
            types.add(entry);
        }
        return types;
    }

    /** The estate's messages of a type (and of a read state when status came); listed ones become read for the user. */
    private static Object infoNotice(Request request) {
        JsonObject user = request.userOrNull();
        JsonObject estate = request.store.estate(request.value("estateId"));
        String msgType = request.condition("msgType");
        String status = request.condition("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : request.store.ofEstate("messages", estate)) {
            String readStatus = user != null && readBy(message).contains(user.get("id")) ? "1" : "0";
            if ((Store.empty(msgType) || msgType.equals(Store.str(message, "msgType")))
                    && (Store.empty(status) || status.equals(readStatus))) {
                JsonObject entry = Store.copy(message, "id", "msgType", "getTime", "content");
                entry.addProperty("readStatus", readStatus);
                found.add(entry);
            }
        }
        JsonObject page = Paging.page(found, request.body("pageNo"));
        if (user != null) {
            for (JsonObject entry : Store.objects(page.getAsJsonArray("list"))) {
                JsonArray readBy = readBy(Store.find(request.store.list("messages"), "id", Store.str(entry, "id")));
                if (!readBy.contains(user.get("id"))) {
                    readBy.add(new JsonPrimitive(Store.str(user, "id")));
                }
            }
        }
        return page;
    }

    private static JsonArray readBy(JsonObject message) {
        if (!message.has("readBy")) {
            message.add("readBy", new JsonArray());
        }
        return message.getAsJsonArray("readBy");
    }
}
