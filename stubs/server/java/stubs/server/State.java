package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * Part of the server stand-in: the data the stand-in keeps in memory, seeded from
 * stubs/server/seed.json. Requests read and change it; nothing is written back to the file.
 */
public final class State {

	public static final class User {
		public String uid;
		public String mobile;
		/** Plain in the seed; kept as the app's salted MD5 (see hash) once loaded. */
		public String password;
		public String name;
		/** 0 parent, 1 teacher, 5 both (as TUser.identity). */
		public int identity;
		public int sex;
		public String icon = "";
		public String schoolId = "";
		public int addressId;
		public int teacherauth;
		public String banban = "";
		public String userdesc = "";
		/** As TUserBase.bitStatus: bit 0 the class's payment administrator, bit 2 its treasurer. */
		public long bitStatus;
		public String token = "";
	}

	public static final class Child {
		public String sid;
		public String name;
		public String icon = "";
		public int sex;
		public String parentUid;
		public String classId;
	}

	public static final class SchoolClass {
		public String id;
		public String name;
		public String schoolId;
		public String teacherUid;
		public int grade;
	}

	public static final class School {
		public String id;
		public String name;
		public int addressId;
	}

	private final JsonObject seed;
	public final List<User> users = Collections.synchronizedList(new ArrayList<User>());
	public final List<Child> children = Collections.synchronizedList(new ArrayList<Child>());
	public final List<SchoolClass> classes = Collections.synchronizedList(new ArrayList<SchoolClass>());
	public final List<School> schools = Collections.synchronizedList(new ArrayList<School>());
	/** Verify codes sent by mobile number (the last one counts). */
	private final Map<String, String> verifyCodes = new ConcurrentHashMap<String, String>();
	/** Device ids that asked for activation. */
	public final Map<String, String> activatedDevices = new ConcurrentHashMap<String, String>();
	/** Stored files by name (uploads); served at /files/NAME. */
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, Object> bag = new ConcurrentHashMap<String, Object>();
	private final AtomicLong ids = new AtomicLong(90000);
	/** Set by the server: the address clients reach it at. */
	String host = "127.0.0.1";
	int port;

	State(JsonObject seed) {
		this.seed = seed;
		Gson gson = new Gson();
		for (JsonElement e : array("users")) {
			User u = gson.fromJson(e, User.class);
			u.password = hash(u.password);
			users.add(u);
		}
		for (JsonElement e : array("children")) {
			children.add(gson.fromJson(e, Child.class));
		}
		for (JsonElement e : array("classes")) {
			classes.add(gson.fromJson(e, SchoolClass.class));
		}
		for (JsonElement e : array("schools")) {
			schools.add(gson.fromJson(e, School.class));
		}
		if (seed.has("files")) {
			for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
				files.put(e.getKey(), java.util.Base64.getDecoder().decode(e.getValue().getAsString()));
			}
		}
	}

	static State load() {
		try {
			File file = new File(System.getProperty("stubs.seed", "stubs/server/seed.json"));
			Reader reader;
			if (file.isFile()) {
				reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
			} else {
				reader = new InputStreamReader(State.class.getResourceAsStream("/stubs/server/seed.json"),
						StandardCharsets.UTF_8);
			}
			try {
				return new State(new JsonParser().parse(reader).getAsJsonObject());
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read seed.json", e);
		}
	}

	private JsonArray array(String key) {
		return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
	}

	/** The whole seed file, for keys a part adds of its own. */
	public JsonObject seed() {
		return seed;
	}

	public String host() {
		return host;
	}

	public int port() {
		return port;
	}

	/** "http://127.0.0.1:PORT" */
	public String baseUrl() {
		return "http://" + host + ":" + port;
	}

	public long newId() {
		return ids.incrementAndGet();
	}

	public User userByMobile(String mobile) {
		synchronized (users) {
			for (User u : users) {
				if (u.mobile != null && u.mobile.equals(mobile)) {
					return u;
				}
			}
		}
		return null;
	}

	public User userById(String uid) {
		synchronized (users) {
			for (User u : users) {
				if (u.uid.equals(uid)) {
					return u;
				}
			}
		}
		return null;
	}

	/** The user a request speaks for: its uid, holding the token handed out at log-in. */
	public User sessionUser(String uid, String token) {
		User u = userById(uid);
		return u != null && token != null && !token.isEmpty() && token.equals(u.token) ? u : null;
	}

	public List<Child> childrenOf(String parentUid) {
		List<Child> result = new ArrayList<Child>();
		synchronized (children) {
			for (Child c : children) {
				if (parentUid.equals(c.parentUid)) {
					result.add(c);
				}
			}
		}
		return result;
	}

	public SchoolClass classById(String id) {
		synchronized (classes) {
			for (SchoolClass c : classes) {
				if (c.id.equals(id)) {
					return c;
				}
			}
		}
		return null;
	}

	public School schoolById(String id) {
		synchronized (schools) {
			for (School s : schools) {
				if (s.id.equals(id)) {
					return s;
				}
			}
		}
		return null;
	}

	/** Stores the code sent to mobile; null clears it (a code serves once). */
	public void putVerifyCode(String mobile, String code) {
		if (code == null) {
			verifyCodes.remove(mobile);
		} else {
			verifyCodes.put(mobile, code);
		}
	}

	/** The last code "sent" to mobile (the stand-in has no SMS; tests and the host read it here). */
	public String lastVerifyCode(String mobile) {
		return verifyCodes.get(mobile);
	}

	public Map<String, byte[]> files() {
		return files;
	}

	/** A part's own data under a key of its own, made by init on first use. */
	@SuppressWarnings("unchecked")
	public <T> T bag(String key, Supplier<T> init) {
		synchronized (bag) {
			Object value = bag.get(key);
			if (value == null) {
				value = init.get();
				bag.put(key, value);
			}
			return (T) value;
		}
	}

	/** The app's password form: MD5 (hex) of the lower-cased password and its salt. */
	public static String hash(String password) {
		return md5(password.toLowerCase() + "PASSWORD_SALT");
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static Map<String, String> map() {
		return new LinkedHashMap<String, String>();
	}
}
