package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the district server stand-in: what a club's officers keep, for the club of the session's
 * member. The district's chairpersons (officer/memindist: the holders of rc, zc and dc posts); the
 * club's own record (clubs/retrive with a session, clubs/update with its logo); its team
 * (clubs/team) and the assignment of its posts (officer/pending_clubpost, officer/pending_members,
 * officer/assign_team, officer/remove_team). The club's posts are the collection "clubposts"
 * (port_id, port_name, port_level, post_type); a member holds one when a post of its members has
 * that post_type (any case). A row of the team names its post as MEMNO-PORTID. Only a holder of one
 * of the club's posts changes the club or its team.
 */
class ClubAdminRoutes {
    private static final String[] CLUB_FIELDS = {"club_id", "club_no", "club_name", "club_type", "club_email", "club_website",
            "club_cityid", "club_est_date", "club_sponsor1", "club_sponsor2", "club_slogan", "club_logo", "club_facebook",
            "club_twitter", "club_linkedin", "club_flickr", "club_instagram", "club_whatsapp", "club_status"};
    /** The update's form fields and the club's fields they set. */
    private static final String[][] UPDATES = {{"clubname", "club_name"}, {"clubtype", "club_type"}, {"clubmail", "club_email"},
            {"clubweb", "club_website"}, {"clubdate", "club_est_date"}, {"clubfb", "club_facebook"}, {"clubtw", "club_twitter"},
            {"clubli", "club_linkedin"}, {"clubsp1", "club_sponsor1"}, {"clubsp2", "club_sponsor2"}, {"clubslogan", "club_slogan"},
            {"clubfl", "club_flickr"}, {"clubin", "club_instagram"}, {"clubwa", "club_whatsapp"}};
    private final DistrictServer server;

    ClubAdminRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("officer/memindist", true, this::membersInDistrict);
        server.route("clubs/update", true, this::updateClub);
        server.route("clubs/team", true, this::team);
        server.route("officer/pending_clubpost", true, this::pendingPosts);
        server.route("officer/pending_members", true, this::pendingMembers);
        server.route("officer/assign_team", true, this::assign);
        server.route("officer/remove_team", true, this::remove);
    }

    /** The rc, zc and dc post holders: by region, by zone, and by office; each then by name. */
    private JsonObject membersInDistrict(DistrictServer.Call call) {
        JsonObject lists = new JsonObject();
        int count = 0;
        for (String type : new String[]{"rc", "zc", "dc"}) {
            List<JsonObject> rows = new ArrayList<>();
            server.eachPost(type, (member, post) -> {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"mem_no", "mem_name", "mem_photo", "con_mainlevel", "mem_ismjf"}) {
                    row.addProperty(field, text(member, field));
                }
                if (type.equals("rc")) {
                    JsonObject region = server.find("regions", "region_id", text(post, "region_id"));
                    row.addProperty("region_name", region == null ? "" : text(region, "region_name"));
                } else if (type.equals("zc")) {
                    JsonObject zone = server.find("zones", "zone_id", text(post, "zone_id"));
                    row.addProperty("zone_name", zone == null ? "" : text(zone, "zone_name"));
                } else {
                    row.addProperty("port_name", text(post, "port_name"));
                }
                rows.add(row);
            });
            rows.sort(Comparator.comparing((JsonObject row) -> text(row, "region_name") + text(row, "zone_name") + text(row, "port_name"))
                    .thenComparing(row -> text(row, "mem_name")));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            lists.add(type, list);
            count += rows.size();
        }
        if (count == 0) return DistrictServer.answer(false, "No chairpersons found in the district.");
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", lists);
        return answer;
    }

    /** The club of the session's member, every field of the app's club info present. */
    static JsonObject ownClub(DistrictServer server, DistrictServer.Call call) {
        JsonObject member = server.sessionMember(call.token);
        if (member == null) return DistrictServer.answer(false, "Your session has ended. Please login again.");
        JsonObject club = server.find("clubs", "club_no", text(member, "mem_clubno"));
        if (club == null) return DistrictServer.answer(false, "No club found for this member.");
        JsonObject info = new JsonObject();
        for (String field : CLUB_FIELDS) info.addProperty(field, text(club, field));
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", info);
        return answer;
    }

    /** Sets the club's fields from the form and keeps a new logo; the date is required as yyyy-MM-dd. */
    private JsonObject updateClub(DistrictServer.Call call) {
        JsonObject club = server.find("clubs", "club_id", call.field("clubid"));
        if (club == null) return DistrictServer.answer(false, "No such club.");
        String refusal = refusal(call.member, text(club, "club_no"));
        if (refusal != null) return DistrictServer.answer(false, refusal);
        if (!call.field("clubdate").matches("\\d{4}-\\d{2}-\\d{2}")) {
            return DistrictServer.answer(false, "Please give the club's establishment date as yyyy-MM-dd.");
        }
        for (String[] update : UPDATES) {
            if (call.fields.containsKey(update[0])) club.addProperty(update[1], call.field(update[0]));
        }
        String logo = server.keep(call.files.get("logo"), call.fileNames.getOrDefault("logo", "logo.jpg"));
        if (!logo.isEmpty()) club.addProperty("club_logo", logo);
        return DistrictServer.answer(true, "The club's information has been updated.");
    }

    /** The holders of the club's posts in the session member's club: by office level, then name. */
    private JsonObject team(DistrictServer.Call call) {
        String clubNo = text(call.member, "mem_clubno");
        JsonObject club = server.find("clubs", "club_no", clubNo);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : server.clubMembers(clubNo)) {
            for (JsonObject port : heldPorts(member)) {
                JsonObject row = new JsonObject();
                row.addProperty("post_id", text(member, "mem_no") + "-" + text(port, "port_id"));
                row.addProperty("port_name", text(port, "port_name"));
                row.addProperty("port_level", text(port, "port_level"));
                for (String field : new String[]{"mem_name", "mem_photo", "con_mainlevel"}) row.addProperty(field, text(member, field));
                row.addProperty("club_name", club == null ? "" : text(club, "club_name"));
                row.addProperty("year_name", text(server.data.getAsJsonObject("year"), "year_name"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject row) -> DistrictServer.level(text(row, "port_level"))).thenComparing(row -> text(row, "mem_name")));
        return rows(rows, "No one holds a post in the club.");
    }

    /** The club's posts that no member of the session member's club holds, by office level. */
    private JsonObject pendingPosts(DistrictServer.Call call) {
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject member : server.clubMembers(text(call.member, "mem_clubno"))) held.addAll(heldPorts(member));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("clubposts")) {
            JsonObject port = element.getAsJsonObject();
            if (!held.contains(port)) rows.add(port.deepCopy());
        }
        rows.sort(Comparator.comparingInt(row -> DistrictServer.level(text(row, "port_level"))));
        return rows(rows, "Every post of the club is held.");
    }

    /** The members of the session member's club who hold none of the club's posts, by name. */
    private JsonObject pendingMembers(DistrictServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : server.clubMembers(text(call.member, "mem_clubno"))) {
            if (heldPorts(member).isEmpty()) rows.add(MemberRoutes.publicView(server, member));
        }
        rows.sort(Comparator.comparing(row -> text(row, "mem_name")));
        return rows(rows, "Every member of the club holds a post.");
    }

    /** Gives the vacant post (portid) to a member of the club (memno) who holds none of its posts. */
    private JsonObject assign(DistrictServer.Call call) {
        String clubNo = text(call.member, "mem_clubno");
        String refusal = refusal(call.member, clubNo);
        if (refusal != null) return DistrictServer.answer(false, refusal);
        JsonObject port = server.find("clubposts", "port_id", call.field("portid"));
        if (port == null) return DistrictServer.answer(false, "No such post.");
        JsonObject member = server.find("members", "mem_no", call.field("memno"));
        if (member == null || !text(member, "mem_clubno").equals(clubNo)) return DistrictServer.answer(false, "The member is not in your club.");
        for (JsonObject other : server.clubMembers(clubNo)) {
            if (heldPorts(other).contains(port)) return DistrictServer.answer(false, text(port, "port_name") + " is held already.");
        }
        if (!heldPorts(member).isEmpty()) return DistrictServer.answer(false, text(member, "mem_name") + " holds a post of the club already.");
        JsonObject post = new JsonObject();
        for (String field : new String[]{"port_name", "port_level", "post_type"}) post.addProperty(field, text(port, field));
        if (!member.has("posts")) member.add("posts", new JsonArray());
        member.getAsJsonArray("posts").add(post);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.addProperty("data", text(member, "mem_name") + " is now " + text(port, "port_name") + ".");
        return answer;
    }

    /** Takes the post of a team row (postid MEMNO-PORTID) off its holder in the session member's club. */
    private JsonObject remove(DistrictServer.Call call) {
        String clubNo = text(call.member, "mem_clubno");
        String refusal = refusal(call.member, clubNo);
        if (refusal != null) return DistrictServer.answer(false, refusal);
        String[] id = call.field("postid").split("-", 2);
        JsonObject member = server.find("members", "mem_no", id[0]);
        JsonObject port = id.length < 2 ? null : server.find("clubposts", "port_id", id[1]);
        if (member == null || port == null || !text(member, "mem_clubno").equals(clubNo) || !heldPorts(member).contains(port)) {
            return DistrictServer.answer(false, "No such post in your club's team.");
        }
        JsonArray posts = member.getAsJsonArray("posts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (text(posts.get(i).getAsJsonObject(), "post_type").equalsIgnoreCase(text(port, "post_type"))) posts.remove(i);
        }
        return DistrictServer.answer(true, text(member, "mem_name") + " no longer holds the post of " + text(port, "port_name") + ".");
    }

    /** Why the member may not change the club's record or team, or null when it may. */
    private String refusal(JsonObject member, String clubNo) {
        if (!text(member, "mem_clubno").equals(clubNo)) return "You can change only your own club.";
        if (heldPorts(member).isEmpty()) return "Only an officer of the club can change it.";
        return null;
    }

    /** The club's posts (records of clubposts) that the member holds. */
    private List<JsonObject> heldPorts(JsonObject member) {
        List<JsonObject> ports = new ArrayList<>();
        if (!member.has("posts")) return ports;
        for (JsonElement post : member.getAsJsonArray("posts")) {
            for (JsonElement port : server.list("clubposts")) {
                if (text(port.getAsJsonObject(), "post_type").equalsIgnoreCase(text(post.getAsJsonObject(), "post_type"))
                        && !ports.contains(port.getAsJsonObject())) ports.add(port.getAsJsonObject());
            }
        }
        return ports;
    }
}
