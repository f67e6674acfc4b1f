package districtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the district server stand-in: the officers' circulars (circulars/...) and newsletters
 * (newsletters/...). Both are kept the same way, in the collections "circulars" (cir_id,
 * cir_memno, cir_title, cir_desc, cir_date yyyy-MM-dd, cir_file) and "newsletters" (news_id,
 * news_memno, news_title, news_desc, news_date, news_file). A list without an era-token is the
 * district's; with one it is the signed-in member's own. Each row carries its author's name,
 * level, photo and first office (port_name). An uploaded file (part "photo") is kept by the
 * server and its stored name put in the record.
 */
class CircularRoutes {
    private final DistrictServer server;

    CircularRoutes(DistrictServer server) {
        this.server = server;
    }

    /** The names of one kind of paper: its path, collection, field prefix, id field and word. */
    private static final class Kind {
        final String path, collection, prefix, idField, word;

        Kind(String path, String collection, String prefix, String idField, String word) {
            this.path = path;
            this.collection = collection;
            this.prefix = prefix;
            this.idField = idField;
            this.word = word;
        }

        String field(String name) {
            return prefix + "_" + name;
        }
    }

    void register() {
        for (Kind kind : new Kind[]{new Kind("circulars", "circulars", "cir", "cirid", "Circular"),
                new Kind("newsletters", "newsletters", "news", "newsid", "Newsletter")}) {
            server.route(kind.path + "/retrive", false, call -> retrieve(kind, call));
            server.route(kind.path + "/insert", true, call -> save(kind, call, null));
            server.route(kind.path + "/update", true, call -> {
                JsonObject paper = server.find(kind.collection, kind.field("id"), call.field(kind.idField));
                if (paper == null) return DistrictServer.answer(false, kind.word + " not found.");
                if (!own(kind, paper, call.member)) return DistrictServer.answer(false, "You can change only your own " + kind.word.toLowerCase() + "s.");
                return save(kind, call, paper);
            });
            server.route(kind.path + "/remove", true, call -> remove(kind, call));
        }
    }

    /** One paper (by id), or the list: the district's without a session, the member's own with one, newest first. */
    private JsonObject retrieve(Kind kind, DistrictServer.Call call) {
        JsonObject member = null;
        if (call.token != null) {
            member = server.sessionMember(call.token);
            if (member == null) return DistrictServer.answer(false, "Your session has ended. Please login again.");
        }
        String id = call.field(kind.idField);
        if (!id.isEmpty()) {
            JsonObject paper = server.find(kind.collection, kind.field("id"), id);
            if (paper == null) return DistrictServer.answer(false, kind.word + " not found.");
            JsonObject answer = DistrictServer.answer(true, "");
            answer.add("data", view(kind, paper));
            return answer;
        }
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement element : server.list(kind.collection)) {
            JsonObject paper = element.getAsJsonObject();
            if (member == null || own(kind, paper, member)) papers.add(paper);
        }
        if (papers.isEmpty()) return DistrictServer.answer(false, "No " + kind.word.toLowerCase() + " found.");
        papers.sort(Comparator.comparing((JsonObject paper) -> DistrictServer.text(paper, kind.field("date")))
                .thenComparing(paper -> Integer.parseInt(DistrictServer.text(paper, kind.field("id")))).reversed());
        JsonArray data = new JsonArray();
        papers.forEach(paper -> data.add(view(kind, paper)));
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** Adds a paper (paper null) or changes one; a change without a file keeps the old one. */
    private JsonObject save(Kind kind, DistrictServer.Call call, JsonObject paper) {
        String title = call.field(kind.field("title")).trim();
        String date = call.field(kind.field("date"));
        if (title.isEmpty()) return DistrictServer.answer(false, "Please enter the " + kind.word.toLowerCase() + "'s title.");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) return DistrictServer.answer(false, "Please select the " + kind.word.toLowerCase() + "'s date.");
        String file = server.keep(call.files.get("photo"), call.fileNames.getOrDefault("photo", ""));
        if (paper == null && file.isEmpty()) return DistrictServer.answer(false, "Please attach an image or a PDF.");
        boolean added = paper == null;
        if (added) {
            paper = new JsonObject();
            int next = 1;
            for (JsonElement element : server.list(kind.collection)) {
                next = Math.max(next, Integer.parseInt(DistrictServer.text(element.getAsJsonObject(), kind.field("id"))) + 1);
            }
            paper.addProperty(kind.field("id"), String.valueOf(next));
            paper.addProperty(kind.field("memno"), call.member.get("mem_no").getAsString());
            server.list(kind.collection).add(paper);
        }
        paper.addProperty(kind.field("title"), title);
        paper.addProperty(kind.field("desc"), call.field(kind.field("desc")));
        paper.addProperty(kind.field("date"), date);
        if (!file.isEmpty()) paper.addProperty(kind.field("file"), file);
        return DistrictServer.answer(true, kind.word + (added ? " added successfully." : " updated successfully."));
    }

    private JsonObject remove(Kind kind, DistrictServer.Call call) {
        JsonObject paper = server.find(kind.collection, kind.field("id"), call.field(kind.idField));
        if (paper == null) return DistrictServer.answer(false, kind.word + " not found.");
        if (!own(kind, paper, call.member)) return DistrictServer.answer(false, "You can delete only your own " + kind.word.toLowerCase() + "s.");
        server.list(kind.collection).remove(paper);
        return DistrictServer.answer(true, kind.word + " deleted successfully.");
    }

    private static boolean own(Kind kind, JsonObject paper, JsonObject member) {
        return DistrictServer.text(paper, kind.field("memno")).equals(member.get("mem_no").getAsString());
    }

    /** The record with its author's name, level, photo and first office. */
    private JsonObject view(Kind kind, JsonObject paper) {
        JsonObject view = paper.deepCopy();
        if (!view.has(kind.field("file"))) view.addProperty(kind.field("file"), "");
        JsonObject author = server.find("members", "mem_no", DistrictServer.text(paper, kind.field("memno")));
        String office = "";
        if (author != null && author.has("posts") && author.getAsJsonArray("posts").size() > 0) {
            office = DistrictServer.text(author.getAsJsonArray("posts").get(0).getAsJsonObject(), "port_name");
        }
        view.addProperty("mem_name", author == null ? "" : DistrictServer.text(author, "mem_name"));
        view.addProperty("con_mainlevel", author == null ? "" : DistrictServer.text(author, "con_mainlevel"));
        view.addProperty("mem_photo", author == null ? "" : DistrictServer.text(author, "mem_photo"));
        view.addProperty("port_name", office);
        return view;
    }
}
