/*
 * Stand-in for the app's REST server: the API of ApiService (base ApiService.ServiceFactory.baseUrl)
 * and the files the app loads from its fixed http:// hosts (post images, RSS feed, download links).
 * It runs on this machine, bound to 127.0.0.1 only, for the tests and the start command.
 *
 * Data folder: the system property "stub.data"; without it, the first "stubs/server/data" found
 * from the working directory upwards (or from this class's class-path folder upwards). It holds
 * seed.json (topics, fields, majors, exams, users, posts, comments; "ago" is seconds before start)
 * and files/ (images, audio, video, PDF, the RSS feed). The store is in memory: nothing is written
 * back to the data folder.
 *
 * API: under API_PREFIX, so baseUrl() is "http://127.0.0.1:PORT/adminap6e43/api/v2/" (with the
 * trailing slash Retrofit needs). Calls that send a token ("api-token") get 401 {"text": ...} when
 * the token is unknown (or its code was never verified); errors carry {"text": ...}.
 * Sign-in: users/checkUser/{phone} issues a token and a fresh code and prints the texted message
 * on stdout ("[stub-server] SMS to PHONE: code CODE"); lastCode(phone) returns it too.
 *
 * Files: any other GET is served from files/ by its path, whatever the host: the longest tail of
 * the path that names a file under files/ wins (so /admin/posts/image-1.png and
 * /adminap6e43/posts/image-1.png both give files/posts/image-1.png); a path ending in "/" gives
 * index.xml of that folder (/feed/ gives files/feed/index.xml). The app's fixed hosts reach it as
 * an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=port()): the absolute request URI is
 * answered by its path. Uploaded avatars are served under /uploads/.
 */
package evbelix.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {

    /**
     * Requests whose path starts with this go to api() with the prefix cut off; every other path
     * is served as a file.
     */
    public static final String API_PREFIX = "/adminap6e43/api/v2/";

    static class Named { int id; int field_id; String title; }
    static class Exam { int id; int major_id; String title; String download_link; }
    /**
     * token and code are replaced on each checkUser call, and verified is set only by verifyUser;
     * title stays null until registerUpdate, which is what registered() tests.
     */
    static class User { int id; String title, phone, avatar; int major_id; String token, code; boolean verified; }
    /**
     * ago comes from seed.json; created_at is derived from it at start and is what posts are
     * sorted and reported by.
     */
    static class Post { int id, type_id, category_id, topic_id; String title, text, image, link; long ago, created_at; }
    /**
     * parent_id 0 marks a top-level comment; only comments with is_active 1 appear in post lists,
     * reply lists and reply counts, though mycomments shows all of them.
     */
    static class Comment { int id, post_id, user_id, parent_id, is_active; String comment; long ago, time; }
    /**
     * Gson fills these lists from seed.json; users and comments grow in place as requests add to
     * them, and a list the seed lacks is left null.
     */
    static class Seed { List<Named> topics, fields, majors; List<Exam> exams; List<User> users; List<Post> posts; List<Comment> comments; }
    /**
     * code becomes the HTTP status, and handle writes body out as JSON.
     */
    static class Reply { final int code; final JsonElement body; Reply(int c, JsonElement b) { code = c; body = b; } }

    private static final Gson GSON = new Gson();
    /**
     * Source of session tokens and texted codes.
     */
    private final SecureRandom random = new SecureRandom();
    private final Path files;
    private final Seed db;
    /**
     * Avatar bytes by generated file name, read back by serveFile for /uploads/NAME; entries are
     * never removed, so every upload stays in memory.
     */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /**
     * Phone to last issued code; verifyUser clears the user's code but not this entry, so lastCode
     * still returns it afterwards.
     */
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /**
     * Last ids handed out; read and bumped only inside the synchronized api().
     */
    private int nextUserId, nextCommentId, nextUpload;
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(Path data) throws IOException {
        files = data.resolve("files");
        try (Reader r = Files.newBufferedReader(data.resolve("seed.json"), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(r, Seed.class);
        }
        // Seed times are relative: with now at 1,000,000 s and ago 3600, created_at is 996,400, so
        // seeded posts keep the same age on every start.
        long now = System.currentTimeMillis() / 1000;
        for (Post p : db.posts) p.created_at = now - p.ago;
        for (Comment c : db.comments) c.time = now - c.ago;
        // New users and comments get ids above the largest seeded one; with an empty list the
        // first id is 1.
        nextUserId = db.users.stream().mapToInt(u -> u.id).max().orElse(0);
        nextCommentId = db.comments.stream().mapToInt(c -> c.id).max().orElse(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(dataDir());
        // Port 0 lets the system pick a free port, which port() then reads back; backlog 0 takes
        // the system default.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Daemon threads do not keep the JVM alive once main or the tests end; requests run in
        // parallel, while api() is synchronized so store changes happen one at a time.
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        // One context for the root sends every request, whether API, file or proxied absolute URI,
        // to handle.
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    /**
     * Valid only after start has bound the server.
     */
    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + API_PREFIX; }

    /** The last code texted to this phone number, or null. */
    public String lastCode(String phone) { return sentCodes.get(phone); }

    /**
     * Stops at once without waiting for open exchanges, then interrupts the worker threads.
     */
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        // The first argument, if any, is the port; otherwise 8080.
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stub-server] API at " + s.baseUrl() + " ; files and proxy at http://127.0.0.1:" + s.port() + "/");
        // Joining the current thread never returns, so the server runs until the JVM is told to
        // exit and the hook stops it.
        Thread.currentThread().join();
    }

    static Path dataDir() {
        String prop = System.getProperty("stub.data");
        if (prop != null) return Paths.get(prop).toAbsolutePath();
        // Searches from the working directory first, then from the code location of this class.
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            // When the code location cannot be turned into a path, only the working directory is
            // searched.
            starts.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        // Each start walks up through its parents; for a start of /a/b/c it checks /a/b/c, /a/b,
        // /a and /, and the first folder holding stubs/server/data/seed.json wins.
        for (Path p : starts)
            for (; p != null; p = p.getParent())
                if (Files.isRegularFile(p.resolve("stubs/server/data/seed.json"))) return p.resolve("stubs/server/data");
        throw new IllegalStateException("stub data folder not found; set -Dstub.data=.../stubs/server/data");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body;
            // The body is read in full before routing, so JSON and upload bodies are held in
            // memory as one array.
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            if (path.startsWith(API_PREFIX)) {
                Reply r;
                try {
                    // A path of the prefix followed by posts/0/10 reaches api as posts/0/10.
                    r = api(ex.getRequestMethod(), path.substring(API_PREFIX.length()), ex, body);
                } catch (RuntimeException e) {
                    // Any runtime failure in api, such as a non-numeric path segment or a
                    // malformed JSON body, becomes a 400 with the usual text body; IOExceptions
                    // are not caught here.
                    r = error(400, "درخواست نامعتبر است.");
                }
                byte[] out = GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, r.code, out);
            } else {
                serveFile(ex, path);
            }
        } finally {
            // Closing in finally ends the exchange even when routing or sending fails.
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] out) throws IOException {
        // HEAD replies send headers only, since length -1 tells HttpExchange there is no body; a
        // zero-length body for any other method is sent chunked, as HttpExchange reads length 0
        // that way.
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : out.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // ---- files ----

    private void serveFile(HttpExchange ex, String path) throws IOException {
        // /uploads/ is 9 characters, so /uploads/avatar-7-3.png looks up avatar-7-3.png; an
        // unknown upload name falls through to the files/ search.
        byte[] data = path.startsWith("/uploads/") ? uploads.get(path.substring(9)) : null;
        String name = path;
        // Paths containing .. are never looked up under files/ and end in 404.
        if (data == null && !path.contains("..")) {
            List<String> segs = new ArrayList<>();
            // Empty segments are dropped, so repeated or leading slashes do not matter.
            for (String s : path.split("/")) if (!s.isEmpty()) segs.add(s);
            if (path.endsWith("/")) segs.add("index.xml");
            // Tails are tried from the longest: for /x/posts/a.png it checks files/x/posts/a.png,
            // then files/posts/a.png, then files/a.png, stopping at the first regular file.
            for (int i = 0; i < segs.size() && data == null; i++) {
                Path f = files.resolve(String.join("/", segs.subList(i, segs.size())));
                // name becomes the found file's name so contentType sees its real extension.
                if (Files.isRegularFile(f)) { data = Files.readAllBytes(f); name = f.getFileName().toString(); }
            }
        }
        if (data == null) {
            send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        send(ex, 200, data);
    }

    private static String contentType(String name) {
        // Matching is by extension, ignoring case; anything unknown is sent as octet-stream.
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".xml")) return "application/rss+xml; charset=utf-8";
        return "application/octet-stream";
    }

    // ---- API ----

    private synchronized Reply api(String method, String rest, HttpExchange ex, byte[] body) {
        // The method is synchronized, so all reads and changes of the seed lists, counters and
        // tokens happen under this server's lock; split drops trailing empty strings, so
        // posts/0/10 and posts/0/10/ both give three segments.
        String[] p = rest.split("/");
        int n = p.length;
        String token = ex.getRequestHeaders().getFirst("api-token");
        boolean get = method.equals("GET"), post = method.equals("POST");
        // route is the first two segments, used where later segments are arguments.
        String route = p[0] + (n > 1 ? "/" + p[1] : "");

        // GET posts routes by segment count: 2 is search or one post by id, 3 is offset and limit,
        // 5 is category, topic, offset and limit, and 6 is topics, topic, category, offset and
        // limit.
        if (get && p[0].equals("posts")) {
            if (n == 2 && p[1].equals("search")) {
                String q = query(ex, "search");
                // An absent or blank search term matches nothing, so the reply is an empty array
                // rather than every post.
                String term = q == null ? "" : q.trim().toLowerCase();
                // Search is a case-insensitive substring test on title or text and returns all
                // matches without paging.
                return ok(posts(x -> !term.isEmpty() && (contains(x.title, term) || contains(x.text, term)), 0, Integer.MAX_VALUE));
            }
            if (n == 2) {
                // search is tested first, so only other second segments are read as an id; a
                // non-number there throws and becomes 400.
                Post x = post(Integer.parseInt(p[1]));
                return x == null ? error(404, "مطلب پیدا نشد.") : ok(postJson(x));
            }
            if (n == 3) return ok(posts(x -> true, Integer.parseInt(p[1]), Integer.parseInt(p[2])));
            if (n == 5) {
                // A category or topic of 0 or below means any; for example posts/0/3/0/20 gives
                // the newest 20 posts of topic 3.
                int cat = Integer.parseInt(p[1]), topic = Integer.parseInt(p[2]);
                return ok(posts(x -> (cat <= 0 || x.category_id == cat) && (topic <= 0 || x.topic_id == topic),
                        Integer.parseInt(p[3]), Integer.parseInt(p[4])));
            }
            if (n == 6 && p[1].equals("topics")) {
                // Here the topic must match exactly, and only the category may be 0 or below for
                // any.
                int topic = Integer.parseInt(p[2]), cat = Integer.parseInt(p[3]);
                return ok(posts(x -> x.topic_id == topic && (cat <= 0 || x.category_id == cat),
                        Integer.parseInt(p[4]), Integer.parseInt(p[5])));
            }
        }
        if (get && rest.equals("topics")) return ok(named(db.topics, x -> true));
        if (get && rest.equals("study/getfields")) return ok(named(db.fields, x -> true));
        if (get && rest.equals("study/getmajor")) return ok(named(db.majors, x -> true));
        // With a field id as third segment, only the majors of that field are listed.
        if (get && route.equals("study/getmajor") && n == 3) {
            int field = Integer.parseInt(p[2]);
            return ok(named(db.majors, x -> x.field_id == field));
        }
        // Exams are written field by field, so major_id is left out of the reply.
        if (get && route.equals("study/getAzmoonItems") && n == 3) {
            int major = Integer.parseInt(p[2]);
            JsonArray a = new JsonArray();
            for (Exam e : db.exams) {
                if (e.major_id != major) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", e.id);
                o.addProperty("title", e.title);
                o.addProperty("download_link", e.download_link);
                a.add(o);
            }
            return ok(a);
        }
        if (get && route.equals("users/checkUser") && n == 3) {
            String phone = p[2];
            // The number must be 11 digits starting with 09; anything else gets 422.
            if (!phone.matches("09\\d{9}")) return error(422, "شماره موبایل معتبر نیست.");
            User u = db.users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
            // An unknown number creates a user with no name, so verifyUser answers 300 for it
            // until registerUpdate sets one.
            if (u == null) {
                u = new User();
                u.id = ++nextUserId;
                u.phone = phone;
                db.users.add(u);
            }
            // Every call issues a new token and clears verified, so a token from an earlier
            // sign-in of this number stops working.
            u.token = randomHex(16);
            u.verified = false;
            // The code runs from 00000 to 99999 with leading zeros kept; for example 42 gives
            // 00042.
            u.code = String.format("%05d", random.nextInt(100000));
            sentCodes.put(phone, u.code);
            System.out.println("[stub-server] SMS to " + phone + ": code " + u.code);
            // The token is sent back at once, but until verifyUser succeeds only verifyUser
            // accepts it.
            return ok(userJson(u, true));
        }
        // comments/get/reply/ID lists the active direct replies of comment ID, oldest first; the
        // comment must exist but need not be active.
        if (get && rest.startsWith("comments/get/reply/") && n == 4) {
            int id = Integer.parseInt(p[3]);
            if (comment(id) == null) return error(404, "نظر پیدا نشد.");
            return ok(comments(c -> c.parent_id == id && c.is_active == 1));
        }

        // calls that send a token
        boolean verifying = post && rest.equals("users/verifyUser");
        // verifyUser is the one route an unverified token may call; any method and path not listed
        // here gets 404 before the token is looked at, never 401.
        boolean authed = verifying || (method.equals("PUT") && rest.equals("users/registerUpdate"))
                || (post && (rest.equals("users/image") || rest.equals("comments") || rest.equals("comments/reply")))
                || (get && rest.equals("comments/mycomments"));
        if (!authed) return error(404, "آدرس پیدا نشد.");
        // A missing or empty header matches no user.
        User me = token == null || token.isEmpty() ? null
                : db.users.stream().filter(x -> token.equals(x.token)).findFirst().orElse(null);
        if (me == null || !(me.verified || verifying)) return error(401, "لطفا دوباره وارد شوید.");

        if (verifying) {
            JsonObject in = json(body);
            // A code sent as a JSON number or string is read as a string and trimmed; a missing
            // one is empty and never matches.
            String code = in.has("verifycode") && !in.get("verifycode").isJsonNull() ? in.get("verifycode").getAsString().trim() : "";
            // A wrong code leaves the stored code in place, so the user may retry with the same
            // one.
            if (me.code == null || !me.code.equals(code)) return error(422, "کد وارد شده صحیح نیست.");
            // Clearing the code makes it usable once.
            me.code = null;
            me.verified = true;
            // 200 when the user already has a name, 300 when not.
            return new Reply(registered(me) ? 200 : 300, userJson(me, true));
        }
        if (rest.equals("users/registerUpdate")) {
            JsonObject in = json(body);
            // Both fields are required: a blank title and a major_id that names no major each give
            // 422, and a missing major_id counts as 0.
            String title = in.has("title") && !in.get("title").isJsonNull() ? in.get("title").getAsString().trim() : "";
            int major = in.has("major_id") ? in.get("major_id").getAsInt() : 0;
            if (title.isEmpty()) return error(422, "نام را وارد کنید.");
            if (db.majors.stream().noneMatch(m -> m.id == major)) return error(422, "رشته انتخاب شده معتبر نیست.");
            me.title = title;
            me.major_id = major;
            return ok(userJson(me, true));
        }
        if (rest.equals("users/image")) {
            String[] fileName = new String[1];
            byte[] image = multipartPart(body, ex.getRequestHeaders().getFirst("Content-Type"), "image", fileName);
            if (image == null || image.length == 0) return error(422, "تصویری ارسال نشده است.");
            // The extension is taken from the uploaded file name after its last dot, else .jpg; if
            // the server's third upload is me.png from user 7, it is stored as avatar-7-3.png.
            String ext = fileName[0] != null && fileName[0].contains(".") ? fileName[0].substring(fileName[0].lastIndexOf('.')) : ".jpg";
            String name = "avatar-" + me.id + "-" + (++nextUpload) + ext.toLowerCase();
            uploads.put(name, image);
            // avatar is an absolute URL on this server's own port, served by serveFile from
            // uploads.
            me.avatar = "http://127.0.0.1:" + port() + "/uploads/" + name;
            return ok(userJson(me, true));
        }
        if (rest.equals("comments/mycomments")) {
            // All of the user's comments, inactive ones and replies included, newest first and by
            // higher id on a tie.
            List<Comment> mine = db.comments.stream().filter(c -> c.user_id == me.id)
                    .sorted(Comparator.comparingLong((Comment c) -> -c.time).thenComparingInt(c -> -c.id)).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (Comment c : mine) {
                Post x = post(c.post_id);
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("post_id", c.post_id);
                // A comment whose post is gone still appears, with a null title and topic_id 0.
                o.addProperty("title", x == null ? null : x.title);
                o.addProperty("topic_id", x == null ? 0 : x.topic_id);
                o.addProperty("comment", c.comment);
                o.addProperty("time", c.time);
                o.addProperty("is_active", c.is_active);
                a.add(o);
            }
            return ok(a);
        }
        // comments and comments/reply
        JsonObject in = json(body);
        // Only POST comments and POST comments/reply get this far; the text is trimmed, and a
        // blank one gives 422.
        String text = in.has("comment") && !in.get("comment").isJsonNull() ? in.get("comment").getAsString().trim() : "";
        if (text.isEmpty()) return error(422, "متن نظر خالی است.");
        Comment c = new Comment();
        if (rest.equals("comments/reply")) {
            // A missing comment_id is read as 0, which names no comment unless the seed has one
            // with id 0.
            Comment parent = comment(in.has("comment_id") ? in.get("comment_id").getAsInt() : 0);
            if (parent == null) return error(404, "نظر پیدا نشد.");
            // Replies stay one level deep: answering reply 9, whose parent is 5, files the new
            // comment under 5, the same as answering 5.
            c.parent_id = parent.parent_id == 0 ? parent.id : parent.parent_id;
            c.post_id = parent.post_id;
        } else {
            c.post_id = in.has("post_id") ? in.get("post_id").getAsInt() : 0;
            // A top-level comment needs an existing post and keeps parent_id 0.
            if (post(c.post_id) == null) return error(404, "مطلب پیدا نشد.");
        }
        // The id is taken only after all checks pass, so rejected requests use none.
        c.id = ++nextCommentId;
        c.user_id = me.id;
        c.comment = text;
        c.time = System.currentTimeMillis() / 1000;
        // New comments are active at once, so they show in the post's list straight away.
        c.is_active = 1;
        db.comments.add(c);
        return ok(commentJson(c));
    }

    // ---- store helpers ----

    private Post post(int id) { return db.posts.stream().filter(x -> x.id == id).findFirst().orElse(null); }

    /**
     * Lookups scan the list and give null when no id matches.
     */
    private Comment comment(int id) { return db.comments.stream().filter(x -> x.id == id).findFirst().orElse(null); }

    private User user(int id) { return db.users.stream().filter(x -> x.id == id).findFirst().orElse(null); }

    /**
     * A user counts as registered once they have a non-blank name.
     */
    private static boolean registered(User u) { return u.title != null && !u.title.trim().isEmpty(); }

    /**
     * term must already be lower case; a null field never matches.
     */
    private static boolean contains(String s, String term) { return s != null && s.toLowerCase().contains(term); }

    /** Matching posts, newest first, from offset, at most limit of them. */
    private JsonArray posts(Predicate<Post> filter, int offset, int limit) {
        JsonArray a = new JsonArray();
        // Ties on created_at go to the higher id; offset and limit below 0 act as 0, so offset 10
        // with limit 10 gives the 11th to 20th posts, and limit 0 gives none.
        db.posts.stream().filter(filter)
                .sorted(Comparator.comparingLong((Post x) -> -x.created_at).thenComparingInt(x -> -x.id))
                .skip(Math.max(0, offset)).limit(Math.max(0, limit))
                .forEach(x -> a.add(postJson(x)));
        return a;
    }

    private JsonObject postJson(Post x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("title", x.title);
        o.addProperty("text", x.text);
        o.addProperty("image", x.image);
        o.addProperty("link", x.link);
        o.addProperty("type_id", x.type_id);
        o.addProperty("category_id", x.category_id);
        o.addProperty("topic_id", x.topic_id);
        o.addProperty("created_at", x.created_at);
        // updated_at always equals created_at.
        o.addProperty("updated_at", x.created_at);
        // Each post carries its active top-level comments, oldest first; replies come from
        // comments/get/reply.
        o.add("comments", comments(c -> c.post_id == x.id && c.parent_id == 0 && c.is_active == 1));
        return o;
    }

    /** Matching comments, oldest first. */
    private JsonArray comments(Predicate<Comment> filter) {
        JsonArray a = new JsonArray();
        // Ties on time go to the lower id.
        db.comments.stream().filter(filter)
                .sorted(Comparator.comparingLong((Comment c) -> c.time).thenComparingInt(c -> c.id))
                .forEach(c -> a.add(commentJson(c)));
        return a;
    }

    private JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("comment", c.comment);
        o.addProperty("time", c.time);
        // The author is shown without phone, major or token; an unknown user_id gives an empty
        // object.
        o.add("user", userJson(user(c.user_id), false));
        // is_parent is the number of active direct replies, for example 2, not a true or false
        // flag.
        o.addProperty("is_parent", db.comments.stream().filter(r -> r.parent_id == c.id && r.is_active == 1).count());
        return o;
    }

    /** own: the signed-in user's own record, with phone, major and token. */
    private JsonObject userJson(User u, boolean own) {
        JsonObject o = new JsonObject();
        // A null user gives an empty object rather than an error.
        if (u == null) return o;
        o.addProperty("id", u.id);
        o.addProperty("title", u.title);
        o.addProperty("avatar", u.avatar);
        if (own) {
            o.addProperty("phone", u.phone);
            o.addProperty("major_id", u.major_id);
            // major is the title of the matching major, or null when major_id names none, as with
            // a new user's 0 when no major has that id.
            o.addProperty("major", db.majors.stream().filter(m -> m.id == u.major_id).map(m -> m.title).findFirst().orElse(null));
            o.addProperty("api_token", u.token);
        }
        return o;
    }

    private static JsonArray named(List<Named> list, Predicate<Named> filter) {
        JsonArray a = new JsonArray();
        // Keeps the seed order and sends only id and title.
        for (Named x : list) {
            if (!filter.test(x)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("title", x.title);
            a.add(o);
        }
        return a;
    }

    // ---- request and reply helpers ----

    private static Reply ok(JsonElement body) { return new Reply(200, body); }

    private static Reply error(int code, String text) {
        JsonObject o = new JsonObject();
        // Every error body has this one text field.
        o.addProperty("text", text);
        return new Reply(code, o);
    }

    private static JsonObject json(byte[] body) {
        // An empty body parses to null and a non-object such as an array is replaced, so both give
        // an empty object; malformed JSON throws, and handle answers 400.
        JsonElement e = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String query(HttpExchange ex, String name) {
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return null;
        // The first pair with this name wins; a bare name with no = gives an empty string, and
        // keys and values are URL-decoded, so a+b reads as a b.
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (k.equals(name)) return i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** The bytes of the multipart/form-data part with this name; its file name goes to fileName[0]. */
    private static byte[] multipartPart(byte[] body, String contentType, String name, String[] fileName) {
        // Without a boundary in Content-Type there are no parts to find.
        if (contentType == null || !contentType.contains("boundary=")) return null;
        // The boundary is the text after boundary= up to any semicolon, with quotes removed.
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char and back, so the file bytes come out exactly as
        // sent.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (int start = s.indexOf(sep); start >= 0; ) {
            // A part runs to the CRLF before the next separator, so that CRLF is not part of the
            // data; the closing separator has none after it, which ends the loop.
            int next = s.indexOf("\r\n" + sep, start + sep.length());
            if (next < 0) break;
            String part = s.substring(start + sep.length(), next);
            // Headers end at the first blank line, and the data starts right after it.
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                if (head.contains("name=\"" + name + "\"")) {
                    int f = head.indexOf("filename=\"");
                    // The file name is the text between the quotes after filename=.
                    if (f >= 0) fileName[0] = head.substring(f + 10, head.indexOf('"', f + 10));
                    return part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            // Skipping the CRLF puts start on the next separator.
            start = next + 2;
        }
        return null;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        // %02x on a byte prints it unsigned with two digits, so -1 gives ff and 16 bytes give 32
        // hex characters.
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
