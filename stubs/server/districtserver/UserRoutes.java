package districtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/** Part of the district server stand-in: sign-in, sessions and passwords (users/...). */
class UserRoutes {
    private final DistrictServer server;

    UserRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("users/login", false, this::login);
        server.route("users/get_member_contact", false, this::memberContact);
        server.route("users/get_password", false, this::sendPassword);
        server.route("users/check_login", false, call -> server.sessionMember(call.token) == null
                ? DistrictServer.answer(false, "Your session has ended. Please login again.")
                : DistrictServer.answer(true, "Logged in"));
        server.route("users/logout", true, call -> {
            server.endSession(call.token);
            return DistrictServer.answer(true, "Logged out");
        });
    }

    /**
     * The member as the app's user_data reads it: the record, its club, the year and its posts,
     * with the governor of the year (governor_detail) and the data's isRanking setting.
     * post_type names the role of each post as the connect part's login routes it (President,
     * Secretary, Treasurer, RC, ZC, or PORT for any other office); port is the first PORT post,
     * zone and region those of the first ZC and RC posts. user_type is the record's in capitals
     * (MEMBER for a plain member), OFFICER for a member who holds a post.
     */
    JsonObject userData(JsonObject member) {
        JsonObject user = MemberRoutes.publicView(server, member);
        JsonObject year = server.data.getAsJsonObject("year");
        user.addProperty("distid", server.data.get("district").getAsString());
        user.addProperty("dist_name", server.data.get("district").getAsString());
        user.addProperty("year_id", year.get("year_id").getAsString());
        user.addProperty("year_name", year.get("year_name").getAsString());
        user.addProperty("dis_youtubechannel", server.data.get("youtube_channel").getAsString());
        user.addProperty("sms_credit", ChatRoutes.smsCredit(server, member));
        user.addProperty("isRanking", server.data.has("isRanking") ? server.data.get("isRanking").getAsInt() : 0);
        JsonObject governor = GovernorRoutes.current(server);
        if (governor != null) user.add("governor_detail", governor);
        JsonArray posts = member.has("posts") ? member.getAsJsonArray("posts") : new JsonArray();
        String userType = member.has("user_type") ? member.get("user_type").getAsString() : "";
        user.addProperty("user_type", posts.size() > 0 ? "OFFICER" : userType.toUpperCase());
        JsonArray names = new JsonArray();
        JsonArray types = new JsonArray();
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            String role = role(post.get("post_type").getAsString());
            names.add(post.get("port_name"));
            types.add(role);
            if (role.equals("PORT") && !user.has("port")) user.add("port", post.deepCopy());
            if (role.equals("ZC") && !user.has("zone") && post.has("zone_id")) {
                JsonObject zone = server.find("zones", "zone_id", post.get("zone_id").getAsString());
                if (zone != null) user.add("zone", zone.deepCopy());
            }
            if (role.equals("RC") && !user.has("region") && post.has("region_id")) {
                JsonObject region = server.find("regions", "region_id", post.get("region_id").getAsString());
                if (region != null) user.add("region", region.deepCopy());
            }
        }
        user.add("post_name", names);
        user.add("post_type", types);
        return user;
    }

    /** The connect part's role of a post type of the data. */
    static String role(String postType) {
        switch (postType.toLowerCase()) {
            case "president": return "President";
            case "secretary": return "Secretary";
            case "treasurer": return "Treasurer";
            case "rc": return "RC";
            case "zc": return "ZC";
            default: return "PORT";
        }
    }

    private JsonObject login(DistrictServer.Call call) {
        JsonObject member = server.find("members", "mem_no", call.field("memberno"));
        if (member == null || !member.get("password").getAsString().equals(call.field("password"))) {
            return DistrictServer.answer(false, "Invalid member number or password.");
        }
        if (!call.field("fcmtoken").isEmpty()) member.addProperty("fcmtoken", call.field("fcmtoken"));
        JsonObject answer = DistrictServer.answer(true, "Login successful.");
        answer.addProperty("era_tkn", server.issueToken(member));
        answer.add("user_data", userData(member));
        return answer;
    }

    /** The contacts of the member whose number, club and mobile all match. */
    private JsonObject memberContact(DistrictServer.Call call) {
        JsonObject member = server.find("members", "mem_no", call.field("memberno"));
        if (member == null || !member.get("mem_clubno").getAsString().equals(call.field("clubno"))
                || !member.get("mem_mobile").getAsString().equals(call.field("mobileno"))) {
            return DistrictServer.answer(false, "No member found with these details.");
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("memno", member.get("mem_no").getAsString());
        contact.addProperty("mobile", member.get("mem_mobile").getAsString());
        contact.addProperty("email", member.get("mem_email").getAsString());
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", contact);
        return answer;
    }

    /** Sends the member's password to the mobile ("1") or the e-mail address ("2"). */
    private JsonObject sendPassword(DistrictServer.Call call) throws IOException {
        JsonObject member = server.find("members", "mem_no", call.field("memberno"));
        if (member == null) return DistrictServer.answer(false, "No member found with this number.");
        boolean mobile = call.field("sendto").equals("1");
        String to = member.get(mobile ? "mem_mobile" : "mem_email").getAsString();
        if (to.isEmpty()) return DistrictServer.answer(false, "No contact to send the password to.");
        server.send(mobile ? "SMS" : "E-mail", to, "Your password for member number "
                + member.get("mem_no").getAsString() + " is " + member.get("password").getAsString());
        return DistrictServer.answer(true, "Your password has been sent to " + to + ".");
    }
}
