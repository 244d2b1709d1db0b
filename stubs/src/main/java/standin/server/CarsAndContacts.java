// Part of the stand-in for the app's back end: the user's cars and emergency contacts.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Endpoint;

final class CarsAndContacts {

    private CarsAndContacts() {
    }

    static void register(Map<String, Endpoint> endpoints) {
        endpoints.put("updataCar", CarsAndContacts::updataCar);
        endpoints.put("carItem", CarsAndContacts::carItem);
        endpoints.put("deleteCar", CarsAndContacts::deleteCar);
        endpoints.put("addPerson", CarsAndContacts::addPerson);
        endpoints.put("conTel", CarsAndContacts::conTel);
        endpoints.put("deleConTel", CarsAndContacts::deleConTel);
    }

    /** Adds a car to the user (no id) or changes one of the user's cars (id). */
    private static Object updataCar(Request request) {
        JsonObject user = request.user();
        JsonArray cars = request.store.list("cars");
        String carNumber = request.body("carNumber");
        String phone = request.body("phone");
        if (Store.empty(carNumber)) {
            throw new Refused("请您填写车牌号!");
        }
        carNumber = carNumber.trim().toUpperCase(Locale.ROOT);
        if (!carNumber.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            throw new Refused("车牌号格式不正确");
        }
        if (Store.empty(phone)) {
            throw new Refused("请您填写手机号码!");
        }
        String id = request.body("id");
        JsonObject car = Store.empty(id) ? null : Store.own(cars, id, user, "车辆不存在");
        for (JsonObject other : request.store.owned("cars", user)) {
            if (other != car && carNumber.equals(Store.str(other, "carNumber"))) {
                throw new Refused("CUS409", "该车辆已添加");
            }
        }
        if (car == null) {
            car = request.store.created("cars", user);
        }
        car.addProperty("carNumber", carNumber);
        car.addProperty("phone", phone.trim());
        return null;
    }

    private static Object carItem(Request request) {
        JsonObject user = request.user();
        return Paging.page(Store.copies(request.store.owned("cars", user),
                "id", "carNumber", "phone"), request.body("pageNo"));
    }

    private static Object deleteCar(Request request) {
        JsonObject user = request.user();
        request.store.removeOwn("cars", request.body("id"), user, "车辆不存在");
        return null;
    }

    private static Object addPerson(Request request) {
        JsonObject user = request.user();
        if (Store.empty(request.body("emergencyContact"))) {
            throw new Refused("请填写紧急联系人姓名!");
        }
        if (!Store.mobile(request.body("emergencyContactPhone"))) {
            throw new Refused("请填写正确的手机号码!");
        }
        JsonObject contact = request.store.created("contacts", user);
        contact.addProperty("emergencyContact", request.body("emergencyContact").trim());
        contact.addProperty("emergencyContactPhone", request.body("emergencyContactPhone"));
        return null;
    }

    private static Object conTel(Request request) {
        JsonObject user = request.user();
        return Paging.page(Store.copies(request.store.owned("contacts", user),
                "id", "emergencyContact", "emergencyContactPhone"), request.body("pageNo"));
    }

    private static Object deleConTel(Request request) {
        JsonObject user = request.user();
        request.store.removeOwn("contacts", request.body("id"), user, "联系人不存在");
        return null;
    }
}
