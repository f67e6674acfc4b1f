package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the district server stand-in: the guiding lions (clubguid/...), today's birthdays and
 * anniversaries (members/bday_today, members/aday_today), the governor's current schedule
 * (schedules/current), the activity gallery (Activities/activity_gallery), the clubs
 * (clubs/retrive; with a session's era-token, the member's own club, as ClubAdminRoutes says) and
 * the district's YouTube channel (clubs/getdistrictinfo). "Today" is the
 * server's clock. A guiding lion is a member whose post has post_type "guiding_lion" and names the
 * two clubs guided (club1_no, club2_no). Dates are yyyy-MM-dd; a schedule item is current from its
 * sch_from to its sch_to; an activity carries its club_no, activity_date and images.
 */
class TodayRoutes {
    private static final String CHANNEL_URL = "https://www.youtube.com/channel/";
    private final DistrictServer server;

    TodayRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("clubguid/retrive", false, call -> rows(guidingLions(), "No guiding lions found."));
        server.route("members/bday_today", false, call -> rows(membersOfToday("mem_dob"), "No birthdays today."));
        server.route("members/aday_today", false, call -> rows(membersOfToday("mem_anniversary"), "No anniversaries today."));
        server.route("schedules/current", false, call -> rows(currentSchedule(), "No schedule for today."));
        server.route("Activities/activity_gallery", false, call -> rows(activitiesOfMonth(call.field("month")),
                "No activities in this month."));
        server.route("clubs/retrive", false, call -> call.token == null ? rows(clubs(), "No clubs found.")
                : ClubAdminRoutes.ownClub(server, call));
        server.route("clubs/getdistrictinfo", false, call -> districtInfo());
    }

    /** One row for each guiding_lion post: its holder, the office and the two clubs' names; by name. */
    private List<JsonObject> guidingLions() {
        List<JsonObject> rows = new ArrayList<>();
        server.eachPost("guiding_lion", (member, post) -> {
            JsonObject row = MemberRoutes.publicView(server, member);
            row.addProperty("gid", text(member, "mem_no") + "-" + text(post, "club1_no"));
            row.addProperty("mem_type", text(post, "port_name"));
            for (String club : new String[] {"club1", "club2"}) {
                row.addProperty(club + "_no", text(post, club + "_no"));
                row.addProperty(club, server.clubName(text(post, club + "_no")));
            }
            rows.add(row);
        });
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "mem_name")));
        return rows;
    }

    /** The members whose date in the field falls on today's month and day, by name. */
    private List<JsonObject> membersOfToday(String field) {
        String today = LocalDate.now().toString().substring(4);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            String date = text(member, field);
            if (date.length() >= 10 && date.substring(4, 10).equals(today)) rows.add(MemberRoutes.publicView(server, member));
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "mem_name")));
        return rows;
    }

    /** The schedule items whose days, sch_from to sch_to, include today; by start. */
    private List<JsonObject> currentSchedule() {
        String today = LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("schedules")) {
            JsonObject item = element.getAsJsonObject();
            if (text(item, "sch_from").compareTo(today) <= 0 && text(item, "sch_to").compareTo(today) >= 0) rows.add(item.deepCopy());
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "sch_from"))
                .thenComparingInt(row -> Integer.parseInt(text(row, "sch_id"))));
        return rows;
    }

    /** The activities dated in the month (yyyy-MM) with their club's name, newest first. */
    private List<JsonObject> activitiesOfMonth(String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (month.length() != 7 || !text(activity, "activity_date").startsWith(month + "-")) continue;
            JsonObject row = activity.deepCopy();
            row.addProperty("club_name", server.clubName(text(activity, "club_no")));
            if (!row.has("images")) row.add("images", new JsonArray());
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "activity_date")).reversed());
        return rows;
    }

    private List<JsonObject> clubs() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("clubs")) rows.add(element.getAsJsonObject().deepCopy());
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "club_name")));
        return rows;
    }

    /** The district's name and its channel's address (a channel id is made an address). */
    private JsonObject districtInfo() {
        String channel = text(server.data, "youtube_channel");
        if (channel.isEmpty()) return DistrictServer.answer(false, "The district has no YouTube channel.");
        JsonObject info = new JsonObject();
        info.addProperty("dist_name", text(server.data, "district"));
        info.addProperty("dis_youtubechannel", channel.startsWith("http") ? channel : CHANNEL_URL + channel);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", info);
        return answer;
    }
}
