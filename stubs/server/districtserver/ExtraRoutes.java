package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the district server stand-in: the FAQ that the Help and FAQ screens both read
 * (users/faqs) and the clubs chartered in the current Lions year (clubs/charter).
 *
 * Collection: faqs {que_id, que_title, que_ans, que_active ("0" hides a question)}. Clubs take
 * club_est_date (yyyy-MM-dd) and, for the charter list, club_email, club_website, club_slogan.
 */
class ExtraRoutes {
    private final DistrictServer server;

    ExtraRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("users/faqs", false, call -> faqs());
        server.route("clubs/charter", false, call -> charterClubs());
    }

    private static long number(JsonObject record, String field) {
        try {
            return Long.parseLong(text(record, field));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The active questions in order of their number. */
    private JsonObject faqs() {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement element : server.list("faqs")) {
            JsonObject question = element.getAsJsonObject();
            if (!text(question, "que_active").equals("0")) questions.add(question.deepCopy());
        }
        questions.sort(Comparator.comparingLong(question -> number(question, "que_id")));
        return rows(questions, "No questions found.");
    }

    /**
     * The clubs whose club_est_date lies in the current Lions year (year_name "2026-2027" runs
     * from 1 July 2026 to 30 June 2027), the newest first.
     */
    private JsonObject charterClubs() {
        String yearName = text(server.data.getAsJsonObject("year"), "year_name");
        if (!yearName.matches("\\d{4}-\\d{4}")) return DistrictServer.answer(false, "No current year is set.");
        String from = yearName.substring(0, 4) + "-07-01";
        String to = yearName.substring(5) + "-06-30";
        List<JsonObject> clubs = new ArrayList<>();
        for (JsonElement element : server.list("clubs")) {
            JsonObject club = element.getAsJsonObject();
            String date = text(club, "club_est_date");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                JsonObject row = club.deepCopy();
                for (String field : new String[]{"club_logo", "club_email", "club_website", "club_slogan"}) {
                    row.addProperty(field, text(club, field));
                }
                clubs.add(row);
            }
        }
        clubs.sort(Comparator.comparing((JsonObject club) -> text(club, "club_est_date")).reversed()
                .thenComparing(club -> text(club, "club_name")));
        return rows(clubs, "No clubs were chartered this year.");
    }
}
