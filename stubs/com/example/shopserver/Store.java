package com.example.shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop server's state, in memory for the life of the JVM: the seed data (catalogue, flash sales,
 * couriers, regions, FAQ), the users by phone, the sign-in codes and tokens, and one state object per
 * area of endpoints ({@link #area}).
 */
public final class Store {

    /** The seed file as read; areas read their parts of it ("categories", "products", ...). */
    public final JSONObject seed;
    public final SecureRandom random = new SecureRandom();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    private int lastUserId = 10000;

    private Store(JSONObject seed) {
        this.seed = seed;
    }

    static Store load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    /** The user with that phone number, or null. */
    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /** The user with that phone number, made on first sign-in. */
    public synchronized User signIn(String phone) {
        User user = users.get(phone);
        if (user == null) {
            user = new User(++lastUserId, phone);
            users.put(phone, user);
        }
        return user;
    }

    /** Moves the user to a new phone number (signing in with the old one makes a new user). */
    public synchronized void changePhone(User user, String phone) {
        users.remove(user.phone());
        user.info.put("phone", phone);
        users.put(phone, user);
    }

    /** Removes a cancelled account and the tokens that name it. */
    public synchronized void remove(User user) {
        users.remove(user.phone());
        tokens.values().removeIf(u -> u == user);
    }

    /** A new random token naming the user; earlier tokens stay valid. */
    public synchronized String newToken(User user) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, user);
        return token;
    }

    /** The user a token names, or null. */
    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** A fresh random 6-digit code for that number, kept until used. */
    public synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to that number and not yet used, or null (what the user reads in the SMS). */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Whether the code is the one sent to that number; a right code is used up. */
    public synchronized boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The state object of an area (made with its no-argument constructor on first use). */
    public synchronized <T> T area(Class<T> type) {
        return areaOf(areas, type);
    }

    static <T> T areaOf(Map<Class<?>, Object> areas, Class<T> type) {
        if (!areas.containsKey(type)) {
            try {
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                areas.put(type, constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return type.cast(areas.get(type));
    }
}
