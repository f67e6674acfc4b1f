package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the district server stand-in: the officers' analytics of the service activities and the
 * clubs' activity reports.
 *
 * An officer sees the activities of the clubs in his charge, as his posts say: an rc post the
 * clubs of its region_id, a zc post those of its zone_id, a club office (president, secretary,
 * treasurer) his own club, any other post the whole district. Only the activities of the Lions
 * year in the data's "year" (July to June) count. An activity's beneficiaries are its
 * activity_nobenefited; its type is its atype_name, whose id is that of the "activity_types"
 * record of that name (atype_id, atype_name), else the name itself.
 *
 * - officer/clubstats: each club in charge with its activities and beneficiaries, most active first.
 * - officer/typestats: each activity type with its clubs, activities and beneficiaries, most active first.
 * - officer/act_by_type: the activities of one type (type = its id), newest first, page by page
 *   (pageno from 1, PAGE_SIZE a page); total is the number of pages.
 * - reports/singleclubreportpdf: makes the PDF report of a club's activities from fromdate to
 *   todate (isTitle "1" a title page, isDescription "1" the descriptions, isImage "1" leaves the
 *   photos out) and keeps it with the report in the collection "reports".
 * - reports/clubreports: the reports that the member asked for, newest first, each with the
 *   address of its PDF (served under lion_ass/reports/).
 */
class AnalyticsRoutes {
    static final int PAGE_SIZE = 10;
    private static final String[] CLUB_OFFICES = {"president", "secretary", "treasurer"};
    private final DistrictServer server;

    AnalyticsRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("officer/clubstats", true, this::clubStats);
        server.route("officer/typestats", true, this::typeStats);
        server.route("officer/act_by_type", true, this::activitiesOfType);
        server.route("reports/singleclubreportpdf", true, this::makeReport);
        server.route("reports/clubreports", true, this::reports);
    }

    /** The club numbers in the member's charge, or null for the whole district. */
    private Set<String> clubsInCharge(JsonObject member) {
        Set<String> clubs = new LinkedHashSet<>();
        JsonArray posts = member.has("posts") ? member.getAsJsonArray("posts") : new JsonArray();
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            String type = text(post, "post_type").toLowerCase(Locale.ROOT);
            if (type.equals("rc") || type.equals("zc")) {
                String field = type.equals("rc") ? "region_id" : "zone_id";
                for (JsonElement club : server.list("clubs")) {
                    if (text(club.getAsJsonObject(), field).equals(text(post, field))) clubs.add(text(club.getAsJsonObject(), "club_no"));
                }
            } else if (List.of(CLUB_OFFICES).contains(type)) {
                clubs.add(text(member, "mem_clubno"));
            } else {
                return null;
            }
        }
        return clubs;
    }

    /** The clubs in the member's charge in data order. */
    private List<JsonObject> clubs(JsonObject member) {
        Set<String> inCharge = clubsInCharge(member);
        List<JsonObject> clubs = new ArrayList<>();
        for (JsonElement club : server.list("clubs")) {
            if (inCharge == null || inCharge.contains(text(club.getAsJsonObject(), "club_no"))) clubs.add(club.getAsJsonObject());
        }
        return clubs;
    }

    /** The activities of the Lions year of the clubs in the member's charge, in data order. */
    private List<JsonObject> activities(JsonObject member) {
        Set<String> inCharge = clubsInCharge(member);
        String year = server.data.has("year") ? text(server.data.getAsJsonObject("year"), "year_name") : "";
        String from = year.matches("\\d{4}-\\d{4}") ? year.substring(0, 4) + "-07-01" : "";
        String to = year.matches("\\d{4}-\\d{4}") ? year.substring(5) + "-06-30" : "9999";
        List<JsonObject> activities = new ArrayList<>();
        for (JsonElement element : server.list("activities")) {
            JsonObject activity = element.getAsJsonObject();
            String date = text(activity, "activity_date");
            if (inCharge != null && !inCharge.contains(text(activity, "club_no"))) continue;
            if (date.compareTo(from) < 0 || date.substring(0, Math.min(10, date.length())).compareTo(to) > 0) continue;
            activities.add(activity);
        }
        return activities;
    }

    private static int beneficiaries(JsonObject activity) {
        String count = text(activity, "activity_nobenefited").trim();
        return count.matches("\\d+") ? Integer.parseInt(count) : 0;
    }

    /** The activity's type name: its atype_name, else the name of its atype_id's activity_types record. */
    private String typeName(JsonObject activity) {
        JsonObject type = server.find("activity_types", "atype_id", text(activity, "atype_id"));
        return !text(activity, "atype_name").isEmpty() || type == null ? text(activity, "atype_name") : text(type, "atype_name");
    }

    /** The id of an activity type name: its activity_types record's, else the name. */
    private String typeId(String name) {
        JsonObject type = server.find("activity_types", "atype_name", name);
        return type == null ? name : text(type, "atype_id");
    }

    private static Comparator<JsonObject> mostActive(String nameField) {
        return Comparator.comparingInt((JsonObject row) -> Integer.parseInt(text(row, "total_acts"))).reversed()
                .thenComparing(row -> text(row, nameField).toLowerCase(Locale.ROOT));
    }

    private JsonObject clubStats(DistrictServer.Call call) {
        List<JsonObject> activities = activities(call.member);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject club : clubs(call.member)) {
            int acts = 0, benefited = 0;
            for (JsonObject activity : activities) {
                if (!text(activity, "club_no").equals(text(club, "club_no"))) continue;
                acts++;
                benefited += beneficiaries(activity);
            }
            JsonObject row = new JsonObject();
            row.addProperty("club_no", text(club, "club_no"));
            row.addProperty("club_name", text(club, "club_name"));
            row.addProperty("total_acts", String.valueOf(acts));
            row.addProperty("total_benf", String.valueOf(benefited));
            rows.add(row);
        }
        rows.sort(mostActive("club_name"));
        return rows(rows, "No clubs found.");
    }

    private JsonObject typeStats(DistrictServer.Call call) {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject activity : activities(call.member)) {
            byType.computeIfAbsent(typeName(activity), name -> new ArrayList<>()).add(activity);
        }
        List<JsonObject> rows = new ArrayList<>();
        byType.forEach((name, activities) -> {
            JsonObject row = new JsonObject();
            row.addProperty("atype_id", typeId(name));
            row.addProperty("atype_name", name);
            row.addProperty("clubs", String.valueOf(activities.stream().map(a -> text(a, "club_no")).distinct().count()));
            row.addProperty("total_acts", String.valueOf(activities.size()));
            row.addProperty("total_benf", String.valueOf(activities.stream().mapToInt(AnalyticsRoutes::beneficiaries).sum()));
            rows.add(row);
        });
        rows.sort(mostActive("atype_name"));
        return rows(rows, "No activities found.");
    }

    private JsonObject activitiesOfType(DistrictServer.Call call) {
        String type = call.field("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : activities(call.member)) {
            if (typeId(typeName(activity)).equals(type)) found.add(activity);
        }
        found.sort(Comparator.comparing((JsonObject a) -> text(a, "activity_date"))
                .thenComparingInt(a -> Integer.parseInt(text(a, "activity_id"))).reversed());
        if (found.isEmpty()) return DistrictServer.answer(false, "No activities found.");
        int page = call.field("pageno").matches("\\d+") ? Math.max(1, Integer.parseInt(call.field("pageno"))) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject activity = found.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[] {"activity_id", "activity_title", "activity_date"}) row.addProperty(field, text(activity, field));
            row.addProperty("club_name", server.clubName(text(activity, "club_no")));
            row.addProperty("image_path", ServiceActivityRoutes.titleImage(activity));
            row.addProperty("isApproved", text(activity, "isApproved").isEmpty() ? "1" : text(activity, "isApproved"));
            data.add(row);
        }
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        answer.addProperty("total", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return answer;
    }

    /** Makes and keeps the PDF report that the member asks for. */
    private JsonObject makeReport(DistrictServer.Call call) throws IOException {
        JsonObject club = server.find("clubs", "club_no", call.field("clubno"));
        if (club == null) return DistrictServer.answer(false, "Please select a club.");
        LocalDate from, to;
        try {
            from = LocalDate.parse(call.field("fromdate"));
            to = LocalDate.parse(call.field("todate"));
        } catch (DateTimeParseException e) {
            return DistrictServer.answer(false, "Please select the start and end dates.");
        }
        if (from.isAfter(to)) return DistrictServer.answer(false, "The start date is after the end date.");
        List<JsonObject> activities = new ArrayList<>();
        for (JsonElement element : server.list("activities")) {
            JsonObject activity = element.getAsJsonObject();
            String date = text(activity, "activity_date");
            if (!text(activity, "club_no").equals(text(club, "club_no")) || date.length() < 10) continue;
            if (date.substring(0, 10).compareTo(from.toString()) < 0 || date.substring(0, 10).compareTo(to.toString()) > 0) continue;
            activities.add(activity);
        }
        activities.sort(Comparator.comparing((JsonObject a) -> text(a, "activity_date")));
        JsonArray reports = server.list("reports");
        int id = 1;
        for (JsonElement report : reports) id = Math.max(id, Integer.parseInt(text(report.getAsJsonObject(), "report_id")) + 1);
        byte[] pdf = pdf(club, from, to, activities, call.field("isTitle").equals("1"),
                call.field("isDescription").equals("1"), !call.field("isImage").equals("1"));
        JsonObject report = new JsonObject();
        report.addProperty("report_id", String.valueOf(id));
        report.addProperty("report_memno", text(call.member, "mem_no"));
        report.addProperty("report_clubno", text(club, "club_no"));
        report.addProperty("report_fromdate", from.toString());
        report.addProperty("report_todate", to.toString());
        report.addProperty("report_isimage", call.field("isImage"));
        report.addProperty("report_istitle", call.field("isTitle"));
        report.addProperty("report_isdesc", call.field("isDescription"));
        report.addProperty("report_date", LocalDate.now().toString());
        report.addProperty("report_generatedAt", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        report.addProperty("report_status", "Success");
        report.addProperty("report_file", server.keep(pdf, "report_" + text(club, "club_no") + ".pdf"));
        reports.add(report);
        return DistrictServer.answer(true, "The report is being generated. You will find it under My Report.");
    }

    /** The member's reports, newest first, each with its club's name and its PDF's address. */
    private JsonObject reports(DistrictServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("reports")) {
            JsonObject report = element.getAsJsonObject();
            if (!text(report, "report_memno").equals(text(call.member, "mem_no"))) continue;
            JsonObject row = report.deepCopy();
            row.remove("report_file");
            row.addProperty("club_name", server.clubName(text(report, "report_clubno")));
            row.addProperty("report_url", text(report, "report_file").isEmpty() ? ""
                    : "http://127.0.0.1:" + server.port() + "/lion_ass/reports/" + text(report, "report_file"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(text(r, "report_id"))).reversed());
        return rows(rows, "No reports found.");
    }

    // ---- the PDF ----

    private static final float MARGIN = 50;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH);

    /** Writes lines onto A4 pages, starting a new page when one is full. */
    private static class Writer {
        final PDDocument document;
        PDPageContentStream content;
        float y;

        Writer(PDDocument document) {
            this.document = document;
        }

        void newPage() throws IOException {
            if (content != null) content.close();
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            content = new PDPageContentStream(document, page);
            y = PDRectangle.A4.getHeight() - MARGIN;
        }

        void line(String text, boolean bold, float size) throws IOException {
            PDType1Font font = new PDType1Font(bold ? Standard14Fonts.FontName.HELVETICA_BOLD : Standard14Fonts.FontName.HELVETICA);
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
            StringBuilder current = new StringBuilder();
            for (String word : printable(text).split(" ")) {
                String next = current.length() == 0 ? word : current + " " + word;
                if (current.length() > 0 && font.getStringWidth(next) / 1000 * size > width) {
                    write(current.toString(), font, size);
                    current = new StringBuilder(word);
                } else {
                    current = new StringBuilder(next);
                }
            }
            write(current.toString(), font, size);
        }

        private void write(String text, PDType1Font font, float size) throws IOException {
            if (content == null || y - size < MARGIN) newPage();
            y -= size * 1.4f;
            content.beginText();
            content.setFont(font, size);
            content.newLineAtOffset(MARGIN, y);
            content.showText(text);
            content.endText();
        }

        void image(byte[] bytes, String name) throws IOException {
            PDImageXObject image = PDImageXObject.createFromByteArray(document, bytes, name);
            float width = Math.min(PDRectangle.A4.getWidth() - 2 * MARGIN, image.getWidth());
            float height = width * image.getHeight() / image.getWidth();
            if (content == null || y - height < MARGIN) newPage();
            y -= height + 6;
            content.drawImage(image, MARGIN, y, width, height);
        }

        void gap() {
            y -= 12;
        }
    }

    /** The text as the standard fonts can show it (WinAnsi): other characters become "?". */
    private static String printable(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.replaceAll("\\s+", " ").toCharArray()) out.append(c < 256 ? c : '?');
        return out.toString();
    }

    private byte[] pdf(JsonObject club, LocalDate from, LocalDate to, List<JsonObject> activities,
                       boolean titlePage, boolean descriptions, boolean photos) throws IOException {
        String range = from.format(DAY) + " to " + to.format(DAY);
        try (PDDocument document = new PDDocument()) {
            Writer writer = new Writer(document);
            if (titlePage) {
                writer.newPage();
                writer.y -= 200;
                writer.line("Lions District " + text(server.data, "district"), false, 16);
                writer.line(text(club, "club_name"), true, 24);
                writer.line("Service Activity Report", true, 18);
                writer.line(range, false, 14);
                writer.content.close();
                writer.content = null;
            }
            writer.line(text(club, "club_name") + ": service activities, " + range, true, 14);
            writer.line(activities.size() + (activities.size() == 1 ? " activity, " : " activities, ")
                    + activities.stream().mapToInt(AnalyticsRoutes::beneficiaries).sum() + " people benefited", false, 11);
            if (activities.isEmpty()) writer.line("No service activities in this period.", false, 11);
            for (JsonObject activity : activities) {
                writer.gap();
                writer.line(text(activity, "activity_title"), true, 13);
                writer.line(LocalDate.parse(text(activity, "activity_date").substring(0, 10)).format(DAY)
                        + (typeName(activity).isEmpty() ? "" : " - " + typeName(activity))
                        + (text(activity, "activity_nobenefited").isEmpty() ? "" : " - " + beneficiaries(activity) + " people benefited"), false, 10);
                if (descriptions && !text(activity, "activity_description").isEmpty()) writer.line(text(activity, "activity_description"), false, 10);
                if (!photos) continue;
                for (JsonObject image : ServiceActivityRoutes.images(activity)) {
                    if (!image.has("image_data")) continue;
                    try {
                        writer.image(Base64.getDecoder().decode(text(image, "image_data")), text(image, "image_path"));
                    } catch (IOException | IllegalArgumentException e) {
                        // an image that cannot be read is left out of the report
                    }
                }
            }
            writer.content.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
