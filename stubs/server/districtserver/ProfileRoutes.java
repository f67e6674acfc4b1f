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
 * Part of the district server stand-in: a member's own profile and password. members/update takes
 * the profile form (multipart: memberid = mem_id, mem_city = the city's id, the other parts under
 * the members' own field names, and a "photo" file), users/change_password takes oldpass and
 * newpass for the member of the session, and cities/retrive lists the cities by name. An uploaded
 * photo is kept by the server under the name that the member's mem_photo then carries.
 */
class ProfileRoutes {
    /** The form's parts that are stored under their own names. */
    private static final String[] FIELDS = {"mem_name", "mem_gender", "mem_address", "mem_pincode", "mem_bloodgroup",
            "mem_anniversary", "mem_dob", "mem_joindate", "mem_email", "mem_homephone", "mem_mobile", "mem_workphone",
            "mem_website", "mem_occupation", "mem_oaddress", "mem_salutation", "mem_spouse_name", "mem_spouse_dob",
            "mem_spouse_bloodgroup", "mem_sponsorid", "mem_ismjf", "mem_type"};
    private final DistrictServer server;

    ProfileRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("members/update", true, this::update);
        server.route("users/change_password", true, this::changePassword);
        server.route("cities/retrive", false, call -> cities());
    }

    private JsonObject update(DistrictServer.Call call) {
        JsonObject member = server.find("members", "mem_id", call.field("memberid"));
        if (member == null) return DistrictServer.answer(false, "No member found with this id.");
        for (String field : FIELDS) {
            if (call.fields.containsKey(field)) member.addProperty(field, call.field(field));
        }
        if (call.fields.containsKey("mem_city")) member.addProperty("mem_cityid", call.field("mem_city"));
        String photo = server.keep(call.files.get("photo"), text(member, "mem_no") + ".jpg");
        if (!photo.isEmpty()) member.addProperty("mem_photo", photo);
        return DistrictServer.answer(true, "Profile updated successfully.");
    }

    /** The session member's password, after its old one and a new one of at least 6 characters. */
    private JsonObject changePassword(DistrictServer.Call call) {
        String newPassword = call.field("newpass");
        if (!text(call.member, "password").equals(call.field("oldpass"))) {
            return DistrictServer.answer(false, "Your old password is wrong.");
        }
        if (newPassword.length() < 6) return DistrictServer.answer(false, "The new password must have at least 6 characters.");
        call.member.addProperty("password", newPassword);
        return DistrictServer.answer(true, "Your password has been changed.");
    }

    private JsonObject cities() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement city : server.list("cities")) rows.add(city.getAsJsonObject().deepCopy());
        if (rows.isEmpty()) return DistrictServer.answer(false, "No cities found.");
        rows.sort(Comparator.comparing(row -> text(row, "city_name").toLowerCase(Locale.ROOT)));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

}
