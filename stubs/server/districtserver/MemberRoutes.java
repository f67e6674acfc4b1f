package districtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Part of the district server stand-in: members (members/...) and notifications. */
class MemberRoutes {
    private final DistrictServer server;

    MemberRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("members/retrive", false, this::member);
        server.route("notification/retrive", false, this::notifications);
    }

    /** The notifications that are not withdrawn (is_active "0"), newest noti_date first. */
    private JsonObject notifications(DistrictServer.Call call) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : server.list("notifications")) {
            JsonObject notice = element.getAsJsonObject();
            if (!notice.has("is_active") || !notice.get("is_active").getAsString().equals("0")) notices.add(notice);
        }
        if (notices.isEmpty()) return DistrictServer.answer(false, "No notification found.");
        notices.sort(Comparator.comparing((JsonObject notice) -> notice.get("noti_date").getAsString()).reversed());
        JsonArray data = new JsonArray();
        notices.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** A member's record without its password and posts, with the names of its club and city. */
    static JsonObject publicView(DistrictServer server, JsonObject member) {
        JsonObject view = member.deepCopy();
        view.remove("password");
        view.remove("posts");
        view.remove("fcmtoken");
        JsonObject club = server.find("clubs", "club_no", member.get("mem_clubno").getAsString());
        view.addProperty("club_name", club == null ? "" : club.get("club_name").getAsString());
        JsonElement cityId = member.get("mem_cityid");
        JsonObject city = cityId == null ? null : server.find("cities", "city_id", cityId.getAsString());
        view.addProperty("city_name", city == null ? "" : city.get("city_name").getAsString());
        return view;
    }

    private JsonObject member(DistrictServer.Call call) {
        JsonObject member = server.find("members", "mem_no", call.field("memberno"));
        if (member == null) return DistrictServer.answer(false, "No member found with this number.");
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", publicView(server, member));
        return answer;
    }
}
