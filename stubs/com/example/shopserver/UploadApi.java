package com.example.shopserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads of the shop server: POST upload stores a signed-in user's file (review, after-sale and
 * feedback photos and videos) and answers its URL on img.shop.example, where GET /uploads/... serves
 * the bytes back. The name keeps the file's extension, so a video's URL ends in ".mp4" as the app's
 * picker code expects.
 */
public final class UploadApi {

    private UploadApi() {
    }

    /** A stored file. */
    static final class File {
        final String name;
        final String type;
        final byte[] bytes;

        File(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Shop-wide: the files in the order they came. */
    static final class Files {
        final List<File> list = new ArrayList<>();
    }

    static void register(ShopServer server) {
        server.route("upload", UploadApi::upload);
        server.route("/uploads/*", UploadApi::serve);
    }

    /** POST upload (multipart "file"): data = the file's URL (UpLoadImgBean). */
    private static Reply upload(Request req) {
        Request.Upload upload = req.file("file");
        if (req.user == null) {
            return Reply.signIn();
        } else if (upload == null || upload.bytes.length == 0) {
            return Reply.fail("请选择要上传的文件");
        }
        String type = upload.type.startsWith("video") || upload.filename.toLowerCase().endsWith(".mp4") ? "video/mp4"
                : upload.type.startsWith("image") ? upload.type : "image/jpeg";
        int dot = upload.filename.lastIndexOf('.');
        String extension = type.equals("video/mp4") ? ".mp4" : dot >= 0 ? upload.filename.substring(dot).toLowerCase() : ".jpg";
        Files files = req.store.area(Files.class);
        File file = new File((files.list.size() + 1) + "-" + req.user.id + extension, type, upload.bytes);
        files.list.add(file);
        return Reply.ok("上传成功", "https://img.shop.example/uploads/" + file.name);
    }

    /** GET /uploads/{name}: the stored bytes. */
    private static Reply serve(Request req) {
        for (File file : req.store.area(Files.class).list) {
            if (req.path.equals("/uploads/" + file.name)) {
                return Reply.bytes(file.type, file.bytes);
            }
        }
        return Reply.fail("文件不存在");
    }
}
