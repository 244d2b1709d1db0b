// Part of the stand-in for the app's back end: payment orders (aliPay, prePay and the pay page) and file upload.
package standin.server;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer.Endpoint;
import standin.server.StandInServer.Page;
import standin.server.StandInServer.Served;

final class PaymentAndUpload {

    private PaymentAndUpload() {
    }

    static void register(Map<String, Endpoint> endpoints, Map<String, Page> pages) {
        endpoints.put("aliPay", PaymentAndUpload::aliPay);
        endpoints.put("prePay", PaymentAndUpload::prePay);
        endpoints.put("upload", PaymentAndUpload::upload);
        pages.put("pay", PaymentAndUpload::payPage);
        pages.put("file", PaymentAndUpload::file);
    }

    // Payment is a billing service outside the app: a plain stand-in. An order of the user is made for the fee that
    // the seed's "payment" entry names for the pay type; aliPay answers it as an order string for the Alipay SDK (but
    // the bank's, gsbank, as prePay does), prePay as the URL of a pay page served here. An order stays unpaid: only a
    // test's own call StandInServer.markPaid(orderId) marks it paid.
    private static JsonObject order(Request request) {
        JsonObject user = request.user();
        String payType = request.body("payType");
        JsonObject fee = payType == null ? null : request.store.map("payment").getAsJsonObject(payType);
        if (fee == null) {
            throw new Refused("暂不支持该支付方式");
        }
        JsonObject order = request.store.created("orders", user);
        order.addProperty("payType", payType);
        order.add("subject", fee.get("subject"));
        order.add("amount", fee.get("amount"));
        order.addProperty("serialNo", request.body("serialNo"));
        order.addProperty("time", Store.now());
        order.addProperty("paid", false);
        return order;
    }

    private static Object aliPay(Request request) {
        if ("gsbank".equals(request.body("payType"))) {
            return prePay(request);
        }
        JsonObject order = order(request);
        JsonObject content = new JsonObject();
        content.add("out_trade_no", order.get("id"));
        content.add("total_amount", order.get("amount"));
        content.add("subject", order.get("subject"));
        try {
            // Unlike a real Alipay app-pay order string, which the back end signs and which
            // carries sign_type and sign, this one has no signature, so Alipay itself would not
            // accept it.
            return "app_id=" + Store.str(request.store.data.getAsJsonObject("alipay"), "appId") + "&biz_content="
                    + URLEncoder.encode(content.toString(), "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(Store.now(), "UTF-8") + "&version=1.0";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object prePay(Request request) {
        return request.store.api + "pay/" + Store.str(order(request), "id");
    }

    /** pay/ORDER: the pay page of an order, paid or not. */
    private static Served payPage(Store store, String orderId) {
        JsonObject order = Store.find(store.list("orders"), "id", orderId);
        return order == null ? null : Served.html("订单支付", "订单号：" + orderId, "项目：" + Store.str(order, "subject"),
                "金额：" + Store.str(order, "amount") + "元", "状态：" + (order.get("paid").getAsBoolean() ? "已支付" : "未支付"));
    }

    static void markPaid(Store store, String orderId) {
        JsonObject order = Store.find(store.list("orders"), "id", orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        order.addProperty("paid", true);
    }

    /**
     * Multipart: file parts "file" (0..n) and the fields userZone, module, channelFlag. The files are kept in memory
     * and served back under file/; the answer's tmpurl is their URLs joined by commas ("" for no file).
     */
    private static Object upload(Request request) {
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw new Refused("请选择正确格式的图片!");
        }
        byte[] delimiter = ("--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        int start = indexOf(request.raw, delimiter, 0);
        while (start >= 0) {
            int next = indexOf(request.raw, delimiter, start + delimiter.length);
            int headersEnd = indexOf(request.raw, blankLine, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(request.raw, start + delimiter.length, headersEnd - start - delimiter.length, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(request.raw, headersEnd + blankLine.length, Math.max(headersEnd + blankLine.length, next - 2));
            String name = parameter(headers, "name");
            String fileName = parameter(headers, "filename");
            if ("file".equals(name) && fileName != null) {
                String safeName = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(request.store.newId() + "/" + (safeName.isEmpty() ? "file" : safeName), content);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        if (Store.empty(fields.get("userZone")) || Store.empty(fields.get("module")) || Store.empty(fields.get("channelFlag"))) {
            throw new Refused("上传参数不完整");
        }
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            request.store.files.put(file.getKey(), file.getValue());
            urls.add(request.store.api + "file/" + file.getKey());
        }
        JsonObject data = new JsonObject();
        data.addProperty("tmpurl", String.join(",", urls));
        return data;
    }

    private static String parameter(String headers, String key) {
        Matcher matcher = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] bytes, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= bytes.length - part.length; i++) {
            int j = 0;
            while (j < part.length && bytes[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** file/ID/NAME: an uploaded file. */
    private static Served file(Store store, String path) {
        byte[] bytes = store.files.get(path);
        String name = path.toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif" : name.endsWith(".webp") ? "image/webp" : "application/octet-stream";
        return bytes == null ? null : new Served(type, bytes);
    }
}
