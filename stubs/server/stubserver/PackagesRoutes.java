package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * Packages, subscriptions, purchases and payments, made from data/packages (packages.json,
 * gateways.json, cards.json). Payment gateways, telco billing, app stores and the card vault are
 * billing services that can't be had: every payment is refused and no subscription is made, unless
 * a test itself lets the next payments through ({@link #acceptPayments}).
 * <ul>
 * <li>POST /packages/index (VendorID), /packages/v2/index (ChannelID, RadioID, VOD): the packages,
 * each with its channels, radios and films, prices, billing cycles or contract prices, and
 * IsSubscribed for the signed-in user; v2 keeps the packages holding the channel or radio</li>
 * <li>POST /packages/detail: one package with its packs; /packages/active_subscription,
 * /packages/purchase_history (FilterBy all or a category type), /subscriptions/fetch: the user's
 * subscriptions and orders</li>
 * <li>POST /payments/gateways; /orders/checkout: checks the package, gateway, billing cycle or
 * contract period and makes an order in the user's list "orders". Gateways paid on the spot
 * (tv2u, braintree, ninemobile, trial packages) answer the refusal at once; gateways paid on their
 * own page (paystack, flutterwave, payfast, paygate, 2checkout, paypal, mimopay, ssplite,
 * gudangvoucher) get the order and its page, and their /orders/*_payment_status answers it
 * declined</li>
 * <li>POST /payments/paystack_* and /payments/flutterwave_*: the user's saved cards (the vault's
 * list starts from cards.json for Paystack, empty for Flutterwave): list, set default, delete</li>
 * <li>POST /subscriptions/cancel_subscription turns auto-renewal off; /subscriptions/unsubscription
 * ends the subscription</li>
 * <li>trial purchase, app-store purchase, PayPal confirmations, telco charge, voucher (GV) and SSP
 * calls: refused or unpaid</li>
 * </ul>
 */
public final class PackagesRoutes {

    private static final Map<String, Boolean> ACCEPT = new HashMap<>();
    private static final String REFUSED = "The payment was not completed.";
    /** Gateways whose payment is taken at checkout; the others are paid on the gateway's page. */
    private static final List<String> ON_THE_SPOT = java.util.Arrays.asList("tv2u", "braintree", "ninemobile");

    private PackagesRoutes() {
    }

    /**
     * For tests only: from now on the server's payments succeed (true) or are refused again (false).
     */
    public static synchronized void acceptPayments(StubServer s, boolean accept) {
        ACCEPT.put(s.url(), accept);
    }

    private static synchronized boolean accepting(StubServer s) {
        return Boolean.TRUE.equals(ACCEPT.get(s.url()));
    }

    public static void register(StubServer s) {
        s.route("POST", "/packages/index", request -> packages(s, request, false));
        s.route("POST", "/packages/v2/index", request -> packages(s, request, true));
        s.route("POST", "/packages/detail", request -> {
            JsonObject p = findPackage(request.param("PackageID"));
            if (p == null) {
                return Reply.failure("package_not_found", "The package does not exist.");
            }
            Map<String, String> user = s.state.user(request);
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String key : new String[] {"PackageID", "Title", "TagLine", "Description", "Price", "PackageType", "DurationType",
                    "PriceCurrencySymbolRight", "PriceCurrencySymbolLeft", "PriceCurrencyCode"}) {
                detail.put(key, p.get(key).getAsString());
            }
            detail.put("DiscountedPrice", p.get("Price").getAsString());
            detail.put("Duration", "1");
            List<Object> packs = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("PackagePacks")) {
                packs.add(pack(s, p, e.getAsJsonObject(), "is_subscribed", subscribed(s, user, p)));
            }
            detail.put("PackagePacks", packs);
            detail.put("AdditionalPacks", new ArrayList<>());
            detail.put("AlCarteChannels", new ArrayList<>());
            Map<String, Object> data = summary(s, user);
            data.put("PackageDetail", detail);
            return Reply.ok(data);
        });
        s.route("POST", "/packages/active_subscription", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            Map<String, Object> data = summary(s, user);
            data.put("ActiveSubscription", active(s, user));
            data.put("ActiveMatch", new ArrayList<>());
            data.put("IsRadioSubscribed", !active(s, user).isEmpty());
            return Reply.ok(data);
        });
        s.route("POST", "/packages/purchase_history", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            String filter = request.param("FilterBy", "all");
            List<Object> purchases = new ArrayList<>();
            for (Map<String, Object> order : s.state.list(user.get("UserID"), "orders")) {
                if (filter.isEmpty() || filter.equalsIgnoreCase("all") || filter.equalsIgnoreCase((String) order.get("Type"))) {
                    purchases.add(order);
                }
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("Title", "Packages");
            category.put("Type", "package");
            Map<String, Object> data = summary(s, user);
            data.put("Categories", Collections.singletonList(category));
            data.put("UserPurchases", purchases);
            data.put("ActivePackage", active(s, user));
            return Reply.ok(data);
        });
        s.route("POST", "/subscriptions/fetch", request -> {
            Map<String, String> user = s.state.user(request);
            if (user == null) {
                return Reply.notLoggedIn();
            }
            List<Map<String, Object>> subscriptions = s.state.list(user.get("UserID"), "subscriptions");
            Map<String, Object> current = null;
            List<Object> history = new ArrayList<>();
            for (Map<String, Object> subscription : subscriptions) {
                Map<String, Object> entry = new LinkedHashMap<>(subscription);
                entry.put("SubscriptionID", subscription.get("ID"));
                if (current == null && "1".equals(subscription.get("Status"))) {
                    current = entry;
                } else {
                    history.add(entry);
                }
            }
            Map<String, Object> userSubscriptions = new LinkedHashMap<>();
            userSubscriptions.put("Current", current);
            userSubscriptions.put("History", history);
            return Reply.ok(Collections.singletonMap("UserSubscriptions", userSubscriptions));
        });
        s.route("POST", "/subscriptions/cancel_subscription", request -> {
            Map<String, Object> subscription = userSubscription(s, request);
            if (subscription == null) {
                return s.state.user(request) == null ? Reply.notLoggedIn()
                        : Reply.failure("subscription_not_found", "There is no such subscription.");
            }
            subscription.put("AutoRenewal", "0");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Status", "SUCCESS");
            reply.put("Type", "auto_renewal_updated");
            reply.put("Message", "Auto-renewal is off.");
            reply.put("AutoRenewal", "0");
            return Reply.json(reply);
        });
        s.route("POST", "/subscriptions/unsubscription", request -> {
            Map<String, Object> subscription = userSubscription(s, request);
            if (subscription == null) {
                return s.state.user(request) == null ? Reply.notLoggedIn()
                        : Reply.failure("subscription_not_found", "There is no such subscription.");
            }
            subscription.put("Status", "0");
            subscription.put("AutoRenewal", "0");
            subscription.put("ValidUntil", System.currentTimeMillis());
            return Reply.ok(null);
        });

        s.route("POST", "/payments/gateways", request -> {
            List<Object> gateways = new ArrayList<>();
            for (JsonElement e : Data.json("packages/gateways").getAsJsonObject().getAsJsonArray("gateways")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                if (!g.has("Carriers")) {
                    g.add("Carriers", new JsonArray());
                }
                gateways.add(g);
            }
            return Reply.ok(Collections.singletonMap("Gateways", gateways));
        });
        s.route("POST", "/orders/checkout", request -> checkout(s, request));
        s.route("POST", "/orders/trial_purchase", request -> {
            if (s.state.user(request) == null) {
                return Reply.notLoggedIn();
            }
            return Reply.failure("trial_not_available", "A free trial needs a payment method on file.");
        });
        s.route("POST", "/subscriptions/google_purchase", request -> {
            if (s.state.user(request) == null) {
                return Reply.notLoggedIn();
            }
            return Reply.failure("receipt_not_valid", "The store did not confirm the purchase.");
        });
        s.route("POST", "/orders/testTelcoPurchase", request -> Reply.failure("charge_failed", "The line could not be charged."));
        s.route("POST", "/orders/braintree_token_generate", request -> {
            if (s.state.user(request) == null) {
                return Reply.notLoggedIn();
            }
            return Reply.failure("gateway_unavailable", "Card payments are not available.");
        });

        // Status of an order paid on its gateway's page, in each gateway's own words.
        s.route("POST", "/orders/paystack_payment_status", request -> cardStatus(s, request.param("OrderID")));
        s.route("POST", "/orders/flutterwave_payment_status", request -> cardStatus(s, request.param("OrderID")));
        s.route("POST", "/orders/payfast_payment_status", request -> {
            boolean paid = paid(s, request.param("OrderID"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Status", paid ? "SUCCESS" : "FAILURE");
            reply.put("Message", paid ? "Payment received." : REFUSED);
            reply.put("Data", Collections.singletonMap("Status", paid ? "1" : "2"));
            return Reply.json(reply);
        });
        s.route("POST", "/orders/paygate_payment_status", request -> {
            boolean paid = paid(s, request.param("PayRequestID"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Status", paid ? "APPROVED" : "Declined");
            data.put("TransactionDescription", paid ? "Approved" : REFUSED);
            return Reply.json(Collections.singletonMap("Data", data));
        });
        s.route("POST", "/orders/credit_card_payment_status", request -> {
            boolean paid = paid(s, request.param("OrderID"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Message", paid ? "Payment received." : REFUSED);
            reply.put("Data", Collections.singletonMap("Status", paid ? "APPROVED" : "failed"));
            return Reply.json(reply);
        });
        s.route("POST", "/orders/mimopay_payment_status", request ->
                unpaid(s, request.param("OrderID"), Collections.singletonMap("PaymentStatus", paid(s, request.param("OrderID")) ? "1" : "0")));
        s.route("POST", "/orders/ssp_payment_status", request ->
                unpaid(s, request.param("OrderID"), Collections.singletonMap("PaymentStatus", paid(s, request.param("OrderID")) ? "1" : "0")));
        s.route("POST", "/orders/ssp_mt_resend", request -> unpaid(s, request.param("OrderID"), null));
        s.route("POST", "/orders/alat_payment_status", request -> unpaid(s, request.param("OrderID"), null));
        s.route("POST", "/orders/gv_payment_status", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Status", paid(s, request.param("OrderID")) ? "1" : "0");
            data.put("OrderID", request.param("OrderID"));
            return unpaid(s, request.param("OrderID"), data);
        });
        s.route("POST", "/orders/gv_check_balance", request -> {
            if (s.state.user(request) == null) {
                return Reply.notLoggedIn();
            }
            return Reply.failure("gv_not_connected", "No voucher account is connected.");
        });
        s.route("POST", "/orders/gv_disconnect", request -> {
            if (s.state.user(request) == null) {
                return Reply.notLoggedIn();
            }
            return Reply.ok(null);
        });
        s.route("POST", "/gateway/paypal/success", request -> unpaid(s, request.param("Token"), null));
        s.route("POST", "/gateway/paypal/success_tvod", request -> unpaid(s, request.param("Token"), null));
        s.route("POST", "/gateway/paypal/success_status", request -> {
            boolean paid = paid(s, request.param("Token"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Status", paid ? "SUCCESS" : "FAILURE");
            reply.put("Data", Collections.singletonMap("Status", paid));
            return Reply.json(reply);
        });

        for (String vault : new String[] {"paystack", "flutterwave"}) {
            s.route("POST", "/payments/" + vault + "_customers", request -> cards(s, request, vault, null, false));
            s.route("POST", "/payments/" + vault + "_card_set_default", request -> cards(s, request, vault, request.param("CardID"), false));
            s.route("POST", "/payments/" + vault + "_card_delete", request -> cards(s, request, vault, request.param("CardID"), true));
        }
    }

    /** The packages of packages/index (vendor's or all) or packages/v2/index (holding a channel or radio). */
    private static Reply packages(StubServer s, Request request, boolean v2) throws Exception {
        Map<String, String> user = s.state.user(request);
        String vendor = request.param("VendorID");
        List<Object> packages = new ArrayList<>();
        for (JsonElement e : Data.json("packages/packages").getAsJsonObject().getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (!v2 && !vendor.isEmpty() && !vendor.equals("0") && !vendor.equals(p.get("VendorID").getAsString())) {
                continue;
            }
            if (v2 && !holds(p, "Channels", request.param("ChannelID")) || v2 && !holds(p, "Radios", request.param("RadioID"))) {
                continue;
            }
            packages.add(packageItem(s, user, p));
        }
        Map<String, Object> data = summary(s, user);
        data.put("Packages", packages);
        data.put("AdditionalPacks", new ArrayList<>());
        return Reply.ok(data);
    }

    private static boolean holds(JsonObject p, String list, String id) {
        if (id == null || id.isEmpty()) {
            return true;
        }
        for (JsonElement e : p.getAsJsonArray(list)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> packageItem(StubServer s, Map<String, String> user, JsonObject p) throws Exception {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[] {"PackageID", "Title", "TagLine", "Description", "PackageType", "Price", "PriceCurrencyCode",
                "PriceCurrencySymbolLeft", "PriceCurrencySymbolRight", "DurationType", "PackageColor", "9mobile", "TrialDuration",
                "AutoRenew", "IsBillingCycle"}) {
            item.put(key, p.get(key).getAsString());
        }
        item.put("ActualPrice", p.get("Price").getAsString());
        item.put("Enable", true);
        item.put("ImageUrl", s.url() + "packages/images/" + p.get("PackageID").getAsString() + ".png");
        item.put("IsSubscribed", subscribed(s, user, p) ? "1" : "0");
        item.put("Subscribe", subscribed(s, user, p));
        if (p.has("BillingCyclePrices")) {
            JsonObject first = p.getAsJsonArray("BillingCyclePrices").get(0).getAsJsonObject();
            item.put("BillingCyclePrices", p.get("BillingCyclePrices").toString());
            item.put("BillingCycleTitle", first.get("Title").getAsString());
            item.put("BillingCycleValue", first.get("Value").getAsString());
        }
        if (p.has("ContractPrices")) {
            item.put("ContractPrices", p.get("ContractPrices").toString());
        }
        item.put("Channels", named(s, "channels", "ChannelID", p.getAsJsonArray("Channels")));
        item.put("Radios", named(s, "radios", "RadioID", p.getAsJsonArray("Radios")));
        item.put("Movies", named(s, "movies", "ItemID", p.getAsJsonArray("Movies")));
        List<Object> packs = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("PackagePacks")) {
            packs.add(pack(s, p, e.getAsJsonObject(), "IsSubscribed", subscribed(s, user, p) ? "1" : "0"));
        }
        item.put("PackagePacks", packs);
        return item;
    }

    private static Map<String, Object> pack(StubServer s, JsonObject p, JsonObject pack, String subscribedKey, Object subscribed) throws Exception {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("PackID", pack.get("PackID").getAsString());
        item.put("Title", pack.get("Title").getAsString());
        item.put("ActualPrice", pack.get("ActualPrice").getAsString());
        item.put("SuggestedPrice", pack.get("ActualPrice").getAsString());
        item.put("IsBasePack", pack.get("IsBasePack").getAsString());
        item.put("DurationType", p.get("DurationType").getAsString());
        item.put("PriceCurrencyCode", p.get("PriceCurrencyCode").getAsString());
        item.put("PriceCurrencySymbolLeft", p.get("PriceCurrencySymbolLeft").getAsString());
        item.put("PriceCurrencySymbolRight", p.get("PriceCurrencySymbolRight").getAsString());
        item.put(subscribedKey, subscribed);
        JsonArray channels = pack.has("Channels") ? pack.getAsJsonArray("Channels") : new JsonArray();
        JsonArray movies = pack.has("Movies") ? pack.getAsJsonArray("Movies") : new JsonArray();
        item.put("Channel", channels.size() > 0 ? "1" : "0");
        item.put("SVOD", movies.size() > 0 ? "1" : "0");
        item.put("TVOD", "0");
        item.put("Radio", "0");
        item.put("Channels", named(s, "channels", "ChannelID", channels));
        item.put("Movies", named(s, "movies", "ItemID", movies));
        item.put("Radios", new ArrayList<>());
        return item;
    }

    /** Title, id and image of each channel, radio or film id. */
    private static List<Object> named(StubServer s, String kind, String idKey, JsonArray ids) throws Exception {
        JsonObject names = Data.json("packages/packages").getAsJsonObject().getAsJsonObject(kind);
        List<Object> list = new ArrayList<>();
        for (JsonElement id : ids) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(idKey, id.getAsString());
            item.put("Title", names.get(id.getAsString()).getAsString());
            item.put("ImageURL", s.url() + kind + "/images/" + id.getAsString() + ".png");
            list.add(item);
        }
        return list;
    }

    private static JsonObject findPackage(String id) throws Exception {
        for (JsonElement e : Data.json("packages/packages").getAsJsonObject().getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("PackageID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findGateway(String id) throws Exception {
        for (JsonElement e : Data.json("packages/gateways").getAsJsonObject().getAsJsonArray("gateways")) {
            if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's subscriptions still running. */
    private static List<Map<String, Object>> active(StubServer s, Map<String, String> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (user != null) {
            synchronized (s.state) {
                for (Map<String, Object> subscription : s.state.list(user.get("UserID"), "subscriptions")) {
                    if ("1".equals(subscription.get("Status")) && (Long) subscription.get("ValidUntil") > System.currentTimeMillis()) {
                        list.add(subscription);
                    }
                }
            }
        }
        return list;
    }

    private static boolean subscribed(StubServer s, Map<String, String> user, JsonObject p) {
        for (Map<String, Object> subscription : active(s, user)) {
            if (p.get("PackageID").getAsString().equals(subscription.get("PackageID"))) {
                return true;
            }
        }
        return false;
    }

    /** The subscription flags every package answer carries. */
    private static Map<String, Object> summary(StubServer s, Map<String, String> user) {
        List<Map<String, Object>> active = active(s, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Subscribe", !active.isEmpty());
        data.put("SubscribedPackage", active.isEmpty() ? "" : active.get(0).get("PackageID"));
        data.put("SubscriptionType", active.isEmpty() ? "" : active.get(0).get("Type"));
        data.put("TvodEnable", true);
        data.put("SvodEnable", true);
        return data;
    }

    private static Map<String, Object> userSubscription(StubServer s, Request request) {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return null;
        }
        synchronized (s.state) {
            for (Map<String, Object> subscription : s.state.list(user.get("UserID"), "subscriptions")) {
                if (subscription.get("ID").equals(request.param("SubscriptionID"))) {
                    return subscription;
                }
            }
        }
        return null;
    }

    /**
     * orders/checkout, for every variant the app sends: the package and gateway must exist and the
     * billing cycle or contract period must be one of the package's. The order is kept in the
     * user's list "orders"; it is paid only when a test accepts payments.
     */
    private static Reply checkout(StubServer s, Request request) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        boolean nineMobile = "1".equals(request.param("IsNineMobile")) || "true".equalsIgnoreCase(request.param("IsNineMobile"));
        JsonObject p = findPackage(request.param("PackageID"));
        if (p == null && nineMobile) {
            p = findPackage("p4");
        }
        if (p == null) {
            return Reply.failure("package_not_found", "The package does not exist.");
        }
        JsonObject gateway = findGateway(request.param("GatewayID"));
        if (gateway == null && !nineMobile) {
            return Reply.failure("invalid_gateway", "Choose a payment method.");
        }
        String gatewayName = gateway == null ? "ninemobile" : gateway.get("Gateway").getAsString();
        String price = price(p, request.param("BillingCycle"), request.param("ContractPeriod"));
        if (price == null) {
            return Reply.failure("invalid_billing_cycle", "The package has no such billing cycle.");
        }
        String orderId = "O" + s.state.newId();
        boolean paid = accepting(s);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("ID", orderId);
        order.put("ItemID", p.get("PackageID").getAsString());
        order.put("Title", p.get("Title").getAsString());
        order.put("Type", "package");
        order.put("PaymentGateway", gatewayName);
        order.put("Price", price);
        order.put("Currency", p.get("PriceCurrencyCode").getAsString());
        order.put("DurationType", p.get("DurationType").getAsString());
        order.put("ChannelsCount", p.getAsJsonArray("Channels").size());
        order.put("SubscribedAt", System.currentTimeMillis());
        order.put("Status", paid ? "1" : "0");
        order.put("VendorID", p.get("VendorID").getAsString());
        order.put("ExpiringAtTimeStamp", paid ? subscribe(s, user, p, gatewayName, price, request.param("BillingCycle"),
                request.param("ContractPeriod")).get("ValidUntil") : order.get("SubscribedAt"));
        synchronized (s.state) {
            s.state.list(user.get("UserID"), "orders").add(order);
        }

        boolean onTheSpot = ON_THE_SPOT.contains(gatewayName.toLowerCase()) || nineMobile || "trial".equalsIgnoreCase(p.get("PackageType").getAsString());
        if (onTheSpot && !paid) {
            return Reply.failure("payment_failed", REFUSED);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        String page = s.url() + "web/payment/" + orderId;
        data.put("OrderID", orderId);
        data.put("order_id", orderId);
        data.put("Type", onTheSpot ? "checkout_successfully" : "order_created_successfully");
        data.put("PaymentStatus", paid ? "paid" : "pending");
        data.put("package_price", price);
        data.put("Subscribe", paid);
        data.put("reference", orderId);
        data.put("payRequestID", orderId);
        data.put("checksum", "0");
        data.put("paygateID", gateway == null ? "" : gateway.get("ID").getAsString());
        data.put("redirectUrl", page);
        data.put("return_url", page + "/return");
        data.put("AuthorizationUrl", page);
        data.put("paypal_url", page);
        data.put("paypal_token", orderId);
        data.put("mimopay_url", page);
        data.put("gv_url_login", page);
        data.put("Sms", "PAY " + orderId);
        data.put("ShortCode", "5050");
        Map<String, Object> payFast = new LinkedHashMap<>();
        payFast.put("m_payment_id", orderId);
        payFast.put("amount", price);
        payFast.put("item_name", p.get("Title").getAsString());
        payFast.put("return_url", page + "/return");
        payFast.put("cancel_url", page + "/cancel");
        payFast.put("notify_url", page + "/notify");
        payFast.put("payfast_url", page);
        data.put("PayFastData", payFast);
        return Reply.ok((String) data.get("Type"), paid ? "Payment received." : "Complete the payment on the gateway's page.", data);
    }

    /** The price of the chosen billing cycle (by title) or contract period (months), or null when the package has neither. */
    private static String price(JsonObject p, String cycle, String contract) {
        if (p.has("BillingCyclePrices")) {
            JsonArray cycles = p.getAsJsonArray("BillingCyclePrices");
            for (JsonElement e : cycles) {
                if (e.getAsJsonObject().get("Title").getAsString().equalsIgnoreCase(cycle)) {
                    return e.getAsJsonObject().get("Value").getAsString();
                }
            }
            return cycle.isEmpty() || cycle.equalsIgnoreCase(p.get("DurationType").getAsString()) || cycle.equals("1")
                    ? cycles.get(0).getAsJsonObject().get("Value").getAsString() : null;
        }
        for (JsonElement e : p.getAsJsonArray("ContractPrices")) {
            if (e.getAsJsonObject().get("Type").getAsString().equals(contract)) {
                return e.getAsJsonObject().get("DiscountPrice").getAsString();
            }
        }
        return contract.isEmpty() || contract.equalsIgnoreCase(p.get("DurationType").getAsString()) ? p.get("Price").getAsString() : null;
    }

    private static Map<String, Object> subscribe(StubServer s, Map<String, String> user, JsonObject p, String gateway, String price,
                                                 String cycle, String contract) {
        long now = System.currentTimeMillis();
        long days = p.get("DurationType").getAsString().equals("daily") ? 1 : p.get("DurationType").getAsString().equals("weekly") ? 7 : 30;
        if (!contract.isEmpty() && contract.matches("[0-9]+")) {
            days = 30L * Integer.parseInt(contract);
        } else if (cycle.equalsIgnoreCase("yearly")) {
            days = 365;
        }
        Map<String, Object> subscription = new LinkedHashMap<>();
        subscription.put("ID", "S" + s.state.newId());
        subscription.put("PackageID", p.get("PackageID").getAsString());
        subscription.put("ItemID", p.get("PackageID").getAsString());
        subscription.put("Title", p.get("Title").getAsString());
        subscription.put("PackageTitle", p.get("Title").getAsString());
        subscription.put("Type", p.get("PackageType").getAsString());
        subscription.put("PackagePrice", price);
        subscription.put("Price", price);
        subscription.put("Currency", p.get("PriceCurrencyCode").getAsString());
        subscription.put("DurationType", p.get("DurationType").getAsString());
        subscription.put("PackageDurationType", cycle.isEmpty() ? p.get("DurationType").getAsString() : cycle);
        subscription.put("PackageDuration", String.valueOf(days));
        subscription.put("BillingCycle", cycle);
        subscription.put("ContractPeriod", contract);
        subscription.put("IsBillingCycle", p.get("IsBillingCycle").getAsString());
        subscription.put("AutoRenewal", p.get("AutoRenew").getAsString());
        subscription.put("IsTrial", "trial".equalsIgnoreCase(p.get("PackageType").getAsString()) ? "1" : "0");
        subscription.put("PaymentGateway", gateway);
        subscription.put("Status", "1");
        subscription.put("StartDate", now);
        subscription.put("SubscribedAt", now);
        subscription.put("ValidUntil", now + days * 24L * 3600 * 1000);
        subscription.put("ChannelsCount", String.valueOf(p.getAsJsonArray("Channels").size()));
        subscription.put("IsChannelSubscribed", p.getAsJsonArray("Channels").size() > 0);
        subscription.put("IsRadioSubscribed", p.getAsJsonArray("Radios").size() > 0);
        subscription.put("TvodEnable", true);
        subscription.put("SvodEnable", p.getAsJsonArray("Movies").size() > 0);
        subscription.put("VendorID", p.get("VendorID").getAsString());
        synchronized (s.state) {
            s.state.list(user.get("UserID"), "subscriptions").add(subscription);
        }
        return subscription;
    }

    /** Whether the order (by id, reference or token) was paid. */
    private static boolean paid(StubServer s, String orderId) {
        synchronized (s.state) {
            for (Map<String, String> user : s.state.users.values()) {
                for (Map<String, Object> order : s.state.list(user.get("UserID"), "orders")) {
                    if (order.get("ID").equals(orderId)) {
                        return "1".equals(order.get("Status"));
                    }
                }
            }
        }
        return false;
    }

    /** Paystack's and Flutterwave's status of an order. */
    private static Reply cardStatus(StubServer s, String orderId) {
        boolean paid = paid(s, orderId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Status", paid ? "Success" : "Declined");
        data.put("PaymentStatus", paid ? "Payment received." : REFUSED);
        data.put("OrderID", orderId);
        data.put("Reference", orderId);
        return Reply.ok(data);
    }

    /** The app's envelope for an order's status: SUCCESS when paid, the refusal otherwise. */
    private static Reply unpaid(StubServer s, String orderId, Object data) {
        boolean paid = paid(s, orderId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Status", paid ? "SUCCESS" : "FAILURE");
        reply.put("Type", paid ? "payment_successful" : "payment_failed");
        reply.put("Message", paid ? "Payment received." : REFUSED);
        if (data != null) {
            reply.put("Data", data);
        }
        return Reply.json(reply);
    }

    /**
     * The user's saved cards in the Paystack or Flutterwave vault; with a CardID, first makes that
     * card the default or removes it.
     */
    private static Reply cards(StubServer s, Request request, String vault, String cardId, boolean delete) throws Exception {
        Map<String, String> user = s.state.user(request);
        if (user == null) {
            return Reply.notLoggedIn();
        }
        synchronized (s.state) {
            List<Map<String, Object>> cards = s.state.list(user.get("UserID"), vault + "_cards");
            if (vault.equals("paystack") && s.state.list(user.get("UserID"), "vault_opened").isEmpty()) {
                s.state.list(user.get("UserID"), "vault_opened").add(Collections.emptyMap());
                for (JsonElement e : Data.json("packages/cards").getAsJsonObject().getAsJsonArray("cards")) {
                    Map<String, Object> card = new LinkedHashMap<>();
                    card.put("ID", "C" + s.state.newId());
                    for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                        card.put(field.getKey(), field.getValue().getAsString());
                    }
                    cards.add(card);
                }
            }
            if (cardId != null) {
                Map<String, Object> target = null;
                for (Map<String, Object> card : cards) {
                    if (card.get("ID").equals(cardId)) {
                        target = card;
                    }
                }
                if (target == null) {
                    return Reply.failure("card_not_found", "The card is not saved.");
                }
                if (delete) {
                    cards.remove(target);
                    if ("1".equals(target.get("IsDefault")) && !cards.isEmpty()) {
                        cards.get(0).put("IsDefault", "1");
                    }
                } else {
                    for (Map<String, Object> card : cards) {
                        card.put("IsDefault", card == target ? "1" : "0");
                    }
                }
            }
            return Reply.ok(Collections.singletonMap("Customers", new ArrayList<>(cards)));
        }
    }
}
