package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

/**
 * Extends Task directly rather than ScurriusTask, so its entry point is run(), not doTask().
 */
@TaskDesc(name = "Drinking prayer", priority = 10000)
public class DrinkPrayerTask extends Task
{

    private final SquireScurrius plugin;
    private final SquireScurriusConfig config;
    private final ScurriusEventHandler eventHandler;

    @Inject
    public DrinkPrayerTask(SquireScurrius plugin, SquireScurriusConfig config)
    {
        this.plugin = plugin;
        this.config = config;
        // This is taken from the plugin's listener, not injected like the other two fields.
        this.eventHandler = plugin.getListener();
    }

    @Override
    public boolean run()
    {
        // The task drinks only when points are at or below drinkPrayerAt. Strictly above, it
        // returns false and does nothing.
        if (Prayers.getPoints() > config.drinkPrayerAt())
        {
            return false;
        }
        // The item name is lowercased before matching, so strings[1] and strings[2] only match if
        // they are lowercase themselves.
        Item item = Inventory.getFirst(i ->
                (i.getName().toLowerCase().contains(strings[1])
                        || i.getName().toLowerCase().contains(strings[2])));

        if (item == null)
        {
            return false;
        }
        // The action is strings[0], a different entry from the two used to find the item.
        item.interact(strings[0]);
        return true;
    }
    private static String[] strings;

    /**
     * The indices are fixed by run(): 0 is the action, and 1 and 2 are name fragments.
     */
    static
    {
        strings = new String[3];
        strings[0] = decryptDes("7finpt3TrL0=", "DJREs");
        strings[1] = decryptBlowfish("dXarDAwgfnqgzB+s7A3eRQ==", "HIqvI");
        strings[2] = decryptDes("Jr5KKJoSwWhkGrJnZgO2Zw==", "BBpEt");
    }

    // decrypt des
    private static String decryptDes(String encryptedString, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("MD5");
            keyBytes = sha.digest(keyBytes);
            // MD5 gives 16 bytes. Only the first 8 are kept, because a DES key is 8 bytes long.
            keyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            // Plain "DES" uses the provider's default mode and padding. A 12-character Base64
            // input decodes to 8 bytes, which is one block.
            Cipher desCipher = Cipher.getInstance("DES");
            desCipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decrypted = desCipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Any failure prints the trace and yields null, so the matching array entry is null.
        return null;
    }

    // decrypt blowfish
    private static String decryptBlowfish(String encryptedString, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("MD5");
            keyBytes = sha.digest(keyBytes);
            // Blowfish keeps the full 16-byte digest, since it accepts 128-bit keys.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher blowfishCipher = Cipher.getInstance("Blowfish");
            blowfishCipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decrypted = blowfishCipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
