package com.weltevex.liondistrict3233c;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import districtserver.DistrictServer;

/**
 * Base of the tests that run the app against the server stand-in. One server serves the whole
 * test run (the app's base URLs are read once from lions.server); each test loads the data that
 * it writes, and can read what the server would have sent from its outbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static DistrictServer server;
    protected static File outbox;

    /** The data of most tests: two clubs, two members (one a President), a notification. */
    protected static final String DATA = "{\"district\":\"3233C\",\"youtube_channel\":\"UCdistrict\","
            + "\"year\":{\"year_id\":\"7\",\"year_name\":\"2026-2027\"},"
            + "\"clubs\":[{\"club_id\":\"1\",\"club_no\":\"2001\",\"club_name\":\"Lions Club of Riverside\",\"zone_id\":\"1\",\"region_id\":\"1\"},"
            + "{\"club_id\":\"2\",\"club_no\":\"2002\",\"club_name\":\"Lions Club of Hillview\",\"zone_id\":\"2\",\"region_id\":\"1\"}],"
            + "\"cities\":[{\"city_id\":\"1\",\"city_name\":\"Riverside\"}],"
            + "\"members\":[{\"mem_id\":\"1\",\"mem_no\":\"1001\",\"password\":\"lion1001\",\"mem_name\":\"Asha Mehta\","
            + "\"mem_clubno\":\"2001\",\"mem_mobile\":\"9876500001\",\"mem_email\":\"asha@example.org\",\"mem_bloodgroup\":\"B+\","
            + "\"mem_cityid\":\"1\",\"mem_photo\":\"\",\"user_type\":\"member\","
            + "\"posts\":[{\"port_name\":\"President\",\"port_level\":\"3\",\"post_type\":\"PRESIDENT\"}]},"
            + "{\"mem_id\":\"2\",\"mem_no\":\"1002\",\"password\":\"lion1002\",\"mem_name\":\"Ravi Shah\",\"mem_clubno\":\"2002\","
            + "\"mem_mobile\":\"9876500002\",\"mem_email\":\"\",\"mem_bloodgroup\":\"O+\",\"mem_photo\":\"\",\"user_type\":\"member\",\"posts\":[]}],"
            + "\"notifications\":[{\"noti_id\":\"1\",\"noti_title\":\"District convention\","
            + "\"noti_desscription\":\"The district convention is on 10 January.\",\"noti_date\":\"2026-12-01\"}]}";

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            outbox = File.createTempFile("outbox", ".txt");
            server = new DistrictServer(write(DATA), 0, outbox);
            prepareHost(server);
        }
        // A test with another Robolectric configuration runs in another sandbox with its own
        // server: the app's classes read the address when they first load, so it must be ours.
        System.setProperty("lions.server", "http://127.0.0.1:" + server.port() + "/");
        load(DATA);
        Files.write(outbox.toPath(), new byte[0]);
        App.StartNotify = 1;
    }

    /**
     * The host's part: points the app at the server, and sets up what Android's runtime gives
     * the app: the user agent that its requests send, and Retrofit answering on the main thread
     * (Retrofit knows Android by the VM's name when it first loads).
     */
    static void prepareHost(DistrictServer server) {
        System.setProperty("lions.server", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, ServerTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Runs what the test left on the main looper, as the app would (ButterKnife re-enables clicks there). */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the given data into the server, ending its sessions. */
    protected static void load(String json) throws IOException {
        server.load(write(json));
    }

    private static File write(String json) throws IOException {
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected static String outbox() throws IOException {
        return new String(Files.readAllBytes(outbox.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Runs the main looper, its clock in step, until the condition holds (the app's calls answer
     * on other threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started last, or null. */
    protected static Intent startedBy(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Recreates the activity as the system does after a rotation, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ActivityController<T>) ReflectionHelpers.getField(shadowOf(activity), "controller")).get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }
}
