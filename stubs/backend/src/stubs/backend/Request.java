// Local stand-in for the app's REST backend (tests and start runs only): one parsed request.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method, path, headers and the parameters of one call. Query-string and JSON-body keys are read
 * case-insensitively, as the app sends them in mixed case ("Phone", "userName", "Osversion").
 */
final class Request {
    final String method;
    final String path;
    final Headers headers;
    final Map<String, JsonElement> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** The file parts of a multipart/form-data body, in order (its text parts are in params). */
    final List<FilePart> files = new ArrayList<>();

    /** One uploaded file: its form field, its file name, its bytes (size is their count) and its content type. */
    static final class FilePart {
        final String field;
        final String fileName;
        final int size;
        final byte[] bytes;
        final String type;

        FilePart(String field, String fileName, byte[] bytes, String type) {
            this.field = field;
            this.fileName = fileName;
            this.size = bytes.length;
            this.bytes = bytes;
            this.type = type;
        }
    }

    Request(String method, String path, String rawQuery, Headers headers, byte[] raw) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(key, new JsonPrimitive(value));
            }
        }
        String type = headers.getFirst("Content-Type");
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            // one byte a char, so a file part keeps its bytes
            parseMultipart(type, new String(raw, StandardCharsets.ISO_8859_1));
        } else if (!body.isBlank()) {
            JsonElement json;
            try {
                json = JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw ApiError.badRequest("The request body is not valid JSON");
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The parameter as trimmed text; null when absent, JSON null or blank. */
    String str(String key) {
        JsonElement value = params.get(key);
        if (value == null || value.isJsonNull()) return null;
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        text = text.trim();
        return text.isEmpty() ? null : text;
    }

    String required(String key) {
        String value = str(key);
        if (value == null) throw ApiError.badRequest(key + " is required");
        return value;
    }

    /** The Bearer token of the Authorization header, or null. */
    String bearer() {
        String auth = headers.getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    /** Splits the body at its boundary: parts with a file name go to files, the others to params. */
    private void parseMultipart(String contentType, String body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw ApiError.badRequest("The multipart body has no boundary");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            // the text before the first boundary and the closing "--" hold no part
            if (split < 0) continue;
            String head = utf8(part.substring(0, split));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) continue;
            if (fileName != null) {
                Matcher type = Pattern.compile("(?im)^Content-Type:\\s*(.+)$").matcher(head);
                files.add(new FilePart(name, fileName, content.getBytes(StandardCharsets.ISO_8859_1),
                        type.find() ? type.group(1).trim() : "application/octet-stream"));
            } else {
                params.put(name, new JsonPrimitive(utf8(content)));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A text part of the body read one byte a char, as the UTF-8 text it is. */
    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
