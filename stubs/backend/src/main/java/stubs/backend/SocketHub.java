// Part of the stand-in backend for local runs and tests: the socket.io server (presence and new chat messages).
package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Clients connect with query user_id=ID. "get_online_users" {"user_ids":[...]} is answered on "online_users" with a
 * JSON array of those ids that are connected (all connected ids if none are given). A message sent through REST goes
 * to both participants' sockets on "laravel_database_conversation_channel:ID" as one MessageModel JSON object.
 */
final class SocketHub {
    private final SocketIOServer server;
    private final Map<UUID, Integer> online = new ConcurrentHashMap<>();

    SocketHub(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            Integer id = userId(client.getHandshakeData().getSingleUrlParam("user_id"));
            if (id != null) online.put(client.getSessionId(), id);
        });
        server.addDisconnectListener(client -> online.remove(client.getSessionId()));
        server.addEventListener("get_online_users", Object.class, (client, data, ack) -> {
            if (data instanceof String json && json.startsWith("{")) data = new Gson().fromJson(json, Map.class);
            Object asked = data instanceof Map<?, ?> map ? map.get("user_ids") : data;
            List<Integer> ids = new ArrayList<>(onlineUserIds());
            if (asked instanceof Collection<?> list) ids.retainAll(list.stream().map(o -> userId(String.valueOf(o))).toList());
            client.sendEvent("online_users", ids);
        });
    }

    void start() { server.start(); }

    void stop() { server.stop(); }

    Set<Integer> onlineUserIds() { return new TreeSet<>(online.values()); }

    /** Sends the event to every connected client of the given users. */
    void emit(String event, Object payload, int... userIds) {
        for (SocketIOClient client : server.getAllClients()) {
            Integer id = online.get(client.getSessionId());
            if (id != null && Arrays.stream(userIds).anyMatch(u -> u == id)) client.sendEvent(event, payload);
        }
    }

    private static Integer userId(String text) {
        try {
            return Integer.valueOf(text.trim().replaceAll("\\.0$", ""));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
