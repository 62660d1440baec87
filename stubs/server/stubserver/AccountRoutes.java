package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The way in: client authentication, app configuration and languages (data/account), sign-up,
 * sign-in (email, phone, social), sign-out, password reset, OTP and the telco look-ups. Users live
 * in {@link State#users} by email; an OTP or reset code is "sent" by keeping it here, where a test
 * reads it as the user would read the SMS or mail ({@link #lastCode}).
 */
public final class AccountRoutes {

    private static final Map<String, Map<String, String>> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    /** The last OTP or reset code the server sent to a phone number or email. */
    public static synchronized String lastCode(StubServer server, String phoneOrEmail) {
        return codes(server).get(phoneOrEmail);
    }

    private static synchronized Map<String, String> codes(StubServer server) {
        return CODES.computeIfAbsent(server.url(), k -> Collections.synchronizedMap(new HashMap<>()));
    }

    /** Adds a user as users/register would, so a test can sign in without signing up first. */
    public static Map<String, String> addUser(StubServer s, String fullName, String email, String password) {
        synchronized (s.state) {
            Map<String, String> user = new HashMap<>();
            user.put("UserID", s.state.newId());
            user.put("FullName", fullName);
            user.put("Email", email);
            user.put("Password", password);
            user.put("PhoneNumber", "");
            s.state.users.put(email, user);
            return user;
        }
    }

    static void register(StubServer s) {
        s.route("POST", "/clients/authentication", request -> {
            for (JsonElement client : Data.json("account/clients").getAsJsonArray()) {
                JsonObject c = client.getAsJsonObject();
                if (c.get("ClientID").getAsString().equals(request.param("ClientID"))
                        && c.get("ClientSecret").getAsString().equals(request.param("ClientSecret"))) {
                    return Reply.ok(Collections.singletonMap("APIKey", c.get("APIKey").getAsString()));
                }
            }
            return Reply.failure("invalid_client", "This client is not known.");
        });
        s.route("POST", "/configurations/available_languages", request -> Reply.ok(languages(s)));
        s.route("POST", "/configurations/fetch", request -> Reply.ok(configuration(s, request)));
        s.route("POST", "/users/is_country_available", request -> Reply.ok(Collections.singletonMap("GeoBlock", "0")));

        s.route("POST", "/users/register", request -> {
            String email = request.param("Email").trim();
            if (email.isEmpty() || request.param("Password").isEmpty()) {
                return Reply.failure("invalid_input", "Email and password are required.");
            }
            if (!request.param("Password").equals(request.param("ConfirmPassword", request.param("Password")))) {
                return Reply.failure("invalid_input", "The passwords do not match.");
            }
            synchronized (s.state) {
                if (s.state.users.containsKey(email)) {
                    return Reply.failure("email_exists", "An account with this email already exists.");
                }
                Map<String, String> user = addUser(s, request.param("FullName"), email, request.param("Password"));
                user.put("Gender", request.param("Gender"));
                user.put("DOB", request.param("DOB"));
                user.put("CountryCode", request.param("PreferedCountryCode"));
                return Reply.ok(session(s, user, request));
            }
        });
        s.route("POST", "/users/login", request -> {
            Map<String, String> user;
            synchronized (s.state) {
                user = request.param("Email").isEmpty()
                        ? byPhone(s, request.param("PhoneNumber")) : s.state.users.get(request.param("Email").trim());
            }
            if (user == null || !user.get("Password").equals(request.param("Password"))) {
                return Reply.failure("invalid_credentials", "The email or password is not correct.");
            }
            return Reply.ok(session(s, user, request));
        });
        s.route("POST", "/users/phone", request -> {
            String phone = request.param("PhoneNumber");
            if (phone.isEmpty()) {
                return Reply.failure("invalid_input", "A phone number is required.");
            }
            synchronized (s.state) {
                Map<String, String> user = byPhone(s, phone);
                if (user != null) {
                    return signedIn("login_successfully", session(s, user, request));
                }
                user = addUser(s, "", phone + "@phone", "");
                user.put("PhoneNumber", phone);
                return signedIn("phone_registration_and_login_successfully", session(s, user, request));
            }
        });
        s.route("POST", "/users/social", request -> {
            String email = request.param("Email").trim();
            if (email.isEmpty()) {
                return Reply.failure("invalid_input", "The sign-in service gave no email.");
            }
            synchronized (s.state) {
                Map<String, String> user = s.state.users.get(email);
                if (user != null) {
                    return signedIn("login_successfully", session(s, user, request));
                }
                user = addUser(s, request.param("FullName"), email, "");
                user.put("ProfilePicture", request.param("ProfilePicture"));
                return signedIn("social_registration_and_login_successfully", session(s, user, request));
            }
        });
        s.route("POST", "/users/logout", request -> {
            synchronized (s.state) {
                if (s.state.sessions.remove(request.param("LoginSessionID")) == null) {
                    return Reply.notLoggedIn();
                }
            }
            return message("You are signed out.");
        });
        s.route("POST", "/users/logout_device", request -> {
            synchronized (s.state) {
                if (s.state.user(request) == null) {
                    return Reply.notLoggedIn();
                }
                s.state.sessions.remove(request.param("DeviceLoginSessionID"));
            }
            return message("The device is signed out.");
        });
        s.route("POST", "/users/login_state", request ->
                Reply.ok(Collections.singletonMap("LoginState", s.state.user(request) != null)));

        s.route("POST", "/users/forgotPassword", request -> {
            String key = request.param("Email").isEmpty() ? request.param("PhoneNumber") : request.param("Email").trim();
            Map<String, String> user;
            synchronized (s.state) {
                user = request.param("Email").isEmpty() ? byPhone(s, key) : s.state.users.get(key);
            }
            if (user == null) {
                return Reply.failure("user_not_found", "There is no account for " + key + ".");
            }
            codes(s).put(key, code());
            return message("A reset code was sent to " + key + ".");
        });
        s.route("POST", "/users/recoverpassword", request -> {
            String email = request.param("Email").trim();
            if (!request.param("ActivationCode").equals(codes(s).get(email))) {
                return Reply.failure("invalid_code", "The reset code is not correct.");
            }
            if (request.param("Password").length() < 6 || !request.param("Password").equals(request.param("ConfirmPassword"))) {
                return Reply.failure("invalid_input", "The new passwords must match and have at least 6 characters.");
            }
            synchronized (s.state) {
                s.state.users.get(email).put("Password", request.param("Password"));
            }
            codes(s).remove(email);
            return message("Your password was changed.");
        });

        s.route("POST", "/otp/send", request -> {
            String phone = request.param("PhoneNumber");
            if (!phone.matches("\\+?[0-9]{8,15}")) {
                return Reply.failure("invalid_number", "The phone number is not valid.");
            }
            codes(s).put(phone, code());
            Map<String, Object> data = new HashMap<>();
            data.put("SmsServerResponse", Collections.singletonMap("sendsmsstring", "sent to " + phone));
            return Reply.ok("", "A code was sent to " + phone + ".", data);
        });
        s.route("POST", "/otp/verify", request -> {
            String phone = request.param("PhoneNumber");
            if (request.param("Pin").isEmpty() || !request.param("Pin").equals(codes(s).get(phone))) {
                return Reply.failure("pin_is_incorrect", "The code is not correct.");
            }
            codes(s).remove(phone);
            return message("Your number is verified.");
        });

        s.route("POST", "/telcos/getMDNFromIMSI", request -> {
            JsonObject line = telco("IMSI", request.param("IMSI"));
            Map<String, Object> data = new HashMap<>();
            data.put("IMSI", request.param("IMSI"));
            data.put("MDN", line == null ? "" : line.get("MDN").getAsString());
            data.put("StatusCode", line == null ? 0 : 1);
            return Reply.ok(data);
        });
        s.route("POST", "/ninemobile/identifiers", request -> {
            JsonObject line = telco("MDN", request.param("phone"));
            boolean nineMobile = line != null && "9mobile".equals(line.get("Operator").getAsString());
            Map<String, String> user = s.state.user(request);
            Map<String, Object> data = user == null ? new HashMap<>() : session(s, user, request);
            data.put("Is9Mobile", nineMobile);
            data.put("IsNextTv", false);
            return Reply.ok(data);
        });
    }

    /** A sign-in by phone or social account: its Type tells a new registration from a login. */
    private static Reply signedIn(String type, Map<String, Object> data) {
        return Reply.ok(type, "", data);
    }

    private static Reply message(String message) {
        return Reply.ok("", message, null);
    }

    private static String code() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static Map<String, String> byPhone(StubServer s, String phone) {
        for (Map<String, String> user : s.state.users.values()) {
            if (!phone.isEmpty() && phone.equals(user.get("PhoneNumber"))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject telco(String field, String value) throws Exception {
        for (JsonElement line : Data.json("account/telcos").getAsJsonArray()) {
            if (line.getAsJsonObject().get(field).getAsString().equals(value)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new login session for the user, as users/login, register, phone and social answer it. */
    private static Map<String, Object> session(StubServer s, Map<String, String> user, Request request) {
        String loginSessionId = s.state.signIn(user.get("Email"));
        Map<String, Object> info = new HashMap<>();
        info.put("UserID", user.get("UserID"));
        info.put("ID", user.get("UserID"));
        info.put("FullName", user.get("FullName"));
        info.put("Email", user.get("Email"));
        info.put("PhoneNumber", user.get("PhoneNumber"));
        info.put("Gender", user.getOrDefault("Gender", ""));
        info.put("DOB", user.getOrDefault("DOB", ""));
        info.put("ProfilePicture", user.getOrDefault("ProfilePicture", s.url() + "images/default.png"));
        info.put("PreferedCountryCode", user.getOrDefault("CountryCode", ""));
        info.put("Is9Mobile", "0");
        info.put("SessionID", loginSessionId);
        info.put("Session", loginSessionId);
        info.put("Device", request.param("Device"));
        info.put("OS", request.param("OS"));
        info.put("Country", request.param("Country"));
        info.put("CountryCode", request.param("CountryCode"));
        info.put("City", request.param("City"));
        info.put("State", request.param("State"));
        Map<String, Object> data = new HashMap<>();
        data.put("LoginSessionID", loginSessionId);
        data.put("UserID", user.get("UserID"));
        data.put("ShowDeviceManager", 0);
        data.put("AlatPendingOrders", new ArrayList<>());
        data.put("Subscribe", false);
        data.put("Subscription", new ArrayList<>());
        data.put("SessionInformation", info);
        return data;
    }

    /** The language list, and every screen text as a JSON string keyed by language code. */
    private static Map<String, Object> languages(StubServer s) throws Exception {
        JsonObject file = Data.json("account/languages").getAsJsonObject();
        JsonArray languages = file.getAsJsonArray("AvailableLanguages");
        for (JsonElement language : languages) {
            JsonObject l = language.getAsJsonObject();
            l.addProperty("FlagImageUrl", s.url() + "flags/" + l.get("flag").getAsString() + ".png");
        }
        Map<String, String> texts = new HashMap<>();
        for (Map.Entry<String, JsonElement> text : file.getAsJsonObject("Translations").entrySet()) {
            texts.put(text.getKey(), text.getValue().toString());
        }
        Map<String, Object> screen = new HashMap<>();
        screen.put("continue_text", perLanguage(file, "continue_text"));
        screen.put("screen_language_name", perLanguage(file, "settings_language"));
        Map<String, Object> data = new HashMap<>();
        data.put("AvailableLanguages", languages);
        data.put("LanguagesScreenTranslations", screen);
        data.put("LanguagesScreenTranslationsJson", texts);
        data.put("GeoBlock", "0");
        return data;
    }

    private static List<Map<String, String>> perLanguage(JsonObject file, String key) {
        List<Map<String, String>> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> value : file.getAsJsonObject("Translations").getAsJsonObject(key).entrySet()) {
            Map<String, String> item = new HashMap<>();
            item.put("LangCode", value.getKey());
            item.put("LangValue", value.getValue().getAsString());
            values.add(item);
        }
        return values;
    }

    /**
     * The configuration file with the texts in the asked language (the default one for "all",
     * with every language under AllTranslations) and the telco line the IMSI names, if any.
     */
    private static JsonObject configuration(StubServer s, Request request) throws Exception {
        JsonObject data = Data.json("account/configuration").getAsJsonObject();
        JsonObject file = Data.json("account/languages").getAsJsonObject();
        String chosen = "en";
        JsonArray all = new JsonArray();
        for (JsonElement language : file.getAsJsonArray("AvailableLanguages")) {
            String code = language.getAsJsonObject().get("LangCode").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("LangCode", code);
            item.add("Translations", texts(file, code));
            all.add(item);
            if ("1".equals(language.getAsJsonObject().get("IsDefault").getAsString())) {
                chosen = code;
            }
        }
        for (JsonElement item : all) {
            if (item.getAsJsonObject().get("LangCode").getAsString().equals(request.param("LangCode"))) {
                chosen = request.param("LangCode");
            }
        }
        data.add("Translations", texts(file, chosen));
        data.add("AllTranslations", all);
        data.add("AvailableLanguages", file.getAsJsonArray("AvailableLanguages"));
        data.addProperty("GeoBlock", "0");
        JsonObject line = request.param("IMSI").isEmpty() ? null : telco("IMSI", request.param("IMSI"));
        JsonObject telco = new JsonObject();
        telco.addProperty("IMSI", request.param("IMSI"));
        telco.addProperty("MDN", line == null ? "" : line.get("MDN").getAsString());
        telco.addProperty("StatusCode", line == null ? "0" : "1");
        data.add("UserTelcoInformation", telco);
        return data;
    }

    private static JsonObject texts(JsonObject file, String code) {
        JsonObject texts = new JsonObject();
        for (Map.Entry<String, JsonElement> text : file.getAsJsonObject("Translations").entrySet()) {
            JsonElement value = text.getValue().getAsJsonObject().get(code);
            texts.add(text.getKey(), value != null ? value : text.getValue().getAsJsonObject().get("en"));
        }
        return texts;
    }
}
