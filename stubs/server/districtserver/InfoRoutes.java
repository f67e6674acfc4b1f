package districtserver;

import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the district server stand-in: the district's information pages, that is flag
 * salutations, pledges and resources, the DG's and International President's programs, the
 * governor's schedule by date and the blood donors among the members.
 *
 * Collections: flagsalutations {flagsalutation_id, flagsalutation_lang, flagsalutation_desc},
 * pledges {pledge_id, pledge_title, pledge_description, is_active}, resources {resource_id,
 * resource_title, resource_link, is_active, resource_type (optional)}, programs {prog_id,
 * prog_name, prog_desc, prog_type "DG" or "IP", prog_yearid, prog_date yyyy-MM-dd, prog_photo},
 * schedules {sch_id, sch_from, sch_to (yyyy-MM-dd), sch_desc}.
 */
class InfoRoutes {
    private final DistrictServer server;

    InfoRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("flagsalutation/flagsalutation", false, call ->
                listOf("flagsalutations", record -> true, byNumber("flagsalutation_id"), "No flag salutation found."));
        server.route("pledge/retrive", false, call ->
                listOf("pledges", InfoRoutes::active, byNumber("pledge_id"), "No pledge found."));
        server.route("resources/retrive", false, call ->
                listOf("resources", record -> active(record) && (call.field("type").isEmpty()
                        || call.field("type").equalsIgnoreCase(text(record, "resource_type"))),
                        byNumber("resource_id"), "No resource found."));
        server.route("programs/retrive", false, this::programs);
        server.route("schedules/schedules_by_date", false, this::schedulesByDate);
        server.route("members/member_by_bloodgroup", false, this::membersByBloodGroup);
    }


    /** A record without is_active counts as active; "0" hides it. */
    private static boolean active(JsonObject record) {
        return !text(record, "is_active").equals("0");
    }

    private static Comparator<JsonObject> byNumber(String field) {
        return Comparator.comparingLong(record -> {
            try {
                return Long.parseLong(text(record, field));
            } catch (NumberFormatException e) {
                return Long.MAX_VALUE;
            }
        });
    }

    private List<JsonObject> select(String collection, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : server.list(collection)) {
            if (filter.test(element.getAsJsonObject())) records.add(element.getAsJsonObject());
        }
        records.sort(order);
        return records;
    }

    private static JsonObject data(List<JsonObject> records, String whenNone) {
        if (records.isEmpty()) return DistrictServer.answer(false, whenNone);
        JsonArray data = new JsonArray();
        for (JsonObject record : records) data.add(record.deepCopy());
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    private JsonObject listOf(String collection, Predicate<JsonObject> filter, Comparator<JsonObject> order, String whenNone) {
        return data(select(collection, filter, order), whenNone);
    }

    /**
     * One program (progid), or the programs of the type ("DG" or "IP"; without a type both) in the
     * current year, by date, with the year's fields.
     */
    private JsonObject programs(DistrictServer.Call call) {
        if (!call.field("progid").isEmpty()) {
            JsonObject program = server.find("programs", "prog_id", call.field("progid"));
            if (program == null) return DistrictServer.answer(false, "No program found.");
            JsonObject answer = DistrictServer.answer(true, "");
            answer.add("data", program.deepCopy());
            return answer;
        }
        JsonObject year = server.data.getAsJsonObject("year");
        String yearId = text(year, "year_id");
        String type = call.field("type");
        List<JsonObject> programs = select("programs",
                record -> (type.isEmpty() || text(record, "prog_type").equalsIgnoreCase(type))
                        && text(record, "prog_yearid").equals(yearId),
                Comparator.comparing((JsonObject record) -> text(record, "prog_date")).thenComparing(byNumber("prog_id")));
        JsonObject answer = data(programs, "No programs found.");
        if (answer.has("data")) {
            for (JsonElement program : answer.getAsJsonArray("data")) {
                program.getAsJsonObject().addProperty("year_id", yearId);
                program.getAsJsonObject().addProperty("year_name", text(year, "year_name"));
                program.getAsJsonObject().addProperty("year_iscurrent", "1");
            }
        }
        return answer;
    }

    /**
     * The schedule items that start between start_date and end_date (yyyy-MM-dd, both days
     * included), by start date. A period without items is an empty list.
     */
    private JsonObject schedulesByDate(DistrictServer.Call call) {
        String start = call.field("start_date");
        String end = call.field("end_date");
        String date = "\\d{4}-\\d{2}-\\d{2}";
        if (!start.matches(date) || !end.matches(date)) {
            return DistrictServer.answer(false, "Please give the start and end dates as yyyy-mm-dd.");
        }
        List<JsonObject> items = select("schedules",
                record -> text(record, "sch_from").compareTo(start) >= 0 && text(record, "sch_from").compareTo(end) <= 0,
                Comparator.comparing((JsonObject record) -> text(record, "sch_from")).thenComparing(byNumber("sch_id")));
        JsonObject answer = DistrictServer.answer(true, items.isEmpty() ? "No schedules in this period." : "");
        JsonArray data = new JsonArray();
        for (JsonObject item : items) data.add(item.deepCopy());
        answer.add("data", data);
        return answer;
    }

    /** The members whose blood group is bg (in any case), by club name and then by name. */
    private JsonObject membersByBloodGroup(DistrictServer.Call call) {
        String group = call.field("bg").trim();
        if (group.isEmpty()) return DistrictServer.answer(false, "Please select a blood group.");
        List<JsonObject> donors = new ArrayList<>();
        for (JsonObject member : select("members", record -> text(record, "mem_bloodgroup").equalsIgnoreCase(group),
                Comparator.comparing(record -> text(record, "mem_name")))) {
            donors.add(MemberRoutes.publicView(server, member));
        }
        donors.sort(Comparator.comparing((JsonObject donor) -> text(donor, "club_name"))
                .thenComparing(donor -> text(donor, "mem_name")));
        return data(donors, "No donors found for " + group.toUpperCase() + ".");
    }
}
