package districtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the district server stand-in: the governors (governor/retrive?type=dg|ipdg|vdg|pdg).
 * Governors are the members whose posts carry one of these post types; the term details that the
 * app shows (year, slogan, pin, photo) come from the "governors" collection, one record per
 * member number.
 */
class GovernorRoutes {
    /** The offices that one person holds, with their names for the messages. */
    private static final Map<String, String> SINGLE = Map.of("dg", "District Governor",
            "ipdg", "Immediate Past District Governor");

    private final DistrictServer server;

    GovernorRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("governor/retrive", false, this::governors);
    }

    /**
     * dg and ipdg answer the one holder as an object; vdg answers the vice governors as a list;
     * pdg answers the district's roll of governors, the current one and every past one, newest
     * term first (the app leaves out the first, the serving governor).
     */
    private JsonObject governors(DistrictServer.Call call) {
        String type = call.field("type").toLowerCase();
        JsonObject answer = DistrictServer.answer(true, "");
        if (SINGLE.containsKey(type)) {
            List<JsonObject> holders = holders(List.of(type));
            if (holders.isEmpty()) return DistrictServer.answer(false, "No " + SINGLE.get(type) + " found.");
            answer.add("data", holders.get(0));
        } else if (type.equals("vdg") || type.equals("pdg")) {
            JsonArray list = new JsonArray();
            holders(type.equals("vdg") ? List.of("vdg") : List.of("dg", "ipdg", "pdg")).forEach(list::add);
            answer.add("data", list);
        } else {
            return DistrictServer.answer(false, "Unknown governor type: " + type);
        }
        return answer;
    }

    /** The members holding a post of one of the types, newest term first, else in the data's order. */
    private List<JsonObject> holders(List<String> types) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            JsonArray posts = member.has("posts") ? member.getAsJsonArray("posts") : new JsonArray();
            for (JsonElement post : posts) {
                JsonElement postType = post.getAsJsonObject().get("post_type");
                if (postType != null && types.contains(postType.getAsString().toLowerCase())) {
                    found.add(view(server, member));
                    break;
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject g) -> g.get("year_name").getAsString()).reversed());
        return found;
    }

    /**
     * The governor of the data's current year: the record of the governors collection whose
     * year_name is the year in which the current year_name ("2026-2027") starts, with that
     * member's record as view gives it; null where there is none.
     */
    static JsonObject current(DistrictServer server) {
        String start = DistrictServer.text(server.data.getAsJsonObject("year"), "year_name").split("-")[0];
        JsonObject term = server.find("governors", "year_name", start);
        JsonObject member = term == null ? null : server.find("members", "mem_no", DistrictServer.text(term, "mem_no"));
        return member == null ? null : view(server, member);
    }

    /** The member's public record with its term details, each a string ("" where not known). */
    private static JsonObject view(DistrictServer server, JsonObject member) {
        JsonObject view = MemberRoutes.publicView(server, member);
        JsonObject term = server.find("governors", "mem_no", member.get("mem_no").getAsString());
        for (String field : new String[]{"year_name", "gov_slogan", "gov_pin", "gov_photo"}) {
            JsonElement value = term == null ? null : term.get(field);
            view.addProperty(field, value == null ? "" : value.getAsString());
        }
        if (view.get("gov_photo").getAsString().isEmpty() && member.has("mem_photo")) {
            view.addProperty("gov_photo", member.get("mem_photo").getAsString());
        }
        return view;
    }
}
