package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the district server stand-in: the district's events (districtEvent/retrive: the active
 * events of the collection "events", isActive other than "0", by start date) and the clubs' dues
 * (clubdues/duesclubs: the records of the collection "dues" of the clubs that the session member's
 * role (the form's type) oversees, each with its club, by club name and the newest first).
 * President, Secretary and Treasurer see their own club's dues, RC the clubs of the regions of
 * their rc posts, ZC those of the zones of their zc posts, and PORT (a district office) every club;
 * the member must hold such a post.
 */
class EventRoutes {
    private final DistrictServer server;

    EventRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("districtEvent/retrive", false, this::events);
        server.route("clubdues/duesclubs", true, this::dues);
    }

    private JsonObject events(DistrictServer.Call call) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement element : server.list("events")) {
            JsonObject event = element.getAsJsonObject();
            if (!text(event, "isActive").equals("0")) events.add(event.deepCopy());
        }
        events.sort(Comparator.comparing(event -> text(event, "Started_Date")));
        return rows(events, "No events found.");
    }

    private JsonObject dues(DistrictServer.Call call) {
        String type = call.field("type");
        Set<String> regions = new HashSet<>();
        Set<String> zones = new HashSet<>();
        boolean holds = false;
        if (call.member.has("posts")) {
            for (JsonElement element : call.member.getAsJsonArray("posts")) {
                JsonObject post = element.getAsJsonObject();
                if (!UserRoutes.role(text(post, "post_type")).equals(type)) continue;
                holds = true;
                regions.add(text(post, "region_id"));
                zones.add(text(post, "zone_id"));
            }
        }
        if (!holds) return DistrictServer.answer(false, "You hold no post that oversees club dues.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("dues")) {
            JsonObject due = element.getAsJsonObject();
            JsonObject club = server.find("clubs", "club_no", text(due, "club_no"));
            if (club == null) continue;
            boolean mine;
            switch (type) {
                case "RC": mine = regions.contains(text(club, "region_id")); break;
                case "ZC": mine = zones.contains(text(club, "zone_id")); break;
                case "PORT": mine = true; break;
                default: mine = text(club, "club_no").equals(text(call.member, "mem_clubno"));
            }
            if (!mine) continue;
            JsonObject row = due.deepCopy();
            for (String field : new String[]{"club_id", "club_name", "club_logo", "club_est_date"}) row.addProperty(field, text(club, field));
            int count = 0;
            for (JsonElement member : server.list("members")) {
                if (text(member.getAsJsonObject(), "mem_clubno").equals(text(club, "club_no"))) count++;
            }
            row.addProperty("total_member", String.valueOf(count));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "club_name").toLowerCase(Locale.ROOT))
                .thenComparing(row -> text(row, "due_lastupdate"), Comparator.reverseOrder()));
        return rows(rows, "No dues found.");
    }
}
