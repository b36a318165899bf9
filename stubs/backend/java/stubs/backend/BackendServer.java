// Stand-in for the app's backend, which cannot be had: a small local HTTP server (see the class comment).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * The app's backend stand-in (contract: shared/BACKEND.md). A small HTTP
 * server on 127.0.0.1 that answers every endpoint the app calls under /api/, computed from its seed
 * (seed.json: cities, routes with pick and drop points, daily schedule templates, coaches,
 * transporters, payment options, bundles, banners, general configuration) and from what the app
 * creates while it runs (users, OTPs, tokens, bookings, recharge requests), kept in memory.
 * Also serves the JazzCash payment page (/JazzCash/Pay, always unpaid) and banner images.
 * A departure's id is TemplateId * 100000 + the epoch day of its date.
 */
public class BackendServer {
    private static final Logger LOG = Logger.getLogger("stubs.backend");
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.US);
    private static final String[] STATUS = {"", "In Progress", "Completed", "Cancelled"};

    /** The general configuration; a test may change its fields while the server runs. */
    public static class GeneralConfiguration {
        public int Id, MaxSeatsMobileApp, MaxSeatsWebApp;
        public String AndroidAppVersion, IOSAppVersion, ImportantNotice;
        public boolean IsUpdateMandatory;
    }

    static class City { int Id; String Name, Province; boolean IsActive; }
    static class Transporter { int Id; String Name; int ServiceCharges; }
    static class Coach { int Id; String Description; int NoOfSeats; String AmenityIds; }
    static class Point { int PickDropPointId, CityId, TimeToReach; String PickDropType, PointName, StayDuration; }
    static class Route { int Id, FromCityId, ToCityId, TotalTravelTime; List<Point> Points; }
    static class Template { int Id, RouteId, ServiceCategoryId, TransporterId, CoachId, Price, OldPrice; String ScheduleTime; Integer TotalTravelTime; }
    static class PaymentOption { int PaymentOptionId, PaymentChannelId, PaymentMediumTypeId; String PaymentOptionName; boolean IsActive, AllowedForMobileLoad; }
    static class Banner { int Id; boolean IsActive; String Color; }

    static class Seed {
        GeneralConfiguration config;
        int payWindowMinutes;
        List<City> cities;
        List<Transporter> transporters;
        List<Coach> coaches;
        List<Route> routes;
        List<Template> templates;
        Map<String, String> paymentMediums;
        List<PaymentOption> paymentOptions;
        List<JsonObject> bundles;
        List<Banner> banners;
    }

    static class User { int id; String name, mobile, email, password, city, promoCode, referredPromoCode; }

    static class Passenger { String name, gender, age; Passenger(String n, String g, String a) { name = n; gender = g; age = a; } }

    static class Booking {
        int id, userId, scheduleDetailId, pickPointId, dropPointId, status, netAmount, medium, channel;
        String orderId, paymentMedium;
        Map<Integer, Passenger> seats = new LinkedHashMap<>();
    }

    /** One day's run of a template. */
    class Departure {
        final Template t; final Route r; final LocalDate date;
        Departure(Template t, LocalDate date) { this.t = t; this.r = route(t.RouteId); this.date = date; }
        int id() { return t.Id * 100000 + (int) date.toEpochDay(); }
        int travel() { return t.TotalTravelTime != null ? t.TotalTravelTime : r.TotalTravelTime; }
        LocalDateTime departs() { return date.atTime(LocalTime.parse(t.ScheduleTime)); }
        Coach coach() { return seed.coaches.stream().filter(c -> c.Id == t.CoachId).findFirst().get(); }
        Transporter transporter() { return seed.transporters.stream().filter(x -> x.Id == t.TransporterId).findFirst().get(); }
    }

    private final Seed seed;
    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> pendingOtps = new HashMap<>();
    private final Map<String, String> sentOtps = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<Map<String, Object>> recharges = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        seed = loadSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port and starts serving on daemon threads. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(backend.server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return backend;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("Backend stand-in cannot start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Test hook: the last OTP sent by SMS to this mobile number, or null. */
    public synchronized String lastOtp(String mobile) {
        return sentOtps.get(mobile);
    }

    /** Test hook: the recharge requests recorded so far, oldest first. */
    public synchronized List<Map<String, Object>> recharges() {
        return new ArrayList<>(recharges);
    }

    /** Test hook: the live general configuration (mandatory update, version, notice, seat limit). */
    public GeneralConfiguration config() {
        return seed.config;
    }

    /** Test hook: the live bundle catalogue (seed.json's bundles); change it only while holding this server. */
    public List<JsonObject> bundleCatalogue() {
        return seed.bundles;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        LOG.info("Backend stand-in listening on http://127.0.0.1:" + port + "/api/");
        Thread.currentThread().join();
    }

    private static Seed loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/backend/resources/seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Seed.class);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/api/")) {
                Object reply;
                synchronized (this) {
                    reply = api(path.substring(5), ex.getRequestMethod(), q, body, ex);
                }
                if (reply == null) {
                    send(ex, 404, "application/json; charset=utf-8", "{\"Message\":\"No such endpoint\"}");
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
                }
            } else if (path.equals("/JazzCash/Pay")) {
                String html;
                synchronized (this) {
                    html = payPage(params(body.isEmpty() ? ex.getRequestURI().getRawQuery() : body));
                }
                send(ex, 200, "text/html; charset=utf-8", html);
            } else if (path.matches("/Banners/\\d+\\.png")) {
                byte[] png = bannerImage(Integer.parseInt(path.replaceAll("\\D", "")));
                if (png == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "No such banner");
                } else {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, png.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(png);
                    }
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found");
            }
        } catch (RuntimeException e) {
            LOG.warning("Request failed: " + e);
            send(ex, 500, "application/json; charset=utf-8", "{\"Message\":\"Server error\"}");
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query or form text into a map; values the app left unencoded are taken as they are. */
    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // a bare '%' the app sent unencoded
            }
            map.put(key, value);
        }
        return map;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(digits(s).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Any Unicode digits (a device locale may format with them) to ASCII ones. */
    private static String digits(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        return b.toString();
    }

    /** "yyyy-MM-dd" (optionally followed by "T..."); "dd-MM-yyyy" and '/' separators are also taken. */
    private static LocalDate parseDate(String s) {
        if (s == null) return null;
        try {
            String[] p = digits(s).trim().split("T")[0].split("[-/]");
            return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- lookups ----

    private City city(int id) {
        return seed.cities.stream().filter(c -> c.Id == id).findFirst().orElse(null);
    }

    private Route route(int id) {
        return seed.routes.stream().filter(r -> r.Id == id).findFirst().get();
    }

    private Departure departure(int scheduleDetailId) {
        if (scheduleDetailId <= 0) return null;
        int templateId = scheduleDetailId / 100000;
        LocalDate date = LocalDate.ofEpochDay(scheduleDetailId % 100000);
        return seed.templates.stream().filter(t -> t.Id == templateId).findFirst()
                .map(t -> new Departure(t, date)).orElse(null);
    }

    private User tokenUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        Integer id = tokens.get(auth.substring(7).trim());
        return id == null ? null : users.get(id);
    }

    /** Seats held by live bookings (in progress or completed) of a departure. */
    private Map<Integer, Passenger> takenSeats(int scheduleDetailId) {
        Map<Integer, Passenger> taken = new HashMap<>();
        for (Booking b : bookings) {
            if (b.scheduleDetailId == scheduleDetailId && b.status != 3) taken.putAll(b.seats);
        }
        return taken;
    }

    /** A booking in progress whose departure time has passed counts as completed. */
    private int status(Booking b) {
        if (b.status == 1 && !departure(b.scheduleDetailId).departs().isAfter(LocalDateTime.now())) return 2;
        return b.status;
    }

    // ---- endpoints ----

    private Object api(String endpoint, String method, Map<String, String> q, String body, HttpExchange ex) {
        switch (endpoint) {
            case "GeneralConfigurations":
                return obj("value", List.of(seed.config));
            case "AppBannerInfoes":
                return banners(ex);
            case "Cities":
                return obj("value", seed.cities);
            case "SearchCityList_Result":
                return cityList(toInt(q.getOrDefault("CityId", "0"), 0));
            case "SearchResult_Result":
                return q.containsKey("ScheduleDetailId") ? seatMap(q) : search(q);
            case "PaymentOptions":
                return obj("value", seed.paymentOptions);
            case "BookingVMs":
                return "POST".equals(method) ? book(JsonParser.parseString(body).getAsJsonObject(), ex) : null;
            case "CustomerBookingsByStatus_Result":
                return bookingsByStatus(q, ex);
            case "UpdateBookingStatus_Result":
                return "POST".equals(method) ? updateBookingStatus(params(body)) : null;
            case "RegisteredUsers":
                return "POST".equals(method) ? signUp(JsonParser.parseString(body).getAsJsonObject()) : null;
            case "RequestToken":
                return requestToken(q);
            case "RechargAPIRequests":
                return "POST".equals(method) ? recharge(JsonParser.parseString(body).getAsJsonObject(), ex) : null;
            case "ZongBundleInfoes/GetBunleDetails":
                return bundles();
            default:
                return null;
        }
    }

    private Object banners(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/Banners/";
        List<Object> list = new ArrayList<>();
        for (Banner b : seed.banners) list.add(obj("Id", b.Id, "IsActive", b.IsActive, "URL", base + b.Id + ".png"));
        return obj("value", list);
    }

    /** CityId 0: cities with departures; otherwise the cities reachable from that one. */
    private Object cityList(int fromCityId) {
        List<City> list = seed.routes.stream()
                .map(r -> fromCityId == 0 ? r.FromCityId : (r.FromCityId == fromCityId ? r.ToCityId : -1))
                .distinct().map(this::city).filter(c -> c != null && c.IsActive)
                .sorted(Comparator.comparing(c -> c.Name)).collect(Collectors.toList());
        return obj("value", list);
    }

    private Object search(Map<String, String> q) {
        LocalDate date = parseDate(q.get("DateOfMonth"));
        String from = q.getOrDefault("From", "").trim();
        String to = q.getOrDefault("To", "").trim();
        int category = toInt(q.getOrDefault("serviceCategoryId", "0"), 0);
        int pageNumber = Math.max(1, toInt(q.getOrDefault("PageNumber", "1"), 1));
        int pageSize = Math.max(1, toInt(q.getOrDefault("PageSize", "8"), 8));
        LocalDateTime now = LocalDateTime.now();

        List<Departure> found = new ArrayList<>();
        if (date != null) {
            for (Template t : seed.templates) {
                Departure d = new Departure(t, date);
                City f = city(d.r.FromCityId), g = city(d.r.ToCityId);
                if (f.Name.equalsIgnoreCase(from) && g.Name.equalsIgnoreCase(to)
                        && (category == 0 || t.ServiceCategoryId == category) && d.departs().isAfter(now)) {
                    found.add(d);
                }
            }
        }
        Comparator<Departure> order;
        switch (q.getOrDefault("SortColumn", "ScheduleTime")) {
            case "Duration": order = Comparator.comparingInt(Departure::travel); break;
            case "Price": order = Comparator.comparingInt(d -> d.t.Price); break;
            default: order = Comparator.comparing(d -> LocalTime.parse(d.t.ScheduleTime)); break;
        }
        if ("DESC".equalsIgnoreCase(q.get("SortOrder"))) order = order.reversed();
        found.sort(order.thenComparing(d -> LocalTime.parse(d.t.ScheduleTime)).thenComparingInt(Departure::id));

        List<Object> page = new ArrayList<>();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(found.size(), pageNumber * pageSize); i++) {
            Departure d = found.get(i);
            Coach c = d.coach();
            page.add(obj("id", d.id(), "Id", d.id(), "TransporterName", d.transporter().Name,
                    "ScheduleDate", d.date.atStartOfDay().format(ISO), "ScheduleTime", LocalTime.parse(d.t.ScheduleTime).format(DateTimeFormatter.ofPattern("HH:mm:ss")),
                    "TotalTravelTime", d.travel(), "NoOfSeats", c.NoOfSeats, "BookedSeats", takenSeats(d.id()).size(),
                    "Price", d.t.Price, "OldPrice", d.t.OldPrice, "Description", c.Description,
                    "AmenityIds", c.AmenityIds, "ServiceCategoryId", d.t.ServiceCategoryId, "MaxRows", found.size()));
        }
        return obj("value", page);
    }

    private Object seatMap(Map<String, String> q) {
        Departure d = departure(toInt(q.get("ScheduleDetailId"), 0));
        if (d == null) return obj("BookingDetails", List.of(), "Message", "Schedule not found");
        Coach c = d.coach();
        Map<Integer, Passenger> taken = takenSeats(d.id());
        List<Object> seats = new ArrayList<>();
        for (int n = 1; n <= c.NoOfSeats; n++) {
            Passenger p = taken.get(n);
            seats.add(p == null ? obj("SeatNumber", n, "StausName", "Available", "SeatStausId", "1", "Gender", "", "Age", "")
                    : obj("SeatNumber", n, "StausName", "Reserved", "SeatStausId", "2", "Gender", p.gender, "Age", p.age));
        }
        // Drop points are those in the asked destination city, when the route stops there.
        int toCityId = toInt(q.getOrDefault("CityId", "0"), 0);
        boolean stopsThere = d.r.Points.stream().anyMatch(p -> "D".equals(p.PickDropType) && p.CityId == toCityId);
        List<Object> points = new ArrayList<>();
        for (Point p : d.r.Points) {
            if ("D".equals(p.PickDropType) && stopsThere && p.CityId != toCityId) continue;
            points.add(obj("PickDropPointId", p.PickDropPointId, "PickDropType", p.PickDropType, "PointName", p.PointName,
                    "City", city(p.CityId).Name, "TimeToReach", p.TimeToReach, "StayDuration", p.StayDuration));
        }
        return obj("BookingDetails", seats, "TransporterId", d.t.TransporterId,
                "MaxSeatsMobileApp", seed.config.MaxSeatsMobileApp, "ServiceCharges", d.transporter().ServiceCharges,
                "RoutePickDropPoints", points, "NoOfSeats", c.NoOfSeats);
    }

    private Object bookingRefused(String message) {
        return obj("BookingStatus", obj("Code", "REFUSED", "Message", message), "OrderId", "", "PaymentMedium", "",
                "TimeToPay", "", "GreetingNoteLine1", "", "GreetingNoteLine2", "");
    }

    private Object book(JsonObject in, HttpExchange ex) {
        User user = tokenUser(ex);
        if (user == null) {
            String mobile = str(in, "PrimaryMobile"), email = str(in, "PrimaryEmail");
            user = users.values().stream().filter(u -> u.mobile.equals(mobile) || u.email.equalsIgnoreCase(email))
                    .findFirst().orElse(null);
        }
        if (user == null) return bookingRefused("Please sign up or sign in before booking.");
        Departure d = departure(in.has("SecduleDetailId") ? in.get("SecduleDetailId").getAsInt() : 0);
        if (d == null) return bookingRefused("This departure does not exist.");
        if (!d.departs().isAfter(LocalDateTime.now())) return bookingRefused("This coach has already departed.");

        List<Integer> seatNumbers = new ArrayList<>();
        for (String s : str(in, "SeatNumbers").split(",")) {
            int n = toInt(s, -1);
            if (n < 1 || n > d.coach().NoOfSeats || seatNumbers.contains(n)) return bookingRefused("Seat " + s.trim() + " is not valid.");
            seatNumbers.add(n);
        }
        int limit = seed.config.MaxSeatsMobileApp;
        if (seatNumbers.size() > limit) return bookingRefused("You can book at most " + limit + " seats at a time.");
        Map<Integer, Passenger> taken = takenSeats(d.id());
        List<String> clash = seatNumbers.stream().filter(taken::containsKey).map(String::valueOf).collect(Collectors.toList());
        if (!clash.isEmpty()) {
            return bookingRefused((clash.size() == 1 ? "Seat " + clash.get(0) + " is" : "Seats " + String.join(", ", clash) + " are")
                    + " already booked. Please choose another seat.");
        }
        int pick = in.has("PickPointId") ? in.get("PickPointId").getAsInt() : 0;
        int drop = in.has("DropPointId") ? in.get("DropPointId").getAsInt() : 0;
        if (d.r.Points.stream().noneMatch(p -> p.PickDropPointId == pick && "P".equals(p.PickDropType))
                || d.r.Points.stream().noneMatch(p -> p.PickDropPointId == drop && "D".equals(p.PickDropType))) {
            return bookingRefused("Please select valid boarding and drop-off points.");
        }

        Booking b = new Booking();
        b.id = bookings.size() + 1;
        b.orderId = "ES" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%04d", b.id);
        b.userId = user.id;
        b.scheduleDetailId = d.id();
        b.pickPointId = pick;
        b.dropPointId = drop;
        b.status = 1;
        // The first seat goes to the top-level passenger, the others to BookingDetails by their SeatNo.
        b.seats.put(seatNumbers.get(0), new Passenger(str(in, "PassangerName"), str(in, "Gender"), str(in, "Age")));
        JsonArray details = in.has("BookingDetails") && in.get("BookingDetails").isJsonArray() ? in.getAsJsonArray("BookingDetails") : new JsonArray();
        int next = 1;
        for (JsonElement e : details) {
            JsonObject p = e.getAsJsonObject();
            int seat = p.has("SeatNo") && seatNumbers.contains(p.get("SeatNo").getAsInt()) && !b.seats.containsKey(p.get("SeatNo").getAsInt())
                    ? p.get("SeatNo").getAsInt() : (next < seatNumbers.size() ? seatNumbers.get(next) : -1);
            if (seat > 0 && !b.seats.containsKey(seat)) b.seats.put(seat, new Passenger(str(p, "PassangerName"), str(p, "Gender"), str(p, "Age")));
            next++;
        }
        for (int n : seatNumbers) b.seats.putIfAbsent(n, new Passenger(str(in, "PassangerName"), str(in, "Gender"), str(in, "Age")));
        int seats = seatNumbers.size(), price = d.t.Price;
        b.netAmount = seats * price + (price * d.transporter().ServiceCharges) / 100 * seats;
        b.medium = in.has("PaymentMediumTypeId") ? in.get("PaymentMediumTypeId").getAsInt() : 3;
        b.channel = in.has("PaymentChannelId") ? in.get("PaymentChannelId").getAsInt() : 1;
        b.paymentMedium = seed.paymentOptions.stream()
                .filter(o -> o.PaymentMediumTypeId == b.medium && o.PaymentChannelId == b.channel)
                .map(o -> o.PaymentOptionName).findFirst()
                .orElse(seed.paymentMediums.getOrDefault(String.valueOf(b.medium), "Pay at Shop"));
        bookings.add(b);

        LocalDateTime due = LocalDateTime.now().plusMinutes(seed.payWindowMinutes);
        if (due.isAfter(d.departs())) due = d.departs();
        String seatText = seatNumbers.stream().map(String::valueOf).collect(Collectors.joining(", "));
        return obj("BookingStatus", obj("Code", "OK", "Message", (seats == 1 ? "Seat " : "Seats ") + seatText + " reserved for " + user.name + "."),
                "OrderId", b.orderId, "PaymentMedium", b.paymentMedium, "TimeToPay", due.format(SHOWN),
                "GreetingNoteLine1", "Departs " + city(d.r.FromCityId).Name + " " + d.departs().format(SHOWN)
                        + ", arrives " + city(d.r.ToCityId).Name + " " + d.departs().plusMinutes(d.travel()).format(SHOWN) + ".",
                "GreetingNoteLine2", "Please pay Rs " + b.netAmount + " by " + due.format(SHOWN) + " to confirm your seats.");
    }

    private Map<String, Object> bookingRow(Booking b) {
        Departure d = departure(b.scheduleDetailId);
        int status = status(b);
        return obj("Id", b.id, "OrderId", b.orderId, "TransporterName", d.transporter().Name,
                "BookingStatusId", status, "BookingStatus", STATUS[status], "NetAmount", b.netAmount,
                "From", city(d.r.FromCityId).Name, "To", city(d.r.ToCityId).Name,
                "FromCityId", d.r.FromCityId, "ToCityId", d.r.ToCityId, "ServiceCategoryId", d.t.ServiceCategoryId,
                "ScheduleDateTime", d.departs().format(ISO), "ScheduleDetailId", b.scheduleDetailId,
                "SeatNumbers", b.seats.keySet().stream().map(String::valueOf).collect(Collectors.joining(",")));
    }

    private Object bookingsByStatus(Map<String, String> q, HttpExchange ex) {
        int userId = toInt(q.get("RegisteredUserId"), 0);
        User tokenUser = tokenUser(ex);
        if (userId <= 0 && tokenUser != null) userId = tokenUser.id;
        int statusId = toInt(q.get("BookingStatusId"), 0);
        List<Object> list = new ArrayList<>();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            Booking b = bookings.get(i);
            if (b.userId == userId && status(b) == statusId) list.add(bookingRow(b));
        }
        return obj("value", list);
    }

    /** Cancels (BookingStatusId 3) a booking still in progress; its seats become free again. */
    private Object updateBookingStatus(Map<String, String> form) {
        int id = toInt(form.get("Id"), 0);
        Booking b = id >= 1 && id <= bookings.size() ? bookings.get(id - 1) : null;
        if (b == null || toInt(form.get("BookingStatusId"), 0) != 3 || status(b) != 1) return obj("value", List.of());
        b.status = 3;
        return obj("value", List.of(bookingRow(b)));
    }

    private Object signUpReply(String code, String message, User u) {
        return obj("Status", obj("Code", code, "Message", message), "Id", u == null ? "0" : String.valueOf(u.id),
                "UserPromoCode", u == null ? "" : u.promoCode, "Token", "", "Message", message);
    }

    private Object signUp(JsonObject in) {
        String name = str(in, "Name").trim(), mobile = str(in, "Mobile").trim(), email = str(in, "Email").trim();
        String password = str(in, "Password"), city = str(in, "City").trim(), referral = str(in, "RefferedPromoCode").trim();
        String otp = str(in, "Otp").trim();
        if (name.isEmpty() || mobile.isEmpty() || !email.contains("@") || password.isEmpty() || city.isEmpty()) {
            return signUpReply("BAD_REQUEST", "Please fill in name, mobile, email, password and city.", null);
        }
        if (users.values().stream().anyMatch(u -> u.mobile.equals(mobile))) {
            return signUpReply("CONFLICT", "This mobile number is already registered.", null);
        }
        if (users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) {
            return signUpReply("CONFLICT", "This email is already registered.", null);
        }
        User referrer = users.values().stream().filter(u -> u.promoCode.equalsIgnoreCase(referral)).findFirst().orElse(null);
        if (!referral.isEmpty() && referrer == null) {
            return signUpReply("BAD_REQUEST", "The referral code " + referral + " was not found.", null);
        }
        if (otp.isEmpty() || !pendingOtps.containsKey(mobile)) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingOtps.put(mobile, code);
            sentOtps.put(mobile, code);
            LOG.info("SMS to " + mobile + ": Your verification code is " + code);
            return signUpReply("CONTINUE", "A verification code was sent to " + mobile + ".", null);
        }
        if (!otp.equals(pendingOtps.get(mobile))) {
            pendingOtps.remove(mobile);
            return signUpReply("INVALID_OTP", "The code was not correct. Tap Sign up for a new code.", null);
        }
        pendingOtps.remove(mobile);
        User u = new User();
        u.id = users.size() + 1;
        u.name = name;
        u.mobile = mobile;
        u.email = email;
        u.password = password;
        u.city = city;
        u.referredPromoCode = referrer == null ? "" : referrer.promoCode;
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        u.promoCode = (letters.isEmpty() ? "USR" : letters.substring(0, Math.min(3, letters.length()))) + u.id;
        users.put(u.id, u);
        return signUpReply("CREATED", "Welcome " + name + ", your account is created.", u);
    }

    /** UserName may be the user's name, email or mobile. */
    private Object requestToken(Map<String, String> q) {
        String name = q.getOrDefault("UserName", "").trim(), password = q.getOrDefault("Password", "");
        User u = users.values().stream()
                .filter(x -> (x.name.equalsIgnoreCase(name) || x.email.equalsIgnoreCase(name) || x.mobile.equals(name))
                        && x.password.equals(password))
                .findFirst().orElse(null);
        if (u == null) {
            return obj("Status", obj("Code", "UNAUTHORIZED", "Message", "Invalid user name or password."),
                    "Id", "0", "UserPromoCode", "", "Token", "", "Message", "Invalid user name or password.");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), u.id);
        return obj("Status", obj("Code", "OK", "Message", ""), "Id", u.id, "UserPromoCode", u.promoCode,
                "Token", token.toString(), "Message", "Signed in as " + u.name + ".",
                "Name", u.name, "Email", u.email, "Mobile", u.mobile, "City", u.city, "RefferedPromoCode", u.referredPromoCode);
    }

    private Object rechargeRefused(String message) {
        return obj("StatusCode", "BAD_REQUEST", "RequestId", "", "Title", "Request not accepted", "Message", message,
                "GreetingNoteLine1", "", "BossId", "");
    }

    private Object recharge(JsonObject in, HttpExchange ex) {
        String mobile = str(in, "MobileNumber").trim(), bundleId = str(in, "BundleId"), ma = str(in, "MANumber").trim();
        int amount = toInt(str(in, "Amount"), -1);
        int medium = in.has("PaymentMediumTypeId") ? in.get("PaymentMediumTypeId").getAsInt() : -1;
        int channel = in.has("PaymentChannelId") ? in.get("PaymentChannelId").getAsInt() : -1;
        if (!mobile.matches("03\\d{9}")) return rechargeRefused("Please enter a valid mobile number (03xxxxxxxxx).");
        PaymentOption option = seed.paymentOptions.stream()
                .filter(o -> o.PaymentMediumTypeId == medium && o.PaymentChannelId == channel && o.AllowedForMobileLoad && o.IsActive)
                .findFirst().orElse(null);
        if (option == null) return rechargeRefused("This payment option cannot be used for mobile load.");
        if (medium == 2 && !ma.matches("\\d{11}")) return rechargeRefused("Please enter your 11-digit mobile account number.");
        JsonObject bundle = null;
        if (!bundleId.isEmpty()) {
            bundle = seed.bundles.stream().filter(b -> str(b, "BundleId").equals(bundleId) && b.get("IsActive").getAsBoolean())
                    .findFirst().orElse(null);
            if (bundle == null) return rechargeRefused("This bundle is not available.");
            if (amount != toInt(str(bundle, "Price").replace("Rs. ", ""), -2)) return rechargeRefused("The amount does not match the bundle price.");
        } else if (amount < 50 || amount > 20000) {
            return rechargeRefused("The amount must be between Rs 50 and Rs 20000.");
        }
        User user = tokenUser(ex);
        String requestId = String.format("R%06d", recharges.size() + 1);
        recharges.add(obj("RequestId", requestId, "RegisteredUserId", user != null ? String.valueOf(user.id) : str(in, "RegisteredUserId"),
                "MobileNumber", mobile, "BillType", str(in, "BillType"), "BundleId", bundleId, "Amount", amount,
                "PaymentOption", option.PaymentOptionName, "MANumber", ma));
        String what = bundle != null ? str(bundle, "BundleName") + " bundle" : "Rs " + amount + " top-up";
        return obj("StatusCode", "OK", "RequestId", requestId, "Title", "Request received",
                "Message", what + " for " + mobile + " is requested (request " + requestId + ", " + option.PaymentOptionName + ").",
                "GreetingNoteLine1", "It is loaded once the payment of Rs " + amount + " is received.", "BossId", "");
    }

    /** Active bundles grouped by their type, one tab each. */
    private Object bundles() {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject b : seed.bundles) {
            if (b.get("IsActive").getAsBoolean()) byType.computeIfAbsent(str(b, "BundleType"), k -> new ArrayList<>()).add(b);
        }
        List<Object> packages = new ArrayList<>();
        byType.forEach((type, list) -> packages.add(obj("BundleName", type, "PackageDetails", list)));
        return obj("Packages", packages);
    }

    // ---- pages ----

    /** Billing stand-in: shows what the form asked to pay and answers that it is unpaid. */
    private String payPage(Map<String, String> form) {
        String ref = form.getOrDefault("pp_TxnRefNo", "");
        int amount = toInt(form.getOrDefault("pp_Amount", "0"), 0) / 100;
        String what = bookings.stream().filter(b -> b.orderId.equals(ref)).findFirst()
                .map(b -> "Booking " + b.orderId)
                .orElse(recharges.stream().anyMatch(r -> r.get("RequestId").equals(ref)) ? "Mobile load request " + ref
                        : "Reference " + (ref.isEmpty() ? "(none)" : ref));
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Payment</title></head><body>"
                + "<h2>Payment not completed</h2><p>" + html(what) + ": Rs " + amount + " is unpaid.</p>"
                + "<p>No payment was taken. Please pay by another option before the due time.</p></body></html>";
    }

    /** A plain banner: one solid colour, taken from the seed. */
    private byte[] bannerImage(int id) throws IOException {
        Banner banner = seed.banners.stream().filter(b -> b.Id == id).findFirst().orElse(null);
        if (banner == null) return null;
        BufferedImage image = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(banner.Color));
        g.fillRect(0, 0, 800, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
