package districtserver;

import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the district server stand-in: the clubs' service activities. The latest activities page
 * by page (activities/latestactivity), one activity with its photos (club/activities/retrive),
 * liking and unliking (club/activities/like, club/activities/dislike) and the activities' images
 * (activities/activity_resize_image?file=). An activity's "likes" are the user ids (Firebase uids)
 * that liked it; an image's "image_data" holds its bytes as base64.
 */
class ServiceActivityRoutes {
    static final int PAGE_SIZE = 10;
    private final DistrictServer server;

    ServiceActivityRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("activities/latestactivity", false, this::latest);
        server.route("club/activities/retrive", false, this::details);
        server.route("club/activities/like", false, call -> like(call, true));
        server.route("club/activities/dislike", false, call -> like(call, false));
        server.files("activities/activity_resize_image", call -> image(call.field("file")));
    }

    /**
     * One page (pageno from 1) of PAGE_SIZE activities, newest first or, with popular "1", most
     * liked first; filtered by title (aname, any case), month (1-12 of the Lions year in "year",
     * July to June) and club (Clubno). An empty first page answers a false status; a page past the
     * end answers no rows. total counts the rows of all pages. An activity not yet approved
     * (isApproved "0") is listed only in its club's own list, to a caller with a session token.
     */
    private JsonObject latest(DistrictServer.Call call) {
        String title = call.field("aname").toLowerCase();
        String month = monthPrefix(call.field("month"));
        String clubNo = call.field("Clubno");
        String userId = call.field("userid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list("activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (!text(activity, "activity_title").toLowerCase().contains(title)) continue;
            if (!month.isEmpty() && !text(activity, "activity_date").matches(month)) continue;
            if (!clubNo.isEmpty() && !text(activity, "club_no").equals(clubNo)) continue;
            if (text(activity, "isApproved").equals("0") && (clubNo.isEmpty() || call.token == null)) continue;
            found.add(activity);
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject a) -> text(a, "activity_date"))
                .thenComparingInt(a -> Integer.parseInt(text(a, "activity_id"))).reversed();
        found.sort(call.field("popular").equals("1")
                ? Comparator.comparingInt((JsonObject a) -> likes(a).size()).reversed().thenComparing(newest) : newest);
        if (found.isEmpty()) return DistrictServer.answer(false, "No service activities found.");
        int page = call.field("pageno").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.field("pageno")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            data.add(row(found.get(i), userId));
        }
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        answer.addProperty("total", String.valueOf(found.size()));
        return answer;
    }

    /** A regex for the activity dates of the month (1-12), in the Lions year where one is given. */
    private String monthPrefix(String month) {
        if (month.isEmpty() || month.equals("0")) return "";
        int m = Integer.parseInt(month);
        String years = server.data.has("year") ? text(server.data.getAsJsonObject("year"), "year_name") : "";
        String year = years.matches("\\d{4}-\\d{4}") ? years.substring(m >= 7 ? 0 : 5, m >= 7 ? 4 : 9) : "\\d{4}";
        return year + String.format("-%02d-.*", m);
    }

    private JsonObject row(JsonObject activity, String userId) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"activity_id", "activity_title", "activity_description", "activity_date"}) {
            row.addProperty(field, text(activity, field));
        }
        row.addProperty("activity_slug", text(activity, "activity_title").toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        row.addProperty("club_name", server.clubName(text(activity, "club_no")));
        row.addProperty("image_path", titleImage(activity));
        row.addProperty("likes", String.valueOf(likes(activity).size()));
        row.addProperty("islike", !userId.isEmpty() && likes(activity).contains(userId) ? "1" : "0");
        row.addProperty("isApproved", text(activity, "isApproved").equals("0") ? "0" : "1");
        return row;
    }

    /** The activity of activityid with its club, city and photos (title photo first). */
    private JsonObject details(DistrictServer.Call call) {
        JsonObject activity = server.find("activities", "activity_id", call.field("activityid"));
        if (activity == null) return DistrictServer.answer(false, "No such activity.");
        JsonObject data = activity.deepCopy();
        data.remove("images");
        data.remove("likes");
        data.addProperty("club_name", server.clubName(text(activity, "club_no")));
        JsonObject city = server.find("cities", "city_id", text(activity, "city_id"));
        data.addProperty("city_name", city == null ? "" : text(city, "city_name"));
        data.addProperty("image_path", titleImage(activity));
        data.addProperty("likes", String.valueOf(likes(activity).size()));
        JsonArray photos = new JsonArray();
        for (JsonObject image : images(activity)) {
            JsonObject photo = new JsonObject();
            photo.addProperty("image_path", text(image, "image_path"));
            photos.add(photo);
        }
        data.add("photo", photos);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** Adds (or removes) the user id among the activity's likes; a user likes an activity once. */
    private JsonObject like(DistrictServer.Call call, boolean like) {
        JsonObject activity = server.find("activities", "activity_id", call.field("activityid"));
        String userId = call.field("userid");
        if (activity == null) return DistrictServer.answer(false, "No such activity.");
        if (userId.isEmpty()) return DistrictServer.answer(false, "Please sign in to like an activity.");
        List<String> likes = likes(activity);
        if (like == likes.contains(userId)) {
            return DistrictServer.answer(false, like ? "You already like this activity." : "You do not like this activity.");
        }
        if (like) likes.add(userId); else likes.remove(userId);
        JsonArray stored = new JsonArray();
        likes.forEach(stored::add);
        activity.add("likes", stored);
        return DistrictServer.answer(true, like ? "Activity liked." : "Like removed.");
    }

    /** The bytes of the activity image of that file name, or null. */
    private byte[] image(String file) {
        for (JsonElement element : server.list("activities")) {
            for (JsonObject image : images(element.getAsJsonObject())) {
                if (text(image, "image_path").equals(file) && image.has("image_data")) {
                    return Base64.getDecoder().decode(text(image, "image_data"));
                }
            }
        }
        return null;
    }

    /** The activity's images, its title image (image_istitle "1") first. */
    static List<JsonObject> images(JsonObject activity) {
        List<JsonObject> images = new ArrayList<>();
        if (activity.has("images")) activity.getAsJsonArray("images").forEach(i -> images.add(i.getAsJsonObject()));
        images.sort(Comparator.comparing((JsonObject i) -> !text(i, "image_istitle").equals("1")));
        return images;
    }

    static String titleImage(JsonObject activity) {
        List<JsonObject> images = images(activity);
        return images.isEmpty() ? "" : text(images.get(0), "image_path");
    }

    private static List<String> likes(JsonObject activity) {
        List<String> likes = new ArrayList<>();
        if (activity.has("likes")) activity.getAsJsonArray("likes").forEach(l -> likes.add(l.getAsString()));
        return likes;
    }

}
