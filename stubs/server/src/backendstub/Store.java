// Stand-in for the app's backend server (stubs/server): the in-memory state.
package backendstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All state of the stand-in, in memory: registered users, issued tokens, sent SMS codes, feedback,
 * and the content of the data file (cities, industries, shops, wares, reviews, goods, cards,
 * banners, online config, pages). Nothing is written back to the file.
 */
public class Store {
    /** Where the data file is looked for when no path is given: -Dbackendstub.data, then from /work/main, then from stubs/server. */
    public static final String DATA_PROPERTY = "backendstub.data";
    private static final String[] DATA_CANDIDATES = {"stubs/server/data.json", "data.json"};
    /** An SMS code stays valid this long. */
    public static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    /** One registered app user; info holds the fields the app's RxUserInfoVo reads (without token). */
    public static final class User {
        public final long id;
        public final String phone;
        public String password;
        public final JSONObject info = new JSONObject(true);

        User(long id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }

        /** The user as the app stores it (RxUserInfoVo), with the given token. */
        public JSONObject toVo(String token) {
            JSONObject vo = new JSONObject(true);
            vo.putAll(info);
            vo.put("token", token);
            return vo;
        }
    }

    private static final class Sms {
        final String code;
        final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final JSONObject data;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<Long, User> usersById = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, Sms> smsCodes = new LinkedHashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();
    private volatile PayGateway payGateway = PayGateway.UNPAID;
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, Long> stsTokens = new LinkedHashMap<>();
    /** A temporary upload credential stays valid this long. */
    public static final long STS_VALID_MILLIS = 60 * 60 * 1000L;

    public Store(JSONObject data) {
        this.data = data == null ? new JSONObject(true) : data;
    }

    /** Reads the data file found as described at {@link #DATA_PROPERTY}. */
    public static Store loadDefault() {
        String prop = System.getProperty(DATA_PROPERTY);
        if (prop != null) {
            return load(Paths.get(prop));
        }
        for (String c : DATA_CANDIDATES) {
            Path p = Paths.get(c);
            if (Files.isRegularFile(p)) {
                return load(p);
            }
        }
        throw new IllegalStateException("data file not found; run from /work/main or set -D" + DATA_PROPERTY + "=<path to data.json>");
    }

    public static Store load(Path file) {
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- data file content

    /** The whole content of the data file. */
    public JSONObject data() {
        return data;
    }

    /** A list of the data file (e.g. "shops"); empty when the file has none. */
    public synchronized JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return a;
    }

    /** The item of a list with this "id", or null. */
    public synchronized JSONObject byId(String key, Long id) {
        if (id == null) {
            return null;
        }
        for (int i = 0; i < list(key).size(); i++) {
            JSONObject o = list(key).getJSONObject(i);
            if (id.equals(o.getLong("id"))) {
                return o;
            }
        }
        return null;
    }

    /** The items of a list whose field equals the value. */
    public synchronized List<JSONObject> where(String key, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(key).size(); i++) {
            JSONObject o = list(key).getJSONObject(i);
            Object v = o.get(field);
            if (v != null && value != null && v.toString().equals(value.toString())) {
                out.add(o);
            }
        }
        return out;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** A new number for orders and voucher codes: the time and a sequence, e.g. 2024030512000010042. */
    public String nextNo() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + nextId();
    }

    // ---------------------------------------------------------------- users and tokens

    public synchronized User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public synchronized User userById(Long id) {
        return id == null ? null : usersById.get(id);
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Long id = tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User(nextId(), phone, password);
        u.info.put("id", u.id);
        u.info.put("phone", phone);
        u.info.put("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.info.put("headImg", null);
        u.info.put("createTime", System.currentTimeMillis());
        u.info.put("bindWx", false);
        u.info.put("bindAli", false);
        usersByPhone.put(phone, u);
        usersById.put(u.id, u);
        return u;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersById.values());
    }

    /** Issues a new token for the user. */
    public synchronized String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public synchronized void dropToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a new 6-digit code for the phone, prints it to the log (the SMS gateway's stand-in) and returns it. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new Sms(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        System.out.println("[backendstub] SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** The code last sent to the phone and still valid, or null (what the phone's owner would read). */
    public synchronized String lastSmsCode(String phone) {
        Sms s = smsCodes.get(phone);
        return s == null || s.expires < System.currentTimeMillis() ? null : s.code;
    }

    /** True when the code is the one last sent to the phone and still valid; a matching code is used up. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        Sms s = phone == null ? null : smsCodes.get(phone);
        if (s == null || code == null || s.expires < System.currentTimeMillis() || !s.code.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------- feedback

    public synchronized void addFeedback(JSONObject f) {
        feedback.add(f);
    }

    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---------------------------------------------------------------- object storage (uploads)

    /** Issues a temporary upload token (the security token the OSS SDK sends with each PUT). */
    public synchronized String issueStsToken(long expires) {
        String t = UUID.randomUUID().toString().replace("-", "");
        stsTokens.put(t, expires);
        return t;
    }

    public synchronized boolean checkStsToken(String token) {
        Long exp = token == null ? null : stsTokens.get(token);
        return exp != null && exp > System.currentTimeMillis();
    }

    public synchronized void putObject(String key, byte[] content) {
        objects.put(key, content);
    }

    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    // ---------------------------------------------------------------- payment

    public PayGateway payGateway() {
        return payGateway;
    }

    /** Only test code installs a gateway that answers paid; the stand-in itself keeps {@link PayGateway#UNPAID}. */
    public void setPayGateway(PayGateway gateway) {
        this.payGateway = gateway == null ? PayGateway.UNPAID : gateway;
    }
}
