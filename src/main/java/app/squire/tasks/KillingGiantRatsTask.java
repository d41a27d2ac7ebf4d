package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

/**
 * Represents a task responsible for killing giant rats
 */
@TaskDesc(name = "Killing Giant Rats", priority = 5001)
public class KillingGiantRatsTask extends Task {

    private final SquireScurriusConfig config;
    private final SquireScurrius scurrius;

    @Override
    public boolean run() {
        if (!scurrius.isPlayerInZone()) return false;

        NPC mobInstance = NPCs.getNearest(lookupStrings[0]);

        // Skip when not focusing rats and the looked-up NPC is nearby
        if (!config.focusRats() && isNotNull(mobInstance)) {
            return false;
        }

        // Skip while a matching graphics object is present
        for (GraphicsObject graphicsObject : Static.getClient().getGraphicsObjects()) {
            if (intsEqual(graphicsObject.getId(), ScurriusConstants.rockfallGraphicId)) {
                return false;
            }
        }

        // Attack a living rat if possible
        NPC rat = NPCs.getNearest(npc -> npc.getName().equals(lookupStrings[3]) && !npc.isDead());

        // If rat does not exist
        if (isNull(rat)) {
            int foodCount = Inventory.getCount(item -> item.hasAction(lookupStrings[2]));

            // If food is less than the configured amount, start banking
            if (isLessInt(foodCount, config.food())) {
                scurrius.setBanking(true);
                return true;
            }

            return false;
        }

        rat.interact(lookupStrings[1]);
        return true;
    }

    /**
     * Constructor
     * @param scurrius scurrius plugin instance
     * @param config scurrius plugin config
     */
    @Inject
    public KillingGiantRatsTask(SquireScurrius scurrius, SquireScurriusConfig config) {
        this.scurrius = scurrius;
        this.config = config;
    }

    private static int[] constants;
    private static String[] lookupStrings;

    /**
     * Checks if 2 integers are equal
     */
    private static boolean intsEqual(int lhs, int rhs) {
        return lhs == rhs;
    }

    /**
     * Determines if an object is null
     *
     * @param o object to check
     * @return true if object is null, false otherwise
     */
    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Determines if an object is not null
     *
     * @param o object to check
     * @return true if object is not null, false otherwise
     */
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Assigns the values of all the constants this plugin needs for various operations and assignments
     */
    private static void initConstants() {
        constants = new int[8];
        constants[0x0] = 0x63 ^ 0x63;
        constants[0x1] = 0x70ce ^ 0x70cf;
        constants[0x2] = 0x26ac ^ 0x29e9;
        constants[0x3] = 0xd0 ^ 0xd8;
        constants[0x4] = 0x50b1 ^ 0x50b2;
        constants[0x5] = 0x39a ^ 0x398;
        constants[0x6] = 0x88 ^ 0x96;
        constants[0x7] = 0x23 ^ 0x27;
    }

    /**
     * Assign constants this plugin requires
     */
    static {
        initConstants();
        initStrings();
    }

    /**
     * Initialize strings this class requires
     */
    private static void initStrings() {
        lookupStrings = new String[constants[0x24165e ^ 0x241659]];
        lookupStrings[constants[0x708d5 ^ 0x708d5]] = decryptDes("", "");
        lookupStrings[constants[0x2d54a ^ 0x2d54b]] = decryptCipher("", "");
        lookupStrings[constants[0x8bf62 ^ 0x8bf67]] = decodeBase64Xor("", "");
        lookupStrings[constants[0x43680 ^ 0x43684]] = decodeBase64Xor("", "");
    }

    /**
     * Checks if one integer is less than or equal to the other
     * @param a first number
     * @param b second number
     * @return true if the first number is less than or equal to the second, false otherwise
     */
    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * Checks if an integer is less than another
     * @param a THe first integer
     * @param b The second integer
     * @return true if the first integer is less than the second, otherwise false
     */
    private static boolean isLessInt(int a, int b) {
        return a < b;
    }

    /**
     * Checks if one integer is not equal to the other
     * @param a The first integer
     * @param b The second integer
     * @return true if the first integer is not equal to the second, otherwise false
     */
    private static boolean intsNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Decrypts a Base64 string with a cipher keyed by a digest of the given key
     * @param value the string to decrypt
     * @param key the string key
     * @return decrypted string
     */
    private static String decryptCipher(String value, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[0x37ed2 ^ 0x37ed7], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decode base64 and XOR with key
     * @param value the actual string
     * @param key the string key
     * @return the decoded string
     */
    private static String decodeBase64Xor(String value, String key) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();

        int index = 0;
        char[] inputChars = value.toCharArray();

        int len = inputChars.length;
        for (int i = 0; isLessInt(i, len); i++) {
            char inputChar = inputChars[i];
            sb.append((char) (keyChars[index % keyChars.length] ^ inputChar));
            index++;
        }

        return String.valueOf(sb);
    }

    /**
     * Decrypts a Base64 DES-encrypted string with a key derived from the given key
     * @param value the string to decrypt
     * @param key the string key
     * @return decrypted string
     */
    private static String decryptDes(String value, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[0x108 ^ 0x10b]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0xa6224 ^ 0xa6221], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get necessary prayers to protect from the upcoming attack
     * @return list of prayers to activate
     */
    private List<Prayer> getProtectionPrayers() {
        ArrayList<Prayer> prayers = new ArrayList<>();

        // Offensive prayers depend on a varbit value
        if (intsNotEqual(Static.getClient().getVarbitValue(constants[0x397e84 ^ 0x397e86]), constants[0x63d7c ^ 0x63d7f])) {
            prayers.addAll(Arrays.asList(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN));
        } else {
            prayers.add(Prayer.PIETY);
        }

        // Pray based on the projectile flying towards the player
        Projectile projectile = Projectiles.getNearest(ScurriusConstants.rangedProjectileId, ScurriusConstants.magicProjectileId);
        if (isNotNull(projectile) && isLessOrEqual(projectile.getRemainingCycles(), constants[0x56d97 ^ 0x56d91])) {
            if (intsEqual(projectile.getId(), ScurriusConstants.rangedProjectileId)) {
                prayers.add(Prayer.PROTECT_FROM_MISSILES);
            } else {
                prayers.add(Prayer.PROTECT_FROM_MAGIC);
            }
        } else {
            prayers.add(Prayer.PROTECT_FROM_MELEE);
        }

        return prayers;
    }
}
