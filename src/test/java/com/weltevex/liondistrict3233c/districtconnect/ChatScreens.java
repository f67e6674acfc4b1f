package com.weltevex.liondistrict3233c.districtconnect;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What the chat, SMS and e-mail tests do as a user would: a home's drawer entry, the rows of a
 * list, a choice in a list dialog, a picked media file, and a message that another member sends
 * through the server.
 */
public final class ChatScreens {

    private ChatScreens() {
    }

    /** JSON written with single quotes, for the tests' data. */
    public static String json(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    /** Taps the drawer entry of the home with the title. */
    public static void drawer(AppCompatActivity home, String title) {
        RecyclerView drawer = home.findViewById(R.id.recyclerDrawer);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            View row = row(drawer, i);
            if (((TextView) row.findViewById(R.id.tvdrawerItemName)).getText().toString().equals(title)) {
                row.findViewById(R.id.relCardDrawer).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No drawer entry " + title);
    }

    /** The row at the position, laid out as on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The labels that the list dialog offers. */
    public static String labels(ListDialog dialog) {
        ListView list = dialog.listSearchData;
        ListAdapter adapter = list.getAdapter();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.append(i == 0 ? "" : ", ").append(((TextView) adapter.getView(i, null, list).findViewById(android.R.id.text1)).getText());
        }
        return labels.toString();
    }

    /** Chooses the entry with the label in the list dialog, as a tap on it does. */
    public static void choose(ListDialog dialog, String label) {
        ListView list = dialog.listSearchData;
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((TextView) adapter.getView(i, null, list).findViewById(android.R.id.text1)).getText().toString().equals(label)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("No entry " + label + " in " + labels(dialog));
    }

    /** Signs the member in on the server (not in the app) and sends a chat message or file as that member. */
    public static JsonObject sendAs(String memberNo, String password, String to, String type, String message, File file) throws IOException {
        OkHttpClient client = new OkHttpClient();
        String root = System.getProperty("lions.server") + "era/";
        Request login = new Request.Builder().url(root + "users/login")
                .post(new FormBody.Builder().add("memberno", memberNo).add("password", password).build()).build();
        String token = new JsonParser().parse(client.newCall(login).execute().body().string()).getAsJsonObject().get("era_tkn").getAsString();
        RequestBody body = file == null
                ? new FormBody.Builder().add("to_user", to).add("chat_type", type).add("chat_msg", message).build()
                : new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("to_user", to).addFormDataPart("chat_type", type)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        Request insert = new Request.Builder().url(root + "chat/insert/").header("era-token", token).post(body).build();
        return new JsonParser().parse(client.newCall(insert).execute().body().string()).getAsJsonObject();
    }

    /** The bytes that the server answers at the address. */
    public static byte[] fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** A file with the name and content in a new folder. */
    public static File file(String name, String content) throws IOException {
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** The file in the media store as the system's document picker hands it on (content://...documents/document/image:ID). */
    public static Uri mediaDocument(File file) {
        String id = Gallery.add(file).getLastPathSegment();
        return DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:" + id);
    }
}
