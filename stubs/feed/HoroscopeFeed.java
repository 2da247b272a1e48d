/*
 * Stand-in for the horoscope feed that AllHoroscopeDetails reads (the app names no real feed).
 * A small HTTP server on the JDK's com.sun.net.httpserver: GET /horoscope?sign=<English name>&mode=<0, 1 or 2>
 * answers RSS 2.0 with one item, its title the period (the day, the week Monday to Sunday, or the
 * month, from today's date) and its description that sign's text for that period from
 * horoscopes.properties beside this file. An unknown sign or mode gets 404.
 * On its own, from the project's root: java stubs/feed/HoroscopeFeed.java [port]
 */
package feed;

import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class HoroscopeFeed {
    /** The port of the app's feed_url string. */
    public static final int PORT = 8089;

    /** Each sign's texts, keyed "Leo.0" (day), "Leo.1" (week) and "Leo.2" (month). */
    public static Properties texts() throws IOException {
        Properties texts = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/feed/horoscopes.properties"),
                StandardCharsets.UTF_8)) {
            texts.load(in);
        }
        return texts;
    }

    /** The title of an item: the day, the week from Monday to Sunday, or the month that holds day. */
    public static String period(int mode, LocalDate day) {
        DateTimeFormatter date = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH);
        if (mode == 0) {
            return DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.ENGLISH).format(day);
        } else if (mode == 1) {
            LocalDate monday = day.with(DayOfWeek.MONDAY);
            return date.format(monday) + " - " + date.format(monday.plusDays(6));
        }
        return DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH).format(day);
    }

    public static HttpServer start(int port) throws IOException {
        Properties texts = texts();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/horoscope", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String text = texts.getProperty(query.get("sign") + "." + query.get("mode"));
            byte[] body;
            if (text == null) {
                body = "unknown sign or mode".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
            } else {
                String title = period(Integer.parseInt(query.get("mode")), LocalDate.now());
                body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                        + "<title>Horoscope</title><item><title>" + escape(title) + "</title><description>"
                        + escape(text) + "</description></item></channel></rss>\n").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Horoscope feed stand-in on http://localhost:" + port + "/horoscope");
    }
}
