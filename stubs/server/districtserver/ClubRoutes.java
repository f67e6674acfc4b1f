package districtserver;

import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the district server stand-in: the directory's and an officer's clubs (officer/myclubs), a
 * club's members (members/memberByclub), the member search (members/membersearch) and the
 * magazines (magazines/retrive).
 */
class ClubRoutes {
    private final DistrictServer server;

    ClubRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("officer/myclubs", false, this::clubs);
        server.route("members/memberByclub", false, this::membersOfClub);
        server.route("members/membersearch", false, this::searchMembers);
        server.route("magazines/retrive", false, this::magazines);
    }


    private static JsonObject list(List<JsonObject> records) {
        JsonArray data = new JsonArray();
        records.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparing(record -> text(record, field).toLowerCase(Locale.ROOT));
    }

    private int memberCount(String clubNo) {
        int count = 0;
        for (JsonElement member : server.list("members")) {
            if (text(member.getAsJsonObject(), "mem_clubno").equals(clubNo)) count++;
        }
        return count;
    }

    /**
     * The clubs of one type ("Lions", the default of a club without club_type, "Lioness" or "Leo"),
     * or without a type the clubs that the session's officer oversees (DistrictOfficeRoutes), by
     * name, each with its member count.
     */
    private JsonObject clubs(DistrictServer.Call call) {
        String type = call.field("type");
        JsonObject officer = type.isEmpty() ? server.sessionMember(call.token) : null;
        if (type.isEmpty() && officer == null) return DistrictServer.answer(false, "Your session has ended. Please login again.");
        List<JsonObject> clubs = new ArrayList<>();
        for (JsonElement element : server.list("clubs")) {
            JsonObject club = element.getAsJsonObject();
            String clubType = text(club, "club_type").isEmpty() ? "Lions" : text(club, "club_type");
            if (officer != null ? !DistrictOfficeRoutes.oversees(officer, club) : !clubType.equalsIgnoreCase(type)) continue;
            JsonObject item = club.deepCopy();
            item.addProperty("total_member", String.valueOf(memberCount(text(club, "club_no"))));
            clubs.add(item);
        }
        clubs.sort(by("club_name"));
        return list(clubs);
    }

    /** The members of a club by name, as the member lists read them. */
    private JsonObject membersOfClub(DistrictServer.Call call) {
        String clubNo = call.field("clubno");
        if (server.find("clubs", "club_no", clubNo) == null) {
            return DistrictServer.answer(false, "No club found with this number.");
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (!text(member, "mem_clubno").equals(clubNo)) continue;
            JsonObject item = MemberRoutes.publicView(server, member);
            item.addProperty("club_no", clubNo);
            // the heading of a member's card: the record's own type, else the first post's name
            JsonArray posts = member.has("posts") ? member.getAsJsonArray("posts") : new JsonArray();
            if (text(item, "mem_type").isEmpty()) {
                item.addProperty("mem_type", posts.size() > 0 ? text(posts.get(0).getAsJsonObject(), "port_name") : "Member");
            }
            members.add(item);
        }
        members.sort(by("mem_name"));
        return list(members);
    }

    /** Members whose name contains the text (any case) or whose number starts with it, by name. */
    private JsonObject searchMembers(DistrictServer.Call call) {
        String name = call.field("name").trim().toLowerCase(Locale.ROOT);
        if (name.isEmpty()) return DistrictServer.answer(false, "Please enter a name to search.");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (!text(member, "mem_name").toLowerCase(Locale.ROOT).contains(name)
                    && !text(member, "mem_no").startsWith(name)) continue;
            JsonObject club = server.find("clubs", "club_no", text(member, "mem_clubno"));
            JsonObject item = new JsonObject();
            item.addProperty("mem_no", text(member, "mem_no"));
            item.addProperty("mem_name", text(member, "mem_name"));
            item.addProperty("club_no", text(member, "mem_clubno"));
            item.addProperty("club_name", club == null ? "" : text(club, "club_name"));
            found.add(item);
        }
        found.sort(by("mem_name"));
        return list(found);
    }

    /** The active magazines (mag_IsActive other than "0"), the newest first. */
    private JsonObject magazines(DistrictServer.Call call) {
        List<JsonObject> magazines = new ArrayList<>();
        for (JsonElement element : server.list("magazines")) {
            JsonObject magazine = element.getAsJsonObject();
            if (!text(magazine, "mag_IsActive").equals("0")) magazines.add(magazine.deepCopy());
        }
        magazines.sort(by("mag_date").reversed());
        return list(magazines);
    }
}
