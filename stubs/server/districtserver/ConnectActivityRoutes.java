package districtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the district server stand-in: the connect part's service activities of the session
 * member's club. One activity with its type and photos (activities/activitydetail), reporting one
 * (activities/insert), changing or deleting one not yet approved (activities/update,
 * activities/remove), and what the report wizard picks from: the categories
 * (activity_types/categories), the ranking goals (ranking/goal_all) and a goal's activity types
 * (ranking/acttype_by_goal).
 *
 * Data: "activity_categories" (cat_id, cat_name), "goals" (lca_id, lca_name, cat_id, lca_image),
 * "activity_types" (atype_id, atype_name, lca_id, description, isDisplay, points, atype_label,
 * atype_ctype, atype_isactive). An activity (see ServiceActivityRoutes) may also carry atype_id,
 * activity_nomem, activity_hours, activity_nobenefited, activity_fundraised, activity_funddonated,
 * point_numbers, activity_points, activity_remark and isApproved ("0" until the district approves
 * it; missing means approved). Uploaded photos are kept by the server and also stored as the
 * image's image_data, so activities/activity_resize_image and lion_ass/ both serve them.
 */
class ConnectActivityRoutes {
    static final int MAX_IMAGES = 5;
    private static final String[] NUMBERS = {"activity_nomem", "activity_hours", "activity_nobenefited",
            "activity_fundraised", "activity_funddonated", "point_numbers", "activity_points"};
    private final DistrictServer server;

    ConnectActivityRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("activities/activitydetail", true, this::detail);
        server.route("activities/insert", true, call -> save(call, null));
        server.route("activities/update", true, this::update);
        server.route("activities/remove", true, this::remove);
        server.route("activity_types/categories", true, call -> sorted("activity_categories", "cat_name", "No activity categories found."));
        server.route("ranking/goal_all", true, call -> sorted("goals", "lca_name", "No goals found."));
        server.route("ranking/acttype_by_goal", true, this::typesOfGoal);
    }

    /** The activity of activityid with its club, city, type and photos (title photo first). */
    private JsonObject detail(DistrictServer.Call call) {
        JsonObject activity = server.find("activities", "activity_id", call.field("activityid"));
        if (activity == null) return DistrictServer.answer(false, "No such activity.");
        JsonObject data = new JsonObject();
        for (String field : new String[] {"activity_id", "activity_title", "activity_description", "activity_date", "city_id",
                "activity_remark", "atype_name"}) {
            data.addProperty(field, DistrictServer.text(activity, field));
        }
        for (String field : NUMBERS) data.addProperty(field, DistrictServer.text(activity, field));
        JsonObject club = server.find("clubs", "club_no", DistrictServer.text(activity, "club_no"));
        data.addProperty("club_name", club == null ? "" : DistrictServer.text(club, "club_name"));
        JsonObject city = server.find("cities", "city_id", DistrictServer.text(activity, "city_id"));
        data.addProperty("city_name", city == null ? "" : DistrictServer.text(city, "city_name"));
        JsonObject type = typeOf(activity);
        data.addProperty("atype_id", type == null ? "" : DistrictServer.text(type, "atype_id"));
        for (String field : new String[] {"isDisplay", "points", "atype_label", "atype_ctype", "description", "atype_isactive"}) {
            data.addProperty(field, type == null ? "" : DistrictServer.text(type, field));
        }
        data.addProperty("districtid", DistrictServer.text(server.data, "district"));
        data.addProperty("yearid", server.data.has("year") ? DistrictServer.text(server.data.getAsJsonObject("year"), "year_id") : "");
        JsonArray photos = new JsonArray();
        for (JsonObject image : ServiceActivityRoutes.images(activity)) {
            JsonObject photo = new JsonObject();
            photo.addProperty("image_id", DistrictServer.text(image, "image_id"));
            photo.addProperty("image_path", DistrictServer.text(image, "image_path"));
            photos.add(photo);
        }
        data.addProperty("image_path", photos.size() == 0 ? "" : photos.get(0).getAsJsonObject().get("image_path").getAsString());
        data.add("photo", photos);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** Changes an activity of the session member's club that is not yet approved. */
    private JsonObject update(DistrictServer.Call call) {
        JsonObject activity = server.find("activities", "activity_id", call.field("activityid"));
        String refusal = refusal(call, activity, "changed");
        return refusal != null ? DistrictServer.answer(false, refusal) : save(call, activity);
    }

    /** Deletes an activity of the session member's club that is not yet approved. */
    private JsonObject remove(DistrictServer.Call call) {
        JsonObject activity = server.find("activities", "activity_id", call.field("activity_id"));
        String refusal = refusal(call, activity, "deleted");
        if (refusal != null) return DistrictServer.answer(false, refusal);
        server.list("activities").remove(activity);
        return DistrictServer.answer(true, "Activity deleted successfully.");
    }

    private static String refusal(DistrictServer.Call call, JsonObject activity, String done) {
        if (activity == null) return "No such activity.";
        if (!DistrictServer.text(activity, "club_no").equals(DistrictServer.text(call.member, "mem_clubno"))) {
            return "Only your own club's activities can be " + done + ".";
        }
        if (!DistrictServer.text(activity, "isApproved").equals("0")) return "This activity is approved and can no longer be " + done + ".";
        return null;
    }

    /**
     * Checks the form and stores it: as a new activity of the session member's club (activity null,
     * photos in image[] parts) or over the given one (photos to drop in delete_imageid[], new ones in
     * new_image[]).
     */
    private JsonObject save(DistrictServer.Call call, JsonObject activity) {
        JsonObject type = server.find("activity_types", "atype_id", call.field("activity_type"));
        if (type == null || DistrictServer.text(type, "atype_isactive").equals("0")) {
            return DistrictServer.answer(false, "Please select the activity type.");
        }
        if (call.field("activity_title").trim().isEmpty()) return DistrictServer.answer(false, "Please enter the activity title.");
        LocalDate date = date(call.field("activity_date"));
        if (date == null) return DistrictServer.answer(false, "Please enter the activity date.");
        if (date.isAfter(LocalDate.now())) return DistrictServer.answer(false, "The activity date cannot be in the future.");
        String cityId = call.field("activity_cityid");
        if (!cityId.isEmpty() && server.find("cities", "city_id", cityId) == null) return DistrictServer.answer(false, "Please select the city.");
        boolean insert = activity == null;
        List<String> dropped = new ArrayList<>();
        for (String part : repeated(call.fields, "delete_imageid[]")) dropped.add(call.field(part).replace("\"", "").trim());
        List<JsonObject> kept = new ArrayList<>();
        if (!insert) ServiceActivityRoutes.images(activity).stream().filter(i -> !dropped.contains(DistrictServer.text(i, "image_id"))).forEach(kept::add);
        List<String> parts = repeated(call.files, insert ? "image[]" : "new_image[]");
        if (kept.size() + parts.size() > MAX_IMAGES) return DistrictServer.answer(false, "An activity can have at most " + MAX_IMAGES + " images.");

        if (insert) {
            activity = new JsonObject();
            activity.addProperty("activity_id", String.valueOf(maxId("activity_id", records(server.list("activities"))) + 1));
            activity.addProperty("club_no", DistrictServer.text(call.member, "mem_clubno"));
            activity.addProperty("isApproved", "0");
            activity.add("likes", new JsonArray());
            server.list("activities").add(activity);
        }
        activity.addProperty("activity_title", call.field("activity_title").trim());
        activity.addProperty("activity_description", call.field("activity_description").trim());
        activity.addProperty("activity_date", date.toString());
        activity.addProperty("city_id", cityId);
        activity.addProperty("atype_id", DistrictServer.text(type, "atype_id"));
        activity.addProperty("atype_name", DistrictServer.text(type, "atype_name"));
        activity.addProperty("activity_remark", call.field("activity_remark"));
        for (String field : NUMBERS) activity.addProperty(field, call.field(field));
        int nextImage = 1;
        for (JsonObject other : records(server.list("activities"))) nextImage = Math.max(nextImage, maxId("image_id", ServiceActivityRoutes.images(other)) + 1);
        for (String part : parts) {
            byte[] bytes = call.files.get(part);
            JsonObject image = new JsonObject();
            image.addProperty("image_id", String.valueOf(nextImage++));
            image.addProperty("image_path", server.keep(bytes, call.fileNames.getOrDefault(part, "activity.jpg")));
            image.addProperty("image_type", "image");
            image.addProperty("image_data", Base64.getEncoder().encodeToString(bytes));
            kept.add(image);
        }
        JsonArray stored = new JsonArray();
        for (JsonObject image : kept) {
            image.addProperty("image_istitle", stored.size() == 0 ? "1" : "0");
            stored.add(image);
        }
        activity.add("images", stored);
        return DistrictServer.answer(true, insert ? "Activity added successfully." : "Activity updated successfully.");
    }

    /** The active types of the goal lca_id by name; every active type for none or "0". */
    private JsonObject typesOfGoal(DistrictServer.Call call) {
        String goal = call.field("lca_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("activity_types")) {
            JsonObject type = element.getAsJsonObject();
            if (DistrictServer.text(type, "atype_isactive").equals("0")) continue;
            if (!goal.isEmpty() && !goal.equals("0") && !DistrictServer.text(type, "lca_id").equals(goal)) continue;
            JsonObject row = type.deepCopy();
            row.addProperty("atype_isactive", "1");
            row.addProperty("districtid", DistrictServer.text(server.data, "district"));
            row.addProperty("yearid", server.data.has("year") ? DistrictServer.text(server.data.getAsJsonObject("year"), "year_id") : "");
            rows.add(row);
        }
        return rows(rows, "atype_name", "No activity types found for this goal.");
    }

    /** A collection's records by the field (any case). */
    private JsonObject sorted(String collection, String field, String none) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list(collection)) rows.add(element.getAsJsonObject().deepCopy());
        return rows(rows, field, none);
    }

    private static JsonObject rows(List<JsonObject> rows, String field, String none) {
        rows.sort(Comparator.comparing(row -> DistrictServer.text(row, field).toLowerCase(Locale.ROOT)));
        return DistrictServer.rows(rows, none);
    }

    /** The activity's type: by atype_id, or by atype_name for records that have only the name. */
    private JsonObject typeOf(JsonObject activity) {
        JsonObject type = server.find("activity_types", "atype_id", DistrictServer.text(activity, "atype_id"));
        return type != null ? type : server.find("activity_types", "atype_name", DistrictServer.text(activity, "atype_name"));
    }

    /** A date as the app sends it: yyyy-MM-dd, or dd-MM-yyyy as its date fields show it; null if neither. */
    private static LocalDate date(String text) {
        for (String pattern : new String[] {"yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (DateTimeParseException ignored) {
                // the other form
            }
        }
        return null;
    }

    /** The keys of a repeated part in their order: name, name2, name3, ... */
    private static List<String> repeated(java.util.Map<String, ?> parts, String name) {
        List<String> keys = new ArrayList<>();
        for (int n = 1; parts.containsKey(n == 1 ? name : name + n); n++) keys.add(n == 1 ? name : name + n);
        return keys;
    }

    private static List<JsonObject> records(JsonArray array) {
        List<JsonObject> records = new ArrayList<>();
        array.forEach(element -> records.add(element.getAsJsonObject()));
        return records;
    }

    private static int maxId(String field, List<JsonObject> records) {
        int max = 0;
        for (JsonObject record : records) {
            String id = DistrictServer.text(record, field);
            if (id.matches("\\d+")) max = Math.max(max, Integer.parseInt(id));
        }
        return max;
    }
}
