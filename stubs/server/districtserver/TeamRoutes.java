package districtserver;

import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Part of the district server stand-in: the officers' and teams' lists (team/..., gat/...,
 * leoportfolio/...) and a region's zones and clubs down to a club's members (clubs/...,
 * ClubRoutes answers a club's members). The officers are the members whose post has the post_type asked for; a
 * post of type "rc" names its region_id, one of type "zc" its zone_id (regions and zones are
 * collections of their own), and a "gat" post without region_id belongs to the district's team.
 * The MJF list is the members whose con_mainlevel is MJF or PMJF.
 */
class TeamRoutes {
    private final DistrictServer server;

    TeamRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("team/retrive", false, this::team);
        server.route("gat/get_by_no_region", false, call -> rows(posts("gat", post -> !post.has("region_id")), row -> {
            row.addProperty("gat_title", row.get("port_name").getAsString());
            row.addProperty("gat_memno", row.get("mem_no").getAsString());
        }, "No Global Action Team members found."));
        server.route("leoportfolio/retrive_leoportfoliomem", false, call -> rows(posts("leodistrict", post -> true), row -> {
            row.addProperty("leoport_portfolioname", row.get("port_name").getAsString());
            row.addProperty("leoport_order", row.get("port_level").getAsString());
        }, "No Leo district members found."));
        server.route("clubs/get_zone_by_region", false, this::zonesOfRegion);
        server.route("clubs/get_by_region", false, call -> clubs("region_id", call.field("id")));
        server.route("clubs/get_by_zone", false, call -> clubs("zone_id", call.field("id")));
    }

    /** The holders of the posts of one type, or the MJF list for "mjf". */
    private JsonObject team(DistrictServer.Call call) {
        String type = call.field("type");
        if (!type.equalsIgnoreCase("mjf")) {
            return rows(posts(type, post -> true), row -> { }, "No members found for this list.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (text(member, "con_mainlevel").toUpperCase().endsWith("MJF")) rows.add(MemberRoutes.publicView(server, member));
        }
        return rows(rows, row -> {
            for (String field : new String[]{"con_sublevel", "con_date"}) row.addProperty(field, text(row, field));
        }, "No MJF members found.");
    }

    /** One row for each post of the type that passes the test: its holder with the post's office. */
    private List<JsonObject> posts(String type, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        server.eachPost(type, (member, post) -> {
            if (!test.test(post)) return;
            JsonObject row = MemberRoutes.publicView(server, member);
            row.addProperty("port_name", text(post, "port_name"));
            row.addProperty("port_level", text(post, "port_level"));
            if (post.has("zone_id")) addZone(row, post.get("zone_id").getAsString());
            if (post.has("region_id")) addRegion(row, post.get("region_id").getAsString());
            rows.add(row);
        });
        return rows;
    }

    /** The rows in order of office level, region, zone and name; an empty list answers the message. */
    private static JsonObject rows(List<JsonObject> rows, Consumer<JsonObject> extra, String emptyMessage) {
        if (rows.isEmpty()) return DistrictServer.answer(false, emptyMessage);
        rows.sort(Comparator.comparingInt((JsonObject row) -> DistrictServer.level(text(row, "port_level")))
                .thenComparing(row -> text(row, "region_name"))
                .thenComparing(row -> text(row, "zone_name"))
                .thenComparing(row -> text(row, "mem_name")));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            extra.accept(row);
            data.add(row);
        }
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** The region's zones by name, each with its chairperson where one holds the post. */
    private JsonObject zonesOfRegion(DistrictServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> chairs = posts("zc", post -> post.has("zone_id"));
        for (JsonElement element : server.list("zones")) {
            JsonObject zone = element.getAsJsonObject();
            if (!text(zone, "region_id").equals(call.field("id"))) continue;
            JsonObject row = null;
            for (JsonObject chair : chairs) {
                if (text(chair, "zone_id").equals(text(zone, "zone_id"))) row = chair;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("mem_name", "");
                row.addProperty("club_name", "");
                addZone(row, text(zone, "zone_id"));
            }
            rows.add(row);
        }
        if (rows.isEmpty()) return DistrictServer.answer(false, "No zones found in this region.");
        rows.sort(Comparator.comparing(row -> text(row, "zone_name")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** The clubs whose field has the id, by name, with their member counts. */
    private JsonObject clubs(String field, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("clubs")) {
            JsonObject club = element.getAsJsonObject();
            if (!text(club, field).equals(id)) continue;
            JsonObject row = club.deepCopy();
            row.addProperty("total_member", String.valueOf(server.clubMembers(text(club, "club_no")).size()));
            rows.add(row);
        }
        if (rows.isEmpty()) return DistrictServer.answer(false, "No clubs found.");
        rows.sort(Comparator.comparing(row -> text(row, "club_name")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** Adds the zone's id and name, and its region's. */
    private void addZone(JsonObject row, String zoneId) {
        JsonObject zone = server.find("zones", "zone_id", zoneId);
        row.addProperty("zone_id", zoneId);
        row.addProperty("zone_name", zone == null ? "" : text(zone, "zone_name"));
        if (zone != null && zone.has("region_id")) addRegion(row, text(zone, "region_id"));
    }

    private void addRegion(JsonObject row, String regionId) {
        JsonObject region = server.find("regions", "region_id", regionId);
        row.addProperty("region_id", regionId);
        row.addProperty("region_name", region == null ? "" : text(region, "region_name"));
    }
}
