/*
 * Holds app-wide constants and mutable shared state in one class. These are string keys for
 * categories, accessory types, intent extras and permissions, small integer codes grouped by
 * purpose, server addresses, and static model lists that start empty. The private constructor
 * leaves INSTANCE as the only instance, and its getters and setters read and write the same static
 * fields, so every caller sees one shared copy.
 */
package com.zenneza.funnyemoji.sticker.mixer.utils;

import com.zenneza.funnyemoji.sticker.mixer.model.AccessoryModel;
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel;

import java.util.ArrayList;

public final class Constant {
    public static final String ANIMAL = "animal";
    public static final String BEARD_TYPE = "beard";
    public static final String BIG_EYES_TYPE = "big_eyes";
    /**
     * BOTTOM, CENTER, LEFT, RIGHT and TOP are the distinct single bits 16, 1, 4, 8 and 2, so any
     * mix of them OR-ed together stays separable; for example, LEFT | TOP is 6.
     */
    public static final int BOTTOM = 16;
    public static final int CENTER = 1;
    /**
     * CLICK, DRAG, NONE and ZOOM_WITH_TWO_FINGER are 4, 1, 0 and 2. These numbers repeat ones used
     * by other groups (CLICK equals LEFT), so compare them only with values from their own group.
     */
    public static final int CLICK = 4;
    public static final int DEFAULT_MIN_CLICK_DELAY_TIME = 200;
    public static final float DEFAULT_RADIUS = 35.0f;
    public static final int DRAG = 1;
    public static final String EMOJI_CATEGORY = "emoji";
    public static final String EYEBROWS_TYPE = "eyebrows";
    public static final String EYES_TYPE = "eyes";
    public static final String FACE = "face";
    /**
     * FACE and FACE_TYPE hold the same string "face", so equals() cannot tell which constant a
     * value came from.
     */
    public static final String FACE_TYPE = "face";
    /**
     * The two flip values are separate bits, so flipping both ways together is 3.
     */
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 2;
    public static final String FOOD = "food";
    public static final String FROM_ADD_TO_MY_ICON = "from_add_to_my_icon";
    public static final String FROM_ADD_TO_PACKAGE = "from_add_to_package";
    public static final String FROM_DOWNLOAD = "from_download";
    public static final String FROM_INTERACT = "from_interact";
    public static final String GLASSES_TYPE = "glasses";
    public static final String HAIR_TYPE = "hair";
    public static final String HANDS_TYPE = "hands";
    public static final String HAPPY_MOUTH_TYPE = "happy_mouth";
    public static final String HAT_TYPE = "hat";
    public static final String HEART = "heart";
    /**
     * ICON is 3, the same number as RIGHT_BOTTOM. TOP_LEFT, RIGHT_TOP, LEFT_BOTTOM and
     * RIGHT_BOTTOM run from 0 to 3.
     */
    public static final int ICON = 3;
    public static final String ICON_PACKAGE_NAME = "iCoN_pAcKaGe_NaMe_DaDdYiSbAckKkKkKkKkK";
    public static final String INTENT_KEY = "intent_key";
    public static final String INTENT_KEY_DETAIL = "intent_key_detail";
    public static final String INTENT_KEY_LANGUAGE = "intent_key_language";
    /**
     * Because the constructor is private, this is the only instance. It holds no state of its own
     * and only forwards to the static fields.
     */
    public static final Constant INSTANCE = new Constant();
    public static final int LEFT = 4;
    public static final int LEFT_BOTTOM = 2;
    public static final String MASK_TYPE = "mask";
    public static final String MISC_TYPE = "misc";
    public static final int NONE = 0;
    public static final String NOSE_TYPE = "nose";
    public static final String OTHER = "other";
    public static final int PER_NOTIFICATION_CODE = 2;
    public static final String PER_POST_NOTIFICATION = "android.permission.POST_NOTIFICATIONS";
    public static final String PER_READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * PER_STORAGE_CODE is 1 and PER_NOTIFICATION_CODE is 2, so the two permission requests carry
     * different codes.
     */
    public static final int PER_STORAGE_CODE = 1;
    public static final String PER_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PLANETS = "planets";
    public static final String PLANT = "plant";
    public static final String RANDOM_IDENTIFIER_FOR_ADDING_STICKER_TO_WHATSAPP = "RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER";
    public static final int RIGHT = 8;
    public static final int RIGHT_BOTTOM = 3;
    public static final int RIGHT_TOP = 1;
    public static final String SAD_MOUTH_TYPE = "sad_mouth";
    public static final long SINGLE_CLICK_TIME = 500;
    public static final String STICKER_CATEGORY = "sticker";
    public static final String TEXT_CENTER = "TEXT_CENTER";
    public static final String TEXT_LEFT = "TEXT_LEFT";
    public static final String TEXT_RIGHT = "TEXT_RIGHT";
    public static final int TOP = 2;
    public static final int TOP_LEFT = 0;
    public static final int ZOOM_WITH_TWO_FINGER = 2;
    /**
     * The emoji-kitchen server; the system property "emojikitchen.api" points it elsewhere (the
     * local stand-in in stubs/ on this machine).
     */
    public static final String api = System.getProperty("emojikitchen.api", "https://www.gstatic.com/android/keyboard/emojikitchen/");
    public static final String domain = "http://backend.example";

    /**
     * A main host of the app's sticker API and images, as given; the system property "sticker.api"
     * points every main host at one server, under main/ (the local stand-in in stubs/ on this
     * machine). "http://api.example/api/emoji2/" then becomes "<sticker.api>main/api/emoji2/".
     */
    public static String host(String given) {
        return hostOn(given, "main");
    }

    /** A backup host, as host() maps a main one, under backup/. */
    public static String hostBackup(String given) {
        return hostOn(given, "backup");
    }

    private static String hostOn(String given, String name) {
        // The property is read on every call rather than cached, so setting it later changes every
        // later result.
        String server = System.getProperty("sticker.api");
        return server == null ? given : server + name + java.net.URI.create(given).getRawPath();
    }
    public static final String domainBackup = "https://backend-backup.example";
    public static final String ellipsis = "\u2026";
    /**
     * These lists start empty and are final only as references: their contents can change, and
     * every reader shares them.
     */
    public static final ArrayList<AccessoryModel> beards = new ArrayList<>();
    public static final ArrayList<AccessoryModel> bigEyes = new ArrayList<>();
    public static final ArrayList<EmojiModel> emojis = new ArrayList<>();
    public static final ArrayList<AccessoryModel> eyebrows = new ArrayList<>();
    public static final ArrayList<AccessoryModel> eyes = new ArrayList<>();
    public static final ArrayList<AccessoryModel> faces = new ArrayList<>();
    public static final ArrayList<AccessoryModel> glasses = new ArrayList<>();
    public static final ArrayList<AccessoryModel> hairs = new ArrayList<>();
    public static final ArrayList<AccessoryModel> hands = new ArrayList<>();
    public static final ArrayList<AccessoryModel> happyMouths = new ArrayList<>();
    public static final ArrayList<AccessoryModel> hats = new ArrayList<>();
    /**
     * lastTimeClick starts at 0 and is one static value shared by every caller.
     */
    public static long lastTimeClick = 0;
    public static final ArrayList<AccessoryModel> masks = new ArrayList<>();
    public static final ArrayList<AccessoryModel> miscs = new ArrayList<>();
    public static final ArrayList<AccessoryModel> noses = new ArrayList<>();
    public static final ArrayList<AccessoryModel> sadMouths = new ArrayList<>();
    public static boolean stateCallApi = false;
    public static final ArrayList<AccessoryModel> types = new ArrayList<>();

    private Constant() {
    }

    /**
     * Returns the shared static list itself, not a copy, so a change made through it is seen by
     * every other reader. Each list getter below works the same way.
     */
    public final ArrayList<EmojiModel> getEmojis() {
        return emojis;
    }

    public final ArrayList<AccessoryModel> getFaces() {
        return faces;
    }

    public final ArrayList<AccessoryModel> getEyes() {
        return eyes;
    }

    public final ArrayList<AccessoryModel> getBigEyes() {
        return bigEyes;
    }

    public final ArrayList<AccessoryModel> getEyebrows() {
        return eyebrows;
    }

    public final ArrayList<AccessoryModel> getNoses() {
        return noses;
    }

    public final ArrayList<AccessoryModel> getBeards() {
        return beards;
    }

    public final ArrayList<AccessoryModel> getGlasses() {
        return glasses;
    }

    public final ArrayList<AccessoryModel> getHairs() {
        return hairs;
    }

    public final ArrayList<AccessoryModel> getHands() {
        return hands;
    }

    public final ArrayList<AccessoryModel> getHats() {
        return hats;
    }

    public final ArrayList<AccessoryModel> getMiscs() {
        return miscs;
    }

    public final ArrayList<AccessoryModel> getHappyMouths() {
        return happyMouths;
    }

    public final ArrayList<AccessoryModel> getSadMouths() {
        return sadMouths;
    }

    public final ArrayList<AccessoryModel> getMasks() {
        return masks;
    }

    public final ArrayList<AccessoryModel> getTypes() {
        return types;
    }

    public final long getLastTimeClick() {
        return lastTimeClick;
    }

    /**
     * The parameter shadows the field, so the assignment is qualified with the class name. The new
     * value is then visible through every accessor and through direct static reads.
     */
    public final void setLastTimeClick(long lastTimeClick) {
        Constant.lastTimeClick = lastTimeClick;
    }

    public final boolean getStateCallApi() {
        return stateCallApi;
    }

    /**
     * Writes the static flag, which starts false, so all callers see the change.
     */
    public final void setStateCallApi(boolean stateCallApi) {
        Constant.stateCallApi = stateCallApi;
    }
}
