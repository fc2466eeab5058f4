package com.example.shopserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Upload settings for the Aliyun OSS SDK (oss/authorize) and the stand-in of the OSS bucket they point
 * at: the SDK puts an object on http://{bucket}.{endpoint host}/{key} (stubs/hosts sends that host
 * here), the bucket keeps the bytes, and https://img.shop.example/{key}, the bucket's public domain,
 * serves them back.
 */
final class OssApi {

    static final String BUCKET = "maidu-mall";
    static final String REGION = "oss-cn-hangzhou";
    static final String DOMAIN = "https://img.shop.example/";

    /** The bucket's objects by path ("/{key}"): content type and bytes. */
    private final Map<String, Object[]> objects = new HashMap<>();

    private OssApi() {
    }

    static void register(ShopServer server) {
        server.route("oss/authorize", OssApi::authorize);
        // OssUtil names each object by the upload's millisecond time and seven digits
        // ("1700000000000" + "1234567.jpg"), at the root of the bucket: all their paths start "/1".
        server.route("/1*", OssApi::object);
    }

    /** POST oss/authorize (user_id, the signed-in user's): short-lived upload credentials for that user (OssKeyBean). */
    private static Reply authorize(Request req) {
        if (req.user == null) {
            return Reply.signIn();
        }
        if (req.intParam("user_id", 0) != req.user.id) {
            return Reply.fail("用户信息不符");
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject data = new JSONObject(true);
        data.put("AccessKeyId", "STS." + new BigInteger(80, req.store.random).toString(36));
        data.put("AccessKeySecret", new BigInteger(160, req.store.random).toString(36));
        data.put("SecurityToken", new BigInteger(256, req.store.random).toString(36));
        data.put("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        data.put("region", REGION);
        // Plain HTTP: the SDK checks an HTTPS host with HttpsURLConnection's default verifier, which
        // on a desktop JVM (the host here) refuses every name.
        data.put("endpoint", "http://" + REGION + ".aliyuncs.com");
        data.put("bucket", BUCKET);
        data.put("bucket_domain", DOMAIN);
        return Reply.ok(data);
    }

    /** PUT stores an object of the bucket; GET serves it back. */
    private static Reply object(Request req) {
        Map<String, Object[]> objects = req.store.area(OssApi.class).objects;
        if ("PUT".equals(req.method)) {
            objects.put(req.path, new Object[]{type(req.path), req.body});
            return Reply.bytes("application/json", "{\"Status\":\"OK\"}".getBytes());
        }
        Object[] object = objects.get(req.path);
        return object == null ? Reply.error(404, "没有这个文件") : Reply.bytes((String) object[0], (byte[]) object[1]);
    }

    private static String type(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }
}
