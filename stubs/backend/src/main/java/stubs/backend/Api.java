// Part of the stand-in backend for local runs and tests: what each REST endpoint does.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLConnection;
import java.util.*;
import java.util.function.IntPredicate;
import java.util.stream.IntStream;
import stubs.backend.Store.*;

/** Endpoint logic over {@link Store}; {@link #call} serialises all calls. JSON names follow the app's Gson models. */
final class Api {

    /** Answered as HTTP status with body {"code":code,"message":...}. */
    static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** One request: JSON body (multipart text fields are copied into it), file parts, query, Auth token. */
    static final class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        String token, storageUrl;
    }

    static final int RATE_TIME_VALUE = 10;
    static final long DAY = 86_400;
    static final String YOUGIVER = "https://store.yougiver.me";
    /** Product id -> {subscription type, credits, days}. Types: 1 chat, 2 change location, 3 who liked me,
     *  4 superlike, 5 premium, 6 rose, 7 chat partner. */
    static final Map<String, int[]> PRODUCTS = new HashMap<>();
    static final String[] CATEGORIES = {"Hobbies", "Music", "Food"}, BODIES = {"Slim", "Athletic", "Average", "Curvy", "Muscular"};
    /** Tag id = index + 1: {category id, name}. */
    static final String[][] TAGS = {{"1", "Sports"}, {"1", "Travel"}, {"1", "Cooking"}, {"1", "Reading"}, {"2", "Rock"},
        {"2", "Pop"}, {"2", "Jazz"}, {"2", "Techno"}, {"3", "Italian"}, {"3", "Vegan"}, {"3", "Sushi"}, {"3", "Barbecue"}};
    /** e-mail, name, gender (0 male, 1 female), age, city, country, lat, lng, search gender (2 both), from, to. */
    static final Object[][] SEEDS = {
        {"anna@seed.test", "Anna", 1, 27, "Berlin", "Germany", 52.5200, 13.4050, 0, 25, 40},
        {"ben@seed.test", "Ben", 0, 31, "Berlin", "Germany", 52.5163, 13.3777, 1, 22, 35},
        {"clara@seed.test", "Clara", 1, 35, "Hamburg", "Germany", 53.5511, 9.9937, 2, 28, 45},
        {"david@seed.test", "David", 0, 24, "Munich", "Germany", 48.1351, 11.5820, 1, 20, 30},
        {"frank@seed.test", "Frank", 0, 42, "Cologne", "Germany", 50.9375, 6.9603, 1, 30, 45},
        {"eva@seed.test", "Eva", 1, 29, "New York", "USA", 40.7128, -74.0060, 0, 25, 40}};

    static {
        Object[][] t = {{"chat", 1, 1, 0}, {"chat3", 1, 3, 0}, {"chat10", 1, 10, 0}, {"changelocation", 2, 1, 30},
            {"wholikedme", 3, 1, 0}, {"wholikedme5", 3, 5, 0}, {"wholikedme10", 3, 10, 0}, {"superlike", 4, 1, 0},
            {"superlike5", 4, 5, 0}, {"superlike10", 4, 10, 0}, {"rose", 6, 1, 0}, {"rose3", 6, 3, 0},
            {"rose10", 6, 10, 0}, {"chatpartner", 7, 1, 0}, {"premium_1day", 5, 0, 1}, {"premium_1week", 5, 0, 7},
            {"premium_7days", 5, 0, 7}, {"premium_1_month", 5, 0, 30}, {"premium3month", 5, 0, 90},
            {"premium6month", 5, 0, 180}, {"premium12month", 5, 0, 365}};
        for (Object[] r : t) PRODUCTS.put("de.selreria.app." + r[0], new int[]{(int) r[1], (int) r[2], (int) r[3]});
    }

    final Store s = new Store();
    private final SocketHub hub;

    Api(SocketHub hub) {
        this.hub = hub;
        seed();
    }

    synchronized Object call(String method, String route, Req r) {
        JsonObject b = r.body;
        String key = method + " " + route;
        switch (key) {
            case "POST login": return login(b, r);
            case "POST register": return register(b, r);
            case "POST login/facebook": return social(text(b, "access_token"), "F", r);
            case "POST login/google": return social(text(b, "id_token"), "G", r);
            case "POST token/refresh": {
                Session old = s.byRefresh.remove(text(b, "refresh_token"));
                if (old == null || !s.users.containsKey(old.userId)) throw err(401, "Invalid refresh token");
                s.byAccess.remove(old.access);
                return session(s.users.get(old.userId), r);
            }
            case "POST resetPassword": return resetPassword(b);
            case "GET list/tags-and-categories":
                return map("tag_categories", named(CATEGORIES), "tags", IntStream.rangeClosed(1, TAGS.length).mapToObj(k -> tagJson(k, false)).toList());
            case "GET list/bodies": return named(BODIES);
            default: break;
        }
        Session session = s.byAccess.get(r.token == null ? "" : r.token);
        if (session == null || !s.users.containsKey(session.userId)) throw err(401, "Unauthenticated");
        User me = s.users.get(session.userId);
        switch (key) {
            case "POST change/password": return changePassword(me, b);
            case "POST logout":
                s.byAccess.remove(session.access);
                s.byRefresh.remove(session.refresh);
                me.pushToken = null;
                return ok("Logged out");
            case "DELETE user/delete": deleteUser(me); return ok("Account deleted");
            case "POST push-token/set":
                me.pushToken = text(b, "push_token");
                me.deviceOs = str(b, "device_os");
                return ok("Push token saved");
            case "GET list/dashboard": return dashboard(me);
            case "POST user/profile": return profile(me, b);
            case "POST user/edit": edit(me, b); return userJson(me, me);
            case "POST user/image": return upload(me, r, false);
            case "POST user/video": return upload(me, r, true);
            case "POST delete/user/file": {
                int id = num(b, "id");
                removeFile(me, me.files.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> err(4004, "File not found")));
                return filesJson(me);
            }
            case "POST user/tags": return setTags(me, b);
            case "POST matching/users": return matching(me, b);
            case "POST rates": return rates(me, b);
            case "POST radar/users": return radar(me, b);
            case "GET matches": {
                List<Match> shown = page(myMatches(me), r);
                var out = shown.stream().map(m -> matchJson(m, me)).toList();
                shown.forEach(m -> m.seenBy.add(me.id));
                return out;
            }
            case "GET likes": return received(me, r, v -> v == 1);
            case "GET gifts": return received(me, r, v -> v >= 2);
            case "GET gifts/yougiverURL": return map("url", YOUGIVER + "/?partner=selreria&user=" + me.id);
            case "POST gifts/yougiver": {
                String url = text(b, "url");
                if (!url.startsWith(YOUGIVER)) throw err(4000, "Only " + YOUGIVER + " links can be sent");
                return ok("Gift sent", "id", rating(me, other(me, i(b, "receiver_id"), "receiver_id"), 4, url).id);
            }
            case "POST see/rose": {
                int id = num(b, "rose_id");
                s.ratings.stream().filter(x -> x.id == id && x.to == me.id && x.value == 3).findFirst()
                    .orElseThrow(() -> err(4004, "Rose not found")).seen = true;
                return ok("Rose seen");
            }
            case "POST user/unmatch": return unmatch(me, other(me, i(b, "user_id"), "user_id"));
            case "POST user/block": me.blocked.add(other(me, i(b, "id"), "id").id); return ok("User blocked");
            case "POST user/unblock": me.blocked.remove(num(b, "id")); return ok("User unblocked");
            case "GET users/blocked":
                return me.blocked.stream().filter(s.users::containsKey).map(id -> userJson(s.users.get(id), me)).toList();
            case "POST user/report":
                s.reports.add(map("reporter_id", me.id, "reported_id", other(me, i(b, "reported_id"), "reported_id").id,
                    "reason_id", num(b, "reason_id"), "description", str(b, "description"), "created_at", now()));
                return ok("Report received");
            case "GET subscriptions":
                return map("subscriptions", subsJson(me), "available_conversations", s.conversations.values().stream()
                    .filter(c -> c.has(me.id) && canWrite(c, me.id)).map(c -> conversationJson(c, me)).toList());
            case "POST subscription/buy": return buy(me, b);
            case "POST subscription/use": return use(me, b);
            case "GET conversations": return page(myConversations(me), r).stream().map(c -> conversationJson(c, me)).toList();
            case "POST get/messages": return messages(me, b);
            case "POST send/message": return send(me, r);
            case "POST see/messages": {
                Conversation c = conv(me, b);
                long n = s.messages.stream().filter(m -> m.conv == c.id && m.receiver == me.id && !m.seen).peek(m -> m.seen = true).count();
                return ok("Messages seen", "count", n);
            }
            case "POST block/conversation": conv(me, b).blockedBy.add(me.id); return ok("Conversation blocked");
            case "POST unblock/conversation": conv(me, b).blockedBy.remove(me.id); return ok("Conversation unblocked");
            case "POST delete/message": {
                int id = num(b, "message_id");
                Message m = s.messages.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> err(4004, "Message not found"));
                if (m.sender != me.id) throw err(4003, "Only the sender can delete a message");
                s.messages.remove(m);
                if (m.fileUrl != null) s.blobs.remove(m.fileUrl);
                return ok("Message deleted");
            }
            case "POST delete/conversations": deleteConversation(conv(me, b)); return ok("Conversation deleted");
            default: throw new ApiError(404, 404, "No endpoint " + method + " /api/" + route);
        }
    }

    // ---- accounts ----

    private Object login(JsonObject b, Req r) {
        String login = text(b, "login"), password = text(b, "password");
        User u = s.users.values().stream()
            .filter(x -> login.equalsIgnoreCase(x.email) || login.equalsIgnoreCase(x.username)).findFirst().orElse(null);
        if (u == null || u.password == null || !u.password.equals(password)) throw err(4001, "Invalid login or password");
        return session(u, r);
    }

    private Object register(JsonObject b, Req r) {
        String type = text(b, "registration_type");
        if (!List.of("E", "F", "G").contains(type)) throw err(4000, "registration_type must be E, F or G");
        String email = text(b, "email").trim();
        if (!email.contains("@")) throw err(4000, "Invalid e-mail address");
        if (userByEmail(email) != null) throw err(4002, "This e-mail address is already registered");
        User u = new User();
        if (type.equals("E")) {
            u.password = newPassword(b);
        } else {
            u.providerId = text(b, "login_provider_id");
            if (s.users.values().stream().anyMatch(x -> u.providerId.equals(x.providerId)))
                throw err(4002, "This account is already registered");
        }
        u.gender = range(num(b, "gender"), 0, 1, "gender");
        u.age = range(num(b, "age"), 18, 99, "age");
        u.regType = type;
        u.email = email;
        String name = str(b, "username");
        u.username = name == null || name.isBlank() ? email.substring(0, email.indexOf('@')) : name.trim();
        Double lat = d(b, "latitude"), lng = d(b, "longitude");
        if (lat != null && lng != null) setPlace(u, lat, lng, str(b, "place_name"), str(b, "place_id"));
        u.sGender = i(b, "search_gender");
        u.sFrom = i(b, "search_from_age");
        u.sTo = i(b, "search_to_age");
        u.sRadius = i(b, "search_radius");
        u.id = s.newId();
        s.users.put(u.id, u);
        return session(u, r);
    }

    /** Facebook/Google: the token is taken as the provider id; an unknown one gets a registerModel (new user). */
    private Object social(String token, String type, Req r) {
        User u = s.users.values().stream().filter(x -> token.equals(x.providerId)).findFirst().orElse(null);
        if (u != null) return session(u, r);
        String email = (type.equals("F") ? "facebook-" : "google-") + Integer.toHexString(token.hashCode()) + "@social.test";
        return map("registerModel", map("id", 0, "login_provider_id", token, "username", "", "email", email, "age", 0,
            "gender", 0, "registration_type", type, "status", 0), "file_storage_url", r.storageUrl, "rate_time_value", RATE_TIME_VALUE);
    }

    private Map<String, Object> session(User u, Req r) {
        Session ses = new Session();
        ses.userId = u.id;
        ses.access = token();
        ses.refresh = token();
        s.byAccess.put(ses.access, ses);
        s.byRefresh.put(ses.refresh, ses);
        return map("access_token", ses.access, "refresh_token", ses.refresh, "file_storage_url", r.storageUrl,
            "user", userJson(u, u), "rate_time_value", RATE_TIME_VALUE);
    }

    private static String token() { return UUID.randomUUID().toString().replace("-", ""); }

    /** Sets a new random password and "mails" it (BackendServer.lastMailTo). */
    private Object resetPassword(JsonObject b) {
        User u = userByEmail(text(b, "email").trim());
        if (u == null || u.password == null) throw err(4004, "No e-mail account with this address");
        u.password = token().substring(0, 10);
        s.mailbox.put(u.email.toLowerCase(Locale.ROOT), "Your new password: " + u.password);
        return ok("A new password was sent to " + u.email);
    }

    private Object changePassword(User me, JsonObject b) {
        if (me.password == null || !me.password.equals(str(b, "current_password"))) throw err(4005, "The current password is wrong");
        me.password = newPassword(b);
        return ok("Password changed");
    }

    private static String newPassword(JsonObject b) {
        String pw = text(b, "password");
        if (pw.length() < 6) throw err(4000, "The password must have at least 6 characters");
        if (!pw.equals(str(b, "password_confirmation"))) throw err(4000, "The passwords do not match");
        return pw;
    }

    private void deleteUser(User me) {
        int id = me.id;
        s.users.remove(id);
        s.ratings.removeIf(x -> x.from == id || x.to == id);
        new ArrayList<>(s.conversations.values()).stream().filter(c -> c.has(id)).forEach(this::deleteConversation);
        s.matches.removeIf(x -> x.a == id || x.b == id);
        s.byAccess.values().removeIf(x -> x.userId == id);
        s.byRefresh.values().removeIf(x -> x.userId == id);
        s.blobs.keySet().removeIf(p -> p.startsWith("files/" + id + "/"));
        s.users.values().forEach(u -> u.blocked.remove(id));
    }

    // ---- profile ----

    /** record_id (a like, gift or match shown in a list) is marked seen. */
    private Object profile(User me, JsonObject b) {
        User u = s.users.get(num(b, "id"));
        if (u == null || u.blocked.contains(me.id)) throw err(4004, "User not found");
        Integer record = i(b, "record_id");
        if (record != null) {
            s.ratings.stream().filter(x -> x.id == record && x.to == me.id && x.value != 3).forEach(x -> x.seen = true);
            myMatches(me).stream().filter(x -> x.id == record).forEach(x -> x.seenBy.add(me.id));
        }
        return userJson(u, me);
    }

    /** Applies the fields present. Moving one's place, or searching around another place, needs a purchase (4033). */
    private void edit(User me, JsonObject b) {
        // validate everything first, so a refused edit changes nothing
        Integer gender = i(b, "gender"), body = i(b, "body_id"), height = i(b, "height");
        if (gender != null) range(gender, 0, 1, "gender");
        if (body != null) range(body, 1, BODIES.length, "body_id");
        Double lat = d(b, "latitude"), lng = d(b, "longitude");
        boolean place = lat != null && lng != null, moves = place && me.lat != null && km(me.lat, me.lng, lat, lng) > 1;
        // the app always sends the two use_advanced_* flags and tag_ids, so only search_* keys mark a search-settings edit
        boolean search = b.keySet().stream().anyMatch(k -> k.startsWith("search_"));
        boolean adv = search && bool(b, "use_advanced_search_location_and_radius");
        Double sLat = d(b, "search_latitude"), sLng = d(b, "search_longitude");
        if (adv && (sLat == null || sLng == null)) {
            sLat = me.sLat;
            sLng = me.sLng;
            // the app saves as soon as the option is switched on, before a place is picked: search around one's own place
            if (sLat == null) {
                sLat = me.lat;
                sLng = me.lng;
            }
        }
        Integer sGender = i(b, "search_gender"), from = i(b, "search_from_age"), to = i(b, "search_to_age");
        if (sGender != null) range(sGender, 0, 2, "search_gender");
        if (from != null && to != null && from > to) throw err(4000, "search_from_age must not exceed search_to_age");
        List<Integer> tagIds = ints(b, "tag_ids");
        for (int t : tagIds) range(t, 1, TAGS.length, "tag id");
        Double ownLat = place ? lat : me.lat, ownLng = place ? lng : me.lng;
        if (moves || adv && ownLat != null && km(ownLat, ownLng, sLat, sLng) > 1) needLocationRight(me);
        // apply
        if (b.has("first_name")) me.firstName = str(b, "first_name");
        if (b.has("last_name")) me.lastName = str(b, "last_name");
        if (b.has("about_me")) me.aboutMe = str(b, "about_me");
        if (gender != null) me.gender = gender;
        if (body != null) me.bodyId = body;
        if (height != null) me.height = height;
        if (place) setPlace(me, lat, lng, str(b, "place_name"), str(b, "place_id"));
        if (!search) return;
        if (sGender != null) me.sGender = sGender;
        if (from != null) me.sFrom = from;
        if (to != null) me.sTo = to;
        // the radius belongs to the location-and-radius option; the app sends its disabled slider's value too
        if (adv && i(b, "search_radius") != null) me.sRadius = i(b, "search_radius");
        me.advLoc = adv;
        if (adv) {
            me.sLat = sLat;
            me.sLng = sLng;
            if (b.has("search_place_name")) me.sPlace = str(b, "search_place_name");
        }
        me.advTags = bool(b, "use_advanced_search_tags");
        me.sTags = tagIds;
    }

    /** place_name "City, Country" gives city and country. */
    private static void setPlace(User u, double lat, double lng, String placeName, String placeId) {
        u.lat = lat;
        u.lng = lng;
        if (placeId != null) u.placeId = placeId;
        if (placeName != null) {
            int comma = placeName.lastIndexOf(',');
            u.city = comma < 0 ? placeName.trim() : placeName.substring(0, comma).trim();
            u.country = comma < 0 ? "" : placeName.substring(comma + 1).trim();
        }
    }

    /** 4033 unless the user has an active change-location (type 2) or premium (type 5) subscription. */
    private static void needLocationRight(User me) {
        if (!active(me, 2) && !active(me, 5)) throw err(4033, "Changing the location requires a purchase");
    }

    private static boolean active(User u, int type) {
        Sub sub = u.subs.get(type);
        return sub != null && sub.expires != null && sub.expires > now();
    }

    /** Photo (part "image") or video (parts "video", "thumb_image") into slot_index; replaces that slot. */
    private Object upload(User me, Req r, boolean video) {
        Part main = r.files.get(video ? "video" : "image");
        if (main == null || main.data.length == 0) throw err(4000, (video ? "video" : "image") + " file is required");
        Integer slot = i(r.body, "slot_index");
        if (slot == null) for (slot = 1; fileInSlot(me, slot) != null; ) slot++;
        range(slot, 0, 20, "slot_index");
        FileRec old = fileInSlot(me, slot);
        if (old != null) removeFile(me, old);
        FileRec f = new FileRec();
        f.id = s.newId();
        f.slot = slot;
        f.contentType = video ? 1 : 0;
        f.url = putBlob(me.id, f.id, "", main);
        Part thumb = r.files.get("thumb_image");
        f.thumbUrl = !video ? f.url : thumb == null ? null : putBlob(me.id, f.id, "_thumb", thumb);
        me.files.add(f);
        return filesJson(me);
    }

    private static FileRec fileInSlot(User u, int slot) {
        return u.files.stream().filter(f -> f.slot == slot).findFirst().orElse(null);
    }

    private void removeFile(User u, FileRec f) {
        u.files.remove(f);
        s.blobs.remove(f.url);
        if (f.thumbUrl != null) s.blobs.remove(f.thumbUrl);
    }

    /** Stores the upload; returns its path relative to file_storage_url. */
    private String putBlob(int userId, int id, String suffix, Part p) {
        String name = p.filename == null ? "" : p.filename.toLowerCase(Locale.ROOT);
        String path = "files/" + userId + "/" + id + suffix + (name.contains(".") ? name.substring(name.lastIndexOf('.'))
            : p.type != null && p.type.startsWith("video") ? ".mp4" : ".jpg");
        Blob blob = new Blob();
        blob.data = p.data;
        blob.type = p.type != null && !p.type.contains("*") ? p.type : orElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
        s.blobs.put(path, blob);
        return path;
    }

    private Object setTags(User me, JsonObject b) {
        int category = num(b, "category_id");
        List<Integer> ids = ints(b, "tags");
        for (int t : ids) {
            if (t < 1 || t > TAGS.length || !TAGS[t - 1][0].equals(String.valueOf(category)))
                throw err(4000, "Tag " + t + " is not in category " + category);
        }
        me.tags.removeIf(t -> TAGS[t - 1][0].equals(String.valueOf(category)));
        me.tags.addAll(ids);
        return map("tags", tagsJson(me, me));
    }

    // ---- matching, ratings, radar ----

    /** Unrated, unblocked others by the body's search fields (stored preference where absent), nearest first. */
    private Object matching(User me, JsonObject b) {
        Integer g = orElse(i(b, "search_gender"), me.sGender), from = orElse(i(b, "search_from_age"), me.sFrom);
        Integer to = orElse(i(b, "search_to_age"), me.sTo), radius = orElse(i(b, "search_radius"), me.sRadius);
        // as in edit: the app always sends the two use_advanced_* flags and tag_ids, so only search_* keys bring a search of its own
        boolean own = b.keySet().stream().anyMatch(k -> k.startsWith("search_"));
        boolean adv = own && b.has("use_advanced_search_location_and_radius") ? bool(b, "use_advanced_search_location_and_radius") : me.advLoc;
        boolean advTags = own && b.has("use_advanced_search_tags") ? bool(b, "use_advanced_search_tags") : me.advTags;
        List<Integer> tagIds = own && b.has("tag_ids") ? ints(b, "tag_ids") : me.sTags;
        Double lat = me.lat, lng = me.lng, sLat = orElse(d(b, "search_latitude"), me.sLat), sLng = orElse(d(b, "search_longitude"), me.sLng);
        if (adv && sLat != null && sLng != null) {
            if (lat != null && km(lat, lng, sLat, sLng) > 1) needLocationRight(me);
            lat = sLat;
            lng = sLng;
        }
        Double cLat = lat, cLng = lng;
        int skip = Math.max(0, orElse(i(b, "skip"), 0)), take = Math.max(0, orElse(i(b, "take"), 150));
        return s.users.values().stream()
            .filter(u -> u.id != me.id && !u.support && !blockedEither(me, u))
            .filter(u -> s.ratings.stream().noneMatch(x -> x.from == me.id && x.to == u.id))
            .filter(u -> g == null || g == 2 || u.gender == g)
            .filter(u -> (from == null || u.age >= from) && (to == null || u.age <= to))
            .filter(u -> !advTags || tagIds.isEmpty() || tagIds.stream().anyMatch(u.tags::contains))
            .filter(u -> radius == null || cLat == null || (u.lat != null && km(cLat, cLng, u.lat, u.lng) <= radius))
            .sorted(Comparator.comparingDouble(u -> cLat == null || u.lat == null ? Double.MAX_VALUE : km(cLat, cLng, u.lat, u.lng)))
            .skip(skip).limit(take).map(u -> userJson(u, me)).toList();
    }

    /** {rates:[{user_id, value}]}: value 0 nope, >0 like; the latest swipe per user counts. */
    private Object rates(User me, JsonObject b) {
        JsonArray list = b.has("rates") && b.get("rates").isJsonArray() ? b.getAsJsonArray("rates") : new JsonArray();
        List<Object> matched = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            User u = other(me, i(o, "user_id"), "user_id");
            int value = num(o, "value") > 0 ? 1 : 0;
            Rating r = s.ratings.stream().filter(x -> x.from == me.id && x.to == u.id && x.value <= 1).findFirst().orElse(null);
            if (r == null) rating(me, u, value, null);
            else r.value = value;
            Match m = checkMatch(me, u);
            if (m != null) matched.add(map("user_id", u.id, "conversation_id", m.conversationId));
        }
        return map("matches", matched);
    }

    private Rating rating(User from, User to, int value, String text) {
        Rating r = new Rating();
        r.id = s.newId();
        r.from = from.id;
        r.to = to.id;
        r.value = value;
        r.text = text;
        s.ratings.add(r);
        return r;
    }

    /** Mutual positive ratings make a match with a conversation; returns it only when new. */
    private Match checkMatch(User a, User b) {
        if (!likes(a, b) || !likes(b, a) || match(a.id, b.id) != null) return null;
        Match m = new Match();
        m.id = s.newId();
        m.a = a.id;
        m.b = b.id;
        Conversation c = conversation(a.id, b.id);
        m.conversationId = (c != null ? c : newConversation(a.id, b.id)).id;
        s.matches.add(m);
        pushMatch(a, b, m);
        pushMatch(b, a, m);
        return m;
    }

    /** The match push (notification_type 1) to receiver: sender is the one matched with. */
    private void pushMatch(User receiver, User sender, Match m) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("notification_type", "1");
        data.put("title", "It's a match!");
        data.put("description", "You and " + sender.username + " like each other.");
        data.put("conversation_id", "" + m.conversationId);
        for (User u : List.of(sender, receiver)) {
            String side = u == sender ? "sender_" : "receiver_";
            FileRec photo = fileInSlot(u, 1);
            data.put(side + "user_id", "" + u.id);
            data.put(side + "username", u.username);
            data.put(side + "age", "" + u.age);
            if (photo != null) data.put(side + "profile_image_url", photo.url);
            if (photo != null) data.put(side + "profile_image_thumb_url", photo.thumbUrl);
        }
        data.put("receiver_chat_status", "" + canWrite(s.conversations.get(m.conversationId), receiver.id));
        s.pushes.computeIfAbsent(receiver.id, k -> new ArrayList<>()).add(data);
    }

    private boolean likes(User a, User b) {
        return s.ratings.stream().anyMatch(x -> x.from == a.id && x.to == b.id && x.value > 0);
    }

    /** Everyone within search_radius km of the given point (a point away from one's place needs 4033 rights). */
    private Object radar(User me, JsonObject b) {
        int radius = num(b, "search_radius");
        Double lat = d(b, "search_latitude"), lng = d(b, "search_longitude");
        if (lat == null || lng == null) {
            lat = me.lat;
            lng = me.lng;
        } else if (me.lat != null && km(me.lat, me.lng, lat, lng) > 1) {
            needLocationRight(me);
        }
        if (lat == null) throw err(4000, "No location: send search_latitude/search_longitude or set a profile place");
        double cLat = lat, cLng = lng;
        return s.users.values().stream()
            .filter(u -> u.id != me.id && !u.support && u.lat != null && !blockedEither(me, u) && km(cLat, cLng, u.lat, u.lng) <= radius)
            .sorted(Comparator.comparingDouble(u -> km(cLat, cLng, u.lat, u.lng)))
            .map(u -> {
                Map<String, Object> m = userJson(u, me);
                m.put("distance", round(km(cLat, cLng, u.lat, u.lng)));
                m.put("bearing", round(bearing(cLat, cLng, u.lat, u.lng)));
                return m;
            }).toList();
    }

    /** Likes (value 1) or gifts (2 superlike, 3 rose, 4 YouGiver) received; listing marks them seen (roses: see/rose). */
    private Object received(User me, Req r, IntPredicate kind) {
        List<Rating> shown = page(receivedRatings(me, kind), r);
        var out = shown.stream().map(x -> ratingJson(x, me)).toList();
        shown.stream().filter(x -> x.value != 3).forEach(x -> x.seen = true);
        return out;
    }

    private List<Rating> receivedRatings(User me, IntPredicate kind) {
        return s.ratings.stream().filter(x -> x.to == me.id && kind.test(x.value))
            .filter(x -> s.users.containsKey(x.from) && !blockedEither(me, s.users.get(x.from)))
            .sorted(Comparator.comparingInt((Rating x) -> x.id).reversed()).toList();
    }

    /** Removes the match and its conversation; the caller's like becomes a nope, so they do not re-match. */
    private Object unmatch(User me, User u) {
        Match m = match(me.id, u.id);
        if (m == null) throw err(4004, "You are not matched with this user");
        s.ratings.stream().filter(x -> x.from == me.id && x.to == u.id && x.value == 1).forEach(x -> x.value = 0);
        Conversation c = s.conversations.get(m.conversationId);
        if (c != null) deleteConversation(c);
        s.matches.remove(m);
        return ok("Unmatched");
    }

    // ---- subscriptions ----

    private Object buy(User me, JsonObject b) {
        String product = text(b, "product_id"), tx = text(b, "transaction_id");
        int[] p = PRODUCTS.get(product);
        if (p == null) throw err(4000, "Unknown product " + product);
        if (s.purchases.stream().anyMatch(x -> tx.equals(x.get("transaction_id")))) throw err(4031, "This purchase was already redeemed");
        s.purchases.add(map("user_id", me.id, "product_id", product, "transaction_id", tx,
            "transaction_token", str(b, "transaction_token"), "device_os", str(b, "device_os"), "created_at", now()));
        credit(me, p[0], p[1], p[2]);
        return subsJson(me);
    }

    private static void credit(User u, int type, int amount, int days) {
        Sub sub = u.subs.computeIfAbsent(type, t -> new Sub());
        sub.type = type;
        sub.amount += amount;
        sub.created = now();
        if (days > 0) sub.expires = Math.max(now(), orElse(sub.expires, 0L)) + days * DAY;
    }

    /** {item_id, params:{user_with, text}}: spends one credit of that type (4034 chat, 4030 others when none left). */
    private Object use(User me, JsonObject b) {
        int item = num(b, "item_id");
        JsonObject params = b.has("params") && b.get("params").isJsonObject() ? b.getAsJsonObject("params") : new JsonObject();
        User u = other(me, i(params, "user_with"), "params.user_with");
        if (blockedEither(me, u)) throw err(4040, "This user is blocked");
        Conversation c = conversation(me.id, u.id);
        switch (item) {
            case 1 -> { // chat: the caller may write to user_with for 30 days
                if (c != null && canWrite(c, me.id)) return subsJson(me);
                spend(me, 1, 4034, "No chat credit left");
                if (c == null) c = newConversation(me.id, u.id);
                c.writableUntil.put(me.id, now() + 30 * DAY);
            }
            case 3 -> { // who liked me: unblur user_with's likes
                spend(me, 3, 4030, "No who-liked-me credit left");
                me.unblurred.add(u.id);
            }
            case 4, 6 -> { // superlike / rose (with text)
                spend(me, item, 4030, item == 4 ? "No superlike left" : "No rose left");
                rating(me, u, item == 4 ? 2 : 3, item == 6 ? str(params, "text") : null);
                checkMatch(me, u);
            }
            case 7 -> { // chat partner: user_with may reply without own credit
                if (c == null) throw err(477, "The conversation does not exist");
                if (canWrite(c, u.id)) throw err(4042, "Your partner can already reply");
                spend(me, 7, 4030, "No chat partner credit left");
                c.writableUntil.put(u.id, now() + 30 * DAY);
            }
            default -> throw err(4000, "Item " + item + " cannot be used");
        }
        return subsJson(me);
    }

    private static void spend(User me, int type, int code, String message) {
        Sub sub = me.subs.get(type);
        if (sub == null || sub.amount <= 0) throw err(code, message);
        sub.amount--;
    }

    // ---- conversations and messages ----

    /** Latest `limit` messages, or those after / before message_id; oldest first. */
    private Object messages(User me, JsonObject b) {
        Conversation c = conv(me, b);
        int limit = Math.min(200, Math.max(1, orElse(i(b, "limit"), 50)));
        Integer id = i(b, "message_id");
        boolean paged = id != null && b.has("after"), after = bool(b, "after");
        List<Message> all = s.messages.stream().filter(m -> m.conv == c.id && (!paged || (after ? m.id > id : m.id < id))).toList();
        List<Message> out = paged && after ? all.subList(0, Math.min(limit, all.size())) : all.subList(Math.max(0, all.size() - limit), all.size());
        return out.stream().map(this::messageJson).toList();
    }

    /** Multipart uuid, conversation_id, content_type (0 text "message", else file "image"). */
    private Object send(User me, Req r) {
        JsonObject b = r.body;
        Conversation c = conv(me, b);
        User u = s.users.get(c.other(me.id));
        if (!c.blockedBy.isEmpty() || blockedEither(me, u)) throw err(4040, "This conversation is blocked");
        if (c.admin) throw err(4003, "The support conversation is read-only");
        String uuid = orElse(str(b, "uuid"), UUID.randomUUID().toString());
        Message dup = s.messages.stream().filter(m -> m.conv == c.id && uuid.equals(m.uuid)).findFirst().orElse(null);
        if (dup != null) return messageJson(dup);
        if (!canWrite(c, me.id)) throw err(4034, "You need a chat credit to write in this conversation");
        int type = orElse(i(b, "content_type"), 0);
        String text = str(b, "message");
        Part image = r.files.get("image");
        if (type == 0 ? text == null || text.isBlank() : image == null || image.data.length == 0)
            throw err(4000, type == 0 ? "message is required" : "image file is required");
        Map<String, Object> json = messageJson(addMessage(c, me.id, uuid, type, type == 0 ? text : null, type == 0 ? null : image));
        if (hub != null) hub.emit("laravel_database_conversation_channel:" + c.id, json, me.id, u.id);
        return json;
    }

    private Message addMessage(Conversation c, int sender, String uuid, int type, String text, Part image) {
        Message m = new Message();
        m.id = s.newId();
        m.uuid = uuid;
        m.conv = c.id;
        m.sender = sender;
        m.receiver = c.other(sender);
        m.contentType = type;
        m.text = text;
        if (image != null) m.fileUrl = putBlob(sender, m.id, "", image);
        m.at = now();
        s.messages.add(m);
        return m;
    }

    /** Deleting a conversation (by either side, or by unmatch) also removes its match; later use gives 477. */
    private void deleteConversation(Conversation c) {
        s.conversations.remove(c.id);
        s.messages.stream().filter(m -> m.conv == c.id && m.fileUrl != null).forEach(m -> s.blobs.remove(m.fileUrl));
        s.messages.removeIf(m -> m.conv == c.id);
        s.matches.removeIf(m -> m.conversationId == c.id);
    }

    /** The conversation named by conversation_id, or 477 when it is gone or not the caller's. */
    private Conversation conv(User me, JsonObject b) {
        Conversation c = s.conversations.get(num(b, "conversation_id"));
        if (c == null || !c.has(me.id) || !s.users.containsKey(c.other(me.id))) throw err(477, "This conversation no longer exists");
        return c;
    }

    /** The support account writes text to the user in their admin conversation (both made on first use). */
    synchronized void supportMessage(int userId, String text) {
        User support = s.users.values().stream().filter(u -> u.support).findFirst().orElseGet(() -> {
            User u = new User();
            u.id = s.newId();
            u.support = true;
            u.username = u.firstName = "Support";
            u.regType = "E";
            s.users.put(u.id, u);
            return u;
        });
        Conversation c = conversation(support.id, userId);
        if (c == null) {
            c = newConversation(support.id, userId);
            c.admin = true;
        }
        addMessage(c, support.id, UUID.randomUUID().toString(), 0, text, null);
    }

    private Conversation newConversation(int a, int b) {
        Conversation c = new Conversation();
        c.id = s.newId();
        c.a = a;
        c.b = b;
        c.at = now();
        s.conversations.put(c.id, c);
        return c;
    }

    private Conversation conversation(int a, int b) {
        return s.conversations.values().stream().filter(c -> a != b && c.has(a) && c.has(b)).findFirst().orElse(null);
    }

    private static boolean canWrite(Conversation c, int user) {
        return c.writableUntil.getOrDefault(user, 0L) > now();
    }

    private Match match(int a, int b) {
        return s.matches.stream().filter(m -> (m.a == a && m.b == b) || (m.a == b && m.b == a)).findFirst().orElse(null);
    }

    private List<Match> myMatches(User me) {
        return s.matches.stream().filter(m -> m.a == me.id || m.b == me.id).sorted(Comparator.comparingInt((Match m) -> -m.id)).toList();
    }

    /** Conversations someone wrote in: the app's conversation items need a latest message. */
    private List<Conversation> myConversations(User me) {
        return s.conversations.values().stream().filter(c -> c.has(me.id) && lastMessage(c) != null)
            .sorted(Comparator.comparingLong((Conversation c) -> lastMessage(c) == null ? c.at : lastMessage(c).at).reversed()).toList();
    }

    private Message lastMessage(Conversation c) {
        Message last = null;
        for (Message m : s.messages) if (m.conv == c.id) last = m;
        return last;
    }

    private boolean unseen(Conversation c, User me) {
        return s.messages.stream().anyMatch(m -> m.conv == c.id && m.receiver == me.id && !m.seen);
    }

    /** not_seen counts plus the 10 newest likes, gifts, conversations and matches. */
    private Object dashboard(User me) {
        List<Rating> likes = receivedRatings(me, v -> v == 1), gifts = receivedRatings(me, v -> v >= 2);
        List<Match> matches = myMatches(me);
        List<Conversation> convs = myConversations(me);
        return map("not_seen", map("likes", likes.stream().filter(x -> !x.seen).count(),
                "gifts", gifts.stream().filter(x -> !x.seen).count(),
                "matches", matches.stream().filter(m -> !m.seenBy.contains(me.id)).count(),
                "conversations", convs.stream().filter(c -> unseen(c, me)).count()),
            "likes", likes.stream().limit(10).map(x -> ratingJson(x, me)).toList(),
            "gifts", gifts.stream().limit(10).map(x -> ratingJson(x, me)).toList(),
            "conversations", convs.stream().limit(10).map(c -> conversationJson(c, me)).toList(),
            "matches", matches.stream().limit(10).map(x -> matchJson(x, me)).toList());
    }

    // ---- JSON views (dates in epoch seconds, as the app's Gson date adapter reads them) ----

    Map<String, Object> userJson(User u, User me) {
        boolean self = u.id == me.id, far = !self && me.lat != null && u.lat != null;
        Conversation c = self ? null : conversation(me.id, u.id);
        Map<String, Object> m = map("id", u.id, "login_provider_id", self ? u.providerId : null, "username", u.username,
            "about_me", u.aboutMe, "age", u.age, "body_id", u.bodyId,
            "bodyName", u.bodyId == null ? null : BODIES[u.bodyId - 1], "email", self ? u.email : null,
            "first_name", u.firstName, "gender", u.gender, "height", u.height, "last_name", u.lastName,
            "distance", far ? round(km(me.lat, me.lng, u.lat, u.lng)) : null,
            "bearing", far ? round(bearing(me.lat, me.lng, u.lat, u.lng)) : null,
            "latitude", u.lat, "longitude", u.lng, "place_id", u.placeId, "city", u.city, "country", u.country,
            "registration_type", u.regType, "status", 1, "partner_chat_status", c != null && canWrite(c, u.id),
            "blocked", me.blocked.contains(u.id), "isRated", s.ratings.stream().anyMatch(x -> x.from == me.id && x.to == u.id),
            "conversation_id", c == null ? null : c.id, "profile_files", filesJson(u), "tags", tagsJson(u, me));
        if (self) {
            m.put("subscriptions", subsJson(u));
            m.put("search_preference", map("search_from_age", u.sFrom, "search_to_age", u.sTo, "search_gender", u.sGender,
                "search_radius", u.sRadius, "search_place_name", u.sPlace, "search_latitude", u.sLat, "search_longitude", u.sLng,
                "use_advanced_search_location_and_radius", u.advLoc, "use_advanced_search_tags", u.advTags, "tag_ids", u.sTags));
        }
        return m;
    }

    private List<?> filesJson(User u) {
        return u.files.stream().sorted(Comparator.comparingInt(f -> f.slot)).map(f -> map("id", f.id,
            "content_type", f.contentType, "file_url", f.url, "slot_index", f.slot, "thumb_file_url", f.thumbUrl)).toList();
    }

    /** [{id: index + 1, name}] */
    private static List<?> named(String[] names) {
        return IntStream.range(0, names.length).mapToObj(k -> map("id", k + 1, "name", names[k])).toList();
    }

    private Map<String, Object> tagJson(int id, boolean equal) {
        String[] t = TAGS[id - 1];
        return map("id", id, "name", t[1], "tag_category_id", Integer.parseInt(t[0]), "isSelected", true, "isEqual", equal);
    }

    private List<?> tagsJson(User u, User me) {
        return u.tags.stream().map(id -> tagJson(id, u.id != me.id && me.tags.contains(id))).toList();
    }

    private List<?> subsJson(User u) {
        return u.subs.values().stream().map(x -> map("subscription_item_id", x.type, "user_id", u.id,
            "amount", x.amount, "expiration_date", x.expires, "created_at", x.created)).toList();
    }

    /** Likes stay blurred until unlocked with a who-liked-me credit or premium. */
    private Map<String, Object> ratingJson(Rating r, User me) {
        boolean blurred = r.value == 1 && !me.unblurred.contains(r.from) && !active(me, 5);
        return map("id", r.id, "value", r.value, "blurred", blurred ? 1 : 0, "seen", r.seen ? 1 : 0, "text", r.text,
            "user", userJson(s.users.get(r.from), me));
    }

    private Map<String, Object> matchJson(Match x, User me) {
        User u = s.users.get(x.a == me.id ? x.b : x.a);
        return map("id", x.id, "seen", x.seenBy.contains(me.id) ? 1 : 0, "is_blocked", blockedEither(me, u) ? 1 : 0,
            "conversation_id", x.conversationId, "user", userJson(u, me));
    }

    private Map<String, Object> conversationJson(Conversation c, User me) {
        User u = s.users.get(c.other(me.id));
        Long until = c.writableUntil.get(me.id);
        Message last = lastMessage(c);
        return map("id", c.id, "user", userJson(u, me), "userId", me.id, "is_admin_conversation", c.admin,
            "is_blocked", !c.blockedBy.isEmpty() || blockedEither(me, u), "seen", unseen(c, me) ? 0 : 1,
            "latest_message", last == null ? null : messageJson(last), "expiration_date", until,
            "days_before_expiration", until == null ? null : (int) Math.max(0, (until - now()) / DAY));
    }

    /** MessageModel; also the socket payload. */
    Map<String, Object> messageJson(Message x) {
        User sender = s.users.get(x.sender);
        FileRec avatar = sender == null ? null : fileInSlot(sender, 1);
        return map("id", x.id, "uuid", x.uuid, "conversation_id", x.conv, "sender_user_id", x.sender,
            "content_type", x.contentType, "message", x.text, "title", null, "message_type", 0,
            "file_url", x.fileUrl, "thumb_file_url", x.fileUrl, "seen", x.seen ? 1 : 0, "receiver_user_id", x.receiver,
            "auth_profile_image", avatar == null ? null : avatar.url, "auth_profile_thumb", avatar == null ? null : avatar.thumbUrl,
            "created_at", x.at);
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < keyValues.length; k += 2) m.put((String) keyValues[k], keyValues[k + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message, Object... extra) {
        Map<String, Object> m = map("message", message);
        m.putAll(map(extra));
        return m;
    }

    static ApiError err(int code, String message) {
        return new ApiError(code == 401 ? 401 : 400, code, message);
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    private User other(User me, Integer id, String field) {
        User u = s.users.get(need(id, field));
        if (u == null || u.id == me.id) throw err(4004, "User not found");
        return u;
    }

    private User userByEmail(String email) {
        return s.users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    private static boolean blockedEither(User a, User b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    /** Query skip / take (default 0 / 150). */
    private static <T> List<T> page(List<T> list, Req r) {
        int skip = Integer.parseInt(r.query.getOrDefault("skip", "0")), take = Integer.parseInt(r.query.getOrDefault("take", "150"));
        return list.stream().skip(Math.max(0, skip)).limit(Math.max(0, take)).toList();
    }

    /** Numbers may come as 18, 18.0 (the app's Map round trip) or "18" (multipart). */
    static Integer i(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? null : (int) Math.round(v);
    }

    static Double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? null : e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        String v = str(o, k);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1") || v.equals("1.0"));
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add((int) Math.round(x.getAsDouble()));
        return out;
    }

    static int num(JsonObject o, String k) { return need(i(o, k), k); }

    static String text(JsonObject o, String k) { return need(str(o, k), k); }

    static <T> T need(T v, String field) {
        if (v == null) throw err(4000, field + " is required");
        return v;
    }

    static <T> T orElse(T v, T fallback) { return v == null ? fallback : v; }

    static int range(int v, int min, int max, String field) {
        if (v < min || v > max) throw err(4000, field + " must be between " + min + " and " + max);
        return v;
    }

    /** Haversine distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2), x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static double round(double v) { return Math.round(v * 10) / 10.0; }

    // ---- seed data ----

    /** Seed users (password BackendServer.SEED_PASSWORD) with 3 credits of each consumable; Anna and Ben matched. */
    private void seed() {
        for (Object[] row : SEEDS) {
            User u = new User();
            u.id = s.newId();
            u.email = (String) row[0];
            u.password = BackendServer.SEED_PASSWORD;
            u.username = u.firstName = (String) row[1];
            u.gender = (int) row[2];
            u.age = (int) row[3];
            setPlace(u, (double) row[6], (double) row[7], row[4] + ", " + row[5], "seed-" + u.id);
            u.sGender = (int) row[8];
            u.sFrom = (int) row[9];
            u.sTo = (int) row[10];
            u.sRadius = 800;
            u.regType = "E";
            u.aboutMe = "Hi, I am " + u.username + " from " + u.city + ".";
            u.bodyId = 1 + u.id % BODIES.length;
            u.height = (u.gender == 0 ? 175 : 160) + 2 * u.id;
            u.tags.addAll(List.of(1 + u.id % 4, 5 + u.id % 4, 9 + u.id % 4));
            for (int type : new int[]{1, 3, 4, 6, 7}) credit(u, type, 3, 0);
            s.users.put(u.id, u);
        }
        User anna = s.users.get(1), ben = s.users.get(2);
        rating(ben, anna, 1, null);
        rating(anna, ben, 1, null);
        Conversation c = s.conversations.get(checkMatch(anna, ben).conversationId);
        spend(ben, 1, 4034, "");
        c.writableUntil.put(ben.id, now() + 30 * DAY);
        addMessage(c, ben.id, UUID.randomUUID().toString(), 0, "Hi Anna, nice to match with you!", null);
    }
}
