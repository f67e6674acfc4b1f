package districtserver;

import static districtserver.DistrictServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the district server stand-in: the greeting cards (greetingscard/retrive?type=1 for
 * birthdays, 2 for anniversaries) and their images (lion_ass/images/greetingscard/FILE). A card of
 * the "greetingcards" collection is offered while its isactive is "1" and its yearid is empty or
 * the current year's; the cards come by cardid. Its image is a plain white card the stand-in draws
 * (a placeholder, as the app's drawables are), served only for a card of the collection.
 */
class CardRoutes {
    private static final String IMAGES = "lion_ass/images/greetingscard/";
    private final DistrictServer server;

    CardRoutes(DistrictServer server) {
        this.server = server;
    }

    void register() {
        server.route("greetingscard/retrive", true, call -> cards(call.field("type")));
        server.files(IMAGES, call -> image(call.field("file")));
    }

    private JsonObject cards(String type) {
        String year = server.data.has("year") ? text(server.data.getAsJsonObject("year"), "year_id") : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list("greetingcards")) {
            JsonObject card = element.getAsJsonObject();
            String cardYear = text(card, "yearid");
            if (!text(card, "cardtype").equals(type) || !text(card, "isactive").equals("1")
                    || !(cardYear.isEmpty() || cardYear.equals(year))) continue;
            JsonObject row = card.deepCopy();
            row.addProperty("distid", text(server.data, "district"));
            rows.add(row);
        }
        if (rows.isEmpty()) return DistrictServer.answer(false, "No cards found.");
        rows.sort(Comparator.comparingInt((JsonObject row) -> Integer.parseInt(text(row, "cardid"))));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject answer = DistrictServer.answer(true, "");
        answer.add("data", data);
        return answer;
    }

    /** A 480x720 white PNG for a card image of the collection, else none. */
    private byte[] image(String name) throws IOException {
        if (name.isEmpty() || server.find("greetingcards", "cardimage", name) == null) return null;
        BufferedImage card = new BufferedImage(480, 720, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = card.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, card.getWidth(), card.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(card, "png", out);
        return out.toByteArray();
    }

}
