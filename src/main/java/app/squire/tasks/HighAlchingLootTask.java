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

import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Prayers;

/**
 * Represents a task responsible for alchemizing loot
 */
@TaskDesc(name = "High Alching loot", priority = 60000)
public class HighAlchingLootTask extends Task {

    private final SquireScurrius scurrius;
    private final SquireScurriusConfig config;

    @Override
    public boolean run() {
        if (!config.highAlch()) return false;
        if (!scurrius.isPlayerInZone()) return false;

        NPC mobInstance = NPCs.getNearest(lookupStrings[0], lookupStrings[1]);
        if (isNotNull(mobInstance)) return false;

        Item targetItem = Inventory.getFirst(item -> ScurriusConstants.alchNames.contains(item.getName()));

        if (isNull(targetItem)) return false;

        SpellBook.Standard spell = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
        if (!spell.canCast()) return false;

        Magic.cast(spell);
        targetItem.interact(constants[0x0], MenuAction.WIDGET_TARGET_ON_WIDGET.getId(), targetItem.getSlot(), WidgetInfo.INVENTORY.getId());

        return true;
    }

    /**
     * Get necessary prayers to protect from the upcoming attack
     * @return list of prayers to activate
     */
    private List<Prayer> getProtectionPrayers() {
        ArrayList<Prayer> prayers = new ArrayList<>();

        prayers.addAll(Prayers.getOffensive());

        // Protect from melee by default
        Projectile projectile = Projectiles.getNearest(ScurriusConstants.rangedProjectileId, ScurriusConstants.magicProjectileId);
        if (isNull(projectile) || isGreater(projectile.getRemainingCycles(), constants[0x41250 ^ 0x41253])) {
            prayers.add(Prayer.PROTECT_FROM_MELEE);
        } else {
            if (intsEqual(projectile.getId(), ScurriusConstants.rangedProjectileId)) {
                prayers.add(Prayer.PROTECT_FROM_MISSILES);
            } else {
                prayers.add(Prayer.PROTECT_FROM_MAGIC);
            }
        }

        return prayers;
    }

    /**
     * Constructor
     * @param scurrius scurrius plugin instance
     * @param config scurrius plugin config
     */
    @Inject
    public HighAlchingLootTask(SquireScurrius scurrius, SquireScurriusConfig config) {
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
     * Checks if a value is less than another
     * @param actual the actual value
     * @param bounds the bound value to compare
     * @return true if the actual value is less than the bound, false otherwise
     */
    private static boolean isLess(int actual, int bounds) {
        return actual < bounds;
    }

    /**
     * Checks if the first value is greater than the second
     * @param a actual value
     * @param b bounds value
     * @return true if a is greater than b, false otherwise
     */
    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    /**
     * Assigns the values of all the constants this plugin needs for various operations and assignments
     */
    private static void initConstants() {
        constants = new int[5];
        constants[0x0] = 0x33 ^ 0x33;
        constants[0x1] = 0x3f00a ^ 0x3f008;
        constants[0x2] = 0x1b1d ^ 0x1b1c;
        constants[0x3] = 0xbd15 ^ 0xbd38;
        constants[0x4] = 0xd1 ^ 0xd9;
    }

    /**
     * Assign constants this plugin requires
     */
    static {
        initConstants();
        initStrings();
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
        for (int i = 0; isLess(i, len); i++) {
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
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[0x2172ba ^ 0x2172be]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Initialize strings this class requires
     */
    private static void initStrings() {
        lookupStrings = new String[constants[0x2164e5 ^ 0x2164e4]];
        lookupStrings[constants[0x40cc5 ^ 0x40cc5]] = decodeBase64Xor("", "");
        lookupStrings[constants[0x4520 ^ 0x4522]] = decryptDes("", "");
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
}
