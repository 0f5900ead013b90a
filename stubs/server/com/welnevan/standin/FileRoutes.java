/*
 * Stand-in server: the files its records point at ("files/..." paths, made full URLs in answers).
 * Uploaded files are kept in the "files" collection (name, contentType, base64 bytes); a tone or
 * radio stream is a sound of the app's res/raw; any other picture is a small generated PNG in a
 * colour of its own; a page (quick links) is a short HTML page.
 */
package com.welnevan.standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import javax.imageio.ImageIO;

import static com.welnevan.standin.Store.text;

final class FileRoutes {

    private static final Path SOUNDS = Paths.get("src", "main", "res", "raw");

    private FileRoutes() {
    }

    static void register(StandInServer server) {
        for (String folder : new String[]{"files", "files/tones", "files/radio", "files/profile"}) {
            server.route(folder, call -> serve(server.store, folder + "/" + call.pathTail));
        }
    }

    private static StandInServer.Raw serve(Store store, String path) throws Exception {
        JsonObject uploaded = store.find("files", "name", path);
        if (uploaded != null) {
            return new StandInServer.Raw(200, text(uploaded, "contentType"), Base64.getDecoder().decode(text(uploaded, "base64")));
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".wav") && Files.isRegularFile(SOUNDS.resolve(name))) {
            return new StandInServer.Raw(200, "audio/wav", Files.readAllBytes(SOUNDS.resolve(name)));
        }
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new StandInServer.Raw(200, "image/png", png.toByteArray());
        }
        if (name.endsWith(".html")) {
            String title = name.replace(".html", "").toUpperCase(java.util.Locale.ROOT);
            return new StandInServer.Raw(200, "text/html; charset=utf-8",
                    ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return new StandInServer.Raw(404, "text/plain", ("No file " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps an uploaded file under the path (a "files/..." path) and returns that path. */
    static String keep(Store store, String path, String contentType, byte[] bytes) {
        JsonObject file = new JsonObject();
        file.addProperty("name", path);
        file.addProperty("contentType", contentType);
        file.addProperty("base64", Base64.getEncoder().encodeToString(bytes));
        store.insert("files", file);
        return path;
    }

    /** A file part of a multipart/form-data body: {file name, content type, bytes}, or null. */
    static Object[] multipartFile(StandInServer.Call call, String partName) {
        String type = call.contentType == null ? "" : call.contentType;
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || b < 0) {
            return null;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes
        String body = new String(call.rawBody, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"" + partName + "\"")) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher partType = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            String content = part.substring(headersEnd + 4, part.length() - 2); // without the CRLF before the next boundary
            return new Object[]{fileName.find() ? fileName.group(1) : partName, partType.find() ? partType.group(1) : "application/octet-stream",
                    content.getBytes(StandardCharsets.ISO_8859_1)};
        }
        return null;
    }
}
