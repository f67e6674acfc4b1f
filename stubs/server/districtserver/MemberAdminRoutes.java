package districtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the district server stand-in: a club's members as its officers keep them.
 * members/getallmember lists the members of the club named by clubno, or of the session member's
 * club, by name; members/remove removes a member (mem_no) of the session member's club;
 * members/insert adds a member from the form (multipart: mem_clubno, mem_no, mem_city = the city's
 * id, the other parts under the members' own field names, and a "photo" file), with a new mem_id
 * and a password of its own, which the member gets through users/get_password.
 */
class MemberAdminRoutes {
    /** The form's parts that are stored under their own names. */
    private static final String[] FIELDS = {"mem_name", "mem_gender", "mem_address", "mem_pincode", "mem_bloodgroup",
            "mem_dob", "mem_joindate", "mem_email", "mem_homephone", "mem_mobile", "mem_workphone", "mem_website",
            "mem_occupation", "mem_oaddress", "mem_spouse_name", "mem_spouse_dob", "mem_spouse_bloodgroup",
            "mem_anniversary", "mem_sponsorid", "mem_ismjf", "mem_type"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private final DistrictServer server;

    MemberAdminRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("members/getallmember", true, this::clubMembers);
        server.route("members/remove", true, this::remove);
        server.route("members/insert", true, this::insert);
    }

    private JsonObject clubMembers(DistrictServer.Call call) {
        String club = call.field("clubno").isEmpty() ? DistrictServer.text(call.member, "mem_clubno") : call.field("clubno");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (DistrictServer.text(member, "mem_clubno").equals(club)) rows.add(MemberRoutes.publicView(server, member));
        }
        if (rows.isEmpty()) return DistrictServer.answer(false, "No members found.");
        rows.sort(Comparator.comparing(row -> DistrictServer.text(row, "mem_name").toLowerCase(Locale.ROOT)));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    private JsonObject remove(DistrictServer.Call call) {
        JsonObject member = server.find("members", "mem_no", call.field("mem_no"));
        if (member == null) return DistrictServer.answer(false, "No member found with this number.");
        if (!DistrictServer.text(member, "mem_clubno").equals(DistrictServer.text(call.member, "mem_clubno"))) {
            return DistrictServer.answer(false, "You can remove only the members of your club.");
        }
        server.list("members").remove(member);
        return DistrictServer.answer(true, "Member removed successfully.");
    }

    private JsonObject insert(DistrictServer.Call call) throws IOException {
        String number = call.field("mem_no").trim();
        if (number.isEmpty() || call.field("mem_name").trim().isEmpty()) {
            return DistrictServer.answer(false, "The member number and name are required.");
        }
        if (server.find("clubs", "club_no", call.field("mem_clubno")) == null) return DistrictServer.answer(false, "No club found with this number.");
        if (server.find("members", "mem_no", number) != null) return DistrictServer.answer(false, "A member with this number already exists.");
        int id = 0;
        for (JsonElement element : server.list("members")) {
            try {
                id = Math.max(id, Integer.parseInt(DistrictServer.text(element.getAsJsonObject(), "mem_id")));
            } catch (NumberFormatException e) {
                // an id that is no number takes no part in the next one
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("mem_id", String.valueOf(id + 1));
        member.addProperty("mem_no", number);
        member.addProperty("mem_clubno", call.field("mem_clubno"));
        for (String field : FIELDS) member.addProperty(field, call.field(field));
        member.addProperty("mem_cityid", call.field("mem_city"));
        member.addProperty("mem_photo", server.keep(call.files.get("photo"), number + ".jpg"));
        member.addProperty("password", Long.toString(100000 + RANDOM.nextInt(900000)));
        member.addProperty("user_type", "member");
        member.add("posts", new JsonArray());
        server.list("members").add(member);
        return DistrictServer.answer(true, "Member added successfully.");
    }
}
