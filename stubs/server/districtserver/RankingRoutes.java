package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the district server stand-in: the club ranking (ranking/...). The groups are the
 * collection "rankinggroups" (group_id, group_name), newest (highest group_id) first; a club
 * belongs to the group that its rankinggroup_id names and has its ranking_points, and a group's
 * clubs come highest points first (then by name).
 */
class RankingRoutes {
    private final DistrictServer server;

    RankingRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("ranking/rankinggroup_list", true, call -> groups());
        server.route("ranking/club_by_rankinggroup", true, call -> clubs(call.field("group_id")));
    }

    private JsonObject groups() {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement element : server.list("rankinggroups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("group_id", text(group, "group_id"));
            row.addProperty("group_name", text(group, "group_name"));
            groups.add(row);
        }
        groups.sort(Comparator.comparingLong((JsonObject row) -> number(text(row, "group_id"))).reversed());
        return rows(groups, "No ranking groups found.");
    }

    private JsonObject clubs(String groupId) {
        List<JsonObject> clubs = new ArrayList<>();
        for (JsonElement element : server.list("clubs")) {
            JsonObject club = element.getAsJsonObject();
            if (groupId.isEmpty() || !text(club, "rankinggroup_id").equals(groupId)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("club_no", text(club, "club_no"));
            row.addProperty("club_name", text(club, "club_name"));
            row.addProperty("total_points", String.valueOf(number(text(club, "ranking_points"))));
            clubs.add(row);
        }
        clubs.sort(Comparator.comparingLong((JsonObject row) -> -number(text(row, "total_points")))
                .thenComparing(row -> text(row, "club_name")));
        return rows(clubs, "No clubs in this ranking group.");
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
