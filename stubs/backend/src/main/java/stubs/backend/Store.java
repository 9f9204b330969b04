// Part of the stand-in backend for local runs and tests: the in-memory records (users, ratings, chats, files).
package stubs.backend;

import java.util.*;

/** Plain mutable records; Api serialises all access. */
final class Store {

    static final class User {
        int id, gender, age;
        String email, password, username, firstName, lastName, aboutMe, regType, providerId;
        String placeId, city, country, pushToken, deviceOs, sPlace;
        Integer bodyId, height, sGender, sFrom, sTo, sRadius;
        Double lat, lng, sLat, sLng;
        boolean advLoc, advTags;
        /** The service's support account: writes admin conversations, is never listed or logged into. */
        boolean support;
        List<Integer> sTags = new ArrayList<>();
        final Set<Integer> tags = new TreeSet<>(), blocked = new LinkedHashSet<>();
        /** Users whose likes this user unlocked with a who-liked-me credit. */
        final Set<Integer> unblurred = new HashSet<>();
        final List<FileRec> files = new ArrayList<>();
        /** Subscription type -> credits and expiry. */
        final Map<Integer, Sub> subs = new TreeMap<>();
    }

    /** A profile photo (content type 0) or video (1). */
    static final class FileRec {
        int id, slot, contentType;
        String url, thumbUrl;
    }

    static final class Sub {
        int type, amount;
        long created;
        Long expires;
    }

    /** value: 0 nope, 1 like, 2 superlike, 3 rose (text = message), 4 YouGiver gift (text = url). */
    static final class Rating {
        int id, from, to, value;
        String text;
        boolean seen;
    }

    static final class Match {
        int id, a, b, conversationId;
        final Set<Integer> seenBy = new HashSet<>();
    }

    static final class Conversation {
        int id, a, b;
        long at;
        /** A conversation with the support account, read-only for the user. */
        boolean admin;
        final Set<Integer> blockedBy = new HashSet<>();
        /** Participant -> epoch second until which that participant may write. */
        final Map<Integer, Long> writableUntil = new HashMap<>();

        boolean has(int user) { return user == a || user == b; }

        int other(int user) { return user == a ? b : a; }
    }

    static final class Message {
        int id, conv, sender, receiver, contentType;
        String uuid, text, fileUrl;
        boolean seen;
        long at;
    }

    static final class Session {
        int userId;
        String access, refresh;
    }

    static final class Blob {
        byte[] data;
        String type;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Rating> ratings = new ArrayList<>();
    final List<Match> matches = new ArrayList<>();
    final Map<Integer, Conversation> conversations = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    /** Uploaded files by path relative to file_storage_url. */
    final Map<String, Blob> blobs = new HashMap<>();
    /** Last mail (password reset) per lower-case address. */
    final Map<String, String> mailbox = new HashMap<>();
    /** Push data messages (FCM data payloads) sent, by receiving user id. */
    final Map<Integer, List<Map<String, String>>> pushes = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), purchases = new ArrayList<>();
    private int nextId = 1;

    /** One id sequence for all records, so a record_id names one record. */
    int newId() { return nextId++; }
}
