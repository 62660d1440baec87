/*
 * Wires the profile, device, notification, help, ticket, feedback, token and web-page handlers
 * onto the given StubServer through register, and every handler answers from shared in-memory
 * state and fixed JSON data rather than from a real backend. Most signed-in handlers first call
 * user, which resolves the caller and also creates or touches a device record for its
 * LoginSessionID, so merely calling a route registers the device. Accounts are keyed by email in
 * the users map and sessions map a session ID to an email, so changeEmail rewrites both, while
 * per-user lists are keyed by UserID. Writes to user maps, sessions and record lists are mostly
 * made inside synchronized blocks on s.state. The token-gated web pages only work after
 * /tokens/getwebtoken has stored a token, and otherwise answer with the expired page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Profile, settings and support: the user's details, picture and password, parental control, app
 * language, signed-in devices, notifications and their settings, FAQ, support tickets, feedback,
 * web tokens, and the web pages the app opens in web views (GET /web/...). A user's records live
 * in {@link State#list} under "devices", "notifications_read", "tickets", "feedback" and
 * "picture"; the other settings are fields of the user's map.
 */
public final class ProfileRoutes {

    private static final String NAME_FORBIDDEN = "[<>\"'%;(){}\\\\|=]";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        registerProfile(s);
        registerDevices(s);
        registerNotifications(s);
        registerHelp(s);
        registerTickets(s);
        s.route("POST", "/feedback/send", request -> {
            if (request.param("Message").trim().isEmpty()) {
                return Reply.failure("invalid_input", "Please write a message.");
            }
            if (!request.param("Email").isEmpty() && !request.param("Email").trim().matches(EMAIL)) {
                return Reply.failure("invalid_input", "The email is not valid.");
            }
            Map<String, String> user = user(s, request);
            Map<String, Object> feedback = new LinkedHashMap<>();
            for (String key : new String[] {"Subject", "Message", "Email", "FullName"}) {
                feedback.put(key, request.param(key));
            }
            feedback.put("SentOn", now());
            s.state.list(user == null ? "guest" : user.get("UserID"), "feedback").add(feedback);
            return message("Thank you for your feedback.", new ArrayList<>());
        });
        s.route("POST", "/tokens/getwebtoken", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("Token", UUID.randomUUID().toString().replace("-", ""));
            token.put("Email", user.get("Email"));
            token.put("LoginSessionID", request.param("LoginSessionID"));
            s.state.list("web", "tokens").add(token);
            Map<String, Object> data = subscription();
            data.put("Token", token.get("Token"));
            return Reply.ok(data);
        });
        s.route("GET", "/images/profile/{name}", request -> {
            String userId = request.pathParam("name").replaceAll("\\..*$", "");
            List<Map<String, Object>> picture = s.state.list(userId, "picture");
            if (picture.isEmpty()) {
                return Reply.status(404, "");
            }
            return Reply.bytes((String) picture.get(0).get("Type"), (byte[]) picture.get(0).get("Bytes"));
        });
        s.route("GET", "/web/**", request -> webPage(s, request));
    }

    private static void registerProfile(StubServer s) {
        s.route("POST", "/users/getProfile", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Country", user.getOrDefault("Country", ""));
            data.put("Subscribe", false);
            data.put("UserProfile", profile(s, user));
            return Reply.ok(data);
        });
        s.route("POST", "/users/updateProfile", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String name = request.param("FullName").trim();
            String dob = request.param("DOB").trim();
            String gender = request.param("Gender").trim();
            String email = request.param("Email").trim();
            String phone = request.param("PhoneNumber").trim();
            if (name.matches(".*" + NAME_FORBIDDEN + ".*")) {
                return Reply.failure("invalid_input", "The name may not contain special characters.");
            }
            if (!dob.isEmpty() && !validDate(dob)) {
                return Reply.failure("invalid_input", "The date of birth must be a past date written as yyyy-MM-dd.");
            }
            if (!gender.isEmpty() && !gender.matches("M|F|Unspecified")) {
                return Reply.failure("invalid_input", "The gender must be M, F or Unspecified.");
            }
            if (!email.isEmpty() && !email.matches(EMAIL)) {
                return Reply.failure("invalid_input", "The email is not valid.");
            }
            if (!phone.isEmpty() && !phone.matches("\\+?[0-9]{8,15}")) {
                return Reply.failure("invalid_input", "The phone number is not valid.");
            }
            synchronized (s.state) {
                if (!email.isEmpty() && !email.equalsIgnoreCase(user.get("Email"))) {
                    if (s.state.users.containsKey(email)) {
                        return Reply.failure("email_exists", "An account with this email already exists.");
                    }
                    changeEmail(s, user, email);
                }
                put(user, "FullName", name);
                put(user, "DOB", dob);
                put(user, "Gender", gender);
                put(user, "CountryCode", request.param("CountryCode").trim());
                put(user, "PhoneNumber", phone);
            }
            return message("Your profile was updated.", Collections.singletonMap("UserProfile", profile(s, user)));
        });
        s.route("POST", "/users/upload", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(request.param("Picture"));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            String type = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "image/jpeg"
                    : bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G' ? "image/png" : null;
            if (type == null) {
                return Reply.failure("invalid_image", "The picture is not a JPEG or PNG image.");
            }
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("Type", type);
            picture.put("Bytes", bytes);
            List<Map<String, Object>> pictures = s.state.list(user.get("UserID"), "picture");
            synchronized (s.state) {
                pictures.clear();
                pictures.add(picture);
                user.put("ProfilePicture", s.url() + "images/profile/" + user.get("UserID") + (type.equals("image/png") ? ".png" : ".jpg"));
            }
            return message("Your picture was uploaded.", Collections.singletonMap("ProfilePicture", user.get("ProfilePicture")));
        });
        s.route("POST", "/users/changePassword", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String current = request.param("CurrentPassword");
            String next = request.param("NewPassword");
            if (!current.equals(user.get("Password"))) {
                return Reply.failure("invalid_password", "The current password is not correct.");
            }
            if (next.length() < 6 || !next.equals(request.param("ConfirmPassword"))) {
                return Reply.failure("invalid_input", "The new passwords must match and have at least 6 characters.");
            }
            if (next.equals(current)) {
                return Reply.failure("invalid_input", "The new password must differ from the current one.");
            }
            synchronized (s.state) {
                user.put("Password", next);
            }
            return message("Your password was changed.", null);
        });
        s.route("POST", "/users/password_verification", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            if (request.param("Password").isEmpty() || !request.param("Password").equals(user.get("Password"))) {
                return Reply.failure("invalid_password", "The password is not correct.");
            }
            Map<String, Object> data = subscription();
            data.put("PasswordFlag", 1);
            data.put("ParentalPin", user.getOrDefault("ParentalPin", ""));
            data.put("ParentalRating", ageGroup(user.get("ParentalRating")));
            return Reply.ok(data);
        });
        s.route("POST", "/users/update_parental", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            if (!request.param("ParentalPin").matches("[0-9]{4,8}")) {
                return Reply.failure("invalid_pin", "The PIN must have 4 to 8 digits.");
            }
            JsonObject group = ageGroup(request.param("ParentalRating"));
            if (!group.get("Title").getAsString().equalsIgnoreCase(request.param("ParentalRating"))) {
                return Reply.failure("invalid_rating", "There is no age group " + request.param("ParentalRating") + ".");
            }
            synchronized (s.state) {
                user.put("ParentalPin", request.param("ParentalPin"));
                user.put("ParentalRating", group.get("Title").getAsString());
            }
            return message("Parental control was saved.", subscription());
        });
        s.route("POST", "/users/settings", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String code = request.param("DeviceLanguageCode");
            boolean known = false;
            for (JsonElement language : Data.json("account/languages").getAsJsonObject().getAsJsonArray("AvailableLanguages")) {
                known |= language.getAsJsonObject().get("LangCode").getAsString().equals(code);
            }
            if (!known) {
                return Reply.failure("invalid_language", "The language " + code + " is not available.");
            }
            synchronized (s.state) {
                user.put("LanguageCode", code);
            }
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("MultiLogins", "1");
            settings.put("VideoQuality", "auto");
            settings.put("PlayMode", "");
            settings.put("Notification", user.getOrDefault("Notification", "1"));
            settings.put("SystemLanguageCode", code);
            Map<String, Object> data = subscription();
            data.put("UserSettings", settings);
            return Reply.ok(data);
        });
    }

    private static void registerDevices(StubServer s) {
        s.route("POST", "/devices/active_devices", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            List<Object> devices = new ArrayList<>();
            synchronized (s.state) {
                List<Map<String, Object>> records = s.state.list(user.get("UserID"), "devices");
                records.removeIf(d -> !user.get("Email").equals(s.state.sessions.get(d.get("SessionID"))));
                for (Map.Entry<String, String> session : s.state.sessions.entrySet()) {
                    if (!session.getValue().equals(user.get("Email"))) {
                        continue;
                    }
                    Map<String, Object> device = new LinkedHashMap<>(device(s, user, session.getKey(), null));
                    boolean current = session.getKey().equals(request.param("LoginSessionID"));
                    device.put("CurrentDevice", current ? "1" : "0");
                    devices.add(current ? 0 : devices.size(), device);
                }
            }
            return Reply.ok(Collections.singletonMap("Devices", devices));
        });
        s.route("POST", "/devices/remove_device", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String sessionId = request.param("SessionId");
            if (sessionId.equals(request.param("LoginSessionID"))) {
                return Reply.failure("current_device", "The device in use can't be removed.");
            }
            synchronized (s.state) {
                if (!user.get("Email").equals(s.state.sessions.get(sessionId))) {
                    return Reply.failure("device_not_found", "There is no such device.");
                }
                s.state.sessions.remove(sessionId);
                s.state.list(user.get("UserID"), "devices").removeIf(d -> sessionId.equals(d.get("SessionID")));
            }
            return message("The device was removed.", subscription());
        });
    }

    private static void registerNotifications(StubServer s) {
        s.route("POST", "/notifications", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            JsonObject file = Data.json("profile/notifications").getAsJsonObject();
            String category = request.param("CategoryID", "0");
            List<Map<String, Object>> read = s.state.list(user.get("UserID"), "notifications_read");
            List<Object> notifications = new ArrayList<>();
            for (JsonElement element : file.getAsJsonArray("Notifications")) {
                JsonObject n = element.getAsJsonObject();
                if (!category.isEmpty() && !category.equals("0") && !category.equals(n.get("CategoryID").getAsString())) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[] {"NotificationID", "NotificationType", "ContentID", "VendorID", "Title", "Text"}) {
                    item.put(key, n.get(key).getAsString());
                }
                item.put("Image", s.url() + n.get("Image").getAsString());
                item.put("IsRead", find(read, "NotificationID", n.get("NotificationID").getAsString()) != null ? "1" : "0");
                item.put("TStamp", String.valueOf(System.currentTimeMillis() - n.get("MinutesAgo").getAsLong() * 60000));
                notifications.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Subscribe", false);
            data.put("Categories", file.getAsJsonArray("Categories"));
            data.put("UserNotifications", notifications);
            return Reply.ok(data);
        });
        s.route("POST", "/notifications/read", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String id = request.param("NotificationID");
            boolean known = false;
            for (JsonElement n : Data.json("profile/notifications").getAsJsonObject().getAsJsonArray("Notifications")) {
                known |= n.getAsJsonObject().get("NotificationID").getAsString().equals(id);
            }
            if (!known) {
                return Reply.failure("invalid_notification", "There is no notification " + id + ".");
            }
            List<Map<String, Object>> read = s.state.list(user.get("UserID"), "notifications_read");
            synchronized (s.state) {
                if (find(read, "NotificationID", id) == null) {
                    read.add(Collections.singletonMap("NotificationID", id));
                }
            }
            Map<String, Object> data = subscription();
            data.put("TvodEnable", false);
            data.put("SvodEnable", false);
            return Reply.ok(data);
        });
        s.route("POST", "/notifications/getSettings", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            return Reply.ok(Collections.singletonMap("NotificationSettings", notificationSettings(user)));
        });
        s.route("POST", "/notifications/updateSettings", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            if (!request.param("Notification").matches("[01]") || !request.param("NotificationTone").matches("[01]")) {
                return Reply.failure("invalid_input", "Notification and NotificationTone must be 0 or 1.");
            }
            List<String> known = new ArrayList<>();
            for (JsonElement g : Data.json("profile/notifications").getAsJsonObject().getAsJsonArray("Groups")) {
                known.add(g.getAsJsonObject().get("Identifier").getAsString());
            }
            List<String> groups = new ArrayList<>();
            for (String group : request.param("NotificationGroups").split(",")) {
                if (group.trim().isEmpty()) {
                    continue;
                }
                if (!known.contains(group.trim())) {
                    return Reply.failure("invalid_group", "There is no notification group " + group.trim() + ".");
                }
                groups.add(group.trim());
            }
            synchronized (s.state) {
                user.put("Notification", request.param("Notification"));
                user.put("NotificationTone", request.param("NotificationTone"));
                user.put("NotificationGroups", String.join(",", groups));
            }
            Map<String, Object> data = subscription();
            data.put("NotificationSettings", notificationSettings(user));
            return Reply.ok(data);
        });
    }

    private static void registerHelp(StubServer s) {
        s.route("POST", "/faqs/get_faq_categories", request -> {
            String language = request.param("LanguageCode", "en");
            List<Object> items = new ArrayList<>();
            for (JsonElement element : Data.json("profile/faq").getAsJsonObject().getAsJsonArray("Categories")) {
                JsonObject c = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Title", text(c.getAsJsonObject("Title"), language));
                item.put("Key", c.get("Key").getAsString());
                item.put("ImageURL", s.url() + c.get("Image").getAsString());
                items.add(item);
            }
            return Reply.ok(Collections.singletonMap("Items", items));
        });
        s.route("POST", "/faqs", request -> {
            String language = request.param("LanguageCode", "en");
            String category = request.param("Category");
            String search = request.param("global_search").trim().toLowerCase(Locale.ROOT);
            List<Object> items = new ArrayList<>();
            for (JsonElement element : Data.json("profile/faq").getAsJsonObject().getAsJsonArray("Questions")) {
                JsonObject q = element.getAsJsonObject();
                String title = text(q.getAsJsonObject("Title"), language);
                String body = text(q.getAsJsonObject("Body"), language);
                if ((category.isEmpty() || category.equals(q.get("Category").getAsString()))
                        && (search.isEmpty() || (title + " " + body).toLowerCase(Locale.ROOT).contains(search))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("Title", title);
                    item.put("Body", body);
                    items.add(item);
                }
            }
            return Reply.ok(Collections.singletonMap("Items", items));
        });
    }

    private static void registerTickets(StubServer s) {
        s.route("POST", "/tickets/get_ticket_types", request -> {
            Map<String, Object> data = subscription();
            data.put("TicketTypes", ticketTypes(request.param("LanguageCode", "en")));
            return Reply.ok(data);
        });
        s.route("POST", "/tickets/create", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Reply refused = checkTicket(request);
            return refused != null ? refused : createTicket(s, user.get("UserID"), request);
        });
        s.route("POST", "/tickets/create_annonymous", request -> {
            String email = request.param("Email").trim();
            if (!email.matches(EMAIL)) {
                return Reply.failure("invalid_input", "Please enter a valid email.");
            }
            Reply refused = checkTicket(request);
            if (refused != null) {
                return refused;
            }
            Map<String, String> owner;
            synchronized (s.state) {
                owner = s.state.users.get(email);
            }
            return createTicket(s, owner != null ? owner.get("UserID") : "anonymous:" + email, request);
        });
        s.route("POST", "/tickets", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String query = request.param("Query").trim().toLowerCase(Locale.ROOT);
            List<Object> tickets = new ArrayList<>();
            synchronized (s.state) {
                for (Map<String, Object> ticket : s.state.list(user.get("UserID"), "tickets")) {
                    if (((String) ticket.get("Subject")).toLowerCase(Locale.ROOT).contains(query)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("ID", ticket.get("ID"));
                        item.put("Subject", ticket.get("Subject"));
                        item.put("Status", ticket.get("Status"));
                        tickets.add(0, item);
                    }
                }
            }
            Map<String, Object> data = subscription();
            data.put("Tickets", tickets);
            data.put("TicketTypes", ticketTypes(request.param("LanguageCode", "en")));
            return Reply.ok(data);
        });
        s.route("POST", "/tickets/ticket_detail", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Map<String, Object> ticket = find(s.state.list(user.get("UserID"), "tickets"), "ID", request.param("TicketID"));
            if (ticket == null) {
                return Reply.failure("ticket_not_found", "There is no ticket " + request.param("TicketID") + ".");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            synchronized (s.state) {
                Map<String, Object> head = new LinkedHashMap<>();
                for (String key : new String[] {"Subject", "Description", "Status", "Priority", "CreatedOn"}) {
                    head.put(key, ticket.get(key));
                }
                detail.put("Ticket", head);
                detail.put("UserDetail", ticket.get("UserDetail"));
                detail.put("Conversation", new ArrayList<>((List<?>) ticket.get("Conversation")));
            }
            return Reply.ok(Collections.singletonMap("Ticket", detail));
        });
        s.route("POST", "/tickets/solve_ticket", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Map<String, Object> ticket = find(s.state.list(user.get("UserID"), "tickets"), "ID", request.param("TicketID"));
            if (ticket == null) {
                return Reply.failure("ticket_not_found", "There is no ticket " + request.param("TicketID") + ".");
            }
            synchronized (s.state) {
                if (!ticket.get("Status").equals("Open") && !ticket.get("Status").equals("Pending")) {
                    return Reply.failure("ticket_closed", "This ticket is already " + ticket.get("Status").toString().toLowerCase(Locale.ROOT) + ".");
                }
                ticket.put("Status", "Solved");
            }
            return Reply.ok("", "The ticket is marked as solved.", true);
        });
        s.route("POST", "/tickets/reply", request -> {
            Map<String, String> user = user(s, request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Map<String, Object> ticket = find(s.state.list(user.get("UserID"), "tickets"), "ID", request.param("ticketID"));
            if (ticket == null) {
                return Reply.failure("ticket_not_found", "There is no ticket " + request.param("ticketID") + ".");
            }
            if (request.param("message").trim().isEmpty()) {
                return Reply.failure("invalid_input", "Please write a message.");
            }
            synchronized (s.state) {
                if (ticket.get("Status").equals("Closed")) {
                    return Reply.failure("ticket_closed", "This ticket is closed.");
                }
                // A reply to a solved ticket opens it again.
                ticket.put("Status", "Open");
                @SuppressWarnings("unchecked")
                List<Object> conversation = (List<Object>) ticket.get("Conversation");
                conversation.add(comment(request.param("message").trim(), userDetail(s, user)));
            }
            return message("Your reply was sent.", null);
        });
    }

    // ---------------------------------------------------------------------------------------

    /** The signed-in user of the request, with the device it comes from noted; or null. */
    private static Map<String, String> user(StubServer s, Request request) {
        Map<String, String> user = s.state.user(request);
        if (user != null) {
            synchronized (s.state) {
                device(s, user, request.param("LoginSessionID"), request).put("LastActivity", now());
            }
        }
        return user;
    }

    /**
     * The device record of a login session, made on first sight from the request's device headers
     * (which the app sends with every call); a session not seen here yet is an unknown device.
     */
    private static Map<String, Object> device(StubServer s, Map<String, String> user, String sessionId, Request request) {
        List<Map<String, Object>> devices = s.state.list(user.get("UserID"), "devices");
        Map<String, Object> device = find(devices, "SessionID", sessionId);
        if (device == null) {
            device = new LinkedHashMap<>();
            device.put("ID", sessionId);
            device.put("SessionID", sessionId);
            device.put("Brand", header(request, "Brand", "Unknown"));
            device.put("Device", header(request, "Device", "device"));
            device.put("Model", header(request, "Model", ""));
            device.put("OS", header(request, "Os", "Android"));
            device.put("OsVersion", header(request, "OsVersion", ""));
            device.put("LastActivity", now());
            devices.add(device);
        }
        return device;
    }

    private static String header(Request request, String name, String fallback) {
        String value = request == null ? null : request.header(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static Map<String, Object> profile(StubServer s, Map<String, String> user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("FullName", user.getOrDefault("FullName", ""));
        profile.put("Email", user.get("Email"));
        profile.put("PhoneNumber", user.getOrDefault("PhoneNumber", ""));
        profile.put("Gender", user.getOrDefault("Gender", ""));
        // The app reads "0000-00-00" as no date of birth.
        profile.put("DOB", user.getOrDefault("DOB", "").isEmpty() ? "0000-00-00" : user.get("DOB"));
        profile.put("CountryCode", user.getOrDefault("CountryCode", ""));
        profile.put("ParentalRating", user.getOrDefault("ParentalRating", ""));
        profile.put("ProfilePicture", user.getOrDefault("ProfilePicture", s.url() + "images/default.png"));
        return profile;
    }

    private static void put(Map<String, String> user, String key, String value) {
        if (!value.isEmpty()) {
            user.put(key, value);
        }
    }

    /** Users and sessions are kept by email, so a new email moves both. */
    private static void changeEmail(StubServer s, Map<String, String> user, String email) {
        String old = user.get("Email");
        s.state.users.remove(old);
        user.put("Email", email);
        s.state.users.put(email, user);
        for (Map.Entry<String, String> session : s.state.sessions.entrySet()) {
            if (session.getValue().equals(old)) {
                session.setValue(email);
            }
        }
    }

    private static boolean validDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return date.length() == 10 && format.parse(date).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** The parental age group with this title, or the first (all ages). */
    private static JsonObject ageGroup(String title) throws Exception {
        JsonArray groups = Data.json("account/configuration").getAsJsonObject().getAsJsonArray("ParentalAgeGroups");
        for (JsonElement group : groups) {
            if (group.getAsJsonObject().get("Title").getAsString().equalsIgnoreCase(title)) {
                return group.getAsJsonObject();
            }
        }
        return groups.get(0).getAsJsonObject();
    }

    private static Map<String, Object> notificationSettings(Map<String, String> user) throws Exception {
        List<String> selected = user.containsKey("NotificationGroups")
                ? java.util.Arrays.asList(user.get("NotificationGroups").split(",")) : null;
        List<Object> groups = new ArrayList<>();
        for (JsonElement element : Data.json("profile/notifications").getAsJsonObject().getAsJsonArray("Groups")) {
            JsonObject g = element.getAsJsonObject();
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("Identifier", g.get("Identifier").getAsString());
            group.put("Title", g.get("Title").getAsString());
            group.put("Description", g.get("Description").getAsString());
            group.put("IsSelected", selected == null || selected.contains(g.get("Identifier").getAsString()) ? "1" : "0");
            groups.add(group);
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("Notification", user.getOrDefault("Notification", "1"));
        settings.put("NotificationTone", user.getOrDefault("NotificationTone", "1"));
        settings.put("NotificationGroups", groups);
        return settings;
    }

    private static List<Object> ticketTypes(String language) throws Exception {
        List<Object> types = new ArrayList<>();
        for (JsonElement element : Data.json("profile/tickets").getAsJsonObject().getAsJsonArray("TicketTypes")) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("ID", element.getAsJsonObject().get("ID").getAsString());
            type.put("Title", text(element.getAsJsonObject().getAsJsonObject("Title"), language));
            types.add(type);
        }
        return types;
    }

    /** A ticket needs a known type, a subject and a message. */
    private static Reply checkTicket(Request request) throws Exception {
        boolean known = false;
        for (JsonElement type : Data.json("profile/tickets").getAsJsonObject().getAsJsonArray("TicketTypes")) {
            known |= type.getAsJsonObject().get("ID").getAsString().equals(request.param("TicketType"));
        }
        if (!known) {
            return Reply.failure("invalid_input", "Please choose a ticket type.");
        }
        if (request.param("Subject").trim().isEmpty() || request.param("Description").trim().isEmpty()) {
            return Reply.failure("invalid_input", "Please enter a subject and a message.");
        }
        return null;
    }

    private static Reply createTicket(StubServer s, String owner, Request request) {
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("ID", s.state.newId());
        ticket.put("TicketType", request.param("TicketType"));
        ticket.put("Subject", request.param("Subject").trim());
        ticket.put("Description", request.param("Description").trim());
        ticket.put("Status", "Open");
        ticket.put("Priority", "Normal");
        ticket.put("CreatedOn", now());
        Map<String, String> user = s.state.user(request);
        Map<String, Object> author = user != null ? userDetail(s, user)
                : detail(request.param("Email").trim().replaceAll("@.*", ""), s.url() + "images/default.png");
        ticket.put("UserDetail", author);
        ticket.put("Conversation", new ArrayList<>(Collections.singletonList(comment((String) ticket.get("Description"), author))));
        s.state.list(owner, "tickets").add(ticket);
        return message("Your ticket #" + ticket.get("ID") + " was created.", null);
    }

    private static Map<String, Object> userDetail(StubServer s, Map<String, String> user) {
        String name = user.getOrDefault("FullName", "").trim();
        return detail(name.isEmpty() ? user.get("Email") : name.split("\\s+")[0],
                user.getOrDefault("ProfilePicture", s.url() + "images/default.png"));
    }

    private static Map<String, Object> detail(String firstName, String picture) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("FirstName", firstName);
        detail.put("ProfilePictureUrl", picture);
        return detail;
    }

    private static Map<String, Object> comment(String body, Map<String, Object> author) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("Body", body);
        comment.put("CreatedOn", now());
        comment.put("UserDetail", author);
        return comment;
    }

    static String text(JsonObject perLanguage, String language) {
        JsonElement text = perLanguage.get(language == null || language.isEmpty() ? "en" : language);
        return (text != null ? text : perLanguage.get("en")).getAsString();
    }

    static Map<String, Object> find(List<Map<String, Object>> records, String key, Object value) {
        for (Map<String, Object> record : records) {
            if (value != null && value.equals(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    /** The subscription fields that the profile and parental answers carry: not subscribed. */
    static Map<String, Object> subscription() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Subscribe", false);
        data.put("SubscriptionType", "");
        data.put("SubscribedPackage", "");
        return data;
    }

    private static Reply message(String message, Object data) {
        return Reply.ok("", message, data);
    }

    // --- web pages ---------------------------------------------------------------------------

    /**
     * The pages the app opens in web views, under /web/: static pages by language (terms, about,
     * privacy, help, geo-blocked), and pages opened with a web token (purchase history, device
     * manager, packages, feedback, order summary). A link whose address holds "chalbai" ends the
     * page's flow in the app.
     */
    private static Reply webPage(StubServer s, Request request) throws Exception {
        List<String> path = new ArrayList<>();
        for (String segment : request.path.split("/")) {
            if (!segment.isEmpty()) {
                path.add(java.net.URLDecoder.decode(segment, "UTF-8"));
            }
        }
        String page = path.size() > 1 ? path.get(1) : "";
        List<String> rest = path.size() > 2 ? path.subList(2, path.size()) : Collections.<String>emptyList();
        JsonObject pages = Data.json("profile/pages").getAsJsonObject();
        if (page.startsWith("geo-blocked")) {
            String language = page.length() > "geo-blocked".length() ? page.substring("geo-blocked".length()) : rest.isEmpty() ? "en" : rest.get(0);
            return staticPage(pages.getAsJsonObject("geo-blocked"), language, "");
        }
        switch (page) {
            case "terms-and-conditions":
            case "about-us":
            case "privacy-policy":
            case "help":
                return staticPage(pages.getAsJsonObject(page), rest.isEmpty() ? "en" : rest.get(0), "");
            case "web-help": {
                Map<String, String> user = rest.size() > 1 ? bySession(s, rest.get(1)) : null;
                return staticPage(pages.getAsJsonObject("help"), rest.isEmpty() ? "en" : rest.get(0),
                        user == null ? "" : "<p>Signed in as " + html(user.get("Email")) + "</p>");
            }
            default:
                break;
        }
        Map<String, Object> token = rest.isEmpty() ? null : find(s.state.list("web", "tokens"), "Token", rest.get(page.equals("vodsummary") && rest.size() > 1 ? 1 : 0));
        Map<String, String> user = null;
        if (token != null) {
            synchronized (s.state) {
                user = s.state.users.get((String) token.get("Email"));
            }
        }
        StringBuilder body = new StringBuilder();
        switch (page) {
            case "purchase-history": {
                if (user == null) {
                    return expired();
                }
                body.append("<p>Purchases of ").append(html(user.getOrDefault("FullName", user.get("Email")))).append("</p><ul>");
                List<Map<String, Object>> orders = s.state.list(user.get("UserID"), "orders");
                synchronized (s.state) {
                    for (Map<String, Object> order : orders) {
                        body.append("<li>").append(html(order.get("Title"))).append(" &ndash; ").append(html(order.get("Price")))
                                .append(' ').append(html(order.get("Currency"))).append("</li>");
                    }
                }
                body.append("</ul>");
                if (orders.isEmpty()) {
                    body.append("<p>No purchases yet.</p>");
                }
                return htmlReply("Purchase history", body.append(done()).toString());
            }
            case "device-manager":
            case "mobile-device-manager": {
                if (user == null) {
                    return expired();
                }
                synchronized (s.state) {
                    if (rest.size() > 2 && rest.get(1).equals("remove") && !rest.get(2).equals(token.get("LoginSessionID"))
                            && user.get("Email").equals(s.state.sessions.get(rest.get(2)))) {
                        s.state.sessions.remove(rest.get(2));
                    }
                    body.append("<ul>");
                    for (Map.Entry<String, String> session : s.state.sessions.entrySet()) {
                        if (!session.getValue().equals(user.get("Email"))) {
                            continue;
                        }
                        Map<String, Object> device = device(s, user, session.getKey(), null);
                        body.append("<li>").append(html(device.get("Brand") + " " + device.get("Device") + " " + device.get("Model")));
                        if (session.getKey().equals(token.get("LoginSessionID"))) {
                            body.append(" (this device)");
                        } else {
                            body.append(" <a href=\"/web/").append(page).append('/').append(rest.get(0)).append("/remove/")
                                    .append(session.getKey()).append("\">Remove</a>");
                        }
                        body.append("</li>");
                    }
                }
                return htmlReply("My devices", body.append("</ul>").append(done()).toString());
            }
            case "packages":
            case "package-offer":
            case "owned-package-detail": {
                if (user == null) {
                    return expired();
                }
                body.append("<ul>");
                for (JsonElement element : Data.json("packages/packages").getAsJsonObject().getAsJsonArray("packages")) {
                    JsonObject p = element.getAsJsonObject();
                    body.append("<li>").append(html(p.get("Title").getAsString())).append(" &ndash; ")
                            .append(html(p.get("Price").getAsString())).append(' ').append(html(p.get("PriceCurrencyCode").getAsString())).append("</li>");
                }
                // Payments can't be made here: every package stays unpaid.
                body.append("</ul><p>Payment is not available on this page.</p>");
                return htmlReply("Packages", body.append(done()).toString());
            }
            case "vodsummary": {
                if (user == null) {
                    return expired();
                }
                body.append("<p>Order summary for item ").append(html(rest.get(0))).append("</p><p>Payment is not available on this page.</p>");
                return htmlReply("Order summary", body.append(done()).toString());
            }
            case "feedback": {
                if (user == null) {
                    return expired();
                }
                if (rest.size() > 1 && rest.get(1).equals("send")) {
                    if (request.param("Message").trim().isEmpty()) {
                        body.append("<p>Please write a message.</p>");
                    } else {
                        Map<String, Object> feedback = new LinkedHashMap<>();
                        feedback.put("Subject", "Feedback");
                        feedback.put("Message", request.param("Message").trim());
                        feedback.put("Email", user.get("Email"));
                        feedback.put("FullName", user.getOrDefault("FullName", ""));
                        feedback.put("SentOn", now());
                        s.state.list(user.get("UserID"), "feedback").add(feedback);
                        return htmlReply("Feedback", "<p>Thank you for your feedback.</p>" + done());
                    }
                }
                body.append("<form method=\"get\" action=\"/web/feedback/").append(rest.get(0))
                        .append("/send\"><textarea name=\"Message\"></textarea><button type=\"submit\">Send</button></form>");
                return htmlReply("Feedback", body.toString());
            }
            default:
                return new Reply(404, "text/html; charset=utf-8", page("Not found", "<p>This page does not exist.</p>"));
        }
    }

    private static Map<String, String> bySession(StubServer s, String sessionId) {
        synchronized (s.state) {
            String email = s.state.sessions.get(sessionId);
            return email == null ? null : s.state.users.get(email);
        }
    }

    private static Reply staticPage(JsonObject page, String language, String extra) {
        JsonElement texts = page.get(language);
        JsonArray text = (texts != null ? texts : page.get("en")).getAsJsonArray();
        return htmlReply(text.get(0).getAsString(), "<p>" + html(text.get(1).getAsString()) + "</p>" + extra);
    }

    private static Reply expired() {
        return new Reply(403, "text/html; charset=utf-8", page("Link expired", "<p>This link has expired. Please open the page again from the app.</p>"));
    }

    private static String done() {
        return "<p><a href=\"/web/chalbai\">Done</a></p>";
    }

    private static Reply htmlReply(String title, String body) {
        return Reply.text("text/html; charset=utf-8", page(title, body));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
                + html(title) + "</h1>" + body + "</body></html>";
    }

    private static String html(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
