// Part of the stand-in for the app's back end: pages of a list, answered as {list, totalPage}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Paging {

    static final int SIZE = 10;

    private Paging() {
    }

    /** Page pageNo (a String from 1 on; empty means 1) of the items; totalPage is at least 1. */
    static JsonObject page(List<JsonObject> items, String pageNo) {
        int page;
        try {
            page = Store.empty(pageNo) ? 1 : Integer.parseInt(pageNo.trim());
        } catch (NumberFormatException e) {
            throw new Refused("页码不正确");
        }
        if (page < 1) {
            throw new Refused("页码不正确");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * SIZE; i < Math.min(items.size(), page * SIZE); i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalPage", Math.max(1, (items.size() + SIZE - 1) / SIZE));
        return data;
    }
}
