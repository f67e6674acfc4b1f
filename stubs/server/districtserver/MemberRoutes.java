package districtserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Part of the district server stand-in: members (members/...) and notifications. */
class MemberRoutes {
    private final DistrictServer server;

    MemberRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("members/retrive", true, this::member);
        server.route("notification/retrive", false, call -> {
            JsonObject answer = DistrictServer.answer(true, "");
            answer.add("data", server.list("notifications"));
            return answer;
        });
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
