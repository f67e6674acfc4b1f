package districtserver;

import static districtserver.DistrictServer.rows;
import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the district server stand-in: chat between members (chat/...), SMS paid with the club's
 * credit (sms/...) and the members that an e-mail goes to (emailsend/...), all for the member of
 * the session.
 *
 * A chat record is one message as one member received it: msg_id, chat_id (shared by the records of
 * a message sent to several members), msg_fromno, msg_tono, chat_msg, chat_type (0 text, 1 image,
 * 2 audio, 4 file), chat_file, chat_time (yyyy-MM-dd HH:mm:ss) and msg_read ("0" unread). A sent
 * file is kept by the server and served under lion_ass/ and files/.
 *
 * An sms record: sms_id, club_no (the club whose sms_credit paid), memno (the sender), msg, date
 * (yyyy-MM-dd HH:mm:ss), type (what it was sent to), credit (what it cost) and recipients: id,
 * memno, usermobile, status (DELIVERED, PENDING, REJECTED or FAILED), deliveredAt, reqid. A message
 * of n characters takes ceil(n / 160) parts, and each part to each member costs one credit.
 *
 * Messages, SMS and e-mail go to a group code (RC, ZC, DC, Micro, Core, President, Secretary,
 * Treasurer: the holders of posts of that post_type; All: every member), a member number or a
 * club number (its members); lists are by name. A chat never goes to its sender; an SMS goes only
 * to members with a mobile number, an e-mail only to those with an address.
 */
class ChatRoutes {
    private static final int PAGE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final DistrictServer server;

    ChatRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("chat/list", true, this::inbox);
        server.route("chat/retrive", true, this::conversation);
        server.route("chat/insert", true, this::insert);
        server.route("chat/members", true, call -> memberRows(clubMembers(call.field("clubno"), call.member, null), null));
        server.route("sms/list_member", true, call -> call.fields.containsKey("clubno")
                ? memberRows(clubMembers(call.field("clubno"), null, "mem_mobile"), null)
                : memberRows(recipients(call.field("type"), null, "mem_mobile"), "mem_mobile"));
        server.route("sms/retrive", true, call -> call.fields.containsKey("sms_id") ? smsRecipients(call) : smsList(call));
        server.route("sms/insert", true, this::sendSms);
        server.route("emailsend/list_member", true, call -> call.fields.containsKey("clubno")
                ? memberRows(clubMembers(call.field("clubno"), null, "mem_email"), null)
                : memberRows(recipients(call.field("type"), null, "mem_email"), "mem_email"));
    }

    /** The SMS credit of the member's club, as the sign-in hands it to the app. */
    static String smsCredit(DistrictServer server, JsonObject member) {
        JsonObject club = server.find("clubs", "club_no", DistrictServer.text(member, "mem_clubno"));
        return String.valueOf(club == null ? 0 : number(club, "sms_credit"));
    }

    /** The latest message with each member that the session member wrote to or heard from, newest first. */
    private JsonObject inbox(DistrictServer.Call call) {
        String me = text(call.member, "mem_no");
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject chat : sorted("chats", "msg_id")) {
            String other = other(chat, me);
            if (other != null) latest.put(other, chat);
        }
        List<JsonObject> rows = new ArrayList<>();
        latest.forEach((other, chat) -> {
            JsonObject row = view(chat, me);
            JsonObject member = server.find("members", "mem_no", other);
            for (String field : new String[] {"mem_name", "mem_photo", "con_mainlevel", "mem_ismjf"}) {
                row.addProperty(field, member == null ? "" : text(member, field));
            }
            if (text(chat, "msg_fromno").equals(me)) row.addProperty("msg_read", "1");
            rows.add(row);
        });
        rows.sort(Comparator.comparing((JsonObject row) -> number(row, "msg_id")).reversed());
        return rows(rows, "No chat found");
    }

    /**
     * The messages between the session member and to_user, oldest first: those after last_chatid,
     * else the page before prev_chatid, else the latest page. Those received are then read.
     */
    private JsonObject conversation(DistrictServer.Call call) {
        String me = text(call.member, "mem_no");
        String with = call.field("to_user");
        long after = parse(call.field("last_chatid"));
        long before = parse(call.field("prev_chatid"));
        List<JsonObject> chats = new ArrayList<>();
        for (JsonObject chat : sorted("chats", "chat_id")) {
            if (!with.equals(other(chat, me))) continue;
            long id = number(chat, "chat_id");
            if (after > 0 ? id > after : before <= 0 || id < before) chats.add(chat);
        }
        if (after <= 0 && chats.size() > PAGE) chats = chats.subList(chats.size() - PAGE, chats.size());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject chat : chats) {
            rows.add(view(chat, me));
            if (text(chat, "msg_tono").equals(me)) chat.addProperty("msg_read", "1");
        }
        return rows(rows, "No  chat found");
    }

    /** Sends a text (form) or a file (multipart part "image") to to_user, one record per member. */
    private JsonObject insert(DistrictServer.Call call) {
        String me = text(call.member, "mem_no");
        String type = call.field("chat_type").isEmpty() ? "0" : call.field("chat_type");
        String message = call.field("chat_msg").trim();
        byte[] bytes = call.files.get("image");
        if (type.equals("0") && message.isEmpty()) return DistrictServer.answer(false, "Please type a message.");
        if (!type.equals("0") && (bytes == null || bytes.length == 0)) return DistrictServer.answer(false, "Please choose a file to send.");
        List<JsonObject> to = recipients(call.field("to_user"), call.member, null);
        if (to.isEmpty()) return DistrictServer.answer(false, "Please select members to send to.");
        String file = "";
        if (!type.equals("0")) file = server.keep(bytes, call.fileNames.getOrDefault("image", "file"));
        long chatId = max("chats", "chat_id") + 1;
        long msgId = max("chats", "msg_id");
        JsonObject first = null;
        for (JsonObject member : to) {
            JsonObject chat = new JsonObject();
            chat.addProperty("msg_id", String.valueOf(++msgId));
            chat.addProperty("chat_id", String.valueOf(chatId));
            chat.addProperty("msg_fromno", me);
            chat.addProperty("msg_tono", text(member, "mem_no"));
            chat.addProperty("chat_msg", type.equals("0") ? message : "");
            chat.addProperty("chat_type", type);
            chat.addProperty("chat_file", file);
            chat.addProperty("chat_time", LocalDateTime.now().format(TIME));
            chat.addProperty("msg_read", "0");
            server.list("chats").add(chat);
            if (first == null) first = chat;
        }
        JsonObject answer = DistrictServer.answer(true, "Message sent.");
        answer.add("data", view(first, me));
        return answer;
    }

    /** The SMS paid by the session member's club, newest first. */
    private JsonObject smsList(DistrictServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sms : sorted("sms", "sms_id")) {
            if (!text(sms, "club_no").equals(text(call.member, "mem_clubno"))) continue;
            JsonObject row = smsRow(sms);
            row.addProperty("member_count", String.valueOf(sms.has("recipients") ? sms.getAsJsonArray("recipients").size() : 0));
            rows.add(0, row);
        }
        return rows(rows, "No SMS found.");
    }

    /** Who one SMS of the session member's club went to, with each delivery's status, by name. */
    private JsonObject smsRecipients(DistrictServer.Call call) {
        JsonObject sms = server.find("sms", "sms_id", call.field("sms_id"));
        if (sms == null || !text(sms, "club_no").equals(text(call.member, "mem_clubno"))) {
            return DistrictServer.answer(false, "No SMS found.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : sms.has("recipients") ? sms.getAsJsonArray("recipients") : new JsonArray()) {
            JsonObject row = smsRow(sms);
            JsonObject recipient = element.getAsJsonObject();
            for (String field : new String[] {"id", "memno", "usermobile", "status", "deliveredAt", "reqid"}) {
                row.addProperty(field, text(recipient, field));
            }
            JsonObject member = server.find("members", "mem_no", text(recipient, "memno"));
            row.addProperty("mem_name", member == null ? "" : text(member, "mem_name"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "mem_name").toLowerCase(Locale.ROOT)));
        return rows(rows, "No members found for this SMS.");
    }

    /** Sends msg by SMS to the members of type that have a mobile, if the club's credit pays for it. */
    private JsonObject sendSms(DistrictServer.Call call) throws IOException {
        String message = call.field("msg").trim();
        if (message.isEmpty()) return DistrictServer.answer(false, "Please type a message.");
        List<JsonObject> to = recipients(call.field("type"), null, "mem_mobile");
        if (to.isEmpty()) return DistrictServer.answer(false, "No member with a mobile number to send to.");
        JsonObject club = server.find("clubs", "club_no", text(call.member, "mem_clubno"));
        long credit = club == null ? 0 : number(club, "sms_credit");
        long parts = (message.length() + 159) / 160;
        long cost = parts * to.size();
        if (club == null || credit < cost) {
            JsonObject answer = DistrictServer.answer(false, "Your SMS credit of " + credit + " is too low: this SMS needs " + cost + ".");
            answer.addProperty("credit", String.valueOf(credit));
            return answer;
        }
        club.addProperty("sms_credit", String.valueOf(credit - cost));
        String now = LocalDateTime.now().format(TIME);
        long smsId = max("sms", "sms_id") + 1;
        JsonObject sms = new JsonObject();
        sms.addProperty("sms_id", String.valueOf(smsId));
        sms.addProperty("club_no", text(club, "club_no"));
        sms.addProperty("memno", text(call.member, "mem_no"));
        sms.addProperty("msg", message);
        sms.addProperty("date", now);
        sms.addProperty("type", call.field("type"));
        sms.addProperty("credit", String.valueOf(cost));
        JsonArray sent = new JsonArray();
        for (JsonObject member : to) {
            server.send("SMS", text(member, "mem_mobile"), message);
            JsonObject recipient = new JsonObject();
            recipient.addProperty("id", smsId + "-" + (sent.size() + 1));
            recipient.addProperty("memno", text(member, "mem_no"));
            recipient.addProperty("usermobile", text(member, "mem_mobile"));
            recipient.addProperty("status", "DELIVERED");
            recipient.addProperty("deliveredAt", now);
            recipient.addProperty("reqid", recipient.get("id").getAsString());
            sent.add(recipient);
        }
        sms.add("recipients", sent);
        server.list("sms").add(sms);
        JsonObject answer = DistrictServer.answer(true, "SMS sent to " + to.size() + (to.size() == 1 ? " member." : " members."));
        answer.addProperty("credit", String.valueOf(credit - cost));
        return answer;
    }

    /** An SMS's own fields as its rows carry them. */
    private static JsonObject smsRow(JsonObject sms) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"sms_id", "msg", "date", "memno", "credit", "type"}) row.addProperty(field, text(sms, field));
        row.addProperty("msg_lenth", String.valueOf(text(sms, "msg").length()));
        return row;
    }

    /**
     * The members that a target names (a group code, a member number or a club number), without
     * the sender (when given) and those lacking the contact field (when given), by name.
     */
    private List<JsonObject> recipients(String target, JsonObject sender, String contact) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        String postType = postType(target);
        if (target.equals("All")) {
            for (JsonElement element : server.list("members")) found.put(text(element.getAsJsonObject(), "mem_no"), element.getAsJsonObject());
        } else if (postType != null) {
            server.eachPost(postType, (member, post) -> found.put(text(member, "mem_no"), member));
        } else if (server.find("members", "mem_no", target) != null) {
            found.put(target, server.find("members", "mem_no", target));
        } else if (!target.isEmpty()) {
            return clubMembers(target, sender, contact);
        }
        return select(new ArrayList<>(found.values()), sender, contact);
    }

    /** The post_type that a group code of the app stands for, or null. */
    private static String postType(String code) {
        for (String type : new String[] {"RC", "ZC", "DC", "Micro", "Core", "President", "Secretary", "Treasurer"}) {
            if (type.equals(code)) return type.toLowerCase(Locale.ROOT);
        }
        return null;
    }

    private List<JsonObject> clubMembers(String clubNo, JsonObject sender, String contact) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement element : server.list("members")) {
            if (text(element.getAsJsonObject(), "mem_clubno").equals(clubNo)) members.add(element.getAsJsonObject());
        }
        return select(members, sender, contact);
    }

    private static List<JsonObject> select(List<JsonObject> members, JsonObject sender, String contact) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject member : members) {
            if (sender != null && text(member, "mem_no").equals(text(sender, "mem_no"))) continue;
            if (contact != null && text(member, contact).isEmpty()) continue;
            selected.add(member);
        }
        selected.sort(Comparator.comparing((JsonObject member) -> text(member, "mem_name").toLowerCase(Locale.ROOT)));
        return selected;
    }

    /**
     * Members as the pickers read them (mem_no, mem_name, con_mainlevel) and, with a contact field,
     * as the SMS and e-mail counts read them: status, count and that field too.
     */
    private static JsonObject memberRows(List<JsonObject> members, String contact) {
        JsonArray data = new JsonArray();
        for (JsonObject member : members) {
            JsonObject row = new JsonObject();
            for (String field : new String[] {"mem_no", "mem_name", "con_mainlevel"}) row.addProperty(field, text(member, field));
            if (contact != null) row.addProperty(contact, text(member, contact));
            data.add(row);
        }
        JsonObject answer = DistrictServer.answer(!members.isEmpty(), members.isEmpty() ? "No members found." : "");
        answer.add("data", data);
        if (contact != null) answer.addProperty("count", members.size());
        return answer;
    }

    /** A chat record as the session member sees it: chat_dir "s" for sent, "r" for received. */
    private static JsonObject view(JsonObject chat, String me) {
        JsonObject row = chat.deepCopy();
        row.addProperty("msg_chatid", text(chat, "chat_id"));
        row.addProperty("chat_dir", text(chat, "msg_fromno").equals(me) ? "s" : "r");
        return row;
    }

    /** The other member of a chat that the member sent or received, or null. */
    private static String other(JsonObject chat, String me) {
        if (text(chat, "msg_fromno").equals(me)) return text(chat, "msg_tono");
        if (text(chat, "msg_tono").equals(me)) return text(chat, "msg_fromno");
        return null;
    }

    /** A collection's records in ascending order of a numeric field. */
    private List<JsonObject> sorted(String collection, String field) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : server.list(collection)) records.add(element.getAsJsonObject());
        records.sort(Comparator.comparing((JsonObject record) -> number(record, field)));
        return records;
    }

    private long max(String collection, String field) {
        long max = 0;
        for (JsonElement element : server.list(collection)) max = Math.max(max, number(element.getAsJsonObject(), field));
        return max;
    }

    private static long number(JsonObject record, String field) {
        return parse(text(record, field));
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
