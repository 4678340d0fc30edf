// Stand-in for the app's REST server (ApisMainInterface), which can't be had here: a small
// process-local HTTP server on this machine. It starts from server-data.json beside it (accounts,
// lookup data, IFSC rows, versions, voters) and answers every endpoint from its own stored state
// and the request: it checks passwords and tokens, stores what is posted and counts from it.
package kbserver;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Routes each request in handle. Open endpoints are answered directly, and any other path needs an
 * Authorization header equal to a "Bearer " value that signIn stored; that value maps to the
 * signed-in agent, which is passed to authorized. A thrown exception becomes a 500 reply. All
 * state lives in memory: the parsed data object, which registration, password, agent-status and
 * Aadhaar calls change in place, plus the token and OTP maps and the farmer and camp lists.
 * Multipart saves uploaded files into a temporary folder served back under /files/.
 */
public class ApiServer {
    private static final String DATE = "dd/MM/yyyy";
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;
    private final KeyPair keyPair;
    private final Path files;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<Integer, String> otps = new HashMap<>();
    private final List<Map<String, String>> farmers = new ArrayList<>();
    private final List<Map<String, String>> camps = new ArrayList<>();

    private ApiServer() throws Exception {
        try (InputStream in = ApiServer.class.getResourceAsStream("server-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        files = Files.createTempDirectory("kbserver");
        // The seeded agents' photo: one solid square.
        BufferedImage photo = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = photo.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ImageIO.write(photo, "jpg", files.resolve("profile.jpg").toFile());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of this machine. */
    public static ApiServer start() throws Exception {
        return new ApiServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The versions /api/version_cons answers; a test may raise them. */
    public JsonObject versions() {
        return data.getAsJsonObject("versions");
    }

    /** The stored farmer applications, their form fields decrypted. */
    public List<Map<String, String>> farmers() {
        return farmers;
    }

    public List<Map<String, String>> camps() {
        return camps;
    }

    public JsonObject agent(String email) {
        for (JsonElement a : data.getAsJsonArray("agents")) {
            if (a.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return a.getAsJsonObject();
        }
        return null;
    }

    /** The OTP last sent to a user's mobile; the SMS itself goes nowhere here. */
    public String otp(int userId) {
        return otps.get(userId);
    }

    // ---- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> query = parseForm(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (method.equals("POST") && path.equals("/oauth/token")) {
                signIn(ex);
            } else if (method.equals("GET") && path.equals("/api/version_cons")) {
                send(ex, 200, versions());
            } else if (method.equals("GET") && path.equals("/api/data_dirs")) {
                JsonObject lg = new JsonObject();
                for (String key : new String[]{"districts", "blocks", "gram_panchayats", "police_stations"}) lg.add(key, data.get(key));
                send(ex, 200, lg);
            } else if (method.equals("GET") && path.equals("/api/data_dirs/mouza/all")) {
                send(ex, 200, after(data.getAsJsonArray("mouzas"), Integer.parseInt(first(query, "id"))));
            } else if (method.equals("GET") && path.equals("/api/data_dirs/village/all")) {
                send(ex, 200, after(data.getAsJsonArray("villages"), Integer.parseInt(first(query, "id"))));
            } else if (method.equals("GET") && path.equals("/api/forget_password")) {
                forgotPassword(ex, first(query, "email"));
            } else if (method.equals("PATCH") && path.equals("/api/forget_password")) {
                changePassword(ex, parseForm(body(ex)));
            } else if (method.equals("POST") && path.equals("/api/ifscs/show_ifsc")) {
                ifsc(ex, first(parseForm(body(ex)), "ifsc"));
            } else if (method.equals("POST") && path.equals("/api/agents")) {
                register(ex);
            } else {
                JsonObject agent = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                if (agent == null) {
                    send(ex, 401, message("Unauthorized"));
                } else {
                    authorized(ex, method, path, query, agent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, message(String.valueOf(e)));
        }
    }

    private void authorized(HttpExchange ex, String method, String path, Map<String, List<String>> query,
                            JsonObject agent) throws Exception {
        if (method.equals("GET") && path.equals("/api/agent_profiles")) {
            JsonObject extra = new JsonObject();
            extra.add("user", user(agent));
            extra.addProperty("public_key", Base64.getMimeEncoder().encodeToString(keyPair.getPublic().getEncoded()));
            extra.add("last_ack", agent.get("last_ack"));
            send(ex, 200, extra);
        } else if (method.equals("POST") && path.equals("/api/farmers")) {
            submitFarmer(ex, agent);
        } else if (method.equals("POST") && path.equals("/api/promotionals")) {
            submitCamp(ex, agent);
        } else if (method.equals("POST") && path.equals("/api/search_id")) {
            searchId(ex, first(parseForm(body(ex)), "search_id"));
        } else if (method.equals("GET") && path.equals("/api/mis_agents")) {
            mis(ex, agent, first(query, "from_date"), first(query, "to_date"));
        } else if (method.equals("GET") && path.equals("/api/agent_incomes")) {
            earnings(ex, agent);
        } else if (method.equals("GET") && path.equals("/api/agent_lists/")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : underDistrictUser(agent)) list.add(user(a));
            send(ex, 200, list);
        } else if (method.equals("GET") && path.startsWith("/api/agent_lists/agent_status_change/")) {
            JsonObject target = agentById(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            if (target == null || !underDistrictUser(agent).contains(target)) {
                send(ex, 404, message("Agent not found"));
            } else {
                target.addProperty("active", false);
                send(ex, 200, message("Agent deactivated"));
            }
        } else if (method.equals("POST") && path.equals("/api/agent_lists/update_list")) {
            int approved = 0;
            List<JsonObject> under = underDistrictUser(agent);
            for (String id : parseForm(body(ex)).getOrDefault("id", new ArrayList<>())) {
                JsonObject target = agentById(Integer.parseInt(id));
                if (target != null && under.contains(target)) {
                    target.addProperty("active", true);
                    approved++;
                }
            }
            send(ex, 200, message(approved + " GramDoot approved!"));
        } else if (method.equals("GET") && path.equals("/api/aadhaar_data")) {
            JsonObject voter = voter(first(query, "voter"));
            if (voter == null) {
                send(ex, 404, message("Voter not found"));
            } else {
                send(ex, 200, aadhaarResponse(voter));
            }
        } else if (method.equals("PATCH") && path.equals("/api/aadhaar_update")) {
            uploadAadhaar(ex);
        } else {
            send(ex, 404, message("No such endpoint"));
        }
    }

    // ---- accounts

    private void signIn(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject agent = agent(request.get("username").getAsString());
        if (agent == null || !agent.get("password").getAsString().equals(request.get("password").getAsString())) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "The user name or password is incorrect.");
            send(ex, 401, error);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put("Bearer " + token, agent);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", token);
        response.addProperty("token_type", "Bearer");
        send(ex, 200, response);
    }

    /** An agent as the app's User: its parts nested, its names looked up, no password. */
    private JsonObject user(JsonObject agent) {
        JsonObject user = agent.deepCopy();
        user.remove("password");
        JsonObject address = user.has("agent_address") ? user.getAsJsonObject("agent_address") : new JsonObject();
        address.addProperty("district", name("districts", address.get("district_id")));
        address.addProperty("block", name("blocks", address.get("block_id")));
        address.addProperty("gram_panchayat", name("gram_panchayats", address.get("gram_panchayat_id")));
        address.addProperty("village", name("villages", address.get("village_id")));
        JsonObject profile = user.getAsJsonObject("agent_profile");
        if (profile.has("image") && profile.get("image").getAsString().startsWith("files/")) {
            profile.addProperty("image", baseUrl() + profile.get("image").getAsString());
        }
        for (String part : new String[]{"agent_profile", "agent_address", "agent_bank"}) {
            if (user.has(part)) user.getAsJsonObject(part).addProperty("agent_id", agent.get("id").getAsInt());
        }
        return user;
    }

    private void register(HttpExchange ex) throws Exception {
        Multipart form = new Multipart(ex);
        if (agent(form.get("agent[email]")) != null) {
            ex.getResponseHeaders().add("msg", "E-mail already registered");
            send(ex, 422, message("E-mail already registered"));
            return;
        }
        JsonObject agent = new JsonObject();
        int id = 0;
        for (JsonElement a : data.getAsJsonArray("agents")) id = Math.max(id, a.getAsJsonObject().get("id").getAsInt());
        agent.addProperty("id", id + 1);
        agent.addProperty("active", false);
        Map<String, String> fields = new LinkedHashMap<>(form.fields);
        fields.putAll(form.savedFiles);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            Matcher key = Pattern.compile("agent\\[(\\w+?)(?:_attributes)?](?:\\[(\\w+)])?").matcher(field.getKey());
            if (!key.matches()) continue;
            if (key.group(2) == null) {
                agent.addProperty(key.group(1), field.getValue());
            } else {
                if (!agent.has(key.group(1))) agent.add(key.group(1), new JsonObject());
                agent.getAsJsonObject(key.group(1)).addProperty(key.group(2), field.getValue());
            }
        }
        data.getAsJsonArray("agents").add(agent);
        send(ex, 201, user(agent));
    }

    private void forgotPassword(HttpExchange ex, String email) throws IOException {
        JsonObject agent = email == null ? null : agent(email);
        if (agent == null) {
            send(ex, 204, null);
            return;
        }
        int id = agent.get("id").getAsInt();
        otps.put(id, String.format(Locale.US, "%06d", random.nextInt(1000000)));
        JsonObject response = new JsonObject();
        response.addProperty("user_id", id);
        response.addProperty("mobile", agent.getAsJsonObject("agent_profile").get("mobile_no").getAsString());
        send(ex, 200, response);
    }

    private void changePassword(HttpExchange ex, Map<String, List<String>> query) throws IOException {
        String password = first(query, "password");
        JsonObject agent = agentById(Integer.parseInt(first(query, "user_id")));
        if (agent == null || password == null || password.isEmpty()) {
            send(ex, 422, message("Incorrect data"));
        } else if (!String.valueOf(first(query, "otp")).equals(otps.get(agent.get("id").getAsInt()))) {
            send(ex, 204, null);
        } else {
            otps.remove(agent.get("id").getAsInt());
            agent.addProperty("password", password);
            send(ex, 200, message("Password updated"));
        }
    }

    private List<JsonObject> underDistrictUser(JsonObject districtUser) {
        List<JsonObject> under = new ArrayList<>();
        if (!"District User".equalsIgnoreCase(districtUser.get("agent_type").getAsString())) return under;
        int district = districtUser.getAsJsonObject("agent_address").get("district_id").getAsInt();
        for (JsonElement e : data.getAsJsonArray("agents")) {
            JsonObject a = e.getAsJsonObject();
            if ("Gramdoot".equalsIgnoreCase(a.get("agent_type").getAsString())
                    && a.getAsJsonObject("agent_address").get("district_id").getAsInt() == district) under.add(a);
        }
        return under;
    }

    private JsonObject agentById(int id) {
        for (JsonElement a : data.getAsJsonArray("agents")) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject();
        }
        return null;
    }

    // ---- lookups

    private JsonArray after(JsonArray rows, int id) {
        JsonArray newer = new JsonArray();
        for (JsonElement row : rows) if (row.getAsJsonObject().get("id").getAsInt() > id) newer.add(row);
        return newer;
    }

    private String name(String table, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                return row.getAsJsonObject().getAsJsonObject("name").get("en").getAsString();
            }
        }
        return null;
    }

    private void ifsc(HttpExchange ex, String code) throws IOException {
        for (JsonElement row : data.getAsJsonArray("ifscs")) {
            if (row.getAsJsonObject().get("ifsc").getAsString().equalsIgnoreCase(String.valueOf(code))) {
                send(ex, 200, row);
                return;
            }
        }
        send(ex, 404, message("IFSC not found"));
    }

    // ---- farmers and camps

    private void submitFarmer(HttpExchange ex, JsonObject agent) throws Exception {
        Multipart form = new Multipart(ex);
        Map<String, String> farmer = form.fields;
        String ack = farmer.get("farmer[acknowledgement_no]");
        for (Map<String, String> stored : farmers) {
            if (stored.get("farmer[acknowledgement_no]").equals(ack)) {
                ex.getResponseHeaders().add("msg", "Acknowledgement No already taken");
                send(ex, 422, message("Acknowledgement No already taken"));
                return;
            }
        }
        if ("t".equals(farmer.get("farmer[encrypted]"))) {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            for (Map.Entry<String, String> field : farmer.entrySet()) {
                String key = field.getKey();
                if (key.endsWith("[account_holder_name]") || key.endsWith("[account_number]") || key.endsWith("[id_card_no]")) {
                    field.setValue(new String(cipher.doFinal(Base64.getMimeDecoder().decode(field.getValue())), StandardCharsets.UTF_8));
                }
            }
        }
        farmer.putAll(form.savedFiles);
        farmer.put("id", String.valueOf(farmers.size() + 1));
        farmer.put("agent_id", agent.get("id").getAsString());
        farmer.put("date", today());
        farmer.put("kb_no", String.format(Locale.US, "KB%06d", farmers.size() + 1));
        farmers.add(farmer);
        if (!agent.has("last_ack") || agent.get("last_ack").getAsString().compareTo(ack) < 0) agent.addProperty("last_ack", ack);
        JsonObject response = new JsonObject();
        response.addProperty("id", Long.parseLong(farmer.get("id")));
        response.addProperty("acknowledgement_no", ack);
        send(ex, 201, response);
    }

    private void submitCamp(HttpExchange ex, JsonObject agent) throws Exception {
        Multipart form = new Multipart(ex);
        Map<String, String> camp = form.fields;
        camp.putAll(form.savedFiles);
        camp.put("agent_id", agent.get("id").getAsString());
        camp.put("date", today());
        camps.add(camp);
        JsonObject response = new JsonObject();
        for (Map.Entry<String, String> field : camp.entrySet()) {
            response.addProperty(field.getKey().replaceAll("^promotional_detail\\[(\\w+)]$", "$1"), field.getValue());
        }
        send(ex, 201, response);
    }

    private void searchId(HttpExchange ex, String id) throws IOException {
        for (Map<String, String> farmer : farmers) {
            boolean match = false;
            for (Map.Entry<String, String> field : farmer.entrySet()) {
                if ((field.getKey().endsWith("[voter_id_card]") || field.getKey().endsWith("[id_card_no]"))
                        && field.getValue().trim().equalsIgnoreCase(String.valueOf(id).trim())) match = true;
            }
            if (!match) continue;
            String address = "farmer[farmer_address_attributes]";
            JsonObject found = new JsonObject();
            found.addProperty("name", farmer.get("farmer[farmer_profile_attributes][name][en]"));
            found.addProperty("ack", farmer.get("farmer[acknowledgement_no]"));
            found.addProperty("kb_no", farmer.get("kb_no"));
            found.addProperty("district", name("districts", GSON.toJsonTree(farmer.get(address + "[district_id]"))));
            found.addProperty("block", name("blocks", GSON.toJsonTree(farmer.get(address + "[block_id]"))));
            found.addProperty("gram_panchayat", name("gram_panchayats", GSON.toJsonTree(farmer.get(address + "[gram_panchayat_id]"))));
            String village = farmer.get(address + "[village_id]");
            found.addProperty("village", village != null ? name("villages", GSON.toJsonTree(village)) : farmer.get(address + "[other_village]"));
            found.addProperty("pincode", Integer.parseInt(farmer.get(address + "[pincode]")));
            found.addProperty("post_office", farmer.get(address + "[post_office]"));
            found.addProperty("police_station", farmer.get(address + "[police_station]"));
            send(ex, 200, found);
            return;
        }
        send(ex, 404, message("ID not registered"));
    }

    /** Per gramdoot and day in [from, to): the applications it submitted. */
    private void mis(HttpExchange ex, JsonObject caller, String from, String to) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        Date start = format.parse(from);
        Date end = format.parse(to);
        List<JsonObject> agents = underDistrictUser(caller);
        if (agents.isEmpty()) agents.add(caller);
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Map<String, String> farmer : farmers) {
            Date day = format.parse(farmer.get("date"));
            JsonObject agent = agentById(Integer.parseInt(farmer.get("agent_id")));
            if (day.before(start) || !day.before(end) || !agents.contains(agent)) continue;
            JsonObject row = rows.get(farmer.get("agent_id") + farmer.get("date"));
            if (row == null) {
                JsonObject user = user(agent);
                JsonObject address = user.getAsJsonObject("agent_address");
                row = new JsonObject();
                row.addProperty("date", farmer.get("date"));
                row.addProperty("gd_id", String.format(Locale.US, "%05d", agent.get("id").getAsInt()));
                row.addProperty("gd_name", user.getAsJsonObject("agent_profile").get("name").getAsString());
                row.add("district", address.get("district"));
                row.add("block", address.get("block"));
                row.add("panchayat", address.get("gram_panchayat"));
                row.addProperty("kb_id_count", 0);
                row.addProperty("reg_id_count", 0);
                rows.put(farmer.get("agent_id") + farmer.get("date"), row);
            }
            row.addProperty("reg_id_count", row.get("reg_id_count").getAsInt() + 1);
            if (farmer.get("kb_no") != null) row.addProperty("kb_id_count", row.get("kb_id_count").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        send(ex, 200, list);
    }

    /** Per day with applications: the fixed amount, a rate per application, less the deduction. */
    private void earnings(HttpExchange ex, JsonObject agent) throws IOException {
        JsonObject rates = data.getAsJsonObject("earning");
        Map<String, Integer> perDay = new LinkedHashMap<>();
        for (Map<String, String> farmer : farmers) {
            if (farmer.get("agent_id").equals(agent.get("id").getAsString())) perDay.merge(farmer.get("date"), 1, Integer::sum);
        }
        JsonObject earning = new JsonObject();
        JsonArray all = new JsonArray();
        JsonObject today = new JsonObject();
        float income = 0, deduction = 0, fixedSum = 0, variableSum = 0;
        for (Map.Entry<String, Integer> day : perDay.entrySet()) {
            float fixed = rates.get("fixed_per_day").getAsFloat();
            float variable = day.getValue() * rates.get("per_farmer").getAsFloat();
            float deducted = (fixed + variable) * rates.get("deduction_percent").getAsFloat() / 100;
            JsonObject row = new JsonObject();
            row.addProperty("id", all.size() + 1);
            row.addProperty("agent_id", agent.get("id").getAsInt());
            row.addProperty("date", day.getKey());
            row.addProperty("fixed_amount", fixed);
            row.addProperty("variable_amount", variable);
            row.addProperty("deducted_amount", deducted);
            row.addProperty("total_amount", fixed + variable);
            all.add(row);
            income += fixed + variable;
            deduction += deducted;
            fixedSum += fixed;
            variableSum += variable;
            if (day.getKey().equals(today())) {
                today.addProperty("fixed", fixed);
                today.addProperty("variable", variable);
                today.addProperty("total", fixed + variable);
            }
        }
        earning.add("today_data", today);
        earning.addProperty("total_income", income);
        earning.addProperty("total_deduction", deduction);
        earning.addProperty("total_fixed", fixedSum);
        earning.addProperty("total_variable", variableSum);
        earning.addProperty("final_amount", income - deduction);
        earning.add("all_data", all);
        send(ex, 200, earning);
    }

    // ---- Aadhaar

    /** A voter of the data file, or one whose farmer application was submitted here. */
    private JsonObject voter(String voterId) {
        for (JsonElement v : data.getAsJsonArray("voters")) {
            if (v.getAsJsonObject().get("voter").getAsString().equalsIgnoreCase(String.valueOf(voterId))) return v.getAsJsonObject();
        }
        for (Map<String, String> farmer : farmers) {
            if (String.valueOf(voterId).equalsIgnoreCase(farmer.get("farmer[farmer_profile_attributes][voter_id_card]"))) {
                JsonObject v = new JsonObject();
                v.addProperty("voter", voterId);
                v.addProperty("farmer_id", Integer.parseInt(farmer.get("id")));
                v.addProperty("kb_no", farmer.get("kb_no"));
                v.addProperty("farmer_name", farmer.get("farmer[farmer_profile_attributes][name][en]"));
                v.addProperty("phone_no", farmer.get("farmer[mobile_no][primary]"));
                v.addProperty("dob", farmer.get("farmer[farmer_profile_attributes][date_of_birth]"));
                v.addProperty("age", Integer.parseInt(farmer.get("farmer[farmer_profile_attributes][age]")));
                v.addProperty("reference_no", farmer.get("farmer[acknowledgement_no]"));
                v.addProperty("aadhaar_uploaded", false);
                v.addProperty("aadhaar_verified", false);
                data.getAsJsonArray("voters").add(v);
                return v;
            }
        }
        return null;
    }

    private JsonObject aadhaarResponse(JsonObject voter) {
        JsonObject response = new JsonObject();
        response.add("data", voter);
        String message = voter.get("aadhaar_verified").getAsBoolean() ? "Aadhaar verified"
                : voter.get("aadhaar_uploaded").getAsBoolean() ? "Aadhaar uploaded, waiting for verification" : "Aadhaar not uploaded";
        response.addProperty("message", message);
        return response;
    }

    private void uploadAadhaar(HttpExchange ex) throws Exception {
        Multipart form = new Multipart(ex);
        JsonObject voter = null;
        for (JsonElement v : data.getAsJsonArray("voters")) {
            if (v.getAsJsonObject().get("farmer_id").getAsString().equals(form.get("farmer_id"))) voter = v.getAsJsonObject();
        }
        String aadhaar = form.get("aadhaar_no");
        if (voter == null || aadhaar == null || !aadhaar.matches("\\d{12}") || !form.savedFiles.containsKey("aadhaar_image")) {
            send(ex, 422, message("Incorrect data"));
            return;
        }
        voter.addProperty("aadhaar_no", aadhaar);
        voter.addProperty("aadhaar_uploaded", true);
        voter.addProperty("aadhaar_verified", false);
        voter.addProperty("aadhaar_image", form.savedFiles.get("aadhaar_image"));
        send(ex, 200, aadhaarResponse(voter));
    }

    // ---- plumbing

    private String today() {
        return new SimpleDateFormat(DATE, Locale.US).format(new Date());
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path path = files.resolve(name).normalize();
        if (!path.startsWith(files) || !Files.exists(path)) {
            send(ex, 404, message("No such file"));
            return;
        }
        byte[] bytes = Files.readAllBytes(path);
        ex.getResponseHeaders().add("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static String first(Map<String, List<String>> values, String key) {
        List<String> list = values.get(key);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static Map<String, List<String>> parseForm(byte[] body) {
        return parseForm(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, List<String>> parseForm(String encoded) {
        Map<String, List<String>> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    /** A multipart/form-data body: its text fields, and its files saved under /files/. */
    private class Multipart {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, String> savedFiles = new LinkedHashMap<>();

        Multipart(HttpExchange ex) throws IOException {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(type));
            if (!boundary.find()) return;
            byte[] body = body(ex);
            byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, partStart);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (filename.find()) {
                        String saved = UUID.randomUUID() + "_" + filename.group(1);
                        Files.write(files.resolve(saved), content);
                        savedFiles.put(name.group(1), baseUrl() + "files/" + saved);
                    } else {
                        fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
        }

        String get(String key) {
            return fields.get(key);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
