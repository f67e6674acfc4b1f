package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the district server stand-in: the governor's programs (programs/insert|update|remove;
 * programs/retrive is in InfoRoutes) and schedules (schedules/...), the district's totals
 * (governor/totals), a club's President, Secretary and Treasurer (clubs/pst) and the zone
 * chairpersons an officer oversees (officer/myzones).
 *
 * Who may change programs and schedules: a member with a district post (port_level "1"). What an
 * officer oversees follows from the member's posts: an rc, ras or gat post its region_id, a zc
 * post its zone_id, a guiding_lion post its club1_no and club2_no, a club post (president,
 * secretary, treasurer or port_level "3") the member's own club, any other post the whole
 * district.
 */
class DistrictOfficeRoutes {
    private final DistrictServer server;

    DistrictOfficeRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("programs/insert", true, call -> saveProgram(call, null));
        server.route("programs/update", true, call -> saveProgram(call, call.field("progid")));
        server.route("programs/remove", true, call -> remove(call, "programs", "prog_id", "progid", "Program"));
        server.route("schedules/retrive", true, this::schedules);
        server.route("schedules/insert", true, call -> saveSchedule(call, null));
        server.route("schedules/update", true, call -> saveSchedule(call, call.field("schid")));
        server.route("schedules/remove", true, call -> remove(call, "schedules", "sch_id", "schid", "Schedule"));
        server.route("governor/totals", true, this::totals);
        server.route("clubs/pst", true, this::clubPst);
        server.route("officer/myzones", true, this::zones);
    }

    private static List<JsonObject> posts(JsonObject member) {
        List<JsonObject> posts = new ArrayList<>();
        if (member != null && member.has("posts")) member.getAsJsonArray("posts").forEach(post -> posts.add(post.getAsJsonObject()));
        return posts;
    }

    private static boolean districtOfficer(JsonObject member) {
        return posts(member).stream().anyMatch(post -> text(post, "port_level").equals("1"));
    }

    private static String kind(JsonObject post) {
        String type = text(post, "post_type").toLowerCase(Locale.ROOT);
        if (type.equals("rc") || type.equals("ras") || type.equals("gat")) return "region";
        if (type.equals("zc")) return "zone";
        if (type.equals("guiding_lion")) return "guide";
        if (type.equals("president") || type.equals("secretary") || type.equals("treasurer")
                || text(post, "port_level").equals("3")) return "club";
        return "district";
    }

    /** Whether the member's posts oversee the club (see the class comment). */
    static boolean oversees(JsonObject member, JsonObject club) {
        for (JsonObject post : posts(member)) {
            switch (kind(post)) {
                case "region":
                    if (!text(post, "region_id").isEmpty() && text(post, "region_id").equals(text(club, "region_id"))) return true;
                    break;
                case "zone":
                    if (!text(post, "zone_id").isEmpty() && text(post, "zone_id").equals(text(club, "zone_id"))) return true;
                    break;
                case "guide":
                    if (text(club, "club_no").equals(text(post, "club1_no")) || text(club, "club_no").equals(text(post, "club2_no"))) return true;
                    break;
                case "club":
                    if (text(club, "club_no").equals(text(member, "mem_clubno"))) return true;
                    break;
                default:
                    return true;
            }
        }
        return false;
    }

    /** Whether the member's posts oversee the zone: a district post, its region's or its own zc post. */
    private static boolean overseesZone(JsonObject member, JsonObject zone) {
        for (JsonObject post : posts(member)) {
            String kind = kind(post);
            if (kind.equals("district")) return true;
            if (kind.equals("region") && !text(post, "region_id").isEmpty() && text(post, "region_id").equals(text(zone, "region_id"))) return true;
            if (kind.equals("zone") && text(post, "zone_id").equals(text(zone, "zone_id"))) return true;
        }
        return false;
    }

    private static boolean isDate(String value) {
        try {
            LocalDate.parse(value);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private String nextId(String collection, String field) {
        long max = 0;
        for (JsonElement element : server.list(collection)) {
            try {
                max = Math.max(max, Long.parseLong(text(element.getAsJsonObject(), field)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * Adds a program (id null) or changes one: prog_name, prog_desc, prog_date (yyyy-MM-dd),
     * prog_type (DG or IP) and an optional photo, kept and named in prog_photo. A new program
     * belongs to the current year; a change without a photo keeps the old one.
     */
    private JsonObject saveProgram(DistrictServer.Call call, String id) {
        if (!districtOfficer(call.member)) return DistrictServer.answer(false, "Only district officers can change the governor's programs.");
        JsonObject program = id == null ? new JsonObject() : server.find("programs", "prog_id", id);
        if (program == null) return DistrictServer.answer(false, "No program found.");
        String name = call.field("prog_name").trim();
        String type = call.field("prog_type").toUpperCase(Locale.ROOT);
        if (name.isEmpty()) return DistrictServer.answer(false, "Please enter the program title.");
        if (!type.equals("DG") && !type.equals("IP")) return DistrictServer.answer(false, "Please select the program type.");
        if (!isDate(call.field("prog_date"))) return DistrictServer.answer(false, "Please select the program date.");
        program.addProperty("prog_name", name);
        program.addProperty("prog_desc", call.field("prog_desc").trim());
        program.addProperty("prog_date", call.field("prog_date"));
        program.addProperty("prog_type", type);
        String photo = server.keep(call.files.get("photo"), call.fileNames.getOrDefault("photo", "program.jpg"));
        if (!photo.isEmpty() || id == null) program.addProperty("prog_photo", photo);
        if (id != null) return DistrictServer.answer(true, "Program updated successfully.");
        program.addProperty("prog_id", nextId("programs", "prog_id"));
        program.addProperty("prog_yearid", text(server.data.getAsJsonObject("year"), "year_id"));
        server.list("programs").add(program);
        return DistrictServer.answer(true, "Program added successfully.");
    }

    private JsonObject remove(DistrictServer.Call call, String collection, String idField, String param, String what) {
        if (!districtOfficer(call.member)) {
            return DistrictServer.answer(false, "Only district officers can remove the governor's " + what.toLowerCase(Locale.ROOT) + "s.");
        }
        JsonObject record = server.find(collection, idField, call.field(param));
        if (record == null) return DistrictServer.answer(false, "No " + what.toLowerCase(Locale.ROOT) + " found.");
        server.list(collection).remove(record);
        return DistrictServer.answer(true, what + " deleted successfully.");
    }

    /** One schedule item (schid), or all of them by start date and id; no items is an empty list. */
    private JsonObject schedules(DistrictServer.Call call) {
        if (!call.field("schid").isEmpty()) {
            JsonObject item = server.find("schedules", "sch_id", call.field("schid"));
            if (item == null) return DistrictServer.answer(false, "No schedule found.");
            JsonObject answer = DistrictServer.answer(true, "");
            answer.add("data", item.deepCopy());
            return answer;
        }
        List<JsonObject> items = new ArrayList<>();
        server.list("schedules").forEach(item -> items.add(item.getAsJsonObject().deepCopy()));
        items.sort(Comparator.comparing((JsonObject item) -> text(item, "sch_from"))
                .thenComparingLong(item -> Long.parseLong("0" + text(item, "sch_id").replaceAll("\\D", ""))));
        JsonObject answer = DistrictServer.answer(true, items.isEmpty() ? "No schedules found." : "");
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        answer.add("data", data);
        return answer;
    }

    /** Adds a schedule item (id null) or changes one: sch_from and sch_to (yyyy-MM-dd, not before sch_from), sch_desc. */
    private JsonObject saveSchedule(DistrictServer.Call call, String id) {
        if (!districtOfficer(call.member)) return DistrictServer.answer(false, "Only district officers can change the governor's schedules.");
        JsonObject item = id == null ? new JsonObject() : server.find("schedules", "sch_id", id);
        if (item == null) return DistrictServer.answer(false, "No schedule found.");
        String from = call.field("sch_from");
        String to = call.field("sch_to");
        String desc = call.field("sch_desc").trim();
        if (!isDate(from) || !isDate(to)) return DistrictServer.answer(false, "Please give the from and to dates as yyyy-mm-dd.");
        if (to.compareTo(from) < 0) return DistrictServer.answer(false, "The schedule cannot end before it starts.");
        if (desc.isEmpty()) return DistrictServer.answer(false, "Please enter a description.");
        item.addProperty("sch_from", from);
        item.addProperty("sch_to", to);
        item.addProperty("sch_desc", desc);
        if (id != null) return DistrictServer.answer(true, "Schedule updated successfully.");
        item.addProperty("sch_id", nextId("schedules", "sch_id"));
        server.list("schedules").add(item);
        return DistrictServer.answer(true, "Schedule added successfully.");
    }

    /**
     * The district's figures: members, regions and zones (their collections), cabinet members
     * (members with a post of port_level 1 or 2), clubs per club_type (Lions when none), and the
     * service activities with their activity_nobenefited added up.
     */
    private JsonObject totals(DistrictServer.Call call) {
        Map<String, Integer> clubs = new TreeMap<>();
        for (JsonElement element : server.list("clubs")) {
            String type = text(element.getAsJsonObject(), "club_type");
            clubs.merge(type.isEmpty() ? "Lions" : type, 1, Integer::sum);
        }
        JsonArray clubTotals = new JsonArray();
        clubs.forEach((type, total) -> {
            JsonObject item = new JsonObject();
            item.addProperty("club_type", type);
            item.addProperty("total", String.valueOf(total));
            clubTotals.add(item);
        });
        int cabinet = 0;
        for (JsonElement element : server.list("members")) {
            if (posts(element.getAsJsonObject()).stream().anyMatch(post -> text(post, "port_level").matches("[12]"))) cabinet++;
        }
        long benefited = 0;
        for (JsonElement element : server.list("activities")) {
            try {
                benefited += Long.parseLong(text(element.getAsJsonObject(), "activity_nobenefited").trim());
            } catch (NumberFormatException ignored) {
            }
        }
        JsonObject service = new JsonObject();
        service.addProperty("total_acts", String.valueOf(server.list("activities").size()));
        service.addProperty("total_benf", String.valueOf(benefited));
        JsonObject data = new JsonObject();
        data.addProperty("members", String.valueOf(server.list("members").size()));
        data.addProperty("region", String.valueOf(server.list("regions").size()));
        data.addProperty("zone", String.valueOf(server.list("zones").size()));
        data.addProperty("cabinate", String.valueOf(cabinet));
        data.add("clubs", clubTotals);
        data.add("service", service);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** A member as the contact rows read it, with the post's name. */
    private JsonObject contact(JsonObject member, String postName) {
        JsonObject row = MemberRoutes.publicView(server, member);
        row.addProperty("port_name", postName);
        for (String field : new String[]{"mem_name", "mem_mobile", "mem_email", "mem_photo", "mem_address", "mem_joindate", "con_mainlevel"}) {
            row.addProperty(field, text(member, field));
        }
        return row;
    }

    /** The club's President, Secretary and Treasurer (in that order), from the members' posts. */
    private JsonObject clubPst(DistrictServer.Call call) {
        String clubNo = call.field("club_no");
        if (server.find("clubs", "club_no", clubNo) == null) return DistrictServer.answer(false, "No club found with this number.");
        List<JsonObject> rows = new ArrayList<>();
        for (String office : new String[]{"president", "secretary", "treasurer"}) {
            server.eachPost(office, (member, post) -> {
                if (text(member, "mem_clubno").equals(clubNo)) rows.add(contact(member, text(post, "port_name")));
            });
        }
        return rows(rows, "No office bearers found for this club.");
    }

    /** The zone chairpersons of the zones that the officer oversees, by zone name and then by name. */
    private JsonObject zones(DistrictServer.Call call) {
        List<JsonObject> zones = new ArrayList<>();
        for (JsonElement element : server.list("zones")) {
            if (overseesZone(call.member, element.getAsJsonObject())) zones.add(element.getAsJsonObject());
        }
        zones.sort(Comparator.comparing(zone -> text(zone, "zone_name").toLowerCase(Locale.ROOT)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject zone : zones) {
            Set<JsonObject> chairs = new LinkedHashSet<>();
            server.eachPost("zc", (member, post) -> {
                if (text(post, "zone_id").equals(text(zone, "zone_id"))) chairs.add(member);
            });
            chairs.stream().sorted(Comparator.comparing(member -> text(member, "mem_name").toLowerCase(Locale.ROOT))).forEach(member -> {
                JsonObject row = contact(member, "Zone Chairperson");
                row.addProperty("zone_id", text(zone, "zone_id"));
                row.addProperty("zone_name", text(zone, "zone_name"));
                rows.add(row);
            });
        }
        return rows(rows, "No zone chairpersons found.");
    }
}
